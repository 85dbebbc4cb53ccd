/*
 * Serializable profile of a chat partner: real and anonymous names and avatars, follow counts,
 * room id, levels, membership and nobility flags, and gift counts. It also holds the list of
 * services the user offers, each with a price, unit, discount and score.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;

public class RespChatInfo
    implements Serializable {

    //用户Id
   public String userId;
    //用户昵称
   public String nickName;
    //用户头像
   public String headImg;
    //性别
   public String sex;
   public String attentionCount;
   public String fansCount;
    //虚拟身份ID
   public String identityId;
    //虚拟身份ID（不含等级）
   public String idNoLevel;
    //云房ID
   public String roomId;
    //年龄
   public int age;
    //城市
   public String city;
    //会员信息
   public RespMember respMember;
    //是否关注1 关注
   public String isAttention;
    //是否绒粉1 绒粉
   public String isDefault;
    //是否实名用户1 是实名用户
   public String isVeritified;
    //主播等级
   public int anchorLevel;
    //消费等级
   public int costLevel;
   public List<AllServicesBean> allServices;
   public String isUserMember;
   public String grade;
   public String anonymousId;
   public String anonymousNickName;
   public String anonymousHeadImg;
   public String descr;
   public String serviceState;

    public String memberIsExpire;

    public String jueweiIsExpire;

    public int jueweiId;

    //夜聊平台对应房间
    public String descrEx;

    //送出/收到的72变
    public int giftAllNum;
    public int giftHaveNum;

    /**
     * Serializable too, since the outer class holds a list of these and Java serialization needs
     * every object it reaches to be serializable.
     */
    public static class AllServicesBean implements Serializable{
       public int orderNum;
       public String serviceName;
        //programId
       public String serviceId;
       public String service_icon;
       public int price;
       public String serviceUnit;
       public String userId;
       /**
        * Initialized to 1.0f rather than 0, so an object built without a discount value carries
        * 1.0.
        */
       public float discount = 1.0f;
       public String serviceLevel;
       public String isPrimary;
       public float averageScore;
    }
}
