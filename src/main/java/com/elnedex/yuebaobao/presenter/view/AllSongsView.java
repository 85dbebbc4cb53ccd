/*
 * Paged view of AllSongsEntity rows that also shows a load-more state and supplies the root folder
 * to scan.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.db.entity.AllSongsEntity;

import java.io.File;

public interface AllSongsView extends PagedView<AllSongsEntity> {
    void setLoadingMore(boolean loadingMore);

    File getScanRootDir();
}
