/*
 * Runs a sign-in screen that takes an account or ID plus a password, sends them to the login API
 * and picks the next screen from the response. initView wires text watchers that keep the clear
 * icon and login button in step with the fields, and restores the account text that onDestroy
 * saved under the same key. A tap on the login button checks the agreement and both fields, then
 * loginWithPassword runs the request tied to the activity lifecycle. Login types "1" and "2"
 * finish the sign-in and call handleLoginResult, while type "3" opens a dialog for choosing among
 * several accounts.
 */
package com.elnedex.yuebaobao.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import butterknife.ButterKnife
import butterknife.OnClick
import cn.ciciyy.cc.R
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.google.gson.Gson
import com.elnedex.yuebaobao.annotation.Priority
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.eventbus.EventFinishActivity
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.http.AgreementUrls
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.net.bean.resp.RespLogin
import com.elnedex.yuebaobao.prefs.AppPrefs
import com.elnedex.yuebaobao.prefs.AccountManager
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.widget.dialog.ManyUserLoginDialog
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.GuestLoginHelper
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.util.DensityUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.android.synthetic.main.activity_account_login.*
import org.greenrobot.eventbus.EventBus

@Priority(R.layout.activity_account_login)
class AccountLoginActivity : BaseActivity() {


    /**
     * Stores login details, then chooses the next screen. The caller passes appFirstLogin as
     * isBandPhone equal to "1" and needBindPhone as bindPhoneBtnStatus equal to "1", so a true
     * first flag leads home and anything else leads to the bind-phone screen.
     */
    fun handleLoginResult(respLogin: RespLogin, appFirstLogin: Boolean, needBindPhone: Boolean) {

        //存本地 复用
        val lastLoginWay = if (et_account.length() == 11) "phone" else "id"
        // An 11-character account entry is recorded as "phone" and any other length as "id"; for
        // example, a 6-character entry gives "id".
        AccountManager.setLastLoginWay(lastLoginWay)
        val appPrefs = AppPrefs.getInstance(this)
        // accountKey is split on ";": the first part is saved as login_account and the second as
        // login_password, so the key must contain at least one ";" for index 1 to exist.
        val account = respLogin.accountKey.split(";")
        appPrefs.putString("login_account", account[0])
        appPrefs.putString("login_password", account[1])
        // login_type is written as the fixed value "phone", independent of lastLoginWay above.
        appPrefs.putString("login_type", "phone")
        appPrefs.putString("login_user_id", respLogin.userId)

        if (appFirstLogin) {
            ToastUtils.showRes(R.string.login_success)
            // The follow-up runs on the main handler 300 ms later: it opens home, posts
            // EventFinishActivity for any subscribed screens, then closes this one.
            DensityUtils.getMainHandler().postDelayed({
                //执行登录成功后续
                ActivityNavigator.openMainHome(this@AccountLoginActivity)
                EventBus.getDefault().post(EventFinishActivity())
                finishActivity()
            }, 300)
        } else {
            // Passes needBindPhone, true and two empty strings to the bind-phone screen, and this
            // screen closes at once.
            ActivityNavigator.openLoginBindPhone(this, needBindPhone, true, "", "")
            finishActivity()
        }
    }

    override fun initView() {
        setTitleBarColor()
        systemBar.applyStatusBar()
        // Binding registers the @OnClick handler below; onDestroy unbinds it.
        ButterKnife.bind(this)
        // The agreement box starts checked only when isPersonalType returns true.
        cb_agreement.isChecked = AppSettings.isPersonalType()
        // 输入输入框监听
        et_account.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The icon hides only for a length of 0; a null s does not equal 0, so the icon
                // shows.
                iv_clear_account.visibility = if (s?.length == 0) View.GONE else View.VISIBLE
                updateLoginButtonState()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        et_pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Password edits re-check the button too, since its state depends on both fields.
                updateLoginButtonState()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // 读取记录账号
        val loginPreviousAccount = AccountManager.getLoginPrePage_account("loginPage_input_account")
        // append on the empty field fires the account watcher, so the clear icon and button state
        // update for the restored text.
        if (!loginPreviousAccount.isNullOrEmpty()) {
            et_account.append(loginPreviousAccount)
        }
    }


