/*
 * Paged view whose showList receives the result list itself rather than a response wrapper; it
 * adds empty and loading states and its Lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespInviteFriendsList;

import java.util.List;

public interface InviteFriendsView extends PagedView<List<RespInviteFriendsList.ResultListBean>> {


    void showEmpty();

    void hideLoading();


    Lifecycle getLifecycleProvider();

}
