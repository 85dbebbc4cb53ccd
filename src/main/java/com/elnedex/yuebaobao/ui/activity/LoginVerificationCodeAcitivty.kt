/*
 * Logs a user in with an SMS code sent to the phone number passed in the intent under
 * StorageKeys.phone. initData shows that number and starts a 60-second resend countdown, and
 * initView wires the code view so that typing the fourth digit starts loginWithSmsCode. A
 * successful response is branched on its loginType, and accepted logins go through
 * saveLoginAndNavigate, which stores the credentials and opens either the home screen or the
 * profile-completion screen. EventBus delivers received SMS text and finish requests; it is
 * registered in initView and unregistered in onDestroy, so subscriptions last for the activity's
 * lifetime.
 */
package com.elnedex.yuebaobao.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import butterknife.ButterKnife
import butterknife.OnClick

import cn.ciciyy.cc.R
import cn.jiguang.verifysdk.api.JVerificationInterface

import com.google.gson.Gson
import com.elnedex.yuebaobao.annotation.Priority
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.eventbus.EventFinishActivity
import com.elnedex.yuebaobao.eventbus.EventSmsReceive
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.RxSchedulers
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.http.AgreementUrls
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.util2.StorageKeys
import com.elnedex.yuebaobao.net.bean.resp.RespLogin
import com.elnedex.yuebaobao.net.bean.resp.RespValidateCode
import com.elnedex.yuebaobao.prefs.AppPrefs
import com.elnedex.yuebaobao.prefs.AccountManager
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder
import com.elnedex.yuebaobao.ui.widget.TouchDownButton
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialogFragment
import com.elnedex.yuebaobao.ui.widget.dialog.ManyUserLoginDialog
import com.elnedex.yuebaobao.ui.widget.dialog.UserRegisterRemindDialog
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.ToastUtils
import com.tuo.customview.VerificationCodeView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.observers.DisposableObserver
import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 验证码登录
 */
@Priority(R.layout.activity_login_verification_code)
class LoginVerificationCodeAcitivty : BaseActivity() {

    /**
     * Last SMS text delivered by EventSmsReceive; tapping layout_sms copies it into the code view.
     */
    private var smsCode: String? = null

    //输入位数
    private var inputLength = 0

    /**
     * Runs the countdown straight away because opening this screen is taken to mean a code has
     * already been sent.
     */
    override fun initData() {
        val phone = intent.getStringExtra(StorageKeys.phone)
        findViewById<TextView>(R.id.tv_phone_num).text = phone
        startCountdown()
    }

    /**
     * 开始倒计时
     */
    fun startCountdown() {
        val btnGetVerificationCode = findViewById<TouchDownButton>(R.id.btn_get_verification_code)
        // Disabled here and in onStart so it cannot be tapped before the first tick arrives.
        btnGetVerificationCode.isEnabled = false

        val subscriber = object : DisposableObserver<String>() {
            override fun onStart() {
                super.onStart()
                btnGetVerificationCode.isEnabled = false
                btnGetVerificationCode.text = "重新获取(60)"
            }

            override fun onNext(s: String) {
                btnGetVerificationCode.text = s
                // Each tick also hides the SMS preview, so a preview shown by onEventMainThread
                // can be hidden again by the next tick while the countdown runs.
                findViewById<ScrollView>(R.id.layout_sms).visibility = View.GONE
            }

            override fun onError(e: Throwable) {

            }

            // Runs after the 60th tick and re-enables resending; onError does nothing, so after an
            // error the button stays disabled.
            override fun onComplete() {
                btnGetVerificationCode.text = "重新获取"
                btnGetVerificationCode.isEnabled = true
            }
        }

        // interval(0, 1s).take(60) emits 0 through 59, which CountdownMapper turns into 60 down to
        // 1 once a second; the subscription is disposed at ON_DESTROY, so no tick updates the view
        // after the activity is destroyed.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(CountdownMapper)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(subscriber)
    }

    override fun initView() {
        ButterKnife.bind(this)
        EventBus.getDefault().register(this)
        setTitleBarColor()
        findViewById<SystemBarPlaceHolder>(R.id.systemBar).applyStatusBar()

        findViewById<VerificationCodeView>(R.id.verification_code_view).setOnTextLengthChangeListener(object : VerificationCodeView.OnTextLengthChangeListener {
            override fun onTextLengthChange(inputLength: Int) {
                // Example: reported lengths 3 then 4 start the login, and a second report of 4
                // does not, because the stored length is already 4; deleting to 3 and typing again
                // starts it again.
                if (inputLength == 4) {
                    if (getInputLength() == inputLength) {
                    } else {
                        loginWithSmsCode()//直接登录
                    }
                }

                setInputLength(inputLength)
            }
        })
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            //左上角返回按钮
            finishActivity()
        }
        findViewById<CheckBox>(R.id.cb_agreement).isChecked = AppSettings.isPersonalType()
        // Checking the agreement box with a complete 4-digit code starts the login at once, so a
        // user who typed the code first does not need to retype it.
        findViewById<CheckBox>(R.id.cb_agreement).setOnCheckedChangeListener { buttonView, isChecked ->
            //输入框和用户协议都满足
            if (isChecked) {
                if (!TextUtils.isEmpty(findViewById<VerificationCodeView>(R.id.verification_code_view).inputContent)
                        && findViewById<VerificationCodeView>(R.id.verification_code_view).inputContent.length == 4) {
                    //自动登录操作
                    loginWithSmsCode()
                }
            }
        }

