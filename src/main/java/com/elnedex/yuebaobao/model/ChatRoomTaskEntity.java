package com.elnedex.yuebaobao.model;

/**
 * Room task; progress is finishSize out of taskSize.
 */
public class ChatRoomTaskEntity {
    /**
     * status	任务状态 0:未开始 1:开始 2:完成
     */
    public int status;
    /**
     * name	任务名称
     */
    public String name;
    /**
     * icon	任务图标
     */
    public String icon;
    /**
     * taskSize	任务完成总进度
     */
    public int taskSize;
    /**
     * finishSize	任务完成进度
     */
    public int finishSize;
    /**
     * linkType	跳转类型 0 无跳转 3网页跳转 4房间跳转 6拉起游戏
     */
    public String linkType;
    /**
     * Target of the jump, read according to linkType.
     */
    public String linkContent;

    /**
     * rewardDesc	任务昵称
     */
    public String rewardDesc;

    /**
     * id	任务ID
     */
    public String id;




}
