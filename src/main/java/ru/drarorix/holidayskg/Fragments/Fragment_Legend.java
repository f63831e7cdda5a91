/*
 * Shows a legend of holiday types, built from the HolidayString icon and name arrays, in a list
 * with a header and a footer row. The Back button swaps in a new Fragment_List and resets the
 * shared MainActivity state: section 0, the first title, and a visible search item.
 */
package ru.drarorix.holidayskg.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import ru.drarorix.holidayskg.Adapters.HolidayString;
import ru.drarorix.holidayskg.Adapters.LegendAdapter;
import ru.drarorix.holidayskg.Items.Legend_Item;
import ru.drarorix.holidayskg.MainActivity;
import ru.drarorix.holidayskg.R;

public class Fragment_Legend extends Fragment {

    FragmentActivity activity;
    /**
     * The six slots are filled from index 1 of typesOfHoliday_img onward, so that array may hold
     * at most seven entries. Entry 0 is never shown.
     */
    Legend_Item[] items = new Legend_Item[6];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_legend, container, false);
        activity = (FragmentActivity) rootView.getContext();

        // Source index i goes to slot i - 1. For example, source 1 goes to slot 0 and source 6
        // goes to slot 5.
        for (int i = 1; i < HolidayString.typesOfHoliday_img.length; i++) {
            items[i - 1] = new Legend_Item(HolidayString.typesOfHoliday_img[i], HolidayString.typesOfHoliday_name[i]);
        }

        Button buttonLegend = (Button) rootView.findViewById(R.id.buttonLegend);
        buttonLegend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Fragment f = new Fragment_List();
                fragmentManager.beginTransaction().replace(R.id.container, f).commit();
                MainActivity.cur_section = 0;
                MainActivity.toolbar.setTitle(HolidayString.title_names[0]);
                MainActivity.item_search.setVisible(true);
            }
        });


        ListView listLegend = (ListView) rootView.findViewById(R.id.listLegend);
        // The header and footer are added before setAdapter, which older ListView versions
        // require. The header takes list position 0.
        setHeader(inflater, listLegend);
        setFooter(inflater, listLegend);
        listLegend.setAdapter(new LegendAdapter(activity, items));

        return rootView;
    }


    // header
    public void setHeader(LayoutInflater inflater, ListView listLegend) {
        // The view is inflated with the list as its parent but not attached, so its layout
        // parameters resolve while addHeaderView does the attaching.
        TextView header = (TextView) inflater.inflate(R.layout.item_legend_header, listLegend, false);
        listLegend.addHeaderView(header);
    }

    // footer
    public void setFooter(LayoutInflater inflater, ListView listLegend) {
        TextView footer = (TextView) inflater.inflate(R.layout.item_legend_footer, listLegend, false);
        listLegend.addFooterView(footer);
    }

}
