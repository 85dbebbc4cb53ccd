package com.elnedex.yuebaobao.net.bean.resp;

/**
 * @类描述：执行签到返回结果
 */
public class RespDoSignIn {
    //连续签到天数
    public int signInDay;
    //签到得分
    public int signInScore;
    //签到奖励
    public String signInReward;
    //签到奖励类型 {1：钻石 2：靓点}
    public String signInRewardType;
    //下次签到奖励
    public String nextSignInReward;
    //下次签到奖励类型 {1：钻石 2：靓点}
    public String nextSignInRewardType;
}
