package com.elnedex.yuebaobao.model;

public class BannerBean {

    /**
     * link_to : http://www.baidu.com
     * link_type : browser
     */

    public String img;
    /**
     * link_type tells how link_to is opened, for example "browser".
     */
    public String link_to;
    public String link_type;
    //找来类型 1:普通 2:审核
    public String showUserType;
    public String title;
}
