package com.elnedex.yuebaobao.net.bean.resp;

/**
 * Chat-room activity result. Whether typesName holds an amount or a song name depends on types.
 */
public class RespChatRoomActivityResult {

    //类型：1：酒水打赏  2：公屏点歌
    public String types;

    //金额 or 歌曲名字
    public String typesName;

    //需要的积分
    public int pointSize;

    //活动id
    public String id;

    //剩余次数
    public int serial;

    //活动状态  0：开启  1：关闭
    public String status;

    //活动内容
    public String content;

    //管理接收打赏消息用
    public String userId;

    //管理接收打赏消息用
    public String nickName;

    //管理接收打赏消息用
    public String anonymousHeadImg;

    //管理接收打赏消息用
    public String anonymousId;

    //管理接收打赏消息用
    public String anonymousNickName;

}
