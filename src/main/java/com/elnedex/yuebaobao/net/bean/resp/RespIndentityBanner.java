/*
 * Banner list with a server time value, using the model BannerBean type.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.BannerBean;

import java.util.List;

/**
 * This list uses com.elnedex.yuebaobao.model.BannerBean, not RespHomeTabV2.BannerBean.
 */
public class RespIndentityBanner {
    public List<BannerBean> bannerList;
    public long adminServerNowTime;//服务器当前时间
}
