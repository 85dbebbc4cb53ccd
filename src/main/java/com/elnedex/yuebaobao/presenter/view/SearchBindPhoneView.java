/*
 * Loadable view for bind phone search responses that declares no members of its own.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespSearchBindPhone;

public interface SearchBindPhoneView extends LoadableView<RespSearchBindPhone> {}
