/*
 * Paged view for editing a song list, with content, empty, failure and message states and two
 * separate loading indicators.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespSongListSetup;

/**
 * desc   : 编辑歌单
 */
public interface SongListSetupView extends PagedView<RespSongListSetup> {
    void showContent();

    void showEmptyState();

    void showLoading();

    void hideLoading();

    void showFailure(String msg);

    void showMessage(String msg);

    void showLoading2();
}
