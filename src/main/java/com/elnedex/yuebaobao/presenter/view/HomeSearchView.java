/*
 * Loadable view typed to user id search responses that also shows stored search history entities
 * and initial search data, dismisses loading and exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.db.entity.IDSearchEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespAppSearchInit;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeSearchUserId;

import java.util.List;

public interface HomeSearchView extends LoadableView<RespHomeSearchUserId> {
    androidx.lifecycle.Lifecycle getLifecycleProvider();

    void showSearchHistory(List<IDSearchEntity> result);

    void dismissLoading();

    void showSearchInit(RespAppSearchInit value);
}
