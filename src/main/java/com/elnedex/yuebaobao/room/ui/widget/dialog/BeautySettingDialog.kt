/*
 * Presents a bottom dialog for editing face-beauty values and a filter, then saving them as one
 * JSON string. On opening, the saved config seeds two pages: a multi page whose numeric values
 * live in one map shared with its two sub-pages, and a filter page holding a filter name and
 * level. Sliders on sibling pages are kept in step through EventBeautyChanged events on EventBus.
 * On save, the dialog reads the map and the filter fields back into JSON and sends it to the
 * server. On success it stores the JSON in AppSettings, so the next opening starts from it.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.room.data.ChatRoomManager
import com.elnedex.yuebaobao.eventbus.EventBeautyChanged
import com.elnedex.yuebaobao.api.UserApi2
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.room.ui.adapter.BeautyBodyAdapter
import com.elnedex.yuebaobao.room.ui.adapter.RefreshAdapter
import com.elnedex.yuebaobao.room.ui.widget.BeautyIndicatorSeekBar
import com.elnedex.yuebaobao.room.ui.widget.BeautyMiddleSeekBar
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment
import com.elnedex.yuebaobao.ui.widget.dialog.BaseBottomAnimDialog
import com.elnedex.yuebaobao.util.DensityUtils
import com.elnedex.yuebaobao.util.ToastUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.android.synthetic.main.dialog_beauty_setting.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Callers must pass a non-null renderer through setBeautyRenderer before the views are built,
 * because initViews hands it on with a non-null assertion.
 */
class BeautySettingDialog : BaseBottomAnimDialog() {

    /**
     * Order matters: index 0 must be BeautyMultiFragment and index 1 MirrorFragment, since
     * getBeautyConfigJson casts by position.
     */
    private val fragmentList = ArrayList<BaseFragment>()
    private var beautyRenderer: Any? = null
    /**
     * Read from the arguments in onStart and checked again in the save success callback.
     */
    private var showStart = false

    override fun getLayout(): Int {
        return R.layout.dialog_beauty_setting
    }

    override fun initViews() {
        // The config is only passed to the pages when it is non-empty and parses as JSON.
        var hasConfig = !TextUtils.isEmpty(AppSettings.getAppInit().beautyConfig)
        // a saved config that is not valid JSON is ignored
        try {
            JSONObject(AppSettings.getAppInit().beautyConfig)
        } catch (e: Exception) {
            hasConfig = false
        }

        // Both pages receive the same config string under the key CONFIG and read it in their own
        // bindViews.
        fragmentList.add(BeautyMultiFragment().apply { setBeautyRenderer(beautyRenderer!!);if (hasConfig) arguments = Bundle().apply { putString("CONFIG", AppSettings.getAppInit().beautyConfig) } })
        fragmentList.add(MirrorFragment().apply { setBeautyRenderer(beautyRenderer!!);if (hasConfig) arguments = Bundle().apply { putString("CONFIG", AppSettings.getAppInit().beautyConfig) } })
        // Swiping is turned off, so the pages change only through the indicator tabs.
        viewpager.setNoScroll(true)
        val titles = arrayOf(
                "          颜值          ",
                "          滤镜          "
        )
        v_indicator.setupEvenImageIndicatorTabs(
                titles,
                Color.parseColor("#ffffff"),
                Color.parseColor("#ccffffff"),
                17,
                17,
                true,
                R.mipmap.ic_chat_room_task_indicator,
                20, 5, 0)
        viewpager.adapter = FragmentPagerListAdapter(childFragmentManager, fragmentList)
        v_indicator.bindViewPager(viewpager)
        saveTv.setOnClickListener {
            save()
        }
    }

    /**
     * Builds the saved JSON from the live page state: each multi-page key maps to its float, and
     * the filter page adds filter and filter_level, e.g.
     * {"color":0.3,…,"filter":"ziran","filter_level":1}.
     */
    fun getBeautyConfigJson(): String {
        val json = JSONObject()
        (fragmentList[0] as BeautyMultiFragment).apply {
            // A key with no value in the map is left out, because org.json removes a name when put
            // is given null.
            configKeys.forEach {
                json.put(it, configValues[it])
            }
        }
        (fragmentList[1] as MirrorFragment).apply {
            json.put("filter", filterName)
            json.put("filter_level", filterLevel)
        }
        return json.toString()
    }

