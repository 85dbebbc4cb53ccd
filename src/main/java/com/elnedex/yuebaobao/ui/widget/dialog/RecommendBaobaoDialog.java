/*
 * Dialog that shows recommendation pages in a swipeable pager with a page indicator and a close
 * button. The caller must pass a RespRecommendConfig through setRecommendConfig before init runs.
 * init then builds one RecommendBaobaoFragment per usable image entry. Activity results are
 * forwarded to the page currently on screen. When the view is destroyed, EventRecommendBack is
 * posted and the bindings are released.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventRecommendBack;
import com.elnedex.yuebaobao.net.bean.resp.RespRecommendConfig;
import com.elnedex.yuebaobao.ui.adapter.RecommendPagerAdapter;
import com.elnedex.yuebaobao.ui.fragment.home.RecommendBaobaoFragment;
import com.elnedex.yuebaobao.ui.view.viewpager.JazzyViewPager;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.PagerIndicator;
import com.elnedex.yuebaobao.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendBaobaoDialog extends BaseDialog2 {

	@Bind(R.id.iv_close)
	ImageView mIvClose;

	@Bind(R.id.vp)
	JazzyViewPager mVp;

	@Bind(R.id.v_indicator)
	PagerIndicator mVIndicator;

	/**
	 * Order matches the pager's pages, so the current item index picks the matching fragment in
	 * onActivityResult.
	 */
	List<RecommendBaobaoFragment> fragments = new ArrayList<>();
	private RespRecommendConfig recommendConfig;

	/**
	 * Must be called before init; if it is not, init returns early and no pages are created.
	 */
	public void setRecommendConfig(RespRecommendConfig recommendConfig) {
		this.recommendConfig = recommendConfig;
	}

	@Override
	protected int getLayout() {
		return R.layout.pop_recommend_baobao;
	}

	@Override
	protected void init(View view) {
		if (recommendConfig == null) {
			return;
		}

		// An entry becomes a page only if it is non-null, has a non-empty image and
		// ImageUtils.isImage accepts that image; other entries are skipped.
		for (RespRecommendConfig.ShareMoreEntity entity : recommendConfig.shareMore) {
			if (entity == null) {
				continue;
			}

			if (TextUtils.isEmpty(entity.image)) {
				continue;
			}

			if (!ImageUtils.isImage(entity.image)) {
				continue;
			}

			RecommendBaobaoFragment f = new RecommendBaobaoFragment();
			f.setShareMore(entity);
			fragments.add(f);
		}

		mVp.setTransitionEffect(JazzyViewPager.TransitionEffect.RotateDown);
		RecommendPagerAdapter adapter = new RecommendPagerAdapter(getChildFragmentManager(), fragments);

		adapter.setPager(mVp);

		mVp.setAdapter(adapter);
		mVIndicator.setViewPager(mVp);
		// The limit equals the page count, so every page stays alive off screen instead of being
		// rebuilt while swiping.
		mVp.setOffscreenPageLimit(fragments.size());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// mVp is checked for null because a result can arrive when the views are not bound.
		if (mVp != null) {
			int currentItem = mVp.getCurrentItem();
			RecommendBaobaoFragment f = fragments.get(currentItem);
			if (f != null) {
				f.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onDestroyView() {
		// The event is posted before the view is torn down and the fields are unbound.
		EventBus.getDefault()
				.post(new EventRecommendBack());
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@OnClick({ R.id.iv_close })
	public void onViewClicked() {
		dismiss();
	}
}
