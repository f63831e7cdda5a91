/*
 * Opens the official days-off list from the drawer and checks its 14 rows, a header and 13 dated
 * entries. It then opens one holiday and returns with Back. On this list the search item is
 * hidden, and cur_section goes from 1 to 102 and back to 1.
 */
package ru.drarorix.holidayskg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.drarorix.holidayskg.Fragments.Fragment_List_Off;

@RunWith(RobolectricTestRunner.class)
public class OfficialListTest {

    @Test
    public void drawerOpensTheOfficialDaysOffAndBackReturnsThere() {
        MainActivity activity = App.start();
        App.nav(activity, R.id.nav_holi_2);

        assertTrue(App.shown(activity) instanceof Fragment_List_Off);
        assertEquals(1, MainActivity.cur_section);
        assertEquals("Праздники КР 2017", MainActivity.toolbar.getTitle().toString());
        assertFalse(MainActivity.item_search.isVisible());
        ListView list = App.list(activity);
        // For rows 1, 10 and 13 only the date, weekday and name are compared, because the trailing
        // text depends on today's date.
        assertEquals(14, list.getCount());
        assertEquals("Официальные праздники", App.row(list, 0));
        assertTrue(App.row(list, 1).startsWith("01.01.2017 - воскресенье | Новый год | отмечался "));
        assertTrue(App.row(list, 10).startsWith("25.06.2017 - воскресенье | Орозо Айт | "));
        assertTrue(App.row(list, 13).startsWith("07.11.2017 - вторник | Дни истории и памяти предков | "));

        // Row 10 is the holiday checked above, and its page must show the same name.
        App.click(list, 10);
        assertEquals(102, MainActivity.cur_section);
        TextView name = (TextView) App.shown(activity).getView().findViewById(R.id.textViewInfoPage);
        assertEquals("Орозо Айт", name.getText().toString());

        activity.onBackPressed();
        assertTrue(App.shown(activity) instanceof Fragment_List_Off);
        assertEquals(1, MainActivity.cur_section);
        assertEquals(14, App.list(activity).getCount());
    }
}
