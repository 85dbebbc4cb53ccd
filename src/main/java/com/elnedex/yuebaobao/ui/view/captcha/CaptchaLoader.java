package com.elnedex.yuebaobao.ui.view.captcha;

/**
 * A view that shows a slide captcha: the background image, the patch to slide and its top offset,
 * reporting the slide and refresh requests to the callback.
 */
public interface CaptchaLoader {
    void load(String imgUrl, String patchUrl, float top, boolean touchValid, CaptchaCallback callBack);
}
