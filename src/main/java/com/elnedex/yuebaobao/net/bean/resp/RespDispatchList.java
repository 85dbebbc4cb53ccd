package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * @类描述：派单蜂中发单列表
 */
public class RespDispatchList {

    /**
     * roomId:房间Id
     */
    public String roomId;

    public List<DispatchListBean> dispatchList;

    /**
     * One queued user on the dispatch list; needRemove is local UI state, not server data.
     */
    public static class DispatchListBean {

        /**
         * age : 24
         * anchorLevel : 11
         * costLevel : 11
         * dispatchId : 64
         * dispatchStatus : 0 （状态 0:等待上麦 1:正在连线 2:已结束 3:连线超时 4:被踢麦 5:用户自己下麦）
         * jueweiId : 11
         * jueweiIsExpire : 1
         * sex : 2
         */
        public int age;
        public int anchorLevel;
        public int costLevel;
        public String dispatchId;

        /**
         * 0 (默认）：等待上麦（与客户端无对应状态，客户端判断只要不是3连线中，调用上麦或者抢麦都可以上麦）
         * 1：连线中（服务器自己定义的，客户端不用处理）
         * 2：结束
         * 3：超时
         * 4：被踢
         * dispatchStatus==0（用户自己下麦)
         */
        public int dispatchStatus;
        public String headImg;
        public int jueweiId;

        /**
         * 1 绝尾是否过期 过期(0) 未过 (1)
         */
        public String jueweiIsExpire;
        public String nickName;

        /**
         * 用户性别 {1:女 2:男}
         */
        public String sex;
        public String userId;

        /**
         * 被移除UI
         */
        public boolean needRemove = false;
    }
}
