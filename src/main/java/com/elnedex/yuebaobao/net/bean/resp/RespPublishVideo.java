package com.elnedex.yuebaobao.net.bean.resp;

/**
 * Result of publishing a video; the field names keep the server's "vedio" spelling.
 */
public class RespPublishVideo {

    /**
     * title : 哈哈哈
     * vedioHeight : 720
     * vedioId : 2
     * vedioImage : bpic1524645538028278771
     * vedioName : video1524645552200760627
     * vedioWidth : 1280
     */

    public String title;
    /**
     * Pixel height; the sample is 720 against a width of 1280.
     */
    public int vedioHeight;
    public String vedioId;
    public String vedioImage;
    public String vedioName;
    public int vedioWidth;
}
