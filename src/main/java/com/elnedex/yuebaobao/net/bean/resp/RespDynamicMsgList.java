/*
 * Holds a paged list of post message notices, reusing RespDynamicList's parcelable comment bean
 * for each item.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * @类描述：动态消息列表
 */
public class RespDynamicMsgList {


    /**
     * rowStart : 0
     * rows : 2
     * timestamp : 1519011446000
     */
    public int rowStart;
    public int rows;
    public long timestamp;

    public List<RespDynamicList.LatestCommentListBean> msgList;

}
