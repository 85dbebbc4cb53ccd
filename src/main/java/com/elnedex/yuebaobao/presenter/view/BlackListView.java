/*
 * Paged blacklist view with callbacks for a single blacklist result, showing and hiding the empty
 * list, network errors and hiding loading.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespBlackList;
import com.elnedex.yuebaobao.net.bean.resp.RespBlackResult;

public interface BlackListView extends PagedView<RespBlackList> {

    void showBlackResult(RespBlackResult result);

    void showEmptyList();

    void hideEmptyList();

    void showNetError();

    void hideLoading();
}
