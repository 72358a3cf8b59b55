package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * One video clip of a product.
 */
public class VideoClip {

    /** Clip id. */
    private String clipId;

    /** Segment id. */
    private String segmentId;

    /** Clip title. */
    private String title;

    /** Address of the still image, or null. */
    private String slateImageUrl;

    /** Width of the still image, or null. */
    private Integer slateImageWidth;

    /** Height of the still image, or null. */
    private Integer slateImageHeight;

    /** VideoFile entries. */
    private Vector videoFiles;

    public String getClipId() {
        return clipId;
    }

    public void setClipId(String value_) {
        clipId = value_;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String value_) {
        segmentId = value_;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value_) {
        title = value_;
    }

    public String getSlateImageUrl() {
        return slateImageUrl;
    }

    public void setSlateImageUrl(String value_) {
        slateImageUrl = value_;
    }

    public Integer getSlateImageWidth() {
        return slateImageWidth;
    }

    public void setSlateImageWidth(Integer value_) {
        slateImageWidth = value_;
    }

    public Integer getSlateImageHeight() {
        return slateImageHeight;
    }

    public void setSlateImageHeight(Integer value_) {
        slateImageHeight = value_;
    }

    public Vector getVideoFiles() {
        return videoFiles;
    }

    public void setVideoFiles(Vector value_) {
        videoFiles = value_;
    }
}
