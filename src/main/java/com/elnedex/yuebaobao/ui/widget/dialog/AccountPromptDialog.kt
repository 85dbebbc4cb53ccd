/*
 * Asks the user whether to use the account feature for one amId and, once they confirm, has
 * AccountPresenter open the account, then hands the reply to an AccountSelectionDialog. showDialog
 * is the entry point: it shows the prompt only while the "ACCOUNT_PROMPT_CLICK_STATUS" flag in
 * MmkvPrefs is unset, and otherwise goes straight to openAccount. The presenter answers through
 * the WishingPoolView methods, and only showOpenAccount acts on its answer. The confirm button
 * writes the flag when the reminder toggle is on, so later showDialog calls skip the prompt.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import cn.ciciyy.cc.R
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.eventbus.EventAccountStatus
import com.elnedex.yuebaobao.net.bean.resp.RespOpenAccount
import com.elnedex.yuebaobao.net.bean.resp.RespSelectAccount
import com.elnedex.yuebaobao.net.bean.resp.RespUseAccount
import com.elnedex.yuebaobao.net.bean.resp.RespWishingPoolConfig
import com.elnedex.yuebaobao.prefs.MmkvPrefs
import com.elnedex.yuebaobao.presenter.AccountPresenter
import com.elnedex.yuebaobao.presenter.view.WishingPoolView
import com.elnedex.yuebaobao.ui.view.ImageTextView
import com.elnedex.yuebaobao.ui.widget.TouchDownButton
import kotlinx.android.synthetic.main.dialog_account_prompt.*
import org.greenrobot.eventbus.EventBus

/**
 * 该dialog用于提示用户使用账户功能
 */
class AccountPromptDialog() : BaseDialog(), View.OnClickListener, WishingPoolView {
  /**
   * Passed unchanged to openAccount; it stays null if the arguments carry no "amId".
   */
  private var amId: String? = null
  private var context: Context? = null
  /**
   * Starts false for each new dialog instance and is not saved with the instance state.
   */
  private var reminderSelected: Boolean = false
  /**
   * Assigned either in init or in showDialog's else branch; reading it before either one runs
   * throws.
   */
  lateinit var presenter: AccountPresenter

  private var prefs: MmkvPrefs? = null

  constructor(mContext: Context, amId: String) : this() {
    this.context = mContext
    this.amId = amId
    // The "amId" key must match the key that init reads back.
    arguments = Bundle().apply { putString("amId", amId) }
    // Prefs are set only by the two-argument constructor and by init. A dialog built any other
    // way always takes the else path in showDialog.
    prefs = MmkvPrefs.init(mContext, AppSettings.getToken())
  }

  override fun getLayout(): Int {
    return R.layout.dialog_account_prompt
  }

  override fun init(view: View) {
    // amId comes from the arguments and the context is the host's, so a dialog the fragment
    // manager rebuilds (after a rotation or a process restart) still opens the account.
    amId = arguments?.getString("amId")
    context = activity
    // Reopens prefs with the host activity and the current token, replacing the instance set by
    // the constructor.
    prefs = MmkvPrefs.init(requireActivity(), AppSettings.getToken())
    presenter = AccountPresenter()
    // Attaching the view routes the presenter's callbacks, such as showOpenAccount, to this
    // dialog.
    presenter.setView(this)
    btn_sure_to_use.setOnClickListener(this)
    btn_consider.setOnClickListener(this)
    itv_reminder_select.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    if (v == itv_reminder_select) {
      // Each tap flips the toggle, and the item's selected state mirrors it.
      reminderSelected = !reminderSelected
      itv_reminder_select.isSelected = reminderSelected
    } else if (v == btn_consider) {
      dismiss()
    } else if (v == btn_sure_to_use) {
      // The reply comes later in showOpenAccount, which uses only the stored context and none of
      // this dialog's views.
      dismiss()
      // The flag is written only when it is true, and nothing here clears it, so once set the
      // prompt stays skipped.
      if (reminderSelected)
        prefs?.putBoolean("ACCOUNT_PROMPT_CLICK_STATUS", reminderSelected)

      presenter.openAccount(amId)
    }
  }

  /**
   * Opens the selection dialog first, then posts EventAccountStatus on the default EventBus.
   */
  override fun showOpenAccount(respOpenWishingPool: RespOpenAccount) {
    showAccountSelectionDialog(respOpenWishingPool)
    EventBus.getDefault().post(EventAccountStatus())
  }

  private fun showAccountSelectionDialog(respOpenWishingPool: RespOpenAccount) {
    // Throws if context is null or is not an AppCompatActivity.
    val activity = context as AppCompatActivity
    val selectionDialog = AccountSelectionDialog(context!!, respOpenWishingPool.propType, respOpenWishingPool.id,
        respOpenWishingPool.identityIdContent)
    selectionDialog.show(activity.supportFragmentManager, "AccountSelectionDialog")
  }

  /**
   * The other callbacks are empty because this dialog only handles the open-account reply.
   */
  override fun showUseAccount(respUseAccount: RespUseAccount) {

  }

  override fun showSelectAccount(respSelectAccount: RespSelectAccount) {

  }

  override fun showResult(bean: RespWishingPoolConfig?) {
  }

  override fun showLoading() {
  }

  override fun hideLoading() {
  }

  override fun showEmpty() {
  }

  /**
   * Returns the stored context, which stays null for a no-argument instance that init has not yet
   * run on.
   */
  override fun getContext3(): Context? = context

  fun showDialog(fragmentManager: FragmentManager, tag: String) {
    // Example: with the flag false the prompt shows. With the flag true, no UI appears and the
    // account is opened directly.
    if (prefs != null && !prefs!!.getBoolean("ACCOUNT_PROMPT_CLICK_STATUS", false)) {
      show(fragmentManager, tag)
    } else {
      // The dialog is not shown on this branch, so init never runs and the presenter has to be
      // created here.
      presenter = AccountPresenter()
      presenter.setView(this)
      presenter.openAccount(amId)
    }
  }


}
