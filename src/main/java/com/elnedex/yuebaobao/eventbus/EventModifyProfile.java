/*
 * Collects one profile change: the field type, its new content, age, update response,
 * phone-binding flag, subtask id and constellation. All of them are public and unset until
 * assigned.
 */
package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile;

/**
 * 功能：修改个人信息
 */

public class EventModifyProfile {
    //UserInfoField
    public UserInfoField type;
    public String content;
    public int age;
    //修改个人信息接口
    public RespUpdateProfile state;
    //是否绑定
    public String isBindPhone;
    //提交的编号
    public String subtaskId;
    public String constellation;

}
