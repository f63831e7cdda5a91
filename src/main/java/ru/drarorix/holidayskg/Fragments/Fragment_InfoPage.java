package ru.drarorix.holidayskg.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import ru.drarorix.holidayskg.Adapters.HolidayString;
import ru.drarorix.holidayskg.MainActivity;
import ru.drarorix.holidayskg.R;

/**
 * Detail page for one holiday. It is opened from the main, official, search or filter list, and
 * its Back button returns to the list given by the "section" argument.
 */
public class Fragment_InfoPage extends Fragment {

    FragmentActivity activity;

    TextView textInfo;
    TextView textMovedate;

    // holiday name and holiday desc to set
    String holiname, holidesc, holimovedate;
    Integer section;    // holiday section ( search also )

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();

        // Defaults to "" so that a missing key never yields null. The equals() check on
        // holimovedate below depends on this.
        holiname = bundle.getString("holiname", "");
        holidesc = bundle.getString("holidesc", "");
        holimovedate = bundle.getString("holimovedate", "");
        section = bundle.getInt("section", 0);

        // Maps section 0/1/2/3 to 101/102/103/104 in MainActivity.cur_section while this page is
        // shown. Any other section value leaves cur_section unchanged.
        if (section==0) {
            MainActivity.cur_section = 101;
        }
        if (section==1) {
            MainActivity.cur_section = 102;
        }
        if (section==2) {
            MainActivity.cur_section = 103;
        }
        if (section==3) {
            MainActivity.cur_section = 104;
        }

    }

    private void setTextSizes(int sizeIndex) {
        // sizeIndex must be a valid row index into textSizesInfoPage, and each row needs at least
        // two entries: [0] for the name and [1] for the move date.
        textInfo.setTextSize(HolidayString.textSizesInfoPage[sizeIndex][0]);
        textMovedate.setTextSize(HolidayString.textSizesInfoPage[sizeIndex][1]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_infopage, container, false);
        activity = (FragmentActivity) rootView.getContext();

        textInfo = (TextView) rootView.findViewById(R.id.textViewInfoPage);
        textInfo.setText(holiname);

        textMovedate = (TextView) rootView.findViewById(R.id.textViewInfoPageMoveDate);
        // An empty move date hides the view entirely, so it takes no space in the layout.
        if (holimovedate.equals("")) {
            textMovedate.setVisibility(View.GONE);
        } else {
            textMovedate.setText(holimovedate);
        }

        setTextSizes(MainActivity.textSize);    // apply the current text size setting

        // defining the Back Button
        Button buttonInfo = (Button) rootView.findViewById(R.id.buttonInfoPage);

        // listener of the Back Button
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment f = null;

                // For a section outside 0..3, f stays null, and replace() with a null fragment
                // fails.
                if (section == 0) {
                    f = new Fragment_List();
                    MainActivity.cur_section = 0;
                    MainActivity.item_search.setVisible(true);
                }
                if (section == 1) {
                    f = new Fragment_List_Off();
                    MainActivity.cur_section = 1;
                }
                if (section == 2) {
                    f = new Fragment_List_Find();
                    // Returning from search sets cur_section to 10, not 2.
                    MainActivity.cur_section = 10;
                }
                if (section == 3) {
                    f = new Fragment_List_Filter();
                    MainActivity.cur_section = 10;
                }

                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.container, f).commit();
            }
        });


        WebView webInfo = (WebView) rootView.findViewById(R.id.webViewPageInfoPage);

        webInfo.getSettings().setDefaultTextEncodingName("utf-8");         //support cyrillic
        webInfo.getSettings().setSupportZoom(false);
        webInfo.getSettings().setBuiltInZoomControls(false);
        webInfo.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webInfo.setScrollbarFadingEnabled(true);
        webInfo.getSettings().setLoadsImagesAutomatically(false);
        webInfo.getSettings().setDomStorageEnabled(true);
        webInfo.setBackgroundColor(0x00000000);    // make WebView transparent
        // Software layering is used alongside the transparent background set above.
        webInfo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The description is rendered as HTML, and image loading is disabled above, so images in
        // desc_html are not fetched automatically.
        webInfo.loadData(holidesc, "text/html; charset=UTF-8", null);

        return rootView;
    }
}
