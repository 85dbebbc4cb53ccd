package com.elnedex.yuebaobao.ui.listitem;

/**
 * Describes the set of view types a list uses and which item class builds each type.
 */
public interface ViewTypeProvider {
    /**
     * 获取视图类型总数
     */
    int getViewTypeCount();

    /**
     * 判断是否为固定类型
     *
     * @param viewType 视图类型标识
     * @return true表示固定类型
     */
    boolean isFixedItem(int viewType);

    /**
     * 获取视图类型对应的Item类
     *
     * @param viewType 视图类型标识
     * @return 对应的Item类
     */
    Class<? extends BaseListItem> getItemClass(int viewType);
}
