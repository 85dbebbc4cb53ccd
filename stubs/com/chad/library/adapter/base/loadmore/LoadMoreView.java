// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a working
// RecyclerView adapter with view-holder helpers, item types, load-more and item animations.
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The row shown after the items while more load, when loading failed, or at the end. */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int status = STATUS_DEFAULT;
    private boolean endGone;

    public void setLoadMoreStatus(int status) { this.status = status; }
    public int getLoadMoreStatus() { return status; }
    public final void setLoadMoreEndGone(boolean gone) { endGone = gone; }
    public final boolean isLoadEndGone() { return endGone; }

    /** Builds the row; its children tagged "loading", "fail" and "end" are shown by status. */
    public abstract View createView(Context context, ViewGroup parent);

    public void convert(View row) {
        // STATUS_DEFAULT shows the loading child here; the library hides all three children in
        // that state.
        show(row, "loading", status == STATUS_LOADING || status == STATUS_DEFAULT);
        show(row, "fail", status == STATUS_FAIL);
        show(row, "end", status == STATUS_END && !endGone);
    }

    private static void show(View row, String tag, boolean visible) {
        View v = row.findViewWithTag(tag);
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
