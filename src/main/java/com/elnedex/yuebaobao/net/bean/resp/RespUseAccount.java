package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 使用优惠券、礼品券等。(转让赠送)
 */

public class RespUseAccount {
}
