/*
 * PagedView typed to Object, so showList accepts any value.
 */
package com.elnedex.yuebaobao.presenter.view;

public interface ObjectView extends PagedView<Object> {
}
