/*
 * Holds an id and four collection intervals, for apps, hardware, location and sensors, mapped by
 * Gson from the keys in its @SerializedName annotations. The intervals are primitive int, so they
 * are never null. A key missing from the JSON leaves the value 0 set by the no-arg constructor, so
 * callers cannot tell an absent interval from one sent as 0.
 */
package com.alsabex.tvadbox.entity;

import com.google.gson.annotations.SerializedName;

public class SettingsResponse
{
    @SerializedName("id")
    private String id;

    /**
     * Getters and setters pass the value through unchanged, with no check on sign or range, so a
     * negative or zero interval reaches callers as received.
     */
    @SerializedName("appCollectInterval")
    private int appCollectInterval;

    @SerializedName("hardwareCollectInterval")
    private int hardwareCollectInterval;

    @SerializedName("locationCollectInterval")
    private int locationCollectInterval;

    @SerializedName("sensorCollectInterval")
    private int sensorCollectInterval;

    public SettingsResponse()
    {

    }

    /**
     * Integer arguments are unboxed on assignment, so passing null for any interval throws
     * NullPointerException.
     */
    public SettingsResponse(String id, Integer appCollectInterval, Integer hardwareCollectInterval, Integer locationCollectInterval, Integer sensorCollectInterval)
    {
        // Unlike the intervals, id stays a String and may be null.
        this.id = id;
        this.appCollectInterval = appCollectInterval;
        this.hardwareCollectInterval = hardwareCollectInterval;
        this.locationCollectInterval = locationCollectInterval;
        this.sensorCollectInterval = sensorCollectInterval;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public int getAppCollectInterval()
    {
        return appCollectInterval;
    }

    public void setAppCollectInterval(int appCollectInterval)
    {
        this.appCollectInterval = appCollectInterval;
    }

    public int getHardwareCollectInterval()
    {
        return hardwareCollectInterval;
    }

    public void setHardwareCollectInterval(int hardwareCollectInterval)
    {
        this.hardwareCollectInterval = hardwareCollectInterval;
    }

    public int getLocationCollectInterval()
    {
        return locationCollectInterval;
    }

    public void setLocationCollectInterval(int locationCollectInterval)
    {
        this.locationCollectInterval = locationCollectInterval;
    }

    public int getSensorCollectInterval()
    {
        return sensorCollectInterval;
    }

    public void setSensorCollectInterval(int sensorCollectInterval)
    {
        this.sensorCollectInterval = sensorCollectInterval;
    }
}
