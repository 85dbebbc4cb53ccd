/*
 * Result view typed to Object. It shows photo lists starting at a position, with or without one
 * selected item.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;

import java.util.List;

public interface PhotoView2 extends ResultView<Object> {

    void showPhotos(int position, List<RespAppInit.PhotoItem> photos);

    void showPhotoWithItem(int position, List<RespAppInit.PhotoItem> photos, RespAppInit.PhotoItem item);
}
