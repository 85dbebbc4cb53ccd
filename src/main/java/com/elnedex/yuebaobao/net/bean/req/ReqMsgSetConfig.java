package com.elnedex.yuebaobao.net.bean.req;

/**
 * 首页消息推送标签设置：用于区分用户喜欢什么类型的推送 prompt_message
 */
public class ReqMsgSetConfig extends BaseReqEntity {
}
