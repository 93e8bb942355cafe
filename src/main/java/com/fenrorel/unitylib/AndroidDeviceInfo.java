/*
 * Static helpers that report process memory, battery and CPU temperature, per-UID network bytes
 * and screen state, falling back to -1 or an empty string when a reading fails. Memory comes
 * either from the cached PSS value that GetMemThread keeps writing through SetPSS, or straight
 * from ActivityManager or Debug. Battery temperature is pushed rather than polled:
 * RegisterTempEvent must run before GetBatteryTemp can return anything but -1, because only the
 * broadcast receiver writes CurTemperature. The CPU and traffic readers set an Ignore flag on
 * their first exception, so later calls return -1 without trying again.
 */
package com.fenrorel.unitylib;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.os.BatteryManager;
import android.os.HardwarePropertiesManager;
import android.os.PowerManager;
import android.util.Log;

public class AndroidDeviceInfo {
    /**
     * Cached total PSS in kilobytes; -1 means no value has been stored yet, so GetPSS queries the
     * system itself.
     */
    private static int curPSS = -1;
    /**
     * Set after the first RegisterTempEvent call, even if that registration threw, so the receiver
     * is never registered twice and never retried.
     */
    private static boolean isRegisterTempEvent;
    /**
     * Stays -1 until the first battery broadcast arrives.
     */
    private static float CurTemperature = -1f;
    private static boolean IgnoreCPUTemp;
    private static boolean IgnoreRxBytes;
    private static boolean IgnoreTxBytes;

    /**
     * Called by GetMemThread from its own thread about every 10 seconds; GetPSS reads the value
     * from the caller's thread.
     */
    public static void SetPSS(int curPss)
    {
        curPSS = curPss;
    }

    /**
     * Uses the cached value when one exists. Otherwise it does a direct ActivityManager query,
     * which gives -1 on failure.
     */
    public static int GetPSS(Activity activity)
    {
        if(curPSS!=-1)
            return curPSS;
        return  GetMemory(activity);
    }

