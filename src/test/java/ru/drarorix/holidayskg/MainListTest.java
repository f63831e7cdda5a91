/*
 * Exercises the main list. It covers the start-up log entry and ad views, row texts and type
 * icons, and a tap on a month header. It opens holiday pages and returns by button and by Back,
 * and checks that Back closes an open drawer. Finally, Back finishes the activity and resets a
 * stored return position. A second test checks how DateFunctions words a day count and how it
 * counts days from a dd.MM.yyyy string to today.
 */
package ru.drarorix.holidayskg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import ru.drarorix.holidayskg.Fragments.Fragment_List;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {

    /**
     * Returns the drawable resource id that the row's ImageView was created from, read through
     * Robolectric's shadow, so icons compare as R.drawable ids.
     */
    private static int iconOf(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mainListOpensAHolidayPageAndGoesBack() {
        // Clearing the log first makes entry 0 under the FirebaseAnalytics tag the event logged
        // during start-up.
        ShadowLog.clear();
        MainActivity activity = App.start();
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("Holidays "));
        // With the missing network set up by App.start, the ad view must be gone and noadsll
        // visible.
        assertEquals(View.GONE, activity.findViewById(R.id.adViewmain).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noadsll).getVisibility());

        ListView list = App.list(activity);
        // The expected day count is computed at run time from 7 January 2017, so the assertion
        // holds on any date; on 17 January 2017 it would be 10.
        long daysAgo = ChronoUnit.DAYS.between(LocalDate.of(2017, 1, 7), LocalDate.now());
        assertEquals("Январь", App.row(list, 0));
        assertEquals("07.01.2017 - суббота | Рождество Христово | отмечался " + daysAgo + " дней назад",
                App.row(list, 2));
        // Row 2 has two types, so slot 2 shows type_gos and slot 1 type_prav. Row 3 has one type,
        // so slot 2 shows type_prav and slot 1 stays type_none.
        View twoTypes = list.getAdapter().getView(2, null, list);
        assertEquals(R.drawable.type_gos, iconOf(twoTypes, R.id.imageType_2));
        assertEquals(R.drawable.type_prav, iconOf(twoTypes, R.id.imageType_1));
        View oneType = list.getAdapter().getView(3, null, list);
        assertEquals(R.drawable.type_prav, iconOf(oneType, R.id.imageType_2));
        assertEquals(R.drawable.type_none, iconOf(oneType, R.id.imageType_1));

        // A tap on the month header at row 0 must leave Fragment_List shown. Later steps look the
        // list up again through App.list instead of reusing this reference.
        App.click(list, 0);
        assertTrue(App.shown(activity) instanceof Fragment_List);

        App.click(App.list(activity), 2);
        View page = App.shown(activity).getView();
        // A page opened from the main list sets cur_section to 101. Its button later restores 0
        // and makes the search item visible again.
        assertEquals(101, MainActivity.cur_section);
        assertEquals("Рождество Христово", ((TextView) page.findViewById(R.id.textViewInfoPage)).getText().toString());
        assertEquals("Выходной день с субботы 7 января перенесен на понедельник 9 января",
                ((TextView) page.findViewById(R.id.textViewInfoPageMoveDate)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webViewPageInfoPage)).getLastLoadData().data
                .contains("Православное Рождество"));
        page.findViewById(R.id.buttonInfoPage).performClick();
        assertTrue(App.shown(activity) instanceof Fragment_List);
        assertEquals(0, MainActivity.cur_section);
        assertTrue(MainActivity.item_search.isVisible());

        App.click(App.list(activity), 3);
        page = App.shown(activity).getView();
        // Row 3's holiday has no moved day off, so the move-date text is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.textViewInfoPageMoveDate).getVisibility());
        activity.onBackPressed();
        assertTrue(App.shown(activity) instanceof Fragment_List);

        // The drawer opens without animation; the first Back must only close it, and App.frames
        // lets the closing animation finish before the drawer state is read.
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        App.frames(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // With returnposition stored as 7, Back on the main list must finish the activity and
        // reset the stored value to 0.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("returnposition", 7).apply();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("returnposition", -1));
    }

    @Test
    public void whenTextFollowsTheDayCount() {
        // A negative count means past, zero today and a positive count the future. The values -1,
        // 0 and 1 get their own words; other counts print the number with a fixed word, as the 2
        // case shows.
        assertEquals("отмечался 5 дней назад", DateFunctions.getStringWhenDate(-5).toString());
        assertEquals("отмечался вчера", DateFunctions.getStringWhenDate(-1).toString());
        assertEquals("отмечается сегодня", DateFunctions.getStringWhenDate(0).toString());
        assertEquals("отмечается завтра", DateFunctions.getStringWhenDate(1).toString());
        assertEquals("отмечается через 2 дней", DateFunctions.getStringWhenDate(2).toString());

        // countOfDays parses a dd.MM.yyyy string and returns the signed days from today, so the
        // inputs are built from LocalDate.now to keep the test independent of the date.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        assertEquals(0, DateFunctions.countOfDays(LocalDate.now().format(format)));
        assertEquals(1, DateFunctions.countOfDays(LocalDate.now().plusDays(1).format(format)));
        assertEquals(-30, DateFunctions.countOfDays(LocalDate.now().minusDays(30).format(format)));
    }
}
