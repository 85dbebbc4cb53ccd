/*
 * Holds one post's detail page: the post info list, the users who liked it, and a page of comments
 * bounded by rowStart and rows. The four nested beans all extend BaseResponseEntity.
 * DynamicInfoBean also carries its own liker list and image list, so like data can arrive at both
 * levels.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespDynamicDetail {


    /**
     * rowStart : 0
     * rows : 0
     */
    public String dynamicId;
    public List<DynamicHeartBean> dynamicHeart;

    public List<DynamicInfoBean> dynamicInfo;
    /**
     * Paging offset and page size returned with the comment page; the sample values above are both
     * 0.
     */
    public int rowStart;
    public int rows;
    public List<DynamicCommentBean> dynamicComment;

    public static class DynamicHeartBean extends BaseResponseEntity {

        public String userId;
        public String headImg;
    }

    public static class DynamicCommentBean extends BaseResponseEntity {

        public String commentId;
        public String headImg;
        public String userId;
        public String nickName;
        public String content;
        public String emptyContent;
        public String replyUserId;
        public String replyNickName;
        public boolean isEmpty = false;
        /**
         * This timeStamp is a long, while DynamicInfoBean keeps its timeStamp as a String, so the
         * two need different handling when formatted.
         */
        public long timeStamp;
    }

    public static class DynamicInfoBean extends BaseResponseEntity {

        /**
         * age : 31
         * commentCount : 2
         * content : ff
         * costLevel : 110
         * dynamicId : 650
         * dynamicImageInfo : []  图片信息
         *  dynamicHeart : []  点赞信息
         * heartCount : 0
         * isAttention : 0
         * isHeart : 0
         * openCount : 0
         * serviceIcon :
         * sex : 2
         * timeStamp : 1518581257000
         * viewCount : 0
         */
        public boolean firstHeart;
        public int type = 0;//视频动态和图片动态  {1：视频动态 0:图片动态}  本地控制，不是后台返回
        public String age;
        public int commentCount;
        public String content;
        public String costLevel;//等级
        public String dynamicId;
        public String headImg;
        /**
         * heartCount is a number, while isHeart and isAttention are strings, so compare those two
         * with equals, not ==.
         */
        public int heartCount;
        public String isAttention;
        public String isHeart;
        public String nickName;
        public int openCount;
        public String serviceIcon;
        public String sex;
        public String timeStamp;
        public String userId;
        public int viewCount;
        public List<DynamicHeartBean> dynamicHeart;

        public List<DynamicImageInfoBean> dynamicImageInfo;

        public static class DynamicImageInfoBean extends BaseResponseEntity {

            /**
             * imageName : 19:6.7:11:4.9:1522997954188.jpg@!imageslim
             * imageId : 1
             */

            public String imageName;
            /**
             * imageId is a String even though the sample shows a plain number.
             */
            public String imageId;
            public int price;//图片价格  {0:为免费查看}
            public int openCount;//解锁图片次数  {平常0 ,测试1}
        }
    }

}
