/*
 * Checks the user's current six-digit payment password before letting them set a new one, and
 * routes them according to the server's answer. Typing into view_pay_pwd enables btn_next only
 * when six characters are present. Tapping it sends the text to UserApi.validatePayPwd, and
 * AutoDispose ties the result to this activity's lifecycle. The response code then opens the
 * new-password page, clears the field with a toast, or offers authentication in a two-button
 * dialog. tv_update_pwd skips the check and goes straight to authentication.
 */
package com.elnedex.yuebaobao.ui.activity.pay

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.annotation.Priority
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.net.bean.resp.RespValidatePayPwd
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.view.TitleView
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory
import com.elnedex.yuebaobao.util.ToastUtils
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.AutoDispose
import kotlinx.android.synthetic.main.activity_update_pay_pwd.*

@Priority(R.layout.activity_update_pay_pwd)
class UpdatePayPwdActivity : BaseActivity() {

    override fun initView() {
        findViewById<TitleView>(cn.ciciyy.cc.R.id.titleview).setOnActionClickListener(object : TitleView.ActionClickListener {
            override fun onExtraClick(view: View?) { }
            override fun onBackClick(view: View?) { finishActivity() }
        })

        //6位支付密码输入框监听
        view_pay_pwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s ?: return
                // The button is enabled only at exactly six characters: five leaves it disabled,
                // six enables it, and seven disables it again; a null sequence leaves the state
                // unchanged.
                btn_next.isEnabled = s.length == 6
            }
        })

        btn_next.setOnClickListener {
            //校验
            UserApi.validatePayPwd(view_pay_pwd.text.toString())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((this@UpdatePayPwdActivity))))
                .subscribe(object : ResultSubscriber<RespValidatePayPwd>() {
                    override fun onSuccess(pwd: RespValidatePayPwd?) {

                        //1:密码正确；-1为密码错误；-2为设置过多次
                        when (pwd?.code) {
                            "1" -> {
                                //跳转到设置支付密码页面
                                ActivityNavigator.openInputPayPwd(this@UpdatePayPwdActivity)
                                finishActivity()
                            }
                            "-1" -> {
                                //清楚密码提示密码错误
                                view_pay_pwd.setText("")
                                ToastUtils.show(pwd.msg)
                            }
                            "-2" -> {
                                //多次提示去授权
                                val dialog = DialogFactory.createTwoButtonTextDialog(
                                    this@UpdatePayPwdActivity,
                                    pwd.msg,
                                    "忘记密码",
                                    "取消",
                                    DialogInterface.OnClickListener { _, _ ->
                                        ActivityNavigator.openAuthentication(this@UpdatePayPwdActivity)
                                        finishActivity()
                                    }, DismissClickListener)
                                dialog.show()
                            }
                        }

                    }

                    override fun onNetError(message: String?) {
                        ToastUtils.show(R.string.net_error)
                    }

                    override fun onApiError(errorCode: Int, message: String?, data: Any?) {
                        // API errors show the server's message, while network errors above show a
                        // fixed string resource.
                        ToastUtils.show(message)
                    }

                })
        }

        tv_update_pwd.setOnClickListener {
            //去授权
            ActivityNavigator.openAuthentication(this@UpdatePayPwdActivity)
            finishActivity()
        }

    }

    override fun initData() {
    }

}
