/*
 * Custom message of type 32 for one room's details or a room list. buildJson writes this object's
 * single-room fields under the names held in the Key fields. fromJson fills only the three
 * statistics strings and builds chatRoomList, mapping each array entry onto a
 * RespChatRoomList.ChatRoomListEntity with the same key names. The two directions are not
 * symmetric: a parsed instance leaves the single-room fields at their defaults, and a built one
 * writes no statistics or list.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室信息及聊天室列表消息
 * </p>
 */
public class ChatRoomAttachment extends CustomAttachment {

    public String channelId;//	string	房间ID
    public String roomAnnouncement;//	房间公告
    public String roomId;//	string	房间号
    public String managerUserId;//string	房主ID
    public String managerNickName;//	房主昵称
    public String managerHeadImg;//	房主头像
    public String roomRtmpPullUrl;//	房间RTMP拉流地址
    public String roomHttpPullUrl;//	房间HTTP拉流标识
    public String roomExt;//	房间备注
    /**
     * costList, roomType and the type fields are sent and read as plain strings; their contents
     * are not parsed here.
     */
    public String costList;
    public String roomType;
    public String typeColor;
    public String typeName;
    public String typeImage;
    /**
     * chatDuration, chatRedEnvelopeCount and chatJoinPeopleCount are set only by fromJson and are
     * never written by buildJson.
     */
    public String chatDuration;//	房间在线时长
    public String chatRedEnvelopeCount;// 红包数

    public String chatJoinPeopleCount;// 累计进房人数

    public String roomHlsPullUrl;

    public String streamType;

    // hls拉流地址
    public String roomHlsPullUrlKey = "roomHlsPullUrl";
    // 在线人数
    public int onLineUser;
    public String onLineUserKey = "onLineUser";
    // 房间名称
    public String roomName;
    public String roomNameKey = "roomName";
    // 频道id
    public String channelIdKey = "channelId";

    public String roomAnnouncementKey = "roomAnnouncement";
    public String roomIdKey = "roomId";

    public String managerUserIdKey = "managerUserId";
    public String managerNickNameKey = "managerNickName";
    // 房主头像
    public String managerHeadImgKey = "managerHeadImg";

    public String roomRtmpPullUrlKey = "roomRtmpPullUrl";
    public String roomHttpPullUrlKey = "roomHttpPullUrl";


    public String roomExtKey = "roomExt";

    public String costListKey = "costList";
    public String roomTypeKey = "roomType";
    public String typeColorKey = "typeColor";
    public String typeNameKey = "typeName";
    public String typeImageKey = "typeImage";


    /**
     * identityIdKey is read only in fromJson, into each list entry; this object has no identity
     * field to send.
     */
    public String identityIdKey = "identityId";
    public String streamTypeKey = "streamType";



    /**
     * These are written under literal keys in buildJson, while fromJson reads the same keys into
     * each entry's managerAnonymous fields.
     */
    public String anonymousId;
    public String anonymousNickName;
    public String anonymousHeadImg;



    public ChatRoomAttachment() {
        // Uses the same number as the case in CustomAttachmentParser.parse that builds this class,
        // so its JSON parses back to ChatRoomAttachment.
        super(32);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put(roomHlsPullUrlKey, roomHlsPullUrl);
        data.put(onLineUserKey, onLineUser);
        data.put(roomNameKey, roomName);
        data.put(channelIdKey, channelId);
        data.put(roomAnnouncementKey, roomAnnouncement);
        data.put(roomIdKey, roomId);
        data.put(managerUserIdKey, managerUserId);
        data.put(managerNickNameKey, managerNickName);
        data.put(managerHeadImgKey, managerHeadImg);
        data.put(roomRtmpPullUrlKey, roomRtmpPullUrl);
        data.put(roomHttpPullUrlKey, roomHttpPullUrl);
        data.put(roomExtKey, roomExt);
        data.put(costListKey, costList);
        data.put(roomTypeKey, roomType);
        data.put(typeColorKey, typeColor);
        data.put(typeNameKey, typeName);
        data.put(typeImageKey, typeImage);
        data.put(streamTypeKey, streamType);
        data.put("anonymousId", anonymousId);
        data.put("anonymousNickName", anonymousNickName);
        data.put("anonymousHeadImg", anonymousHeadImg);
        return data;
    }


    /**
     * Null until fromJson runs; the getter returns this list itself.
     */
    private List<RespChatRoomList.ChatRoomListEntity> chatRoomList;
    public List<RespChatRoomList.ChatRoomListEntity> getChatRoomList() {
    	return chatRoomList;
    }

    @Override
    protected void fromJson(JSONObject data) {
        chatDuration = data.getString("chatDuration");
        chatRedEnvelopeCount = data.getString("chatRedEnvelopeCount");
        chatJoinPeopleCount = data.getString("chatJoinPeopleCount");
        // A new list is made on each call, so loading twice replaces the entries instead of
        // appending to them.
        chatRoomList = new ArrayList<>();
        // If chatRoomList is absent, getJSONArray returns null and tmp.size() throws
        // NullPointerException, which CustomAttachmentParser.parse catches.
        JSONArray tmp = data.getJSONArray("chatRoomList");
        for (int i = 0; i < tmp.size(); ++i) {
            RespChatRoomList.ChatRoomListEntity item = new RespChatRoomList.ChatRoomListEntity();
            JSONObject json = tmp.getJSONObject(i);
            item.roomType = json.getString(roomTypeKey);
            item.roomHlsPullUrl = json.getString(roomHlsPullUrlKey);
            item.onLineUser = json.getInteger(onLineUserKey);
            item.roomName = json.getString(roomNameKey);
            item.channelId = json.getString(channelIdKey);
            item.roomAnnouncement = json.getString(roomAnnouncementKey);
            item.roomId = json.getString(roomIdKey);
            item.managerUserId = json.getString(managerUserIdKey);
            item.managerNickName = json.getString(managerNickNameKey);
            item.managerHeadImg = json.getString(managerHeadImgKey);
            item.roomRtmpPullUrl = json.getString(roomRtmpPullUrlKey);
            item.roomHttpPullUrl = json.getString(roomHttpPullUrlKey);
            item.roomExt = json.getString(roomExtKey);
            item.costList = json.getString(costListKey);
            item.roomType = json.getString(roomTypeKey);
            item.typeColor = json.getString(typeColorKey);
            item.typeName = json.getString(typeNameKey);
            item.typeImage = json.getString(typeImageKey);
            item.identityId = json.getString(identityIdKey);
            item.streamType = json.getString(streamTypeKey);
            // Literal keys matching those written at the end of buildJson.
            item.managerAnonymousId = json.getString("anonymousId");
            item.managerAnonymousNickName = json.getString("anonymousNickName");
            item.managerAnonymousHeadImg = json.getString("anonymousHeadImg");
            chatRoomList.add(item);
        }
    }

}
