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

import ru.drarorix.holidayskg.Adapters.HolidayAdapter;
import ru.drarorix.holidayskg.Adapters.HolidayString;
import ru.drarorix.holidayskg.Items.Holi_Item;
import ru.drarorix.holidayskg.MainActivity;
import ru.drarorix.holidayskg.R;

/**
 * Main list of all months. It restores the saved scroll position, or on first launch scrolls near
 * today.
 */
public class Fragment_List extends Fragment {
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

        // Shares MainActivity's array, so click positions index the same data the adapter shows.
        allMonth = MainActivity.allMonth;

        sp = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // Если приложение стартует впервые - то находим и выставляем на первую ячейку сегодняшнего дня
        // переключаем флаг
        if (MainActivity.justLaunched) {
            // On first launch, finds the first item whose itemWhenDate is greater than 1 and
            // scrolls to two rows above it, saving that position as "returnposition". If no item
            // matches, the position stays 0, and justLaunched stays true so the search is repeated
            // next time.
            for (int i = 0; i < allMonth.length; i++) {
                // ищем первый обычный элемент (не плашка-месяц), с измерением больше 1
                // и ставим позицию на два элемента раньше него
                if (allMonth[i].itemWhenDate > 1) {
                    // For example, a match at index 5 gives position 3. A match at index 0 or 1
                    // gives a negative position.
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
        HolidayAdapter adapter = new HolidayAdapter(activity, R.layout.item_holiday, allMonth);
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

                // Header rows (id 1111) are ignored, so they open no page. Click positions map
                // one-to-one onto allMonth, which only holds because this list has no header
                // views.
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

        // Section 0 makes the detail page's Back button return to this list.
        bundle.putInt("section", 0);
        bundle.putString("holiname", name);
        bundle.putString("holimovedate", movedate);
        bundle.putString("holidesc", desc);
        f.setArguments(bundle);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, f).commit();
    }

}
