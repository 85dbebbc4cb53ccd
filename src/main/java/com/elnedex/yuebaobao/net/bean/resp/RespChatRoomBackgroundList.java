package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.ChatRoomBackgroundEntity;

import java.util.ArrayList;

// 背景实体类
public class RespChatRoomBackgroundList {

    //下载状态0：正常  1：加载中  2：下载失败
    public int backGroundImgSize;

    //背景数据
    public ArrayList<ChatRoomBackgroundEntity> imgList;


}
