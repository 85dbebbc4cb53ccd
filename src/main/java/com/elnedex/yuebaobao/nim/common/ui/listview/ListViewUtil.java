package com.elnedex.yuebaobao.nim.common.ui.listview;

import android.widget.ListView;

/**
 * ListView scrolling.
 */
public class ListViewUtil {

    public static void scrollToBottom(final ListView listView) {
        if (listView == null) {
            return;
        }
        // Posted so it runs after pending layout, when the adapter's new count is in place. An
        // empty or adapterless list is left alone.
        listView.post(new Runnable() {
            @Override
            public void run() {
                int count = listView.getAdapter() == null ? 0 : listView.getAdapter().getCount();
                if (count > 0) {
                    listView.setSelection(count - 1);
                }
            }
        });
    }
}
