/*
 * Drives the filter flow: it picks the type at position 3 in the filter dialog, checks the
 * filtered list and its header row, then opens a holiday page and returns first with the page's
 * button and then with Back. Along the way it reads MainActivity's static fields cur_section and
 * filteredItems, which the activity sets as it switches screens.
 */
package ru.drarorix.holidayskg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.drarorix.holidayskg.Fragments.Fragment_List_Filter;
import ru.drarorix.holidayskg.Items.Holi_Item;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Test
    public void filterListsTheHolidaysOfTheChosenType() {
        MainActivity activity = App.start();
        MainActivity.mainMenu.performIdentifierAction(R.id.action_filter, 0);
        ListView types = App.find(App.latestDialog(), ListView.class);
        assertEquals("Мусульманский праздник", App.row(types, 3));
        App.click(types, 3);

        assertTrue(App.shown(activity) instanceof Fragment_List_Filter);
        assertEquals(10, MainActivity.cur_section);
        ListView list = App.list(activity);
        // Row 0 is a count header, and filteredItems holds nine entries: an empty-named first one
        // standing for that header, then the eight holidays.
        assertEquals("Найденные праздники: 8", App.row(list, 0));
        List<String> names = new ArrayList<>();
        for (Holi_Item holiday : MainActivity.filteredItems) {
            names.add(holiday.itemName);
        }
        assertEquals(Arrays.asList("", "Начало месяца Рамазан", "Кадыр Тун", "Орозо Айт", "День Арафа",
                "Курман Айт", "Исламский Новый год", "Ашура", "Мавлид"), names);

        App.click(list, 3);
        // A page opened from the filtered list sets cur_section to 104. Both the page button and
        // Back must then return to the filtered list with its nine rows intact.
        assertEquals(104, MainActivity.cur_section);
        App.shown(activity).getView().findViewById(R.id.buttonInfoPage).performClick();
        assertTrue(App.shown(activity) instanceof Fragment_List_Filter);
        assertEquals("Найденные праздники: 8", App.row(App.list(activity), 0));

        App.click(App.list(activity), 3);
        activity.onBackPressed();
        assertTrue(App.shown(activity) instanceof Fragment_List_Filter);
        assertEquals(9, App.list(activity).getCount());
    }
}
