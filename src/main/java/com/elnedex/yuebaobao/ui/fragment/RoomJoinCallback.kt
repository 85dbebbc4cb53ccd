/*
 * Handles the outcome of a room-enter request for one list entry. A successful result stores its
 * showTxt in MemoryCache and hands it to the fragment's enterRoom. A password-protected room hides
 * the loading indicator and opens a password dialog. The typed password triggers
 * ChatRoomOpenPresenter.openRoom again, and that result is handled the same way as a direct join.
 * The nested classes reach the outer fragment, entity and ref through their constructor chain.
 */
package com.elnedex.yuebaobao.ui.fragment

import com.elnedex.yuebaobao.util2.MemoryCache
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomPwdDialog

import java.util.concurrent.atomic.AtomicReference

class RoomJoinCallback internal constructor(
  private val fragment: ChatRoomListFragment,
  private val entity: RespChatRoomList.ChatRoomListEntity,
  private val ref: AtomicReference<String?>
) : ChatRoomOpenPresenter.RoomEnterCallback {

  /**
   * dismissLoading runs on both branches, so a null result only hides the indicator.
   */
  override fun onResult(come: RespChatRoomInCome?) {
    if (come != null) {
      MemoryCache.put("DEFAULT_TEXT_KEY", come.showTxt)
      fragment.enterRoom(come)
    }

    fragment.dismissLoading()
  }

  override fun onPasswordRequired() {
    fragment.dismissLoading()
    val dialog = ChatRoomPwdDialog()
    dialog.setListener(PasswordEntryListener(this))
    // The as-cast throws if the fragment's context is null or is not a BaseActivity.
    dialog.show((fragment.context as BaseActivity).supportFragmentManager, "pwd")
  }

  private class PasswordEntryListener(
    private val joinCallback: RoomJoinCallback
  ) : ChatRoomPwdDialog.OnPasswordInputListener {

    override fun onInput(s: String) {
      // The reference is read when the password is submitted, so the latest value held in ref is
      // sent; the three trailing arguments are empty strings.
      ChatRoomOpenPresenter.openRoom(
        joinCallback.fragment.context,
        joinCallback.entity.roomId,
        s,
        joinCallback.ref.get(),
        "",
        "",
        "",
        PasswordJoinCallback(this)
      )
    }

    private class PasswordJoinCallback(
      private val listener: RoomJoinCallback.PasswordEntryListener
    ) : ChatRoomOpenPresenter.RoomInComeCallback {

      /**
       * Unlike onResult of the direct join, this path never calls dismissLoading.
       */
      override fun onResult(come: RespChatRoomInCome?) {
        if (come != null) {
          MemoryCache.put("DEFAULT_TEXT_KEY", come.showTxt)
          listener.joinCallback.fragment.enterRoom(come)
        }
      }
    }
  }
}