    /**
     * Shows the loading view, then uploads the JSON; every outcome hides the loading view again.
     */
    fun save() {
        val configJson = getBeautyConfigJson()
        if (configJson.isNotEmpty()) {
            (context as BaseActivity).showLoading3()
            // The request is tied to the host activity's lifecycle, so it is disposed when that
            // lifecycle ends; context must be a BaseActivity or the casts throw.
            UserApi2.saveBeautyConfig(configJson).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((context as BaseActivity).lifecycle)))
                    .subscribe(object : ResultSubscriber<Any>() {
                        override fun onNetError(errorMsg: String?) {
                            (context as BaseActivity).hideLoading2()
                            ToastUtils.showToast(R.string.net_error)
                        }

                        override fun onSuccess(response: Any?) {
                            (context as BaseActivity).hideLoading2()
                            ToastUtils.showToast("保存成功")
                            // Updating the in-memory app config means reopening the dialog seeds
                            // the pages with what was just saved.
                            AppSettings.getAppInit()?.apply { beautyConfig = configJson }
                            // In the start-broadcast mode the mic is switched off before the
                            // dialog closes.
                            if (showStart) {
                                ChatRoomManager.getInstance().roomController.setMicEnabled(false)
                            }
                            dismiss()
                        }

                        override fun onApiError(code: Int, message: String, response: Any?) {
                            (context as BaseActivity).hideLoading2()
                            ToastUtils.showToast(message)
                        }
                    })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setBeautyRenderer(beautyRenderer: Any?) {
        this.beautyRenderer = beautyRenderer
    }

    /**
     * Filter page: holds the chosen filter name and its level from 0 to 1, which
     * getBeautyConfigJson reads through the read-only getters.
     */
    class MirrorFragment : BaseFragment() {

        var filterName = "ziran"
            private set
        var filterLevel = 1.0f
            private set
        private var filterAdapter: RefreshAdapter? = null
        private var filterLevelSeekBar: BeautyIndicatorSeekBar? = null

        /**
         * Paired with the registration in bindViews; the isRegistered check there avoids a
         * duplicate register when views are rebuilt.
         */
        override fun onDetach() {
            super.onDetach()
            EventBus.getDefault().unregister(this)
        }

        /**
         * Applies filter changes posted elsewhere, such as a reset on the body page; a level of
         * 0.75 becomes slider progress 75.
         */
        @Subscribe
        fun onEvent(event: EventBeautyChanged) {
            when (event.key) {
                "filter" -> filterAdapter?.refresh(event.value)
                "filter_level" -> filterLevelSeekBar?.setProgress((event.value.toFloat() * 100).toInt())
            }
        }

        override fun createView(inflater: LayoutInflater): View {
            return inflater.inflate(R.layout.fragment_mirror, null, false)
        }

