/*
 * Result view used without a type argument that adds no members.
 */
package com.elnedex.yuebaobao.presenter.view;

public interface PlainDataView extends ResultView {}
