/*
 * Holds the photo wall after a delete, both as PhotoItem objects and as the raw photoWalls string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespPhotoDelete {

    public List<RespAppInit.PhotoItem> mPhotoItems;
    public String photoWalls;
}
