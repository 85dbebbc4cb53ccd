/*
 * Shows a camera preview from the shared AgoraEngine and lets the user tune beauty and filter
 * settings in two tabbed fragments, then saves them as JSON. initData and onResume both go through
 * checkPermissionsAndInit, which either starts the preview or asks for camera and microphone
 * permission once. setupPreview then builds the preview surface and calls setupViewPager, which
 * fills the fragment list. Saving reads that list by position, builds a JSON string, posts it
 * through UserApi2 and, on success, writes it into the cached app-init data. onPause pauses
 * capture, and finish stops capture and tears down the preview.
 */
package com.elnedex.yuebaobao.room.ui

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import butterknife.OnClick
import com.uber.autodispose.AutoDispose
import cn.ciciyy.cc.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elnedex.view.glide.GlideApp
import com.elnedex.yuebaobao.app.CommonInfoProvider
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.api.UserApi2
import com.elnedex.yuebaobao.net.RxSchedulers
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit
import com.elnedex.yuebaobao.prefs.AgoraEngine
import com.elnedex.yuebaobao.room.ui.widget.dialog.BeautySettingDialog
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.util.DensityUtils
import io.reactivex.functions.Consumer
import net.lucode.hackware.magicindicator.MagicIndicator
import org.json.JSONObject

class BeautySettingActivity : BaseActivity() {

