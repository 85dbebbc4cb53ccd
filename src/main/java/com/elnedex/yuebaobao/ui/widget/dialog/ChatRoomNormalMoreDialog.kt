/*
 * Shows a regular user's room "more" sheet. initViews reads room data from the arguments,
 * registers for EventBus and chooses which entries are visible. onClick opens the chosen action,
 * logs behaviour through UserApi.saveBehaviorLocally and then dismisses the sheet. A sticky
 * EventMsgNum drives the unread badge.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.os.Bundle
import android.view.View

import butterknife.OnClick

import cn.ciciyy.cc.R

import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.account.AppPrefs
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.api.UserApi
import com.elnedex.yuebaobao.eventbus.EventMsgNum
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.util.ToastUtils
import com.elnedex.yuebaobao.util2.ActivityNavigator

import kotlinx.android.synthetic.main.dialog_chat_room_more_normal.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatRoomNormalMoreDialog : BaseBottomAnimDialog() {

    /**
     * All four values are read once in initViews and passed on unchanged to the screens and
     * dialogs that onClick opens. They are empty or zero when the arguments lack them.
     */
    private var chatRoomType: Int = 0
    private var roomId = ""
    private var roomBgImg: String = ""
    private var roomRank = ""

    override fun getLayout() = R.layout.dialog_chat_room_more_normal

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {
        // Because onMsgEvent is sticky, registering here delivers the last posted EventMsgNum at
        // once, so the badge is correct as soon as the sheet opens.
        EventBus.getDefault().register(this)
        chatRoomType = if (arguments != null) arguments!!.getInt("chatRoomType") else 0
        roomId = arguments?.getString("roomId") ?: ""
        roomBgImg = arguments?.getString("roomBgImg") ?: ""
        roomRank = arguments?.getString("roomRank", "") ?: ""

        // This read uses !!, so arguments must be set by this point. The red packet entry is only
        // ever made visible, and only when the flag is true and the room reports locked.
        val showRedBagBtn = arguments!!.getBoolean("showRedBagBtn", true)
        if (showRedBagBtn && RoomDataCenter.instance.getLocked() == true) redPackLay.visibility = View.VISIBLE
        // Room types 11 and 3 hide the mic-order PK entry. Type 3 hides it, while type 1 leaves it
        // as laid out.
        if (chatRoomType == 11 || chatRoomType == 3) {
            pkLay.visibility = View.GONE
        }

        invitefriends.visibility = if (AppPrefs.isAnonymous()) View.GONE else View.VISIBLE

        //进入房间是否显示背景音乐按钮
        if (AppPrefs.isAnonymous() || arguments != null && !arguments!!.getBoolean("bgmShow", true)) {
            // Anonymous users never see the music entry. A signed-in user with no arguments does
            // see it, because bgmShow defaults to true.
            layout_cd.visibility = View.GONE
        } else {
            layout_cd.visibility = View.VISIBLE
        }

    }

    @OnClick(R.id.invitefriends, R.id.layout_cd, R.id.msgLay, R.id.pkLay, R.id.redPackLay)
    fun onClick(view: View) {
        // Every branch ends in dismiss(), including the ones that only show a toast, so the sheet
        // closes on any tap.
        when (view.id) {
            R.id.redPackLay -> { //红包
                ActivityNavigator.openDiamondRedpacket(context, chatRoomType, roomId, roomBgImg, roomRank)
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "底部更多", "红包", roomId, chatRoomType.toString())
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击下方更多", "红包")
            }
            R.id.pkLay -> { //PK
                RoomDataCenter.instance.getRoomController().startMicOrderPk()
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "底部更多", "PK", roomId, chatRoomType.toString())
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击PK-麦序PK", roomId, chatRoomType.toString())
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击下方更多", "麦序PK")
            }
            R.id.msgLay -> { //私信消息
                val dialog = ChatRoomDialog()
                dialog.show((context as BaseActivity).supportFragmentManager, "P2PMessageListFragment")
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击下方更多", "私信")
            }
            R.id.layout_cd -> { //添加背景音乐
                // Three checks run in order: being off stage, lacking play permission, and
                // isMicEnabled being true. Each shows a toast, and only a user who passes all
                // three reaches the song picker.
                if (!RoomDataCenter.instance.isOnStage()) { //是否在麦上
                    ToastUtils.showMessage("仅麦上用户可播放背景音乐")
                } else {
                    val onSeatUsers = RoomDataCenter.instance.getOnSeatUsers()
                    // A user missing from the on-seat map gives null, which skips the permission
                    // check rather than failing it.
                    val roomUser  = onSeatUsers[UserAccountProvider.instance().userId]
                    if(roomUser != null && !roomUser.isHavePlayMusicPermissions){
                        ToastUtils.showMessage("暂无播放权限，请联系厅主或管理员获取权限")
                    }else if(RoomDataCenter.instance.isMicEnabled) { //是否静音
                        ToastUtils.showMessage("您当前被禁麦，无法播放音乐")
                    }else{
                        //选择曲库
                        ActivityNavigator.openSelectBGM(context, roomId, chatRoomType)
                    }
                }
            }

            R.id.invitefriends -> { //邀请好友
                val bundle = Bundle()
                val dialog = InviteFriendDialog()
                if (arguments != null)
                    // getInt returns 0 when mMaxInvite is absent. chatRoomType is passed as a
                    // String, so the invite dialog has to read it with getString.
                    bundle.putInt("mMaxInvite", arguments!!.getInt("mMaxInvite"))
                bundle.putString("roomId", roomId)
                bundle.putString("chatRoomType", chatRoomType.toString())
                dialog.arguments = bundle
                dialog.show((context as BaseActivity).supportFragmentManager, "InviteFriendDialog")
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击下方更多", "邀请")
            }
        }
        dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMsgEvent(event: EventMsgNum) {
        // Any positive count shows the badge, and zero or a negative count hides it.
        msgNumTv.visibility = if (event.num > 0) View.VISIBLE else View.GONE
    }
}
