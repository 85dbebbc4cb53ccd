package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:打开/登录/关闭 web 和game activity 的后 事件
 */

public class EventJsContent {
    /**
     * Most fields are optional strings and stay null when the page does not send them.
     */
    public String type;
    public String userId;//用户id
    public String roomId;//房间id 语音房
    public String videoId;
    public String title;
    public String content;
    public String source;//来源页面
    public String serviceName;//服务名称
    public String serviceId;//服务id
    public String shareContent;//分享内容
    public String bridgeName;//桥名字
    public String applyState;//申请状态
    /**
     * Top and bottom default to 0f when not sent.
     */
    public float top;
    public float bottom;
}
