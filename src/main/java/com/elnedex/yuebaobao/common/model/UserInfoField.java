package com.elnedex.yuebaobao.common.model;

import java.io.Serializable;

/**
 * 说明：更改用户信息中的哪一项目；
 */

public enum UserInfoField implements Serializable {
    /**
     * Names the single profile field being edited. The enum is Serializable so it can be passed
     * between screens.
     */
    HEADER,//头像
    NICK,//昵称
    SEX,//性别
    DESCRIBE,//个人描述DESCR
    AGE,//年龄
    CONSTELLATION,//星座
    PROFESSION,//职业
    INTEREST,//兴趣
    USER_NAME,//用户姓名
    ID_NUMBER,//身份证号
    ALIPAY_ACCOUNT,//支付宝账号
    IS_BIND_PHONE,//是否绑定了手机
    APPLY_CHAT_ROOM,//申请开通聊天室
    STATURE_WEIGHT,//身高体重
    DATINGPURPOSE // 搭讪目标
}
