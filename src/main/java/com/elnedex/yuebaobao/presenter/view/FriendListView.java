/*
 * Paged friend list. It declares loadFriends, which takes a user id, a row offset, a refresh flag
 * and a keyword.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespFriendListByUser;

public interface FriendListView extends PagedView<RespFriendListByUser> {

    void showEmpty();
    void hideLoading();

    void loadFriends(String userId, int rowStart, boolean isRefresh, String keyword);
}
