/*
 * Labelled text view that shows a room or person ID styled by level. showId builds " ID: <id> "
 * and picks the text color, an icon or background, and an optional suffix from levelId and from
 * whether type is set. Setting type first switches levels 1 to 3 from badge backgrounds to icons.
 * Long-pressing hands the raw id to the clipboard helper. setPersonId always uses the default
 * style.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.DensityUtils;

public class ChatRoomIdView extends ImageTextView {

    /**
     * Read only inside showId, so it must be set before that call to affect styling.
     */
    private String type;

    public ChatRoomIdView(Context context) {
        super(context);
    }

    public ChatRoomIdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomIdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showId(final String id, String levelId) {

        final StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(" ID: " + id + " ");
        setVisibility(VISIBLE);
        int color;

        if (TextUtils.equals(levelId, "1")) {
            // With type set, level 1 gets setImage(0) and the describe-text color, and its
            // background is left unchanged.
            if (!TextUtils.isEmpty(type)) {
                setImage(0);
                color = getResources().getColor(R.color.item_describe_text_color);
            } else {
                color = getResources().getColor(R.color.white);
                setBackground(getResources().getDrawable(R.drawable.shape_chatroom_search_generalid));
            }
        } else if (TextUtils.equals(levelId, "2")) {
            if (!TextUtils.isEmpty(type)) {
                color = getResources().getColor(R.color.search_beautiful_text);
                setImage(R.mipmap.ic_chat_room_beautiful_number);
            } else {
                // Without type, level 2 appends a suffix. For example, showId("123", "2") shows "
                // ID: 123 靓 " in white on the good-ID background.
                stringBuffer.append("靓 ");
                color = getResources().getColor(R.color.white);
                setBackground(getResources().getDrawable(R.drawable.shape_chatroom_search_goodid));
            }
        } else if (TextUtils.equals(levelId, "3")) {
            if (!TextUtils.isEmpty(type)) {
                color = getResources().getColor(R.color.search_super_text);
                setImage(R.mipmap.ic_chat_room_super_number);
            } else {
                stringBuffer.append("超靓 ");
                color = getResources().getColor(R.color.chat_super_text);
                setBackground(getResources().getDrawable(R.drawable.shape_chatroom_super_generalid));
            }
        } else {
            color = getResources().getColor(R.color.white);
            setBackground(getResources().getDrawable(R.drawable.shape_chatroom_generalid));
        }
        setTextColor(color);
        setText(stringBuffer);

        setImagePosition(3);
        setImageMargin(getResources().getDimensionPixelSize(R.dimen.view_base_margin_half));

        // Each call replaces the previous listener and captures the latest id. Returning false
        // leaves the long press unconsumed.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // 长按复制房间号
                DensityUtils.copyToClipboard(getContext(), id);
                return false;
            }
        });
    }

    public void setPersonId(final String id) {

        // "0" matches no level branch, so person IDs always get white text on the general
        // background.
        showId(id, "0");

    }

    public void setTextSize(int size) {
        super.setTextSize(size);
    }

    /**
     * Takes effect on the next showId call, not on the text already shown.
     */
    public void setType(String type) {
        this.type = type;
    }
}
