package com.elnedex.yuebaobao.net.bean.resp;

/**
 * sex and serviceLevel hold numeric codes as strings, so compare them as strings, not ints. Prices
 * are ints and lng/lat are doubles.
 */
public class RespWriteOrder {

    /**
     * 服务价格 元/小时 int
     */
    public int orderPrice;

    /**
     * 筛选用户性别 0 全部  1 男 2 女 String
     */
    public String sex;

    /**
     * 筛选用户等级 1-10 String
     */
    public String serviceLevel;

    /**
     * 开始时间 ms long
     */
    public long startTime;
    /**
     * 服务跳转 URL String
     */
    public String text;
    /**
     * 辅助文字 String
     */
    public String description;

    /**
     * 服务类型 ID String
     */
    public String serviceId;
    /**
     * 服务TagID String
     */
    public String serviceTagId;
    /**
     * 服务名称 String
     */
    public String serviceName;
    /**
     * 标签名称 String
     */
    public String serviceTagName;
    /**
     * 单位： 时/把/盘 String
     */
    public String serviceUnit;
    /**
     * 辅助说明 String
     */
    public String payNumDesc;

    /**
     * 初级邀约金额（一般用户）
     */
    public int juniorPrice;

    /**
     * 中级邀约金额（有等级）
     */
    public int middlePrice;

    /**
     * 富豪邀约金额（有等级 且 有钱）
     */
    public int seniorPrice;
    /**
     * 达人邀约金额
     */
    public int expertPrice;
    /**
     * 大师邀约金额
     */
    public int masterPrice;
    /**
     * 超级达人邀约金额
     */
    public int superExpertPrice;

    public long orderTimeStamp;


    public int orderNum;

    public String error;

    public String title;

    public String isOffline;

    public String position;

    public String orderId;

    public int sendServiceNum;

    public double lng;

    public double lat;

}
