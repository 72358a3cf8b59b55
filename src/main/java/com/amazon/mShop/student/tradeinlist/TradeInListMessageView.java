/*
 * Builds a scrolling view that shows each trade-in list message as its own text row inside one
 * inflated container, and gives the screen a localized title.
 */
package com.amazon.mShop.student.tradeinlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;

import java.util.List;

/**
 * View to display messages from trade in list.
 */
public class TradeInListMessageView extends ScrollView implements TitleProvider {

    public TradeInListMessageView(AmazonActivity activity, List<String> messages) {
        super(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup messageContent = (ViewGroup) inflater.inflate(R.layout.trade_in_list_messages, null);
        // An empty list still produces the empty container, so the view shows only that layout.
        for (String message : messages) {
            TextView messageView = (TextView) inflater.inflate(R.layout.trade_in_list_message_expanded, null);
            messageView.setText(message);
            messageContent.addView(messageView);
        }
        // A ScrollView may hold only one direct child, so all rows go into messageContent first.
        this.addView(messageContent);
    }

    /*
     * @see com.amazon.mShop.android.TitleProvider#getTitle()
     */
    @Override
    public String getTitle() {
        return this.getContext().getString(R.string.trade_in_list_messages_title);
    }
}
