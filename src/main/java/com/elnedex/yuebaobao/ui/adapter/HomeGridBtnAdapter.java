/*
 * Shows a grid of home-page service buttons, each with a name, a text color taken from textColor
 * and a cover image. A tap opens the button's target through ChatRoomNavigator by its type and
 * records a behavior entry tagged with pageSource. The list is kept as passed in, and the item
 * count follows its size.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.bumptech.glide.load.DecodeFormat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV20;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.util.ChatRoomNavigator;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class HomeGridBtnAdapter extends RecyclerView.Adapter<HomeGridBtnAdapter.TopBtnHolder> {
    List<RespHomeTabV20.BtnList> btnList;
    private Context context;

    //用于解析布局文件生成View对象
    private final LayoutInflater inflater;
    /**
     * Passed into the navigation argument for type 49 and into both behavior log calls.
     */
    private String pageSource;

    public HomeGridBtnAdapter(Context context, List<RespHomeTabV20.BtnList> btnList,String pageSource) {
        this.context = context;
        //使用具体的上下文创建布局生成器
        inflater = LayoutInflater.from(this.context);
        this.btnList = btnList;
        this.pageSource=pageSource;
    }

    @Override
    public void onBindViewHolder(TopBtnHolder holder, final int p) {
        final RespHomeTabV20.BtnList btn = btnList.get(p);
        holder.mTvContent.setText(btn.name);

        // The default opaque black is applied first so a recycled holder never keeps the previous
        // button's color when textColor is empty or fails to parse.
        int resultColor = 0xFF000000;
        holder.mTvContent.setTextColor(resultColor);
        // Example: "16711680" is 0x00FF0000, whose alpha 0 becomes 0xFF, giving opaque red. A
        // negative decimal such as "-16776961" (0xFF0000FF) keeps its own alpha. A hex string like
        // "#FF0000" throws, is caught, and leaves black.
        if(!TextUtils.isEmpty(btn.textColor)){
            try {
                // 颜色按十进制整数解析，透明度为0时按不透明处理
                resultColor = Integer.parseInt(btn.textColor);

                int alpha = Color.alpha(resultColor);
                if(alpha == 0){
                    alpha = 0xFF;
                }
                resultColor = Color.argb(alpha,Color.red(resultColor),Color.green(resultColor),Color.blue(resultColor));

                holder.mTvContent.setTextColor(resultColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Applies whichever color survived: parsed on success, black otherwise.
        holder.mTvContent.setTextColor(resultColor);

        //按钮封面图
        GlideApp.with(holder.mIvCover).load(ImageUrlUtils.resolveImageUrl(btn.image,
                ImageConfig.ImageStyle.SIZE_ORIGINAL)).placeholder(AvatarCache
                .getDefaultAvatarResId()).format(DecodeFormat.PREFER_RGB_565).into(holder
                .mIvCover);

        // Type 49 gets three comma-joined values. Example: serviceId 12, pageSource home and numId
        // 7 give "12,home,7". Every other type gets only serviceId.
        holder.mIvCover.setOnClickListener(v -> {
            if (TextUtils.equals(btn.type, "49")) {
                ChatRoomNavigator.openByType(context, btn.type, String.format
                        ("%s,%s,%s", btn.serviceId, pageSource, btn.numId));
            } else {
                ChatRoomNavigator.openByType(context, btn.type, btn.serviceId);
            }
            // Inside MainActivity, pageSource and the banner tag are logged as separate arguments;
            // elsewhere they are concatenated into one.
            if (context instanceof MainActivity) {
                UserApi.saveBehaviorLocally("首页V2", "", "点击", pageSource, "小banner", p+"");
            } else {
                UserApi.saveBehaviorLocally("首页筛选结果页", "", "点击", pageSource+"小banner", p+"");
            }
        });

    }

    /**
     * btnList must be non-null, since its size is read directly.
     */
    @Override
    public int getItemCount() {
        return btnList.size();
    }

    /**
     * Uses the inflater created from the constructor's context, not the parent's context.
     */
    @Override
    public TopBtnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_home_service_btn, parent, false);
        return new TopBtnHolder(v);
    }

    /**
     * ButterKnife.bind in the constructor fills both fields before onBindViewHolder reads them.
     */
    static class TopBtnHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_content)
        TextView mTvContent;

        @Bind(R.id.iv_cover)
        ImageView mIvCover;

        public TopBtnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
