/*
 * Maps the inner result object of a live room lookup. The block comment shows that object wrapped
 * in a "result" key beside a timestamp. The class holds the room's identity, state, type, rank,
 * text fields and several flags. Every field is a private String, including numeric-looking ones
 * such as roomState and roomType. Getters and setters read and write the fields with no checks or
 * conversion.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/*
{"result":{"roomId":"000001","roomName":"bb","roomState":"1","roomType":"3","roomRank":"5","roomAnnouncement":"","roomDress":"1","beautyConfig":"0","isSendMsg":"0","isIntroduce":"0","roomExt":"","roomIntroduce":"","oneLiveStatus":"0","manyLiveStatus":"0","costList":"","chatRoomMax":"","roomIdentityId":"000001","streamType":"111111111111111111111111111101111"},
"timestamp":1553776675000}

 */

public class RespLiveRoomInfo {

    /**
     * Values stay as the strings sent, for example roomState "1" and roomType "3" in the sample.
     * Anything that needs numbers has to parse them.
     */
    private String roomId;
    private String roomName;
    private String roomState;
    private String roomType;
    private String roomRank;
    /**
     * The sample sends empty strings for roomAnnouncement, roomExt, roomIntroduce, costList and
     * chatRoomMax, so these may hold "" rather than null.
     */
    private String roomAnnouncement;
    private String roomDress;
    private String beautyConfig;
    private String isSendMsg;
    private String isIntroduce;
    private String roomExt;
    private String roomIntroduce;
    private String oneLiveStatus;
    private String manyLiveStatus;
    private String costList;
    private String chatRoomMax;
    private String roomIdentityId;
    /**
     * The sample value is a long run of digits kept as a string, which preserves its length and
     * any leading characters.
     */
    private String streamType;

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public Object getBeautyConfig() {
        return beautyConfig;
    }

    public String getChatRoomMax() {
        return chatRoomMax;
    }

    public String getCostList() {
        return costList;
    }

    public String getIsIntroduce() {
        return isIntroduce;
    }

    public String getIsSendMsg() {
        return isSendMsg;
    }

    public String getManyLiveStatus() {
        return manyLiveStatus;
    }

    public String getOneLiveStatus() {
        return oneLiveStatus;
    }

    public String getRoomAnnouncement() {
        return roomAnnouncement;
    }

    public String getRoomDress() {
        return roomDress;
    }

    public String getRoomExt() {
        return roomExt;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomIdentityId() {
        return roomIdentityId;
    }

    public String getRoomIntroduce() {
        return roomIntroduce;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomRank() {
        return roomRank;
    }

    public String getRoomState() {
        return roomState;
    }

    public String getRoomType() {
        return roomType;
    }

    /**
     * Each setter stores its argument unchanged: null and empty strings are accepted, and nothing
     * is trimmed or validated.
     */
    public void setBeautyConfig(String beautyConfig) {
        this.beautyConfig = beautyConfig;
    }

    public void setChatRoomMax(String chatRoomMax) {
        this.chatRoomMax = chatRoomMax;
    }

    public void setCostList(String costList) {
        this.costList = costList;
    }

    public void setIsIntroduce(String isIntroduce) {
        this.isIntroduce = isIntroduce;
    }

    public void setIsSendMsg(String isSendMsg) {
        this.isSendMsg = isSendMsg;
    }

    public void setManyLiveStatus(String manyLiveStatus) {
        this.manyLiveStatus = manyLiveStatus;
    }

    public void setOneLiveStatus(String oneLiveStatus) {
        this.oneLiveStatus = oneLiveStatus;
    }

    public void setRoomAnnouncement(String roomAnnouncement) {
        this.roomAnnouncement = roomAnnouncement;
    }

    public void setRoomDress(String roomDress) {
        this.roomDress = roomDress;
    }

    public void setRoomExt(String roomExt) {
        this.roomExt = roomExt;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomIdentityId(String roomIdentityId) {
        this.roomIdentityId = roomIdentityId;
    }

    public void setRoomIntroduce(String roomIntroduce) {
        this.roomIntroduce = roomIntroduce;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomRank(String roomRank) {
        this.roomRank = roomRank;
    }

    public void setRoomState(String roomState) {
        this.roomState = roomState;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }
}
