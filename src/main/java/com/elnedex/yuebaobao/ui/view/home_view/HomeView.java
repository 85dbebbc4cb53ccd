package com.elnedex.yuebaobao.ui.view.home_view;

import android.view.View;
import android.widget.AbsListView;

/**
 * Helper of ScrollableLayout: knows the scrolling view of the page shown under the header, so the
 * layout can tell whether that view is at its top.
 */
public class HomeView {

    /** A page under the header, giving the view it scrolls. */
    public interface HomeViewListener {
        View getScrollView();
    }

    private HomeViewListener listener;

    public void setHomeViewListener(HomeViewListener listener) {
        this.listener = listener;
    }

    public void setCurrentScrollableContainer(HomeViewListener listener) {
        setHomeViewListener(listener);
    }

    /**
     * True when the page's scrolling view shows its first line, or there is none.
     */
    public boolean isTop() {
        View view = listener == null ? null : listener.getScrollView();
        if (view == null) {
            return true;
        }
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            // A list with no children shown counts as at its top.
            if (list.getChildCount() == 0) {
                return true;
            }
            // True only when item 0 is shown and its top edge is not above the list's top padding,
            // so a partly scrolled-off first item gives false.
            return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
        }
        // For other views, at the top means the view cannot scroll further up.
        return !view.canScrollVertically(-1);
    }

    /** Passes a fling the layout could not use on to the page's scrolling view. */
    public void scrollContentBy(int dy) {
        View view = listener == null ? null : listener.getScrollView();
        if (view != null) {
            // Does nothing when there is no page or no scrolling view.
            view.scrollBy(0, dy);
        }
    }
}
