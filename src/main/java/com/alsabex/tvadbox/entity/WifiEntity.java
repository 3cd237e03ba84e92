/*
 * Describes one Wi-Fi entry with string identifiers, a link speed and a frequency each paired with
 * its own unit string, a capabilities string and a connection flag. Every field is a String or
 * boxed type, so any of them may be null.
 */
package com.alsabex.tvadbox.entity;

public class WifiEntity
{
    private String linkSpeedUnit;
    private String bssid;
    private String frequencyUnit;
    /**
     * linkSpeed holds only the number and is read against linkSpeedUnit, so the two belong
     * together. The same holds for frequency and frequencyUnit.
     */
    private Integer linkSpeed;
    private String ssid;
    private String macAddress;
    private Integer frequency;
    private String capabilities;
    private Boolean isConnect;

    public WifiEntity()
    {

    }

    /**
     * The argument list mixes Strings and Integers, so swapped String arguments such as bssid and
     * ssid compile without complaint. Check the order when calling.
     */
    public WifiEntity(String linkSpeedUnit, String bssid, String frequencyUnit, Integer linkSpeed, String ssid, String macAddress, Integer frequency, String capabilities, Boolean isConnect)
    {
        this.linkSpeedUnit = linkSpeedUnit;
        this.bssid = bssid;
        this.frequencyUnit = frequencyUnit;
        this.linkSpeed = linkSpeed;
        this.ssid = ssid;
        this.macAddress = macAddress;
        this.frequency = frequency;
        this.capabilities = capabilities;
        this.isConnect = isConnect;
    }

    public String getLinkSpeedUnit()
    {
        return linkSpeedUnit;
    }

    public void setLinkSpeedUnit(String linkSpeedUnit)
    {
        this.linkSpeedUnit = linkSpeedUnit;
    }

    public String getBssid()
    {
        return bssid;
    }

    public void setBssid(String bssid)
    {
        this.bssid = bssid;
    }

    public String getFrequencyUnit()
    {
        return frequencyUnit;
    }

    public void setFrequencyUnit(String frequencyUnit)
    {
        this.frequencyUnit = frequencyUnit;
    }

    public Integer getLinkSpeed()
    {
        return linkSpeed;
    }

    public void setLinkSpeed(Integer linkSpeed)
    {
        this.linkSpeed = linkSpeed;
    }

    public String getSsid()
    {
        return ssid;
    }

    public void setSsid(String ssid)
    {
        this.ssid = ssid;
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    public void setMacAddress(String macAddress)
    {
        this.macAddress = macAddress;
    }

    public Integer getFrequency()
    {
        return frequency;
    }

    public void setFrequency(Integer frequency)
    {
        this.frequency = frequency;
    }

    public String getCapabilities()
    {
        return capabilities;
    }

    public void setCapabilities(String capabilities)
    {
        this.capabilities = capabilities;
    }

    public Boolean getIsConnect()
    {
        return isConnect;
    }

    public void setIsConnect(Boolean isConnect)
    {
        this.isConnect = isConnect;
    }
}
