/*
 * Shows one lucky bag, read from the "data" argument, and switches its layout by bag type:
 * disabled, buyable with a countdown and animation, or finished with a winner or a waiting state.
 * A quantity field with plus and minus buttons is tracked by a TextWatcher that keeps count
 * between 0 and 999. The buy button re-parses the field, compares price times quantity with the
 * user's diamond balance, and either opens a recharge dialog or forwards the bag id and quantity
 * to luckyBagListener. When the countdown ends while the bag is still type 2, a locally built
 * type-3 waiting bag is bound in its place.
 */
package com.elnedex.yuebaobao.ui.fragment.chatroom

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import butterknife.ButterKnife
import butterknife.OnClick

import cn.ciciyy.cc.R

import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.account.UserSession
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.eventbus.EventShowChatRoomRecharge
import com.elnedex.yuebaobao.im.AvatarCache
import com.elnedex.yuebaobao.model.LuckyBagEntity
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment
import com.elnedex.yuebaobao.ui.view.LuckyCountDownView
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomLuckyBagDialog2
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory
import com.elnedex.yuebaobao.util.FastClickChecker
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.ToastUtils

import kotlinx.android.synthetic.main.fragment_lucky_bag_special.*

import org.greenrobot.eventbus.EventBus

/**
 * 超级大奖礼包 礼包
 *
 */
class ChatRoomLuckyBagSpecialFragment : BaseFragment() {

    /**
     * 选中的礼包
     */
    private var luckyBagEntity: LuckyBagEntity? = null
    /**
     * Receives onSelect(id, quantity, null) on a successful buy; while it is null the buy click
     * has no effect.
     */
    private var luckyBagListener: ChatRoomLuckyBagDialog2.LuckyBagSelectListener? = null
    /**
     * Mirrors numEdit through the watcher. It is 0 for an empty or unparsable field and is capped
     * at 999; the plus and minus buttons compute their new text from it.
     */
    private var count = 1


    override fun initData() {}

