/*
 * Loadable view that receives a profile update response together with a tag object.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile;

public interface ProfileUpdateView extends LoadableView {
    void showProfileUpdate(Object tag, RespUpdateProfile o);
}
