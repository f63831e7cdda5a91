// Replacement for the jrummyapps HtmlBuilder, which no reachable registry serves: it writes coloured
// text as HTML font tags and turns the result into a Spanned with android.text.Html.
package com.jrummyapps.android.util;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

public class HtmlBuilder {

    private final StringBuilder html = new StringBuilder();

    public HtmlBuilder font(int color, String text) {
        html.append(String.format("<font color=\"#%06X\">", color & 0xFFFFFF))
                .append(TextUtils.htmlEncode(text))
                .append("</font>");
        return this;
    }

    public HtmlBuilder append(char c) {
        html.append(c);
        return this;
    }

    public Spanned build() {
        return Html.fromHtml(html.toString());
    }
}
