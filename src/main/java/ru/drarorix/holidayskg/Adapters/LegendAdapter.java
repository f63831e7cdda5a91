/*
 * Shows each legend entry as an icon with its description, inflating item_legend for new rows and
 * reusing rows that ListView passes back.
 */
package ru.drarorix.holidayskg.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ru.drarorix.holidayskg.Items.Legend_Item;
import ru.drarorix.holidayskg.R;

public class LegendAdapter extends ArrayAdapter<Legend_Item> {

    public LegendAdapter(Context context, Legend_Item[] objects) {
        // Resource 0 is passed because getView inflates item_legend itself instead of using
        // ArrayAdapter's default row.
        super(context, 0, objects);
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        Legend_Item holiday = getItem(position);

        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_legend, parent,false);
        }

        // Views are looked up on every call, since no holder is stored in the tag.
        ImageView imageViewLegend = (ImageView)convertView.findViewById(R.id.imageViewLegend);
        TextView textViewLegend = (TextView)convertView.findViewById(R.id.textViewLegend);

        imageViewLegend.setImageResource(holiday.image);
        textViewLegend.setText(holiday.desc);

        return convertView;
    }


}
