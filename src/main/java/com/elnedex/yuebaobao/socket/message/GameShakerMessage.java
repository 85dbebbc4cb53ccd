/*
 * Carries a game state: the user on the microphone, a randomly picked gift and its count, the
 * player list, the gift list and a list of probability entries. buildJson puts the model objects
 * and lists into the JSONObject as they are and leaves fastjson to serialize them. fromJson takes
 * each nested value back as a string and parses it into the model classes.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.model.GameShakerNumEntity;
import com.elnedex.yuebaobao.model.GameShakerUser;
import com.elnedex.yuebaobao.model.GiftEntity;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import java.util.List;

public class GameShakerMessage extends CustomAttachment {

    public GameShakerUser microphone;
    public GiftEntity giftRandList;
    public Integer giftRandNum;
    public List<GameShakerUser> userList;
    public List<GiftEntity> gifts;
    public List<GameShakerNumEntity> probabilityList;

    public GameShakerMessage() {
        super(42);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("microphone", microphone);
        data.put("giftRandList", giftRandList);
        data.put("giftRandNum", giftRandNum);
        data.put("userList", userList);
        data.put("gifts", gifts);
        data.put("probabilityList", probabilityList);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        // Each nested value is read as a JSON string and re-parsed with JSON.parseObject or
        // parseArray into the named model class; a missing key gives a null string and so a null
        // field.
        microphone = JSON.parseObject(data.getString("microphone"), GameShakerUser.class);
        giftRandList = JSON.parseObject(data.getString("giftRandList"), GiftEntity.class);
        // getInteger keeps giftRandNum boxed, so it is null when the key is absent.
        giftRandNum = data.getInteger("giftRandNum");
        userList = JSON.parseArray(data.getString("userList"), GameShakerUser.class);
        gifts = JSON.parseArray(data.getString("gifts"), GiftEntity.class);
        probabilityList = JSON.parseArray(data.getString("probabilityList"), GameShakerNumEntity.class);
        data.getString("fromUserId");
    }
}
