/*
 * Shows a user ID with a level icon and text color chosen from a user flag, and copies the ID to
 * the clipboard on tap or long press. bind does all the work; setPersonId calls it with flag "1"
 * and color 0, and setFrom changes the prefix used by later bind calls.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventLongClick;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class PersonIdView extends ImageTextView {

    /**
     * Read only inside bind, so setFrom must be called before bind to change the text.
     */
    private int from;

    public PersonIdView(Context context) {
        super(context);
    }

    public PersonIdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonIdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPersonId(String personId) {
        bind(personId, "1", 0);
    }

    public void bind(String personId, String userFlag, int defaultColor) {
        // from 为 1 时不显示 "ID: " 前缀
        String id = (from == 1 ? "" : "ID: ") + personId;
        int image = 0;
        setVisibility(VISIBLE);
        int color = defaultColor;
        // Flag "1" keeps defaultColor and no icon; "2" to "4" pick the level 1 to 3 resources; any
        // other value, null included, hides the view and returns before text or listeners are set.
        if (!TextUtils.equals(userFlag, "1")) {
            if (TextUtils.equals(userFlag, "2")) {
                // The color value is a resource ID that getColor resolves, so defaultColor must
                // also be a color resource ID, not an ARGB value; 0 keeps the current text color.
                color = R.color.person_id_level_1;
                image = R.mipmap.icon_id_level_1;
            } else if (TextUtils.equals(userFlag,  "3")) {
                color = R.color.person_id_level_2;
                image = R.mipmap.icon_id_level_2;
            } else if (TextUtils.equals(userFlag, "4")) {
                color = R.color.person_id_level_3;
                image = R.mipmap.icon_id_level_3;
            } else {
                setVisibility(GONE);
                return;
            }
        }

        setText(id);
        setImagePosition(3);
        setImageMargin(getResources().getDimensionPixelSize(R.dimen.view_base_margin_half));
        setImage(image);
        // Through setPersonId the color is 0, so the text keeps its current color.
        if (color != 0) {
            setTextColor(getResources().getColor(color));
        }

        // Both listeners copy the bare ID without the prefix, show a toast and post an
        // EventLongClick on the default EventBus.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DensityUtils.copyToClipboard(getContext(), personId);
                ToastUtils.show("已复制到粘贴板");
                EventBus.getDefault().post(new EventLongClick());
            }
        });

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DensityUtils.copyToClipboard(getContext(), personId);
                ToastUtils.show("已复制到粘贴板");
                EventBus.getDefault().post(new EventLongClick());
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    public void setFrom(int form) {
        this.from = form;
    }

    public void setTextSize(int size){
        super.setTextSize(size);
    }

    public void setIdTextColor(int color) {}
}
