/*
 * Shows a wrap-content drop-down popup from pop_at_me: tapping its text row reports a selection,
 * and tapping the close icon or any other spot on the content closes it. The constructor wires all
 * three click handlers. setListener can be called at any time, because the text handler reads the
 * listener field only when the row is tapped.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import org.jetbrains.annotations.NotNull;

public final class AtMePopup extends DropDownPopup {

    /**
     * Receives onItemSelected(0) when the text row is tapped; while it is null, the tap only
     * dismisses the popup.
     */
    private OnItemSelectListener<Integer> listener;

    public AtMePopup(@NotNull Context context) {
        super(View.inflate(context, R.layout.pop_at_me, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView ivClose = null;
        TextView tvText = (TextView) (getContentView() == null ? null : getContentView().findViewById(R.id.tv_text));
        if (tvText != null) {
            tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The listener is notified before dismiss, so it runs while the popup is still
                    // showing.
                    if (AtMePopup.this.listener != null) {
                        AtMePopup.this.listener.onItemSelected(0);
                    }
                    AtMePopup.this.dismiss();
                }
            });
        }
        if (getContentView() != null) {
            ivClose = (ImageView) getContentView().findViewById(R.id.iv_close);
        }
        if (ivClose != null) {
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AtMePopup.this.dismiss();
                }
            });
        }
        // The root catches taps that land outside tv_text and iv_close, so touching any other part
        // of the popup closes it.
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AtMePopup.this.dismiss();
            }
        });
    }

    public final void setListener(@NotNull OnItemSelectListener<Integer> listener) {
        this.listener = listener;
    }
}
