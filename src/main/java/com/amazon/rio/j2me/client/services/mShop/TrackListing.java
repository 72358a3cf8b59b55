/*
 * Plain mutable record of one track's title, track number, duration and media URL, stored and
 * returned as given.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class TrackListing
{
    private String title;

    /**
     * Track number and duration are kept as strings, so nothing here parses them or checks a
     * range; the getter returns whatever text was set.
     */
    private String trackNumber;

    private String duration;

    private String mediaUrl;

    /**
     * The setter and getter
     */

    public String getTitle()
    {
        return title;
    }

    public void setTitle( String value_ )
    {
         this.title = value_;
    }

    public String getTrackNumber()
    {
        return trackNumber;
    }

    public void setTrackNumber( String value_ )
    {
         this.trackNumber = value_;
    }

    public String getDuration()
    {
        return duration;
    }

    public void setDuration( String value_ )
    {
         this.duration = value_;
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
