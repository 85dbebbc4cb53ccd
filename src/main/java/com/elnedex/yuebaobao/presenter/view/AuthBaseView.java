/*
 * A loadable view type that adds no members of its own.
 */
package com.elnedex.yuebaobao.presenter.view;

public interface AuthBaseView extends LoadableView{
}