    fun loginWithPassword() {
        // Every callback below hides this loading view again.
        showLoading()
        val accountOrId = et_account.text.toString()
        val pwd = et_pwd.text.toString()
        // AutoDispose ends the subscription at the matching lifecycle end event, so callbacks stop
        // once the activity's scope is over.
        UserApi.loginByPhoneOrNo(accountOrId, pwd)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : ResultSubscriber<RespLogin>() {
                    override fun onSuccess(respLogin: RespLogin) {
                        hideLoading()
                        // Any other loginType only hides loading, with no further action.
                        when (respLogin.loginType) {
                            "1", "2" -> {
                                JVerificationInterface.dismissLoginAuthActivity()
                                // The response is first passed through decryptLoginFields, and
                                // only then do onLogin and handleLoginResult read it.
                                AppUtils.decryptLoginFields(respLogin)
                                AppSettings.onLogin(respLogin)
                                handleLoginResult(respLogin, TextUtils.equals("1", respLogin.isBandPhone), TextUtils.equals("1", respLogin.bindPhoneBtnStatus))
                            }
                            "3" -> { // 多账号登录
                                // The dialog receives the multi-user token and userInfos
                                // serialized to JSON by Gson through its arguments bundle.
                                val loginDialog = ManyUserLoginDialog()
                                val bundle = Bundle()
                                bundle.putString("manyUserToken", respLogin.manyUserToken)
                                bundle.putString("userInfos", Gson().toJson(respLogin.userInfos))
                                loginDialog.arguments = bundle
                                loginDialog.show(supportFragmentManager, "ManyUserLoginDialog")
                            }
                        }
                    }

                    override fun onApiError(code: Int, message: String?, extra: Any?) {
                        hideLoading()
                        // Shows the server's message; a network failure below shows a fixed string
                        // instead.
                        ToastUtils.show(message)
                    }

                    override fun onNetError(message: String?) {
                        hideLoading()
                        ToastUtils.showRes(R.string.net_error)
                    }
                })
    }


    fun updateLoginButtonState() {
        // Enabled only with a non-empty account and a password of at least 6 characters; a
        // 5-character password keeps it disabled.
        btn_login.isEnabled = et_account.text.toString().isNotEmpty() && et_pwd.text.toString().length >= 6
    }


    /**
     * Read and flipped on each iv_show_pwd tap: when true, the tap shows the password as plain
     * text with the btn_show_pwd icon, then the flag becomes false.
     */
    private var passwordVisible = true

    @OnClick(R.id.btn_login, R.id.tv_forget_password, R.id.tv_user_agreement,
            R.id.tv_phone_login, R.id.iv_clear_account, R.id.iv_show_pwd, R.id.iv_back, R.id.tv_helper)
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_login -> {// 登录新版
                // Checks run in order (agreement, account, password), and the first failure shows
                // a toast and stops the login.
                if (!cb_agreement.isChecked) {
                    ToastUtils.showRes(R.string.user_agreement)
                    return
                }

                if (TextUtils.isEmpty(et_account.text.toString())) {
                    ToastUtils.show("请输入您的账号")
                    return
                }

                if (TextUtils.isEmpty(et_pwd.text.toString())) {
                    ToastUtils.show("请输入您的密码")
                    return
                }
                loginWithPassword()
            }
            R.id.iv_back -> {
                finishActivity()
            }
            R.id.tv_helper ->
                GuestLoginHelper.openCustomerService(this@AccountLoginActivity)

            R.id.tv_phone_login -> {
                val intent = intent
                // Opens phone login only when the screen was started with extra "from" equal to
                // "1"; either way this screen closes.
                if ("1" == intent?.getStringExtra("from")) {
                    // 跳转手机登入
                    ActivityNavigator.openPhoneLogin(this)
                }
                finishActivity()
            }
            R.id.tv_forget_password -> {
                //忘记密码
                ActivityNavigator.openForgetPassword(this)

            }
            R.id.tv_user_agreement -> {
                ActivityNavigator.openHtmlWebViewNoFullscreen(this, AgreementUrls.getUserAgreementUrl(), "用户协议")
            }
            // 清除输入框字
            R.id.iv_clear_account -> {
                // Clearing also fires the account watcher, which disables the login button.
                et_account.setText("")
                iv_clear_account.visibility = View.GONE
            }
            R.id.iv_show_pwd -> {
                if (passwordVisible) {
                    et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    iv_show_pwd.setImageResource(R.mipmap.btn_show_pwd)
                } else {
                    et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                    iv_show_pwd.setImageResource(R.mipmap.btn_hide_pwd)
                }
                // Moves the cursor back to the end of the password after the transformation
                // changes.
                et_pwd.setSelection(et_pwd.length())
                passwordVisible = !passwordVisible
            }
        }
    }


    /**
     * Nothing to load here; all setup happens in initView.
     */
    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        ButterKnife.unbind(this)
        // Saves whatever the account field holds so initView can restore it next time; the safe
        // calls yield null if the view or its text is absent.
        val account = et_account?.text?.toString()
        AccountManager.setLoginPrePage_account("loginPage_input_account", account)
    }
}
