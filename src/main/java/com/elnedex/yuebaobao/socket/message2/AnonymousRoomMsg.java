/*
 * Carries an anonymous-room event between a JSON object and fields: buildJson writes each field
 * under a fixed "KEY_" key, and fromJson reads the same keys back. The type code comes from each
 * subclass through the constructor, as AnonymousRoomJoinMsg and AnonymousRoomLeaveMsg do.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONObject;

public class AnonymousRoomMsg extends CustomAttachment {



    public String anonymousHead;
    public String anonymousId;
    public String anonymousName;
    public String anonymousHeadImg;

    private String target;

    private String nick;

    private String roomId;

    /**
     * Takes the type code from the caller and hands it to CustomAttachment unchanged.
     */
    public AnonymousRoomMsg(int type) {
        super(type);
    }



    @Override
    protected JSONObject buildJson() {
        JSONObject obj = new JSONObject();

        obj.put("KEY_NICK", nick);
        obj.put("KEY_TARGET", target);
        obj.put("KEY_ROOM_ID", roomId);
        obj.put("KEY_ANONYMOUS_ID", anonymousId);
        obj.put("KEY_ANONYMOUS_NAME", anonymousName);
        // both head fields are written under the same key; the later one wins
        obj.put("KEY_ANONYMOUS_HEAD", anonymousHeadImg);
        obj.put("KEY_ANONYMOUS_HEAD", anonymousHead);
        return obj;
    }

    @Override
    protected void fromJson(JSONObject data) {
        target = data.getString("KEY_TARGET");
        nick = data.getString("KEY_NICK");
        roomId = data.getString("KEY_ROOM_ID");
        anonymousId = data.getString("KEY_ANONYMOUS_ID");
        anonymousName = data.getString("KEY_ANONYMOUS_NAME");
        // Both head fields read the one key, so after parsing they hold the same value, for
        // example "h.png" in both.
        anonymousHeadImg = data.getString("KEY_ANONYMOUS_HEAD");
        anonymousHead = data.getString("KEY_ANONYMOUS_HEAD");
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }
}
