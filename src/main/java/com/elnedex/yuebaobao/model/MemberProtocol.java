/*
 * Serializable pair of a protocol's name and image, both set through the only constructor; the
 * class declares no no-argument constructor.
 */
package com.elnedex.yuebaobao.model;

import java.io.Serializable;

/**
 * @description：协议详情数据bean
 */

public class MemberProtocol implements Serializable {
    public String name;
    public String image;

    public MemberProtocol(String name,String image) {
        this.name = name;
        this.image = image;
    }
}
