package com.elnedex.yuebaobao.model;

import java.io.Serializable;

/**
 * guardId holds the guard level code.
 */
public class GuardUser implements Serializable {
    public int guardId;     // 守护类型 0 普通守护  1初级守护2    3高级守护 6.至尊守护
    public String headImg;
    public String isBlack;
    public String userId;
}
