/*
 * Shows a room's parking list in a two-column grid with pull-to-refresh. When the list is empty or
 * the request fails, it swaps in an empty or network-error panel that is inflated only when first
 * needed. loadData fetches the list for roomId and passes the result to showList, showEmpty or
 * showNetErrorView, stopping the refresh spinner in every callback first. Previewing an item plays
 * an animation in the animView container. Short ids go to showEffect, while longer ones start a
 * background thread that loads the account's head image and posts back to the UI thread for
 * showAttireAnim, and both animation paths fade their view out once it finishes.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import cn.ciciyy.cc.R

import com.airbnb.lottie.LottieAnimationView
import com.elnedex.view.glide.GlideApp
import cn.ciciyy.cc.R as YbbR
import com.elnedex.yuebaobao.prefs.MountAnimManager
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.common.model.ImageStyle
import com.elnedex.yuebaobao.api.ChatRoomApi
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespParkingList
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.ParkingListAdapter
import com.elnedex.yuebaobao.ui.view.RefreshListener
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout
import com.elnedex.yuebaobao.ui.view.square_view.SquareFrameLayout
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener
import com.elnedex.yuebaobao.util.AnimResLoader
import com.elnedex.yuebaobao.util.ImageUrlUtils
import com.elnedex.yuebaobao.util.ToastUtils

import com.nineoldandroids.animation.ObjectAnimator

/**
 * roomId is read on every loadData call, so changing it takes effect on the next load.
 */
