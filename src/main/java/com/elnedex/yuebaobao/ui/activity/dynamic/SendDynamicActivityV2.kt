/*
 * Composes and publishes a post made of text, up to nine pictures, one topic, an optional gift and
 * an optional share target, with SendDynamicPresenter doing the network work. Pictures flow from
 * pickImages to the image selector, return in onActivityResult, are compressed off the main thread
 * in compressImages and are appended to picList by addPics. picList is shared by the grid adapter,
 * the drag callback, the gift dialog and the presenter, so any reordering or deletion shows up in
 * what gets uploaded. On send, sendDynamic filters sensitive words and chooses a text-only or an
 * upload-then-post call; showUploadResult later writes the returned URLs back into picList.
 * EventBus is registered in initView and unregistered in onDestroy, and it delivers the gift
 * choice and close requests.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.annotation.Priority
import com.elnedex.yuebaobao.eventbus.EventCloseSendDynamic
import com.elnedex.yuebaobao.eventbus.EventDynamicGiftChoose
import com.elnedex.yuebaobao.eventbus.EventResetTopic
import com.elnedex.yuebaobao.util2.ActivityNavigator
import com.elnedex.yuebaobao.net.bean.UploadFilesResponse
import com.elnedex.yuebaobao.net.bean.entity.UploadPicDynamicBean
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList
import com.elnedex.yuebaobao.prefs.SensitiveWordFilter
import com.elnedex.yuebaobao.presenter.SendDynamicPresenter
import com.elnedex.yuebaobao.presenter.view.UploadFilesView
import com.elnedex.yuebaobao.net.RxSchedulers
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.adapter.UploadPicSimpleAdapter
import com.elnedex.yuebaobao.ui.view.SmartScrollEditText
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder
import com.elnedex.yuebaobao.ui.view.TitleView
import com.elnedex.yuebaobao.ui.widget.pop.DynamicGiftDialog
import com.elnedex.yuebaobao.util.FileUtils
import com.elnedex.yuebaobao.util.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable

import java.io.IOException
import java.util.Collections

import me.nereo.multi_image_selector.MultiImageSelector
import me.nereo.multi_image_selector.bean.Image

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban

@Priority(R.layout.activity_send_dynamic_v2)
class SendDynamicActivityV2 : BaseActivity(), UploadFilesView, TitleView.ActionClickListener {

    private var presenter: SendDynamicPresenter? = null
    /**
     * Shared with UploadPicSimpleAdapter and passed to the presenter and the gift dialog, so the
     * order of this list is the order in which pictures are posted.
     */
    private val picList = ArrayList<UploadPicDynamicBean>()
    /**
     * The selector is asked for maxPics minus the current count, so with 3 pictures already chosen
     * at most 6 more can be picked.
     */
    private val maxPics = 9
    /**
     * Only shown in the character counter; typing past it is not blocked here.
     */
    private val maxTextLength = 140

    private var lastRequestCode = REQUEST_IMAGE
    private var adapter: UploadPicSimpleAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    //调整顺序
    private var dragCallback: ItemTouchHelper.Callback =
        object : ItemTouchHelper.Callback() {
            // The adapter is notified first and picList is reordered second, so the list always
            // matches what the grid shows. Returning false tells ItemTouchHelper that the move was
            // not consumed; the list has already been changed either way.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition //得到拖动ViewHolder的position
                val toPosition = target.adapterPosition //得到目标ViewHolder的position
                // Drag callbacks can report a position at or past the end of picList, which would
                // then fail in the move below; such moves are ignored here.
                if (fromPosition < picList.size && toPosition < picList.size) {
                    adapter?.notifyItemMoved(fromPosition, toPosition)
                    picList.add(toPosition, picList.removeAt(fromPosition))
                }
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
            }

            // Dragging starts only from onItemLongPress in initUploadList, which calls startDrag
            // by hand.
            override fun isLongPressDragEnabled(): Boolean {
                return false//返回是否可以支持长按拖动
            }

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // 15 combines ItemTouchHelper's UP, DOWN, LEFT and RIGHT flags, so a picture can
                // be dragged in any direction of the grid; 0 turns swiping off.
                return makeMovementFlags(15, 0)
            }

        }


    /**
     * Holds a leading comma and then one topic id, for example ",17"; getTopicIds strips that
     * comma before sending.
     */
    private val topicIds = StringBuilder()

    /**
     * Clears the chosen topic and puts the placeholder text, grey colour and arrow icon back on
     * the topic row.
     */
    private fun resetTagView() {
        topicIds.clear()

        findViewById<TextView>(R.id.tv_tag_title).text = "# 添加话题"
        findViewById<TextView>(R.id.tv_tag_title).setTextColor(ContextCompat.getColor(this, R.color.c_979797))
        findViewById<ImageView>(R.id.iv_clear_tag).setImageResource(R.mipmap.ic_arrow_right_order)
    }

    /**
     * Drops the first character, which showTopic always sets to a comma: ",17" becomes "17". An
     * empty builder returns an empty string, which means no topic.
     */
    private fun getTopicIds(): String {
        var topicIdsStr = topicIds.toString()
        if (!TextUtils.isEmpty(topicIdsStr)) {
            val len = topicIdsStr.length
            topicIdsStr = topicIdsStr.substring(1, len)
        }

        return topicIdsStr
    }

    private fun hideMediaViews() {
        setUploadVisible(false)
        setSendImgVisible(false)
    }

    /**
     * The share checkboxes are made mutually exclusive in onClick, so the when below picks at most
     * one share type; with none checked the type is set to an empty string.
     */
    private fun initListeners() {
        findViewById<TitleView>(R.id.titleview).setShowBackIcon(true)
        findViewById<AppCompatButton>(R.id.btn_send).setOnClickListener {

            when {
                findViewById<CheckBox>(R.id.cb_qq).isChecked -> presenter?.setType("SHARE_QQ")
                findViewById<CheckBox>(R.id.cb_wechat).isChecked -> presenter?.setType("SHARE_WX_FIREND")
                findViewById<CheckBox>(R.id.cb_weibo).isChecked -> presenter?.setType("SHARE_WB")
                else -> presenter?.setType("")
            }
            // lastRequestCode starts at REQUEST_IMAGE and is only ever set back to it, so every
            // tap on send goes on to sendDynamic.
            if (lastRequestCode == REQUEST_IMAGE) sendDynamic()
        }
        findViewById<TitleView>(R.id.titleview).setOnActionClickListener(this@SendDynamicActivityV2)
        findViewById<SmartScrollEditText>(R.id.et_content).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Rereads the whole field on each change and shows its length against the limit, for
            // example "(12/140)".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val charSequence = findViewById<AppCompatEditText>(R.id.et_content).text.toString()
                findViewById<TextView>(R.id.tv_counter).text =
                        "(" + (charSequence.length) + "/" + maxTextLength + ")"
            }
        })
    }

    override fun onExtraClick(view: View?) {

    }

    /**
     * A gift needs at least one picture, so the dialog is refused while picList is empty. It
     * receives the current pictures and the presenter's current gift, and the user's choice comes
     * back through EventDynamicGiftChoose.
     */
    private fun showGiftDialog() {
        if (picList.isNullOrEmpty()) {
            ToastUtils.showToast("请先选择上传的照片")
            return
        }
        val dialog = DynamicGiftDialog()
        val bundle = Bundle()
        bundle.putSerializable("pics", picList)
        bundle.putSerializable("defGiftId", presenter?.getGift())
        dialog.arguments = bundle

        dialog.show(supportFragmentManager, "dynamicGiftDialog")
    }

    @SuppressLint("AutoDispose")
    private fun pickImages(maxNumber: Int) {
        RxPermissions(this).run {
            if (isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isGranted(Manifest.permission.CAMERA)) {
                MultiImageSelector.create().also {
                    it.showCamera(true)//显示照相机
                    it.multi()
                    it.count(maxNumber)//设置最多选多少张相片
                }.start(this@SendDynamicActivityV2, REQUEST_IMAGE)
            } else {
                request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe { grant: Boolean? ->
                        if (grant!!) {
                            MultiImageSelector.create().apply {
                                showCamera(true)
                                count(maxNumber)
                            }.start(this@SendDynamicActivityV2, REQUEST_IMAGE)
                        } else {
                            ToastUtils.showToast("请在设置中开启照片权限")
                        }
                    }
            }
        }
    }

    /**
     * Creates the presenter and hands it this activity as its view before initView runs the
     * listeners that call it. A "fromPage" extra, when present, tells the presenter where the user
     * came from.
     */
    override fun initData() {
        presenter = SendDynamicPresenter().also { it.setView(this) }

        intent.getStringExtra("fromPage")?.let {
            presenter?.setSourcePage(it)
        }
    }

    /**
     * Registers with EventBus here; onDestroy unregisters, so gift choices and close events arrive
     * only while the activity is alive.
     */
    override fun initView() {
        ButterKnife.bind(this)
        EventBus.getDefault().register(this)

        setTitleBarColor()
        findViewById<SystemBarPlaceHolder>(R.id.systembarplaceholder).applyStatusBar()
        initListeners()
        initUploadList()
    }


    override fun close() {
        finishActivity()
    }

    /**
     * Uses a three-column grid backed directly by picList. Deleting an item removes it from the
     * shared list and redraws the whole grid, and the add tile asks for only as many pictures as
     * are still free.
     */
    fun initUploadList() {

        findViewById<RecyclerView>(R.id.rcv_upload).layoutManager = GridLayoutManager(this, 3)
        adapter = UploadPicSimpleAdapter(this, picList)
        findViewById<RecyclerView>(R.id.rcv_upload).adapter = adapter

        adapter?.setListener(object :
            UploadPicSimpleAdapter.UploadPicActionListener {
            override fun onItemLongPress(holder: RecyclerView.ViewHolder) {
                itemTouchHelper?.startDrag(holder)//移动调整
            }

            override fun onAddClick() {
                pickImages(maxPics - picList.size)
            }

            override fun onDeleteClick(position: Int) {
                picList.removeAt(position)
                adapter?.notifyDataSetChanged()
            }
        })
        itemTouchHelper = ItemTouchHelper(dragCallback)
        itemTouchHelper?.attachToRecyclerView(findViewById(R.id.rcv_upload))//给rcv一个新添itemtouch事件
    }

    /**
     * The sensitive-word check runs only when the text has more than whitespace or control
     * characters, because trim removes every character up to a space. Text-only posts need
     * non-blank text, while posts with pictures may have blank text. showEmpty disables the send
     * button before the presenter call, which stops a second tap, and hideLoading enables it
     * again.
     */
    fun sendDynamic() {
        val content =
            findViewById<SmartScrollEditText>(R.id.et_content).text.toString()

        //编辑内容不为空才做敏感词检查
        if (!TextUtils.isEmpty(content.trim({ it <= ' ' }))) {
            if (SensitiveWordFilter.getInstance().containsSensitive(content)) {
                ToastUtils.showToast("发布内容可能含敏感词汇，请修改后重试！")
                return
            }
        }

        val topics = getTopicIds()
        if (picList.isNullOrEmpty()) {
            //纯文案发布
            if (TextUtils.isEmpty(content.trim({ it <= ' ' }))) {
                ToastUtils.showToast("请输入要发布的内容")
                return
            }
            showEmpty()
            presenter?.sendTextDynamic(topics, content)
        } else {
            showEmpty()
            presenter?.uploadPicsAndSendDynamic(picList, topics, content)
        }
    }

    /**
     * Gives the presenter the activity lifecycle so that it can scope its own work to it.
     */
    override fun getLifecycleProvider(): Lifecycle {
        return lifecycle
    }

    override fun hideLoading() {
        if (findViewById<Button>(R.id.btn_send) != null) {
            findViewById<Button>(R.id.btn_send).setEnabled(true)
        }
        super.hideLoading2()
    }

    /**
     * Matches each upload response to a picture by local path and stores its HD URL in that
     * picture. Only the first matching picture is updated, and pictures with no response keep
     * their old URL. A null list or an empty picList changes nothing.
     */
    override fun showUploadResult(list: List<UploadFilesResponse>?) {
        if (!picList.isNullOrEmpty() && list != null) {
            for (response in list) {
                for (bean in picList) {
                    if (TextUtils.equals(response.fileLocalPath, bean.path)) {
                        bean.url = response.imgHD
                        break
                    }
                }
            }
        }
    }


    override fun showEmpty() {
        if (findViewById<Button>(R.id.btn_send) != null) {
            findViewById<Button>(R.id.btn_send).setEnabled(false)
        }
        super.showLoading3()
    }

    /**
     * Posted when the gift dialog finishes; the chosen gift is kept by the presenter for the next
     * send.
     */
    @Subscribe
    fun onEventMainThread(event: EventDynamicGiftChoose) {
        presenter?.setGift(event.giftInfoEntity)
    }

    /**
     * Clearing topicIds before appending means a new topic replaces the old one, so at most one
     * topic is sent. EventResetTopic is then posted to other subscribers.
     */
    private fun showTopic(bean: RespNewDynamicList.TopicListBean) {

        findViewById<TextView>(R.id.tv_tag_title).text = "# " + bean.name
        findViewById<TextView>(R.id.tv_tag_title).setTextColor(ContextCompat.getColor(this, R.color.c_fc5d58))
        findViewById<ImageView>(R.id.iv_clear_tag).setImageResource(R.mipmap.ic_clear_tag)

        topicIds.clear()
        topicIds.append(",").append(bean.id)

        EventBus.getDefault().post(EventResetTopic())
    }

    /**
     * Luban compresses the chosen images into FileUtils.getImageDir(), skipping files below the
     * ignoreBy threshold. If Luban throws an IOException or returns nothing, the original paths
     * are used instead, so a selection is never lost. AutoDispose drops the result if the
     * activity's lifecycle ends first, so addPics cannot run on a finished screen.
     */
    private fun compressImages(mSelectPath: List<Image>) {
        val originalPaths = ArrayList<String>()
        mSelectPath.forEach {
            originalPaths.add(it.path)
        }

        Observable.just(originalPaths)
                .map { paths ->
                    try {
                        val files = Luban.with(this)
                                .ignoreBy(200)
                                .setTargetDir(FileUtils.getImageDir())
                                .filter(NotGifFilter.instance)
                                .setFocusAlpha(true)
                                .load(paths)
                                .get()
                        if (files?.isNotEmpty() == true) {
                            val compressPath = ArrayList<String>()
                            files.forEach {
                                compressPath.add(it.absolutePath)
                            }
                            return@map compressPath
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    paths
                }
                .compose(RxSchedulers.applyIoMainSchedulers())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe { pictureWallBeans -> addPics(pictureWallBeans) }
    }

    /**
     * Appends to the end of picList without checking maxPics; the count is limited only by how
     * many the selector allowed.
     */
    private fun addPics(paths: List<String>) {

        val picList = ArrayList<UploadPicDynamicBean>()
        for (i in 0 until paths.size) {
            val picWallBean = UploadPicDynamicBean()
            picWallBean.path = paths[i]
            picList.add(picWallBean)
        }

        this.picList.addAll(picList)

        adapter?.notifyDataSetChanged()
    }

    private fun setUploadVisible(isVisible: Boolean) {
        findViewById<RecyclerView>(R.id.rcv_upload).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setSendImgVisible(isVisible: Boolean) {
        findViewById<TextView>(R.id.tv_send_img).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @Subscribe
    fun close(event: EventCloseSendDynamic) {
        finishActivity()
    }

    /**
     * Results are handled only when they are RESULT_OK, so a cancelled picker or topic screen
     * changes nothing. A topic result is rebuilt from its "id" and "name" extras. An image result
     * switches the screen to the picture grid and starts compression of the returned
     * "select_result" list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TOPIC) {

                val id = data?.getStringExtra("id")
                val name = data?.getStringExtra("name")

                val topic = RespNewDynamicList.TopicListBean()
                topic.name = name
                topic.id = id

                showTopic(topic)

            } else if (requestCode == REQUEST_IMAGE) {

                hideMediaViews()
                setUploadVisible(true)

                val mSelectPath = data?.getParcelableArrayListExtra<Image>("select_result")
                if (mSelectPath != null) {
                    hideMediaViews()
                    setUploadVisible(true)
                    compressImages(mSelectPath)
                }
                lastRequestCode = REQUEST_IMAGE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ButterKnife.unbind(this)
        EventBus.getDefault().unregister(this)
    }

    override fun onBackClick(view: View?) {
        finishActivity()
    }

    /**
     * All of these are bound by ButterKnife. Ticking one share checkbox unticks the other two, and
     * the rule used in the send listener relies on this.
     */
    @OnClick(R.id.cl_tags, R.id.tv_send_img, R.id.cl_gift, R.id.iv_clear_tag, R.id.cb_qq, R.id.cb_wechat, R.id.cb_weibo)
    fun onClick(view: View) {
        when (view.id) {
            R.id.cl_tags -> // 跳转到选取话题界面
                ActivityNavigator.openChooseTopic(this)
            R.id.tv_send_img ->
                pickImages(maxPics - picList.size)
            R.id.cl_gift -> showGiftDialog()
            R.id.iv_clear_tag -> resetTagView()
            R.id.cb_weibo -> {
                findViewById<CheckBox>(R.id.cb_qq).isChecked = false
                findViewById<CheckBox>(R.id.cb_wechat).isChecked = false
            }
            R.id.cb_wechat -> {
                findViewById<CheckBox>(R.id.cb_qq).isChecked = false
                findViewById<CheckBox>(R.id.cb_weibo).isChecked = false
            }
            R.id.cb_qq -> {
                findViewById<CheckBox>(R.id.cb_weibo).isChecked = false
                findViewById<CheckBox>(R.id.cb_wechat).isChecked = false
            }
        }
    }

    /**
     * Returns true for every non-empty path, so every non-empty image is passed to compression.
     */
    private class NotGifFilter : CompressionPredicate {
        override fun apply(s: String): Boolean {
            return !s.isEmpty()
        }

        companion object {

            val instance = NotGifFilter()
        }
    }

    companion object {
        /**
         * Public and mutable. The selector is started with this value, onActivityResult compares
         * against it, and the send listener checks lastRequestCode against it.
         */
        var REQUEST_IMAGE = 0x42

        private var REQUEST_TOPIC = 0x02
    }

    override fun showResult(bean: Any?) {
    }

    /**
     * Gives the presenter this activity as its Context.
     */
    override fun getContext3(): android.content.Context = this
}
