package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

public class LoadingButton extends ConstraintLayout {

    @Bind(R.id.root)
    ConstraintLayout root;
    @Bind(R.id.progress)
    ProgressBar pb;
    @Bind(R.id.tv)
    TextView tv;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for onFinishInflate because the child views come from XML content inflated
        // into this layout; until then the three fields are null.
        ButterKnife.bind(this);
    }

    public void showLoading(){
        // Disabling root stops further clicks from reaching onClick while loading.
        root.setEnabled(false);
        pb.setVisibility(VISIBLE);
    }

    @OnClick(R.id.root)
    public void onClick() {
        showLoading();
    }
}
