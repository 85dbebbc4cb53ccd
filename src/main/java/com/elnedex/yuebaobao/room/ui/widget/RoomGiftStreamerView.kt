/*
 * Shows one gift banner at a time with a combo counter drawn as digit images, then hides itself.
 * showGift binds the gift data and starts a slide-in; when it ends, advance() raises shownCount
 * toward totalCount, redraws the digits and plays a bounce on continueLay, whose end calls
 * advance() again after 150 ms. Once the count is reached, a coroutine waits five seconds and
 * starts a fade-out, whose end calls reset(). reset() saves the count per combo id, clears all
 * state and notifies callBack. pushGift can raise totalCount while the banner is up, which cancels
 * the pending fade and resumes counting.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat


import com.elnedex.view.glide.GlideApp
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.room.control.RoomGiftContinueCache
import com.elnedex.yuebaobao.socket.message.GiftAttachment
import com.elnedex.yuebaobao.ui.view.BaseConstraintLayout
import com.elnedex.yuebaobao.ui.view.FixCircleImageView
import com.elnedex.yuebaobao.util.ContextUtils
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoomGiftStreamerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Pending five-second countdown to the fade-out; pushGift cancels it so a new combo keeps the
     * banner visible.
     */
    private var job: Job? = null
    /**
     * Target count taken from giftContinue, while shownCount is the value the digits currently
     * show.
     */
    private var totalCount = 0
    private var shownCount = 0
    /**
     * When true the counter steps by one per bounce; when false it jumps straight to totalCount in
     * a single bounce.
     */
    var showTrans = true
    private var slideInAnimator: com.nineoldandroids.animation.Animator? = null
    private var bounceAnimator: ObjectAnimator? = null
    private var fadeOutAnimator: com.nineoldandroids.animation.Animator? = null
    private val delayMillis = 5 * 1000L
    /**
     * True from the start of a bounce step until 150 ms after the bounce ends; advance() returns
     * early meanwhile, and the delayed post resumes counting, so a pushGift during a bounce only
     * raises the target.
     */
    private var animating: Boolean = false
    var message: GiftAttachment? = null

    var callBack: Callback? = null

    private var clearing = false

    /**
     * False during reset(), which sets clearing before and clears it after its teardown.
     */
    val isEmpty: Boolean
        get() = message == null && !clearing

    override fun initViews() {

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children drawn beyond this layout's bounds, such as digits scaled up to 1.3x by the
        // bounce, are not clipped.
        setClipChildren(false)
        // Must run after inflation because the bounce animator targets the inflated continueLay.
        setupAnimations()
    }

    private fun createDigitView(): ImageView {
        val imageView = ImageView(context)
        imageView.layoutParams = LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 22), DensityUtils.dpToPx(context, 36))
        return imageView
    }

    private fun setupAnimations() {
        // Slides the whole banner in from one screen width to the left over 400 ms.
        slideInAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "translationX", -DensityUtils.getScreenRect(context).width().toFloat(), 0f)?.apply {
            setDuration(400)
            addListener(object : com.nineoldandroids.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animator: com.nineoldandroids.animation.Animator?) {
                    visibility = View.VISIBLE
                    alpha = 1f
                }

                override fun onAnimationEnd(animator: com.nineoldandroids.animation.Animator?) {
                    // The first count step begins only after the banner has finished sliding in.
                    advance()
                }

                override fun onAnimationCancel(animator: com.nineoldandroids.animation.Animator?) {

                }

                override fun onAnimationRepeat(animator: com.nineoldandroids.animation.Animator?) {

                }

            })
        }

        // A 200 ms fade to transparent that ends the display.
        fadeOutAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)?.apply {
            setDuration(200)
            addListener(object : com.nineoldandroids.animation.Animator.AnimatorListener {
                override fun onAnimationCancel(animator: com.nineoldandroids.animation.Animator?) {
                }

                override fun onAnimationRepeat(animator: com.nineoldandroids.animation.Animator?) {
                }

                override fun onAnimationStart(animator: com.nineoldandroids.animation.Animator?) {
                }

                override fun onAnimationEnd(animator: com.nineoldandroids.animation.Animator?) {
                    reset()
                }

            })

        }

        // Keyframes: alpha goes 0.4, then 0.7 at half time, then 1, and scale goes 1.3, then 1.15
        // at 60 %, then 1, so each new number pops in large and settles.
        val kf0 = Keyframe.ofFloat(0f, 0.4f)
        val kf1 = Keyframe.ofFloat(0.5f, 0.7f)
        val kf2 = Keyframe.ofFloat(1f, 1f)
        val valueAlpha = PropertyValuesHolder.ofKeyframe("alpha", kf0, kf1, kf2)
        val kfone0 = Keyframe.ofFloat(0f, 1.3f)
        val kfone1 = Keyframe.ofFloat(0.6f, 1.15f)
        val kfone2 = Keyframe.ofFloat(1f, 1f)
        val valueScaleX = PropertyValuesHolder.ofKeyframe("scaleX", kfone0, kfone1, kfone2)
        val valueScaleY = PropertyValuesHolder.ofKeyframe("scaleY", kfone0, kfone1, kfone2)
        val continueLay = findViewById<LinearLayout>(R.id.continueLay)
        bounceAnimator = ObjectAnimator.ofPropertyValuesHolder(continueLay, valueScaleX, valueScaleY, valueAlpha).apply {
            interpolator = AnticipateOvershootInterpolator()
            duration = 150
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // The extra 150 ms pause separates steps, so each number stays visible briefly
                    // before the next one.
                    postDelayed({
                        animating = false
                        advance()
                    }, 150)
                }

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationStart(animation: Animator?) {
                    // group_x_anim is hidden in advance() and shown again when the bounce starts.
                    findViewById<Group>(R.id.group_x_anim)?.visibility = View.VISIBLE
                }

            })
        }
    }

    @Synchronized
    private fun advance() {
        if (animating) {
            return
        }

        if (shownCount < totalCount) {
            if (showTrans) {
                ++shownCount
            } else {
                shownCount = totalCount
            }

            val group_x_anim = findViewById<Group>(R.id.group_x_anim)
            group_x_anim?.visibility = View.GONE
            updateDigits()
            animating = true
            bounceAnimator?.let {
                if (it.isRunning) it.cancel()
                it.start()
            }
        } else {
            startJob() // 开始倒计时，最多显示5000ms，然后执行淡出动画
        }
    }

    /**
     * Runs at the end of the fade-out and returns the view to its initial state for the next gift.
     */
    private fun reset() {
        clearing = true
        message?.let {
            // Remembers the reached count under the combo id, so a later showGift with the same id
            // can resume from it.
            if (!TextUtils.isEmpty(it.giftContinueId) && it.giftContinue > 0) RoomGiftContinueCache.getInstance().put(it.giftContinueId, it.giftContinue)
        }
        totalCount = 0
        shownCount = 0
        visibility = View.GONE

        val group_x_anim = findViewById<Group>(R.id.group_x_anim)
        group_x_anim?.visibility = View.GONE

        val continueLay = findViewById<LinearLayout>(R.id.continueLay)
        // Removing the digit views lets the next gift start with no leftover digits.
        continueLay?.removeAllViews()

        message = null
        showTrans = true
        clearing = false
        // Called last, after message is null, so isEmpty is already true inside onFinished.
        callBack?.onFinished()
    }

    /**
     * For shownCount 12 the characters are '1' and '2', so two digit views are ensured and then
     * filled.
     */
    private fun updateDigits() {
        var str = shownCount.toString()
        val arr = str.toCharArray()
        if (arr.isEmpty()) {
            return
        }

        // Adds missing digit views at the end; the list only grows here and is emptied by reset().
        while (findViewById<LinearLayout>(R.id.continueLay).childCount < arr.size) {
            findViewById<LinearLayout>(R.id.continueLay).addView(createDigitView(), findViewById<LinearLayout>(R.id.continueLay).childCount)
        }

        setDigits(arr)
    }


    private fun startJob() {
        if (job?.isActive == true) {
            return
        }

        // Waits off the main thread; the animator is then started back on the main dispatcher.
        job = GlobalScope.launch {
            delay(delayMillis)
            withContext(Dispatchers.Main) {
                fadeOutAnimator?.start()
            }
        }
    }

    private fun setInfo(attachment: GiftAttachment) {
        if (context != null && !ContextUtils.isContextAlive(context)) {
            GlideApp.with(findViewById<FixCircleImageView>(R.id.fromAvatar)).load(ImageUrlUtils.resolveImageUrl(attachment.fromUserHeadImg, ImageStyle.SIZE_100_CIRCLE)).into(findViewById<FixCircleImageView>(R.id.fromAvatar))
            GlideApp.with(findViewById<FixCircleImageView>(R.id.toAvatar)).load(ImageUrlUtils.resolveImageUrl(attachment.toUserHeadImg, ImageStyle.SIZE_100_CIRCLE)).into(findViewById<FixCircleImageView>(R.id.toAvatar))
            GlideApp.with(findViewById<ImageView>(R.id.giftIv)).load(ImageUrlUtils.resolveImageUrl(attachment.giftImg, ImageStyle.SIZE_ORIGINAL)).into(findViewById<ImageView>(R.id.giftIv))
            findViewById<TextView>(R.id.giftNameTv).text = attachment.giftName
        }
    }

    private fun setDigits(arr: CharArray) {
        for (i in 0 until arr.size) {
            val c = arr[i]
            // Each character of a non-negative count is a digit, so '7' becomes 7.
            val digit = c.toString().toInt()
            val childAt = findViewById<LinearLayout>(R.id.continueLay).getChildAt(i)
            val imageView = childAt as ImageView
            if (imageView.drawable == null) {
                // The drawable is set once per view and then reused, with only its level changing.
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), cn.ciciyy.cc.R.drawable.drawable_gift_count_level))
            }
            // The digit value is used as the drawable level, so level 7 selects the image for 7.
            imageView.setImageLevel(digit)
        }
    }

    @Synchronized
    fun pushGift(message: GiftAttachment) {
        if (job?.isActive == true) {
            job?.cancel()
        }

        this.message = message
        this.totalCount = message.giftContinue
        this.advance()
    }

    @Synchronized
    fun showGift(message: GiftAttachment) {
        if (slideInAnimator == null) {
            return
        }

        this.message = message
        if (!TextUtils.isEmpty(message.giftContinueId)) {
            val cacheId = RoomGiftContinueCache.getInstance().get(message.giftContinueId)
            // If the cache holds 5 and giftContinue is 8, counting resumes at 6; if the cached
            // value is 8 or more, shownCount stays unchanged.
            if (cacheId != null && cacheId < message.giftContinue) {
                shownCount = cacheId
            }
        }

        this.totalCount = message.giftContinue!!
        // Step-by-step counting is chosen only when isTransition equals "1".
        this.showTrans = TextUtils.equals("1", message.isTransition)
        setInfo(message)
        slideInAnimator?.start()
    }


    interface Callback {
        fun onFinished()
    }
}
