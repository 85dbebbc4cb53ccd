/*
 * Data holder with private fields behind plain getters and setters, plus a nested record holding a
 * head image and user id. No accessor validates or copies anything.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespTraceWithoutMember {

    /**
     * hasTrial : 1=>有试听,0=>没有试听
     */
    private int totalCount;
    private int serviceTotalCount;
    private List<SeeMyFootPrintListBean> seeMyFootPrintList;
    /**
     * A String, so checks against 1 or 0 must compare text, not numbers.
     */
    private String hasTrial;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getServiceTotalCount() {
        return serviceTotalCount;
    }

    public void setServiceTotalCount(int serviceTotalCount) {
        this.serviceTotalCount = serviceTotalCount;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up here; null until set.
     */
    public List<SeeMyFootPrintListBean> getSeeMyFootPrintList() {
        return seeMyFootPrintList;
    }

    public void setSeeMyFootPrintList(List<SeeMyFootPrintListBean> seeMyFootPrintList) {
        this.seeMyFootPrintList = seeMyFootPrintList;
    }

    public String getHasTrial() {
        return hasTrial;
    }

    public void setHasTrial(String hasTrial) {
        this.hasTrial = hasTrial;
    }

    /**
     * Holds only a head image and a user id per entry.
     */
    public static class SeeMyFootPrintListBean {
        private String headImg;
        private String userId;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
