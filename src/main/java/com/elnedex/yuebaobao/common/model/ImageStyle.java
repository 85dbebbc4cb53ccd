/*
 * Maps each image size or shape to a processing suffix string: most are OSS x-oss-process query
 * strings, NOTHING and SIZE_ORIGINAL are empty, and SIZE_500_NO_BRIGHT uses the @! style form.
 */
package com.elnedex.yuebaobao.common.model;

public enum ImageStyle {
    NOTHING(""),
    SIZE_ORIGINAL(""),
    SIZE_ORIGINAL_BRIGHT("?x-oss-process=image/bright,15"),
    SIZE_50("?x-oss-process=image/resize,w_50,h_50/bright,15"),
    /**
     * Circle variants use a radius of half the side, e.g. r_25 for 50 by 50, and output png; plain
     * variants add bright,15 while the NO_BRIGHT ones only resize.
     */
    SIZE_50_CIRCLE("?x-oss-process=image/resize,w_50,h_50/circle,r_25/format,png/bright,15"),
    SIZE_50_NO_BRIGHT("?x-oss-process=image/resize,w_50,h_50"),
    SIZE_100("?x-oss-process=image/resize,w_100,h_100/bright,15"),
    SIZE_100_CIRCLE("?x-oss-process=image/resize,w_100,h_100/circle,r_50/format,png/bright,15"),
    SIZE_100_NO_BRIGHT("?x-oss-process=image/resize,w_100,h_100"),
    SIZE_200("?x-oss-process=image/resize,w_200,h_200/bright,15"),
    SIZE_200_CIRCLE("?x-oss-process=image/resize,w_200,h_200/circle,r_100/format,png/bright,15"),
    SIZE_200_NO_BRIGHT("?x-oss-process=image/resize,w_200,h_200"),
    SIZE_300("?x-oss-process=image/resize,w_300,h_300/bright,15"),
    SIZE_400("?x-oss-process=image/resize,w_400,h_400/bright,15"),
    SIZE_500("?x-oss-process=image/resize,w_500,h_500/bright,15"),
    SIZE_500_NO_BRIGHT("@!500w_500h"),
    AUTO_SCALE("?x-oss-process=style/auto_scale");

    private final String value;

    ImageStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
