/*
 * Runs AndroidDeviceInfo's static getters under Robolectric, with three shadows standing in for
 * ActivityManager's per-process memory query, Debug.getMemoryInfo and the per-uid TrafficStats
 * counters. Each shadow reads static fields that a test sets before it calls. Battery temperature
 * arrives through broadcasts sent on the application context. CPU temperature comes from thermal
 * zone folders built in a temporary folder that SOCInfo.ThermalDir is pointed at. GPU temperature
 * comes from an activity that publishes its own hardware properties service, screen state comes
 * from the shadow PowerManager, and logged text is checked through ShadowLog by tag.
 */
package com.fenrorel.unitylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.BatteryManager;
import android.os.CpuUsageInfo;
import android.os.Debug;
import android.os.HardwarePropertiesManager;
import android.os.IHardwarePropertiesManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDebug;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTrafficStats;

/** Calls AndroidDeviceInfo as a game script does; the shadows below feed in what Robolectric lacks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AndroidDeviceInfoTest.ProcessMemory.class, AndroidDeviceInfoTest.DebugMemory.class,
        AndroidDeviceInfoTest.UidTraffic.class})
public class AndroidDeviceInfoTest {
    /** PSS in KB of ActivityManager's query; null makes the query fail. */
    static Integer processPss;
    /** PSS in KB that Debug.getMemoryInfo reads. */
    static int debugPss;
    // Byte counts returned by the shadow TrafficStats for this app's uid.
    static long rxBytes;
    static long txBytes;
    // When true, both traffic getters of the shadow throw instead of returning a count.
    static boolean trafficFails;
    /** Makes the GPU query refuse, as it does for an app that is neither device owner nor system. */
    static boolean gpuDenied;

    @Implements(ActivityManager.class)
    public static class ProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            // An empty array is what the code under test sees as a failed query; the test expects
            // GetMemory to give -1 and GetTotalMemoryInfo to give an empty string in that case.
            if (processPss == null || pids[0] != Process.myPid()) {
                return new Debug.MemoryInfo[0];
            }
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            // Only otherPss is set, so the total PSS equals it, e.g. 524288 KB shows up as 512.0MB
            // in both the TotalPss and otherPss lines.
            info.otherPss = processPss;
            return new Debug.MemoryInfo[] {info};
        }
    }

    @Implements(Debug.class)
    public static class DebugMemory extends ShadowDebug {
        @Implementation
        protected static void getMemoryInfo(Debug.MemoryInfo info) {
            // Only dalvikPss is set, so the whole-process PSS read from this call equals debugPss.
            info.dalvikPss = debugPss;
        }
    }

    @Implements(TrafficStats.class)
    public static class UidTraffic extends ShadowTrafficStats {
        @Implementation
        protected static long getUidRxBytes(int uid) {
            return count(uid, rxBytes);
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return count(uid, txBytes);
        }

        private static long count(int uid, long bytes) {
            if (trafficFails) {
                throw new IllegalStateException("traffic stats unavailable");
            }
            // Any uid other than this process's own gets -1, so a getter asking about another uid
            // does not see the configured bytes.
            return uid == Process.myUid() ? bytes : -1;
        }
    }

    /** Publishes a hardware_properties service whose GPU reads 51.5 and 53 degrees. */
    public static class GpuActivity extends Activity {
        @Override
        public Object getSystemService(String name) {
            if (!Context.HARDWARE_PROPERTIES_SERVICE.equals(name)) {
                return super.getSystemService(name);
            }
            // The manager wraps an in-process Stub, so its calls reach the methods below directly
            // without any system service.
            return new HardwarePropertiesManager(this, new IHardwarePropertiesManager.Stub() {
                @Override
                public float[] getDeviceTemperatures(String pkg, int type, int source) {
                    if (gpuDenied) {
                        throw new SecurityException("not device owner");
                    }
                    // Only a query for current GPU temperatures gets readings; any other type or
                    // source gets an empty array.
                    boolean gpuNow = type == HardwarePropertiesManager.DEVICE_TEMPERATURE_GPU
                            && source == HardwarePropertiesManager.TEMPERATURE_CURRENT;
                    return gpuNow ? new float[] {51.5f, 53f} : new float[0];
                }

                @Override
                public CpuUsageInfo[] getCpuUsages(String pkg) {
                    return null;
                }

                @Override
                public float[] getFanSpeeds(String pkg) {
                    return null;
                }
            });
        }
    }

    // Holds the fake thermal zone folders; JUnit deletes it after each test.
    @Rule
    public TemporaryFolder thermal = new TemporaryFolder();

    private Activity activity;

    @Before
    public void setUp() {
        // Each test gets a freshly created activity. The static fields stay set between tests, so
        // the two memory figures are reset here.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        processPss = 1000;
        debugPss = 2000;
    }

    @Test
    public void processMemoryIsPssInKbAndGetPssPrefersTheStoredSample() {
        assertEquals(1000, AndroidDeviceInfo.GetMemory(activity));
        assertEquals(2000, AndroidDeviceInfo.GetMemory2());
        // With no stored sample (-1), GetPSS falls back to the process query's 1000; once 3000 is
        // stored it returns that instead.
        AndroidDeviceInfo.SetPSS(-1);
        assertEquals(1000, AndroidDeviceInfo.GetPSS(activity));
        AndroidDeviceInfo.SetPSS(3000);
        assertEquals(3000, AndroidDeviceInfo.GetPSS(activity));
    }

    @Test
    public void backgroundThreadStoresTheSampleThatGetPssReturns() throws InterruptedException {
        debugPss = 4000;
        AndroidDeviceInfo.SetPSS(-1);
        AndroidDeviceInfo.StartGetPssThread();
        // Polls up to 100 times at 50 ms, about five seconds, for the background thread to store
        // Debug's 4000.
        for (int i = 0; i < 100 && AndroidDeviceInfo.GetPSS(activity) != 4000; i++) {
            Thread.sleep(50);
        }
        assertEquals(4000, AndroidDeviceInfo.GetPSS(activity));
    }

    @Test
    public void memoryCompareLogsBothFigures() {
        AndroidDeviceInfo.GetMemoryCompare(activity);
        assertEquals("getProcessMemoryFunc:1000 memoryInfoFunc:2000",
                ShadowLog.getLogsForTag("获取内存测试").get(0).msg);
    }

    @Test
    public void totalMemoryInfoIsInMbAndEmptyWhenTheQueryFails() {
        processPss = 524288;
        String info = AndroidDeviceInfo.GetTotalMemoryInfo(activity);
        assertEquals(15, info.split("\n").length);
        assertTrue(info.startsWith("TotalPss:512.0MB\n"));
        assertTrue(info.endsWith("otherPss:512.0MB\n"));
        processPss = null;
        assertEquals("", AndroidDeviceInfo.GetTotalMemoryInfo(activity));
        assertEquals(-1, AndroidDeviceInfo.GetMemory(activity));
    }

    @Test
    public void batteryTemperatureFollowsBroadcasts() {
        // Before RegisterTempEvent has run, no broadcast has been seen and the getter gives -1.
        assertEquals(-1f, AndroidDeviceInfo.GetBatteryTemp(activity), 0f);
        AndroidDeviceInfo.RegisterTempEvent(activity);
        // The battery extra is in tenths of a degree, so 365 reads back as 36.5.
        sendBatteryChanged(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 365));
        assertEquals(36.5f, AndroidDeviceInfo.GetBatteryTemp(activity), 0.001f);
        // A broadcast without the temperature extra brings the reading back to -1.
        sendBatteryChanged(new Intent(Intent.ACTION_BATTERY_CHANGED));
        assertEquals(-1f, AndroidDeviceInfo.GetBatteryTemp(activity), 0.001f);
    }

    @Test
    public void cpuTemperatureIsTheHottestCpuZoneUntilNoneCanBeRead() throws Exception {
        // Zone 2 is the hottest but its type is not a CPU, so it is skipped. Zone 3 has no temp
        // file, so its read throws and is ignored. The answer is the larger of 45.0 and 47.5.
        zone("thermal_zone0", "cpu-0-0-usr", "45000");
        zone("thermal_zone1", "CPU1", "47500");
        zone("thermal_zone2", "battery", "60000");
        zone("thermal_zone3", "cpu-2", null);
        SOCInfo.ThermalDir = thermal.getRoot();
        assertEquals(47.5f, AndroidDeviceInfo.GetCPUTemp(activity), 0.001f);
        // The zone's own folder holds only "type" and "temp", none named thermal_zone, so
        // getCpuTemp2 throws. The test expects 0 from the first failing call and -1 from the next.
        SOCInfo.ThermalDir = new File(thermal.getRoot(), "thermal_zone2");
        assertEquals(0f, AndroidDeviceInfo.GetCPUTemp(activity), 0f);
        assertEquals(-1f, AndroidDeviceInfo.GetCPUTemp(activity), 0f);
    }

    @Test
    public void trafficIsTheUidCountUntilAReadFails() {
        rxBytes = 1234;
        txBytes = 567;
        trafficFails = false;
        assertEquals(1234, AndroidDeviceInfo.GetRxBytes());
        assertEquals(567, AndroidDeviceInfo.GetTxBytes());
        trafficFails = true;
        // A failing read gives 0 the first time and -1 on the repeat call, for each direction.
        assertEquals(0, AndroidDeviceInfo.GetRxBytes());
        assertEquals(-1, AndroidDeviceInfo.GetRxBytes());
        assertEquals(0, AndroidDeviceInfo.GetTxBytes());
        assertEquals(-1, AndroidDeviceInfo.GetTxBytes());
    }

    @Test
    public void gpuTemperaturesAreLoggedAndARefusalIsLoggedToo() {
        Activity gpuActivity = Robolectric.buildActivity(GpuActivity.class).setup().get();
        gpuDenied = false;
        AndroidDeviceInfo.GetGPUTemp(gpuActivity);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("获取GPU温度:");
        // Each reading is logged with its index, and 53f prints as 53.0.
        assertEquals("温度0 为:51.5", logs.get(0).msg);
        assertEquals("温度1 为:53.0", logs.get(1).msg);
        gpuDenied = true;
        AndroidDeviceInfo.GetGPUTemp(gpuActivity);
        // A refusal is logged as the exception's toString under the tag without the trailing
        // colon.
        assertEquals("java.lang.SecurityException: not device owner",
                ShadowLog.getLogsForTag("获取GPU温度").get(0).msg);
    }

    @Test
    public void screenFollowsTheInteractiveState() {
        PowerManager powerManager = activity.getApplicationContext().getSystemService(PowerManager.class);
        // The shadow PowerManager's interactive flag is the only input that changes between the
        // two assertions.
        shadowOf(powerManager).setIsInteractive(false);
        assertFalse(AndroidDeviceInfo.GetIsScreenOn(activity));
        shadowOf(powerManager).setIsInteractive(true);
        assertTrue(AndroidDeviceInfo.GetIsScreenOn(activity));
    }

    private void sendBatteryChanged(Intent intent) {
        activity.getApplicationContext().sendBroadcast(intent);
        // Idling the main looper delivers the broadcast to the registered receiver before the test
        // reads the temperature.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void zone(String name, String type, String temp) throws Exception {
        File zone = thermal.newFolder(name);
        // The trailing newline matches a sysfs file; ReadLine trims it away.
        Files.write(new File(zone, "type").toPath(), (type + "\n").getBytes());
        // A null temp leaves the zone without a temp file, so reading it throws.
        if (temp != null) {
            Files.write(new File(zone, "temp").toPath(), (temp + "\n").getBytes());
        }
    }
}
