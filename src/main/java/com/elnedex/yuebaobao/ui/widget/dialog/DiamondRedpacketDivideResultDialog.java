/*
 * Shows a fixed-size dialog fragment that closes on an outside touch and holds a two-page
 * swipeable pager. onCreateDialog builds the window first. onCreateView then inflates the divide
 * layout and lets ButterKnife fill mVp, and only after that calls setupListeners and setupPager,
 * because setupPager dereferences mVp. setupPager inflates the result page and then the detail
 * page, hands them in that order to a ViewListPagerAdapter, and finally calls loadData.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.adapter.ViewListPagerAdapter;
import com.elnedex.yuebaobao.ui.view.viewpager.ScrollViewPager;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class DiamondRedpacketDivideResultDialog extends BaseDialogFragment {
    @Bind(R.id.vp)
    ScrollViewPager mVp;
    private View contentView;
    private View resultView;
    private View detailView;

    private void setupPager() {
        // Turns swiping on so the user can move between the result and detail pages.
        mVp.setNoScroll(false);
        List<View> pages = new ArrayList<>();

        resultView = View.inflate(getActivity(), R.layout.dialog_diamond_redpacket_result, null);
        pages.add(resultView);

        detailView = View.inflate(getActivity(), R.layout.dialog_diamond_redpacket_detail, null);
        pages.add(detailView);

        ViewListPagerAdapter adapter = new ViewListPagerAdapter(pages);
        mVp.setAdapter(adapter);

        loadData();
    }

    private void setupListeners() {

    }

    private void loadData() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getActivity());

        Window window = dialog.getWindow();
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = window.getAttributes();
        // Sizes are given in dp and converted to pixels for the screen density, so the window is
        // 245 by 313 dp on any device.
        params.width = DensityUtils.dpToPx(getActivity(), 245);
        params.height = DensityUtils.dpToPx(getActivity(), 313);
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.dialog_diamond_redpacket_divide, null);
        ButterKnife.bind(this, contentView);

        setupListeners();
        setupPager();
        return contentView;
    }
}
