/*
 * Wraps the mount list, reusing the item type from RespOtherProfile.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespMountWall {

    /**
     * horseList : [{"image":"url","id":19,"name":"x"},{"image":"x","id":1,"name":"x"}]
     */

    public List<RespOtherProfile.MountItemBean> horseList;
}
