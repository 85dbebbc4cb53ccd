/*
 * Holds the server's answer for a single post's detail view: the post itself, its comment, like
 * and flower lists with their totals, and a member list. Each private field is reached through a
 * plain getter and setter with no logic between them. The post is typed as
 * RespNewDynamicList.DynamicNewInfoListBean, so the detail view and the feed share one item shape.
 * The public fields fileIds, flowerPrice, caches and nowDt sit beside the private ones and are
 * read or written directly. Nested beans model a post with its room, service, reprint and topic
 * parts, plus each kind of list entry.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RespNewDynamicDetail {
    /**
     * The setters store the list reference itself, not a copy, so later changes made by the caller
     * show through here; a list that is never set stays null.
     */
    private List<CommentListBean> commentList;
    //评论总条数
    private int contentNum;
    /**
     * Typed as the feed item rather than this file's DynamicInfoBean, so its flags follow that
     * class; for example, isHeart is an int there but a String in DynamicInfoBean.
     */
    private RespNewDynamicList.DynamicNewInfoListBean dynamicInfo;
    private List<FlowerListBean> flowerList;
    //送花总数
    private int flowerSize;
    private List<HeartListBean> heartList;
    //点赞总数
    private int heartSize;
    private List<RespMember> memberList;

    //送花后记录的id
    public String fileIds;
    //记录当前花价格
    public int flowerPrice;
    /**
     * Maps String keys to ResBean resource entries, the same map type as
     * RespNewDynamicList.caches.
     */
    public Map<String, RespNewDynamicList.ResBean> caches;
    //记录后台当前时间
    public long nowDt;

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public int getContentNum() {
        return contentNum;
    }

    public RespNewDynamicList.DynamicNewInfoListBean getDynamicInfo() {
        return dynamicInfo;
    }

    public List<FlowerListBean> getFlowerList() {
        return flowerList;
    }

    public int getFlowerSize() {
        return flowerSize;
    }

    public List<HeartListBean> getHeartList() {
        return heartList;
    }

    public int getHeartSize() {
        return heartSize;
    }

    public List<RespMember> getMemberList() {
        return memberList;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public void setDynamicInfo(RespNewDynamicList.DynamicNewInfoListBean dynamicInfo) {
        this.dynamicInfo = dynamicInfo;
    }

    public void setFlowerList(List<FlowerListBean> flowerList) {
        this.flowerList = flowerList;
    }

    public void setFlowerSize(int flowerSize) {
        this.flowerSize = flowerSize;
    }

    public void setHeartList(List<HeartListBean> heartList) {
        this.heartList = heartList;
    }

    public void setHeartSize(int heartSize) {
        this.heartSize = heartSize;
    }

    public void setMemberList(List<RespMember> memberList) {
        this.memberList = memberList;
    }

    /**
     * A post bean with private fields and accessors. It does not implement Serializable, although
     * its ChatRoomInfoMapBean does, so Java serialization of a whole instance throws
     * NotSerializableException.
     */
    public static class DynamicInfoBean {
        private int age;
        private ChatRoomInfoMapBean chatRoomInfoMap;
        private int commentCount;
        private String content;
        private int costLevel;
        private String distance;
        /**
         * dynamicType
         * 内容动态(1 文字, 2咪呀, 3图片, 4 音频+图片, 5 视频动态)
         */
        private String dynamicType;
        private int flowerNum;
        private String headImg;
        private int heartCount;
        /**
         * A String here but a long in CommentListBean and in the feed item, so a value cannot be
         * moved between them without parsing.
         */
        private String insdt;
        /**
         * These flags are Strings, not booleans, so callers compare them against the literal text
         * the server sends.
         */
        private String isAttention;
        private String isHeart;
        private String isService;
        private String nickName;
        /**
         * reprintId and reprintInfo are set separately, and nothing here keeps reprintInfo's id
         * equal to reprintId.
         */
        private String reprintId;
        private ReprintInfoBean reprintInfo;
        /**
         * Kept as raw text; nothing in this class parses it.
         */
        private String resInfoJson;
        private ServiceInfoBean serviceInfo;
        private String sex;
        /**
         * topIcInfo holds topic objects while topicIds is a single String, and each has its own
         * setter.
         */
        private List<TopIcInfoBean> topIcInfo;
        private String topicIds;
        private String userId;
        private int viewCount;

        public int getAge() {
            return age;
        }

        public ChatRoomInfoMapBean getChatRoomInfoMap() {
            return chatRoomInfoMap;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getContent() {
            return content;
        }

        public int getCostLevel() {
            return costLevel;
        }

        public String getDistance() {
            return distance;
        }

        public String getDynamicType() {
            return dynamicType;
        }

        public int getFlowerNum() {
            return flowerNum;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getHeartCount() {
            return heartCount;
        }

        public String getInsdt() {
            return insdt;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public String getIsHeart() {
            return isHeart;
        }

        public String getIsService() {
            return isService;
        }

        public String getNickName() {
            return nickName;
        }

        public String getReprintId() {
            return reprintId;
        }

        public ReprintInfoBean getReprintInfo() {
            return reprintInfo;
        }

        public String getResInfoJson() {
            return resInfoJson;
        }

        public ServiceInfoBean getServiceInfo() {
            return serviceInfo;
        }

        public String getSex() {
            return sex;
        }

        public List<TopIcInfoBean> getTopIcInfo() {
            return topIcInfo;
        }

        public String getTopicIds() {
            return topicIds;
        }

        public String getUserId() {
            return userId;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setChatRoomInfoMap(ChatRoomInfoMapBean chatRoomInfoMap) {
            this.chatRoomInfoMap = chatRoomInfoMap;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCostLevel(int costLevel) {
            this.costLevel = costLevel;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDynamicType(String dynamicType) {
            this.dynamicType = dynamicType;
        }

        public void setFlowerNum(int flowerNum) {
            this.flowerNum = flowerNum;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHeartCount(int heartCount) {
            this.heartCount = heartCount;
        }

        public void setInsdt(String insdt) {
            this.insdt = insdt;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsHeart(String isHeart) {
            this.isHeart = isHeart;
        }

        public void setIsService(String isService) {
            this.isService = isService;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setReprintId(String reprintId) {
            this.reprintId = reprintId;
        }

        public void setReprintInfo(ReprintInfoBean reprintInfo) {
            this.reprintInfo = reprintInfo;
        }

        public void setResInfoJson(String resInfoJson) {
            this.resInfoJson = resInfoJson;
        }

        public void setServiceInfo(ServiceInfoBean serviceInfo) {
            this.serviceInfo = serviceInfo;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setTopIcInfo(List<TopIcInfoBean> topIcInfo) {
            this.topIcInfo = topIcInfo;
        }

        public void setTopicIds(String topicIds) {
            this.topicIds = topicIds;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }


        /**
         * The accessor-based counterpart of the feed item's ServiceInfoBean. It has the same four
         * fields but does not implement Serializable.
         */
        public static class ServiceInfoBean {
            private String oserviceName;
            private String serviceIcon;
            private String serviceId;
            private String userId;

            public String getOserviceName() {
                return oserviceName;
            }

            public String getServiceIcon() {
                return serviceIcon;
            }

            public String getServiceId() {
                return serviceId;
            }

            public String getUserId() {
                return userId;
            }

            public void setOserviceName(String oserviceName) {
                this.oserviceName = oserviceName;
            }

            public void setServiceIcon(String serviceIcon) {
                this.serviceIcon = serviceIcon;
            }

            public void setServiceId(String serviceId) {
                this.serviceId = serviceId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Same three fields as the feed item's ReprintInfoBean, read through accessors instead of
         * public fields.
         */
        public static class ReprintInfoBean {
            private String content;
            private String coverPicTure;
            private String id;

            public String getContent() {
                return content;
            }

            public String getCoverPicTure() {
                return coverPicTure;
            }

            public String getId() {
                return id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCoverPicTure(String coverPicTure) {
                this.coverPicTure = coverPicTure;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Carries only id and name, without the dynamicType and type fields of
         * RespNewDynamicList.TopIcInfoBean.
         */
        public static class TopIcInfoBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Here roomId is an int, whereas RespNewDynamicList.ChatRoomInfoMapBean holds it as a
         * String and adds describe and isPrivate, so values cannot be copied across without
         * conversion.
         */
        public static class ChatRoomInfoMapBean implements Serializable {
            public String bubbleSmallImg;//房间小气泡背景
            public String channelId;
            public String dynamicBgImg;
            public String identityId;
            public int roomId;
            public String roomIntroduce;
            public String roomManager;
            public String roomManagerHeadImg;//房主头像
            public String roomName;//房间名称
            public String roomState;
            public String roomType;
            public String roomTypeName;//房间类型名称
            public String roomUrl;//房间封面
            public int seatNum;
            public int userSeatStatus;
        }
    }

    /**
     * Has the same two fields as FlowerListBean but is a separate type, so a list of one cannot be
     * assigned to a field of the other.
     */
    public static class HeartListBean {
        private String headImg;
        private String userId;

        public String getHeadImg() {
            return headImg;
        }

        public String getUserId() {
            return userId;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * A like-for-like twin of HeartListBean that is used for flowerList.
     */
    public static class FlowerListBean {
        private String headImg;
        private String userId;

        public String getHeadImg() {
            return headImg;
        }

        public String getUserId() {
            return userId;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * A single comment entry. The re-prefixed fields form a second user record (id, nick name,
     * head image) beside the commenter's own.
     */
    public static class CommentListBean {
        private String commentId;
        private String content;
        private String headImg;
        /**
         * A long here, unlike the String insdt of DynamicInfoBean.
         */
        private long insdt;
        /**
         * The member object sits alongside the flat userId, nickName and headImg fields, and the
         * class does not keep them in step.
         */
        private RespMember member;
        private String nickName;
        private String reHeadImg;
        private String reNickName;
        private String reUserId;
        private String userId;

        public String getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public String getHeadImg() {
            return headImg;
        }

        public long getInsdt() {
            return insdt;
        }

        public RespMember getMember() {
            return member;
        }

        public String getNickName() {
            return nickName;
        }

        public String getReHeadImg() {
            return reHeadImg;
        }

        public String getReNickName() {
            return reNickName;
        }

        public String getReUserId() {
            return reUserId;
        }

        public String getUserId() {
            return userId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setInsdt(long insdt) {
            this.insdt = insdt;
        }

        public void setMember(RespMember member) {
            this.member = member;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setReHeadImg(String reHeadImg) {
            this.reHeadImg = reHeadImg;
        }

        public void setReNickName(String reNickName) {
            this.reNickName = reNickName;
        }

        public void setReUserId(String reUserId) {
            this.reUserId = reUserId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
