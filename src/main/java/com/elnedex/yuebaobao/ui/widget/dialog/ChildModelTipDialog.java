package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import cn.ciciyy.cc.R;

import cn.ciciyy.cc.R.id;
import com.elnedex.yuebaobao.app.CommonInfoProvider;
import com.elnedex.yuebaobao.dao.ChildModelDao;
import com.elnedex.yuebaobao.db.entity.ChildModelEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;

import java.util.Calendar;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChildModelTipDialog extends BaseDialog {
    @Override
    protected void init(@NotNull View view) {
        ((ImageTextView)this._$_findCachedViewById(id.itv_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityNavigator.openChildModelDetail(ChildModelTipDialog.this.getContext());
                ChildModelTipDialog.this.dismiss();
            }
        });
        ((TouchDownButton)this._$_findCachedViewById(id.btn_iknow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ChildModelTipDialog.this.dismiss();
            }
        });
        // Fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. HOUR_OF_DAY is
        // the 24-hour field, so at 15:40 and at 09:40 this gives 00:00 the same day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // This write happens in init, so it runs every time the view is set up, not when a button
        // is pressed.
        ChildModelDao dao = DaoManager.getChildModelDao();
        String userId = CommonInfoProvider.getUserId();
        ChildModelEntity entity = dao.getByUserId(userId);
        // When no record is stored, a new one is made. The fields below are then set whether the
        // record was found or new.
        if (entity == null) {
            entity = new ChildModelEntity();
        }

        if (entity != null) {
            userId = CommonInfoProvider.getUserId();
            entity.setUserId(userId);
        }

        if (entity != null) {
            entity.setState(0);
        }

        if (entity != null) {
            entity.setTotalTime(0);
        }

        if (entity != null) {
            // Stores the midnight timestamp in milliseconds, so opening the tip at any time today
            // yields the same value.
            entity.setAlertDialogTime(calendar.getTimeInMillis());
        }

        // The same insert call is used for both a loaded record and a newly created one.
        DaoManager.getChildModelDao().insert(entity);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_child_model_tip;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views of the destroyed hierarchy so the next view is looked up fresh.
        this._$_clearFindViewByIdCache();
    }

    private HashMap _$_findViewCache;
    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Nullable
    public View _$_findCachedViewById(int viewId) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if(view == null) {
            view = this.getView();
            if(view == null) {
                return null;
            }

            view = view.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }
}
