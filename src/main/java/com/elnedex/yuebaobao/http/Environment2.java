package com.elnedex.yuebaobao.http;

/**
 * Which backend the app talks to.
 */
public enum Environment2 {
    /**
     * Reordering these constants changes their ordinal() values and compareTo order.
     */
    TEST,
    ONLINE,
    LOCAL
}
