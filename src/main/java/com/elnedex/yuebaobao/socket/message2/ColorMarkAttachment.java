/*
 * Custom message of type 115 carrying red and blue mark values with a user's nickname and avatar,
 * written and read under the same four keys.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONObject;

/**
 * 颜色标识
 * </p>
 */
public class ColorMarkAttachment extends CustomAttachment {

    public int redMark;//	int	红色标识
    public int blueMark;//	int	蓝色标识
    public String nickName;//	string	用户昵称
    public String headImg;//		string	用户头像

    public ColorMarkAttachment() {
        super(115);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("redMark", redMark);
        data.put("blueMark", blueMark);
        data.put("nickName", nickName);
        data.put("headImg", headImg);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        // A missing redMark or blueMark makes getInteger return null, and unboxing into the int
        // field throws NullPointerException.
        this.redMark = data.getInteger("redMark");
        this.blueMark = data.getInteger("blueMark");
        this.nickName = data.getString("nickName");
        this.headImg = data.getString("headImg");
    }
}
