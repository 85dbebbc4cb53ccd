/*
 * Quick-reply list for a chat room, with private fields behind getters and setters. It holds the
 * server time, a show flag, a new flag and the list of entries, each with a description, a numeric
 * id and a type string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespChatRoomFastList {

    private long adminServerNowTime;

    private String chatRoomFastContentIsShow;

    private String isNew;

    private List<FastListBean> fastList;

    /**
     * Accessors read and write fields directly with no checks, and setFastList stores the given
     * list reference without copying it.
     */
    public long getAdminServerNowTime() {
        return adminServerNowTime;
    }

    public void setAdminServerNowTime(long adminServerNowTime) {
        this.adminServerNowTime = adminServerNowTime;
    }

    public String getChatRoomFastContentIsShow() {
        return chatRoomFastContentIsShow;
    }

    public void setChatRoomFastContentIsShow(String chatRoomFastContentIsShow) {
        this.chatRoomFastContentIsShow = chatRoomFastContentIsShow;
    }

    public List<FastListBean> getFastList() {
        return fastList;
    }

    public void setFastList(List<FastListBean> fastList) {
        this.fastList = fastList;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    /**
     * Entry type: id is a primitive int, so a missing id reads as 0, while description and type
     * stay null.
     */
    public static class FastListBean {
        private String description;
        private int id;
        //event: 互动； query : 最快响应；
        private String type;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
