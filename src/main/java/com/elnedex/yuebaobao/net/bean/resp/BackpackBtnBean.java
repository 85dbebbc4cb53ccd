/*
 * Data holder for a backpack button: its name, type and content strings.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class BackpackBtnBean {

    public String name;
    public String type;
    public String content;
}
