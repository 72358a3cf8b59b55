package com.amazon.rio.j2me.client.services.mShop;

/**
 * Video details of a product.
 */
public class AvodInfoResponse {

    /** Trailer address, or null when there is none. */
    private String trailerUrl;

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public void setTrailerUrl(String value_) {
        trailerUrl = value_;
    }
}
