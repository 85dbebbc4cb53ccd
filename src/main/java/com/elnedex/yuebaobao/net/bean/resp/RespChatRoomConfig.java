package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.ChatRoomBackgroundEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Room configuration. Serializable, together with its nested entity.
 */
public class RespChatRoomConfig
    implements Serializable {
   //房间默认背景
    public ChatRoomBackgroundEntity bgImg;

    /**
     * allowPrivate and isSendMsg are room flags, kept as strings.
     */
    public String allowPrivate;

    public String isSendMsg;
    public String roomName;//房间名字
    public String roomId;//云房ID
    public String roomIntroduce;//房间介绍
    public String roomRank;//房间排名
    public String isIntroduce;//是否马甲可见'0可见，1马甲不可见，2其他')
    public String roomIdentityId;//马甲虚拟身份ID
    public String roomIdNoLevel;//虚拟身份ID不带等级
    public String roomCheckHeadImg;//验房用户侧虚拟身份头像
    public String roomCheckNickName;//验房用户侧虚拟身份昵称
    public String roomCheckUserId;//验房用户侧用户Id
    public String roomType;//房间类型' 1:0.05元/分钟  2:0.2元/分钟 3:5%红包提成'
    public String roomDress;//房间装饰 '0:无, 1:普通装饰, 2:定制装饰'
    public String roomExt;//房间评分
    public String roomAnnouncement;//房间公告
    public String privateDesc;
    public String lastPageRoomType;
    //房间权限集合
    public List<RoomAuthEntity> chatroomConfigList;



    //是否投放咪咕匹配查询表（0：是， 1：否，默认0）
    public String costList = "2";

    //直播类型（1：直播，默认；2：视频，3：语音），进入直播、视频房间字段；
    public String streamType = "1";


    //房间权限实体
    public static class RoomAuthEntity
        implements Serializable {
       /**
        * Defaults to 8 when the key is missing.
        */
       public int num = 8; //需要权限的人数
       public String typeName;
       public String typeUrl;
       public String roomType;
       public String chatRoomBgImg;
        //是否蓝色按钮  1蓝色 0黑色
       public String gameBtnShow;
       public String applyState;
       public String applyFamilyUrl;
        //年费会员设置规则
       public String vipSetting;
        //年费会员开关
       public String vipVisiable;
        //是否正常模式(1:正常  非1:移动模式) 只有类型为人气、推荐榜出现带房间类型(8)才出现此字段和颜色字段
       public String isNormal;
       public String yylGameBtnShow;
        //房间类型是否成功
       public String checkStatus;
        //蓝色品牌收费马赛克
       public String brands;
    }
}
