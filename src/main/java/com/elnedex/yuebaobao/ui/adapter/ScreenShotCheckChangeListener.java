/*
 * Copies a checkbox's new checked state into the visible flag of its bound ShareInfo, then posts
 * an EventScreenShotCheck on the default EventBus.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.CompoundButton;

import com.elnedex.yuebaobao.eventbus.EventScreenShotCheck;
import com.elnedex.yuebaobao.friendroom.ShareInfo;

import org.greenrobot.eventbus.EventBus;

final class ScreenShotCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ShareInfo shareInfo;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        shareInfo.setVisible(isChecked);

        // The event carries no data, so subscribers have to read the ShareInfo state themselves.
        EventBus.getDefault().post(new EventScreenShotCheck());
    }

    ScreenShotCheckChangeListener(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
}
