/*
 * Holds a name and a boolean isSelect flag for one entry.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespAdvcateServiceList {

    public String name;
    public boolean isSelect;

}
