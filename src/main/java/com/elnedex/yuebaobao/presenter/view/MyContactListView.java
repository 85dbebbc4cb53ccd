/*
 * Paged contact list view that shows and hides a loading state and receives contact content with
 * its type, status and refresh flag. It is also told when removing a fan succeeded.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.net.bean.resp.RespRemoveFan;

public interface MyContactListView extends PagedView<RespMyContactList> {
    Lifecycle getViewLifecycle();


    void showLoading();

    void hideLoading();

    /**
     * 显示联系人列表
     */
    void showContacts(String content, int type, int status, boolean isRefresh);


    void onRemoveFanSuccess(RespRemoveFan data);
}
