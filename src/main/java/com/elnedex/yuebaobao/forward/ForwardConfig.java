/*
 * Serializable settings for forwarding messages: a list of option entries, a list of target input
 * actions, a multi-select flag, and an activity-result hook that does nothing unless a subclass
 * overrides it.
 */
package com.elnedex.yuebaobao.forward;

import android.app.Activity;
import android.content.Intent;

import com.elnedex.yuebaobao.chat.input.action.InputAction;

import java.io.Serializable;
import java.util.ArrayList;

public class ForwardConfig implements Serializable {
    public ArrayList<ForwardOption> options;
    public ArrayList<InputAction> targets;
    // 是否允许多选
    public boolean multiSelect;

    /**
     * 通用选项
     */
    public static abstract class ForwardOption implements Serializable {
    }

    /**
     * 用于获取Activity返回的数据
     */
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {

    }
}
