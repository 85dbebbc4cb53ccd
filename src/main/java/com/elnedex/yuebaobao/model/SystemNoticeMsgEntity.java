/*
 * Flat model of a notice message whose fields cover many subjects: orders and dispatch, gifts and
 * red packets, rooms, anonymous chat, membership ranks, profile edits and invitation rewards. Most
 * values are strings; counts and money amounts are ints, and msgTimeStamp is a long. Three nested
 * collections hold backpack items, reply strings and service tags. The class has no methods, so
 * which fields matter for a given notice is decided by the code that reads it.
 */
package com.elnedex.yuebaobao.model;

import com.elnedex.yuebaobao.net.bean.resp.RespBackpack;

import java.util.List;

public class SystemNoticeMsgEntity {

    /**
     * msgType and type are separate strings; this class reads neither, so what each one selects is
     * up to the consuming code.
     */
    public String msgType;
    public String type;
    public String modifyHeadImg;
    public String content;
    public String orderState;
    public String oldState;
    public String modifyDescr;
    public String oldDescr;
    public String newState;
    public int totalDiamond;
    public int totalPrice;
    public int giftMoney;
    public String modifyNickName;
    public String serviceUnit;
    public int orderNum;
    public int recharge;
    public String fromNickName;
    public String songMsgType;
    public String modifyNickNameStatus;
    public int userGetMoney;
    public String fromUserId;
    public String status;
    public String modifyDescrStatus;
    public int anchorLevel;
    public String roomName;
    public String roomType;
    public String poolId;
    /**
     * price15, price30 and price60 pair with servicePriceId15, servicePriceId30 and
     * servicePriceId60 by their numeric suffix, and all six are strings.
     */
    public String price15;
    public String servicePriceId60;
    public String grade;
    public String times;
    public String oldNickName;
    public String giftType;
    public String giftAnimName;
    public String servicePriceId30;
    public int diamond;
    public String heartCount;
    public String redPackageId;
    public String payStatus;
    public String isUserMember;
    public String giftImage;
    public String toNickName;
    public String nickName;
    public int msgQOrder;
    public String imgId;
    public String roomId;
    public String roomExt;
    public int orderPrice;
    public String buyTime;
    public String roomState;
    public String sendGiftHeadImg;
    public int sendMemberNum;
    public int msgNum;
    public int msgVideo;
    public String orderId;
    /**
     * This is the only long field; the other counts and amounts are int, so values above
     * 2147483647 do not fit them.
     */
    public long msgTimeStamp;
    public String headImg;
    public String description;
    public String oldHeadImg;
    public String giftName;
    public String dispatchStatus;
    public String price30;
    public String anonymousId;
    public String anonymousContent;
    public String serviceName;
    public String fromRoleName;
    public String giftTalkImg;
    public int totalRecharge;
    public String curCostLevel;
    public String fromSex;
    public String roomAnnouncement;
    public String price60;
    public int msgOrder;
    public String userId;
    public String fromHeadImg;
    public String id;
    public String identityId;
    public String taskId;
    public String servicePriceId15;
    public String fromUser;
    public String toUserId;
    public String productId;
    /**
     * The anonymous names and ids come in from and to pairs, alongside the unpaired anonymousId,
     * anonymousContent, anonymousHeadImg and anonymousNickName.
     */
    public String fromAnonymousNickName;
    public String toAnonymousNickName;
    public String fromAge;
    public String toUser;
    public String fromAnonymousId;
    public String toAnonymousId;
    public String toRoleName;
    public String toUserPollen;

    public String toHeadImg;
    public String expire;
    public String toAge;
    public String toSex;
    public String costList;
    public String isExpire;

    public String dispatchId;

    public String anonymousHeadImg;
    public String anonymousNickName;

    public int supplementTime;//补充时间（分钟）

    public String ext;//声音/礼物  服务时间(12)
    public String serviceId;
    /**
     * propList, replyList and serviceTagInfo are the only list fields, and they stay null unless
     * assigned.
     */
    public List<RespBackpack.propInfo> propList;
    public String modifyHeadImgStatus;
    public String otoOrderId;
    public int otoRedPackagenum;
    public String subTaskId;

    public String replayContent;
    public List<String> replyList;
    public int voucherShow;

    public String idNoLevel;
    public String jueweiIsExpire;
    public int jueweiId;

    //服务计费相关
    public int invitationRechage;//首次充值邀请金额
    public int invitationSuccess;//成功邀请金额
    public List<ServiceTagInfoBean> serviceTagInfo;//服务标签

    /**
     * One service tag: an id and its display text, both strings.
     */
    public static class ServiceTagInfoBean {
        /**
         * tagId : 111
         * tagContent : 测试数据标签
         */

        public String tagId;
        public String tagContent;
    }
}
