/*
 * Shows a post's images either as one large image or as a three-column grid, and blurs and locks
 * any priced gift image the viewer has not paid for, unless the viewer posted it. setData stores
 * the post, picks the layout and binds each image through bindImage. refreshImage later rebinds
 * one slot from that stored state, so it does nothing until setData has run. Tapping an unlocked
 * image opens a viewer over all the post's unlocked images and reports a view; tapping a locked
 * one opens a pay-confirm dialog. checkBalance compares a price with the session score.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.ciciyy.cc.R;

import com.bumptech.glide.load.DecodeFormat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.DynamicApi;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

public class DynamicNineView extends FrameLayout {
    private ConstraintLayout nineLayout;
    private DynamicImageView singleImageView;

    /**
     * Image list from the last setData call; refreshImage reads it to rebind a slot.
     */
    private List<RespNewDynamicList.ResBean> images;
    private RespNewDynamicList.DynamicNewInfoListBean dynamicInfo;
    /**
     * A locked image's tap opens the pay dialog only while this is non-null.
     */
    public OnImageActionListener actionListener;

    /**
     * Pay-button sizes are converted from dp to pixels once, when the view is constructed.
     */
    private int singleBtnWidth = DensityUtils.dpToPx(getContext(), 100);
    private int singleBtnHeight = DensityUtils.dpToPx(getContext(), 37);
    private int multiBtnWidth = DensityUtils.dpToPx(getContext(), 50);
    private int multiBtnHeight = DensityUtils.dpToPx(getContext(), 20);

    public DynamicNineView(Context context) {
        this(context, null);
    }

    public DynamicNineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicNineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_image, this, true);
        singleImageView = findViewById(R.id.iv_single);
        nineLayout = findViewById(R.id.cl_nine);
    }

    public void setOnActionListener(OnImageActionListener listener) {
        this.actionListener = listener;
    }

    public void setData(RespNewDynamicList.DynamicNewInfoListBean info) {
        dynamicInfo = info;
        images = info.images;
        if (CollectionUtils.isNullOrEmpty(images)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (images.size() == 1) { //显示单图
                nineLayout.setVisibility(GONE);
                singleImageView.setVisibility(VISIBLE);
                bindImage(images.get(0), singleImageView, info.userId);
            } else {
                nineLayout.setVisibility(VISIBLE);
                singleImageView.setVisibility(GONE);
                //绑定多图
                for (int i = 0; i < images.size(); i++) {
                    // Grid child i must be a DynamicImageView; getChildAt returns null past the
                    // last child, so bindImage skips images beyond the grid's cell count.
                    bindImage(images.get(i), (DynamicImageView) nineLayout.getChildAt(i),  info.userId);
                }
                // Rows are count / 3 rounded up. For 5 images, remainder 2 gives row = 2, so cell
                // 5 becomes INVISIBLE (5 < 6) and cells from 6 on become GONE. This keeps the last
                // row's three-column spacing and collapses unused rows.
                int count = images.size();
                int remainder = count % 3;
                int row = count / 3;
                if (remainder > 0) {
                    row++;
                }

                //隐藏多余的格子，最后一行内的占位保留
                for (int i = images.size(); i < nineLayout.getChildCount(); i++) {
                    View child = nineLayout.getChildAt(i);
                    if (i < row * 3) {
                        child.setVisibility(INVISIBLE);
                    } else {
                        child.setVisibility(GONE);
                    }
                }
            }
        }
    }

    private void bindImage(RespNewDynamicList.ResBean bean, DynamicImageView imageView,String userId) {
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        // The image is free when the viewer posted it, or when it is not an unpaid gift (isGift
        // "1", a positive price and isPay not "1"). A non-numeric price throws
        // NumberFormatException from parseInt.
        if (TextUtils.equals(UserSession.getInstance().getUserId(), userId)
                || !(TextUtils.equals(bean.isGift, "1") &&
                !TextUtils.isEmpty(bean.price) &&
                Integer.parseInt(bean.price) > 0 &&
                !TextUtils.equals(bean.isPay, "1"))
        ) { //无需付费
            imageView.setIsShowPayBtn(false);
            // Free images load at size 400, decoded as RGB_565, which takes half the memory per
            // pixel of ARGB_8888.
            GlideApp.with(getContext())
                    .load(ImageUrlUtils.resolveImageUrl(bean.fileName, ImageStyle.SIZE_400))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(imageView);
            // On tap, collects in post order the file names the viewer may see, then opens the
            // viewer at the tapped image's position in that filtered list.
            imageView.setOnClickListener(v -> {
                String intiFileName = bean.fileName;
                ArrayList<String> pictures = new ArrayList<>();
                for (int j = 0; j < dynamicInfo.images.size(); j++) {
                    RespNewDynamicList.ResBean item = dynamicInfo.images.get(j);
                    if (TextUtils.equals(UserSession.getInstance().getUserId(), userId) ||
                            !(TextUtils.equals(item.isGift, "1") &&
                                    !TextUtils.isEmpty(item.price) &&
                                    Integer.parseInt(item.price) != 0 &&
                                    !TextUtils.equals(item.isPay, "1"))) {
                        pictures.add(item.fileName);
                    }
                }
                // indexOf gives the first match, so duplicate file names open at the first copy.
                int index = pictures.indexOf(intiFileName);
                if (pictures.size() > 0) {
                    ActivityNavigator.openImageListShow(getContext(), pictures, index, false);
                    // A view is reported only when the post has a non-empty id.
                    if (dynamicInfo != null && !TextUtils.isEmpty(dynamicInfo.id)) {
                        DynamicApi.addViewCount(dynamicInfo.id);
                    }
                }
            });
        } else { //设为需要付费
                if (getChildCount() > 1) {
                    imageView.setSize(multiBtnWidth, multiBtnHeight);
                    imageView.setBtnImgResid(R.mipmap.ic_dynamic_img_gift_btn_big);
                } else {
                    imageView.setSize(singleBtnWidth, singleBtnHeight);
                    imageView.setBtnImgResid(R.mipmap.ic_dynamic_gift_btn_small);
                }
                imageView.setIsShowPayBtn(true);
                // Locked images load the small size-100 image and blur it with radius 20 and
                // downsampling 3, so the full image is never fetched before payment.
                GlideApp.with(getContext())
                        .load(ImageUrlUtils.resolveImageUrl(bean.fileName, ImageStyle.SIZE_100))
                        .transform(new BlurTransformation(20,3))
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(AvatarCache.getDefaultAvatarResId())
                        .into(imageView);
                imageView.setOnClickListener(v -> {
                    if(actionListener != null){
                        // With giftName "rose", the text becomes "是否花费1个rose查看该照片"; a null name
                        // gives the generic one-gift question.
                        String msg = bean.giftName;
                        StringBuilder contents = new StringBuilder();
                        if(msg == null){
                            contents.append("是否花费一个礼物");
                        }else {
                            contents.append("是否花费1个");
                            contents.append(msg);
                            contents.append("查看该照片");
                        }
                        // The confirm button is given this view and the tapped bean; the cancel
                        // button gets only this view.
                        DialogFactory.createTwoButtonTextDialog(getContext(), contents.toString(), "付费查看", "放弃查看",
                                new DeleteDynamicClickListener(this,bean),
                                new EmptyClickListener(this)).show();
                    }
                });
            }
    }

    /**
     * Returns true only when the price is non-empty and no greater than the session score. For
     * price "30" and score 20, it shows a dialog offering the score center and returns false; for
     * score 30, it returns true. An empty price returns false with no dialog.
     */
    boolean checkBalance(RespNewDynamicList.ResBean bean) {
        if (!TextUtils.isEmpty(bean.price)) {
            if (Integer.parseInt(bean.price) > UserSession.getInstance().getScore()) { //余额不足,提示去赚取金币
                DialogFactory.createTwoButtonTextDialog(getContext(), "当前金币余额不足，无法查看该照片", "赚取金币", "放弃查看",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityNavigator.openScoreCenter(getContext(), 1);
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebinding re-runs the payment check on the bean's current fields, so a bean whose isPay has
     * changed is drawn clear. Calls before setData and indexes out of range are ignored.
     */
    public void refreshImage(int index) {
        if (dynamicInfo == null) {
            return;
        }

        if(CollectionUtils.isNullOrEmpty(images) || index >= images.size() || index < 0){
            return;
        }
        // In single-image mode, the only valid index is 0, so image 0 is always rebound.
        if (images.size() == 1) { //显示单图
            bindImage(images.get(0), singleImageView, dynamicInfo.userId);
        } else {
            //绑定多图
           bindImage(images.get(index), (DynamicImageView) nineLayout.getChildAt(index), dynamicInfo.userId);
        }
    }

    /**
     * Carries the image bean; only a listener's presence matters in this view, where it gates the
     * pay dialog.
     */
    public interface OnImageActionListener {
        void onImageAction(RespNewDynamicList.ResBean gift);
    }
}
