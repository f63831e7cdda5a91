/*
 * Shows the current text size, lets the user pick a new one from a choice dialog, and returns to
 * the main list. loadOptions builds the dialog rows by pairing each flag from
 * SetOptions.getCurrentTextSizeItems with the name at the same index in
 * HolidayString.allTextSizeNames. A pick is written back through
 * SetOptions.setCurrentTextSizeItems, and setTextSizeInfo then refreshes the label. The close
 * button also resets static state on MainActivity: the section, the toolbar title and the
 * visibility of the search item.
 */
package ru.drarorix.holidayskg.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.yarolegovich.lovelydialog.LovelyChoiceDialog;

import java.util.ArrayList;
import java.util.List;

import ru.drarorix.holidayskg.Adapters.HolidayString;
import ru.drarorix.holidayskg.Adapters.TextSizeAdapter;
import ru.drarorix.holidayskg.Items.TextSizeItem;
import ru.drarorix.holidayskg.MainActivity;
import ru.drarorix.holidayskg.R;
import ru.drarorix.holidayskg.SetOptions;

public class Fragment_Options extends Fragment{

    TextView textViewSize;
    FragmentActivity activity;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_options, container, false);
        // The cast assumes a FragmentActivity host. Both the dialog and the close transaction use
        // this field.
        activity = (FragmentActivity) rootView.getContext();
        textViewSize = (TextView) rootView.findViewById(R.id.textViewSize);
        // Fills the label at once, so the current size shows before any dialog is opened.
        setTextSizeInfo();
        Button buttonOptionsSetTextSize = (Button) rootView.findViewById(R.id.buttonOptionsSetTextSize);
        buttonOptionsSetTextSize.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                setTextSize();
            }
        });
        Button buttonOptionsClose = (Button) rootView.findViewById(R.id.buttonOptionsClose);
        buttonOptionsClose.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // Close replaces the container with Fragment_List and uses index 0 for both
                // cur_section and the toolbar title.
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.container, new Fragment_List()).commit();
                MainActivity.cur_section = 0;
                MainActivity.toolbar.setTitle(HolidayString.title_names[0]);
                MainActivity.item_search.setVisible(true);
            }
        });
        return rootView;
    }


    /**
     * Builds a new dialog on each click from loadOptions, so the checked flags reflect what
     * SetOptions returns at that moment.
     */
    public void setTextSize(){
        ArrayAdapter<TextSizeItem> adapter = new TextSizeAdapter(activity, loadOptions());
        new LovelyChoiceDialog(activity).
                setTopColorRes(R.color.darkDeepOrange)
                .setTopTitle(R.string.text_size_top)
                .setItems(adapter, new LovelyChoiceDialog.OnItemSelectedListener<TextSizeItem>() {
                    @Override
                    public void onItemSelected(int position, TextSizeItem item) {
                        // mark only the chosen size as checked
                        if (position == 0) {
                            SetOptions.setCurrentTextSizeItems(position, 1, 0, 0);
                        }
                        if (position == 1) {
                            SetOptions.setCurrentTextSizeItems(position, 0, 1, 0);
                        }
                        if (position == 2) {
                            SetOptions.setCurrentTextSizeItems(position, 0, 0, 1);
                        }
                        // Re-reads MainActivity.textSize to update the label after the write.
                        setTextSizeInfo();
                    }
                })
                .show();
    }


    /**
     * Prefixes the size name with the Russian label "Current size:".
     */
    public void setTextSizeInfo(){
        // MainActivity.textSize must be a valid index into allTextSizeNames or this throws.
        textViewSize.setText("Текущий размер: ".concat(HolidayString.allTextSizeNames[MainActivity.textSize]));
    }


    /**
     * Creates one TextSizeItem per flag, in order. allTextSizeNames must have at least as many
     * entries as the flags array, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private List<TextSizeItem> loadOptions() {
        List<TextSizeItem> result = new ArrayList<>();
        int [] items = SetOptions.getCurrentTextSizeItems();
        for (int i = 0; i < items.length; i++) {
            result.add(new TextSizeItem(HolidayString.allTextSizeNames[i], items[i]));
        }
        return result;
    }

}
