package com.cyneria.bitmap;

import android.app.ActivityManager;
import android.content.Context;

public class Utils
{
    /**
     * The memory class of the device in megabytes: how much heap the app should use.
     */
    public static int getMemoryClass(Context context)
    {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    }
}
