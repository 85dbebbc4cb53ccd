/*
 * Runs the screen for reporting another user. It reads that user's id and name from the launching
 * intent, asks a ReportPresenter for the report reasons and shows them as a single-choice list,
 * keeps a running character count for the typed text, and collects up to four images through an
 * image picker. The image grid shares imageList with its adapter, where a plus tile that opens the
 * picker is kept last. On commit, either text or a chosen reason is required, and the presenter is
 * called with or without image paths; its StringListView2 callbacks fill the reasons and close the
 * screen.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.presenter.ReportPresenter;
import com.elnedex.yuebaobao.presenter.view.StringListView2;
import com.elnedex.yuebaobao.model.ProfessionEntity;
import com.elnedex.yuebaobao.model.ReportImageType;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.ReportGridViewAdapter;
import com.elnedex.yuebaobao.ui.adapter.SelectProfessionAdapter;
import com.elnedex.yuebaobao.ui.view.ScrollGridView;
import com.elnedex.yuebaobao.ui.view.ScrollListView;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

public class ReportActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, StringListView2 {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.lv)
    ScrollListView mLv;
    @Bind(R.id.et_input)
    EditText mEtInput;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.sc_gr)
    ScrollGridView mScGr;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;

    /**
     * The plus tile, marked by imageType 1; this same instance is reused for every removal and
     * re-adding.
     */
    ReportImageType addImageItem;
    private List<ReportImageType> imageList = new ArrayList<>();
    private ReportGridViewAdapter imageAdapter;

    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Only shown in the counter text; nothing in this class stops longer input.
     */
    private int maxLength = 300;

    private SelectProfessionAdapter professionAdapter;
    private ArrayList<ProfessionEntity> professionList;

    //被举报人的id
    private String shareUserId;
    public String shareUserName;
    private String selectedProfession;

    private ReportPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void initData() {
        // Either extra may be absent, in which case getStringExtra yields null. mTvName must
        // already be bound by ButterKnife.bind in initView before this runs.
        shareUserId = getIntent().getStringExtra("SHARE_USER_ID");
        shareUserName = getIntent().getStringExtra("SHARE_USER_NAME");
        mTvName.setText(shareUserName);
    }

    @Override
    protected void initView() {
        // Views are bound first; setView comes before loadReportConfig so the presenter has a view
        // to answer to.
        ButterKnife.bind(this);
        presenter = new ReportPresenter();
        presenter.setView(this);
        presenter.loadReportConfig();

        // The plus tile must be in imageList before the adapter is built, so the grid starts with
        // one tile that opens the picker.
        addAddImageItem();
        imageAdapter = new ReportGridViewAdapter(fragmentHost, imageList);
        mScGr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ReportImageType item = (ReportImageType) adapterView.getItemAtPosition(i);
                // Only the plus tile reacts to taps; image tiles are removed through the adapter's
                // delete listener.
                if (item.imageType == 1) {
                    openImagePicker();
                }
            }
        });
        imageAdapter.setListener(new ReportGridViewAdapter.DeleteListener() {
            @Override
            public void onDelete(ReportImageType item) {
                // A removal can drop the list below five, so refreshImageList puts the plus tile
                // back at the end; for example, four images with no plus, minus one, gives three
                // images followed by the plus.
                imageList.remove(item);
                refreshImageList();
                imageAdapter.notifyDataSetChanged();
            }
        });
        mScGr.setAdapter(imageAdapter);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This fires before each change, but afterTextChanged then overwrites the counter
                // with the real length, e.g. (12/300) after twelve characters.
                mTvCount.setText("(" + 0 + "/" + maxLength + ")");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                mTvCount.setText("("+ length +"/" + maxLength+")");
            }
        });
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View backView) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View extraTextView) {
            }
        });
    }

    @Override
    public void hideLoading() {
        showLoading3();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2002 is the request code passed to the picker in openImagePicker; any other code or a
        // cancelled pick is ignored.
        if (requestCode == 2002 && resultCode == RESULT_OK) {
            List<Image> list = data.getParcelableArrayListExtra("select_result");
            if (!CollectionUtils.isNullOrEmpty(list)) {
                ReportImageType image = new ReportImageType();
                // Only the first selected image is used, matching the picker's single-selection
                // mode.
                image.imagePath = list.get(0).path;
                // Inserting at size minus one places the new image just before the plus tile,
                // which is last whenever the picker can be opened.
                imageList.add(imageList.size() - 1, image);
                refreshImageList();
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps each reason string in a ProfessionEntity so its selection flag can be tracked,
     * replacing any earlier list and adapter; taps on a reason go to this activity's onItemClick.
     */
    private void bindProfessions(List<String> obj) {
        professionList = new ArrayList<>();
        for (String profession: obj) {
            ProfessionEntity entity = new ProfessionEntity();
            entity.name = profession;
            professionList.add(entity);
        }
        professionAdapter = new SelectProfessionAdapter(fragmentHost, professionList);
        mLv.setAdapter(professionAdapter);
        mLv.setOnItemClickListener(this);
    }

    private void addAddImageItem() {
        //添加加号（点击后选择图片）
        addImageItem = new ReportImageType();
        addImageItem.imageType = 1;
        imageList.add(addImageItem);
    }

    private void refreshImageList() {
        // Trace: starting from the lone plus tile, each pick is inserted before it; after the
        // fourth image the size reaches five and the plus is dropped, so at most four images can
        // be held.
        if (imageList.size() >= 5) {
            //图片数量达到时，移除加号
            imageList.remove(addImageItem);
        } else {
            //小于时，判断加号是否已经存在，不存在时，添加加号
            if (!imageList.contains(addImageItem)) {
                imageList.add(addImageItem);
            }
        }
    }

    private void openImagePicker() {
        String[] permission = { android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE };
        // Camera and storage permissions must both be granted already; this method never requests
        // them and only shows a dialog asking the user to enable them in settings.
        if (checkPermissions(permission)) {
            me.nereo.multi_image_selector.MultiImageSelector selector = me.nereo.multi_image_selector.MultiImageSelector.create();
            selector.showCamera(true);
            selector.count(1);
            selector.single();
            selector.start(fragmentHost, 2002);
        } else {
            DialogFactory.showMessageDialog(fragmentHost, "请在设置中开启相机权限");
        }
    }

    @OnClick({R.id.layout_title, R.id.btn_commit})
    public void onClick(View view) {
        // The title bar id is wired here too, but only the commit button has a case, so title taps
        // do nothing in this method; back navigation comes from the TitleView listener.
        switch (view.getId()) {
            case R.id.btn_commit:
                submitReport();
                break;
        }
    }

    private void submitReport() {
        String content = mEtInput.getText().toString().trim();
        // A report needs typed text or a selected reason; with neither, a toast asks for a reason
        // and nothing is sent.
        if(TextUtils.isEmpty(content) && TextUtils.isEmpty(selectedProfession)) {
            ToastUtils.showToast("请选择举报原因");
            return;
        }
        // With no images the list holds only the plus tile, so a size above one means at least one
        // image; at four images the plus is gone and every entry is an image.
        if (imageList.size() > 1) {
            imagePaths.clear();
            // imagePaths is cleared and refilled on each submit, skipping the plus tile, so
            // repeated submits do not duplicate paths.
            for (ReportImageType item : imageList) {
                if(item.imageType == 1) {
                    continue;
                }
                imagePaths.add(item.imagePath);
            }
            presenter.uploadMessageImages(shareUserId, selectedProfession, content, imagePaths);
        } else {
            // Without images, the last argument is passed as an empty string.
            presenter.uploadImageAndReport(shareUserId, selectedProfession, content, "");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Clearing every flag first keeps the list single-choice: the tapped reason becomes the
        // only selected one, and its name is kept for submitReport.
        for (ProfessionEntity item: professionList) {
            item.isSelect = false;
        }

        //选中的item
        ProfessionEntity item = (ProfessionEntity) adapterView.getItemAtPosition(i);
        item.isSelect = true;
        selectedProfession = item.name;
        professionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showItems(List<String> obj) {
        bindProfessions(obj);
    }

    @Override
    public void refreshItems() {
    }

    @Override
    public void showEmpty() {
        hideLoading2();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * The payload is not read; reaching this shows a success toast and closes the screen.
     */
    @Override
    public void showData(Object obj) {
        ToastUtils.showToast("举报成功");
        finishActivity();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    /**
     * Supplies fragmentHost, the same context given to the adapters, dialogs and picker.
     */
    @Override
    public android.content.Context getContext4() {
        return fragmentHost;
    }
}