        override fun bindViews(view: View) {
            EventBus.getDefault().run { if (!isRegistered(this@MirrorFragment)) register(this@MirrorFragment) }

            arguments?.run {
                val configStr = getString("CONFIG")
                if (!TextUtils.isEmpty(configStr)) {
                    JSONObject(configStr).run {
                        // The filter key is required here: getString throws if the saved config
                        // lacks it, while filter_level is optional and keeps 1.0 when absent or
                        // null.
                        filterName = getString("filter")
                        if (!isNull("filter_level")) {
                            filterLevel = getDouble("filter_level").toFloat()
                        }
                    }
                }
            }

            view.findViewById<RecyclerView>(R.id.rv).run {
                layoutManager = LinearLayoutManager(this@MirrorFragment.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = filterAdapter
            }

            filterLevelSeekBar = view.findViewById(R.id.seek_bar_filter_level)
            // Slider progress is the level times 100, so the default 1.0 shows as 100, and moving
            // the slider to 40 stores 0.4.
            filterLevelSeekBar?.setProgress((filterLevel * 100).toInt())
            filterLevelSeekBar?.seekBar?.run {
                DensityUtils.bindSeekBar(this, { progress ->
                    filterLevel = progress / 100f
                })
            }
        }

        override fun initData() {
        }

        fun setBeautyRenderer(beautyRenderer: Any) {
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }

    /**
     * Basic sliders for color, blur, eye and face, backed by the map shared from
     * BeautyMultiFragment.
     */
    class BeautyBasicFragment : BaseFragment() {

        /**
         * Assigned by the parent before the fragment is attached; it is the same map instance the
         * parent owns, not a copy.
         */
        lateinit var configValues: HashMap<String, Float>
        private var colorSeekBar: AppCompatSeekBar? = null
        private var blurSeekBar: AppCompatSeekBar? = null
        private var eyeSeekBar: AppCompatSeekBar? = null
        private var faceSeekBar: AppCompatSeekBar? = null

        override fun onDetach() {
            super.onDetach()
            EventBus.getDefault().unregister(this)
        }

        @Subscribe
        fun onEvent(event: EventBeautyChanged) {
            // Events are applied only while this page is hidden, so the visible page's own slider
            // moves are not echoed back onto it.
            if (!isSupportVisible) {
                when (event.key) {
                    "color" -> colorSeekBar?.setProgress((event.value.toFloat() * 100).toInt())
                    "blur" -> blurSeekBar?.setProgress((event.value.toFloat() * 100).toInt())
                    "eye" -> eyeSeekBar?.setProgress((event.value.toFloat() * 100).toInt())
                    "face" -> faceSeekBar?.setProgress((event.value.toFloat() * 100).toInt())
                }
            }
        }

        override fun createView(inflater: LayoutInflater): View {
            return inflater.inflate(R.layout.fragment_beauty, null, false)
        }

        override fun bindViews(view: View?) {
            // Registers once; onDetach unregisters.
            EventBus.getDefault().run { if (!isRegistered(this@BeautyBasicFragment)) register(this@BeautyBasicFragment) }
            if (view != null) {
                colorSeekBar = view.findViewById(R.id.seek_bar_color)
                colorSeekBar?.run { DensityUtils.bindSeekBar(this, ColorSliderListener(view, this@BeautyBasicFragment), ColorEventPublisher) }
                blurSeekBar = view.findViewById(R.id.seek_bar_blur)
                blurSeekBar?.run { DensityUtils.bindSeekBar(this, BlurSliderListener(view, this@BeautyBasicFragment), BlurEventPublisher) }
                eyeSeekBar = view.findViewById(R.id.seek_bar_eye)
                eyeSeekBar?.run { DensityUtils.bindSeekBar(this, EyeSliderListener(view, this@BeautyBasicFragment), EyeEventPublisher) }
                faceSeekBar = view.findViewById(R.id.seek_bar_face)
                faceSeekBar?.run { DensityUtils.bindSeekBar(this, FaceSliderListener(view, this@BeautyBasicFragment), FaceEventPublisher) }
            }
        }

        override fun initData() {
            // Guards against a fragment created without the shared map; a missing key shows as
            // progress 0, and 0.5 shows as 50.
            if (this::configValues.isInitialized) {
                colorSeekBar?.progress = (configValues["color"])?.times(100)?.toInt() ?: 0
                blurSeekBar?.progress = (configValues["blur"])?.times(100)?.toInt() ?: 0
                eyeSeekBar?.progress = (configValues["eye"])?.times(100)?.toInt() ?: 0
                faceSeekBar?.progress = (configValues["face"])?.times(100)?.toInt() ?: 0
            }
        }

        fun setBeautyRenderer(beautyRenderer: Any) {
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }

    /**
     * Advanced sliders: a horizontal list picks one key, and a single slider edits that key's
     * value in the shared map.
     */
    class BeautyBodyFragment : BaseFragment(), BeautyBodyAdapter.OnItemSelectListener {

        /**
         * Set by the parent to its key list; the list of items in bindViews is built from it.
         */
        lateinit var configKeys: List<String>
        lateinit var configValues: HashMap<String, Float>
        /**
         * The key the visible slider edits; events for any other key are ignored.
         */
        private var currentKey = ""
        private var normalSeekBar: BeautyIndicatorSeekBar? = null
        private var middleSeekBar: BeautyMiddleSeekBar? = null

        override fun onDetach() {
            super.onDetach()
            EventBus.getDefault().unregister(this)
        }

        @Subscribe
        fun onEvent(event: EventBeautyChanged) {
            // Only the slider currently shown is updated, and only while this page is hidden.
            if (!isSupportVisible && currentKey == event.key) {
                when {
                    normalSeekBar?.visibility == View.VISIBLE -> normalSeekBar?.setProgress((event.value.toFloat() * 100).toInt())
                    middleSeekBar?.visibility == View.VISIBLE -> middleSeekBar?.setProgress((event.value.toFloat() * 100).toInt())
                }

            }
        }

        /**
         * Choosing reset restores every key and then refreshes both sliders for the current key;
         * any other item becomes the current key.
         */
        override fun onItemSelected(item: String) {
            if (item == "reset") {
                resetDefaults()
                // These non-null assertions rely on every configKey already having a value, which
                // the parent's bindViews loop fills in.
                normalSeekBar?.setProgress((configValues[currentKey]!! * 100).toInt())
                middleSeekBar?.setProgress((configValues[currentKey]!! * 100).toInt())
            } else {
                currentKey = item
                when (item) {
                    "chin", "head", "mouth" -> {
                        middleSeekBar?.visibility = View.VISIBLE
                        normalSeekBar?.visibility = View.GONE
                        middleSeekBar?.setProgress((configValues[item]!! * 100).toInt())
                    }
                    else -> {
                        normalSeekBar?.visibility = View.VISIBLE
                        middleSeekBar?.visibility = View.GONE
                        normalSeekBar?.setProgress((configValues[item]!! * 100).toInt())
                    }
                }
            }
        }

        /**
         * Writes the default for each key into the shared map and posts it as an event, so the
         * hidden basic page follows along.
         */
        private fun resetDefaults() {
            val defaultConfig = "{\"color\":0,\"blur\":0,\"eye\":0,\"face\":0,\"red\":0,\"bright_eye\":0,\"tooth\":0,\"chin\":0.5,\"head\":0.5,\"nose\":0,\"mouth\":0.5,\"filter\":\"ziran\",\"filter_level\":1}"
            val json = JSONObject(defaultConfig)
            // A key missing from the defaults falls back to 0.0.
            for (key in configKeys) {
                configValues[key] = if (!json.isNull(key)) {
                    json.getDouble(key).toFloat()
                } else {
                    0.0f
                }
                updateValue(key, configValues[key]!!)
                EventBus.getDefault().post(EventBeautyChanged(key, configValues[key]))
            }
            // The filter values are not in configKeys, so they are posted separately so that
            // MirrorFragment resets too.
            EventBus.getDefault().post(EventBeautyChanged("filter", "ziran"))
            EventBus.getDefault().post(EventBeautyChanged("filter_level", 1f))
        }

        override fun createView(inflater: LayoutInflater): View {
            return inflater.inflate(R.layout.fragment_beauty_body, null, false)
        }

        override fun bindViews(view: View) {
            EventBus.getDefault().run { if (!isRegistered(this@BeautyBodyFragment)) register(this@BeautyBodyFragment) }
            // Seeds the values for every key from the shared map, using 0.0 for a missing one.
            if (this::configKeys.isInitialized) {
                for (key in configKeys) {
                    val value = configValues.get(key) ?: 0.0f
                    updateValue(key, value)
                }
            }

            normalSeekBar = view.findViewById(R.id.seek_bar_normal)
            middleSeekBar = view.findViewById(R.id.seek_bar_middle)
            normalSeekBar?.seekBar?.run {
                // Changes are written only while this page is visible, so progress set from an
                // event while it is hidden does not write back into the map.
                DensityUtils.bindSeekBar(this, { i ->
                    if (isSupportVisible) {
                        val value = i / 100.0f
                        configValues[currentKey] = value
                        updateValue(currentKey, value)
                    }
                }, { i ->
                    EventBus.getDefault().post(EventBeautyChanged(currentKey, i / 100.0f))
                })
            }

            // Same flow as the normal slider: live changes go into the map, and the value is
            // posted when the touch ends.
            middleSeekBar?.setMSeekBarChangeListener(object : BeautyMiddleSeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch() {

                }

                override fun onProgressChanged(progress: Int) {
                    if (isSupportVisible) {
                        val value = progress / 100.0f
                        configValues[currentKey] = value
                        updateValue(currentKey, value)
                    }
                }

                override fun onStopTrackingTouch(progress: Int) {
                    EventBus.getDefault().post(EventBeautyChanged(currentKey, progress / 100.0f))
                }
            })

            view.findViewById<RecyclerView>(R.id.rv).run {
                layoutManager = LinearLayoutManager(this@BeautyBodyFragment.context, LinearLayoutManager.HORIZONTAL, false)
                // The reset item always sits first, followed by the keys in the parent's order.
                val itemNames = ArrayList<String>()
                itemNames.add("reset")
                itemNames.addAll(configKeys)
                val beautyBodyAdapter = BeautyBodyAdapter(itemNames, this@BeautyBodyFragment)
                // The seek bars must already be found above, because onItemSelected sets their
                // visibility and progress for the initial key.
                currentKey = "color"
                beautyBodyAdapter.setSelectedItem(currentKey)
                onItemSelected(currentKey)
                adapter = beautyBodyAdapter
                DensityUtils.disableRecyclerAnimations(this)
            }
        }

        override fun initData() {
        }

        fun setBeautyRenderer(beautyRenderer: Any) {
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

        private fun updateValue(key: String, value: Float) {

        }
    }

    /**
     * Owns the numeric beauty values for the whole dialog and hosts the body and basic pages under
     * segment tabs.
     */
    class BeautyMultiFragment : BaseFragment() {

        /**
         * Eleven keys; their order sets both the item order on the body page and the key order in
         * the saved JSON.
         */
        val configKeys: ArrayList<String>
        val configValues: HashMap<String, Float>
        private var viewPager: androidx.viewpager.widget.ViewPager? = null
        private var magicIndicator: net.lucode.hackware.magicindicator.MagicIndicator? = null
        private var beautyRenderer: Any? = null

        init {
            configValues = HashMap()
            configKeys = arrayListOf("color", "eye", "face", "blur", "red", "bright_eye", "tooth", "chin", "head", "nose", "mouth")
        }

        override fun createView(inflater: LayoutInflater): View {
            return inflater.inflate(R.layout.fragment_beauty_multi, null, false)
        }

        fun setBeautyRenderer(beautyRenderer: Any) {
            this.beautyRenderer = beautyRenderer
        }

        override fun bindViews(view: View?) {
            var json: JSONObject? = null
            val configStr = arguments?.getString("CONFIG")
            if (configStr != null && !TextUtils.isEmpty(configStr)) {
                json = JSONObject(configStr)
            }

            // Each key gets a value: a number from the config, or 0.0 when the config or the key
            // is missing or null; e.g. CONFIG {"color":0.3} gives color 0.3 and all others 0.0; a
            // non-numeric value makes getDouble throw.
            for (key in configKeys) {
                configValues[key] = if (json != null && !json.isNull(key)) {
                    json.getDouble(key).toFloat()
                } else {
                    0.0f
                }
            }

            if (view != null) {
                viewPager = view.findViewById(R.id.multi_pager)
                magicIndicator = view.findViewById(R.id.magic_indicator)
                val values = arrayOf("高级版", "基础版")
                magicIndicator?.setupSegmentTabs(values, R.drawable.shape_beauty_multi_bg)

                val fragments = ArrayList<BaseFragment>()
                // Both sub-pages share this fragment's map instance, so slider edits on either
                // page are what getBeautyConfigJson reads.
                fragments.add(BeautyBodyFragment().apply { setBeautyRenderer(beautyRenderer!!);configValues = this@BeautyMultiFragment.configValues; configKeys = this@BeautyMultiFragment.configKeys })
                fragments.add(BeautyBasicFragment().apply { setBeautyRenderer(beautyRenderer!!);configValues = this@BeautyMultiFragment.configValues })
                viewPager?.adapter = FragmentPagerListAdapter(childFragmentManager, fragments)

                magicIndicator?.bindViewPager(viewPager)
            }
        }

        override fun initData() {
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }

    override fun onStart() {
        super.onStart()
        // showStart defaults to false when there are no arguments.
        showStart = arguments?.getBoolean("showStart", false) ?: false
        if (showStart) {
            saveTv.text = "马上直播"
            // In this mode the dialog cannot be dismissed by a back press or an outside touch, so
            // it closes only after a successful save.
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
        }
    }
}
