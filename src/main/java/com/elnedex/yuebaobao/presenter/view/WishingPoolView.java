/*
 * Result view for the wishing pool config. It adds three callbacks, for selecting, opening and
 * using an account, and each of them declares its response non-null.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespOpenAccount;
import com.elnedex.yuebaobao.net.bean.resp.RespSelectAccount;
import com.elnedex.yuebaobao.net.bean.resp.RespUseAccount;
import com.elnedex.yuebaobao.net.bean.resp.RespWishingPoolConfig;

import org.jetbrains.annotations.NotNull;

/**
 * 心愿池界面
 */
public interface WishingPoolView extends ResultView<RespWishingPoolConfig>{

    void showSelectAccount(@NotNull RespSelectAccount resp);

    void showOpenAccount(@NotNull RespOpenAccount resp);

    void showUseAccount(@NotNull RespUseAccount resp);
}
