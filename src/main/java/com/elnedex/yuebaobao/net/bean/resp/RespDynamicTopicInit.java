/*
 * Holds initial topic entries, an availability flag and a row count.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespDynamicTopicInit {

    //    id = 8:01    8:02(热门话题需要)  8:03(推荐)
    public List<RespNewDynamicList.TopicListBean> dynamicToplicList;
    public String isHave;
    public int rows;

}
