/*
 * Pairs an int type tag with an untyped payload, so callers must cast obj according to type.
 */
package com.elnedex.yuebaobao.model;

public class MulitTypeBean {

    public int type;
    public Object obj;
}
