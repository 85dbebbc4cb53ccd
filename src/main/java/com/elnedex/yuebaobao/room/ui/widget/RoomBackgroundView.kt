/*
 * Sets the chat room background image and, for rooms outside the video category, layers a looping
 * Lottie animation chosen by room type above it. setBackground is the entry point: it remembers
 * the ImageView, then either loads the live-room image for video rooms or hands off to
 * applyBackground. The instance registers itself with RoomDataObserver when constructed, so later
 * onResult calls reapply the background to the remembered view. unregister undoes that
 * registration.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.ciciyy.cc.R

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.load.DecodeFormat
import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.room.callback.ResultListener
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.room.model.RoomCategory
import com.elnedex.yuebaobao.util.AppUtils
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.util.ImageUrlUtils

class RoomBackgroundView : ResultListener {

    /**
     * Last view passed to setBackground; onResult reuses it and does nothing while it is still
     * null.
     */
    private var imageView: ImageView? = null

    init {
        RoomDataObserver.getInstance().setResultListener(this, true)
    }

    /**
     * Loads the background image, which may be wrapped in JSON, then, unless a live video is set,
     * replaces the room-type animation layered above the image view.
     */
    private fun applyBackground(ivBackGround: ImageView?, backImg: String?, liveVideo: String?, init: Boolean) {
        if(ivBackGround == null) {
            return
        }

        val ctx = ivBackGround.context
        if (!TextUtils.isEmpty(backImg) && TextUtils.isEmpty(liveVideo)) {
            if (!AppUtils.isContextAlive(ctx)) {
                GlideApp.with(ivBackGround).load(ImageUrlUtils.resolveUrl(backImg, ImageStyle.SIZE_ORIGINAL))
                        .placeholder(R.mipmap.bg_chatroom_normal).error(R.mipmap.bg_chatroom_normal)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .into(ivBackGround)
                return
            }
        }

        if (!TextUtils.isEmpty(backImg)) {
            var backgroundImg: String? = backImg!!
            // backImg may be a JSON object: for {"backgroundImg":"a.jpg"} the brace check matches
            // and only a.jpg is resolved and loaded, while a plain URL is used unchanged.
            if(backImg.contains("{")) {
                backgroundImg = JSON.parseObject(backImg).getString("backgroundImg")
            }

            // Placeholder and error both fall back to the normal chat room bitmap, and RGB_565 is
            // preferred to halve the bytes per pixel compared with ARGB_8888.
            GlideApp.with(ivBackGround).load(ImageUrlUtils.resolveUrl(backgroundImg, ImageStyle.SIZE_ORIGINAL))
                    .placeholder(R.mipmap.bg_chatroom_normal).error(R.mipmap.bg_chatroom_normal)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(ivBackGround)
        }

        // With a live video present only the static image is set; the animation step, including
        // removal of an earlier animation, is skipped.
        if (!TextUtils.isEmpty(liveVideo)) {
            return
        }

        //背景动画
        val viewGroup = ivBackGround.parent as ViewGroup
        // Removing the previous animation by its id keeps repeated calls, such as those from
        // onResult, from stacking overlays.
        viewGroup.findViewById<View>(R.id.chat_room_bg_anim)?.let { viewGroup.removeView(it) }
        // Inserting at index + 1 puts the animation directly above the background in drawing order
        // and below any later siblings.
        val index = viewGroup.indexOfChild(ivBackGround)
        // Room types 1 to 4 each get their own asset and placement; any other type leaves the view
        // without an animation.
        when(RoomDataCenter.getInstance().roomType) {
            1 -> //派单厅
            {
                var lottieAnimationView: LottieAnimationView? = createAnimation(ctx,"chat_room_bg/send_orders_chatroom","chat_room_bg/send_orders_chatroom.json")
                if (lottieAnimationView != null) {
                    lottieAnimationView.id = R.id.chat_room_bg_anim
                    // ConstraintLayout params are used, so the parent is expected to be a
                    // ConstraintLayout; this 110dp square sits 60dp from the right edge and 80dp
                    // above the bottom.
                    viewGroup.addView(lottieAnimationView, index + 1,
                            ConstraintLayout.LayoutParams(DensityUtils.dpToPx(ctx, 110), DensityUtils.dpToPx(ctx, 110)).apply {
                                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomMargin = DensityUtils.dpToPx(ctx, 80)
                                rightMargin = DensityUtils.dpToPx(ctx, 60)
                            })
                }
            }

            2 -> //畅聊厅
            {
                var lottieAnimationView: LottieAnimationView? = createAnimation(ctx,"chat_room_bg/enjoy_chatroom","chat_room_bg/enjoy_chatroom.json")
                if (lottieAnimationView != null) {
                    lottieAnimationView.id = R.id.chat_room_bg_anim
                    lottieAnimationView.scaleType = ImageView.ScaleType.CENTER_CROP
                    // The wrap-content size follows the composition at half scale, anchored to the
                    // parent's right edge with a 10dp right margin.
                    viewGroup.addView(lottieAnimationView, index + 1, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        topMargin = DensityUtils.dpToPx(ctx, 70)
                        rightMargin = DensityUtils.dpToPx(ctx, 10)
                    })
                }
            }

            3 -> //交友厅
            {
                var lottieAnimationView: LottieAnimationView? = createAnimation(ctx,"chat_room_bg/friends_chatroom","chat_room_bg/friends_chatroom.json")
                if (lottieAnimationView != null) {
                    lottieAnimationView.id = R.id.chat_room_bg_anim
                    viewGroup.addView(lottieAnimationView, index + 1,
                            ConstraintLayout.LayoutParams(DensityUtils.dpToPx(ctx, 250), DensityUtils.dpToPx(ctx, 175)).apply {
                                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomMargin = DensityUtils.dpToPx(ctx, 150)
                            })
                }
            }

            4 -> //音乐厅
            {
                var lottieAnimationView: LottieAnimationView? = createAnimation(ctx,"chat_room_bg/music_chatroom","chat_room_bg/music_chatroom.json")
                if (lottieAnimationView != null) {
                    lottieAnimationView.id = R.id.chat_room_bg_anim
                    viewGroup.addView(lottieAnimationView, index + 1,
                            ConstraintLayout.LayoutParams(DensityUtils.dpToPx(ctx, 200), DensityUtils.dpToPx(ctx, 200)).apply {
                                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomMargin = DensityUtils.dpToPx(ctx, 80)
                            })
                }
            }
        }

    }

    /**
     * Observer callback that targets the remembered view and passes false for init, ignoring the
     * incoming flag.
     */
    override fun onResult(backImg: String?, liveVideo: String?, init: Boolean) {
        setBackground(imageView, backImg, liveVideo, false)
    }

    /**
     * Video-category rooms get only the image with the live-room placeholder, with no JSON
     * unwrapping and no animation.
     */
    fun setBackground(ivBackGround: ImageView?, backImg: String?, liveVideo: String?, init: Boolean) {
        if(ivBackGround == null) {
            return
        }

        imageView = ivBackGround

        if(RoomDataCenter.getInstance().roomCategory == RoomCategory.Video) {
            GlideApp.with(ivBackGround).load(ImageUrlUtils.resolveUrl(backImg, ImageStyle.SIZE_ORIGINAL))
                    .placeholder(R.mipmap.bg_live_room).error(R.mipmap.bg_live_room).format(DecodeFormat.PREFER_RGB_565)
                    .into(ivBackGround)
        } else {
            applyBackground(ivBackGround, backImg, liveVideo, init)
        }
    }

    /**
     * Builds a Lottie view that reads its images from imagePath and its composition from jsonPath,
     * loops forever at half scale and is already playing when returned.
     */
    private fun createAnimation(ctx: Context, imagePath: String, jsonPath: String) : LottieAnimationView?{
        var lottieAnimationView = LottieAnimationView(ctx)
        lottieAnimationView.setImageAssetsFolder(imagePath)
        lottieAnimationView.setAnimation(jsonPath)
        lottieAnimationView.repeatCount = ValueAnimator.INFINITE
        lottieAnimationView.setScale(0.5f)
        lottieAnimationView.playAnimation()
        return lottieAnimationView
    }

    /**
     * Passes false to undo the registration made in init.
     */
    fun unregister() {
        RoomDataObserver.getInstance().setResultListener(this, false)
    }
}
