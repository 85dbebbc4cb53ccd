package com.elnedex.yuebaobao.net.bean.resp;

/**
 * Profile edit result, with one modify status and one modify time per editable field.
 */
public class RespUpdateProfile {

    public String headImg;
    /**
     * The status strings are "0", "1" and "-1", so compare them as strings rather than ints.
     */
    public String modifyDescrStatus; //签名修改状态 0：可以修改 1：需要审核 -1：不能修改
    public String modifyHeadImgStatus; //头像修改状态 0：可以修改 1：需要审核 -1：不能修改
    public String nickName;
    public String modifyNickNameStatus; //昵称修改状态 0：可以修改 1：需要审核 -1：不能修改
    public String modifyDescr; //修改签名时间
    public String modifyHeadImg; //修改头像时间
    public String modifyNickName; //修改昵称时间
    /**
     * Defaults to true, so a response that omits this field still reads as success.
     */
    public boolean stateResult=true ;
}
