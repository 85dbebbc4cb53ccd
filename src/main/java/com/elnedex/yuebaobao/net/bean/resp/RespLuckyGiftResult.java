/*
 * Carries a lucky-gift message with sender ids, grade and member flags, plus a JSON msgContent
 * that parse() turns into a LuckyGiftResultList.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elnedex.yuebaobao.chatroom.event.GiftTypeResolver;
import com.elnedex.yuebaobao.model.LuckyGiftResultList;

public class RespLuckyGiftResult {
    
    /**
     * 不是我们各家的vip，该字段为空
     */
    public String isExpire;
    /**
     * fromUserId,观众Id
     */
    public String fromUserId;
    /**
     * fromUserId编号,观众编号
     */
    public String fromIdentityId;
    /**
     * 身份
     */
    public String grade;
    public String isUserMember;
    /**
     * 消息id
     */
    public String msgId;
    /**
     * 消息内容
     */
    public String msgContent;
    
    public transient LuckyGiftResultList resultList;
    
    /**
     * Call after msgContent is set; if it is null or empty, resultList keeps its previous value,
     * otherwise fastjson builds it and giftType is resolved from its present field through
     * GiftTypeResolver.
     */
    public void parse() {
        if (!TextUtils.isEmpty(msgContent)) {
            resultList = JSON.parseObject(msgContent, LuckyGiftResultList.class);
            resultList.giftType = GiftTypeResolver.fromValue(resultList.present);
        }
    }
}
