/*
 * Describes one step of an in-room game action (step, action type, seat, name and content) and
 * maps it to and from JSON, with every value kept as a string.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

/**
 * 游戏动作
 */
public class GameActionMessage extends CustomAttachment {

    public String step; // 动作步骤
    public String actionType; // 表情类型
    public String seat; // 麦位
    public String name;
    public String content;

    public GameActionMessage() {
        super(43);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("name", name);
        data.put("step", step);
        data.put("seat", seat);
        // actionType travels under the key "type" rather than its own name, and fromJson reads
        // that same key, so both sides must change together.
        data.put("type", actionType);
        data.put("content", content);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        name = data.getString("name");
        step = data.getString("step");
        seat = data.getString("seat");
        actionType = data.getString("type");
        content = data.getString("content");
    }
}
