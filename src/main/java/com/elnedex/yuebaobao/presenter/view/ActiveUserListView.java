/*
 * Paged active-user list that reports failures of the first load and of loading more through
 * separate methods.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespActiveUserList;

public interface ActiveUserListView extends PagedView<RespActiveUserList> {

    void showLoadError();

    void showLoadMoreError();
}
