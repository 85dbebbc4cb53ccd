/*
 * Holds the state returned on entering a music room: room and channel ids, the user's role, game
 * and invite data, and a private list of quick-reply templates. getQuicklyMsgs is the only member
 * here that reads those templates, and it flattens them to their text.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述：进入音乐房间
 */
public class RespEnterMusicRoom {

    private List<MsgBean> snatchQuickReplyList;
    public String channelId;
    public String inGame;
    public String inRoomMsg;
    public String lifeNum;
    public String resurrectionCardNum;
    /**
     * 角色  0：普通房主 1：普通受邀者 2：主持 3：嘉宾
     */
    public int role;

    public String roomId;
    /**
     * 0:没开播，1：开播
     */
    public String roomType;
    public String roomUserId;
    public String snatchInviteCode;
    public String snatchInviteSms;
    public String snatchInviteWxConfig;

    /**
     * Type一周开播次数
     */
    public String startTimes;

    //快捷回复的话术内容
    public List<String> getQuicklyMsgs() {
        // Builds a fresh list on each call, keeping template order. When CollectionUtils.isEmpty
        // reports no templates, it returns an empty list, never null. Null content values are
        // copied as they are.
        List<String> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(snatchQuickReplyList)) {
            for (int i = 0; i < snatchQuickReplyList.size(); i++) {
                list.add(snatchQuickReplyList.get(i).content);
            }
        }
        return list;
    }

    public static class ShareWxEntity {
        public String description;
        public String title;
        public String url;
        public String wechatIconUrl;
    }

    public static class SnatchQuickReplyListEntity {
        public String content;
        public int id;
        public int sortNum;
        public String type;
    }

    public static class MsgBean {

        /**
         * id:语音模板id,不能删除和增加
         * content:语音模板的话术内容，可以直接展示到你们oc的内容框
         * type:语音模板的类型-1:没有配置任何话术,1:开黑话术,2:送礼话术,3:撩妹话术,4:求宠幸话术
         */
        public int id;
        public String content;
        public int sortNum;
        public String type;
    }

}
