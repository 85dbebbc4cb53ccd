/*
 * Shows a full-screen dialog for adding or editing one song entry: a required name, an optional
 * singer and one price chosen from a grid. Its starting state comes from MemoryCache, which
 * loadSetup reads when the view is created. saveSetup writes those same keys, so whatever was put
 * there beforehand decides the mode, the prefilled text and the preselected price. While the
 * dialog is open, the text watcher and the price adapter update the shared fields songName, author
 * and giftId, and updateSubmitButton re-checks them. submit validates the fields and passes them
 * to SongListSetupActivity.submitSong when that activity hosts the dialog.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.util2.StorageKeys;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespSongListSetup;
import com.elnedex.yuebaobao.nim.chatroom.activity.SongListSetupActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseViewHolder;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.List;

/**
 * Acts as its own TextWatcher, so one onTextChanged handles edits to both the name and the singer
 * field.
 */
public class SongListAddDialog extends BaseDialogFragment implements TextWatcher {

    @Bind(R.id.et_name)
    EditText mEtName;

    /**
     * Each clear icon hides itself and empties its field. Once the watcher is attached, that
     * setText also triggers onTextChanged, which re-reads the fields and updates the button.
     */
    @OnClick({R.id.btn_add, R.id.v_delete_name, R.id.v_delete_author, R.id.iv_close})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.v_delete_name:
                mVDeleteName.setVisibility(View.INVISIBLE);
                mEtName.setText("");
                break;

            case R.id.iv_close:
                dismiss();
                break;

            case R.id.btn_add:
                submit();
                break;

            case R.id.v_delete_author:
                mVDeleteAuthor.setVisibility(View.INVISIBLE);
                mEtAuthor.setText("");
                break;

