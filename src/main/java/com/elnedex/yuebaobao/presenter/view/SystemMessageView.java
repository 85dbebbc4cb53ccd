/*
 * Result view whose result is a list of system message entities.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.model.SystemMessageEntity;

import java.util.List;

public interface SystemMessageView extends ResultView<List<SystemMessageEntity>> {



}
