/*
 * Serializable message body for one lucky-gift send in a chat room: the gift, both sides'
 * anonymous identities, the coins spent, the diamonds received, the count, the display images and
 * the identity-badge fields.
 */
package com.elnedex.yuebaobao.model;

import java.io.Serializable;

/**
 * @Description: 幸运礼物消息体
 */
public class ChatRoomLuckyGiftBean implements Serializable {

    public String giftName;
    public String giftId;
    /**
     * 赠送方anonymousId、昵称、头像
     */
    public String fromAnonymousId;
    public String fromAnonymousNickName;
    public String fromAnonymousHeadImg;
    /**
     * 接受方anonymousId、昵称、头像
     */
    public String toAnonymousId;
    public String toAnonymousNickName;
    public String toAnonymousHeadImg;
    /**
     * 总赠送金币
     */
    public int sendMoney;
    /**
     * 转换为fa的钻石
     */
    public int receivedMoney;
    /**
     * 本次赠送的数量
     */
    public int count;
    /**
     * 礼物大图地址
     */
    public String giftImg;
    /**
     * 0为金币,1为钻石
     */
    public String isDiamond;

    /**
     * 礼物特效动图地址
     */
    public String giftAnim;
    /**
     * 分享图地址（目前只有幸运礼物）
     */
    public String screenshotIcon;
    /**
     * 身份牌相关
     */
    public String fromIdentityId;
    public String emblemId;
    public String emblemImageIcon;

    /**
     * The sender's real nickname and the receiver's real id and nickname, kept apart from the
     * anonymous fields above.
     */
    public String fromNickName;
    public String toUserId;
    public String toNickName;

}
