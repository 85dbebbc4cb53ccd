package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MemberLabelView extends RelativeLayout {

    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv)
    TextView tv;

    public MemberLabelView(Context context) {
        this(context, null);
    }

    public MemberLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Binding right after inflating makes tv and iv ready before any setter runs.
        RelativeLayout.inflate(getContext(), R.layout.view_member_label, this);
        ButterKnife.bind(this);
    }

    public void setLevel(String level) {
        tv.setText(level);
    }

    public void setLevel(int level) {
        tv.setText("" + level);
    }

    /**
     * @param content  显示内容
     * @param isPlus   月悦加
     * @param isExpiry 过期
     */
    public void setLabel(String content, boolean isPlus, boolean isExpiry) {
        this.setVisibility(VISIBLE);
        // A null content shows "0".
        tv.setText(content == null ? "0" : content);
        // Active labels use one fixed text colour and pick the plus icon or the plain one; expired
        // labels use another colour and the expired icon, whatever isPlus says.
        if (!isExpiry) {
            tv.setTextColor(Color.parseColor("#bd0000"));
            if (isPlus) {
                iv.setImageResource(R.mipmap.ic_vip_plus_label);
            } else {
                iv.setImageResource(R.mipmap.ic_vip_label);
            }
        } else {
            tv.setTextColor(Color.parseColor("#8d8d8d"));
            iv.setImageResource(R.mipmap.ic_vip_label_due);
        }
    }

    /**
     * @param memberType 会员类型：（1-月悦，2-月悦加）
     * @param status     状态：（1-已过期，2-生效中）
     * @param content    显示内容
     */
    public void updateLabel(String memberType, String status, String content) {
        // Only types "1" and "2" with status "2" show the badge, so isExpiry is false on this
        // path; ("2", "2", "5") shows "5" with the plus icon, while ("1", "1", any) hides the view
        // with GONE.
        if ((TextUtils.equals("1", memberType) || TextUtils.equals("2", memberType)) && TextUtils.equals("2", status)) {
            setLabel(content, TextUtils.equals("2", memberType), TextUtils.equals("1", status));
        } else {
            setVisibility(GONE);
        }
    }
}
