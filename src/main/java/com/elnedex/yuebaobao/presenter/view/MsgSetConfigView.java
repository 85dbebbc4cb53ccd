/*
 * Result view for message setting config that declares no members of its own.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespMsgSetConfig;

public interface MsgSetConfigView extends ResultView<RespMsgSetConfig> { }
