package com.amazon.rio.j2me.client.services.mShop;

/**
 * One piece of feedback on a seller.
 */
public class MerchantFeedback {

    /** Rating given. */
    private int stars;

    /** Feedback text. */
    private String text;

    /** Date of the feedback. */
    private Date date;

    /** Author, or null. */
    private String author;

    public int getStars() {
        return stars;
    }

    public void setStars(int value_) {
        stars = value_;
    }

    public String getText() {
        return text;
    }

    public void setText(String value_) {
        text = value_;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value_) {
        date = value_;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String value_) {
        author = value_;
    }
}
