/*
 * Creation response carrying only the new topic's id string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespTopicCreate {
    public String id;
}
