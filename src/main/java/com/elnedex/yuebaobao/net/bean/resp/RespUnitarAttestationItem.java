/*
 * Holds a list of service entries. Each entry is a flat set of seven public strings, such as
 * serviceId, chatId and content, and no type here has any behavior of its own.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;

public class RespUnitarAttestationItem {

    /**
     * serviceList : [{"chatIcon":"编辑认证项名称","serviceId":"编辑保存返回唯一认证项ID","serviceName":"最新认证项名称","title":"服务","chatId":"聊天室ID","chatName":"渣渣3队","content":"这是一个认证服务"}]
     */

    public List<ServiceListBean> serviceList;


    /**
     * Implements Serializable, so one entry can be written by Java serialization on its own even
     * though the outer class does not implement it.
     */
    public static class ServiceListBean implements Serializable{
        /**
         * chatIcon : 编辑认证项名称
         * serviceId : 编辑保存返回唯一认证项ID
         * serviceName : 最新认证项名称
         * title : 服务
         * chatId : 聊天室ID
         * chatName : 渣渣3队
         * content : 这是一个认证服务
         */

        public String chatIcon;
        public String serviceId;
        public String serviceName;
        public String title;
        public String chatId;
        public String chatName;
        public String content;
    }
}
