/*
 * Response item with a name and a selection flag, extending BaseResponseEntity.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespSoundEffects extends BaseResponseEntity {
    public String name;
    public boolean isSelect;
}
