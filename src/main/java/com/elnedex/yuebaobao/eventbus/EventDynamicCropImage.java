/*
 * Holds one image path in a public mutable field, null until set.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：发布动态选择图片后的裁剪回调
 */

public class EventDynamicCropImage {
    public String imagePath;
}
