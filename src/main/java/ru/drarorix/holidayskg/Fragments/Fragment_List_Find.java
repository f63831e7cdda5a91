/*
 * Shows the search results held in MainActivity.findedItems and opens the detail page for a tapped
 * row. The first visible position is stored in shared preferences under LIST_POS_BACK and restored
 * whenever the list is rebuilt. The other list screens share that key and the
 * MainActivity.justLaunched flag, so a position saved by one list is read back by another.
 */
package ru.drarorix.holidayskg.Fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ru.drarorix.holidayskg.Adapters.HolidayAdapterFind;
import ru.drarorix.holidayskg.Adapters.HolidayString;
import ru.drarorix.holidayskg.Items.Holi_Item;
import ru.drarorix.holidayskg.MainActivity;
import ru.drarorix.holidayskg.R;

public class Fragment_List_Find extends Fragment {
    FragmentActivity activity;
    ListView listViewmore;
    Holi_Item[] allMonth;
    int lastFirstVisiblePosition;

    SharedPreferences sp;
    SharedPreferences.Editor editSp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        activity = (FragmentActivity) rootView.getContext();

        // This is MainActivity's array as held there, and it must be non-null before this view is
        // built.
        allMonth = MainActivity.findedItems;

        sp = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // Если приложение стартует впервые - то находим и выставляем на первую ячейку сегодняшнего дня
        // переключаем флаг
        if (MainActivity.justLaunched) {
            // Items whose itemWhenDate is 1 or less are skipped. Example: a first match at index 5
            // selects position 3, so the two rows before it stay in view. If nothing matches, the
            // position stays 0 and justLaunched stays true.
            for (int i = 0; i < allMonth.length; i++) {
                // ищем первый обычный элемент (не плашка-месяц), с измерением больше 1
                // и ставим позицию на два элемента раньше него
                if (allMonth[i].itemWhenDate > 1) {
                    lastFirstVisiblePosition = i - 2;
                    editSp = sp.edit().putInt(HolidayString.LIST_POS_BACK, lastFirstVisiblePosition);
                    editSp.apply();
                    MainActivity.justLaunched = false;
                    break;
                }
            }
        } else {
            // если приложение запущено не впервые, то получаем сохраненную позицию
            lastFirstVisiblePosition = sp.getInt(HolidayString.LIST_POS_BACK, 0);
        }

        listViewmore = (ListView) rootView.findViewById(R.id.listHolidays);
        // No header views are added, so click positions index allMonth directly.
        HolidayAdapterFind adapter = new HolidayAdapterFind(activity, R.layout.item_holiday, allMonth);
        listViewmore.setAdapter(adapter);

        // сразу прокручиваем к нужной позиции
        listViewmore.setSelection(lastFirstVisiblePosition);

        listViewmore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // получить номер первой видимой позиции и сохранить его,
                // что бы потом возвращать правильное положение скрола
                lastFirstVisiblePosition = listViewmore.getFirstVisiblePosition();
                // The position is saved before leaving because the detail page replaces this
                // fragment, and a later rebuild reads the position back from preferences.
                editSp = sp.edit().putInt(HolidayString.LIST_POS_BACK, lastFirstVisiblePosition);
                editSp.apply();

                // For section 2, the detail page's Back button sets cur_section to 10 and does not
                // show this item again.
                MainActivity.item_search.setVisible(false);
                // Id 1111 marks a header row, so tapping one only saves the scroll position.
                if (allMonth[position].itemId!=1111) {
                    openInfoPage(allMonth[position].itemName,
                            allMonth[position].itemDesc,
                            allMonth[position].itemMoveDate);
                }
            }
        });

        return rootView;
    }

    public void openInfoPage(String name, String desc, String movedate) {
        Fragment f = new Fragment_InfoPage();
        Bundle bundle = new Bundle();

        // Section 2 makes the detail page's Back button rebuild Fragment_List_Find, which reads
        // findedItems and the saved position again.
        bundle.putInt("section", 2);
        bundle.putString("holiname", name);
        bundle.putString("holimovedate", movedate);
        bundle.putString("holidesc", desc);
        f.setArguments(bundle);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The transaction is not added to the back stack.
        fragmentManager.beginTransaction().replace(R.id.container, f).commit();
    }

}
