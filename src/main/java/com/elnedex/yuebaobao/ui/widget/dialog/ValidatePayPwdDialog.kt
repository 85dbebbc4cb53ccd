/*
 * Provides a dialog that asks for the payment password and checks it with the server. A local
 * check first rejects input shorter than 6 characters. The request result is tied to this dialog's
 * lifecycle through AutoDispose. The server's code decides what happens next: success runs the
 * caller's success listener, a wrong password clears the field, and a third code swaps the dialog
 * for a prompt that offers the forget-password action. Callers set both listeners before the
 * dialog is used.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.content.DialogInterface
import android.view.View
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.bean.resp.RespValidatePayPwd
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.util.ToastUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.android.synthetic.main.dialog_validate_pay_pwd.*

class ValidatePayPwdDialog : BaseDialog() {

    override fun getLayout() = R.layout.dialog_validate_pay_pwd
    private var successListener: View.OnClickListener? = null
    private var forgetPwdListener: View.OnClickListener? = null

    override fun init(view: View) {
        btn_next.setOnClickListener {
            val text = view_pay_pwd
            // For example, "12345" has length 5, so only a toast is shown and no request is sent.
            if (text.text.toString().length < 6) {
                ToastUtils.show("请输入完整的支付密码")
            } else {
                validatePayPwd(view)
            }
        }

        // The update-password link opens the authentication screen and closes this dialog.
        tv_update_pwd.setOnClickListener {
            ActivityNavigator.openAuthentication(activity)
            dismiss()
        }
    }

    // The view passed in here is the argument later handed to whichever listener runs.
    fun validatePayPwd(view: View) {
        val text = view_pay_pwd
        UserApi.validatePayPwd(text.text.toString())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : ResultSubscriber<RespValidatePayPwd>() {
                override fun onApiError(errorCode: Int, message: String?, data: Any?) {
                    ToastUtils.showMessage(message)
                }

                override fun onNetError(message: String?) {
                    ToastUtils.show(R.string.net_error)
                }

                override fun onSuccess(data: RespValidatePayPwd?) {
                    // A null body or null code leaves the dialog open with nothing shown, as does
                    // any code other than the three handled below.
                    if (data == null) {
                        return
                    }
                    when (data.code ?: return) {
                        "1" -> {
                            // The success listener runs before the dialog closes. With no listener
                            // set, success only closes the dialog.
                            successListener?.onClick(view)
                            dismiss()
                        }

                        "-1" -> {
                            // Clearing the field lets the user retype, and the dialog stays open.
                            view_pay_pwd.setText("")
                            ToastUtils.showMessage(data.msg)
                        }

                        "-2" -> {
                            // This dialog closes before the prompt opens. In the prompt, the first
                            // button passes the original view to forgetPwdListener and the second
                            // only dismisses the prompt.
                            dismiss()
                            val simpleDialog = DialogFactory.createTwoButtonTextDialog(
                                activity, data.msg, "忘记密码", "取消", DialogInterface.OnClickListener { dialog, which ->
                                    forgetPwdListener?.onClick(view)
                                }, DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }
                            )

                            (simpleDialog as SimpleTextDialog).show()
                        }
                    }
                }
            })
    }

    fun getSuccessListener(): View.OnClickListener? {
        return successListener
    }

    fun setSuccessListener(listener: View.OnClickListener) {
        successListener = listener
    }

    fun getForgetPwdListener(): View.OnClickListener? {
        return forgetPwdListener
    }

    // Without this listener, the forget option in the "-2" prompt runs no action of this dialog.
    fun setForgetPwdListener(authenticationlistener: View.OnClickListener) {
        forgetPwdListener = authenticationlistener
    }
}
