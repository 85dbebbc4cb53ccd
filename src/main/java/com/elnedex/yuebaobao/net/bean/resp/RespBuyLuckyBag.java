/*
 * Lucky bag purchase result: a diamond count and prizes keyed by string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.LuckyBagResultEntity;

import java.util.Map;

public class RespBuyLuckyBag {

    public int diamond;
    public Map<String, LuckyBagResultEntity> prizeMap;

}
