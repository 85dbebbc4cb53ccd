/*
 * Loadable view typed to member open info that also receives user info, dismisses a dialog and
 * exposes its activity.
 */
package com.elnedex.yuebaobao.presenter.view;

import android.app.Activity;

import com.elnedex.yuebaobao.net.bean.resp.RespMemberOpenInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespUserInfo;

public interface MemberOpenView extends LoadableView<RespMemberOpenInfo>{
    void dismissDialog();

    void showUserInfo(RespUserInfo result);

    Activity getActivity();
}
