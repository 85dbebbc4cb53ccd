package com.elnedex.yuebaobao.nim.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of chat messages.
 */
public class MessageListView extends ListView {

    public MessageListView(Context context) {
        super(context);
    }

    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Whether the last row is fully in view.
     */
    public boolean isAtBottom() {
        // An empty list counts as being at the bottom.
        int count = getCount();
        if (count == 0) {
            return true;
        }
        if (getLastVisiblePosition() < count - 1) {
            return false;
        }
        // The last row can be visible yet cut off. It counts only when its bottom is above the
        // bottom padding.
        int last = getChildCount() - 1;
        return last < 0 || getChildAt(last).getBottom() <= getHeight() - getPaddingBottom();
    }
}
