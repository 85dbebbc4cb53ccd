/*
 * Startup profile and configuration for the app, made mostly of String flags and menu lists. parse
 * caps topBtnList_V260 at four entries and returns this, so the call can be chained.
 * getBeautyConfig falls back to the BEAUTY_DEFAULT JSON when no beauty config is stored.
 * ChatRoomConfigEntity.parse turns its song options string into a ChatRoomSongListConfig through
 * fastjson, but only when asked to.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.elnedex.yuebaobao.model.GuardUser;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RespAppInit {
    public String headDressImgUrl;
    public String newUserShowBubble;
    public String newUserDescr;
    /**
     * Private, so reads go through getBeautyConfig, which substitutes the default when this is
     * null or empty.
     */
    private String beautyConfig;
    public String manyLiveStatus;
    public String oneLiveStatus;
    public String userId;
    public String datingHallRoomId;
    public String verifyStatus;
    public String dynamicNum;
    public String friendCount;
    public String isSignIn;
    public String friendsSquareShowPart;
    public String fansCount;
    public String heartTime;
    public String emblemImageIcon;
    public String hasPaymentPwd;
    public String fristRechargeShowCountDown;
    public String isExpire;
    public String jueweiIsExpire;
    public LineConfig sysDailyTaskEx;
    public LineConfig maskedBallViewNew;
    public List<SysMenuItem> sysMenu; // 我的（有红点）
    public GuardUser guardUser; // 守护
    public String dressId; // 头像框
    public String emblemId; // 勋章
    /**
     * Starts as "0", unlike the other count strings, which start null.
     */
    public String heartCount = "0";
    public String grade; // 等级
    public String attentionCount; // 关注数
    public String firstRecharge;
    public String voiceIntroduction; // 声音签名文件
    public int duration; // 声音签名长度
    public List<SysMenuItem> downBtnList; // 底部菜单
    /**
     * A boxed Integer, so it can be null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    public Integer footPrintNum;
    public String backpackMsg; // 我的 背包消息
    public String liveVerified;
    public String isRecharge;
    public String dressUpHorseId; // 当前在使用的坐骑ID
    public String isShowAccost;
    public String accostUrl;
    public String roomOpen;
    public String chatRoomShowMsgSize;
    public String hasGiftBoxRedDot;
    public String backpackNewRedDot; // 背包界面新奇内容提示
    public String backpackNewRightName; // 背包页面新人福利位置文案
    public String hasGiftBoxRightName;
    public List<SysMenuItem> peopleNearby;
    public String maskedBallView;
    public String memberCenterUrl;
    public String memberCenterImg;
    public String isUserMember;
    public String isAllowExchangeSeat;
    public List<SysMenuItem> flyBtnList_V260; // 飞屏
    public List<SysMenuItem> topBtnList_V260;
    public String hasPrize;
    public String familyApplicationUrl;
    public ChatRoomConfigInfoEntity chatRoomConfigInfo;// 直播点歌相关信息
    public Long insertTime;

    public String photoWalls;
    public int photoWallNum;
    public int wechatBindBtn;
    public int wechatBindStatus;
    public String wechatBindUrl;

    public int recommendTotal;
    public int anchorLevel;
    public int jueweiId;
    public List<Integer> photoWallNumMaxs; // 宝贝照片墙最大数量

    public int totalCount;

    public String expire;

    public Map<String, Integer[]> giftsInSuccessionConfig;

    public String homeImageUrl;

    /**
     * Trims topBtnList_V260 in place and returns this. Example: seven buttons keep indexes 0 to 3,
     * while a null, empty or four-item list is left unchanged.
     */
    public RespAppInit parse() {
        // 最多四个
        if (!CollectionUtils.isNullOrEmpty(topBtnList_V260) && topBtnList_V260.size() > 4) {
            // subList gives a view over the original list, not a copy; structurally changing the
            // original list afterwards makes this view throw ConcurrentModificationException.
            topBtnList_V260 = topBtnList_V260.subList(0, 4);
        }
        return this;
    }

    /**
     * Returns the stored string unless TextUtils.isEmpty reports it null or empty, in which case
     * BEAUTY_DEFAULT comes back. A string of only spaces is not empty and is returned as is.
     */
    public String getBeautyConfig() {
        if (!TextUtils.isEmpty(beautyConfig)) {
            return beautyConfig;
        }
        return BEAUTY_DEFAULT;
    }

    public void setBeautyConfig(String beautyConfig) {
        this.beautyConfig = beautyConfig;
    }

    public String getDressUpHorseId() {
        return dressUpHorseId;
    }

    /**
     * Default beauty settings as a JSON object string. It is static and not final, so reassigning
     * it changes the fallback for every instance.
     */
    public static String BEAUTY_DEFAULT = "{\"color\":0.8,\"blur\":0.3,\"eye\":0.2,\"face\":0.1,\"red\":0.1,\"bright_eye\":0,\"tooth\":0,\"chin\":0.5,\"head\":0.5,\"nose\":0,\"mouth\":0.5,\"filter\":\"ziran\",\"filter_level\":1}";

    public Long registerTime;

    public static class LineConfig {
        public String leftImg;
        public String rightImg;
        public String type;
        public String content;
        public String name;
        public String rightName;
        public String taskDayRedDot;
    }

    public static class SysMenuItem {
        public String img;
        public String name;
        public String group;
        public String type;
        public String content;
        public String selected;
    }

    public static class ChatRoomConfigInfoEntity implements Serializable {

        public List<ChatRoomConfigEntity> chatRoomConfig;

    }


    public static class ChatRoomConfigEntity implements Serializable {
        public String roomType;
        public String songBtnShow; // 是否显示点歌 1点歌 0没有
        public String songOptions; // 点歌配置字符串
        public ChatRoomSongListConfig songOptionsValue;// 配置对象

        /**
         * Fills songOptionsValue only when songBtnShow equals "1", songOptions is non-empty and no
         * value exists yet, so repeat calls do not parse again. Example: songBtnShow "0" leaves
         * songOptionsValue null even when songOptions holds JSON.
         */
        public void parse() {
            if (TextUtils.equals(this.songBtnShow, "1") && !TextUtils.isEmpty(this.songOptions)) {
                if (songOptionsValue == null) {
                    // The regex matches CR followed by LF as a pair, so a lone LF survives. The
                    // cleaned string is written back into songOptions.
                    songOptions = songOptions.replaceAll("\\r\\n", "");
                    // Malformed JSON makes fastjson throw here, which leaves songOptionsValue null
                    // while songOptions has already been cleaned.
                    songOptionsValue = JSON.parseObject(songOptions, new TypeReference<ChatRoomSongListConfig>() {
                    });
                }
            }
        }
    }


    /**
     * Serializable photo entry with an id, a state, a path and a local path, a sort number and an
     * int upload state that starts at 0.
     */
    public static class PhotoItem implements Serializable {
        public String imgId;
        public String imgState;
        public String imgPath;
        public String localPath;
        public String sortNum;
        public int uploadingState; // 上传状态 0未上传，1已上传，2上传失败
    }
}
