/*
 * Holds the list of video tags. Each entry pairs a string tagId and tagContent with an int
 * tagColor, and nothing here reads or checks them.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespVideoTag{

    /**
     * vedioTagList : [{"tagId":"1","tagContent":"上课中","tagColor":"1"},{"tagId":"2","tagContent":"工作中","tagColor":"2"},{"tagId":"3","tagContent":"上班中","tagColor":"3"}]
     */

    public List<VedioTagListEntity> vedioTagList;
    public static class VedioTagListEntity {
        /**
         * tagId : 1
         * tagContent : 上课中
         * tagColor : 1
         */

        public String tagId;
        public String tagContent;
        public int tagColor;

    }
}
