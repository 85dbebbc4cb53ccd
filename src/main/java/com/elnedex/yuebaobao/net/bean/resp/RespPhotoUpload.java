/*
 * Describes a newly uploaded photo by id, path and state, with the whole wall as text and as items
 * filled by parse.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.text.TextUtils;

import com.elnedex.yuebaobao.net.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class RespPhotoUpload {

    public String newImgId;
    /**
     * 新上传的图片路径
     */
    public String newImgPath;
    public String newImgState;
    public String photoWalls;
    public List<RespAppInit.PhotoItem> mPhotoItems;


    /**
     * Replaces mPhotoItems on each call and leaves it empty for null or empty text; it reads only
     * its argument, which shadows the photoWalls field.
     */
    public void parse(String photoWalls) {
        mPhotoItems = new ArrayList<>();
        if (!TextUtils.isEmpty(photoWalls)) {
            String[] photos = photoWalls.split("\\|");
            for (String photo : photos) {
                RespAppInit.PhotoItem photoItem;
                try {
                    photoItem = GsonUtil.fromJson(photo, RespAppInit.PhotoItem.class);
                } catch (Exception e) {
                    photoItem = new RespAppInit.PhotoItem();
                }
                mPhotoItems.add(photoItem);
            }
        }
    }
}
