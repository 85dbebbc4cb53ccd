/*
 * Loadable view for password reset responses that also receives captcha data and hides or resets a
 * countdown.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespCaptcha;
import com.elnedex.yuebaobao.net.bean.resp.RespResetPassword;

public interface ResetPasswordView extends LoadableView<RespResetPassword> {

    void hideCountdown();

    void showCaptcha(RespCaptcha resp);

    void resetCountdown();
}
