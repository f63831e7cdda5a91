/*
 * Checks the search dialog. An empty input or one containing a space keeps the dialog open, and
 * the empty one also gets an error. A single matching word opens Fragment_List_Find with a count
 * header and its matches; an unmatched word shows a toast and keeps the main list.
 */
package ru.drarorix.holidayskg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.drarorix.holidayskg.Fragments.Fragment_List;
import ru.drarorix.holidayskg.Fragments.Fragment_List_Find;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Opens the dialog from the options menu, types the text and taps whichever Button comes first
     * in the dialog's view tree, then idles so the result is applied.
     */
    private static View search(MainActivity activity, String text) {
        MainActivity.mainMenu.performIdentifierAction(R.id.action_search, 0);
        View dialog = App.latestDialog();
        App.find(dialog, EditText.class).setText(text);
        App.find(dialog, Button.class).performClick();
        App.idle();
        return dialog;
    }

    @Test
    public void searchFindsHolidaysByAWordOfTheirName() {
        MainActivity activity = App.start();
        assertTrue(MainActivity.item_search.isVisible());

        // An empty string sets the error text on the EditText and the dialog stays showing; the
        // two-word case also keeps it open.
        View dialog = search(activity, "");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Введите одно слово без пробелов", App.find(dialog, EditText.class).getError().toString());
        search(activity, "два слова");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        search(activity, "Богородицы");
        assertTrue(App.shown(activity) instanceof Fragment_List_Find);
        assertEquals(10, MainActivity.cur_section);
        assertFalse(MainActivity.item_search.isVisible());
        ListView list = App.list(activity);
        // Four matches plus the header row give the five rows counted after Back.
        assertEquals("Найденные праздники: 4", App.row(list, 0));
        assertTrue(App.row(list, 1).contains("Успение Пресвятой Богородицы"));

        App.click(list, 1);
        // A page opened from search results sets cur_section to 103, and Back returns to the
        // results.
        assertEquals(103, MainActivity.cur_section);
        TextView name = (TextView) App.shown(activity).getView().findViewById(R.id.textViewInfoPage);
        assertEquals("Успение Пресвятой Богородицы", name.getText().toString());
        activity.onBackPressed();
        assertTrue(App.shown(activity) instanceof Fragment_List_Find);
        assertEquals(5, App.list(activity).getCount());
    }

    @Test
    public void aWordThatNoHolidayHoldsShowsTheNoFindToast() {
        MainActivity activity = App.start();
        search(activity, "Абракадабра");
        // The toast text is compared exactly, and the main list must remain with cur_section 0.
        assertEquals("Праздники с таким словом не найдены", ShadowToast.getTextOfLatestToast());
        assertTrue(App.shown(activity) instanceof Fragment_List);
        assertEquals(0, MainActivity.cur_section);
    }
}
