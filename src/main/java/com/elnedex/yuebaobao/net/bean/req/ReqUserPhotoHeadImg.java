/*
 * Adds an empty inner Option through an options field visible only within this package.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUserPhotoHeadImg extends BaseReqEntity {
    Option options = new Option();

    public class Option {
    }
}
