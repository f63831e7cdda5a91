// Stand-in for the lovely-dialog library's choice dialog, which no reachable registry serves: a plain
// dialog listing the adapter's rows; a tap closes it and hands the row to the listener.
package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class LovelyChoiceDialog {

    private final DialogFrame frame;
    private final ListView list;

    public LovelyChoiceDialog(Context context) {
        frame = new DialogFrame(context, 0);
        list = new ListView(context);
        frame.body.addView(list);
    }

    public LovelyChoiceDialog setTopColorRes(int colorRes) {
        frame.setTopColorRes(colorRes);
        return this;
    }

    public LovelyChoiceDialog setTopTitle(int title) {
        frame.setTopTitle(title);
        return this;
    }

    public <T> LovelyChoiceDialog setItems(final ArrayAdapter<T> adapter, final OnItemSelectedListener<T> listener) {
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                frame.dialog.dismiss();
                listener.onItemSelected(position, adapter.getItem(position));
            }
        });
        return this;
    }

    public void show() {
        frame.dialog.show();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(int position, T item);
    }
}
