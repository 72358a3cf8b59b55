/*
 * Holds the fields of one customer review as plain mutable state; each setter stores its value as
 * given and each getter returns it, with no checks or copies.
 */
package com.amazon.rio.j2me.client.services.mShop;

/**
 * One customer review.
 */
public class CustomerReview {

    /** Rating (2 to 10, in half stars). */
    private int overallRating;

    /** Review title. */
    private String title;

    /** Author's name. */
    private String authorName;

    /** Date the review was written. */
    private Date submissionDate;

    /** Review text. */
    private String text;

    public int getOverallRating() {
        return overallRating;
    }

    /**
     * Any int is stored as given; the 2 to 10 half-star range is not enforced here.
     */
    public void setOverallRating(int value_) {
        overallRating = value_;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value_) {
        title = value_;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String value_) {
        authorName = value_;
    }

    public Date getSubmissionDate() {
        return submissionDate;
    }

    /**
     * Date is the calendar Date class of this package, since java.util.Date is not imported.
     */
    public void setSubmissionDate(Date value_) {
        submissionDate = value_;
    }

    public String getText() {
        return text;
    }

    public void setText(String value_) {
        text = value_;
    }
}