    /**
     * Filled only by setupViewPager. Index 0 must be a BeautyMultiFragment and index 1 a
     * MirrorFragment, because buildBeautyConfig casts by position.
     */
    private val fragments = ArrayList<BaseFragment>()
    /**
     * Non-null means the preview has been built. onResume uses it to choose between a full init
     * and only calling setPreview again, and finish uses it to decide whether to release.
     */
    private var previewView: SurfaceView? = null
    private var engine: AgoraEngine? = null
    /**
     * Set before the request is sent, so the system request is made at most once for this activity
     * instance.
     */
    private var permissionRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor2(R.color.transparent)
        setContentView(R.layout.activity_beauty_setting)
    }

    @SuppressLint("AutoDispose")
    private fun checkPermissionsAndInit() {

        //权限检查
        val allPermissionGranted = this.checkPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        //初始化引擎
        this.engine = AgoraEngine.getInstance()

        // With both permissions granted the preview starts at once. Otherwise a request is made
        // only if none has been made yet.
        if (allPermissionGranted) {

            //开启预览
            setupPreview(engine!!)
        } else if (!permissionRequested) {

            permissionRequested = true
            //申请权限
            permissionRequester.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(object : Consumer<Boolean> {

                        override fun accept(aBoolean: Boolean) {

                            if (aBoolean) {
                                //开启预览
                                setupPreview(engine!!)
                            } else {

                                // Denied permissions leave previewView null, so the next onResume
                                // checks again without asking.
                                ToastUtils.showToast("请在设置中打开相机和录音的权限")
                            }
                        }
                    }, EmptyErrorConsumer)
        }
    }

    /**
     * Returns early when fragmentHost is null, before previewView is assigned, so the next
     * onResume tries the whole setup again.
     */
    private fun setupPreview(engine: AgoraEngine) {

        @Suppress("NAME_SHADOWING")
        val fragmentHost = fragmentHost
                ?: //宿主不存在，不需要执行了
                return

        //配置Agora引擎
        engine.configureChannel(2, -1, 2, 0)

        //配置预览到指定的显示容器
        previewView = GLSurfaceView(fragmentHost)
        // The new GLSurfaceView is added to the previewLay container before it is handed to the
        // engine as the local preview target.
        val previewLay = findViewById<FrameLayout>(cn.ciciyy.cc.R.id.previewLay)
        previewLay.addView(previewView)

        //开启预览
        engine.setupLocalPreview(true, previewView as GLSurfaceView, 0)
        engine.setPreview(true, null, 0)

        // firstResumeDone lives on AgoraEngine, not on this activity. While it is false, a second
        // setPreview is scheduled 1200 ms later.
        if (!AgoraEngine.firstResumeDone) {
            //首次进入时延迟再开启一次预览
            DensityUtils.getMainHandler().postDelayed(DelayedEngineResume(engine), 1200)
        }
        // Set after the check, so only the setup that finds the flag false schedules the delayed
        // call.
        AgoraEngine.firstResumeDone = true

        //初始化美颜配置界面
        setupViewPager(engine)
    }

    /**
     * Undoes setupPreview's view work: it detaches the engine from the surface, empties the
     * container and clears previewView.
     */
    private fun releasePreview() {

        //移除本地预览
        engine?.let {

            // Runs only if an engine was obtained. previewView is cleared either way.
            it.setupLocalPreview(false, null, 0)

            val previewLay = findViewById<FrameLayout>(cn.ciciyy.cc.R.id.previewLay)
            previewLay?.removeAllViews()
        }

        previewView = null
    }

    override fun initData() {

        checkPermissionsAndInit()
        // Added here and cleared in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initView() {

        ButterKnife.bind(this)
        findViewById<SystemBarPlaceHolder>(cn.ciciyy.cc.R.id.systemBar).applyStatusBar()

        // Loads the room background into the window's decor view. onLoadCleared does nothing, so
        // the current background stays.
        GlideApp.with(window.decorView)
                .load(R.mipmap.bg_live_room)
                .into(object : CustomTarget<Drawable>() {

                    override fun onLoadCleared(drawable: Drawable?) {}

                    override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                    ) {

                        window.decorView.background = resource
                    }
                })

        //行为跟踪
        UserApi.saveBehaviorLocally("美颜设置页面", "", "浏览")
    }

    private fun setupViewPager(engine: AgoraEngine) {

        // Uses the cached app-init string when it exists, otherwise the built-in default. Both
        // fragments receive the same string under "CONFIG".
        val beautyConfig: String = if (CommonInfoProvider.getAppInit() != null) {

            CommonInfoProvider.getAppInit().beautyConfig
        } else {

            RespAppInit.BEAUTY_DEFAULT
        }

        val multiFragment = BeautySettingDialog.BeautyMultiFragment()
        // Both fragments get the same beautyRenderer from the engine.
        multiFragment.setBeautyRenderer(engine.beautyRenderer)
        val multiArgs = Bundle()
        multiArgs.putString("CONFIG", beautyConfig)
        multiFragment.arguments = multiArgs
        // The order of adds sets both the tab order and the indices that buildBeautyConfig depends
        // on.
        fragments.add(multiFragment)

        val mirrorFragment = BeautySettingDialog.MirrorFragment()
        mirrorFragment.setBeautyRenderer(engine.beautyRenderer)
        val mirrorArgs = Bundle()
        mirrorArgs.putString("CONFIG", beautyConfig)
        mirrorFragment.arguments = mirrorArgs
        fragments.add(mirrorFragment)

        //tab
        val tabTitles =
                arrayOf("          颜值          ", "          滤镜          ")

        val vIndicator = findViewById<MagicIndicator>(cn.ciciyy.cc.R.id.v_indicator)
        vIndicator.setupEvenImageIndicatorTabs(
                tabTitles,
                Color.parseColor("#ffffff"),
                Color.parseColor("#ccffffff"),
                17,
                17,
                true,
                R.mipmap.ic_chat_room_task_indicator,
                20,
                5,
                0
        )
        // The titles array and the fragment list are both two long and in the same order, so tab i
        // shows fragment i.
        val fragmentAdapter = FragmentPagerListAdapter(supportFragmentManager, fragments)
        val viewPager = findViewById<ViewPager>(cn.ciciyy.cc.R.id.viewpager)
        viewPager.adapter = fragmentAdapter
        findViewById<MagicIndicator>(cn.ciciyy.cc.R.id.v_indicator).bindViewPager(findViewById<View>(cn.ciciyy.cc.R.id.viewpager) as ViewPager)
    }

    private fun saveBeautyConfig() {

        // With fewer than two fragments, buildBeautyConfig would fail on its positional casts, so
        // an empty string is used instead.
        val config = if (fragments.size < 2) "" else buildBeautyConfig()

        // An empty config means the tabs were never set up, so no request is sent.
        if (config.isNotEmpty()) {

            // Every result callback below hides this loading indicator before showing a toast.
            showLoading3()

            // AutoDispose ties the subscription to this activity's lifecycle, so it is disposed
            // along with the activity.
            UserApi2.saveBeautyConfig(config)
                    .`as`(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(lifecycle)))
                    .subscribe(object : ResultSubscriber<Any>() {

                        override fun onApiError(code: Int, msg: String, data: Any?) {

                            hideLoading2()
                            ToastUtils.showToast(msg)
                        }

                        override fun onNetError(msg: String?) {

                            hideLoading2()
                            ToastUtils.showToast(R.string.net_error)
                        }

                        override fun onSuccess(data: Any?) {

                            hideLoading2()
                            ToastUtils.showToast("保存成功")

                            //保存本地对应的配置信息
                            CommonInfoProvider.getAppInit()?.apply {

                                beautyConfig = config
                            }
                        }
                    })
        }
    }

    override fun onDestroy() {

        setNullRootLayout()

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        UserApi.saveBehaviorLocally("美颜设置页面", "", "点击", "返回")
        super.onDestroy()
    }

    /**
     * Before the preview exists, this runs the full permission check and setup. Afterwards it only
     * calls setPreview again, after onPause paused capture.
     */
    override fun onResume() {
        super.onResume()
        if (previewView == null) {

        checkPermissionsAndInit()
        }	else {
            engine?.setPreview(true, null, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        engine?.pauseVideoCapture()
    }

    /**
     * Bound by ButterKnife.bind in initView.
     */
    @OnClick(R.id.closeIv, R.id.saveTv)
    fun onClick(v: View) {

        when (v.id) {

            R.id.closeIv -> finishActivity()

            R.id.saveTv -> {

                //行为跟踪
                UserApi.saveBehaviorLocally("美颜设置页面", "", "点击", "保存设置")
                saveBeautyConfig()
            }
            else -> {
            }
        }
    }

    /**
     * Copies each key in configKeys with its value from configValues, then adds "filter" and
     * "filter_level". For example, keys ["a"] give {"a":…,"filter":…,"filter_level":…}. With
     * org.json, put with a null value removes the key, so keys that have no value are left out.
     */
    fun buildBeautyConfig(): String {

        val json = JSONObject()

        //获取美颜的配置值
        val multiFragment = fragments[0] as BeautySettingDialog.BeautyMultiFragment
        for (key in multiFragment.configKeys) {

            json.put(key, multiFragment.configValues[key])
        }

        //获取滤镜的配置值
        val mirrorFragment = fragments[1] as BeautySettingDialog.MirrorFragment
        json.put("filter", mirrorFragment.filterName)
        json.put("filter_level", mirrorFragment.filterLevel)

        return json.toString()
    }

    /**
     * Stops capture and releases the preview as soon as finishing starts, before onDestroy.
     */
    override fun finish() {
        super.finish()

        engine?.let {
            it.stopVideoCapture()
        }

        if (previewView != null) {
            releasePreview()
        }
    }

    /**
     * A nested, non-inner class, so the posted Runnable holds only the engine and no reference to
     * the activity.
     */
    private class DelayedEngineResume(val engine: AgoraEngine) : Runnable {

        override fun run() {

            engine.setPreview(true, null, 0)
        }
    }

    /**
     * Receives errors from the permission request stream and ignores them.
     */
    private object EmptyErrorConsumer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {}
    }
}
