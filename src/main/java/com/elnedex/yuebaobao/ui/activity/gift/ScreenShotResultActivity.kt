/*
 * Screen that shows a grid of screenshot entries passed in through the intent and lets the user
 * copy the chosen image files to the gallery. initView reads the map extra and sorts the entries
 * by quality. Entries flagged as loaded are rendered into fl_shot_container through
 * GiftScreenShotHelper, and only after that finishes is the three-column grid built; after a load
 * error, entries whose width is still 0 are dropped. Each entry's isVisible flag is its selection
 * state, counted for the header and recounted on each EventScreenShotCheck. onDestroy deletes the
 * file at every coverUrl, so saving must happen before the screen closes.
 */
package com.elnedex.yuebaobao.ui.activity.gift

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.ciciyy.cc.R

import com.elnedex.yuebaobao.prefs.MmkvPrefs
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.eventbus.EventScreenShotCheck
import com.elnedex.yuebaobao.callback.ResponseCallback
import com.elnedex.yuebaobao.net.RxSchedulers
import com.elnedex.yuebaobao.net.bean.resp.RespDesc
import com.elnedex.yuebaobao.friendroom.ShareInfo
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.ScreenShotAdapter
import com.elnedex.yuebaobao.ui.view.GiftScreenShotHelper
import com.elnedex.yuebaobao.ui.widget.dialog.ApplyChatroomSendMsgPop
import com.elnedex.yuebaobao.util.AppUtils2
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.util.ImageUtils

import io.reactivex.Observable

import java.io.File
import java.util.Collections

import kotlinx.android.synthetic.main.activity_screen_shot_result.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 截屏结果页：展示截图，勾选后可保存到相册
 */
class ScreenShotResultActivity : BaseActivity() {
    /**
     * Replaced by a sorted copy in initView before the adapter is created, so the adapter receives
     * the sorted list.
     */
    var screenShots: MutableList<ShareInfo> = ArrayList()

    /**
     * Reached once on each initView path, after the helper succeeds or fails or when nothing needs
     * loading, so the grid appears only when loading is done.
     */
    private fun setupRecyclerView() {
        content.setVisibility(View.VISIBLE)
        rcv.addItemDecoration(GridSpacingDecoration())
        rcv.layoutManager = GridLayoutManager(this, 3)
        rcv.adapter = ScreenShotAdapter(screenShots)
    }

    @SuppressLint("AutoDispose")
    override fun initView() {
        (intent.getSerializableExtra("datas") as? HashMap<String, ShareInfo>)?.let {
            if (it.size > 0) {
                // The map values are copied into a new list, so sorting and later removals leave
                // the intent's map unchanged.
                val copySet = ArrayList(it.values)
                screenShots = ArrayList(copySet)
                // Highest quality first: entries with qualities 1, 3, 2 come out as 3, 2, 1.
                Collections.sort(screenShots, ScreenShotSortComparator())

                // Only entries already marked as loaded go to the helper; the rest reach the grid
                // as they are.
                val newSet = ArrayList<ShareInfo>()
                it.forEach { (_, value) ->
                    if (value.isLoaded) {
                        newSet.add(value)
                    }
                }
                if (newSet.size > 0) {
                    showLoading3()
                    val helper = GiftScreenShotHelper(fl_shot_container, null, null, ShareInfo())
                    helper.loadAndShowScreenShots(
                        newSet,
                        object : ResponseCallback<Any?> {
                            // On failure, any entry the helper left with width 0 is treated as
                            // failed and removed from screenShots before the grid is built.
                            override fun onError(msg: String?, code: Int) {
                                hideLoading2()
                                newSet.forEach { info ->
                                    if (info.width == 0){
                                        screenShots.remove(info)
                                    }
                                }
                                setupRecyclerView()
                            }

                            override fun onSuccess(info: Any?) {
                                hideLoading2()
                                setupRecyclerView()
                            }
                        })
                } else {
                    setupRecyclerView()
                }
            }
        }
        // The gallery inserts run on an io thread via applyIoMainSchedulers; newSet records
        // whether at least one entry was selected.
        btn_save.setOnClickListener {
            var newSet = false
            Observable.create<Any> {
                screenShots.forEach { info ->
                    if (info.isVisible) {
                        ImageUtils.insertImageToGallery(this@ScreenShotResultActivity, File(info.coverUrl))
                        if (!newSet) {
                            newSet = true
                        }
                    }
                }
                it.onNext(Any())
                it.onComplete()
            }.compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(
                    {
                        // Read on the main thread after onNext; closing the screen on success
                        // triggers onDestroy, which deletes the source files.
                        if (newSet) {
                            DensityUtils.showToast("保存成功，请在相册中查看")
                            finish()
                        } else {
                            DensityUtils.showToast("您未选中任何照片哦")
                        }
                    },
                    SaveErrorHandler
                )
        }
        ivClose.setOnClickListener { finish() }

        // Sets the initial header; later changes arrive through onEventMainThread.
        updateChooseState(countSelected(), screenShots.size)
        tv_title_desc.text = getString(R.string.screen_shot_count_desc, screenShots.size)

        // The tip with description id "173" is shown at most once per user, because the flag in
        // that user's MmkvPrefs is set only after the popup has been shown.
        if (!MmkvPrefs.init(this, UserAccountProvider.instance().userId).getBoolean("isShowScreenShotTip", false)) {
            AppUtils2.fetchDesc("173", object : ResponseCallback<RespDesc> {
                override fun onError(
                    msg: String,
                    code: Int
                ) {
                }

                override fun onSuccess(info: RespDesc) {
                    // Skips the popup when the layout's views can no longer be reached by the time
                    // the response arrives.
                    if (tv_title != null) {
                        val pop = ApplyChatroomSendMsgPop()
                        val bundle = Bundle()
                        bundle.putString("type", "173")
                        bundle.putString("data", info.description)
                        pop.arguments = bundle
                        pop.show(supportFragmentManager, "ApplyChatroomSendMsgPop")
                        MmkvPrefs.init(this@ScreenShotResultActivity, UserAccountProvider.instance().userId)
                            .putBoolean("isShowScreenShotTip", true)
                    }
                }
            })
        }
    }

    override fun initData() {
    }

    /**
     * Returns the current selection size, i.e. the number of entries whose isVisible is true.
     */
    private fun countSelected(): Int {
        var count = 0
        screenShots.forEach {
            if (it.isVisible) {
                count++
            }
        }
        return count
    }

    private fun updateChooseState(size: Int, total: Int) {
        val chooseStateText = "已选（$size/${total}）"
        tv_choose_state.text = chooseStateText
        // The span covers only the selected count: for "已选（2/5）", start is 3 and end is 4, so just
        // "2" takes the theme colour.
        val start = chooseStateText.indexOf("（") + 1
        val end = chooseStateText.indexOf("/")
        tv_choose_state.setColorSpan(
            start,
            end,
            resources.getColor(R.color.app_theme_color)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screen_shot_result)
        // Registration lets EventScreenShotCheck refresh the header; onDestroy undoes it.
        EventBus.getDefault().register(this)
    }

    /**
     * Deletes the image file behind every entry still in the list.
     */
    override fun onDestroy() {
        screenShots.forEach {
            val file = File(it.coverUrl)
            if (file.exists()) {
                file.delete();
            }
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventMainThread(event: EventScreenShotCheck) {
        // Recounts the selection whenever an entry's check state changes.
        if (screenShots != null) {
            updateChooseState(countSelected(), screenShots.size)
        }
    }
}
