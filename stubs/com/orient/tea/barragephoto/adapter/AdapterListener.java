// Stand-in for the BarrageView library (com.orient.tea.barragephoto): adapter-made item views that
// fly across the view from right to left in lanes.
package com.orient.tea.barragephoto.adapter;

import com.orient.tea.barragephoto.model.DataSource;

public interface AdapterListener<T extends DataSource> {
    void onItemClick(BarrageAdapter.BarrageViewHolder<T> holder, T item);
}
