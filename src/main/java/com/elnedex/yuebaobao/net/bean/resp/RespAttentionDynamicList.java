/*
 * Paged dynamics list that reuses the RespDynamicList item beans, with member entries alongside.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespAttentionDynamicList {

    public int rowStart;
    public int rows;
    public List<RespDynamicList.DynamicListBean> dynamicList;
    public List<RespMember> memberList;
}
