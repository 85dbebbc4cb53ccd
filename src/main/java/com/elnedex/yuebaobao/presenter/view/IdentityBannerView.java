/*
 * Extends the raw ResultView, so showResult takes any Object; the banner data itself arrives
 * through showBanner.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespIndentityBanner;

/**
 *    身份的顶部条幅
 */
public interface IdentityBannerView extends ResultView {

    void showBanner(RespIndentityBanner data);
}
