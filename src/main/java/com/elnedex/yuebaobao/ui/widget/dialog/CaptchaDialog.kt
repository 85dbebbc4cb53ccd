/*
 * Shows a slider captcha in a dialog fragment, checks the user's answer with the server and
 * reports whether it passed. It reads its settings from the fragment arguments. init either asks
 * the server for a challenge or uses one passed in under "data", then hands it to the captcha view
 * with this dialog as the callback. The view calls refresh to get a new challenge and commit to
 * submit an answer, and commit sends the answer through verifyCaptcha. Both requests are tied to
 * the dialog's lifecycle through AutoDispose. Every dismissal passes the stored type and verified
 * flag to the listener and posts them on EventBus.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.eventbus.EventCaptchaCallBack
import com.elnedex.yuebaobao.net.bean.req.ReqGetCaptcha
import com.elnedex.yuebaobao.net.bean.req.ReqVerifyCaptcha
import com.elnedex.yuebaobao.net.bean.resp.RespCaptcha
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.view.captcha.CaptchaCallback
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.ToastUtils
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.AutoDispose
import kotlinx.android.synthetic.main.dialog_captcha.*
import org.greenrobot.eventbus.EventBus

class CaptchaDialog : BaseDialog(), CaptchaCallback {

    /**
     * Set through setListener and called in onDismiss; when it is null, only the EventBus event is
     * sent.
     */
    private var listener: CaptchaResultListener? = null
    /**
     * 验证token
     */
    private var token: String? = null
    /**
     * Copied from the "type" argument; while it is null, getCaptcha and commit do nothing.
     */
    private var type: String? = null
    /**
     * 是否验证成功
     */
    private var verified: Boolean = false
    /**
     * 来源，"1"时使用带用户的验证码接口
     */
    private var from: String? = null

    interface CaptchaResultListener {
        fun onCaptchaResult(type: String?, verified: Boolean)
    }

    override fun getLayout(): Int = R.layout.dialog_captcha

    /**
     * A challenge passed in under "data" skips the first network request.
     */
    override fun init(view: View) {
        type = arguments?.getString("type")
        from = arguments?.getString("from")
        // The cast is to a nullable type, so a missing argument gives null and leads to a fetch
        // instead of an exception.
        val data: RespCaptcha? = arguments?.getSerializable("data") as RespCaptcha?
        if (data == null) {
            getCaptcha()
        } else {
            setData(data)
        }
    }

    /**
     * 获取验证码
     */
    private fun getCaptcha() {
        type?.let {
            val reqGetCaptcha = ReqGetCaptcha()
            reqGetCaptcha.options.type = type
            // Only type "1" adds phone, smsCategory and the app channel as deviceTag; any other
            // type sends just the type.
            when (it) {
                "1" -> {
                    reqGetCaptcha.options.phone = arguments?.getString("phone")
                    reqGetCaptcha.options.smsCategory = arguments?.getString("smsCategory")
                    reqGetCaptcha.options.deviceTag = AppSettings.getChannel()
                }
            }

            (context as BaseActivity).showLoading3()
            // TextUtils.equals accepts null, so a missing "from" picks the plain endpoint and only
            // "1" picks the endpoint bound to the user.
            if (TextUtils.equals(from, "1")) {
                UserApi.requestCaptchaWithUser(reqGetCaptcha)
            } else {
                UserApi.requestCaptcha(reqGetCaptcha)
            }.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(object : ResultSubscriber<RespCaptcha>() {
                        override fun onApiError(errorCode: Int,errorMessage: String?,body:Any?) {
                            if (!AppUtils.isContextAlive(context)) {
                                (context as BaseActivity).hideLoading2()
                            }
                            ToastUtils.showMessage(errorMessage)
                            // A server rejection while loading closes the dialog, so onDismiss
                            // reports verified as false.
                            dismissAllowingStateLoss()
                        }

                        override fun onSuccess(t: RespCaptcha) {
                            if (!AppUtils.isContextAlive(context)){
                                (context as BaseActivity).hideLoading2()
                            }
                            setData(t)
                        }

                        override fun onNetError(message: String?) {
                            if (!AppUtils.isContextAlive(context)) {
                                (context as BaseActivity).hideLoading2()
                                ToastUtils.showMessageRes(R.string.net_error)
                                dismissAllowingStateLoss()
                            }
                        }

                    })
        }
    }

    /**
     * Keeps the token for the next commit and turns openFlag into a boolean: "1" gives true, and
     * any other value or null gives false.
     */
    private fun setData(it: RespCaptcha) {
        token = it.token
        val captchaDrawTips = it.b
        val captchaTips = it.s
        captcha.load(captchaDrawTips, captchaTips, it.rateY, TextUtils.equals("1", it.openFlag), this)
    }

    /**
     * Called by the captcha view; ignored after a successful check.
     */
    override fun refresh() {
        if (!verified) getCaptcha()
    }

    /**
     * rateX is the value the view measured for the slider, and it is sent with the token from the
     * last setData.
     */
    override fun commit(rateX: Float) {
        type?.let {
            val reqVerifyCaptcha = ReqVerifyCaptcha()
            reqVerifyCaptcha.options.token = token
            reqVerifyCaptcha.options.type = type
            reqVerifyCaptcha.options.rateX = rateX
            when (it) {
                "1" -> {
                    reqVerifyCaptcha.options.phone = arguments?.getString("phone")
                    reqVerifyCaptcha.options.smsCategory = arguments?.getString("smsCategory")
                    reqVerifyCaptcha.options.deviceTag = AppSettings.getChannel()

                    // Sets step only when the argument exists, so otherwise the request keeps its
                    // default.
                    var step: String? = arguments?.getString("step")
                    if (step != null) {
                        reqVerifyCaptcha.options.step = step
                    }
                }
            }
            verifyCaptcha(reqVerifyCaptcha)
        }
    }

    /**
     * 验证验证码
     */
    private fun verifyCaptcha(reqVerifyCaptcha: ReqVerifyCaptcha) {
        (context as BaseActivity).showLoading3()
        if (TextUtils.equals(from, "1")) {
            UserApi.verifyCaptchaWithUser(reqVerifyCaptcha)
        } else {
            UserApi.verifyCaptcha(reqVerifyCaptcha)
        }.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(object : ResultSubscriber<Any>() {
                    // A wrong answer keeps the dialog open: the server's message is shown and a
                    // new challenge is fetched, which replaces the token.
                    override fun onApiError(errorCode: Int,errorMessage: String?,body:Any?) {
                        if (!AppUtils.isContextAlive(context)) {
                            (context as BaseActivity).hideLoading2()
                        }
                        ToastUtils.showMessage(errorMessage)
                       getCaptcha()
                    }

                    override fun onSuccess(t: Any) {
                        if (!AppUtils.isContextAlive(context)) {
                            (context as BaseActivity).hideLoading2()
                        }
                        ToastUtils.showMessage("验证成功")
                        // Set before dismissing, because onDismiss reads this flag when it reports
                        // the result.
                        verified = true
                        dismissAllowingStateLoss()
                    }

                    override fun onNetError(message: String?) {
                        if (!AppUtils.isContextAlive(context)) {
                            (context as BaseActivity).hideLoading2()
                        }
                        // A network failure leaves the dialog and the current challenge as they
                        // are, so the user can submit again.
                        ToastUtils.showMessageRes(R.string.net_error)
                    }

                })
    }

    /**
     * Must be called before the dialog is dismissed for this listener to receive the result.
     */
    fun setListener(listener: CaptchaResultListener) {
        this.listener = listener
    }

    /**
     * Runs on every way the dialog closes, including a user cancel, which reports verified as
     * false. Hiding the loading indicator here covers requests still running when the dialog
     * closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (context is BaseActivity) {
            (context as BaseActivity).hideLoading2()
        }
        listener?.onCaptchaResult(type, verified)
        EventBus.getDefault().post(EventCaptchaCallBack(type, verified))
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
