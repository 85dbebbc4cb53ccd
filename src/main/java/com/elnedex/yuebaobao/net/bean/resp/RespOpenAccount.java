/*
 * Three public string fields: an id, a prop type and identity content.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 打开钱包 bean
 */

public class RespOpenAccount {
    public String id;
    public String propType;
    public String identityIdContent;
}
