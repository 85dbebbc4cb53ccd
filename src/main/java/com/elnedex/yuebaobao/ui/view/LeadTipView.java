/*
 * Builds a dismissible tip bar. When inflation finishes it inflates a layout into itself, binds
 * the head image, text and close button, opens a preference store keyed by the app token, shows
 * the head image only for a nonzero resource id and sets the text. Tapping close hides the view,
 * and hiding it clears a preference flag for some tip types chosen through setType.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;

@SuppressWarnings("unused")
public class LeadTipView extends RelativeLayout {
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.iv_close)
    ImageView mIvClose;

    private int type;
    private int headResId;
    private String contentText;


    /**
     * Assigned only in onFinishInflate, so hiding a type 1 or 4 tip depends on inflation having
     * finished.
     */
    private MmkvPrefs prefs;

    protected LeadTipView() {
        super(null);
    }

    public LeadTipView(Context context) {
        super(context);
    }

    public LeadTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must be inflated into this view before ButterKnife.bind, which requires all
        // three views to be present.
        inflate(getContext(), R.layout.view_lead_tip, this);
        ButterKnife.bind(this);
        prefs = MmkvPrefs.init(getContext(), AppSettings.getToken());
        if (headResId != 0) {
            mIvHead.setImageResource(headResId);
            mIvHead.setVisibility(VISIBLE);
        } else {
            mIvHead.setVisibility(GONE);
        }
        mTvContent.setText(contentText);
    }

    /**
     * Chooses which flag setVisibility clears on hide; the default type 0 clears none.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding certain tip types clears their preference flag in the user's store: type 1
        // "mine_head_image", type 4 "message_notice_open"; other types store nothing.
        if (visibility == View.GONE) {
            switch (type) {
                case 0:
                    break;
                case 1:
                    prefs.putBoolean("mine_head_image", false);
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    prefs.putBoolean("message_notice_open", false);
                    break;
                default:
                    break;
            }
        }
    }

}
