/*
 * Gives the id of a newly published dynamic and its image name, which the sample shows empty.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespPublishDynamic {

    /**
     * dynamicId : 68053
     * dynamicImageName :
     */

    public String dynamicId;
    public String dynamicImageName;
}
