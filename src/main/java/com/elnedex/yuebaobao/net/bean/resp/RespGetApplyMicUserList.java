/*
 * Serializable response holder for mic-application users: a list of user entries plus separate
 * nobility and member lists, each private behind a getter and setter. ListEntity keeps per-user
 * profile fields, a parallel set of anonymous name, head image and id, and public slots for one
 * RespNobility and one RespMember. The getters return the held list references themselves, so a
 * caller that edits a returned list edits the list this object holds.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;

public class RespGetApplyMicUserList implements Serializable {

    /**
     * Stays null until set or deserialized; getList returns it as-is with no empty-list fallback.
     */
    private List<ListEntity> list;
    private List<RespNobility> jueweiList;
    private List<RespMember> memberList;


    public List<RespNobility> getJueweiList() {
        return jueweiList;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public List<RespMember> getMemberList() {
        return memberList;
    }

    public void setJueweiList(List<RespNobility> jueweiList) {
        this.jueweiList = jueweiList;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setMemberList(List<RespMember> memberList) {
        this.memberList = memberList;
    }

    /**
     * Serializable like the outer class, so serializing an entry fails unless RespNobility and
     * RespMember are serializable as well, since Java serialization walks every non-transient
     * field.
     */
    public static class ListEntity implements Serializable {

        /**
         * Public and without setters, unlike the private fields below, so code reads and assigns
         * them directly.
         */
        public RespNobility respNobility;
        public RespMember respMember;
        private String userId;
        private String nickName;
        private String headImg;
        private int age;
        /**
         * Sex is an int here, while the guard and heart responses in this package carry it as a
         * String.
         */
        private int sex;
        private int anchorLevel;
        private int costLevel;
        /**
         * These anonymous fields sit beside the real name, head image and user id; nothing in this
         * class chooses which set is shown.
         */
        private String anonymousNickName;
        private String anonymousHeadImg;
        private String anonymousId;

        public int getAge() {
            return age;
        }

        public int getAnchorLevel() {
            return anchorLevel;
        }

        public String getAnonymousHeadImg() {
            return anonymousHeadImg;
        }

        public String getAnonymousId() {
            return anonymousId;
        }

        public String getAnonymousNickName() {
            return anonymousNickName;
        }

        public int getCostLevel() {
            return costLevel;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public String getUserId() {
            return userId;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAnchorLevel(int anchorLevel) {
            this.anchorLevel = anchorLevel;
        }

        public void setAnonymousHeadImg(String anonymousHeadImg) {
            this.anonymousHeadImg = anonymousHeadImg;
        }

        public void setAnonymousId(String anonymousId) {
            this.anonymousId = anonymousId;
        }

        public void setAnonymousNickName(String anonymousNickName) {
            this.anonymousNickName = anonymousNickName;
        }

        public void setCostLevel(int costLevel) {
            this.costLevel = costLevel;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
