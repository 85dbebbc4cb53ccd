package com.elnedex.yuebaobao.net.bean.resp;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * @类描述：动态消息列表
 */
public class RespDynamicMsg {


    /**
     * rowStart : 0
     * rows : 2
     * timestamp : 1519011446000
     */
    public int rowStart;
    public int rows;
    public long timestamp;
    public List<MsgListBean> msgList;


    /**
     * Row of the message list; getItemType picks the layout for the adapter.
     */
    public static class MsgListBean implements MultiItemEntity {


//                       type:0.评论 1.回复 2.关注 3.点赞 4.鲜花  5.解锁 6 分享 7红包

        /**
         * content:文本内容（只有评论或者回复有）
         * coverPicture:封面图片(只有非评论或者回复有)
         * insdt:时间戳
         * type:0.评论 1.回复 2.关注 3.点赞 4.鲜花  5.解锁 6 分享
         * userId:用评论，回复，关注，点赞，鲜花，解锁，分享用户id
         */

        /**
         * 文本内容
         */
        public String content;

        /**
         * 封面图片
         */
        public String coverPicture;

        /**
         * 动态内容
         */
        public String dynamicContent;

        /**
         * 动态Id
         */
        public String dynamicId;
        /**
         * 动态昵称
         */
        public String dynamicNickName;

        /**
         * 动态用户Id
         */
        public String dynamicUserId;
        /**
         * 图片或Type=2是的头像
         */
        public String headImg;

        /**
         * 动态消息时间
         */
        public long insdt;

        /**
         * 昵称
         */
        public String nickName;

        /**
         * {0.评论 1.回复 2.关注 3.点赞 4.钻石  5..鲜花  6.分享 7.解锁图片）8.回复评论}
         */
        public String type;

        /**
         * 用评论，回复，关注，点赞，鲜花，解锁，分享用户id
         */
        public String userId;


        //是否显示回复或者评论
        public static final int ITEM_TYPE_COMMENT_OR_REPLY = 0;
        //是否显示其他
        public static final int ITEM_TYPE_OTHER = 1;

        /**
         * Only types "2" and "8" use the comment-or-reply layout; every other value, including
         * null, uses the other layout.
         */
        @Override
        public int getItemType() {
            if (TextUtils.equals(type, "2") ||//关注
                    TextUtils.equals(type, "8")//回复了你的评论
                    ) {
                return ITEM_TYPE_COMMENT_OR_REPLY;
            }
            return ITEM_TYPE_OTHER;
        }
    }
}
