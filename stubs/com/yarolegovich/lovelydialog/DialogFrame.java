// Part of the stand-in for the lovely-dialog library, which no reachable registry serves: the plain
// dialog that both dialogs build on, a coloured top with the title over a body of views.
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

class DialogFrame {

    final Dialog dialog;
    final LinearLayout body;
    private final TextView top;

    DialogFrame(Context context, int theme) {
        dialog = new Dialog(context, theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        top = new TextView(context);
        top.setTextColor(Color.WHITE);
        top.setTextSize(20);
        top.setPadding(32, 32, 32, 32);
        body.addView(top);
        dialog.setContentView(body);
    }

    void setTopColorRes(int colorRes) {
        top.setBackgroundColor(ContextCompat.getColor(dialog.getContext(), colorRes));
    }

    void setTopTitle(int title) {
        top.setText(title);
    }
}
