/*
 * Shows the array returned by ReadDB.Read_Official in a ListView and, when a row is tapped, swaps
 * the activity's container for a Fragment_InfoPage carrying that row's name, description and move
 * date. onCreateView loads the array once and keeps it in allMonth, and the click listener reads
 * it by row position, so the adapter and the listener must share the same array in the same order.
 * openInfoPage relies on activity, which onCreateView sets before any click can arrive.
 */
package ru.drarorix.holidayskg.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ru.drarorix.holidayskg.Adapters.HolidayAdapterOfficial;
import ru.drarorix.holidayskg.Database.ReadDB;
import ru.drarorix.holidayskg.Items.Holi_Item_Official;
import ru.drarorix.holidayskg.R;

public class Fragment_List_Off extends Fragment {
    
    /**
     * Host activity, taken from the inflated view's context. The cast assumes the fragment sits in
     * a FragmentActivity; any other host throws ClassCastException.
     */
    FragmentActivity activity;
    ListView listViewmore;
    Holi_Item_Official[] allMonth;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        activity = (FragmentActivity) rootView.getContext();
        allMonth = ReadDB.Read_Official();
        listViewmore = (ListView) rootView.findViewById(R.id.listHolidays);
        // The adapter gets this same array, so row i on screen is allMonth[i] in the click
        // handler.
        listViewmore.setAdapter(new HolidayAdapterOfficial(activity, R.layout.item_holiday, allMonth));
        listViewmore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // entries with id 1111 open no info page
                if (allMonth[position].itemId!= 1111) {
                    openInfoPage(allMonth[position].itemName, allMonth[position].itemDesc, allMonth[position].itemMoveDate);
                }
            }
        });
        return rootView;
    }

    /**
     * Puts the three strings and a section value of 1 into the new fragment's arguments bundle.
     */
    public void openInfoPage(String name, String desc, String movedate){
        Fragment f = new Fragment_InfoPage();
        Bundle bundle = new Bundle();
        bundle.putInt("section", 1);
        bundle.putString("holiname", name);
        bundle.putString("holimovedate", movedate);
        bundle.putString("holidesc", desc);
        f.setArguments(bundle);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Uses replace without addToBackStack, so this transaction is not put on the back stack.
        fragmentManager.beginTransaction().replace(R.id.container, f).commit();
    }

}
