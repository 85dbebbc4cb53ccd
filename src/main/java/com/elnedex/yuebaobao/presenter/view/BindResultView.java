/*
 * Loadable view that shows a bind outcome built from three strings.
 */
package com.elnedex.yuebaobao.presenter.view;

public interface BindResultView extends LoadableView{
    void showBindResult(String successTitle, String s, String title);
}
