/*
 * Search box that inflates a common search layout and binds its EditText and delete Button through
 * Butter Knife. Every text change and every IME search action is forwarded to the optional
 * OnSearchListener. The delete button clears the text, and its enabled state follows whether the
 * text is empty.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

public class SearchView extends RelativeLayout {



    @Bind(R.id.et)
    EditText et;
    @Bind(R.id.del)
    Button del;
    private OnSearchListener listener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_common_search, this);
        // Binding must run before the listeners below, since et and del are null until then.
        ButterKnife.bind(this);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    // Fires on every keystroke, not just on submit. Clearing through del also
                    // fires here, so the listener receives "".
                    listener.onSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Disables del once the field is empty and re-enables it after the first
                // character.
                del.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (listener != null) {
                        listener.onSearch(v.getText().toString());
                    }
                    // Returning true consumes the search action; other IME actions return false
                    // and keep their default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.del)
    public void onViewClicked() {
        et.setText("");
    }

    /**
     * Only the EditText is toggled; del keeps the state set by the text watcher.
     */
    public void setEnable(boolean enabled) {
        et.setEnabled(enabled);
    }

    public void setHint(String hint) {
        et.setHint(hint);
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.listener = listener;
    }

    public void setSearchTextColor(int color) {
        et.setTextColor(color);
    }

    public interface OnSearchListener {
        void onSearch(String key);
    }
}
