/*
 * Result view for the contact list in which contacts arrive with a refresh flag, while search
 * results and a list of friend entities each have their own callback.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.net.bean.resp.RespSearchFriends;

import java.util.List;

public interface ContactListView extends ResultView<RespMyContactList> {
    void showContacts(RespMyContactList result, boolean isRefresh);

    void showSearchResult(RespSearchFriends result);

    void showFriends(List<RespMyContactList.FriendEntity> result);
}
