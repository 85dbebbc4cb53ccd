/*
 * Bottom-sheet dialog showing chat-room daily tasks, activity treasure boxes and an optional gold
 * lottery entry. initViews reads roomId and roomType, logs the visit and calls loadTasks.
 * loadTasks fetches RespTask and hands it to bindTasks, which fills the day/week box views and
 * builds the task list adapter. Claiming a task goes through receiveTask and then refreshTasks,
 * which reloads everything. Claiming a box goes through receiveTaskBox, which resets that box view
 * and toasts a reward summary. Network calls are bound to the fragment lifecycle through
 * AutoDispose.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.ciciyy.cc.R

import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.net.bean.resp.RespReceiveTask
import com.elnedex.yuebaobao.net.bean.resp.RespReceiveTaskBox
import com.elnedex.yuebaobao.net.bean.resp.RespTask
import com.elnedex.yuebaobao.api.ApiRequests
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.net.callback.ResultSubscriber
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.fragment.chatroom.ChatRoomTaskFragment.ChatRoomTaskAdapter
import com.elnedex.yuebaobao.ui.fragment.chatroom.ChatRoomTaskFragment.OnTaskItemListener
import com.elnedex.yuebaobao.ui.view.TaskBoxView
import com.elnedex.yuebaobao.util.ChatRoomTaskSorter
import com.elnedex.yuebaobao.util.CollectionUtils
import com.elnedex.yuebaobao.util.ToastUtil
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.util.DensityUtils

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import kotlinx.android.synthetic.main.dialog_chat_room_task_2.*

class TaskDialog : BaseBottomAnimDialog() {
    // Built in bindTasks and replaced with a new instance on every load that passes initAdapter =
    // true.
    private var taskAdapter: ChatRoomTaskAdapter? = null
    // Read from arguments in initViews. It is passed to behavior logging and to both box views,
    // and only this class can set it.
    var roomId: String? = null
        private set
    var roomType: String? = null
        private set

    override fun initViews() {
        roomId = arguments?.getString("roomId")
        roomType = arguments?.getString("roomType")
        UserApi.saveBehaviorLocally("聊天室页面", "", "点击每日任务", "", "",roomId,roomType)
        // The first load builds the adapter, because bindTasks only creates the list when
        // initAdapter is true.
        loadTasks(true)

        // Tapping the root layout closes the dialog.
        root.setOnClickListener {
            dismiss()
        }

        taskInstructions.setOnClickListener {
            showInstructionsDialog()
        }
    }

    private fun showInstructionsDialog() {
        val dialog = TaskInstructionsDialog()
        dialog.show(childFragmentManager, "showTaskInstructionsDialog")
    }

    // Shows a loading indicator and claims the task with the given id. Each outcome hides the
    // indicator. A failure only shows a toast and leaves the dialog open.
    fun receiveTask(id: String, position: Int) {
        // The indicator is shown only while a context is attached, and each callback hides it
        // under the same check.
        context?.let { ToastUtil.showLoading(it) }

        // The subscription is disposed according to the fragment lifecycle, so callbacks stop once
        // it ends.
        ApiRequests.receiveTask(id)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object : ResultSubscriber<RespReceiveTask>() {
                override fun onSuccess(value: RespReceiveTask) {
                    context?.let { ToastUtil.hideLoading(it) }
                    ToastUtils.showToast("奖励领取成功,请进入背包查看~")
                    // refreshTasks ignores position and reloads the whole task data, rebuilding
                    // the adapter.
                    refreshTasks(position)
                    // Passes the claimed score plus the account's current score, e.g. 20 + 100 =
                    // 120.
                    AppSettings.setShowRedPoint(value.scoreSize + UserAccountProvider.instance().score)
                }

                override fun onApiError(code: Int, message: String?, extra: Any?) {
                    context?.let { ToastUtil.hideLoading(it) }
                    ToastUtil.showToast(message)
                }

                override fun onNetError(message: String?) {
                    context?.let { ToastUtil.hideLoading(it) }
                    ToastUtil.showToast(R.string.net_error)
                }
            })
    }

    //获取任务栏信息
    fun loadTasks(initAdapter: Boolean) {
        // Any load failure closes the dialog, whereas claim failures elsewhere only show a toast.
        ApiRequests.getTask()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object : ResultSubscriber<RespTask?>() {
                // A null body is routed to onNetError, so it shows the network-error toast and
                // dismisses the dialog like a real network failure.
                override fun onSuccess(value: RespTask?) {
                    if (value != null) {
                        bindTasks(value, initAdapter)
                    } else {
                        onNetError(null)
                    }
                }

                override fun onApiError(code: Int, message: String?, extra: Any?) {
                    ToastUtil.showToast(message)
                    dismiss()
                }

                override fun onNetError(message: String?) {
                    ToastUtil.showToast(R.string.net_error)
                    dismiss()
                }
            })
    }

    // Fills the lottery entry, the day/week box rows and, when initAdapter is true, the task list
    // from one RespTask.
    fun bindTasks(value: RespTask, initAdapter: Boolean) {
        // Only the string "1" reveals the lottery views. Any other value leaves them untouched.
        if (value.isLottery == "1") {
            luckyDrawTv.visibility = View.VISIBLE
            iv_luckyDraw.visibility = View.VISIBLE

            luckyDrawTv.setOnClickListener {
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击金币抽奖", "", "",roomId,roomType)
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击每日任务金币抽奖", "", "",roomId,roomType)

                val dialog = GoldLuckyDrawWebDialog()
                val args = Bundle()
                // The literal ${userId} placeholder, escaped so Kotlin does not interpolate it, is
                // replaced with the current user id. For example, "…?u=${userId}" becomes
                // "…?u=123".
                args.putString("HTML_URL", value.lotteryUrl.replace(
                    "\${userId}", UserAccountProvider.instance().userId));
                dialog.arguments = args
                // Requires the host activity to be a BaseActivity. The lottery dialog goes on the
                // activity's fragment manager, so dismissing this dialog on the next line does not
                // remove it.
                dialog.show((context as BaseActivity).supportFragmentManager, "luckyDraw")
                dismiss()
            }
        }

        // Boxes are split by type: "1" goes to the daily row and "2" to the weekly row. Other
        // types are dropped. Each row is shown only if its list is non-empty.
        if (!CollectionUtils.isNullOrEmpty(value.taskBoxList)) {
            val listDay: MutableList<RespTask.TaskBoxListEntity> = ArrayList()
            val listWeek: MutableList<RespTask.TaskBoxListEntity> = ArrayList()
            for (taskBoxListEntity in value.taskBoxList) {
                when (taskBoxListEntity.type) {
                    "1" -> listDay.add(taskBoxListEntity)
                    "2" -> listWeek.add(taskBoxListEntity)
                    else -> {}
                }
            }

            if (!CollectionUtils.isNullOrEmpty(listDay)) {
                scheduleViewDay.visibility = View.VISIBLE
                //当日活跃
                scheduleViewDay.setRoomInfo(roomId, roomType)
                // Shows current versus total activity for the day with the given boxes. A box
                // click claims it through receiveTaskBox, passing the view so it can reset on
                // success.
                scheduleViewDay.showProgress(value.todayActivitySize,
                    value.todayAllActivitySize, "今日活跃度", listDay, object : TaskBoxView.BoxClickListener {
                        override fun onBoxClick(id: String, view: TaskBoxView) {
                            receiveTaskBox(id, view)
                        }
                    })
            }

            if (!CollectionUtils.isNullOrEmpty(listWeek)) {
                scheduleViewWeek.visibility = View.VISIBLE
                //本周活跃
                scheduleViewWeek.setRoomInfo(roomId, roomType)
                scheduleViewWeek.showProgress(value.thisWeekActivitySize,
                    value.thisWeekAllActivitySize, "本周活跃宝箱", listWeek, object : TaskBoxView.BoxClickListener {
                        override fun onBoxClick(id: String, view: TaskBoxView) {
                            receiveTaskBox(id, view)
                        }
                    })
            }
        }

        // Every call shown here passes true, so each load builds a fresh adapter.
        if (initAdapter) {
            // Tasks are reordered by status before display, so adapter positions follow the sorted
            // order.
            val sortedTasks = ChatRoomTaskSorter.sortTasksByStatus(value.taskList)
            taskAdapter =
                ChatRoomTaskAdapter(context, sortedTasks, R.layout.item_chat_room_task)
            // Only onClaim does anything; link clicks are ignored.
            taskAdapter!!.setListener(object : OnTaskItemListener {
                override fun onClaim(id: String, position: Int) {
                    receiveTask(id, position)
                }

                override fun onLinkClick(id: String, position: String) {}
            })

            // 1 is the vertical orientation constant. The safe calls skip setup if the view is
            // absent.
            taskRecycler?.layoutManager = LinearLayoutManager(context, 1, false)
            taskRecycler?.adapter = taskAdapter
            // 禁用RecyclerView默认动画
            DensityUtils.disableRecyclerAnimations(taskRecycler)
        }
    }

    //刷新任务栏
    fun refreshTasks(position: Int) {
        // The position argument is unused, and the full task data is fetched again.
        loadTasks(true)
    }

    // Claims a treasure box. Unlike receiveTask it shows no loading indicator, and a failure only
    // shows a toast.
    fun receiveTaskBox(id: String, taskBoxView: TaskBoxView?) {
        ApiRequests.receiveTaskBox(id)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object : ResultSubscriber<RespReceiveTaskBox>() {
                override fun onSuccess(value: RespReceiveTaskBox) {
                    // The box view is reset only after a successful claim.
                    taskBoxView?.resetBox()
                    forwardRewardMessage(value)
                    // Passes the granted diamonds plus the account's current diamonds, in the same
                    // way score is summed on the next line.
                    AppSettings.setShowGuide(value.diamond + UserAccountProvider.instance().diamond)
                    AppSettings.setShowRedPoint(value.scoreSize + UserAccountProvider.instance().score)
                }

                override fun onApiError(code: Int, message: String?, extra: Any?) {
                    ToastUtil.showToast(message)
                }

                override fun onNetError(message: String?) {
                    ToastUtil.showToast(R.string.net_error)
                }
            })
    }

    //接收宝箱后发出奖励消息
    private fun forwardRewardMessage(respReceiveTaskBox: RespReceiveTaskBox) {
        // Builds the reward toast. For example, score 10 and diamond 5 gives
        // "金币*10、钻石*5奖励已领取至背包~". Score 0 and diamond 5 gives "钻石*5奖励已领取至背包~".
        val contentBuilder = StringBuilder()
        if (respReceiveTaskBox.scoreSize > 0) {
            contentBuilder.append("金币*" + respReceiveTaskBox.scoreSize)
        }
        if (respReceiveTaskBox.diamond > 0) {
            // The "、" separator is added only when a score part already precedes the diamond part.
            if (respReceiveTaskBox.scoreSize > 0) {
                contentBuilder.append("、钻石*" + respReceiveTaskBox.diamond)
            } else {
                contentBuilder.append("钻石*" + respReceiveTaskBox.diamond)
            }
        }
        // The suffix is always appended, so when both amounts are 0 the toast shows only
        // "奖励已领取至背包~".
        contentBuilder.append("奖励已领取至背包~")
        ToastUtils.showToast(contentBuilder.toString())
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayout(): Int {
        return R.layout.dialog_chat_room_task_2
    }
}
