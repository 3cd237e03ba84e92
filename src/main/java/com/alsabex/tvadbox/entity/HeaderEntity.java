/*
 * Carries header values for a payload as seven String or boxed fields, each mapped by Gson to the
 * JSON key in its @SerializedName. With no declared constructor, the implicit no-arg one leaves
 * every field null until its setter runs.
 */
package com.alsabex.tvadbox.entity;

import com.google.gson.annotations.SerializedName;

public class HeaderEntity
{
    /**
     * Boxed Boolean and Integer let a missing value stay null, so callers unboxing getSandboxMode
     * or getPlatform must check for null first.
     */
    @SerializedName("sandboxMode")
    private Boolean sandboxMode;

    @SerializedName("platform")
    private Integer platform;

    @SerializedName("appId")
    private String appId;

    @SerializedName("adId")
    private String adId;

    @SerializedName("sdkVersion")
    private String sdkVersion;

    /**
     * The key haship is all lowercase, unlike the camel-case hashCardNumber below. Each annotation
     * must match the producer's spelling exactly.
     */
    @SerializedName("haship")
    private String haship;

    @SerializedName("hashCardNumber")
    private String hashCardNumber;

    public Boolean getSandboxMode()
    {
        return sandboxMode;
    }

    public void setSandboxMode(Boolean sandboxMode)
    {
        this.sandboxMode = sandboxMode;
    }

    public Integer getPlatform()
    {
        return platform;
    }

    public void setPlatform(Integer platform)
    {
        this.platform = platform;
    }

    public String getAppId()
    {
        return appId;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public String getAdId()
    {
        return adId;
    }

    public void setAdId(String adId)
    {
        this.adId = adId;
    }

    public String getSdkVersion()
    {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion)
    {
        this.sdkVersion = sdkVersion;
    }

    public String getHaship()
    {
        return haship;
    }

    public void setHaship(String haship)
    {
        this.haship = haship;
    }

    public String getHashCardNumber()
    {
        return hashCardNumber;
    }

    public void setHashCardNumber(String hashCardNumber)
    {
        this.hashCardNumber = hashCardNumber;
    }
}
