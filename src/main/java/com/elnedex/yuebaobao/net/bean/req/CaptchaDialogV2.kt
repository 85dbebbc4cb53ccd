/*
 * Shows a slider image captcha in a dialog, fetching a challenge from the server unless one
 * arrives in the "data" argument, and submits the slider's final position for verification. init
 * reads the "type" and "from" arguments, then either getCaptcha or setData loads the images into
 * the captcha view. The view's callbacks, commit and refresh, then drive verification and
 * reloading. A "from" of "1" sends both the fetch and the verify request to the user-scoped API
 * methods. The token from the latest challenge goes back with the verify request. isSuccess, set
 * only when verification succeeds, is posted with the type in an EventCaptchaCallBack on
 * dismissal.
 */
package com.elnedex.yuebaobao.net.bean.req

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.eventbus.EventCaptchaCallBack
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespCaptcha
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.view.captcha.CaptchaCallback
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialog2
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.ToastUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.android.synthetic.main.dialog_captcha.view.*
import org.greenrobot.eventbus.EventBus

/**
 * 图形验证码的弹窗页面
 */
class CaptchaDialogV2 : BaseDialog2(), CaptchaCallback {

    /**
     * Read from the "type" argument in init; while it is null, neither getCaptcha nor commit sends
     * any request.
     */
    private var type: String? = null

    //{@link RespCaptcha 的token参数}
    private var token: String? = null
    /**
     * Becomes true only after the server accepts a verification; refresh reads it to stop
     * reloading, and onDismiss reports it.
     */
    private var isSuccess: Boolean = false
    private var mFrom: String? = null

    private fun getCaptcha() {
        if (type != null) {
            val req = ReqGetCaptchaV2()
            req.options.type = this.type
            // Only type "1" adds the phone, SMS category and channel fields; any other type sends
            // the type alone.
            when (this.type) {
                "1" -> {
                    req.options.phone = arguments?.getString("phone")
                    req.options.smsCategory = arguments?.getString("smsCategory")
                    req.options.deviceTag = AppSettings.getChannel()
                }
                else -> {}
            }
            (context as BaseActivity).showLoading3()
            val observable = if (TextUtils.equals(mFrom, "1")) {
                UserApi.requestCaptchaV2WithUser(req)
            } else {
                UserApi.requestCaptchaV2(req)
            }
            // AutoDispose ties the subscription to this dialog's lifecycle, so results arriving
            // after the dialog is destroyed are not delivered.
            observable.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(object : ResultSubscriber<RespCaptcha>() {
                override fun onSuccess(value: RespCaptcha) {
                    if (!AppUtils.isContextAlive(context)) {
                        (context as BaseActivity).hideLoading2()
                    }
                    setData(value)
                }

                override fun onApiError(code: Int, message: String?, extra: Any?) {
                    if (!AppUtils.isContextAlive(context)) {
                        (context as BaseActivity).hideLoading2()
                    }
                    ToastUtils.showToast(message)
                    // An API error while fetching closes the dialog, so onDismiss posts the event
                    // with isSuccess still false.
                    dismissAllowingStateLoss()
                }

                override fun onNetError(message: String?) {
                    if (!AppUtils.isContextAlive(context)) {
                        (context as BaseActivity).hideLoading2()
                        ToastUtils.showToast(R.string.net_error)
                        dismissAllowingStateLoss()
                    }
                }
            })
        }
    }

    /**
     * 显示验证码滑块
     */
    private fun setData(captcha: RespCaptcha) {
        // Kept for commit, which sends it back; each new challenge overwrites it, so only the
        // latest one can be verified.
        token = captcha.token
        val imgUrl = captcha.b
        val patchUrl = captcha.s
        val top = captcha.rateY
        // Touch validation is enabled only when openFlag is exactly "1"; any other value,
        // including null, disables it.
        val touchValid = TextUtils.equals("1", captcha.openFlag)
        // The view must exist here; this runs from init or from a network callback while the
        // dialog is shown.
        view!!.captcha.load(imgUrl, patchUrl, top, touchValid, this)
    }

    /**
     * 校验验证码
     */
    private fun verifyCaptcha(req: ReqVerifyCaptchaV2) {
        (context as BaseActivity).showLoading3()
        val observable = if (TextUtils.equals(mFrom, "1")) {
            UserApi.verifyCaptchaImageV2WithUser(req)
        } else {
            UserApi.verifyCaptchaImageV2(req)
        }
        observable.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(object : ResultSubscriber<Any>() {
            override fun onSuccess(value: Any) {
                if (!AppUtils.isContextAlive(context)) {
                    (context as BaseActivity).hideLoading2()
                }
                ToastUtils.showToast("验证成功")
                isSuccess = true
                // isSuccess is set before dismissing so that onDismiss reports success.
                dismissAllowingStateLoss()
            }

            override fun onApiError(code: Int, message: String?, extra: Any?) {
                if (!AppUtils.isContextAlive(context)) {
                    (context as BaseActivity).hideLoading2()
                }
                // A rejected answer triggers a fresh challenge, which replaces the image and the
                // token.
                ToastUtils.showToast(message)
                //校验失败后重新获取验证码
                getCaptcha()
            }

            override fun onNetError(message: String?) {
                if (!AppUtils.isContextAlive(context)) {
                    (context as BaseActivity).hideLoading2()
                }
                // A network failure keeps the current challenge, so the user can slide and submit
                // again.
                ToastUtils.showToast(R.string.net_error)
            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.dialog_captcha
    }

    override fun init(view: View) {
        type = arguments?.getString("type")
        mFrom = arguments?.getString("from")
        // A RespCaptcha passed as "data" is shown directly and skips the first fetch.
        val captcha = arguments?.getSerializable("data") as RespCaptcha?
        if (captcha == null) {
            getCaptcha()
        } else {
            setData(captcha)
        }
    }

    /**
     * Called by the captcha view with the slider's final position, which is sent as rateX together
     * with the stored token.
     */
    override fun commit(finalX: Float) {
        if (type != null) {
            val req = ReqVerifyCaptchaV2()
            req.options.token = token
            req.options.type = this.type
            req.options.rateX = finalX
            when (this.type) {
                "1" -> {
                    req.options.phone = arguments?.getString("phone")
                    req.options.smsCategory = arguments?.getString("smsCategory")
                    req.options.deviceTag = AppSettings.getChannel()
                    // step is set only when the argument is present; otherwise the request keeps
                    // its default.
                    val step = arguments?.getString("step")
                    if (step != null) {
                        req.options.step = step
                    }
                }
            }
            verifyCaptcha(req)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (context is BaseActivity) {
            (context as BaseActivity).hideLoading2()
        }
        // Posted on every dismissal, whether verification succeeded, failed or was cancelled, so
        // listeners always receive an outcome for this type.
        EventBus.getDefault().post(EventCaptchaCallBack(type, isSuccess))
        super.onDismiss(dialog)
    }

    /**
     * Ignored after success, so a verified dialog never loads a new challenge.
     */
    override fun refresh() {
        if (!isSuccess) {
            getCaptcha()
        }
    }
}
