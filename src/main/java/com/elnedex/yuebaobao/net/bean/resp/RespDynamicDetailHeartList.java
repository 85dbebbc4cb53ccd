/*
 * Holds the like list for a post together with a separate member list, both private behind getters
 * and setters. Each HeartListBean holds one liker's profile fields and a nested RespMember. It has
 * the same fields as FlowerListBean in the sibling class, so code that reads one shape can read
 * the other the same way.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * @类描述：Type：3：鲜花列表  4：点赞列表
 */

public class RespDynamicDetailHeartList {


    /**
     * memberList : []
     */

    private List<HeartListBean> heartList;
    /**
     * memberList is independent of the member field inside each heart entry; no index or id ties
     * the two lists together here.
     */
    private List<RespMember> memberList;

    /**
     * Hands back the stored list reference, not a copy, so changes through it are visible here. It
     * is null until a value is set.
     */
    public List<HeartListBean> getHeartList() {
        return heartList;
    }

    public void setHeartList(List<HeartListBean> heartList) {
        this.heartList = heartList;
    }

    public List<RespMember> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<RespMember> memberList) {
        this.memberList = memberList;
    }

    public static class HeartListBean {

        /**
         * age : 24
         * costLevel : 110
         * descr : 全部服务都做了几遍了,听声音，真的和人有点喜欢
         * insdt : 1526958312000
         * isVeritified : 1
         * member : {"discountRate":1,"memberId":0,"memberType":0}
         * roomId : 4328
         * sex : 2
         */

        private int age;
        /**
         * costLevel and age are primitives, so an omitted value reads as 0, indistinguishable from
         * a real level or age of 0.
         */
        private int costLevel;
        private String descr;
        private String headImg;
        /**
         * insdt must stay a long: the sample value above is larger than the int range, so
         * narrowing it would overflow.
         */
        private long insdt;
        /**
         * A String flag whose sample is "1"; compare it with equals rather than ==.
         */
        private String isVeritified;
        private RespMember member;
        private String nickName;
        private String roomId;
        private String sex;
        private String userId;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getCostLevel() {
            return costLevel;
        }

        public void setCostLevel(int costLevel) {
            this.costLevel = costLevel;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public long getInsdt() {
            return insdt;
        }

        public void setInsdt(long insdt) {
            this.insdt = insdt;
        }

        public String getIsVeritified() {
            return isVeritified;
        }

        public void setIsVeritified(String isVeritified) {
            this.isVeritified = isVeritified;
        }

        public RespMember getMember() {
            return member;
        }

        public void setMember(RespMember member) {
            this.member = member;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
