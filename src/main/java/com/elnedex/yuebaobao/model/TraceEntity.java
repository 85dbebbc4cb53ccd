/*
 * Serializable footprint record of one visitor: profile, rank, room and membership fields, plus
 * the visit time and the footprint count. isFooter marks an entry that is the header item for the
 * oldest visitors rather than an ordinary visitor.
 */
package com.elnedex.yuebaobao.model;

import java.io.Serializable;

public class TraceEntity implements Serializable {
    public String userId;
    public String nickName;
    public String headImg;
    public long footprintTime;
    /**
     * 是否认证,1：是(显示金V)，0：否
     */
    public String isVeritified;
    public String headDressImgUrl;
    public String dressId;
    public String sex;
    public int age;
    /**
     * 发布时间毫秒数
     */
    public String timeLine;
    public int anchorLevel;
    /**
     * 礼物等级
     */
    public String costLevel;
    /**
     * 足迹数量
     */
    public int footprintCount;
    /**
     * 黑名单状态 0  非黑名单  1黑名单
     */
    public int blackState;
    public int jueweiId;
    public String roomId;
    public String roomState;
    public String grade;
    /**
     * true，表示这个item为最老访客头部item
     */
    public boolean isFooter;
    /**
     * 会员是否过期
     */
    public String isUserMember;
    /**
     * 是否过期
     */
    public String isExpire;


    public String endTime;
    /**
     * 服务列表 15：聊天室免费 20:升级会员 100:馨园会员不可升级
     */
    public String[] serviceName;
    public String jueweiIsExpire;

}
