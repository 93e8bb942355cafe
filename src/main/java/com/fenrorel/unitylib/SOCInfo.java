package com.fenrorel.unitylib;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class SOCInfo {
    /**
     * Folder holding the SoC's thermal_zoneN folders.
     */
    static File ThermalDir = new File("/sys/class/thermal");

    /**
     * Highest temperature in degrees Celsius of the thermal zones whose type names the CPU. Each
     * zone's temp file holds millidegrees, e.g. 45000 gives 45.0. Throws if no CPU zone can be
     * read. The activity is not used.
     */
    public static float getCpuTemp2(Activity activity) throws IOException
    {
        float maxTemp = -Float.MAX_VALUE;
        boolean found = false;
        File[] zones = ThermalDir.listFiles();
        if(zones != null)
        {
            for(File zone : zones)
            {
                if(!zone.getName().startsWith("thermal_zone"))
                    continue;
                try
                {
                    String type = ReadLine(new File(zone, "type"));
                    if(!type.toLowerCase().contains("cpu"))
                        continue;
                    float temp = Integer.parseInt(ReadLine(new File(zone, "temp"))) / 1000f;
                    maxTemp = Math.max(maxTemp, temp);
                    found = true;
                }
                catch (Exception ex)
                {
                    //忽略
                }
            }
        }
        if(!found)
            throw new IOException("no CPU thermal zone in " + ThermalDir);
        return maxTemp;
    }

    private static String ReadLine(File file) throws IOException
    {
        BufferedReader reader = new BufferedReader(new FileReader(file));
        try
        {
            return reader.readLine().trim();
        }
        finally
        {
            reader.close();
        }
    }
}
