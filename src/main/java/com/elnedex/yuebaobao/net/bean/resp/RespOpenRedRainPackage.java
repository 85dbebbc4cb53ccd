/*
 * Result of opening a package: money and status, both held as strings.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespOpenRedRainPackage {

    /**
     * money : 1
     */

    public String money;
    public String status;
}
