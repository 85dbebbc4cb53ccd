package com.elnedex.yuebaobao.ui.view.loadmore;

/**
 * A list footer that shows the load-more state: prompt, loading, or no more data.
 */
public interface LoadMoreView {

    void showLoadMore();

    void showLoading();

    void setNoMore(boolean isNoMore);

    void reset();

    /**
     * The default does nothing, so footers without an animation need not implement it.
     */
    default void startLoadingAnimation() {
    }
}
