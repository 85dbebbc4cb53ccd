/*
 * Loadable view for version checks that shows a new version, download progress, no update, a
 * cleared cache and a visitor black status.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespUpdateVersion;

public interface VersionUpdateView extends LoadableView {

    void showVersion(RespUpdateVersion resp);

    void showDownloadProgress(int requestPlace);

    void showNoUpdate();

    androidx.lifecycle.Lifecycle getLifecycleProvider();

    void showCacheCleared();

    void showVisitorBlackStatus(int status);
}
