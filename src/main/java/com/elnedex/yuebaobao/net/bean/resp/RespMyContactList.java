package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every nested type it holds must also be serializable.
 */
public class RespMyContactList implements Serializable {

    //推荐用户列表
    public List<RecommendUserBean> userInRoomStatusList;
    //好友列表
    public List<FriendEntity> friendList;
    /**
     * attentionType : 1//接口的关注类型: 5 关注吸引     1：关注部分   2：被关注部分
     */
    public String attentionType;
    /**
     * Lists of noble ranks and members, separate from the user entries in this response.
     */
    public List<RespNobility> jueweiList;
    public List<RespMember> memberList;
    //总数
    public int rows;
    //搜索时间
    public String searchTime;

    /**
     * Serializing this also needs RespMember and RespNobility to be serializable; RespMember is.
     */
    public static class FriendEntity extends BaseResponseEntity implements Serializable {
        /**
         * sex : F  //性别
         * distance : null
         * headImg :   //头像
         * age : 18  //年龄
         * costLevel : 0  //消费等级
         * isVeritified :   //是否认证
         * isOurUser :       //是否激活用户
         * descr :            //描述
         * idNoLevel :     //impid 靓号标签
         * userId :   //用户id
         * nickName :        //昵称
         * identityId :  //颜值
         */

        public boolean isSelect;
        public String isOurUser;
        public String sex;
        public String distance;
        public String headImg;
        public int age;
        public int costLevel;
        public String isVeritified;
        public String userSeatStatus;
        public String descr;
        public String userId;
        public String nickName;
        public String identityId;
        public String idNoLevel;
        public RespMember respMember;
        public int anchorLevel;
        public String isAttention;
        /**
         * 0 and -1 are special values, not real times, so check them before formatting.
         */
        public long loginTime;  //登录时间,如果是0显示离线时间,如果是-1显示在线
         public RespNobility respNobility;

    }
    /**
     * Not declared Serializable here; the outer list of these only serializes if the parent type
     * is.
     */
    public static class RecommendUserBean extends BaseResponseEntity {
        //        推荐列表
//                "recommendTimes":1,     //描述:推荐次数
//                "roomId",     //描述:房间id
//                "userId",     //描述:房主用户id
//                "channelId",     //描述:频道id
//                "roomIntroduce",     //描述:房间介绍
//                "roomUrl",     //描述:房间链接
//                "userSeatStatus":1,     //描述:房间状态
//                "roomManagerHeadImg",     //描述:管理员头像
//                "roomManager",     //描述:管理员昵称
//                "roomName",     //描述:房间名称
//                "headImg",     //描述:用户头像
//                "roomType":"PERSONAL",     //描述:房间类型(PERSONAL(个人),VIDEO(视频),OFFICIAL(官方)，//分类MATCH    赛事）
//                "recommendNum":1,//被推荐次数
//                "rankingPre":0,
//                "rankingNow":1//上次排名
        public int autoSortNum;//排序
        public String identityId;
        public int recommendTimes;
        public String roomId;
        public String userId;
        public String channelId;
        public String roomIntroduce;
        public String roomUrl;
        /**
         * An int here, while FriendEntity keeps userSeatStatus as a string.
         */
        public int userSeatStatus;
        public String roomManagerHeadImg;
        public String roomManager;
        public String roomName;
        public String headImg;
        public String roomType;
        public String roomTypeName;
        public String roomState;
        public int recommendNum;
        public int rankingPre;
        public int rankingNow;
        public int seatNum;
    }
}
