/*
 * Holds a user's emblem list and a server time value, both private and reached only through getter
 * and setter pairs. Each EmblemListBean keeps its strings as public fields and also wraps them in
 * accessor pairs, so either route reads the same storage.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespUserEmblem extends BaseResponseEntity {

    private List<EmblemListBean> emblemList;
    private long adminServerNowTime;

    public long getAdminServerNowTime() {
        return adminServerNowTime;
    }

    public void setAdminServerNowTime(long adminServerNowTime) {
        this.adminServerNowTime = adminServerNowTime;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through the returned list
     * change this object too.
     */
    public List<EmblemListBean> getEmblemList() {
        return emblemList;
    }

    public void setEmblemList(List<EmblemListBean> emblemList) {
        this.emblemList = emblemList;
    }

    /**
     * Unrelated to RespUserDetail.EmblemListBean despite the shared simple name. This one adds
     * imageIcon and imageTypeIcon, and a list of one type cannot hold the other.
     */
    public static class EmblemListBean{

        /**
         * id : 1
         * emblemStatus : 0 0：未拥有 1：已拥有
         * image : 已获得大图
         * imageIcon : 没获得大图
         * imageTypeIcon : 佩戴小图标
         * name : 徽章名
         */

        public String id;
        public String emblemStatus;
        public String image;
        public String imageIcon;
        public String imageTypeIcon;
        public String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmblemStatus() {
            return emblemStatus;
        }

        public void setEmblemStatus(String emblemStatus) {
            this.emblemStatus = emblemStatus;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImageIcon() {
            return imageIcon;
        }

        public void setImageIcon(String imageIcon) {
            this.imageIcon = imageIcon;
        }

        public String getImageTypeIcon() {
            return imageTypeIcon;
        }

        public void setImageTypeIcon(String imageTypeIcon) {
            this.imageTypeIcon = imageTypeIcon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
