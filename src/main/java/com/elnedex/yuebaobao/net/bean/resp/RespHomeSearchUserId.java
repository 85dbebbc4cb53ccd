/*
 * Search response with result entries, nobility and member lists, and grouped web results.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespHomeSearchUserId {

    public List<RespMember> memberList;
    public List<RespNobility> jueweiList;
    public List<ListBean> list;
    public List<WebListBeanX> webList;

    /**
     * Extends the chat room list entity, so each result inherits that entity's room fields
     * alongside the user fields and the objType string below; nothing in this class says which set
     * applies.
     */
    public static class ListBean extends RespChatRoomList.ChatRoomListEntity {

        public String userId;
        public String nickName;
        public String headImg;
        public int age;
        public String sex;
        public int costLevel;
        public String isService;
        public String objType;
        public RespMember respMember;
        public RespNobility respNobility;
    }

    /**
     * Two-level structure: each group has display names, a type string and its own list of web
     * entries with images, title, content and path.
     */
    public static class WebListBeanX {

        public String groupName;
        public String groupNameShow;
        public String webType;
        public List<WebListBean> webList;

        public static class WebListBean {

            public String imgs;
            public String title;
            public String content;
            public String webPath;
        }
    }
}
