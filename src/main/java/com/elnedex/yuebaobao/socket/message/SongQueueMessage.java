/*
 * Carries a song-queue entry: the requesting user's id, avatar and name, the song name, a number,
 * a song type, and three texts for an action, a song action and a warning, all strings. buildJson
 * and fromJson use the field names as keys, except songWarn, which maps to "song_warn". Getters
 * expose the name, number, song name, type and avatar.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

/**
 * 点歌队列
 */
public class SongQueueMessage extends CustomAttachment {
    private String userId;
    private String headImg;
    private String nickName;
    private String songName;
    private String num;
    private String songType;

    private String actionSongText;
    private String songWarn;
    private String actionText;

    public SongQueueMessage() {
        super(51);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("headImg", headImg);
        data.put("nickName", nickName);
        data.put("num", num);
        data.put("songName", songName);
        data.put("userId", userId);
        data.put("songType", songType);

        // songWarn is the one field stored under a snake_case key, and fromJson reads it back from
        // that same key.
        data.put("song_warn", songWarn);
        data.put("actionSongText", actionSongText);
        data.put("actionText", actionText);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        // num is kept as a string, not parsed into a number.
        num = data.getString("num");
        userId = data.getString("userId");
        headImg = data.getString("headImg");
        nickName = data.getString("nickName");

        songName = data.getString("songName");
        songType = data.getString("songType");

        actionSongText = data.getString("actionSongText");
        songWarn = data.getString("song_warn");
        actionText = data.getString("actionText");
    }

    public String getNickName() {
        return nickName;
    }

    public String getNum() {
        return num;
    }

    public String getSongName() {
        return songName;
    }

    public String getSongType() {
        return songType;
    }

    public String getHeadImg() {
        return headImg;
    }
}
