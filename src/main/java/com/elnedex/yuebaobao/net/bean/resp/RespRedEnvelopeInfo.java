package com.elnedex.yuebaobao.net.bean.resp;

/**
 * System red envelope summary.
 */
public class RespRedEnvelopeInfo {

    /**
     * systemRedPackageId : 红包id
     * systemRedPackageHeadImg : 红包头像
     * systemRedPackageNickName : 红包昵称
     * systemRedPackageDescription : 红包描述
     * systemRedPackageUserId : 发送红包ID(跳转个人资料)
     * systemRedPackageState : 0未支付 1已支付
     */

    public long systemRedPackageId;
    public String systemRedPackageHeadImg;
    public String systemRedPackageNickName;
    public String systemRedPackageDescription;
    public String systemRedPackageUserId;
    /**
     * 0 means unpaid and 1 means paid.
     */
    public String systemRedPackageState;
}
