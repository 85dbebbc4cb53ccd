package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;

/**
 * Adds nothing to PagedView and only gives refresh screens their own type.
 */
public interface MyContactListRefreshView extends PagedView<RespMyContactList> {

}
