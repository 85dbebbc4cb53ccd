/*
 * Shows the props of one backpack entry in a vertical list. createView inflates the layout and
 * binds mRv with ButterKnife. initData then reads the serializable "prop" argument and hands its
 * propInfo list to a MineBackpackAdapter.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespBackpack;
import com.elnedex.yuebaobao.ui.adapter.MineBackpackAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;

public class MineBackpackFragment extends BaseFragment {

    private MineBackpackAdapter adapter;
    private RespBackpack.Backpack backpack;
    @Bind(R.id.rv)
    RecyclerView mRv;


    @Override
    protected void initData() {
        // The entry arrives as a serialized argument under the key "prop" and is cast to
        // RespBackpack.Backpack.
        backpack = (RespBackpack.Backpack) getArguments().getSerializable("prop");
        // Without an entry the list gets neither a layout manager nor an adapter, so it stays
        // empty.
        if (backpack == null) {
            return;
        }
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineBackpackAdapter(getContext(),  backpack.propInfo);
        mRv.setAdapter(adapter);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_mine_backpack, null);
        // Views are bound here rather than in bindViews, which is why bindViews is left empty.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }
}
