/*
 * Shows the time left until a lucky bag ends as four digit images in MMSS form. startCountDown
 * turns an absolute end time into a one-second timer whose ticks format the remaining seconds and
 * set one image per character. finishCallBack is notified when the end time has already passed or
 * when the timer's removeCallbacks hook runs. resetDigits stops the timer and shows zeros.
 */
package com.elnedex.yuebaobao.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import butterknife.ButterKnife
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.i.countdown.CountDownTimer

/**
 * 福袋结束倒计时
 */
class LuckyCountDownView : LinearLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_lucky_bag_count_down_timer, this)
        ButterKnife.bind(this)
    }


    var timer: CountDownTimer? = null

    fun startCountDown(endTimeMillis: Long) {
        val curTimeMillis = System.currentTimeMillis()
        if (endTimeMillis > curTimeMillis) {

            // This is the remaining span in milliseconds; for example, an end 90,000 ms ahead
            // gives a 90-second countdown ticking every 1000 ms.
            val countDownTimeMillis = endTimeMillis - curTimeMillis
            // Cancelling the old timer first keeps two timers from writing the digits at once.
            timer?.cancel()

            timer = object : CountDownTimer(countDownTimeMillis, 1000) {
                // When this hook runs, the finish callback fires and all four digits fall back to
                // the zero image.
                override fun removeCallbacks() {
                    super.removeCallbacks()
                    finishCallBack?.onFinish()

                    findViewById<ImageView>(R.id.iv0)?.setImageResource(R.mipmap.ic_lucky_count_down_0)
                    findViewById<ImageView>(R.id.iv1)?.setImageResource(R.mipmap.ic_lucky_count_down_0)
                    findViewById<ImageView>(R.id.iv2)?.setImageResource(R.mipmap.ic_lucky_count_down_0)
                    findViewById<ImageView>(R.id.iv3)?.setImageResource(R.mipmap.ic_lucky_count_down_0)

                }

                override fun onTick(millisUntilFinished: Long) {
                    super.onTick(millisUntilFinished)
                    // Whole seconds are truncated, so 65,400 ms becomes 65 s and the string
                    // "0105".
                    val format = formatMinutesSeconds((millisUntilFinished / 1000).toInt())
                    val formatChars = format.toCharArray()
                    if (formatChars.size == 4) {
                        findViewById<ImageView>(R.id.iv0)?.setImageDrawable(DensityUtils.getLuckyCountDownDrawable(context, formatChars[0]))
                        findViewById<ImageView>(R.id.iv1)?.setImageDrawable(DensityUtils.getLuckyCountDownDrawable(context, formatChars[1]))
                        findViewById<ImageView>(R.id.iv2)?.setImageDrawable(DensityUtils.getLuckyCountDownDrawable(context, formatChars[2]))
                        findViewById<ImageView>(R.id.iv3)?.setImageDrawable(DensityUtils.getLuckyCountDownDrawable(context, formatChars[3]))
                    }
                }
            }

            (timer as CountDownTimer).start()
        } else {
            // An end time at or before now never starts a timer and notifies the callback at once.
            finishCallBack?.onFinish()
        }
    }

    var finishCallBack: FinishCallback? = null

    /**
     * 格式化秒数
     */
    fun formatMinutesSeconds(second: Int): String {
        // Only 0 to 3599 seconds fit in MMSS; any other value shows "0000".
        if (second < 0 || second > 3599) {
            return "0000"
        }
        val minutes = second / 60
        if (minutes < 60) {
            val seconds = second % 60
            return padTwoDigits(minutes) + padTwoDigits(seconds)
        }
        return "0000"
    }

    /**
     * 补两位
     */
    fun padTwoDigits(digit: Int): String = if (digit < 0 || digit > 9) {
        // Values of 0 to 9 gain a leading zero, so 7 gives "07", while two-digit and negative
        // values pass through as plain text.
        digit.toString()
    } else {
        "0$digit"
    }

    fun resetDigits() {
        timer?.cancel()
        findViewById<ImageView>(R.id.iv0)?.setImageResource(R.mipmap.ic_lucky_count_down_0)
        findViewById<ImageView>(R.id.iv1)?.setImageResource(R.mipmap.ic_lucky_count_down_0)
        findViewById<ImageView>(R.id.iv2)?.setImageResource(R.mipmap.ic_lucky_count_down_0)
        findViewById<ImageView>(R.id.iv3)?.setImageResource(R.mipmap.ic_lucky_count_down_0)
    }

    interface FinishCallback {
        fun onFinish()
    }
}