    /**
     * Each call starts another polling thread that runs forever; calling this once is enough to
     * keep the cache current.
     */
    public static void StartGetPssThread()
    {
        try
        {
            new GetMemThread().start();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Asks ActivityManager for the current process's memory info and returns its total PSS in
     * kilobytes. Any exception, such as a null activity, leaves the -1 default.
     */
    public static int GetMemory(Activity activity)
    {
        int curPss =-1;
        try {
            int pid = android.os.Process.myPid();
            int[] pids = new int[]{pid};
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            android.os.Debug.MemoryInfo[] memoryInfos = am.getProcessMemoryInfo(pids);
            curPss = memoryInfos[0].getTotalPss();
        } catch (Exception e) {
        }
        return curPss;
    }

    /**
     * Same reading taken through Debug.getMemoryInfo on the calling process, with no Activity
     * needed; GetMemThread uses the same code.
     */
    public static int GetMemory2()
    {
        int curPss =-1;
        try {
            android.os.Debug.MemoryInfo memInfo = new android.os.Debug.MemoryInfo();
            android.os.Debug.getMemoryInfo(memInfo);
            curPss =  memInfo.getTotalPss();
        } catch (Exception e) {
        }
        return curPss;
    }

    /**
     * Logs both readings side by side so the two ways of measuring can be compared.
     */
    public static void GetMemoryCompare(Activity activity)
    {
        String log = "getProcessMemoryFunc:" + GetMemory(activity) + " " + "memoryInfoFunc:" +GetMemory2();
        Log.e("获取内存测试",log);
    }

    public static String GetTotalMemoryInfo(Activity activity)
    {

        String info = "";
        try {
            int pid = android.os.Process.myPid();
            int[] pids = new int[]{pid};
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            android.os.Debug.MemoryInfo[] memoryInfos = am.getProcessMemoryInfo(pids);
            float PSSTotal = memoryInfos[0].getTotalPss() / 1024f;  //总内存
            float SwappablePss = memoryInfos[0].getTotalSwappablePss() / 1024f;
            float PrivateDirty = memoryInfos[0].getTotalPrivateDirty() / 1024f;
            float SharedDirty = memoryInfos[0].getTotalSharedDirty() / 1024f;
            float PrivateClean = memoryInfos[0].getTotalPrivateClean() / 1024f;
            float SharedClean = memoryInfos[0].getTotalSharedClean() / 1024f;
            float dalvikPrivateDirty = memoryInfos[0].dalvikPrivateDirty / 1024f;
            float nativePrivateDirty = memoryInfos[0].nativePrivateDirty / 1024f;
            float otherPrivateDirty = memoryInfos[0].otherPrivateDirty / 1024f;
            float otherSharedDirty = memoryInfos[0].otherSharedDirty / 1024f;
            float dalvikSharedDirty = memoryInfos[0].dalvikSharedDirty / 1024f;
            float nativeSharedDirty = memoryInfos[0].nativeSharedDirty / 1024f;
            float nativePss = memoryInfos[0].nativePss / 1024f;
            float dalvikPss = memoryInfos[0].dalvikPss / 1024f;
            float otherPss = memoryInfos[0].otherPss / 1024f;
            info += "TotalPss:" + PSSTotal + "MB\n";   //总内存
            info += "swappablePss:" + SwappablePss + "MB\n";
            info += "TotalPrivateDirty:" + PrivateDirty + "MB\n";
            info += "TotalSharedDirty:" + SharedDirty + "MB\n";
            info += "TotalPrivateClean:" + PrivateClean + "MB\n";
            info += "TotalSharedClean:" + SharedClean + "MB\n";
            info += "dalvikPrivateDirty:" + dalvikPrivateDirty + "MB\n";
            info += "nativePrivateDirty:" + nativePrivateDirty + "MB\n";
            info += "otherPrivateDirty:" + otherPrivateDirty + "MB\n";
            info += "otherSharedDirty:" + otherSharedDirty + "MB\n";
            info += "dalvikSharedDirty:" + dalvikSharedDirty + "MB\n";
            info += "nativeSharedDirty:" + nativeSharedDirty + "MB\n";
            info += "nativePss:" + nativePss + "MB\n";
            info += "dalvikPss:" + dalvikPss + "MB\n";
            info += "otherPss:" + otherPss + "MB\n";
        } catch (Exception e) {
        }
        return info;
    }

    /**
     * Registers on the application context so the receiver is not tied to this activity's
     * lifetime.
     */
    public static void RegisterTempEvent(Activity activity)
    {
        if(isRegisterTempEvent)
            return;
        try
        {
            Context context = activity.getApplicationContext();
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            context.registerReceiver(mReceiver,ifilter);
        }
        catch (Exception ex){

            //忽略
        }
        isRegisterTempEvent = true;
    }

    /**
     * The activity argument is not used; the value is whatever the receiver last stored.
     */
    public static float GetBatteryTemp(Activity activity) {
        return CurTemperature;
    }

    /**
     * Once the flag is set, -1 is returned. On the call whose read throws, temp keeps its 0
     * default, so that call returns 0 and later calls return -1.
     */
    public static float GetCPUTemp(Activity activity)
    {
        if(IgnoreCPUTemp)
            return -1;

        float temp = 0;
        try
        {

            temp = SOCInfo.getCpuTemp2(activity);
        }
        catch (Exception ex)
        {
            IgnoreCPUTemp = true;
        }

        return temp;
    }


    /**
     * Received bytes for this app's UID since boot. As with GetCPUTemp, the call that throws
     * returns 0 and sets the flag, and every later call returns -1.
     */
    public static long GetRxBytes()
    {
        if(IgnoreRxBytes)
            return -1;
        long bytes =0;
        try
        {
            bytes = TrafficStats.getUidRxBytes(android.os.Process.myUid());
        }
        catch (Exception ex)
        {
            IgnoreRxBytes = true;

        }
        return bytes;
    }

    /**
     * Sent-bytes counterpart of GetRxBytes, with the same rules for the flag and for a failing
     * call.
     */
    public static long GetTxBytes()
    {
        if(IgnoreTxBytes)
            return -1;
        long  bytes =0;
        try
        {
            bytes = TrafficStats.getUidTxBytes(android.os.Process.myUid());
        }
        catch (Exception ex)
        {
            IgnoreTxBytes = true;
        }
        return bytes;
    }

    /**
     * Only logs the readings, or the refusal of an app that may not read them.
     * HardwarePropertiesManager is available from API 24.
     */
    public static void GetGPUTemp(Activity context)
    {
        // Older versions only log that the value cannot be read.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
        {
            HardwarePropertiesManager hpm =
                    (HardwarePropertiesManager)
                            context.getSystemService(Context.HARDWARE_PROPERTIES_SERVICE);
            try
            {
                float[] gpu =
                        hpm.getDeviceTemperatures(
                                HardwarePropertiesManager.DEVICE_TEMPERATURE_GPU,
                                HardwarePropertiesManager.TEMPERATURE_CURRENT);
                // Logs one line per GPU sensor; an empty array logs nothing.
                for(int i =0;i<gpu.length;i++) {
                    String log = "温度" + i+" 为:"+gpu[i];
                    Log.e("获取GPU温度:",log);
                }
            }
            catch (SecurityException ex)
            {
                // Only the device owner or a system app may read the temperatures.
                Log.e("获取GPU温度",ex.toString());
            }
        } else
        {
            String log = "Android版本不够 获取不到";
            Log.e("获取GPU温度",log);
        }
    }

    /**
     * isInteractive reports whether the device is ready to interact with the user, which is how
     * the screen state is judged here.
     */
    public static boolean GetIsScreenOn(Activity activity)
    {
        Context context = activity.getApplicationContext();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return  powerManager.isInteractive();
    }

    /**
     * Created when the class loads, so RegisterTempEvent always has the same instance to register.
     */
    private static BroadcastReceiver mReceiver = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            try {
                String action = intent.getAction();
                if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                    // battery temperature is reported in tenths of a degree
                    int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -10);
                    // For example 365 becomes 36.5. A missing extra gives the -1 sentinel.
                    CurTemperature = temperature / 10f;
                }
            } catch (Exception e) {
            }
        }
    };



}
