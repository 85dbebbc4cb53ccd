/*
 * Raw LoadableView, so showData takes any Object; string lists go through showStringList.
 */
package com.elnedex.yuebaobao.presenter.view;

import java.util.List;

public interface StringListView extends LoadableView {

    void showStringList(List<String> list);

}
