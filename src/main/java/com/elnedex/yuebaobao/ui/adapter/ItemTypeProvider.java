package com.elnedex.yuebaobao.ui.adapter;

/**
 * Tells a multi-type adapter the view type of each item and the layout of each type. The screens
 * name the two questions in two ways (getItemType or getItemViewType, getLayoutId or
 * getLayoutRes); an implementation answers one name of each and the other follows it.
 */
public interface ItemTypeProvider<T> {

    default int getItemType(int position, T item) {
        return getItemViewType(position, item);
    }

    /**
     * With neither name overridden, every item gets type 0 and layout 0, so an implementation must
     * override one name of each pair.
     */
    default int getItemViewType(int position, T item) {
        return 0;
    }

    default int getLayoutId(int viewType) {
        return getLayoutRes(viewType);
    }

    default int getLayoutRes(int viewType) {
        return 0;
    }

    default int getViewTypeCount() {
        return 1;
    }
}
