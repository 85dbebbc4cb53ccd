package com.elnedex.yuebaobao.model;

/**
 * Exposure count for one id; params is an opaque string.
 */
public class ExposureBean {
    public String id;
    public int type;//类型:枚举 1-直播间 2-首页动态 3-用户维度
    public int count;
    public String params;
}
