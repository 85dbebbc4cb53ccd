/*
 * Initial data for the search page. It holds a top card, random label items, user and nearby
 * lists, chat rooms, a search keyword and grouped web pages, and each list item is a small nested
 * type.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.ArrayList;
import java.util.List;

public class RespAppSearchInit {
    public String searchInitChatRoomLinkTo;
    public TopCpItemBean topCpBean;
    /**
     * Only randomLables starts as an empty list; every other list field starts null, so check
     * those before iterating.
     */
    public List<RandomLableItemBean> randomLables = new ArrayList<>();
    public List<NewUserItemBean> niceUserList;
    public List<NearlyItemBean> nearbyList;
    public List<HomeSearchChatRoom> roomList;
    public String appSearch; // 搜索关键字
    public List<WebListBean> webList;


    public static class TopCpItemBean {
        public String name;
        public String content;
        public String img;
        public String onLineNum;
        public String button;
        public String type;

    }

    public static class RandomLableItemBean {
        public int type;
        /**
         * data is typed Object, so readers must cast it; the int type sits beside it.
         */
        public Object data;
    }

    public static class NewUserItemBean {
        public String headImg;
        public String nickName;
        public String userId;
    }

    public static class NearlyItemBean {
        public String roomName;
        public String roomId;
        public String managerHeadImg;
        public String managerNickName; // 用户名
        public String userSeatStatus;
        public String userId;
    }

    /**
     * Has the same room, manager and seat-status fields as NearlyItemBean, without userId and with
     * roomType added.
     */
    public static class HomeSearchChatRoom {
        // 房间类型
        public String roomType;
        public String roomId;

        // 房间名称
        public String roomName;

        // 管理员头像
        public String managerHeadImg;

        // 用户名
        public String managerNickName;

        public String userSeatStatus; // 房主1，会员0
    }


    public static class WebListBean {

        public String typeUrl;
        public String webType;
        public String groupName;
        public String groupNameShow;
        public List<PageListBean> pageList;

        /**
         * A page entry keeps imgs as one String, not as a list.
         */
        public static class PageListBean {

            public String showType;
            public String content;
            public String webPath;
            public String title;
            public String imgs;
        }
    }
}
