/*
 * Models the reply to entering a chat room, and carries several fields as raw JSON strings that
 * the getters decode again on every call instead of caching. getConfig,
 * getChatRoomInvitationFriendConfigBean and getChatRoomSendLotteryTicketBean each parse their own
 * string field into a typed bean. parseFromPage turns inChatRoomMsg into the fromPageToggle map.
 * RedBagTimeInfoMapBean.getTimeDate turns a JSON list of stages into an int array indexed by
 * stage. Nested beans hold the voice tone, invitation and lottery settings, red bag timing and
 * room tasks.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.model.RoomConfig;
import com.elnedex.yuebaobao.model.TaskStateData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RespChatRoomInCome {
    /**
     * Raw JSON for a RoomConfig; read it through getConfig, which parses it again on each call.
     */
    public String config;
    public VoiceTone defaultVoiceTone;
    public String token;
    public String bgImgUrl;
    /**
     * Raw JSON object string; parseFromPage copies its entries into fromPageToggle.
     */
    public String inChatRoomMsg;
    public String headImg;
    public String nickName;
    public String roomUrl;
    public String showTxt;
    public String userId;
    public String num;
    public String songType;
    public String anonymousId;
    public String managerAnonymousUserId;
    public String managerAnonymousHeadImg;
    public String managerAnonymousNickName;
    public String anonymousHeadImg;
    public String anonymousNickName;
    public String isBlack;//是否是黑名单
    public RespChatRoomList.ChatRoomListEntity chatRoomInfo;
    public String songName;

    public String managerIdentityId;

    public String isCostUser;//是否是消费用户

    public long newGiftTime;

    public String roomShowMsg1;
    public String roomShowMsg2;

    public String isShowLuckyBagV1;//是否展示抽拼手气红包

    public String luckyBagRoomId;//抽拼手气红包房间Id

    public String myShowTxt;//我的显示形象昵称

    public static class VoiceTone {
        //调音，均衡，混响
        public String pitch;
        public String equalization;
        public String reverb;
    }

    //麦位数 默认8个麦位
    public int seatNum = 8;
    public String watchLiveStatus;
    public String chatRoomTaskMsg;

    public List<CharRommTaskListBean> charRommTaskList;

    public TaskStateData mTaskState;
    /**
     * Stays null until parseFromPage succeeds on a non-empty inChatRoomMsg.
     */
    public Map<String, String> fromPageToggle;

    public int enterTag;

    public String chatRoomTaskGiftStatus;//新手礼物

    public int roomType;

    /**
     * Raw JSON string that getChatRoomSendLotteryTicketBean decodes.
     */
    public String chatRoomSendLotteryTicket;

    /**
     * Raw JSON string that getChatRoomInvitationFriendConfigBean decodes.
     */
    public String chatRoomInvitationFriendConfig;

    public String queueNumber;

    public List<RespBackpack.propInfo> propList;

    public long chatRoomOpenTime;

    public String seeOnline;

    public static class ChatRoomInvitationFriendConfigBean {

        public int applyMicTime;
        public String applyMicTxt;
        public int followTime;
        public String followTxt;
        public int inviteMaxSize;
        public String welcomeTxt;
        public int welcomeTime;

    }

    public RedBagTimeInfoMapBean redBagTimeInfoMap;

    /**
     * Builds a new Gson on each call and parses chatRoomInvitationFriendConfig. Gson returns null
     * for a null or empty string. Malformed JSON throws, and nothing here catches it.
     */
    public ChatRoomInvitationFriendConfigBean getChatRoomInvitationFriendConfigBean() {
        Gson gson = new Gson();
        ChatRoomInvitationFriendConfigBean chatRoomInvitationFriendConfigBean = gson.fromJson(chatRoomInvitationFriendConfig, ChatRoomInvitationFriendConfigBean.class);

        return chatRoomInvitationFriendConfigBean;
    }

    /**
     * Follows the same pattern as the invitation getter, applied to chatRoomSendLotteryTicket, and
     * has the same null and exception behaviour.
     */
    public ChatRoomSendLotteryTicketBean getChatRoomSendLotteryTicketBean() {

        Gson gson = new Gson();
        ChatRoomSendLotteryTicketBean chatRoomSendLotteryTicketBean = gson.fromJson(chatRoomSendLotteryTicket, ChatRoomSendLotteryTicketBean.class);

        return chatRoomSendLotteryTicketBean;
    }

    public static class ChatRoomSendLotteryTicketBean {

        public String rewardTxt;
        public String rewardBtn;
        public String rewardType;
        public String welcomeTxt;
        public String lotteryUrl;
        public String propId;
        public int rewardTime;

    }

    /**
     * A null or empty config gives null without calling GsonUtil.
     */
    public RoomConfig getConfig() {
        return !TextUtils.isEmpty(config) ? GsonUtil.fromJson(config, RoomConfig.class) : null;
    }

    /**
     * Any exception while parsing is swallowed, so fromPageToggle keeps its earlier value.
     * Returning this lets the call be chained onto the newly built response.
     */
    public RespChatRoomInCome parseFromPage() {
        if (!TextUtils.isEmpty(inChatRoomMsg)) {
            try {
                Map<String, String> map = GsonUtil.fromJson(inChatRoomMsg, Map.class);
                fromPageToggle = map;
            } catch (Exception e) {
            }
        }

        return this;
    }


    public static class RedBagTimeInfoMapBean{

        public String stage;
        public String redBagTimeInfo;

        public static class RedBagTimeInfoBean{

            public String rewardTime;
            public String stage;
        }

        /**
         * Returns null when redBagTimeInfo is null. Otherwise it keeps each entry whose stage and
         * rewardTime are both non-empty in a stage-to-rewardTime map, and a later duplicate stage
         * overwrites an earlier one. A non-numeric rewardTime makes Integer.parseInt throw
         * NumberFormatException.
         */
        public int[] getTimeDate(){
            if(redBagTimeInfo == null) return null;
            Gson gson = new Gson();

            List<RedBagTimeInfoBean> redBagTimeInfoBeans = gson.fromJson(redBagTimeInfo,new TypeToken<List<RedBagTimeInfoBean>>(){}.getType());
            Map<String,String> map = new HashMap<>();

            for(int i =0;i<redBagTimeInfoBeans.size();i++){
                if(redBagTimeInfoBeans.get(i).stage != null && !TextUtils.isEmpty(redBagTimeInfoBeans.get(i).stage) && redBagTimeInfoBeans.get(i).rewardTime != null&&!TextUtils.isEmpty(redBagTimeInfoBeans.get(i).rewardTime)) {
                    map.put(redBagTimeInfoBeans.get(i).stage,redBagTimeInfoBeans.get(i).rewardTime);
                }
            }

            // stages are numbered from 1
            int[] timeDates = new int[map.size()];
            // The array length equals the number of distinct kept stages, and slot i reads stage
            // i+1. Example: stages "1"->"30" and "3"->"90" give a map of size 2 and the array [30,
            // 0], because stage 2 is absent and stage 3 falls past the end.
            for(int i = 0;i<map.size();i++){
                String rewardTime = map.get(String.valueOf(i+1));
                if (rewardTime != null) {
                    timeDates[i] = Integer.parseInt(rewardTime);
                }
            }
            return timeDates;
        }
    }


    /**
     * Serializable. Fields the source never sets keep the defaults given here, such as
     * rewardStatus "0", giftNum "0" and an empty giftName.
     */
    public static class CharRommTaskListBean implements Serializable{
        public boolean isNext;
        public String roomTaskId;

        public String giftType;

        public String giftIcon;
        public long timeLimit=0L;
        public String rewardStatus="0";
        public String giftName="";
        public String giftNum="0";
        public String ext = "";
    }

}
