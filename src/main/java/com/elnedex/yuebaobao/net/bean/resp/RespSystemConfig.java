/*
 * Groups app-wide settings, each wrapped in its own small nested class, into one response. It has
 * no behavior, so every value comes straight from deserialization. RespSystemConfigBeta1 declares
 * nested classes with the same names but different shapes, so the two are not interchangeable.
 * Code must reference nested types through the outer class it means.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespSystemConfig {
    public ShareUserInfoEntity shareUserInfo;
    public ShareSkillInfoEntity shareSkillInfo;
    public String chatRoomList;
    public String isUploadFileStatus;
    public ChatLogMonitorInfoEntity chatLogMonitorInfo;
    public List<CostLevelInfoListEntity> costLevelInfoList;
    public List<EmblemInfoListEntity> emblemInfoList;
    public SystemRedPackageInfoEntity systemRedPackageInfo;
    public UserKeepAliveTimeInfoEntity userKeepAliveTimeInfo;
    /**
     * A long, unlike the String-typed time values inside several of the nested classes.
     */
    public long adminServerNowTime;

    public List<PackageInfoEntity> packageInfo;
    public SplashScreenInfoEntity splashScreenInfo;
    public NoticeEntity notice;
    public AssistantInfoEntity assistantInfo;
    public String androidPaySdkWeb;
    public OrderIsShowEntity orderIsShow;
    public OneYuanInfoEntity oneYuanInfo;
    public String shareThirdName;

    public static class  SplashScreenInfoEntity{
        public long startTime;
        public long  endTime;
        public String splashScreen;
        public String type;
        public String content;
    }

    public static class  AssistantInfoEntity{
        public String assistant;
    }
    public static class  ShareSkillInfoEntity{
        public String shareSkillUrl;
    }
    public static class  ShareUserInfoEntity{
        public String shareUserUrl;
    }
    public static class  ChatLogMonitorInfoEntity{
        public String chatLogMonitorTime;
    }
    public static class  UserKeepAliveTimeInfoEntity{
        public String userKeepAliveTime;
    }
    public static class  SystemRedPackageInfoEntity{
        public String systemRedPackage;
    }
    public static class  SensitiveWordInfoEntity{
        public String sensitiveWordVersion;
    }
    public static class CostLevelInfoListEntity
    {
        public String level;
        public String image;
        public String blackImage;
    }
    public static class EmblemInfoListEntity
    {
        /**
         * An int here, while RespSystemConfigBeta1.EmblemInfoListBean declares emblemId as a
         * String.
         */
        public int emblemId;
        public String emblemName;
        public String emblemImageIcon;
    }
    public static class NoticeEntity{
        public long endTime;
        public long startTime;
        public String id;
        public String category;
        public String title;
        public String content;
    }
    public static class  OneYuanInfoEntity{
    }

    /**
     * One flat gift record per element; RespSystemConfigBeta1 nests similar records inside a
     * giftInfo list instead.
     */
    public static class  PackageInfoEntity{
        public String name;
        public int price;
        public String image;
        public String wallId;
        public String screenshotIcon;
        public String animationName;
        public String animationUrl;
        public String animationMD5;
        public String giftAnim;
        public int giftNum;
        public String id;
    }
    /**
     * Each flag stays false unless set, since boolean fields default to false.
     */
    public static class  OrderIsShowEntity{
        public boolean filtrate;
        public boolean myAccostAssistant;
        public boolean myBabyTools;
        public boolean assistantNoviceGuide;
        public boolean otherDataSkill;
        public boolean otherDataAboutherButton;
        public boolean personageContributionXxplain;
        public boolean discountCoupon;
        public boolean babyCurrencyOrderDetailFiltrate;
        public boolean orderIncomeFiltrate;
        public boolean orderInform;
        public boolean orderRefundFiltrate;
        public boolean myOrder;
    }
}
