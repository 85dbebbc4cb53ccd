package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;

/**
 * 会员Bean
 */
public class RespMember implements Serializable {
    /**
     * grade : 1
     * headDressImgUrl :
     * homeImageUrl :
     * dressId :
     * isTrial : 1  是否试用 0 否  1 是
     * trialEndTime :
     * isUserMember :  //是否在有效期（0 否  1 是）
     * userId :
     * expire :  //过期
     * isExpire : 1  是否过期了 0 否  1 是
     * dressUpHorseId : 0
     */

    public String grade;

    public String headDressImgUrl;
    public String homeImageUrl;
    public String dressId;
    //是否试用 0 不是 1 是
    public String isTrial;
    public String trialEndTime;
    //是否在有效期（0 否  1 是）
    public String isUserMember;
    public String userId;
    public String expire;
    //是否过期了 0 否  1 是
    public String isExpire;
    public String dressUpHorseId;
}
