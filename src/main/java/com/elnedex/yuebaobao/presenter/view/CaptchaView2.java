/*
 * Result view for a captcha flow that receives captcha data, shows a code, a countdown or an
 * error, and can reset or hide the captcha.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespCaptcha;

public interface CaptchaView2 extends ResultView<Object> {
    void showCountdown();

    void resetCaptcha();

    void hideCaptcha();

    void showCaptcha(RespCaptcha resp);

    /**
     * 展示验证码
     * @param code
     */
    void showCode(String code);

    void showError(String msg);

    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
