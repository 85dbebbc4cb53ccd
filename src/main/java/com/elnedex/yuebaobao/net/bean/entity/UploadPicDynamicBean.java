/*
 * Serializable holder for one picture: its local path, its remote url and a selection flag.
 */
package com.elnedex.yuebaobao.net.bean.entity;

import java.io.Serializable;

public class UploadPicDynamicBean implements Serializable {
    public String path;
    public String url;
    public boolean isChecked;
}
