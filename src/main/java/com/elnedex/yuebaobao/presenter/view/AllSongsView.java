package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.db.entity.AllSongsEntity;

public interface AllSongsView extends LoadDataView<AllSongsEntity> {
    /**
     * Turns the view's load-more indicator on or off while the next page of songs is fetched.
     */
    void setLoadingMore(boolean loadingMore);
}
