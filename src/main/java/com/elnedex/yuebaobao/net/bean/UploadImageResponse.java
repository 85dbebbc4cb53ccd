/*
 * Response holder for an uploaded image, with its imageId, a normal img URL and a high-definition
 * imgHD URL behind getters and setters.
 */
package com.elnedex.yuebaobao.net.bean;

public class UploadImageResponse {
    private String imageId;
    private String img;
    private String imgHD;
    /**
     * Unlike the other three fields, position is public and has no accessor, so callers set it
     * directly.
     */
    public int position;

    public String getImageId() {
        return imageId;
    }

    public String getImg() {
        return img;
    }

    public String getImgHD() {
        return imgHD;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgHD(String imgHD) {
        this.imgHD = imgHD;
    }
}
