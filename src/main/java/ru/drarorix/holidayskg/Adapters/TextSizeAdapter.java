/*
 * Binds each TextSizeItem to one CheckedTextView row of the text-size choice dialog. The row shows
 * the item's description and is ticked when its checked field equals 1. getView reuses a recycled
 * row when the list passes one and inflates item_text_size otherwise.
 */
package ru.drarorix.holidayskg.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.List;

import ru.drarorix.holidayskg.Items.TextSizeItem;
import ru.drarorix.holidayskg.R;

/**
 * Text size rows for the choice dialog; the size whose checked flag is 1 is marked.
 */
public class TextSizeAdapter extends ArrayAdapter<TextSizeItem> {

    public TextSizeAdapter(Context context, List<TextSizeItem> objects) {
        // Resource 0 is passed because getView inflates its own layout and never falls back to
        // ArrayAdapter's default row.
        super(context, 0, objects);
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        TextSizeItem size = getItem(position);

        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_text_size, parent,false);
        }

        // The cast holds only while the root view of item_text_size is a CheckedTextView; a
        // wrapping layout would throw ClassCastException here.
        CheckedTextView textSize = (CheckedTextView) convertView;
        textSize.setText(size.description);
        textSize.setChecked(size.checked == 1);

        return convertView;
    }
}
