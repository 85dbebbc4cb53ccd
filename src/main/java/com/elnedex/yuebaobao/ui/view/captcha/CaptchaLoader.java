package com.elnedex.yuebaobao.ui.view.captcha;

/**
 * A marker interface with no methods. It sets no contract of its own.
 */
public interface CaptchaLoader {
}
