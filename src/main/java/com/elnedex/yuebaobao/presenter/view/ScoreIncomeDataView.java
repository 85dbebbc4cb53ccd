/*
 * Result view for score income lists that declares no members of its own.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespScoreIncomeList;

public interface ScoreIncomeDataView extends ResultView<RespScoreIncomeList> { }
