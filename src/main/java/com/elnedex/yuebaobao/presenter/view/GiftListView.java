package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespGiftAll;

/**
 *   礼物展示界面
 */
public interface GiftListView extends ResultView<RespGiftAll> {

}
