/*
 * Result view typed to validation-code responses, with separate callbacks for the bind-phone
 * response and for bind success.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespBindPhone;
import com.elnedex.yuebaobao.net.bean.resp.RespBindValidateCode;

public interface BindPhoneView extends ResultView<RespBindValidateCode> {
    void showBindPhone(RespBindPhone result);

    void showBindSuccess();
}
