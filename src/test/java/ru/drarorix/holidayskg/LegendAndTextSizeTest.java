/*
 * Covers two drawer screens. The legend screen is checked for its rows, its toolbar title, the
 * hidden search item and its back button. On the options screen, a size picked in the text-size
 * dialog must resize the main list's day text and survive a fresh App.start. The daySize helper
 * measures row 1, because row 0 of the main list is a month header.
 */
package ru.drarorix.holidayskg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.drarorix.holidayskg.Fragments.Fragment_List;

@RunWith(RobolectricTestRunner.class)
public class LegendAndTextSizeTest {

    private static float daySize(MainActivity activity) {
        ListView list = App.list(activity);
        // A null convertView makes the adapter build a fresh row, so the measured size follows the
        // current setting and not a recycled view.
        View row = list.getAdapter().getView(1, null, list);
        return ((TextView) row.findViewById(R.id.text_day)).getTextSize();
    }

    @Test
    public void legendListsTheSixTypesAndGoesBack() {
        MainActivity activity = App.start();
        App.nav(activity, R.id.nav_add_1);
        assertEquals("Легенда", MainActivity.toolbar.getTitle().toString());
        assertFalse(MainActivity.item_search.isVisible());

        View legend = App.shown(activity).getView();
        ListView list = (ListView) legend.findViewById(R.id.listLegend);
        assertEquals(8, list.getCount());
        assertEquals("Государственный (нерабочий день)", App.row(list, 1));
        assertEquals("Памятная дата", App.row(list, 6));

        legend.findViewById(R.id.buttonLegend).performClick();
        assertTrue(App.shown(activity) instanceof Fragment_List);
        assertEquals("Праздники КР 2017", MainActivity.toolbar.getTitle().toString());
        assertTrue(MainActivity.item_search.isVisible());
    }

    @Test
    public void chosenTextSizeHoldsInTheListsAndAfterANewStart() {
        MainActivity activity = App.start();
        // getTextSize returns pixels. The small default measures 14 and the large choice 18, both
        // compared within a 0.01 tolerance.
        assertEquals(14f, daySize(activity), 0.01);
        App.nav(activity, R.id.nav_add_2);
        assertEquals("Настройки", MainActivity.toolbar.getTitle().toString());
        View options = App.shown(activity).getView();
        TextView label = (TextView) options.findViewById(R.id.textViewSize);
        assertEquals("Текущий размер: Маленький", label.getText().toString());

        options.findViewById(R.id.buttonOptionsSetTextSize).performClick();
        ListView sizes = App.find(App.latestDialog(), ListView.class);
        // Row 0 is ticked because it is the current size named on the label, and TextSizeAdapter
        // ticks the item whose checked field is 1.
        assertTrue(((CheckedTextView) sizes.getAdapter().getView(0, null, sizes)).isChecked());
        assertEquals("Большой", App.row(sizes, 2));
        // The tap closes the dialog and hands row 2 to the listener, which updates the label at
        // once.
        App.click(sizes, 2);
        assertEquals("Текущий размер: Большой", label.getText().toString());

        options.findViewById(R.id.buttonOptionsClose).performClick();
        assertTrue(App.shown(activity) instanceof Fragment_List);
        assertEquals(18f, daySize(activity), 0.01);

        // Resetting the static textSize to 0 means the 18 measured after the next start cannot
        // come from that field's old value.
        MainActivity.textSize = 0;
        assertEquals(18f, daySize(App.start()), 0.01);
    }
}
