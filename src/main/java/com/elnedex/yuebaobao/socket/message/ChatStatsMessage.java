/*
 * Attachment of type 15 that carries three statistics as strings, each copied between its private
 * field and the JSON key of the same name. The fields have no accessors, so within this class they
 * are set only by fromJson and read only by buildJson.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import java.io.Serializable;

/**
 * * chatJoinPeopleCount:我的聊天时段参与人数；chatRedEnvelopeCount:我的聊天红包个数；chatDuration:我的聊天时长
 */
public class ChatStatsMessage extends CustomAttachment implements Serializable {

    /**
     * Held as strings, so counts and durations pass through unparsed, and a missing key leaves the
     * field null.
     */
    private String chatJoinPeopleCount, chatRedEnvelopeCount, chatDuration;

    public ChatStatsMessage() {
        super(15);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("chatJoinPeopleCount", chatJoinPeopleCount);
        data.put("chatRedEnvelopeCount", chatRedEnvelopeCount);
        data.put("chatDuration", chatDuration);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        chatJoinPeopleCount = data.getString("chatJoinPeopleCount");
        chatRedEnvelopeCount = data.getString("chatRedEnvelopeCount");
        chatDuration = data.getString("chatDuration");
    }
}
