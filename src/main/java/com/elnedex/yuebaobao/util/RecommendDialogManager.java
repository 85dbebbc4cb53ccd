package com.elnedex.yuebaobao.util;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.elnedex.yuebaobao.net.bean.resp.RespRecommendConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespUpdateVersion;
import com.elnedex.yuebaobao.service.UpdateAppService;
import com.elnedex.yuebaobao.ui.widget.dialog.FirstPageActivityDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.RecommendBaobaoDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.UpdateVersionDialog;
import com.elnedex.yuebaobao.util.task.Task;
import com.elnedex.yuebaobao.util.task.TaskCallback;
import com.elnedex.yuebaobao.util.task.TaskQueue;

/**
 * Shows the home screen's start-up dialogs one after another, each when the one before is closed:
 * the new-version notice, then the promotion image (unless a notice was already shown). The
 * recommendation dialog is shown on demand.
 */
public class RecommendDialogManager {

    private static final int STEP_UPDATE = 1;
    private static final int STEP_ACTIVITY = 2;

    private FragmentActivity activity;
    private final boolean noticeShown;
    private RespRecommendConfig config;

    private RecommendDialogManager(FragmentActivity activity, boolean noticeShown) {
        this.activity = activity;
        this.noticeShown = noticeShown;
    }

    public static RecommendDialogManager getInstance(FragmentActivity activity, boolean noticeShown) {
        // Builds a new manager on every call, so no state is shared between calls.
        return new RecommendDialogManager(activity, noticeShown);
    }

    public void runTasks(RespRecommendConfig config) {
        this.config = config;
        if (config == null) {
            // With a null config no start-up dialog is shown, and showRecommendDialog later does
            // nothing.
            return;
        }
        SparseArray<Task> nodes = new SparseArray<>();
        nodes.put(STEP_UPDATE, Task.create(STEP_UPDATE, this::showUpdateDialog));
        nodes.put(STEP_ACTIVITY, Task.create(STEP_ACTIVITY, this::showActivityDialog));
        new TaskQueue(nodes).start();
    }

    private boolean canShow() {
        return activity != null && !AppUtils.isDestroyed(activity);
    }

    /**
     * Shows the dialog and calls the callback once it is gone.
     */
    private void showThen(DialogFragment dialog, String tag, TaskCallback callback) {
        // A null activity would throw here, so callers check canShow first.
        final FragmentManager manager = activity.getSupportFragmentManager();
        // Registered before show so this dialog's own destruction is seen; false limits it to
        // fragments held directly by this manager.
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // Other fragments are ignored; the listener removes itself and runs the callback
                // once, so the next step starts only after this dialog is gone.
                if (f == dialog) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    callback.run();
                }
            }
        }, false);
        dialog.show(manager, tag);
    }

    private void showUpdateDialog(TaskCallback callback) {
        final RespUpdateVersion.AndroidUpgradeMapEntity upgrade = config == null ? null : config.androidUpgradeMap;
        // Every skip path still runs the callback, so the following step is not held up.
        if (!canShow() || upgrade == null || "1".equals(config.isLatestVersion)
                || TextUtils.isEmpty(upgrade.upgradeUrl)) {
            callback.run();
            return;
        }
        UpdateVersionDialog dialog = new UpdateVersionDialog();
        // A value of "0" maps to 1; anything else, null included, maps to 0.
        dialog.setVersionInfo("0".equals(upgrade.isUpgradeMandatory) ? 1 : 0, upgrade.androidVersion);
        dialog.setDescribe(upgrade.description);
        dialog.setListener(new UpdateVersionDialog.UpdateListener() {
            @Override
            public void onConfirm() {
                if (canShow()) {
                    // downloaded by the update service; the main screen installs it when done
                    activity.startService(new Intent(activity, UpdateAppService.class)
                            .putExtra("url", upgrade.upgradeUrl).putExtra("version", upgrade.androidVersion));
                }
            }

            @Override
            public void cancel() {
            }
        });
        showThen(dialog, "update", callback);
    }

    private void showActivityDialog(TaskCallback callback) {
        // Skipped when a notice was already shown, even if an image is set.
        if (!canShow() || noticeShown || config == null || TextUtils.isEmpty(config.firstPageActivityImage)) {
            callback.run();
            return;
        }
        FirstPageActivityDialog dialog = new FirstPageActivityDialog();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("IMAGE", config.firstPageActivityImage);
        args.putString("HTML_URL", config.firstPageActivityUrl);
        dialog.setArguments(args);
        showThen(dialog, "firstPageActivity", callback);
    }

    /**
     * Shows the recommendation dialog for the config of the last runTasks; the argument is not
     * used.
     */
    public void showRecommendDialog(Object unused) {
        // Needs at least one shareMore entry; after reset this returns at once.
        if (!canShow() || config == null || config.shareMore == null || config.shareMore.isEmpty()) {
            return;
        }
        RecommendBaobaoDialog dialog = new RecommendBaobaoDialog();
        dialog.setRecommendConfig(config);
        // Shown directly rather than as a step, so it can appear while a start-up dialog is open.
        dialog.show(activity.getSupportFragmentManager(), "recommend");
    }

    /**
     * Drops the screen and the config; later calls show nothing.
     */
    public void reset() {
        // After this, a pending confirm or step finds canShow false and skips the screen.
        activity = null;
        config = null;
    }
}
