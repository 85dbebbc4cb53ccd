/*
 * Groups three lists of RespHomeTabV2 item types: banners, rank entries and buttons.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class HomeTopBean {

    public List<RespHomeTabV2.BannerBean> banners;
    public List<RespHomeTabV2.RankListExEntity> rankList;
    public List<RespHomeTabV2.BtnListEntity> btnList;
}
