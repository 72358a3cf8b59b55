/*
 * Spinner adapter that lets ArrayAdapter build and recycle each row, then replaces the text it set
 * from toString() with format(item), in both the closed spinner and its drop-down list.
 */
package com.amazon.mShop.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A spinner adapter whose rows show format(item) instead of item.toString().
 */
public abstract class FormattingArrayAdapter<T> extends ArrayAdapter<T> {

    public FormattingArrayAdapter(Context context, List<T> objects) {
        // The platform spinner layouts have a TextView as their root, which the casts in getView
        // and getDropDownView rely on.
        super(context, android.R.layout.simple_spinner_item, objects);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * @return the text shown for item
     */
    public abstract CharSequence format(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Recycled rows pass through here too, so their text is reset for the new position.
        view.setText(format(getItem(position)));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(format(getItem(position)));
        return view;
    }
}
