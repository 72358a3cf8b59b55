package com.amazon.mShop.remembers;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.control.remembers.RemembersBroker;
import com.amazon.mShop.control.remembers.RemembersSubmissionController;

/**
 * {@link RemembersSubmissionViewHolder} is responsible for holding cached views to improve 
 * performance for listing submissions to Remembers. ViewHolders should improve performance 
 * because they eliminate frequent calls to findViewById() during the ListView's scrolling.
 */
public class RemembersSubmissionViewHolder {
    
    private final ImageView mRemembersSubmissionRowImage;
    private final TextView mRemembersSubmissionRowPhotoTaken;
    private final TextView mRemembersSubmissionRowStatus;
    private final String mRemembersSubmissionInProgress;
    private final String mRemembersSubmissionFailed;

    /**
     * Constructor for a View Holder used for the Remembers Submission row.
     * @param remembersSubmissionItem Represents the Remembers Submission 
     * that the View should be storing.
     */
    public RemembersSubmissionViewHolder(View remembersSubmissionItem){
        // The row layout must contain these ids. The lookups run once per row view, not on every
        // bind.
        this.mRemembersSubmissionRowImage = (ImageView)remembersSubmissionItem
                .findViewById(R.id.remembers_submission_row_image);
        this.mRemembersSubmissionRowPhotoTaken = (TextView)remembersSubmissionItem
                .findViewById(R.id.remembers_submission_row_photo_taken);
        this.mRemembersSubmissionRowStatus = (TextView)remembersSubmissionItem
                .findViewById(R.id.remembers_submission_row_status);
        // The status strings are read once here so binding a row does no resource lookups for the
        // text.
        this.mRemembersSubmissionInProgress = remembersSubmissionItem.getResources()
                .getString(R.string.remembers_submission_in_progress);
        this.mRemembersSubmissionFailed = remembersSubmissionItem.getResources()
                .getString(R.string.remembers_submission_failed);
    }

    /**
     * Configures View Holder with data from Remembers Submission List.
     * @param remembersSubmission Contains data used to modify the fields held 
     * in {@link RemembersSubmissionViewHolder}.
     */
    public void update(RemembersSubmissionController remembersSubmission) {

        // Assumes every submission carries RemembersBroker.RemembersSubmissionCustomData. Any
        // other type fails the cast with ClassCastException.
        RemembersBroker.RemembersSubmissionCustomData customData = 
            (RemembersBroker.RemembersSubmissionCustomData)remembersSubmission.getCustomData();
        // The JPEG is decoded again on every bind. Because rows are reused, both branches must set
        // the image, or a recycled row keeps the previous photo.
        if (customData.jpegData != null) {
            this.mRemembersSubmissionRowImage.setImageBitmap(BitmapFactory.decodeByteArray(
                customData.jpegData, 0, customData.jpegData.length));
        } else {
            this.mRemembersSubmissionRowImage.setImageResource(R.drawable.noimage);            
        }
        // Hide the photo-taken label
        this.mRemembersSubmissionRowPhotoTaken.setText("");
        // INVISIBLE rather than GONE keeps the label's space, so the row layout does not shift.
        this.mRemembersSubmissionRowPhotoTaken.setVisibility(View.INVISIBLE);                    
        // Any error marks the row as failed, and every other case shows in progress. Both text and
        // colour are set in each branch because a recycled view keeps the last row's values.
        if (remembersSubmission.getError() != null) {
            this.mRemembersSubmissionRowStatus.setText(this.mRemembersSubmissionFailed);
            this.mRemembersSubmissionRowStatus.setTextColor(this.mRemembersSubmissionRowStatus
                    .getResources().getColor(R.color.remembers_submission_failed));
        } else {
            this.mRemembersSubmissionRowStatus.setText(this.mRemembersSubmissionInProgress);
            this.mRemembersSubmissionRowStatus.setTextColor(this.mRemembersSubmissionRowStatus
                    .getResources().getColor(R.color.remembers_submission_in_progress));                        
        }
    }
}
