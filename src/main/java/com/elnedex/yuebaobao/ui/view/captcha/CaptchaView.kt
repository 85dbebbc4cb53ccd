/*
 * Shows a slide captcha made of a Base64 background image and a Base64 patch image that the user
 * drags sideways with a seek bar. Through load, the CaptchaLoader entry point, it stores the
 * callback, resets the slider, shows the background and places the patch at a vertical fraction of
 * the patch area. Seek bar progress, read as a percentage, sets the patch's left margin, and on
 * release the position goes to CaptchaCallback.commit as a fraction. When touchValid is requested,
 * a touch listener records vertical finger positions, and a drag with no vertical change calls
 * refresh instead of commit.
 */
package com.elnedex.yuebaobao.ui.view.captcha

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.ButterKnife
import butterknife.OnClick
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.util.ToastUtils
import kotlinx.android.synthetic.main.layout_captcha.view.*

/**
 * 图片验证码
 */
class CaptchaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), CaptchaLoader {

    private var callback: CaptchaCallback? = null
    // Once true, commits come from the touch listener's ACTION_UP path rather than
    // onStopTrackingTouch, so one release is committed only once.
    private var touchBound: Boolean = false
    // Only the first load waits for a layout pass, since placePatch needs patchLay's measured
    // height.
    private var firstLoad = true
    private var progress: Int = 0
    private var patchIV: ImageView? = null

    // 判断移动是否正确的属性
    private val trackHeightList = ArrayList<Float>()
    private var isDown = false

    init {
        View.inflate(context, R.layout.layout_captcha, this)
        ButterKnife.bind(this)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                this@CaptchaView.progress = progress
                patchIV?.also {
                    val layoutParams = it.layoutParams as FrameLayout.LayoutParams
                    layoutParams.leftMargin =
                        ((progress / 100f) * (patchLay.width - it.width)).toInt()
                    it.layoutParams = layoutParams
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                (seekBar as CaptchaStateSeekBar).disable()
                if (!touchBound) {
                    callback?.commit(progress / 100f)
                }
            }

        })
    }

    @OnClick(R.id.refresh)
    fun onClick(view: View) {
        when (view.id) {
            R.id.refresh -> callback?.refresh()
        }
    }

    // 设置触摸事件进行移动的检查
    private fun bindTouchListener() {
        seekBar.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isDown = true
                        // Each new press starts a fresh list of y samples for that gesture.
                        trackHeightList.clear()
                    }
                    MotionEvent.ACTION_UP -> {
                        onTrackFinished(checkIsYAxisMove())
                    }
                    MotionEvent.ACTION_MOVE -> {
                        trackHeightList.add(event.y)
                    }
                }
                // Returning false lets the seek bar still handle the event, so progress and the
                // patch keep moving.
                return false
            }
        })
    }

    private fun checkIsYAxisMove(): Boolean {
        // Needs more than two samples, and any two neighbouring samples that differ count as
        // movement. For example, [10, 10, 12] gives true, while [10, 10, 10] or a two-sample drag
        // gives false.
        if (trackHeightList.size > 2) {
            for (float in 1 until trackHeightList.size) {
                if (trackHeightList[float] != trackHeightList[float - 1]) {
                    return true
                }
            }
        }
        return false
    }

    private fun onTrackFinished(isMoved: Boolean) {
        if (isMoved) {
            callback?.commit(progress / 100f)
        } else {
            ToastUtils.show("移动滑块不正确")
            // A perfectly flat drag is refused and a new captcha is requested.
            callback?.refresh()
        }
    }

    override fun load(
        imgUrl: String,
        patchUrl: String,
        top: Float,
        touchValid: Boolean,
        callBack: CaptchaCallback
    ) {
        // The touch listener is bound at most once, and a later call with touchValid false does
        // not remove it.
        if (!touchBound && touchValid) {
            touchBound = true
            bindTouchListener()
        }
        this.callback = callBack
        seekBar.reset()
        // Cleared so that a release before any drag commits 0.
        progress = 0
        showBase64Image(img, imgUrl)
        if (firstLoad) {
            firstLoad = false
            patchLay.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    placePatch(top, patchUrl)
                    // Removed right away so the patch is placed only once, for the first layout.
                    patchLay.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        } else {
            placePatch(top, patchUrl)
        }
    }

    private fun placePatch(top: Float, patchUrl: String) {
        // Clears the previous patch so each load shows only one.
        patchLay.removeAllViews()
        patchIV = ImageView(context)
        val height = (patchLay.height * 0.28f).toInt()
        // The patch is a square 28% of the area's height, and top is a fraction of the leftover
        // height. For example, height 200 gives side 56, and top 0.5 gives (144 * 0.5) = 72.
        val topMargin = ((patchLay.height - height) * top).toInt()
        val lp = FrameLayout.LayoutParams(height, height)
        lp.topMargin = topMargin
        patchIV?.layoutParams = lp
        patchLay.addView(patchIV)
        showBase64Image(patchIV, patchUrl)
    }

    private fun showBase64Image(img: ImageView?, base64Str: String?) {
        // Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory
        // returns null for bytes it cannot decode, which leaves the view with no image.
        val imgBuffer = Base64.decode(base64Str, Base64.DEFAULT)
        if (imgBuffer != null) {
            val bitmap = BitmapFactory.decodeByteArray(imgBuffer, 0, imgBuffer.size)
            img?.setImageBitmap(bitmap)
        }
    }
}
