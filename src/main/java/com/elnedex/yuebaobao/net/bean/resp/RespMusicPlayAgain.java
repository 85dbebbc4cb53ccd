/*
 * Holds the result of a play-again check: code 0 means the user can go straight to the game and 1
 * means they cannot. It also carries invite settings, the user's room and role, remaining lives
 * and revival cards, and a list of quick replies.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespMusicPlayAgain {
    /**
     * code : 0 //有效，可以直接去游戏 1 //无效，不能再玩了
     * snatchInviteWxConfig : 1,2,3,4,5,6,
     * snatchInviteSms : 1,2,3,
     * snatchInviteCode : txtSnatchInvite
     * msg : 有效期内游戏可以玩
     */

    public String code;
    /**
     * Both invite lists are comma-separated strings, and the sample ends with a comma;
     * String.split with a comma drops that trailing empty part.
     */
    public String snatchInviteWxConfig;
    public String snatchInviteSms;
    public String snatchInviteCode;
    public String msg;
    /**
     * 角色
     * 0.平民 1.警察 2.恐龙 3.里边person
     */
    public int role;
    public String roomId;
    public String channelId;
    public String inGame;
    /**
     * 用户id
     */
    public String roomUserId;

    public String roomType;

    public String isManager;

    public String startTimes;

    /**
     * 声浪抢单口令快捷回复列表
     */
    public List<SnatchQuickReplyListEntity> snatchQuickReplyList;
    /**剩余复活次数*/

    public int lifeNum;

    /**
     * An int here, whereas RespMusicExchangeTicket carries the same name as a String.
     */
    public int resurrectionCardNum; //复活卡数量

    /**
     * One quick reply: id and sortNum are ints, and content and type are text.
     */
    public static class SnatchQuickReplyListEntity {
        public String content;
        public String type;
        public int id;
        public int sortNum;
    }
}