class RoomParkingView(context: Context, var roomId: String) : FrameLayout(context) {
    /**
     * Handed to the adapter at construction; showList passes later lists to the adapter through
     * setData instead of filling this list.
     */
    var data: ArrayList<RespParkingList.ListEntity> = ArrayList()
    var adapter: ParkingListAdapter? = null
    var errorLay: RelativeLayout? = null
    var errorTv: TextView? = null
    var errorImg: ImageView? = null
    var errorBtn: Button? = null
    /**
     * Created on first use by findCachedView; maps view ids to the views found for them.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        View.inflate(context, R.layout.layout_room_parking, this)
        ButterKnife.bind(this)

        adapter = ParkingListAdapter(context, data, R.layout.item_parking)
        adapter?.setListener(object : ParkingListAdapter.ParkingActionListener {
            override fun onBuy(id: String) {
                ActivityNavigator.openAttire(context, 2)
            }

            override fun onPreview(id: String) {
                // Ids longer than two characters are attire mount ids, shorter ones are numeric effect ids
                if (id.length > 2) {
                    // The id is passed on as the mount animation id, but the bitmap loaded for it
                    // is the current account's head image, not anything derived from this id.
                    startAvatarLoad(id)
                } else {
                    // A short id that is not numeric makes toInt throw, and the exception is
                    // swallowed so nothing plays; for example "15" plays effect 15 while "ab" does
                    // nothing.
                    try {
                        showEffect(id.toInt())
                    } catch (ignored: java.lang.Exception) {
                    }
                }
            }
        });
        (findCachedView(YbbR.id.rv) as RecyclerView).layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        (findCachedView(YbbR.id.rv) as RecyclerView).adapter = adapter
        (findCachedView(YbbR.id.ptr) as YbbRefreshLayout).setOnYbbRefreshListener(object : RefreshListener {
            override fun onRefresh() {
                // The pull gesture reloads directly, without the startRefreshing call that
                // refresh() makes.
                loadData()
            }
        })
    }

    private fun showContent() {
        if (errorLay != null) {
            errorLay!!.visibility = View.GONE
        }
        // The !! assumes the inflated layout contains the ptr view.
        findCachedView(YbbR.id.ptr)!!.visibility = View.VISIBLE
    }

    /**
     * A ViewStub can be inflated only once, so both callers guard on errorLay == null; errorLay is
     * assigned last, after the retry button is wired.
     */
    private fun inflateErrorView() {
        val inflate: ViewStub = findViewById(YbbR.id.view_stub)
        val errorView: View = inflate.inflate()!!
        errorImg = errorView.findViewById(R.id.iv_empty_image)
        errorTv = errorView.findViewById(R.id.tv_empty_text)
        errorTv?.setTextColor(Color.WHITE)
        errorBtn = errorView.findViewById(R.id.btn_network_refresh)
        errorBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                refresh()
            }
        })
        errorBtn?.visibility = View.VISIBLE
        errorLay = errorView.findViewById(R.id.layout_network_error)
    }

    private fun showEmpty() {
        if (errorLay == null) {
            inflateErrorView();
        }
        errorLay?.visibility = View.VISIBLE
        findCachedView(YbbR.id.ptr)!!.visibility = View.GONE
        // Only the text is set here, so errorImg keeps whatever image it currently shows.
        errorTv?.text = context.resources.getString(R.string.parking_space_empty)
    }

    private fun showNetErrorView() {
        if (errorLay == null) {
            inflateErrorView();
        }
        errorLay?.visibility = View.VISIBLE
        findCachedView(YbbR.id.ptr)!!.visibility = View.GONE
        errorImg?.setImageResource(R.mipmap.icon_empty_net_error)
        errorTv?.text = context.resources.getString(R.string.network_error_text)
    }


    /**
     * Public entry point that shows the spinner before loading; the error panel's retry button
     * calls it too.
     */
    fun refresh() {
        (findCachedView(YbbR.id.ptr) as YbbRefreshLayout).startRefreshing();
        loadData()
    }

    private fun showEffect(id: Int) {
        (findCachedView(YbbR.id.animView) as SquareFrameLayout).removeAllViews()
        // Only ids 11 through 1000 inclusive play; for example 10 or 1001 return here and leave
        // the container empty, since it was cleared on the line above.
        if (11 > id || 1000 < id) {
            return
        }
        // loadVipAnimation may return null, and then nothing is added to the container.
        var animView: LottieAnimationView? = AnimResLoader.loadVipAnimation(context, id)
        if (animView != null) {
            animView.addAnimatorListener(EffectFadeOutListener(animView))
            (findCachedView(YbbR.id.animView) as SquareFrameLayout).addView(animView)
        }
    }

    fun loadData() {
        // On success the list is shown; on API or network errors a toast appears and the error
        // panel replaces the list.
        ChatRoomApi.getParkingList(roomId).subscribe(object : ResultSubscriber<RespParkingList>() {
            override fun onSuccess(datas: RespParkingList?) {
                (findCachedView(YbbR.id.ptr) as YbbRefreshLayout).stopRefreshing()
                showList(datas)
            }

            override fun onApiError(code: Int, msg: String?, extra: Any?) {
                ToastUtils.showText(msg)
                (findCachedView(YbbR.id.ptr) as YbbRefreshLayout).stopRefreshing()
                showNetErrorView()
            }

            override fun onNetError(msg: String?) {
                ToastUtils.showTextRes(R.string.net_error)
                (findCachedView(YbbR.id.ptr) as YbbRefreshLayout).stopRefreshing()
                showNetErrorView()
            }
        })
    }

    private fun showList(datas: RespParkingList?) {
        // A null response, a null list and an empty list are all treated as empty.
        if (datas == null || datas.list == null || datas.list.isEmpty()) {
            showEmpty()
            return
        }
        showContent()
        adapter?.setData(datas.list)
        adapter?.notifyDataSetChanged()
    }

    private fun startAvatarLoad(userId: String) {
        // A separate thread is needed because AvatarLoader blocks on the Glide get() call.
        Thread(AvatarLoader(this, userId)).start()
    }

    private fun showAttireAnim(id: String, bitmap: Bitmap?) {
        (findCachedView(YbbR.id.animView) as SquareFrameLayout).removeAllViews()
        // If no animation is registered for the id, the container stays empty.
        val animation = MountAnimManager.getInstance().getAnimation(id)
        var animView: LottieAnimationView? = null
        if (animation != null) {
            animView = AnimResLoader.loadAttireMountAnim(context, animation, bitmap,
                    UserAccountProvider.instance().region, null, UserAccountProvider.instance().userId.toInt())
            if (animView != null) {
                animView.addAnimatorListener(AttireFadeOutListener(animView))
                (findCachedView(YbbR.id.animView) as SquareFrameLayout).addView(animView)
            }
        }
    }

    /**
     * Lookups are stored per id. A null result is stored too but still reads back as null, so a
     * missing view is searched for again on every call.
     */
    fun findCachedView(int: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var value = viewCache!!.get(int)
        if (value == null) {
            value = findViewById(int)
            viewCache!!.put(int, value)
        }
        return value

    }

    /**
     * Runs on the UI thread. A null bitmap skips the animation and leaves the container's current
     * content in place.
     */
    private class BitmapUiPoster internal constructor(private val loader: AvatarLoader, private val bitmap: Bitmap?) : Runnable {
        override fun run() {
            if (bitmap != null) {
                loader.parkingView.showAttireAnim(loader.userId, bitmap)
            }
        }

    }

    private class AvatarLoader internal constructor(val parkingView: RoomParkingView, val userId: String) : Runnable {
        override fun run() {
            try {
                // Passing Int.MIN_VALUE for both sizes asks Glide for the original image size;
                // get() blocks this worker thread until the load finishes or throws.
                val bitmap: Bitmap? = GlideApp.with(parkingView).asBitmap().load(
                        ImageUrlUtils.resolveImageUrl(UserAccountProvider.instance().headImg, ImageStyle.SIZE_100)
                ).submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
                (parkingView.context as BaseActivity).runOnUiThread(BitmapUiPoster(this, bitmap))
            } catch (e: Exception) {
                // Load failures end here without any UI change, and so does a context that is not
                // a BaseActivity.
                e.printStackTrace()
            }
        }
    }

    /**
     * When the Lottie animation ends, this cancels it and fades the view from alpha 1 to 0 over
     * 300 ms. The view stays in the container until the next preview clears it.
     */
    class EffectFadeOutListener internal constructor(private val view: LottieAnimationView) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {

            view.cancelAnimation()
            val propertyAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            propertyAnimator.addListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animator: com.nineoldandroids.animation.Animator) {
                    // Runs only after the fade has completed.
                    view.destroyDrawingCache()
                }
            })
            propertyAnimator.setDuration(300)
            propertyAnimator.start()
        }

        override fun onAnimationCancel(animation: Animator) {
        }
    }

    /**
     * Applies the same fade-out as EffectFadeOutListener, but is attached to the attire mount
     * animations built in showAttireAnim.
     */
    class AttireFadeOutListener internal constructor(private val view: LottieAnimationView) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {

            view.cancelAnimation()
            val propertyAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            propertyAnimator.addListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animator: com.nineoldandroids.animation.Animator) {
                    view.destroyDrawingCache()
                }
            })
            propertyAnimator.setDuration(300)
            propertyAnimator.start()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

    }
}
