/*
 * Attachment of type 33 that carries a list of ChatRoomHeartResult entries under the key
 * friend_chatroom_choice_result. Only a getter is exposed, so the list is set through fromJson.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.model.ChatRoomHeartResult;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import java.io.Serializable;
import java.util.List;

public class ChatRoomChoiceMessage extends CustomAttachment implements Serializable {


    public ChatRoomChoiceMessage() {
        super(33);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("friend_chatroom_choice_result", choiceResults);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        // The array is read back as a string and then parsed into typed entries. Until fromJson
        // runs, choiceResults is null.
        choiceResults = JSON.parseArray(data.getString("friend_chatroom_choice_result"), ChatRoomHeartResult.class);
    }

    private List<ChatRoomHeartResult> choiceResults;

    public List<ChatRoomHeartResult> getChoiceResults() {
        return choiceResults;
    }

}
