/*
 * URL span with no URL that underlines its text. It colors the text with linkColor, falling back
 * to the paint's link color while linkColor is 0, and does nothing on click.
 */
package com.elnedex.yuebaobao.ui.view;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

@SuppressLint("ParcelCreator")
public class ProtocolClickSpan extends URLSpan {
    private int linkColor;

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(linkColor != 0 ? linkColor : ds.linkColor);
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(View widget) {

    }

    protected ProtocolClickSpan() {
        super((String) null);
    }
}
