/*
 * Raw ResultView, so showResult takes any Object; it adds a profile refresh.
 */
package com.elnedex.yuebaobao.presenter.view;

public interface ProfileActionView extends ResultView {

    void refreshProfile();

}
