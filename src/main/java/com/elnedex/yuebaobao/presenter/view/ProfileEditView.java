/*
 * Raw ResultView that reports each field's save result by key and exposes its Lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

public interface ProfileEditView extends ResultView {

    void showFieldResult(String key, boolean successful);

    Lifecycle getLifecycleProvider();

    void showSaveSuccess();
}
