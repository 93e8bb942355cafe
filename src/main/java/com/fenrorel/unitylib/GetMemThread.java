/*
 * Background polling thread that measures this process's total PSS about every 10 seconds and
 * stores it in AndroidDeviceInfo, so GetPSS can return it without a system query.
 */
package com.fenrorel.unitylib;

public class GetMemThread extends Thread
{
    @Override
    public void run() {

        while (true) {
            try
            {
                int curPss = GetTotalPSS();
                AndroidDeviceInfo.SetPSS(curPss);
                synchronized (this)
                {
                    // Waits on the thread's own monitor, so a notify on it ends the wait early; an
                    // interrupt is only logged, and the loop keeps running.
                    this.wait(10000);
                }

            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public int GetTotalPSS()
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
}
