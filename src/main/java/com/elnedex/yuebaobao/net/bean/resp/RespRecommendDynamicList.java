/*
 * Holds one page of recommended dynamics, reusing RespDynamicList.DynamicListBean, together with a
 * member list.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespRecommendDynamicList {

    public int rowStart;
    public int rows;
    public List<RespDynamicList.DynamicListBean> dynamicList;
    public List<RespMember> memberList;
}
