package com.elnedex.yuebaobao.im.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * A chat screen fragment placed by its activity into the container it names.
 */
public abstract class BaseChatFragment extends Fragment {

    /**
     * Stays 0 until setContainerId is called.
     */
    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Back was pressed in the hosting activity; true when the fragment used it.
     */
    public boolean onBackPressed() {
        // The default of false leaves back handling to the activity.
        return false;
    }
}
