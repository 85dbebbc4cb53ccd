/*
 * Carries a theme choice: the user id and nickname plus the theme id and name, all strings,
 * written and read under keys named like the fields.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

/**
 * 主题
 * */

public class ThemeMessage extends CustomAttachment {
    public String userId;
    public String userNick;
    public String themeId;
    public String themeName;

    public ThemeMessage() {
        // Passes type code 36 to the superclass.
        super(36);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("themeId",themeId);
        data.put("userNick", userNick);
        data.put("userId", userId);
        data.put("themeName", themeName);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        userId = data.getString("userId");
        userNick = data.getString("userNick");
        themeId = data.getString("themeId");
        themeName = data.getString("themeName");

    }
}
