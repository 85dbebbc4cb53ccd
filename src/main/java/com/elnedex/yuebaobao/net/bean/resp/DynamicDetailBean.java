/*
 * Row model for a dynamic detail list. It holds the flower and heart lists with their sizes, the
 * dynamic info, one comment with a first-comment flag, and the row's index.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class DynamicDetailBean {
    public int type; //0 1 2

    public int flowerSize;
    public List<RespNewDynamicDetail.FlowerListBean> flowerList;

    public int heartSize;
    public List<RespNewDynamicDetail.HeartListBean> heartList;

    public RespNewDynamicList.DynamicNewInfoListBean dynamicInfoBean;

    public RespNewDynamicDetail.CommentListBean commentListBean;
    public boolean isFirstComment;

    public int listIndex; //记录当前条目索引
}
