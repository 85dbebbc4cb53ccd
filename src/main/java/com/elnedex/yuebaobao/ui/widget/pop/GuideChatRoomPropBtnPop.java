/*
 * Guide popup holding hand, tip, content, footer and root view fields, which the generated binder
 * fills by id from a source view.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

public class GuideChatRoomPropBtnPop extends DropDownPopup {

    @Bind(R.id.hand)
    ImageView hand;
    @Bind(R.id.tip)
    ImageView tip;
    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.footer)
    View footer;
    @Bind(R.id.root)
    View root;
}
