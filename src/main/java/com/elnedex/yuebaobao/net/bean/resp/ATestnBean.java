/*
 * Holds a nick name plus modify values and their statuses; the Object-typed fields accept a value
 * of any shape.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class ATestnBean {

    public String nickName;
    public Object modifyHeadImg;
    public String modifyNickName;
    public Object modifyDescr;
    public Object modifyDescrStatus;
    public Object modifyHeadImgStatus;
    public String modifyNickNameStatus;

}
