/*
 * Ties one home-screen tab's state together: its owning fragment, index, label, tip message (a dot
 * or a red dot), selected flag and tab view. Fields are private behind plain getters and setters
 * with no validation, and nothing here links them to each other. Setting the selected flag does
 * not touch the view or the fragment, so callers must update those themselves.
 */
package com.elnedex.yuebaobao.model;

import android.view.View;

import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;

public class HomeTabViewEntity {
    /** 所属Fragment */
    private BaseFragment tabFragment;
    /**  tab index   */
    private int tabIndex;
    /**  tab 文本内容   */
    private String tabName;
    /**  tab 提示信息 包括 小点点、小红点  */
    private String tipMessage;
    /** 是否被选中 */
    private boolean isTabSelected;
    /**  tab view   */
    private View tabView;

    public View getTabView() {
        return tabView;
    }

    public String getTipMessage() {
        return tipMessage;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public BaseFragment getTabFragment() {
        return tabFragment;
    }

    public void setTabFragment(BaseFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public boolean isTabSelected() {
        return isTabSelected;
    }

    public void setTabSelected(boolean tabSelected) {
        isTabSelected = tabSelected;
    }

    public void setTabView(View tabView) {
        this.tabView = tabView;
    }

}
