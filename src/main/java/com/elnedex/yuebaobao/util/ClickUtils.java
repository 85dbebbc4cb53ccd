package com.elnedex.yuebaobao.util;

/**
 * The repeated-click check of {@link FastClickChecker}.
 */
public class ClickUtils extends FastClickChecker {
}
