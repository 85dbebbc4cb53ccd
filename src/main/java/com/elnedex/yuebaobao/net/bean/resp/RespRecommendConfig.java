/*
 * Holds recommendation configuration: agreement and version flags, a first-page activity image and
 * link, agreement URLs, share entries, invite text and a seven-day award list. It and its nested
 * classes implement Serializable. isAgreement is initialized to 2, the sample's value, instead of
 * the int default 0, so an object whose field is never assigned reads 2.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;

public class RespRecommendConfig implements Serializable {

    /**
     * isAgreement : 2
     * isLatestVersion : 0
     * androidUpgradeMap : {"abs":"","appStoreUrl":"","initAndroidVer":"","isForceUpgrade":"","releaseDate":"","releaseVer":"","url":""}
     * day : 0
     * hasGiftBoxDraw  0没有弹1有弹不同样式样式
     */

    public int isAgreement = 2;
    public String isLatestVersion;
    public String firstPageActivityImage;
    public String firstPageActivityUrl;
    public RespUpdateVersion.AndroidUpgradeMapEntity androidUpgradeMap;
    /**
     * Stays 0 unless assigned, which matches the sample.
     */
    public int day;
    /**
     * hasGiftBoxDraw and versionUpdatePopupFlag are Strings, so "0" and "1" are compared as text,
     * and they are null until assigned.
     */
    public String hasGiftBoxDraw;
    public String awardDsc;

    public String privacyAgreementUrl;
    public String orderAgreementUrl;

    public List<ShareMoreEntity> shareMore;

    public static class ShareMoreEntity implements Serializable{
        /**
         * id : 48
         * image : 1a5f9870db3b.png
         * deviceGroupId : 1
         * channelId : 1
         * linkType : 0
         */

        public String id;
        public String image;
        public String deviceGroupId;
        public String channelId;
        public String linkUrl;
        public String linkType;
    }

    public String currencyAgreementUrl;

    /**
     * heartRecommendFirstPageStatus : 2
     * btnDesc : 阅读并同意《心率推荐协议》
     */

    public String heartRecommendFirstPageStatus;
    public String btnDesc;
    /**
     * mark : 邀请心动好友，得专属奖励~
     * amId : 20
     */

    
    public String mark;
    public String amId;
    /**
     * Each SevenDayGift holds an award name and an image name; the list stays null until assigned.
     */
    public List<SevenDayGift> awardInfoList;
    // 版本更新flag 0不弹1弹
    public String versionUpdatePopupFlag;

    public static class SevenDayGift implements Serializable{
        /**
         * awardName : 10心动
         * awardUrl : 02e9b17e288e-路由器.png
         */

        public String awardName;
        public String awardUrl;
    }


}
