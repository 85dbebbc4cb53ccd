/*
 * Holds a page of topics, each with a name, content, usage counts and icon data, exposed through
 * getters and setters.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * @类描述：分页获取话题列表接口
 */
public class RespDynamicTopicList {

    private List<DynamicTopicListBean> dynamicTopicList;

    /**
     * Returns the stored list reference without copying; it is null until set.
     */
    public List<DynamicTopicListBean> getDynamicTopicList() {
        return dynamicTopicList;
    }

    public void setDynamicTopicList(List<DynamicTopicListBean> dynamicTopicList) {
        this.dynamicTopicList = dynamicTopicList;
    }

    public static class DynamicTopicListBean {
        /**
         * content : 测试话题
         * id : 119
         * name : 测试话题
         * userNum : 7
         * useCount : 222
         * smailIconList : 以逗号分隔的图片地址
         */

        public String content;
        public String id;
        public String name;
        /**
         * userNum and useCount are ints and read 0 when the response omits them.
         */
        public int userNum;
        public int useCount;
        /**
         * A single String, not a list: per the note above, it packs several image addresses
         * separated by commas, so split it on ',' before use.
         */
        public String smailIconList;
        public String topicIcon;
        /**
         * dynamicType has no getter or setter, unlike the other fields, so code that goes only
         * through accessors never sees it; read the public field directly.
         */
        public String dynamicType;


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getUserNum() {
            return userNum;
        }

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }

        public int getUseCount() {
            return useCount;
        }

        public void setUseCount(int useCount) {
            this.useCount = useCount;
        }

        public String getSmailIconList() {
            return smailIconList;
        }

        public void setSmailIconList(String smailIconList) {
            this.smailIconList = smailIconList;
        }

        public String getTopicIcon() {
            return topicIcon;
        }

        public void setTopicIcon(String topicIcon) {
            this.topicIcon = topicIcon;
        }
    }
}
