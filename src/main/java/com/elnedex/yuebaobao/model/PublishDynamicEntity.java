/*
 * Collects a post to publish: its text, its local and uploaded image paths, an amount, and four
 * share-target flags that each start false.
 */
package com.elnedex.yuebaobao.model;

/**
 * @detail 要发布的动态内容
 */
public class PublishDynamicEntity {
    // 上传图片路径
    public String imageUploadPath;
    // 动态内容
    public String content;
    // 图片路径
    public String imagePath;
    //金额
    public int money;
    //是否转发朋友圈
    public boolean wxCircle = false;
    public boolean wxFirend = false;
    public boolean qqFirend = false;
    public boolean qqZone = false;
}