            default:
                break;

        }
    }

    /**
     * Checks the name first and then the price, and shows a toast for the first one missing. The
     * singer may be empty. The dialog is not dismissed here. If the context is not
     * SongListSetupActivity, nothing is submitted.
     */
    private void submit() {
        if (TextUtils.isEmpty(songName)) {
            ToastUtils.showToast("请填写歌曲名称");
            return;
        }
        if (TextUtils.isEmpty(giftId)) {
            ToastUtils.showToast("请选择歌曲单价");
            return;
        }

        Context context = getContext();
        if (context instanceof SongListSetupActivity) {
            SongListSetupActivity activity = (SongListSetupActivity) context;
            activity.submitSong(action, giftId, author, songName, setupId);
        }

    }

    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_title_author)
    TextView tvTitleAuthor;

    @Bind(R.id.et_author)
    EditText mEtAuthor;

    @Bind(R.id.v_delete_author)
    View mVDeleteAuthor;
    @Bind(R.id.v_delete_name)
    View mVDeleteName;
    @Bind(R.id.v_etLine_author)
    View vEtLineAuthor;

    @Bind(R.id.tv_title_price)
    TextView tvTitlePrice;
    @Bind(R.id.tv_title_author_desc)
    TextView tvTitleAuthorDesc;
    @Bind(R.id.tv_title_price_desc)
    TextView tvTitlePriceDesc;

    @Bind(R.id.rcv)
    RecyclerView mRcv;

    @Bind(R.id.btn_add)
    Button mBtnAdd;

    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    /**
     * author and songName hold the trimmed field text. giftId is the id of the selected price, or
     * empty if none is chosen. action is "1" for adding or "2" for updating, per the branches in
     * onViewCreated. setupId is only passed through to submitSong.
     */
    private String author;
    private String songName;
    List<RespSongListSetup.SongPrice> prices;
    private String giftId;
    private String action;
    private String setupId;
    private RespAppInit.ChatRoomConfigEntity chatRoomConfig;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a full-screen style with a translucent backdrop and no decor padding, so the
        // content layout controls placement. A touch outside the content cancels the dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_Fullscreen);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (dialog.getWindow() != null) {
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.pop_menu_back_trans_50)));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_song_list_add, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view fields once the view is torn down.
        ButterKnife.unbind(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are re-read whichever one changed. Because the text is trimmed, a name of
        // only spaces counts as empty and keeps the add button disabled.
        author = mEtAuthor.getText().toString().trim();
        songName = mEtName.getText().toString().trim();
        if (!TextUtils.isEmpty(author)) {
            mVDeleteAuthor.setVisibility(View.VISIBLE);
        } else {
            mVDeleteAuthor.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(songName)) {
            mVDeleteName.setVisibility(View.VISIBLE);
        } else {
            mVDeleteName.setVisibility(View.INVISIBLE);
        }
        updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first, because the labels, the title and the list below all read state that
        // loadSetup fills in.
        loadSetup();

        tvTitleName.setText(chatRoomConfig.songOptionsValue.song_name);
        tvTitleAuthor.setText(chatRoomConfig.songOptionsValue.singer);
        mEtName.setHint(chatRoomConfig.songOptionsValue.please_add_song_name);
        mEtAuthor.setHint(chatRoomConfig.songOptionsValue.please_add_singer);
        tvTitlePrice.setText(chatRoomConfig.songOptionsValue.song_price);

        // Any action other than "1" or "2" leaves the title and button text as the layout defines
        // them.
        if (TextUtils.equals(action, "1")) {
            //新增
            mTvTitle.setText(chatRoomConfig.songOptionsValue.add_item);
            mBtnAdd.setText("确认添加");
        } else if (TextUtils.equals(action, "2")) {
            mTvTitle.setText(chatRoomConfig.songOptionsValue.update_song);
            mBtnAdd.setText("确认修改");
        }

        // With no cached prices, the method stops here. The text watchers, the grid and the
        // touch-area changes are then never set up.
        if (CollectionUtils.isNullOrEmpty(prices)) {
            ToastUtils.showToast("数据出错");
            return;
        }

        updateSubmitButton();

        // The cached name is set before the watcher is attached below, so prefilling does not fire
        // onTextChanged.
        if (!TextUtils.isEmpty(songName)) {
            mVDeleteName.setVisibility(View.VISIBLE);
            mEtName.setText(songName);
        } else {
            mVDeleteName.setVisibility(View.INVISIBLE);
        }


        if (!TextUtils.isEmpty(author)) {
            mVDeleteAuthor.setVisibility(View.VISIBLE);
            mEtAuthor.setText(author);
        } else {
            mVDeleteAuthor.setVisibility(View.INVISIBLE);
        }

        mEtAuthor.addTextChangedListener(this);
        mEtName.addTextChangedListener(this);

        // The grid shows five prices per row. Zero change duration and disabled change animations
        // make notifyItemChanged redraw a cell at once when the selection moves.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        mRcv.setLayoutManager(layoutManager);
        mRcv.getItemAnimator().setChangeDuration(0L);
        SimpleItemAnimator animator = (SimpleItemAnimator) mRcv.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        SongPriceAdapter adapter = new SongPriceAdapter();
        mRcv.setAdapter(adapter);
        // Adds 5dp to the right of every cell as spacing.
        mRcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                mRcv.getChildAdapterPosition(view);
                outRect.right = DensityUtils.dpToPx(getContext(), 5);

            }
        });

        // Passes 15dp per side to expandTouchArea for the two small clear icons and 7dp per side
        // for the edit fields.
        final int paddingDp = 15;
        final int left = DensityUtils.dpToPx(getContext(), paddingDp);
        final int right = DensityUtils.dpToPx(getContext(), paddingDp);
        final int top = DensityUtils.dpToPx(getContext(), paddingDp);
        final int bottom = DensityUtils.dpToPx(getContext(), paddingDp);
        DensityUtils.expandTouchArea(mVDeleteAuthor, left, right, top, bottom);
        DensityUtils.expandTouchArea(mVDeleteName, left, right, top, bottom);

        final int paddingDp2 = 7;
        final int left2 = DensityUtils.dpToPx(getContext(), paddingDp2);
        final int right2 = DensityUtils.dpToPx(getContext(), paddingDp2);
        final int top2 = DensityUtils.dpToPx(getContext(), paddingDp2);
        final int bottom2 = DensityUtils.dpToPx(getContext(), paddingDp2);
        DensityUtils.expandTouchArea(mEtAuthor, left2, right2, top2, bottom2);
        DensityUtils.expandTouchArea(mEtName, left2, right2, top2, bottom2);
    }

    private void loadSetup() {
        // Missing keys fall back to add mode and empty strings. The price list and room config
        // have no fallback and stay null if they were never cached.
        action = (String) MemoryCache.getOrDefault("song_list_setup_action", "1");
        prices = (List<RespSongListSetup.SongPrice>) MemoryCache.get("song_list_setup_price_ids");
        songName = (String) MemoryCache.getOrDefault("song_list_setup_price_name", "");
        author = (String) MemoryCache.getOrDefault("song_list_setup_price_author", "");
        setupId = (String) MemoryCache.getOrDefault("song_list_setup_id", "");
        giftId = (String) MemoryCache.getOrDefault("song_list_setup_gift_id", "");
        chatRoomConfig = (RespAppInit.ChatRoomConfigEntity) MemoryCache.getOrDefault(StorageKeys.roomConfig, null);
        if (chatRoomConfig != null)
            chatRoomConfig.parse();
        // With a cached giftId the loop only confirms a match and leaves the value unchanged, even
        // when no price matches. Without one, the first price flagged isSelect "1" is used, and
        // giftId stays empty if none is flagged. Neither branch runs if the price list was never
        // cached.
        if (prices != null && !TextUtils.isEmpty(giftId)) {
            for (RespSongListSetup.SongPrice songPrice : prices) {
                if (TextUtils.equals(songPrice.id, giftId)) {
                    giftId = songPrice.id;
                    break;
                }
            }
        } else if (prices != null && TextUtils.isEmpty(giftId)) {
            // no price chosen yet: fall back to the one marked as selected
            for (RespSongListSetup.SongPrice songPrice : prices) {
                if (TextUtils.equals(songPrice.isSelect, "1")) {
                    giftId = songPrice.id;
                    break;
                }
            }
        }
    }


    /**
     * 保存
     */
    public void saveSetup(String action,
                          List<RespSongListSetup.SongPrice> prices,
                          String songName, String author, String setupId, String giftId,
                          RespAppInit.ChatRoomConfigEntity chatRoomConfig) {
        // Writes to the shared cache under the keys loadSetup reads, leaving this dialog's own
        // fields unchanged. Call it before the dialog's view is created for the values to take
        // effect.
        MemoryCache.put("song_list_setup_id", setupId);
        MemoryCache.put("song_list_setup_price_ids", prices);
        MemoryCache.put("song_list_setup_action", action);
        MemoryCache.put("song_list_setup_price_author", author);
        MemoryCache.put("song_list_setup_gift_id", giftId);
        MemoryCache.put("song_list_setup_price_name", songName);
        MemoryCache.put(StorageKeys.roomConfig, chatRoomConfig);
    }

    /**
     * Uses the same two conditions as submit, a chosen price and a non-empty name, so the button
     * is enabled only when submit would get past its checks.
     */
    private void updateSubmitButton() {
        if (!TextUtils.isEmpty(giftId) &&
                !TextUtils.isEmpty(songName)) {
            mBtnAdd.setEnabled(true);
        } else {
            mBtnAdd.setEnabled(false);
        }
    }

    /**
     * Reads prices and giftId straight from the dialog rather than keeping its own copy, so a
     * change to giftId shows up on the next bind.
     */
    private class SongPriceAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_song_list_price, parent, false);
            return new BaseViewHolder(getActivity(), v);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {

            // position maps one-to-one onto the prices list, and getItemCount keeps it within
            // bounds.
            RespSongListSetup.SongPrice price = prices.get(position);

            TextView tvName = (TextView) holder.getView(R.id.tv_gift_name);
            tvName.setText(price.name);

            TextView tvPrice = (ImageTextView) holder.getView(R.id.itv_price);
            tvPrice.setText(price.price);

            ImageView vPic = (ImageView) holder.getView(R.id.iv_gift);
            // Loads the image from price.image through ImageUrlUtils at the 100 size style into
            // the cell.
            GlideApp.with(getActivity())
                    .load(ImageUrlUtils.resolveImageUrl(price.image, ImageStyle.SIZE_100))
                    .into(vPic);

            View vChoose = holder.getView(R.id.v_choose);
            // Both branches set the colors and marker visibility, because holders are recycled and
            // would otherwise keep a previous row's selected styling.
            if (TextUtils.equals(price.id, giftId)) {
                vChoose.setVisibility(View.VISIBLE);
                vChoose.setBackgroundResource(R.drawable.shape_song_list_pricechoose);
                tvName.setTextColor(getContext().getResources().getColor(R.color.app_theme_color));
                tvPrice.setTextColor(getContext().getResources().getColor(R.color.app_theme_color));
            } else {
                vChoose.setVisibility(View.INVISIBLE);
                tvName.setTextColor(Color.parseColor("#333333"));
                tvPrice.setTextColor(Color.parseColor("#888888"));
            }

            // Tapping the selected price does nothing. Otherwise the old selection's cell is found
            // by id and rebound, then this one is, so only two rows redraw. The submit button
            // state is then recomputed.
            holder.getRootView().setOnClickListener(v -> {
                if (TextUtils.equals(giftId, price.id)) return;
                int j = -1;
                for (int i = 0; i < prices.size(); i++) {
                    if (TextUtils.equals(prices.get(i).id, giftId)) {
                        j = i;
                        break;
                    }
                }
                if (j != -1) {
                    notifyItemChanged(j);
                }
                // giftId is changed before either rebind happens. notifyItemChanged only schedules
                // a rebind, so both the old and the new cell are drawn with the new selection.
                giftId = price.id;
                updateSubmitButton();
                notifyItemChanged(position);
            });
        }

        @Override
        public int getItemCount() {
            // Returns zero when no price list was cached, so the grid stays empty instead of
            // failing.
            return prices == null ? 0 : prices.size();
        }
    }
}
