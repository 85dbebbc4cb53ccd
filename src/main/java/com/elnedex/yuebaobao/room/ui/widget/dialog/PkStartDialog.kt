/*
 * Shows a PK start dialog that animates two players' avatars, names and IDs onto the screen and
 * then dismisses itself. setPlayerInfo stores the six strings, and init reads them only once, in
 * the first global-layout callback of the left panel. That callback fills in the views and then
 * posts startEntranceAnimation, which runs its timelines in parallel: the panels slide in, the VS
 * image scales up, a flash appears and fades, and a light sweeps across each panel. A fade-out
 * runs alongside them and ends by dismissing the dialog. The animator fields are shared with
 * onDestroyView, which cancels the ones still running.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.AnimatorSet
import com.nineoldandroids.animation.ObjectAnimator

import com.elnedex.view.glide.ImageLoader
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.prefs.ImageConfig
import com.elnedex.yuebaobao.im.AvatarCache
import com.elnedex.yuebaobao.ui.view.FixCircleImageView
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialog2
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.tencent.bugly.crashreport.CrashReport

/** PK 开始图片弹窗 */
class PkStartDialog : BaseDialog2() {

    /**
     * These fields are filled by setPlayerInfo and read only inside the layout callback in init,
     * so they must be set before the first layout pass for them to show.
     */
    private var leftAvatarUrl: String = ""
    private var rightAvatarUrl: String = ""
    private var leftName: String = ""
    private var rightName: String = ""
    private var leftId: String = ""
    private var rightId: String = ""

    /**
     * @param lId 左边的id
     * @param rId 右边的id
     */
    fun setPlayerInfo(
        lAvatar: String,
        lName: String,
        lId: String,
        rAvatar: String,
        rName: String,
        rId: String
    ) {
        // The arguments come grouped by side (left, then right) and are stored in the matching
        // per-side fields.
        this.leftAvatarUrl = lAvatar
        this.rightAvatarUrl = rAvatar
        this.leftName = lName
        this.rightName = rName
        this.leftId = lId
        this.rightId = rId
    }

    override fun getLayout(): Int = cn.ciciyy.cc.R.layout.dialog_room_pk_start

