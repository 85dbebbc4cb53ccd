package com.elnedex.yuebaobao.im.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * A chat fragment shown inside a dialog or pager.
 */
public abstract class BaseImFragment extends Fragment {

    /**
     * Back was pressed; true when the fragment used it.
     */
    public boolean onBackPressedSupport() {
        return false;
    }
}
