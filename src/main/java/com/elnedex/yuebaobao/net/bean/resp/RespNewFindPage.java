/*
 * Holds the discovery page response on top of BaseResponseEntity: banners, posts, chat rooms,
 * videos and active users, plus timestamp, count and paging values, all as public fields.
 * findPageActivityContent stays a raw JSON String whose keys match Extra's field names.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.net.bean.entity.VideoListEntity;

import java.util.List;

public class RespNewFindPage extends BaseResponseEntity {


    public List<RespHomeTab.BannerBean> banner;
    /**
     * Resolves to the nested class below, since no other class of that name is imported in this
     * file.
     */
    public List<DynamicListBean> dynamicList;
    public List<RespChatRoomList.ChatRoomListEntity> chatRoomList;
    public List<VideoListEntity> vedioList;
    public List<ActiveUserListBean> activeUserList;
    public long dynamicTimestamp;//动态时间戳
    public int dynamicLatestCount;//动态最新条数
    public int rowStart;
    public int rows;
    public String authSoundService;//showType(ALL/BUSY/NO)(全部展示/忙时显示/隐藏不展示)
    public String findPageActivityBtnShow;//发现页活动按钮展示状态(是/否)
    public String findPageActivityContent;//发现页活动按钮数据（JSON 格式数据）{"activity_descr":"","activity_title":"","activity_url":""}


    public static class ActiveUserListBean {
        public int age;
        public int costLevel;
        public String headImg;
        public String isVeritified;
        public String nickName;
        public String sex;
        public String userId;
    }

    /**
     * Different from com.elnedex.yuebaobao.model.DynamicListBean. This one carries only headImg.
     */
    public static class DynamicListBean {
        public String headImg;
    }

    public static class Extra {
        public String activity_descr;
        public String activity_title;
        public String activity_url;

        /**
         * The only constructor. Its arguments come in the order title, description, url, which is
         * not the field order.
         */
        public Extra(String activity_title, String activity_descr, String activity_url) {
            this.activity_title = activity_title;
            this.activity_descr = activity_descr;
            this.activity_url = activity_url;
        }
    }
}
