/*
 * Shows a tip dialog whose text comes from the "data" and "type" arguments. init fills the views
 * that ButterKnife has bound, and both clickable views just dismiss the dialog.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

public class ApplyChatroomSendMsgPop extends BaseDialog2 {

  @Bind(R.id.tv_content)
  TextView mTvContent;
  @Bind(R.id.tv_title)
  TextView mTvTitle;

  private String type;

  @Override
  protected void init(View rootView) {
    Bundle arguments = getArguments();
    String content = "";
    if (arguments != null) {
      content = arguments.getString("data");
      type = arguments.getString("type");

      // For type "173" the title is hidden, and the content below is shown as plain text rather
      // than parsed as HTML.
      if ("173".equals(type)) {
        mTvTitle.setVisibility(View.GONE);
      }
    }

    if (TextUtils.equals(type, "173")) {
      mTvContent.setText(content);
    } else {

      // A null or empty "data" value, including the case of no argument bundle at all, falls back
      // to this built-in HTML explanation. Any other value is itself parsed as HTML.
      String contentHtml = TextUtils.isEmpty(content) ? "<html><body><font size='3' color='#222222'>非娱乐厅</font><br><font " +
        "size" +
        "='2' " +
        "color" +
        "='#666666'><br>开关开启后，厅内用户离开聊天室后会收到一条房主发送的消息（系统自动发送）</font><br><font size='3' color='#222222'><br>娱乐厅</font><br><font size='2' color='#666666'><br>开关开启后，厅内用户离开聊天室后会收到一条房主或1-7麦随机一个人发送的消息（系统自动发送）</font><br></body></html>" : content;
      mTvContent.setText(Html.fromHtml(contentHtml));
    }
  }

  @OnClick({R.id.iv_close, R.id.btn})
  public void onClick(View view) {
    dismiss();
  }

  @Override
  protected int getLayout() {
    return R.layout.dialog_apply_chatroom_sendmsg_tip;
  }
}
