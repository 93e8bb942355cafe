/*
 * Calls each public AndroidDeviceInfo entry point once in the order a game script would, on a
 * Robolectric activity, and prints every result or thrown exception to standard output. The log
 * stream is also sent there so that the calls which only log can be seen.
 */
package com.fenrorel.unitylib;

import android.app.Activity;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Stand-in for Unity, the host, which is not rebuilt: calls the plug-in as a game's C# scripts do
 * through AndroidJavaClass, on the device that Robolectric reports. Run it with
 * {@code mvn -B test -Dtest=UnityHostExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void runGameScriptCalls() {
        // Sends Android log calls to standard output, so the text logged by GetMemoryCompare and
        // GetGPUTemp shows up next to the printed results.
        ShadowLog.stream = System.out;
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidDeviceInfo.StartGetPssThread();
        print("GetPSS", () -> AndroidDeviceInfo.GetPSS(activity));
        print("GetMemory", () -> AndroidDeviceInfo.GetMemory(activity));
        print("GetMemory2", AndroidDeviceInfo::GetMemory2);
        print("GetMemoryCompare", () -> { AndroidDeviceInfo.GetMemoryCompare(activity); return "logged"; });
        print("GetTotalMemoryInfo", () -> AndroidDeviceInfo.GetTotalMemoryInfo(activity));
        // The battery reading depends on broadcasts seen after this registration; without it the
        // getter is expected to give -1.
        AndroidDeviceInfo.RegisterTempEvent(activity);
        print("GetBatteryTemp", () -> AndroidDeviceInfo.GetBatteryTemp(activity));
        print("GetCPUTemp", () -> AndroidDeviceInfo.GetCPUTemp(activity));
        print("GetRxBytes", AndroidDeviceInfo::GetRxBytes);
        print("GetTxBytes", AndroidDeviceInfo::GetTxBytes);
        print("GetGPUTemp", () -> { AndroidDeviceInfo.GetGPUTemp(activity); return "logged"; });
        print("GetIsScreenOn", () -> AndroidDeviceInfo.GetIsScreenOn(activity));
    }

    /**
     * Catching here keeps one failing call from stopping the rest, and its exception is printed in
     * place of a result.
     */
    private static void print(String call, Callable<Object> script) {
        try {
            System.out.println(call + ": " + script.call());
        } catch (Exception ex) {
            System.out.println(call + " threw " + ex);
        }
    }
}
