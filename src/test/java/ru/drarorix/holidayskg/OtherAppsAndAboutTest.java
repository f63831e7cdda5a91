/*
 * Walks the drawer's app-related items. A tap on an other-apps row logs an analytics event and
 * starts a market intent, and the rate item opens the app's own market page. Back from the about
 * page returns to the main list with its title and search item. With no activity able to take the
 * market intent, the same taps leave the current screen in place and still close the drawer.
 */
package ru.drarorix.holidayskg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ru.drarorix.holidayskg.Fragments.Fragment_About;
import ru.drarorix.holidayskg.Fragments.Fragment_List;
import ru.drarorix.holidayskg.Fragments.Fragment_Others;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsAndAboutTest {

    @Test
    public void otherAppsRateAndAboutOpenFromTheDrawer() {
        MainActivity activity = App.start();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // The drawer opens without animation so that picking an item can be seen to close it.
        drawer.openDrawer(GravityCompat.START, false);
        App.nav(activity, R.id.nav_app_2);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Другие программы", MainActivity.toolbar.getTitle().toString());
        assertFalse(MainActivity.item_search.isVisible());

        ListView apps = (ListView) App.shown(activity).getView().findViewById(R.id.listViewmore);
        assertEquals(8, apps.getCount());
        assertEquals("Конституция КР | Конституция Кыргызской Республики и государственная символика на кыргызском "
                + "и русском языках | Скачать в Google Play Market", App.row(apps, 1));
        // Clearing the log makes entry 0 the event from this tap; the analytics class writes each
        // event as its name followed by the Bundle's text.
        ShadowLog.clear();
        App.click(apps, 1);
        assertEquals("go_to_market_from_others Bundle[{app_name=Конституция КР}]",
                ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
        // getNextStartedActivity takes the recorded intent off the queue, so the rate item's
        // intent below is read on its own.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=kg.devstudio.kgconst", market.getDataString());

        App.nav(activity, R.id.nav_app_1);
        assertEquals("market://details?id=ru.drarorix.holidayskg",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // with no store app installed, a tap on an app row or on the rate item leaves the app as it was
        shadowOf(activity.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric throw when no activity resolves a started
        // intent, so these steps pass only if the app handles that failure.
        App.click(apps, 1);
        assertTrue(App.shown(activity) instanceof Fragment_Others);
        drawer.openDrawer(GravityCompat.START, false);
        App.nav(activity, R.id.nav_app_1);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        App.nav(activity, R.id.nav_app_3);
        assertTrue(App.shown(activity) instanceof Fragment_About);
        assertEquals("О программе", MainActivity.toolbar.getTitle().toString());
        // App.texts joins every text on the page, so only its start, the app title, is compared.
        assertTrue(App.texts(App.shown(activity).getView()).startsWith("Праздники КР 2017"));

        activity.onBackPressed();
        assertTrue(App.shown(activity) instanceof Fragment_List);
        assertEquals("Праздники КР 2017", MainActivity.toolbar.getTitle().toString());
        assertTrue(MainActivity.item_search.isVisible());
    }
}
