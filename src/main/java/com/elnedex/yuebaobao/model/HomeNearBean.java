/*
 * Row of the nearby list, typed as header or content for the multi-item adapter, with obj as its
 * payload.
 */
package com.elnedex.yuebaobao.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeNearBean implements MultiItemEntity {

    public static int ITEM_HEADER = 0;
    public static int ITEM_CONTENT = 1;

    public int type;
    public Object obj;

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * type should be ITEM_HEADER (0) or ITEM_CONTENT (1).
     */
    public HomeNearBean(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

}
