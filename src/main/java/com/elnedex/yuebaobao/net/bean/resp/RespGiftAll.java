/*
 * Response extending BaseResponseEntity with two ArrayLists, red package and score package
 * entries, whose types are declared in RespOtherProfile.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.ArrayList;

public class RespGiftAll extends BaseResponseEntity {
    public ArrayList<RespOtherProfile.RedPackageEntity> redPackageList;
    public ArrayList<RespOtherProfile.ScorePackageEntity> scorePackageList;
}
