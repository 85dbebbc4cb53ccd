// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a working
// RecyclerView adapter with view-holder helpers, item types, load-more and item animations.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
