/*
 * Bundles one page of mixed-type items with its id, start row and a flag for loading more.
 */
package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.model.MulitTypeBean;

import java.util.List;

/**
 * TODO:更新分页数据
 */

public class EventGetSubPageData {
    public String summaryId;//主待办ID
    public int rowStart;//分页起始
    public List<MulitTypeBean> datas;
    public boolean enableLoadmore;


}
