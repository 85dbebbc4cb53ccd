package com.elnedex.yuebaobao.ui.view.captcha;

/**
 * Receives a captcha view's float commit value and its refresh requests.
 */
public interface CaptchaCallback{

    void commit(float present);
    void refresh();
}
