/*
 * Checks that start-up fills the main list from the shipped database: 12 header rows, 113 holiday
 * rows, January first, and the app's toolbar title.
 */
package ru.drarorix.holidayskg;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheMainListFromTheShippedDatabase() {
        MainActivity activity = App.start();
        ListView list = App.list(activity);

        // The sum equals the header count only while holiday rows report view type 0 and headers
        // type 1, as the assertions below assume.
        int headers = 0;
        for (int i = 0; i < list.getCount(); i++) {
            headers += list.getAdapter().getItemViewType(i);
        }
        assertEquals(12, headers);
        assertEquals(113, list.getCount() - headers);
        assertEquals("Январь", App.row(list, 0));
        assertEquals("07.01.2017 - суббота", App.row(list, 2).split(" \\| ")[0]);
        assertEquals("Праздники КР 2017", MainActivity.toolbar.getTitle().toString());
    }
}
