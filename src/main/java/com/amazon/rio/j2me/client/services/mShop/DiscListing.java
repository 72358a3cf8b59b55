/*
 * Pairs a disc title with its tracks; the Vector is stored and returned by reference, so changes
 * made through either side are shared.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Tracks of one disc.
 */
public class DiscListing {

    /** Disc title. */
    private String title;

    /** TrackListing entries. */
    private Vector tracks;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value_) {
        title = value_;
    }

    public Vector getTracks() {
        return tracks;
    }

    public void setTracks(Vector value_) {
        tracks = value_;
    }
}
