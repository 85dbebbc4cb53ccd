/*
 * Request to edit a room's name, introduction and video announcement; from marks a public chat (0)
 * or host room (1).
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 1、修改房间介绍
 */
public class ReqIntroduceUpdate extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;
        public String roomName;//房间名称
        public String introduce;//房间介绍
        public String announcement;//视频房间公告

        //来源  0 :公聊  1：主播间
        public String from;
    }
}
