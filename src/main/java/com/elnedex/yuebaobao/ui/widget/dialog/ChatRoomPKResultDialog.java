/*
 * Shows the outcome of a room PK round and closes itself after five seconds. init takes a
 * PkResultMessage from the "data" argument; the "from" fields fill the left side and the "to"
 * fields fill the right. Each side's avatar is loaded anonymous and blurred when RoomDataCenter
 * says that side needs the anonymous check. With no forfeiting user, the scores decide win, lose
 * or draw and set the left bar's layout weight. With a forfeit, the side that did not forfeit is
 * marked as the winner and both scores are hidden.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.view.glide.GlideRequest;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.socket.message.PkResultMessage;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.view.StrokeTextView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

//房间游戏vs结果弹窗
public class ChatRoomPKResultDialog extends BaseDialog {

    @Bind(R.id.leftProgress)
    View leftProgress;

    @Bind(R.id.rightProgress)
    View rightProgress;

    @Bind(R.id.avatarLeft)
    FixCircleImageView avatarLeft;

    @Bind(R.id.avatarRight)
    FixCircleImageView avatarRight;

    @Bind(R.id.leftScoreTv)
    StrokeTextView leftScoreTv;

    @Bind(R.id.rightScoreTv)
    StrokeTextView rightScoreTv;


    @Bind(R.id.leftResultIv)
    ImageView leftResultIv;

    @Bind(R.id.rightResultIv)
    ImageView rightResultIv;

    @Bind(R.id.rightWinnerIv)
    ImageView rightWinnerIv;

    @Bind(R.id.leftWinnerIv)
    ImageView leftWinnerIv;

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_room_pk_result;
    }

    @Override
    protected void init(View view) {

        PkResultMessage data;
        // A missing bundle, or a "data" value of another type, throws here, and the dialog closes
        // before anything is drawn.
        try {
            data = (PkResultMessage) getArguments().getSerializable("data");
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
            return;
        }

        // A missing "data" key gives null without an exception, so it needs its own check.
        if (data == null) {
            dismiss();
            return;
        }

        // Each side is checked on its own, so one avatar can be blurred while the other is shown
        // plainly.
        boolean leftNeedsAnonymousCheck = RoomDataCenter.getInstance().needsAnonymousCheck(data.fromUserId, data.fromAnonymousId);
        boolean rightNeedsAnonymousCheck = RoomDataCenter.getInstance().needsAnonymousCheck(data.toUserId, data.toAnonymousId);


        //根据pk结果来展示界面
        GlideRequest<Drawable> leftRequestBuilder = GlideApp.with(avatarLeft)
                .load(ImageUrlUtils.resolveImageUrl(data.fromHeadImg, ImageStyle.SIZE_100));

        // In anonymous mode the left avatar loads fromAnonymousHeadImg and adds the
        // BlurTransformation(50, 1) transform.
        if (leftNeedsAnonymousCheck) {
            leftRequestBuilder
                    .load(ImageUrlUtils.resolveImageUrl(data.fromAnonymousHeadImg, ImageStyle.SIZE_100));
            leftRequestBuilder.transforms(new BlurTransformation(50, 1));
        }


        leftRequestBuilder.placeholder(AvatarCache
                .getDefaultAvatarResId())
                .into(avatarLeft);

        // Mirrors the left request for the "to" user, also at SIZE_100.
        GlideRequest<Drawable> rightRequestBuilder = GlideApp.with(avatarRight)
                .load(ImageUrlUtils.resolveImageUrl(data.toHeadImg, ImageStyle.SIZE_100));

        if (rightNeedsAnonymousCheck) {
            rightRequestBuilder.load(ImageUrlUtils.resolveImageUrl(data.toAnonymousHeadImg, ImageStyle.SIZE_100));
            rightRequestBuilder.transforms(new BlurTransformation(50, 1));
        }

        rightRequestBuilder.placeholder(AvatarCache
                .getDefaultAvatarResId())
                .into(avatarRight);

        if (TextUtils.isEmpty(data.pkFailUserId)) {//没有主动认输，按照分数结果来判定输赢
            // On a draw both sides show the balance icon and neither winner badge's visibility is
            // changed here, so the badges keep their layout state.
            if (data.fromPrice == data.toPrice) {
                leftResultIv.setImageResource(R.mipmap.ic_pk_balance);
                rightResultIv.setImageResource(R.mipmap.ic_pk_balance);
            } else {
                // There are no ties at this point, so exactly one side wins; for example, 120
                // against 80 gives the left side the win icon and the left badge.
                boolean leftWins = data.fromPrice > data.toPrice;
                leftResultIv.setImageResource(leftWins ? R.mipmap.ic_pk_win : R.mipmap.ic_pk_lose);
                rightResultIv.setImageResource(leftWins ? R.mipmap.ic_pk_lose : R.mipmap.ic_pk_win);

                leftWinnerIv.setVisibility(leftWins ? View.VISIBLE : View.GONE);
                rightWinnerIv.setVisibility(!leftWins ? View.VISIBLE : View.GONE);
            }

            leftScoreTv.setText(String.valueOf(data.fromPrice));
            rightScoreTv.setText(String.valueOf(data.toPrice));

            // The left bar's weight becomes fromPrice/toPrice; for example, 30 against 10 gives
            // 3.0. The right bar's params are left untouched in this case.
            if (data.toPrice != 0) {
                float weightRatio = (float) data.fromPrice / data.toPrice;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (0, LinearLayout.LayoutParams.MATCH_PARENT, weightRatio);

                leftProgress.setLayoutParams(layoutParams);
            } else if (data.fromPrice != 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (0, LinearLayout.LayoutParams.MATCH_PARENT, 0);

                rightProgress.setLayoutParams(layoutParams);

            }
        } else {

            // The left side wins only when the forfeiting id equals toUserId. Any other value,
            // including a non-matching id, gives the win to the right side.
            boolean leftWins = TextUtils.equals(data.pkFailUserId, data.toUserId);

            leftResultIv.setImageResource(leftWins ? R.mipmap.ic_pk_win : R
                    .mipmap
                    .ic_pk_lose);
            rightResultIv.setImageResource(leftWins ? R.mipmap
                    .ic_pk_lose : R.mipmap.ic_pk_win);

            leftWinnerIv.setVisibility(leftWins ? View.VISIBLE : View.GONE);
            rightWinnerIv.setVisibility(!leftWins ? View.VISIBLE : View.GONE);

            // A forfeit result hides both scores, and neither progress bar is resized in this
            // case.
            leftScoreTv.setVisibility(View.GONE);
            rightScoreTv.setVisibility(View.GONE);
        }

        // The post runs on the UI thread 5000 ms later whichever branch ran. dismiss is wrapped in
        // try/catch because by then the dialog may already be closed or detached.
        leftProgress.postDelayed(() -> {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 5000);

    }
}
