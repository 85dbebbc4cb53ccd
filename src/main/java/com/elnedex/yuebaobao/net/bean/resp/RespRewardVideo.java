/*
 * Holds a reward video result; searchTime is a String, so its zero case compares text with "0".
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespRewardVideo {

    /**
     * diamond : 1
     * money : 8
     * propNum : -1
     * recharge : 6
     * searchTime : 25
     * vedioId:1
     */

    public int diamond;
    public int money;
    public int propNum;
    public int recharge;
    public String searchTime;/** '免费查看视频有效时间，为0不显示，单位分钟'*/
    public String vedioId;
}
