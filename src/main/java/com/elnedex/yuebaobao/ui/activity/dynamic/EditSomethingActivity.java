/*
 * Provides a single-text editor whose title, hint, size limit and prefilled text come from the
 * launching intent. A label under the input shows a running count against the limit. Submitting
 * returns the trimmed text to the caller as the "text" extra with RESULT_OK. If the text is blank,
 * a toast is shown and the screen stays open. The keyboard is hidden whenever the screen pauses.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.SmartScrollEditText;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.MaxLengthInputFilter;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

public class EditSomethingActivity extends BaseActivity {
    @Bind(R.id.layout_title)
    TitleView layoutTitle;
    @Bind(R.id.et_input)
    SmartScrollEditText etInput;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_limit)
    TextView tvLimit;

    /**
     * Read from the intent with 140 as the default. It stays 0 when there is no intent.
     */
    private int maxLength;// 最大限制
    private String title;//标题
    private String hint;//提示
    private String lastText;//上次的内容，第二次进入本页面，展示上次内容

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        layoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of spaces counts as empty, and leading
                // or trailing spaces are never returned.
                String text = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    Intent intent = new Intent();
                    intent.putExtra("text", text);
                    setResult(RESULT_OK, intent);
                    finishActivity();
                } else {
                    ToastUtils.show("\u8bf7\u8f93\u5165\u5185\u5bb9");
                }
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is taken from the trimmed editor text rather than s, so surrounding
                // spaces do not count; the number comes from ImageUrlUtils.getUtf8ByteLength.
                String text = etInput.getText().toString().trim();
                int byteCount = ImageUrlUtils.getUtf8ByteLength(text);
                tvLimit.setText(byteCount + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        Intent intent = getIntent();
        // Without an intent the rest of the setup is skipped: no title, hint, prefill or length
        // filter is applied.
        if (intent == null) return;

        // maxLength has to be read before setText below, because that call fires onTextChanged,
        // which prints it.
        maxLength = intent.getIntExtra("maxLength", 140);
        title = intent.getStringExtra("title");
        hint = intent.getStringExtra("hint");
        lastText = intent.getStringExtra("lastText");
        if (!TextUtils.isEmpty(lastText)) {
            etInput.setText(lastText);
            // Puts the cursor at the end of the prefilled text.
            etInput.setSelection(lastText.length());

            int count = ImageUrlUtils.getUtf8ByteLength(lastText);
            tvLimit.setText(count + "/" + maxLength);
        } else {
            // With no previous text the label starts at zero, for example 0/140 when the default
            // limit is used.
            tvLimit.setText("0/" + maxLength);
        }

        layoutTitle.setTitleText(title);
        etInput.setHint(hint);
        // The filter is installed after the prefill, so lastText itself does not pass through
        // MaxLengthInputFilter; only later edits do.
        etInput.setFilters(new InputFilter[]{new MaxLengthInputFilter(maxLength)});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_edit_something);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard each time the screen pauses, including when it closes after a
        // submit or a back tap.
        DensityUtils.hideKeyboard(this);
    }
}
