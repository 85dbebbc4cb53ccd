/*
 * Standalone view contract that extends no base. It shows invite image types, image info and image
 * detail, and declares its own loading, empty, message and Lifecycle methods.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.model.InviteImageType;

public interface InviteImageView {
    void showImageType(InviteImageType value);

    void showImageInfo(String string, int selectType, long userId);

    void showImageDetail(String string, long dateAdd, String url, int width, int height, long contentId);

    void hideLoading();
    void showEmpty();

    Lifecycle getLifecycleProvider();

    void showMessage(String msg);

    void showLoading();
}
