/*
 * Describes network state as an active-network string, a list of Wi-Fi entries and one mobile
 * entry, serialized by Gson under activeNetwork, wifi and mobile.
 */
package com.alsabex.tvadbox.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkEntity
{
    @SerializedName("activeNetwork")
    private String activeNetwork;

    /**
     * Being a list, it can report any number of Wi-Fi entries together, including none.
     */
    @SerializedName("wifi")
    private List<WifiEntity> wifiEntities;

    @SerializedName("mobile")
    private MobileEntity mobileEntity;

    public NetworkEntity()
    {

    }

    /**
     * Keeps the given Wi-Fi list by reference rather than copying it. Any argument may be null and
     * is stored as such.
     */
    public NetworkEntity(String activeNetwork, List<WifiEntity> wifiEntityList, MobileEntity mobileEntity)
    {
        this.activeNetwork = activeNetwork;
        this.wifiEntities = wifiEntityList;
        this.mobileEntity = mobileEntity;
    }

    public String getActiveNetwork()
    {
        return activeNetwork;
    }

    public void setActiveNetwork(String activeNetwork)
    {
        this.activeNetwork = activeNetwork;
    }

    public List<WifiEntity> getWifiEntities()
    {
        return wifiEntities;
    }

    public void setWifiEntities(List<WifiEntity> wifiEntityList)
    {
        this.wifiEntities = wifiEntityList;
    }

    public MobileEntity getMobileEntity()
    {
        return mobileEntity;
    }

    public void setMobileEntity(MobileEntity mobileEntity)
    {
        this.mobileEntity = mobileEntity;
    }
}
