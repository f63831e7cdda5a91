/*
 * Hosts the app's single screen: a navigation drawer, a toolbar, a banner ad and one fragment
 * container whose content is chosen by section number. onCreate opens the holidays database, loads
 * every holiday into the static allMonth array and shows the main list as section 0. The static
 * cur_section is shared by onBackPressed, restoreActionBar and the search and filter paths. Those
 * paths fill the static findedItems and filteredItems arrays before showing their list fragments.
 * A background task probes the network after start and swaps the banner for a placeholder layout
 * when the probe fails.
 */
package ru.drarorix.holidayskg;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yarolegovich.lovelydialog.LovelyChoiceDialog;
import com.yarolegovich.lovelydialog.LovelyTextInputDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import ru.drarorix.holidayskg.Adapters.HolidayString;
import ru.drarorix.holidayskg.Database.HolidaysDB;
import ru.drarorix.holidayskg.Database.ReadDB;
import ru.drarorix.holidayskg.Fragments.Fragment_About;
import ru.drarorix.holidayskg.Fragments.Fragment_Legend;
import ru.drarorix.holidayskg.Fragments.Fragment_List;
import ru.drarorix.holidayskg.Fragments.Fragment_List_Filter;
import ru.drarorix.holidayskg.Fragments.Fragment_List_Find;
import ru.drarorix.holidayskg.Fragments.Fragment_List_Off;
import ru.drarorix.holidayskg.Fragments.Fragment_Options;
import ru.drarorix.holidayskg.Fragments.Fragment_Others;
import ru.drarorix.holidayskg.Items.Holi_Item;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * Kept static so restoreActionBar can toggle the search item; it stays null until
     * onCreateOptionsMenu runs.
     */
    public static Menu mainMenu;
    public static MenuItem item_search;

    public static boolean justLaunched = true;

    /**
     * Section number of what the container shows: 0 is the main list, 1 to 6 are drawer pages and
     * 10 is search or filter results. onBackPressed and restoreActionBar both branch on it, and as
     * a static it lasts as long as the process.
     */
    public static int cur_section = 0;
    /**
     * Every holiday read from the database in onCreate; search and filter both scan it.
     */
    public static Holi_Item[] allMonth;
    public static int textSize ;

    /**
     * Filter result, rebuilt on each choice, with the header item first.
     */
    public static Holi_Item[] filteredItems;

    /**
     * Search result copied from findHoliday's list, with the header item first.
     */
    public static Holi_Item[] findedItems;
    public static HolidaysDB mydb;
    /**
     * Application context set first in onCreate; SetOptions reads preferences through it, so it
     * must be set before getCurrentSize is called.
     */
    public static Context myAppCont;
    public static FirebaseAnalytics mFirebaseAnalytics;

    public static Toolbar toolbar;
    SharedPreferences.Editor editSp;
    private AdView adViewmain;
    Check_and_Load_Ads loadMyAds;

    private LinearLayout noadsll;

    SharedPreferences sp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views use it.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        myAppCont = getApplicationContext();
        textSize = SetOptions.getCurrentSize();

        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        sendAppAnalytics();

        // This local shadows the static toolbar field; the field is only assigned in
        // restoreActionBar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        // dbInit creates and opens the database before anything is read into allMonth.
        dbInit();

        allMonth = ReadDB.Read_All_Month();

        ItemSelected(0,new Fragment_List());

        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        adViewmain = (AdView) findViewById(R.id.adViewmain);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewmain.loadAd(adRequest);

        noadsll = (LinearLayout) findViewById(R.id.noadsll);

        // The network probe does blocking I/O, so it runs in an AsyncTask rather than on the main
        // thread.
        loadMyAds  = new Check_and_Load_Ads();
        loadMyAds.execute();

    }


    /**
     * An IOException from createDataBase is rethrown as an Error, so start-up stops rather than
     * going on with no database; only after that is the connection opened.
     */
    private void dbInit(){
        mydb = new HolidaysDB(this);

        try {
            mydb.createDataBase();
        } catch (IOException e) {
            throw new Error("Ошибка создания базы");
        }

        //открываем подключение
        mydb.openDataBase();

    }

    /**
     * Logs one Holidays event with app_opened set to y on each onCreate, including one after a
     * configuration change recreates the activity.
     */
    private void sendAppAnalytics(){
        Bundle params = new Bundle();
        params.putString("app_opened", "y");

        mFirebaseAnalytics.logEvent("Holidays",params);

    }

    @Override
    public void onBackPressed() {
        // Section numbers drive back navigation: 0 exits, 1 to 99 return to the main list, 101 to
        // 104 return to the list the detail was opened from, anything else falls through to the
        // default behaviour.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press for itself; the sections are consulted only when it
        // is closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (cur_section == 0){
                setBackPosition();
                finish();
            } else if (cur_section > 0 && cur_section < 100){
                ItemSelected(0,new Fragment_List());
                // ItemSelected has already replaced cur_section, so the title shown is that of the
                // list returned to, not that of the page left.
                restoreActionBar(cur_section);
            } else if (cur_section == 101){
                ItemSelected(0,new Fragment_List());
                restoreActionBar(cur_section);
            } else if (cur_section == 102){
                ItemSelected(1,new Fragment_List_Off());
                restoreActionBar(cur_section);
            } else if (cur_section == 103){
                ItemSelected(1,new Fragment_List_Find());
                restoreActionBar(cur_section);
            } else if (cur_section == 104){
                // A detail opened from filter results returns to section 10, and filteredItems
                // still holds the last filter.
                ItemSelected(10,new Fragment_List_Filter());
                restoreActionBar(cur_section);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Writes 0 under LIST_POS_BACK; apply updates memory at once and writes to disk in the
     * background.
     */
    private void setBackPosition(){
        editSp = sp.edit();
        editSp.putInt(HolidayString.LIST_POS_BACK,0);
        editSp.apply();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        mainMenu = menu;
        item_search = mainMenu.findItem(R.id.action_search);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean handled = false;
        if (id == R.id.action_search) {

            showTextInputDialog();

            handled = true;
        } else if (id == R.id.action_filter) {

            showFilterDialog();

            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;

    }

    private void showTextInputDialog(){
        LovelyTextInputDialog tid = new LovelyTextInputDialog(this,R.style.EditTextTintTheme)
                .setTopColorRes(R.color.darkDeepOrange)
                .setMessage(R.string.text_input_message)
                .setTopTitle(R.string.text_input_title)
                .setInputFilter(R.string.text_input_error_message, new LovelyTextInputDialog.TextFilter() {
                    @Override
                    public boolean check(String text) {
                        // Accepts one word of letters of any script, digits or underscores, so
                        // empty input and input with spaces are refused.
                        return text.matches("[\\p{L}\\p{N}_]+");
                    }
                })
                .setConfirmButton(R.string.text_input_ok, new LovelyTextInputDialog.OnTextInputConfirmListener() {
                    @Override
                    public void onTextInputConfirmed(String text) {
                        // The query is lowercased here because findHoliday lowercases only the
                        // names it compares against.
                        ArrayList<Holi_Item> finded = findHoliday(text.toLowerCase(),allMonth);

                        // only the header item means nothing was found
                        if (finded.size() == 1){
                            Toast.makeText(MainActivity.this,
                                    getString(R.string.text_input_nofind),
                                    Toast.LENGTH_LONG)
                                    .show();
                        } else {

                            // Copies the hits, header included, into the static array before the
                            // search list is shown.
                            findedItems = new Holi_Item[finded.size()];

                            for (int y=0;y < finded.size();y++){
                                findedItems[y] = finded.get(y);
                            }

                            // Search results use section 10, the same as filter results, so back
                            // from either returns to the main list. The restoreActionBar call also
                            // hides the search item.
                            cur_section = 10;
                            restoreActionBar(cur_section);

                            FragmentManager fragmentManager = getSupportFragmentManager();
                            fragmentManager.beginTransaction()
                                    .replace(R.id.container, new Fragment_List_Find())
                                    .commit();

                        }

                    }
                });
        tid.show();
    }

    /**
     * Lists the holiday types; the chosen one opens the filter list with every holiday of that
     * type under a header item with id 1111, as findHoliday makes it.
     */
    private void showFilterDialog(){
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, HolidayString.typesOfHoliday_for_filter);
        new LovelyChoiceDialog(this)
                .setTopColorRes(R.color.darkDeepOrange)
                .setTopTitle(R.string.filter_top)
                .setItems(adapter, new LovelyChoiceDialog.OnItemSelectedListener<String>() {
                    @Override
                    public void onItemSelected(int position, String item) {
                        // the filter names leave out the empty type 0
                        String type = String.valueOf(position + 1);
                        ArrayList<Holi_Item> filtered = new ArrayList<>();
                        // This is the same header item that findHoliday adds, so both result lists
                        // start with it.
                        filtered.add(new Holi_Item(1111,null,null,"",null,null,null,"Найденные праздники",null,null,0));
                        for (Holi_Item holiday : allMonth) {
                            // itemType holds comma-separated type numbers and is matched whole:
                            // with type 1, an item of type "2,11" splits into 2 and 11 and is left
                            // out, while a plain substring test would take it. Items with the
                            // header id 1111 are never copied.
                            if (holiday.itemId != 1111 && Arrays.asList(holiday.itemType.split(",")).contains(type)) {
                                filtered.add(holiday);
                            }
                        }
                        filteredItems = filtered.toArray(new Holi_Item[filtered.size()]);

                        // Section 10 gives the main title, and back from it returns to the main
                        // list.
                        ItemSelected(10,new Fragment_List_Filter());
                        restoreActionBar(cur_section);
                    }
                })
                .show();
    }

    /**
     * Returns a new list: the header item, then every item of fullMass, in order, whose lowercased
     * name contains findText. findText must already be lowercase to match, an empty findText
     * matches every item, and items with the header id 1111 are skipped. A list of size 1
     * therefore means no hit.
     */
    public ArrayList<Holi_Item> findHoliday(String findText, Holi_Item[] fullMass){
        // This local list shadows the static findedItems field, which only the caller fills.
        ArrayList<Holi_Item> findedItems = new ArrayList<>();

        findedItems.add(new Holi_Item(1111,null,null,"",null,null,null,"Найденные праздники",null,null,0));

        for (Holi_Item fullMas : fullMass) {
            if (fullMas.itemName.toLowerCase().contains(findText) && fullMas.itemId != 1111) {
                findedItems.add(fullMas);
            }
        }

        return findedItems;
    }

    public void ItemSelected(int section,Fragment frag){
        // cur_section is set before the transaction, so back handling and the title see the new
        // section at once; commit carries out the replacement asynchronously.
        cur_section = section;
        // update the main content by replacing fragments
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.container, frag)
                .commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        switch (id){
            case R.id.nav_holi_1:
                ItemSelected(0,new Fragment_List());
                break;
            case R.id.nav_holi_2:
                ItemSelected(1,new Fragment_List_Off());
                break;
            case R.id.nav_add_1:
                ItemSelected(2,new Fragment_Legend());
                break;
            case R.id.nav_add_2:
                ItemSelected(3,new Fragment_Options());
                break;
            case R.id.nav_app_1:
                // The store page opens in another app and the container keeps its fragment. If no
                // app can handle the market link, the exception is ignored and only the section
                // and title change.
                cur_section = 4;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=ru.drarorix.holidayskg"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }

                break;
            case R.id.nav_app_3:
                ItemSelected(6,new Fragment_About());
                break;
            case R.id.nav_app_2:
                ItemSelected(5,new Fragment_Others());
                break;
            default:
                break;
        }
        // Runs for every item, so the title and the search icon follow the new section.
        restoreActionBar(cur_section);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }


    /**
     * Chooses the title by section: below 10 it uses the same index into title_names (3 gives
     * title_names[3]), 10 and 101 to 104 use the main title at index 0, and anything else gets an
     * empty title. The search item's visibility follows cur_section, not the argument, so it shows
     * only on the main list.
     */
    public void restoreActionBar(int number) {
        String mTitle = "";

        if (number < 10){
            mTitle = HolidayString.title_names[number];
        }
        if (number == 10){
            mTitle = HolidayString.title_names[0];
        }
        if (number > 100 && number < 105){
            mTitle = HolidayString.title_names[0];
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(mTitle);

        // mainMenu stays null until onCreateOptionsMenu has run.
        if (mainMenu !=null) {
            item_search = mainMenu.findItem(R.id.action_search);

            if (cur_section == 0) {
                item_search.setVisible(true);
            } else {
                item_search.setVisible(false);
            }
        }
    }


    /**
     * Reports online only when a connected active network exists and an HTTP request to the fixed
     * URL answers 200 within the one-second connect timeout. Any IOException, including a timeout,
     * yields false, and any opened connection is disconnected in finally. It blocks, so it must
     * not run on the main thread.
     */
    public boolean checkInternet(){
        boolean online = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnected()) {
            HttpURLConnection urlc = null;
            try {
                URL url = new URL("http://www.google.com/");
                urlc = (HttpURLConnection) url.openConnection();
                urlc.setRequestProperty("User-Agent", "test");
                urlc.setRequestProperty("Connection", "close");
                urlc.setConnectTimeout(1000);
                urlc.connect();
                if (urlc.getResponseCode() == 200) {
                    online = true;
                }
            } catch (IOException e) {
            } finally {
                if (urlc != null) {
                    urlc.disconnect();
                }
            }
        }

        return online;
    }



    @Override
    public void onPause() {
        // The ad view follows the activity lifecycle: it is paused here before super, resumed
        // after super in onResume and destroyed in onDestroy.
        if (adViewmain != null) {
            adViewmain.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adViewmain != null) {
            adViewmain.resume();
        }

        restoreActionBar(cur_section);

    }

    @Override
    public void onDestroy() {
        if (adViewmain != null) {
            adViewmain.destroy();
        }
        super.onDestroy();
    }

    /**
     * Runs checkInternet on a background thread, then on the main thread shows either the banner
     * or the noadsll placeholder. The String[] types carry nothing, and doInBackground returns
     * null.
     */
    class Check_and_Load_Ads extends AsyncTask<String[],Integer,String[]> {
        /**
         * Starts true, so an unexpected exception in the probe leaves the banner shown; only a
         * false result from checkInternet hides it.
         */
        boolean inet_ok = true;

        @Override
        protected String[] doInBackground(String[]... params) {
            try {
                inet_ok = checkInternet();

            } catch (Exception e){

            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);

            if (inet_ok) {
                // When the probe succeeds, the placeholder is hidden and the banner requested in
                // onCreate stays visible.
                noadsll.setVisibility(View.GONE);
            } else {
                adViewmain.setVisibility(View.GONE);
                noadsll.setVisibility(View.VISIBLE);
            }

        }

    }

}
