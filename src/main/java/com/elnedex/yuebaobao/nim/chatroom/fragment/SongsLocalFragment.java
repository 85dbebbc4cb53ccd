/*
 * Scans device storage for audio files through LocalSongsPresenter and lists what it finds, with
 * checkboxes for selection. bindViews builds the adapter over the songs list and opens a scan
 * dialog the user can cancel. initData attaches the presenter and starts loadSongs. The presenter
 * sends each found song to showList, which skips duplicates and updates the dialog's counter. It
 * then calls setLoadingMore to close the dialog and show either a total or the empty state.
 * Callers read the checked songs with getSongs and control selection and filtering with
 * setSelectMode and filterSongs.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.db.entity.AllSongsEntity;
import com.elnedex.yuebaobao.eventbus.EventLocalSongsEmpty;
import com.elnedex.yuebaobao.nim.chatroom.adapter.SongsLocalListAdapter;
import com.elnedex.yuebaobao.presenter.LocalSongsPresenter;
import com.elnedex.yuebaobao.presenter.view.AllSongsView;
import com.elnedex.yuebaobao.ui.adapter.VerticalSpaceDecoration;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.widget.dialog.ScanAudioFileDialog;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 本地歌曲
 */
public class SongsLocalFragment extends BaseFragment implements AllSongsView {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.emptyLay)
    LinearLayout emptyLay;

    private List<AllSongsEntity> songs = new ArrayList<>();
    private SongsLocalListAdapter adapter;
    /**
     * Read from the "count" argument, with -1 when it is absent, and passed only to the adapter.
     */
    private int count;

    private LocalSongsPresenter presenter;
    private ScanAudioFileDialog scanDialog;

    @Override
    protected void initData() {
        presenter = new LocalSongsPresenter();
        presenter.attachView(this);
        presenter.loadSongs();
    }

    /**
     * Returns null until bindViews has created the adapter.
     */
    public List<AllSongsEntity> getSongs() {
        if (adapter != null) {
            return adapter.getCheckedSongs();
        } else {
            return null;
        }
    }

    @Override
    public Context getContext2() {
        return getActivity();
    }

    @Override
    public File getScanRootDir() {
        // The scan starts at the root of external storage.
        return Environment.getExternalStorageDirectory();
    }

    @Override
    public void finishLoadMore() {
    }

    @Override
    public void finishRefresh() {
    }

    /**
     * Despite its name, this shows the empty layout and posts EventLocalSongsEmpty so that
     * listeners can react to an empty result.
     */
    @Override
    public void showLoading() {
        mRv.setVisibility(View.GONE);
        emptyLay.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new EventLocalSongsEmpty());
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_songs_local, null, false);
        return view;
    }

    public void setSelectMode(boolean select) {
        // Does nothing when the list is empty.
        if (adapter.getItemCount() > 0) {
            adapter.checkAll(select);
        }
    }

    public void filterSongs(String query) {
        if (adapter != null) {
            adapter.setKeyword(query);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy, so later scan callbacks are not sent
        // to this view.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void setLoadingMore(boolean isScaned) {
        // The dialog closes first. When no scan took place the empty state is shown; otherwise a
        // toast reports the total, for example 12 songs gives "扫描完成，共12首".
        scanDialog.dismiss();
        if (!isScaned) {
            showLoading();
        } else {
            ToastUtils.show("扫描完成，共" + songs.size() + "首");
        }
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            count = bundle.getInt("count", -1);
        }
        adapter = new SongsLocalListAdapter(getContext(), songs, count);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(manager);
        mRv.addItemDecoration(new VerticalSpaceDecoration(DensityUtils.dpToPx(getContext(), 44), DensityUtils.dpToPx(getContext(), 53)));
        mRv.setAdapter(adapter);

        // Cancelling the dialog stops the scan. The back key can cancel it, but a touch outside
        // cannot.
        scanDialog = new ScanAudioFileDialog(getContext(), "正在扫描本地歌曲，请稍候...", dialog -> presenter.cancelScan());
        scanDialog.setCancelable(true);
        scanDialog.setCanceledOnTouchOutside(false);
        scanDialog.show();
    }

    @Override
    public void showList(AllSongsEntity song, boolean canceled) {
        // Songs that are null or have no location are ignored.
        if (song == null || TextUtils.isEmpty(song.getLocation())) return;
        boolean contains = false;
        // Duplicates are detected by matching location, one linear pass per song. With n results
        // this costs about n²/2 comparisons.
        for (AllSongsEntity entity : songs) {
            if (TextUtils.equals(entity.getLocation(), song.getLocation())) {
                contains = true;
                break;
            }
        }
        if (!contains)
            songs.add(song);

        // The whole list is redrawn for every song received, and the dialog count reflects only
        // songs that were kept.
        adapter.notifyDataSetChanged();

        scanDialog.updateContent("已扫描" + songs.size() + "首，请稍候...");
    }
}
