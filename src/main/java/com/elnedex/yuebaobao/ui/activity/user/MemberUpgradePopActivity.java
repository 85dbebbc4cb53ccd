/*
 * Shows the "grade" string extra in both text views as soon as the layout is bound, then closes
 * itself three seconds later.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;

/**
 * 用户等级升级配置
 */
public class MemberUpgradePopActivity extends BaseActivity {

    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the other screens, binding happens right here after setContentView, so tv1 and
        // tv2 are ready when showGradeAndAutoClose runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_member_upgrade);
        ButterKnife.bind(this);
        setTitleBarColor();

        showGradeAndAutoClose();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    private void showGradeAndAutoClose() {
        // A missing extra gives null, which leaves both text views empty.
        String grade = getIntent().getStringExtra("grade");
        tv1.setText(grade);
        tv2.setText(grade);

        // The 3000 ms delay runs on tv1's message queue. The check skips finishing if the activity
        // was already destroyed, and any exception thrown by finishActivity is ignored.
        tv1.postDelayed(() -> {
            if (!MemberUpgradePopActivity.this.isDestroyed()) {
                try {
                    finishActivity();
                } catch (Exception ignore) {

                }
            }
        }, 3000);
    }
}
