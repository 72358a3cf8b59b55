/*
 * Describes one video file by its media URL, duration text and bit rate.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class VideoFile
{
    private String mediaUrl;

    private String duration;

    /**
     * bitRate is a primitive int, so an unset value reads 0, while the string fields read null.
     */
    private int bitRate;

    /**
     * The setter and getter
     */

    public String getDuration()
    {
        return duration;
    }

    public void setDuration( String value_ )
    {
         this.duration = value_;
    }

    public int getBitRate()
    {
        return bitRate;
    }

    public void setBitRate( int value_ )
    {
         this.bitRate = value_;
    }

    public String getMediaUrl()
    {
        return mediaUrl;
    }

    public void setMediaUrl( String value_ )
    {
         this.mediaUrl = value_;
    }

}
