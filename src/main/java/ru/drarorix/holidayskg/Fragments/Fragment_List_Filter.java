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

import ru.drarorix.holidayskg.Adapters.HolidayAdapterFilter;
import ru.drarorix.holidayskg.Adapters.HolidayString;
import ru.drarorix.holidayskg.Items.Holi_Item;
import ru.drarorix.holidayskg.MainActivity;
import ru.drarorix.holidayskg.R;

/**
 * Same as Fragment_List but backed by MainActivity.filteredItems and rendered with
 * HolidayAdapterFilter.
 */
public class Fragment_List_Filter extends Fragment {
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

        // get all filtered items
        allMonth = MainActivity.filteredItems;

        sp = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // Если приложение стартует впервые - то находим и выставляем на первую ячейку сегодняшнего дня
        // переключаем флаг
        if (MainActivity.justLaunched) {
            // Shares the "returnposition" key and the justLaunched flag with the other lists. A
            // position saved by one list is therefore reused by another, even though their item
            // arrays may differ in length.
            for (int i = 0; i < allMonth.length; i++) {
                // ищем первый обычный элемент (не плашка-месяц), с измерением больше 1
                // и ставим позицию на два элемента раньше него
                if (allMonth[i].itemWhenDate > 1) {
                    // For example, a match at index 4 gives position 2. An index below 2 gives a
                    // negative position.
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
        HolidayAdapterFilter adapter = new HolidayAdapterFilter(activity, R.layout.item_holiday, allMonth);
        listViewmore.setAdapter(adapter);

        // сразу прокручиваем к нужной позиции
        listViewmore.setSelection(lastFirstVisiblePosition);

        listViewmore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // получить номер первой видимой позиции и сохранить его,
                // что бы потом возвращать правильное положение скрола
                lastFirstVisiblePosition = listViewmore.getFirstVisiblePosition();
                editSp = sp.edit().putInt(HolidayString.LIST_POS_BACK, lastFirstVisiblePosition);
                editSp.apply();

                MainActivity.item_search.setVisible(false);
                // Skips header rows with id 1111, and indexes allMonth directly because the list
                // has no header views.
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

        // Section 3 brings the detail page back to this filter list.
        bundle.putInt("section", 3);
        bundle.putString("holiname", name);
        bundle.putString("holimovedate", movedate);
        bundle.putString("holidesc", desc);
        f.setArguments(bundle);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, f).commit();
    }

}