    @OnClick(R.id.addIv, R.id.subIv, R.id.buyBtn)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.buyBtn -> {
                // Drops repeated taps, so one quick double tap sends only one purchase.
                if (FastClickChecker.isFastClick()) return
                val numStr: String = numEdit.text.toString()
                if (TextUtils.isEmpty(numStr)) {
                    ToastUtils.showToast("请输入正确的数量")
                    return
                }
                var num = 0
                try {
                    // Non-digit text or a number beyond Int range lands in the catch and shows the
                    // same toast.
                    num = Integer.parseInt(numEdit.text.toString())
                } catch (e: Exception) {
                    ToastUtils.showToast("请输入正确的数量")
                    return
                }

                // Rejects inputs such as "0" or "00", which parse to 0.
                if (num < 1) {
                    ToastUtils.showToast("请输入正确的数量")
                    return
                }
                if (luckyBagEntity != null) {
                    // Only bags with a non-empty id are forwarded; otherwise the click ends here
                    // without feedback.
                    if (luckyBagEntity!!.id.isNotEmpty()) {
                        // Example: price 20 and num 3 give 60; with a balance of 50 the dialog
                        // opens and nothing is sent.
                        val consumePrice: Int = luckyBagEntity!!.price * num
                        val diamond: Int = UserSession.getInstance().diamond
                        if (consumePrice > diamond) {
                            showInsufficientDiamondsDialog()
                            return
                        }
                        luckyBagListener?.onSelect(luckyBagEntity!!.id, num, null)
                    }
                }
            }
            R.id.subIv -> {
                // The lower limit is checked only for exactly 1.
                if (count == 1) {
                    return
                }
                // The text change goes through the watcher, which updates count. For example,
                // count 5 becomes "4", and the watcher then sets count to 4.
                numEdit.setText((count - 1).toString())
                numEdit.clearFocus()
            }
            R.id.addIv -> {
                // At 999 this writes "1000", which the watcher clamps back to 999.
                numEdit.setText((count + 1).toString())
                numEdit.clearFocus()
            }
            else -> {
            }
        }
    }

    /** 点击 充值Button*/
    private object RechargeClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // The dialog's recharge button posts this event on the default bus. The object holds
            // no state, so one instance serves every dialog.
            EventBus.getDefault().post(EventShowChatRoomRecharge())
        }
    }


    override fun bindViews(view: View) {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set before the watcher is attached, so the initial "1" does not pass through it.
        numEdit.setText(count.toString())
        numEdit.clearFocus()
        numEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    this@ChatRoomLuckyBagSpecialFragment.count = 0
                } else {
                    try {
                        var num = Integer.parseInt(s.toString())
                        // Typing "1234" sets count to 999 and replaces the text with "999". That
                        // setText re-enters afterTextChanged, which parses 999 and takes the else
                        // branch, so the recursion stops after one level.
                        if (num > 999) {
                            num = 999
                            this@ChatRoomLuckyBagSpecialFragment.count = num
                            numEdit.setText("999");
                            // Replacing the text moves the cursor away from the end, so it is
                            // moved back after the new text is in place.
                            moveCursorToEnd()
                        } else {
                            this@ChatRoomLuckyBagSpecialFragment.count = num
                        }
                    } catch (e: Exception) {
                        // Clearing the field re-enters the watcher through the empty branch, which
                        // sets count to 0 again.
                        this@ChatRoomLuckyBagSpecialFragment.count = 0
                        numEdit.setText("")
                    }
                }
            }
        })

        // A missing "data" argument makes this cast to a non-null type throw.
        val data: LuckyBagEntity =
                arguments?.getSerializable("data") as LuckyBagEntity

        bindLuckyBag(data)
    }

    /**
     * 游标移动到末尾
     */
    private fun moveCursorToEnd() {
        // The 200 ms delay lets the replaced text settle before the selection is set.
        numEdit.postDelayed({ numEdit.setSelection(numEdit.text.length) }, 200)
    }

    override fun createView(inflater: LayoutInflater): View {
        val view = inflater.inflate(
                R.layout.fragment_lucky_bag_special,
                null, false
        )
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * This is called from onViewCreated and from the countdown callback, and the lock is this
     * fragment instance.
     */
    @Synchronized
    fun bindLuckyBag(luckyBagEntity: LuckyBagEntity?) {
        this.luckyBagEntity = luckyBagEntity
        // The field is stored even for null, so a null bind disables buying but leaves the views
        // as they were.
        luckyBagEntity ?: return
        if (luckyBagEntity.price > 0) {
            // The ?. calls let a bind made while no view is attached skip each view update.
            bagPriceTv?.visibility = View.VISIBLE
            bagPriceTv?.text = "${luckyBagEntity.price}钻/个"
        } else {
            bagPriceTv?.visibility = View.GONE
        }
        // Type 1 is disabled, type 2 is buyable with a countdown, and type 3 is finished; any
        // other value leaves the layout unchanged.
        when (luckyBagEntity.type) {
            1 -> {
                disableIv?.visibility = View.VISIBLE
                buyLay?.visibility = View.GONE
                finalLay?.visibility = View.GONE
                playLottieAnimation(false)
                luckyCountDown?.resetDigits()
            }
            2 -> {
                disableIv?.visibility = View.GONE
                buyLay?.visibility = View.VISIBLE
                finalLay?.visibility = View.GONE
                playLottieAnimation(true)
                luckyCountDown?.finishCallBack = CountDownFinishListener(luckyBagEntity, this)
                // The countdown target is startTime plus time; for example, 1000 and 300 give
                // 1300, in the entity's own units.
                luckyCountDown?.startCountDown((luckyBagEntity.startTime + luckyBagEntity.time))
            }
            3 -> {
                disableIv?.visibility = View.GONE
                buyLay?.visibility = View.GONE
                finalLay?.visibility = View.VISIBLE
                playLottieAnimation(false)
                luckyCountDown?.resetDigits()

                // A finished bag that is not waiting shows the winner's avatar, gift image,
                // nickname and gift price; otherwise a loading area is shown.
                if (!luckyBagEntity.isWaiting) {
                    // 展示结果
                    resultLay?.visibility = View.VISIBLE
                    loadingLay?.visibility = View.GONE
                    val context = context
                    // Without a context the images are skipped, but the nickname and price text
                    // are still set.
                    if (context != null) {
                        GlideApp.with(context).load(
                                ImageUrlUtils.resolveImageUrl(
                                        luckyBagEntity.headImg,
                                        ImageStyle.SIZE_200
                                )
                        ).placeholder(AvatarCache.getDefaultAvatarResId()).into(
                                avatar
                        )
                        GlideApp.with(context).load(
                                ImageUrlUtils.resolveImageUrl(
                                        luckyBagEntity.giftImg,
                                        ImageStyle.SIZE_200
                                )
                        ).placeholder(AvatarCache.getDefaultAvatarResId()).into(
                                resultIv
                        )
                    }
                    nick?.text = luckyBagEntity.nickName
                    priceTv?.text = "${luckyBagEntity.giftPrice}钻石"
                } else {
                    resultLay?.visibility = View.GONE
                    loadingLay?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun playLottieAnimation(play: Boolean) {
        if (play) {
            // The asset folder and animation file are set again on every play.
            lottie?.setImageAssetsFolder("chat_room_lucky_bag_special/images")
            lottie?.setAnimation("chat_room_lucky_bag_special/data.json")
            lottie?.playAnimation()
        } else {
            lottie?.cancelAnimation()
        }
    }

    private fun showInsufficientDiamondsDialog() {
        // 钻石不足
        val dialog = DialogFactory.createTitledTwoButtonDialog(
                context,
                "钻石不足",
                "当前钻石不够开启福袋啦，充值后再继续开启福袋吧～",
                "充值",
                "取消",
                RechargeClickListener,
                null
        )
        // The cancel button has a null listener, so it only dismisses the dialog.
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class CountDownFinishListener(
            val luckyBagEntity: LuckyBagEntity,
            val fragment: ChatRoomLuckyBagSpecialFragment
    ) : LuckyCountDownView.FinishCallback {

        /**
         * The check reads the fragment's current entity, not the captured one, so a bag rebound to
         * another type before the countdown ends is left alone.
         */
        override fun onFinish() {
            if (fragment.luckyBagEntity == null) {
                return
            }
            if (fragment.luckyBagEntity!!.type == 2) {
                // Only the price is copied, so the finished view shows its loading state until a
                // real entity is bound.
                val fakeLuckyBag = LuckyBagEntity()
                fakeLuckyBag.type = 3
                fakeLuckyBag.isWaiting = true
                fakeLuckyBag.price = luckyBagEntity.price
                fragment.bindLuckyBag(fakeLuckyBag)
            }
        }
    }

}
