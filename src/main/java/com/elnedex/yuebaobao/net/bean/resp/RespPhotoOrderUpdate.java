/*
 * Keeps a photo wall as raw text plus, once parse runs, the PhotoItem list split from that text.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.text.TextUtils;

import com.elnedex.yuebaobao.net.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class RespPhotoOrderUpdate {

    public String photoWalls;
    public List<RespAppInit.PhotoItem> mPhotoItems;


    public void parse(String photoWalls) {
        mPhotoItems = new ArrayList<>();
        if (!TextUtils.isEmpty(photoWalls)) {
            // The bar is escaped because split takes a regex; "a|b" gives two pieces, and trailing
            // empty pieces are dropped.
            String[] photos = photoWalls.split("\\|");
            for (String photo : photos) {
                RespAppInit.PhotoItem photoItem;
                try {
                    photoItem = GsonUtil.fromJson(photo, RespAppInit.PhotoItem.class);
                } catch (Exception e) {
                    // A piece that fails to parse becomes an empty PhotoItem, so list positions
                    // still match the pieces.
                    photoItem = new RespAppInit.PhotoItem();
                }
                mPhotoItems.add(photoItem);
            }
        }
    }
}
