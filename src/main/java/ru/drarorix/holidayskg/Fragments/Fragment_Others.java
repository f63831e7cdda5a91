/*
 * Lists other apps described by App_List and, when one is tapped, logs an analytics event and
 * opens that app's store page. onCreateView joins App_List's four parallel arrays by index into
 * App_Item objects, up to getLVCount, and keeps them in apps_items for the click listener. A tap
 * sends the item's name to MainActivity.mFirebaseAnalytics, then builds a market URI from the
 * item's package id.
 */
package ru.drarorix.holidayskg.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ru.drarorix.holidayskg.Adapters.Adapter_Apps;
import ru.drarorix.holidayskg.Items.App_Item;
import ru.drarorix.holidayskg.Items.App_List;
import ru.drarorix.holidayskg.MainActivity;
import ru.drarorix.holidayskg.R;

public class Fragment_Others extends Fragment {

    App_Item[] apps_items;

    /**
     * Only delegates to super; all setup happens in onCreateView.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more, container, false);
        App_List appList = new App_List();
        int countlv = appList.getLVCount();
        // The count is the length of appnames, so the icon, description and link arrays must be at
        // least that long, or the loop throws.
        apps_items = new App_Item[countlv];
        for (int y = 0; y < countlv; y++) {
            Integer icon = appList.appicons[y];
            String name = appList.appnames[y];
            String desc = appList.appdesc[y];
            String link = appList.applinks[y];
            apps_items[y] = new App_Item(icon, name, desc, link);
        }
        // The adapter is given the application context, not the activity.
        Adapter_Apps appadapter = new Adapter_Apps(getActivity().getApplicationContext(), R.layout.apps_item, apps_items);
        ListView listMore = (ListView) rootView.findViewById(R.id.listViewmore);
        listMore.setAdapter(appadapter);
        listMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The event is logged before the launch attempt, so it is recorded even if no
                // store app handles the link.
                sendAppAnalytics(apps_items[position].itemName);
                loadAppOnMarket(apps_items[position].itemLink);
            }
        });
        return rootView;
    }

    /**
     * Logs the event "go_to_market_from_others" with the tapped app's display name under
     * "app_name".
     */
    private void sendAppAnalytics(String appName) {
        Bundle params = new Bundle();
        params.putString("app_name", appName);
        MainActivity.mFirebaseAnalytics.logEvent("go_to_market_from_others", params);
    }

    /**
     * Appends the package id directly to the market scheme prefix and fires an ACTION_VIEW intent
     * for that URI.
     */
    public void loadAppOnMarket(String appPackage) {
        String marketLink = "market://details?id=";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(marketLink.concat(appPackage)));
        // With no installed app that handles market links, the tap does nothing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

}
