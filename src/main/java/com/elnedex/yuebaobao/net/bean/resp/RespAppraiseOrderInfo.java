/*
 * Pairs a list of interest entities with an array of order description strings.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.InterestEntity;

import java.util.List;

public class RespAppraiseOrderInfo {
    public List<InterestEntity> mEntityList;
    public String[] orderDescribe;
}
