// Stand-in for the BarrageView library (com.orient.tea.barragephoto): adapter-made item views that
// fly across the view from right to left in lanes.
package com.orient.tea.barragephoto.model;

public interface DataSource {
    int getType();
}
