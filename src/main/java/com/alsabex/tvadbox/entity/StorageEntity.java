/*
 * Holds four storage figures, free and total space for internal and external storage, as long
 * values that default to 0.
 */
package com.alsabex.tvadbox.entity;

public class StorageEntity
{
    private long internalFreeSpace;
    private long externalFreeSpace;
    private long internalTotalSpace;
    private long externalTotalSpace;

    public long getInternalFreeSpace()
    {
        return internalFreeSpace;
    }

    /**
     * Values are stored as given, with no check that free space is at most total space.
     */
    public void setInternalFreeSpace(long internalFreeSpace)
    {
        this.internalFreeSpace = internalFreeSpace;
    }

    public long getExternalFreeSpace()
    {
        return externalFreeSpace;
    }

    public void setExternalFreeSpace(long externalFreeSpace)
    {
        this.externalFreeSpace = externalFreeSpace;
    }

    public long getInternalTotalSpace()
    {
        return internalTotalSpace;
    }

    public void setInternalTotalSpace(long internalTotalSpace)
    {
        this.internalTotalSpace = internalTotalSpace;
    }

    public long getExternalTotalSpace()
    {
        return externalTotalSpace;
    }

    public void setExternalTotalSpace(long externalTotalSpace)
    {
        this.externalTotalSpace = externalTotalSpace;
    }
}
