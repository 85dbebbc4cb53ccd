/*
 * Request whose options hold a list of media entries, each a name and a type string; the list
 * stays null until set.
 */
package com.elnedex.yuebaobao.net.bean.req;

import java.util.List;

public class ReqInviteShareBind extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public List<MediaContent> mediaList;

    }

    public static class MediaContent {
        public String mediaName;
        public String mediaType;
    }
}
