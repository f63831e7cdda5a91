// Stand-in for the lovely-dialog library's text input dialog, which no reachable registry serves: a
// plain dialog with a message, a text field and a confirm button. Text that the filter refuses shows
// the error on the field and the dialog stays; text that passes closes it and goes to the listener.
package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class LovelyTextInputDialog {

    private final DialogFrame frame;
    private final TextView message;
    private final EditText input;
    private final Button confirm;
    private TextFilter filter;
    private int errorText;

    public LovelyTextInputDialog(Context context, int theme) {
        frame = new DialogFrame(context, theme);
        message = new TextView(context);
        input = new EditText(context);
        confirm = new Button(context);
        frame.body.addView(message);
        frame.body.addView(input);
        frame.body.addView(confirm);
    }

    public LovelyTextInputDialog setTopColorRes(int colorRes) {
        frame.setTopColorRes(colorRes);
        return this;
    }

    public LovelyTextInputDialog setTopTitle(int title) {
        frame.setTopTitle(title);
        return this;
    }

    public LovelyTextInputDialog setMessage(int text) {
        message.setText(text);
        return this;
    }

    public LovelyTextInputDialog setInputFilter(int errorText, TextFilter filter) {
        this.errorText = errorText;
        this.filter = filter;
        return this;
    }

    public LovelyTextInputDialog setConfirmButton(int text, final OnTextInputConfirmListener listener) {
        confirm.setText(text);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (filter != null && !filter.check(text)) {
                    input.setError(input.getContext().getString(errorText));
                    return;
                }
                frame.dialog.dismiss();
                listener.onTextInputConfirmed(text);
            }
        });
        return this;
    }

    public void show() {
        frame.dialog.show();
    }

    public interface TextFilter {
        boolean check(String text);
    }

    public interface OnTextInputConfirmListener {
        void onTextInputConfirmed(String text);
    }
}
