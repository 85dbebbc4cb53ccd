/*
 * Carries a video name, width and height as ints, an image, a tag and a title, all in public
 * fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqPublishVideo extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String vedioName;
        public int vedioWidth;
        public int vedioHeight;
        public String vedioImage;
        public String vedioTag;
        public String title;
    }
}
