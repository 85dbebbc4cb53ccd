/*
 * Footprint list plus the query time as a long; no logic.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.TraceEntity;

import java.util.List;

public class RespTrace {
    /**
     * 足迹
     */
    public List<TraceEntity> footPrintList;
    /**
     * 查询时间
     */
    public long searchTime;
}
