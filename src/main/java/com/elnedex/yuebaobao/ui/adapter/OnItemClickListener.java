package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

/**
 * A tap on an item of a nested list: the outer row's position and the item's position in it.
 */
public interface OnItemClickListener {
    /**
     * childPos counts within the inner list of the row at parentPos, not within the outer list.
     */
    void onItemClick(View view, int parentPos, int childPos);
}
