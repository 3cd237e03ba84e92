/*
 * Gathers one analytics payload into a single object: a header and eight further sections, namely
 * sensor and application lists plus location, battery, device, network, memory and storage
 * objects. Gson maps each field to the lowercase JSON key in its @SerializedName, so the JSON
 * shape follows those strings rather than the Java names. An instance can be built empty and
 * filled through setters, or built in one call with the full constructor. Either way, any section
 * not supplied stays null.
 */
package com.alsabex.tvadbox.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnalyticsContext
{
    /**
     * The annotation string, not the field name, is the JSON key, so a field can be renamed freely
     * while editing the string changes the payload format.
     */
    @SerializedName("header")
    private HeaderEntity headerEntity;

    @SerializedName("sensor")
    private List<SensorEntity> sensorEntities;

    @SerializedName("application")
    private List<ApplicationEntity> applicationEntities;

    @SerializedName("location")
    private LocationEntity locationEntity;

    @SerializedName("battery")
    private BatteryEntity batteryEntity;

    @SerializedName("device")
    private DeviceEntity deviceEntity;

    @SerializedName("network")
    private NetworkEntity networkEntity;

    @SerializedName("memory")
    private MemoryEntity memoryEntity;

    @SerializedName("storage")
    private StorageEntity storageEntity;

    /**
     * Used when sections are filled one by one. Gson also uses it when reading this type, leaving
     * absent keys null.
     */
    public AnalyticsContext()
    {

    }

    /**
     * Stores each argument as given. The two lists are kept by reference, so later changes the
     * caller makes to them show up in this object.
     */
    public AnalyticsContext(HeaderEntity headerEntity, List<SensorEntity> sensorEntityList, List<ApplicationEntity> applicationEntityList, LocationEntity locationEntity, BatteryEntity batteryEntity, DeviceEntity deviceEntity, NetworkEntity networkEntity, MemoryEntity memoryEntity, StorageEntity storageEntity)
    {
        this.headerEntity = headerEntity;
        this.sensorEntities = sensorEntityList;
        this.applicationEntities = applicationEntityList;
        this.locationEntity = locationEntity;
        this.batteryEntity = batteryEntity;
        this.deviceEntity = deviceEntity;
        this.networkEntity = networkEntity;
        this.memoryEntity = memoryEntity;
        this.storageEntity = storageEntity;
    }

    public HeaderEntity getHeaderEntity()
    {
        return headerEntity;
    }

    public void setHeaderEntity(HeaderEntity headerEntity)
    {
        this.headerEntity = headerEntity;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this payload. It is
     * null until set.
     */
    public List<SensorEntity> getSensorEntities()
    {
        return sensorEntities;
    }

    public void setSensorEntities(List<SensorEntity> sensorEntityList)
    {
        this.sensorEntities = sensorEntityList;
    }

    public List<ApplicationEntity> getApplicationEntities()
    {
        return applicationEntities;
    }

    public void setApplicationEntities(List<ApplicationEntity> applicationEntityList)
    {
        this.applicationEntities = applicationEntityList;
    }

    public LocationEntity getLocationEntity()
    {
        return locationEntity;
    }

    public void setLocationEntity(LocationEntity locationEntity)
    {
        this.locationEntity = locationEntity;
    }

    public BatteryEntity getBatteryEntity()
    {
        return batteryEntity;
    }

    public void setBatteryEntity(BatteryEntity batteryEntity)
    {
        this.batteryEntity = batteryEntity;
    }

    public DeviceEntity getDeviceEntity()
    {
        return deviceEntity;
    }

    public void setDeviceEntity(DeviceEntity deviceEntity)
    {
        this.deviceEntity = deviceEntity;
    }


    public NetworkEntity getNetworkEntity()
    {
        return networkEntity;
    }

    public void setNetworkEntity(NetworkEntity networkEntity)
    {
        this.networkEntity = networkEntity;
    }

    public MemoryEntity getMemoryEntity()
    {
        return memoryEntity;
    }

    public void setMemoryEntity(MemoryEntity memoryEntity)
    {
        this.memoryEntity = memoryEntity;
    }

    public StorageEntity getStorageEntity()
    {
        return storageEntity;
    }

    public void setStorageEntity(StorageEntity storageEntity)
    {
        this.storageEntity = storageEntity;
    }
}
