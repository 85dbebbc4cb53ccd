package com.elnedex.yuebaobao.util;

/**
 * The password signing of {@link ImageUrlUtils} (signForUrl, signWithdrawal).
 */
public class SignUtils extends ImageUrlUtils {
}