        findViewById<VerificationCodeView>(R.id.verification_code_view).showSoftInput()
    }

    fun loginWithSmsCode() {

        // Every login path runs this check, so the typed-code and checkbox triggers do nothing
        // while the agreement is unchecked.
        if (!findViewById<CheckBox>(R.id.cb_agreement).isChecked) {
            ToastUtils.showText("请先勾选用户协议")
            return
        }
        // Each result callback below hides this loading indicator before doing anything else.
        showLoading3()
        val code = findViewById<VerificationCodeView>(R.id.verification_code_view).inputContent
        UserApi.loginBySmsCode(code, intent.getStringExtra(StorageKeys.phone))
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : ResultSubscriber<RespLogin>() {
                    override fun onSuccess(loginBean: RespLogin) {
                        hideLoading2()
                        // Saved under the same key that saveLoginAndNavigate later overwrites with
                        // the first part of accountKey.
                        AccountManager.putString("login_account", intent.getStringExtra(StorageKeys.phone))
                        // loginType "1" and "2" go on to the save-and-navigate steps below; "3"
                        // opens the account picker and stops; any other value returns with nothing
                        // saved and no navigation.
                        when (loginBean.loginType) {
                            "1" -> {
                            }
                            "2" -> {
                            }
                            "3" -> {
                                val newInstance = ManyUserLoginDialog()
                                val bundle = Bundle()
                                // The picker gets the multi-user token and the user list
                                // serialized to JSON with Gson.
                                bundle.putString("manyUserToken", loginBean.manyUserToken)
                                bundle.putString("userInfos", Gson().toJson(loginBean.userInfos))
                                newInstance.arguments = bundle
                                newInstance.show(supportFragmentManager, "ManyUserLoginDialog")
                                return
                            }
                            else -> return
                        }

                        JVerificationInterface.dismissLoginAuthActivity()

                        val isShowCompleteMaterial: Boolean
                        var bindPhoneBtnStatus = false
                        // Example: isShowCompleteMaterial "2", isBandPhone "0" and
                        // bindPhonePageStatus "1" give false, so the button state comes from
                        // bindPhoneBtnStatus; saveLoginAndNavigate still goes to the home screen
                        // because it only opens the profile page for "1" or "3".
                        if (TextUtils.equals(loginBean.isShowCompleteMaterial, "2")) {
                            isShowCompleteMaterial = TextUtils.equals("1", loginBean.isBandPhone) || !TextUtils.equals("1", loginBean.bindPhonePageStatus)
                            if (!isShowCompleteMaterial) {
                                bindPhoneBtnStatus = TextUtils.equals("1", loginBean.bindPhoneBtnStatus)
                            }
                        } else {
                            isShowCompleteMaterial = false
                            bindPhoneBtnStatus = TextUtils.equals("1", loginBean.isShowCompleteMaterialStatus)
                        }
                        saveLoginAndNavigate(loginBean, loginBean.authPhone, isShowCompleteMaterial, bindPhoneBtnStatus)
                    }

                    override fun onApiError(code: Int, message: String?, errorBean: Any?) {
                        hideLoading2()
                        // For API error code 20152 a reminder dialog is shown and closing it
                        // finishes this screen; other API errors only show the server message.
                        if (code == 20152) {
                            val remindDialogs: UserRegisterRemindDialog.Companion = UserRegisterRemindDialog.Companion
                            val dialog = remindDialogs.create()
                            dialog.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                                override fun onDismiss(dialog: DialogInterface) {
                                    finishActivity()
                                }
                            })
                            dialog.show(supportFragmentManager, "UserRegisterRemindDialog")
                            return
                        }
                        ToastUtils.showText(message)
                    }

                    override fun onNetError(message: String?) {
                        hideLoading2()
                        ToastUtils.showRes(R.string.net_error)
                    }
                })
    }

    /**
     * Pairs with setInputLength to give the length listener the previous value before it stores
     * the new one.
     */
    fun getInputLength(): Int {
        return inputLength
    }

    /**
     * 请求短信验证码
     */
    fun requestVerificationCode() {
        val phone = intent.getStringExtra(StorageKeys.phone)
        UserApi.sendSmsCodeType16(phone)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : ResultSubscriber<RespValidateCode>() {
                    override fun onSuccess(result: RespValidateCode?) {
                        // The countdown only restarts after the server confirms that a code was
                        // sent.
                        startCountdown()
                        ToastUtils.showText("验证码发送成功")
                        showKeyboard(findViewById<VerificationCodeView>(R.id.verification_code_view).editText)
                    }

                    override fun onApiError(code: Int, message: String?, errorBean: Any?) {
                        // Both failure paths re-enable the button that onClick disabled, so the
                        // user can try again without waiting for the countdown.
                        findViewById<TouchDownButton>(R.id.btn_get_verification_code).isEnabled = true
                        ToastUtils.showText(message)
                    }

                    override fun onNetError(message: String?) {
                        findViewById<TouchDownButton>(R.id.btn_get_verification_code).isEnabled = true
                        ToastUtils.showRes(R.string.net_error)
                    }
                })
    }

    fun setInputLength(length: Int) {
        inputLength = length
    }

    @OnClick(R.id.btn_get_verification_code, R.id.layout_sms, R.id.tv_user_agreement)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_get_verification_code -> {
                //发送验证码
                if (!findViewById<CheckBox>(R.id.cb_agreement).isChecked) {
                    ToastUtils.showRes(R.string.user_agreement)
                    return
                }
                // Disabled before the request so repeated taps cannot send several codes while one
                // request is in flight.
                findViewById<TouchDownButton>(R.id.btn_get_verification_code).isEnabled = false
                requestVerificationCode()
            }
            // Fills the code view with the text from the last SMS event; before any SMS arrives
            // smsCode is null.
            R.id.layout_sms -> findViewById<VerificationCodeView>(R.id.verification_code_view).setText(smsCode)
            R.id.tv_user_agreement -> ActivityNavigator.openHtmlWebViewNoFullscreen(this, AgreementUrls.getUserAgreementUrl(), "用户协议")
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ButterKnife.unbind(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * 接收到验证码短信
     */
    @Subscribe
    fun onEventMainThread(event: EventSmsReceive) {
        //接收到验证码
        smsCode = event.sms
        // The preview shows a fixed sender label followed by the received text and is made visible
        // here; the next countdown tick hides it.
        findViewById<TextView>(R.id.tv_verification_code).text = "来自\"CC语音\":\n" + smsCode
        findViewById<ScrollView>(R.id.layout_sms).visibility = View.VISIBLE
    }

    /**
     * 手动显示键盘
     */
    fun showKeyboard(editText: View) {
        // Focus is requested first because the input method shows the keyboard only for a focused
        // view; exceptions are printed and do not propagate.
        try {
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.run {
                editText.requestFocus()
                imm.showSoftInput(editText, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Any screen posting EventFinishActivity closes this one; onLoginSuccess posts it, so other
     * subscribed screens close as well.
     */
    @Subscribe
    fun onEventMainThread(event: EventFinishActivity) {
        finishActivity()
    }

    private object CountdownMapper : Function<Number, String> {
        override fun apply(number: Number): String {
            // Example: tick 0 gives "重新获取(60)" and tick 59 gives "重新获取(1)".
            return "重新获取(" + (60 - number.toLong()) + ")"
        }
    }


    /**
     * 保存登录信息，再进入首页或完善资料页
     *
     * @param respLogin       登录成功的返回值
     * @param skipMaterial    为 true 时直接按登录成功处理
     * @param bindPhoneEnable 传给完善资料页的绑定按钮状态
     */
    fun saveLoginAndNavigate(respLogin: RespLogin, authPhone: String?, skipMaterial: Boolean, bindPhoneEnable: Boolean) {
        AccountManager.setLastLoginWay("phone")
        // isRegister is overwritten with isThirdReg before the response is decrypted and handed to
        // AppSettings.onLogin.
        respLogin.isRegister = respLogin.isThirdReg
        AppUtils.decryptLoginFields(respLogin)
        AppSettings.onLogin(respLogin)

        val appPrefs = AppPrefs.getInstance(this@LoginVerificationCodeAcitivty)
        appPrefs.putString("login_user_id", respLogin.userId)
        val accountKey = respLogin.accountKey
        // accountKey is split at ";" so that "a;b" stores "a" as login_account and "b" as
        // login_password; the split assumes at least two parts, and account[0] is also passed to
        // the profile page.
        val account = accountKey.split(";")
        appPrefs.putString("login_account", account[0])
        appPrefs.putString("login_password", account[1])
        appPrefs.putString("login_type", "phone")

        // With skipMaterial false, only isShowCompleteMaterial "1" or "3" opens the
        // profile-completion page; every other value goes to the home screen.
        if (skipMaterial) {
            onLoginSuccess(respLogin)
        } else if (TextUtils.equals(respLogin.isShowCompleteMaterial, "1") || TextUtils.equals(respLogin.isShowCompleteMaterial, "3")) {
            ActivityNavigator.openLoginSetInfo(this, bindPhoneEnable, true, respLogin.isShowCompleteMaterial, 2, account[0], "phone")
        } else {
            onLoginSuccess(respLogin)
        }
    }

    private fun onLoginSuccess(respLogin: RespLogin?) {
        ToastUtils.showRes(R.string.login_success)
        ActivityNavigator.openMainHome(this@LoginVerificationCodeAcitivty)
        // Posted before this screen finishes, so it reaches every screen still subscribed,
        // including this one.
        EventBus.getDefault().post(EventFinishActivity())
        finishActivity()
    }
}
