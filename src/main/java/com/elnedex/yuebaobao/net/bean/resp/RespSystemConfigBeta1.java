/*
 * A second system configuration response, again a data holder whose only method is
 * OrderIsShowBean.toString. Compared with RespSystemConfig, it adds sensitiveWordInfo,
 * assistantVipInfo, chat room activities, red packet configuration and themes, mount animations
 * and props. Here packageInfo and propInfo hold PackageInfoEntity wrappers, and the gift records
 * sit in each wrapper's giftInfo list. Nested classes share names with RespSystemConfig's but not
 * always their fields or field types, so imports must pick the right outer class.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.AttireMountAnim;
import com.elnedex.yuebaobao.model.DiamondRedpacketConfigEntity;

import java.util.List;

public class RespSystemConfigBeta1 {

    public ShareUserInfoEntity shareUserInfo;
    public ShareSkillInfoEntity shareSkillInfo;
    public String shareThirdName;//分享面板显示信息
    public String chatRoomList;
    public String isUploadFileStatus;
    public ChatLogMonitorInfoEntity chatLogMonitorInfo;
    public List<EmblemInfoListBean> emblemInfoList;
    public SystemRedPackageInfoEntity systemRedPackageInfo;
    public UserKeepAliveTimeInfoEntity userKeepAliveTimeInfo;
    public SensitiveWordInfoEntity sensitiveWordInfo;

    public List<PackageInfoEntity> packageInfo;
    public SplashScreenInfoEntity splashScreenInfo;
    public NoticeEntity notice;
    public AssistantInfoEntity assistantInfo;
    /**
     * Reuses AssistantInfoEntity, so like assistantInfo it carries just one assistant string.
     */
    public AssistantInfoEntity assistantVipInfo;
    public String androidPaySdkWeb;
    public OrderIsShowBean orderIsShow;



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
    /**
     * Declares emblemId as a String, where RespSystemConfig.EmblemInfoListEntity uses an int.
     */
    public static class EmblemInfoListBean
    {
        public String emblemId;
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

    /**
     * A wrapper only; the gift fields live in each GiftInfoEntity, and propInfo reuses this same
     * shape.
     */
    public static class  PackageInfoEntity{
        public List<GiftInfoEntity> giftInfo;
    }
    /**
     * Unlike RespSystemConfig.PackageInfoEntity, it adds imageIcon and has no wallId, giftAnim or
     * giftNum.
     */
    public static class GiftInfoEntity{
        public int price;//价格
        public String animationUrl;
        public String image;//图
        public String animationMD5;
        public String animationName;
        public String screenshotIcon;
        public String imageIcon;//静态图片
        public String name;
        public String id;//ID
    }

    /**
     * 聊天房
     */
    public List<ChatroomActivityInfoEntity> chatroomActivityInfo;
    /**
     * 新的红包
     */
    public DiamondRedpacketConfigEntity redBagConfigInfo;
    /**
     * 坐骑
     */
    public List<AttireMountAnim> horseAnimationInfo;
    /**
     * 道具
     */
    public List<PackageInfoEntity> propInfo;

    /**
     * Entries keep the order they arrive in; nothing in this class sorts them by sort_num.
     */
    public List<RedBagThemeInfoEntity> redBagThemeInfo;


    /**
     * type and roomType are plain strings; nothing in this class checks their values.
     */
    public static class  ChatroomActivityInfoEntity{
        public String image;
        public String url;
        public String type;
        public String roomType;
    }

    public static class  RedBagThemeInfoEntity{
        public String themeId;
        public String title;
        public String content;
        public String ios_or_android_or_both; // all ios aos
        public int sort_num;
    }

    /**
     * Nineteen boolean flags, each false unless set.
     */
    public static class OrderIsShowBean {
        /**
         * messageSendOrder : false
         * filtrate : false
         * myAccostAssistant : false
         * dynamicNewest : false
         * myBabyTools : false
         * otherDataSkill : false
         * dynamicChoiceness : false
         * dynamicAttention : false
         * messageGrabSingle : false
         * personageContributionXxplain : false
         * messageOrder : false
         * myOrder : false
         * otherDataAboutherButton : false
         * discountCoupon : false
         * babyCurrencyOrderDetailFiltrate : false
         * orderIncomeFiltrate : false
         * orderInform : false
         * orderRefundFiltrate : false
         */
        public boolean messageSendOrder;
        public boolean filtrate;
        public boolean myAccostAssistant;
        public boolean dynamicNewest;
        public boolean myBabyTools;
        public boolean otherDataSkill;
        public boolean dynamicChoiceness;
        public boolean dynamicAttention;
        public boolean messageGrabSingle;
        public boolean personageContributionXxplain;
        public boolean messageOrder;
        public boolean myOrder;
        public boolean otherDataAboutherButton;
        public boolean discountCoupon;
        public boolean babyCurrencyOrderDetailFiltrate;
        public boolean orderIncomeFiltrate;
        public boolean orderInform;
        public boolean orderRefundFiltrate;
        /**
         * RespSystemConfig.OrderIsShowEntity also has a flag with this name.
         */
        public boolean assistantNoviceGuide;

        @Override
        public String toString() {
            // Concatenates flag names and values in the form OrderIsShowBean{messageSendOrder=...,
            // ...}, ending with orderInform.
            return "OrderIsShowBean{" +
                    "messageSendOrder=" + messageSendOrder +
                    ", filtrate=" + filtrate +
                    ", myAccostAssistant=" + myAccostAssistant +
                    ", dynamicNewest=" + dynamicNewest +
                    ", myBabyTools=" + myBabyTools +
                    ", otherDataSkill=" + otherDataSkill +
                    ", dynamicChoiceness=" + dynamicChoiceness +
                    ", dynamicAttention=" + dynamicAttention +
                    ", messageGrabSingle=" + messageGrabSingle +
                    ", personageContributionXxplain=" + personageContributionXxplain +
                    ", messageOrder=" + messageOrder +
                    ", myOrder=" + myOrder +
                    ", otherDataAboutherButton=" + otherDataAboutherButton +
                    ", discountCoupon=" + discountCoupon +
                    ", orderInform=" + orderInform +
                    '}';
        }
    }
}
