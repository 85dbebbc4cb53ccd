/*
 * Result view for gift wall data with its own loading show and hide.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespGiftWall;

public interface GiftWallView extends ResultView<RespGiftWall>{
    void showLoadingView();

    void hideLoadingView();
}
