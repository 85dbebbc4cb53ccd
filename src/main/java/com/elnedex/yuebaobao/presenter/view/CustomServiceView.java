/*
 * Paged view for custom service lists that declares no members of its own.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespCustomServiceList;

public interface CustomServiceView extends PagedView<RespCustomServiceList> {}