    /**
     * The view parameter is not used; every lookup goes through the dialog's own view property
     * instead.
     */
    override fun init(view: View?) {
        // 先等 view 布局完成，才能获取里面的宽度
        this@PkStartDialog.view?.findViewById<ConstraintLayout>(R.id.left)?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                @SuppressLint("SetTextI18n")
                override fun onGlobalLayout() {
                    // Global layout fires on every layout pass, so the listener removes itself
                    // first; binding and animation then run exactly once.
                    this@PkStartDialog.view?.findViewById<ConstraintLayout>(R.id.left)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // Both avatars are requested at ImageConfig.SIZE_300 through resolveImageUrl,
                    // with the default avatar resource as the placeholder.
                    ImageLoader.with(this@PkStartDialog.view?.findViewById<FixCircleImageView>(R.id.leftAvatar))
                        .load(ImageUrlUtils.resolveImageUrl(leftAvatarUrl, ImageConfig.SIZE_300))
                        .placeholder(AvatarCache.getDefaultAvatarResId())
                        .into(this@PkStartDialog.view?.findViewById<FixCircleImageView>(R.id.leftAvatar))
                    ImageLoader.with(this@PkStartDialog.view?.findViewById<FixCircleImageView>(R.id.rightAvatar))
                        .load(ImageUrlUtils.resolveImageUrl(rightAvatarUrl, ImageConfig.SIZE_300))
                        .placeholder(AvatarCache.getDefaultAvatarResId())
                        .into(this@PkStartDialog.view?.findViewById<FixCircleImageView>(R.id.rightAvatar))
                    // Names longer than five characters are cut to five and given "..": "ABCDEFG"
                    // becomes "ABCDE..", while "ABCDE" stays as it is.
                    this@PkStartDialog.view?.findViewById<TextView>(R.id.leftName)?.text =
                        if (leftName.length > 5) leftName.substring(0, 5) + ".." else leftName
                    this@PkStartDialog.view?.findViewById<TextView>(R.id.rightName)?.text =
                        if (rightName.length > 5) rightName.substring(
                            0,
                            5
                        ) + ".." else rightName
                    // IDs are shown with a fixed prefix, so "1024" displays as "ID:1024".
                    this@PkStartDialog.view?.findViewById<TextView>(R.id.leftId)?.text = "ID:" + leftId
                    this@PkStartDialog.view?.findViewById<TextView>(R.id.rightId)?.text = "ID:" + rightId

                    // The post moves startEntranceAnimation to a later message-loop turn, after
                    // this layout pass. The try covers only the post call itself, because run
                    // executes later, outside it.
                    try {
                        this@PkStartDialog.view?.findViewById<ConstraintLayout>(R.id.left)?.post(object :
                            Runnable {
                            override fun run() {
                                startEntranceAnimation()
                            }
                        })
                    } catch (e: Exception) {
                        CrashReport.postCatchedException(e)
                    }
                }
            })
    }

    /**
     * These four animators are kept in fields so that onDestroyView can cancel them. entranceSet
     * and blingSet1 are locals and are not tracked.
     */
    private var vsAnimator: AnimatorSet? = null
    private var blingSet: AnimatorSet? = null
    private var lightSweepSet: AnimatorSet? = null
    private var dismissAnimator: Animator? = null
    private fun startEntranceAnimation() {
        //动画1 入场
        val leftAnim = ObjectAnimator.ofFloat(
            view?.findViewById<ConstraintLayout>(R.id.left), "translationX",
            -view?.findViewById<ConstraintLayout>(R.id.left)!!.width.toFloat(), 0f
        )
        // The panel widths are read here, which is why init waits for layout. Each panel starts
        // one full width off its resting place: a 300 px left panel begins at -300 px. A width of
        // zero would leave the slide with no visible movement.
        val rightAnim = ObjectAnimator.ofFloat(
            view?.findViewById<ConstraintLayout>(R.id.right), "translationX",
            view?.findViewById<ConstraintLayout>(R.id.right)!!.width.toFloat(), 0f
        )

        val entranceSet = AnimatorSet()
        entranceSet.playTogether(leftAnim, rightAnim)
        entranceSet.setDuration(500)
        // The panels are made visible only when the set starts, so they first appear already
        // offset.
        entranceSet.addListener(object : AnimatorEndListener() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                view?.findViewById<ConstraintLayout>(R.id.left)?.visibility = View.VISIBLE
                view?.findViewById<ConstraintLayout>(R.id.right)?.visibility = View.VISIBLE
            }
        })
        // The accelerate interpolator makes the panels speed up as they reach their resting
        // positions.
        entranceSet.setInterpolator(AccelerateInterpolator())
        entranceSet.start()

        //动画2 VS放大
        vsAnimator = AnimatorSet()
        // VS grows from 30% to full size. It runs from 200 ms to 500 ms, given the 200 ms delay
        // and 300 ms duration set below.
        vsAnimator!!.playTogether(
            ObjectAnimator.ofFloat(view?.findViewById<ImageView>(R.id.vs), "scaleX", 0.3f, 1f),
            ObjectAnimator.ofFloat(view?.findViewById<ImageView>(R.id.vs), "scaleY", 0.3f, 1f)
        )
        vsAnimator!!.setDuration(300)
        vsAnimator!!.addListener(object : AnimatorEndListener() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                view?.findViewById<ImageView>(R.id.vs)?.visibility = View.VISIBLE
            }
        })
        vsAnimator!!.setStartDelay(200)
        vsAnimator!!.start()

        //动画3 闪光
        val blingSet1 = AnimatorSet()
        // The flash grows from half size to full while its alpha rises from 0.4 to 1, over 250 ms.
        blingSet1.playTogether(
            ObjectAnimator.ofFloat(view?.findViewById<ImageView>(R.id.bling), "scaleX", 0.5f, 1f),
            ObjectAnimator.ofFloat(view?.findViewById<ImageView>(R.id.bling), "scaleY", 0.5f, 1f),
            ObjectAnimator.ofFloat(view?.findViewById<ImageView>(R.id.bling), "alpha", 0.4f, 1f)
        )
        blingSet1.setDuration(250)
        blingSet1.addListener(object : AnimatorEndListener() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                view?.findViewById<ImageView>(R.id.bling)?.visibility = View.VISIBLE
            }
        })
        // blingSet1 carries its own start delay of 450 ms, written as 250 + 200.
        blingSet1.setStartDelay(250 + 200)

        val blingSet2 = ObjectAnimator.ofFloat(view?.findViewById<ImageView>(R.id.bling), "alpha", 1f, 0f)
        blingSet2.setDuration(1300)
        blingSet = AnimatorSet()
        // playSequentially starts the 1300 ms fade from 1 to 0 only after the grow-in part has
        // finished.
        blingSet!!.playSequentially(blingSet1, blingSet2)
        blingSet!!.start()

        //动画4 扫光
        lightSweepSet = AnimatorSet()
        // Each light travels the width of its panel toward the middle: the left light moves right
        // by the left panel's width, and the right light moves left by the right panel's width.
        lightSweepSet!!.playTogether(
            ObjectAnimator.ofFloat(view?.findViewById<ImageView>(R.id.leftLight), "translationX", 0f, view?.findViewById<ConstraintLayout>(R.id.left)!!.width.toFloat()),
            ObjectAnimator.ofFloat(view?.findViewById<ImageView>(R.id.rightLight), "translationX", 0f, -view?.findViewById<ConstraintLayout>(R.id.right)!!.width.toFloat())
        )
        lightSweepSet!!.setDuration(700)
        lightSweepSet!!.addListener(object : AnimatorEndListener() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                view?.findViewById<ImageView>(R.id.leftLight)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.rightLight)?.visibility = View.VISIBLE
            }

            // Hiding the lights is posted, so they are removed on a later message-loop turn once
            // the sweep ends.
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                view?.post(object : Runnable {
                    override fun run() {
                        view?.findViewById<ImageView>(R.id.leftLight)?.visibility = View.GONE
                        view?.findViewById<ImageView>(R.id.rightLight)?.visibility = View.GONE
                    }
                })
            }
        })
        lightSweepSet!!.setInterpolator(AccelerateInterpolator())
        // With a 400 ms delay and a 700 ms duration, the sweep runs from 400 ms to 1100 ms.
        lightSweepSet!!.setStartDelay(400)
        lightSweepSet!!.start()

        //消失
        dismissAnimator = ObjectAnimator.ofFloat(view?.findViewById<ConstraintLayout>(R.id.root), "alpha", 1f, 0f)
        dismissAnimator!!.setDuration(400)
        dismissAnimator!!.addListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                view?.postDelayed(object : Runnable {
                    override fun run() {
                        try {
                            dismissAllowingStateLoss()
                        } catch (e: Exception) {
                            CrashReport.postCatchedException(e)
                        }
                    }
                }, 500)
            }
        })
        // The root fades out from 1600 ms (2100 - 500) to 2000 ms. Its end listener then waits
        // another 500 ms, so the dismiss happens at about 2500 ms. dismissAllowingStateLoss does
        // not throw when the state has already been saved, and any other exception is reported to
        // CrashReport.
        dismissAnimator!!.setStartDelay(2100 - 500)
        dismissAnimator!!.start()
    }

    /**
     * An animator is cancelled and set to null only when it reports both started and running. All
     * other animators keep their references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (blingSet?.isStarted() == true && blingSet?.isRunning() == true) {
            blingSet?.cancel()
            blingSet = null
        }
        if (dismissAnimator?.isStarted() == true && dismissAnimator?.isRunning() == true) {
            dismissAnimator?.cancel()
            dismissAnimator = null
        }
        if (lightSweepSet?.isStarted() == true && lightSweepSet?.isRunning() == true) {
            lightSweepSet?.cancel()
            lightSweepSet = null
        }
        if (vsAnimator?.isStarted() == true && vsAnimator?.isRunning() == true) {
            vsAnimator?.cancel()
            vsAnimator = null
        }
    }
}
