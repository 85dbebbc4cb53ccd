/*
 * Shows a full-screen seven-day sign-in dialog. It draws each day's reward from a
 * RespRecommendConfig passed in the "resp" argument, lets the user claim today's reward, and then
 * follows a navigation chosen by the server. onCreateView binds the views, and onViewCreated
 * groups them into parallel per-day lists and fills them through bindRecommendConfig, which also
 * starts a spinning light on today's slot. The submit button has two phases tracked by the signed
 * flag: the first press calls ConfigApi.fetchSevenSignIn and showSignResult swaps the day grid for
 * the success panel, and a later press dispatches on skipType with ext. Dismissing always stops
 * today's animation first.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.eventbus.EventNavChatRoomType;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.api.ConfigApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespRecommendConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespSevenSignIn;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.uber.autodispose.AutoDispose;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class SevenSignInDialog extends BaseDialogFragment {
	@Bind(R.id.root) RelativeLayout root;
	@Bind(R.id.descTv) TextView descTv;
	@Bind(R.id.submitTv) TouchDownButton submitTv;
	@Bind(R.id.mon) RelativeLayout mon;
	@Bind(R.id.monLight) ImageView monLight;
	@Bind(R.id.monIv) ImageView monIv;
	@Bind(R.id.monTv) TextView monTv;
	@Bind(R.id.monGet) ImageView monGet;
	@Bind(R.id.tues) RelativeLayout tues;
	@Bind(R.id.tuesLight) ImageView tuesLight;
	@Bind(R.id.tuesIv) ImageView tuesIv;
	@Bind(R.id.tuesTv) TextView tuesTv;
	@Bind(R.id.tuesGet) ImageView tuesGet;
	@Bind(R.id.wed) RelativeLayout wed;
	@Bind(R.id.wedLight) ImageView wedLight;
	@Bind(R.id.wedIv) ImageView wedIv;
	@Bind(R.id.wedTv) TextView wedTv;
	@Bind(R.id.wedGet) ImageView wedGet;
	@Bind(R.id.thur) RelativeLayout thur;
	@Bind(R.id.thurLight) ImageView thurLight;
	@Bind(R.id.thurIv) ImageView thurIv;
	@Bind(R.id.thurTv) TextView thurTv;
	@Bind(R.id.thurGet) ImageView thurGet;
	@Bind(R.id.fri) RelativeLayout fri;
	@Bind(R.id.friLight) ImageView friLight;
	@Bind(R.id.friIv) ImageView friIv;
	@Bind(R.id.friTv) TextView friTv;
	@Bind(R.id.friGet) ImageView friGet;
	@Bind(R.id.sat) RelativeLayout sat;
	@Bind(R.id.satLight) ImageView satLight;
	@Bind(R.id.satIv) ImageView satIv;
	@Bind(R.id.satTv) TextView satTv;
	@Bind(R.id.satGet) ImageView satGet;
	@Bind(R.id.sun) RelativeLayout sun;
	@Bind(R.id.sunLight) ImageView sunLight;
	@Bind(R.id.sunIv) ImageView sunIv;
	@Bind(R.id.sunTv) TextView sunTv;
	@Bind(R.id.sunGet) ImageView sunGet;
	@Bind(R.id.signLay) LinearLayout signLay;
	@Bind(R.id.successLay) RelativeLayout successLay;
	@Bind(R.id.successIv) ImageView successIv;
	@Bind(R.id.successTv) TextView successTv;
	@Bind(R.id.successDescTv) TextView successDescTv;
	@Bind(R.id.replaceDescTv) TextView replaceDescTv;
	@Bind(R.id.descLay) LinearLayout descLay;
	/**
	 * Five parallel lists indexed 0 to 6 from Monday to Sunday, so one index selects a day's
	 * light, icon, name, collected mark and tile; they are filled by initViewLists and stay null
	 * until onViewCreated runs.
	 */
	private List<ImageView> lights;
	private List<ImageView> icons;
	private List<TextView> dayTexts;
	private List<RelativeLayout> dayLayouts;
	private List<ImageView> collectedMarks;
	private int todayIndex;// 0-6 周一到周日
	/**
	 * Stays false until showSignResult succeeds, and decides whether the submit button signs in or
	 * navigates.
	 */
	private boolean signed = false;
	private String skipType;// 签到后按钮的跳转类型
	/**
	 * Payload for the navigation picked by skipType: the room argument for type "1" and the first
	 * argument to the web view openers for types "4" and "5". It is set together with skipType
	 * from the sign-in response.
	 */
	private String ext;
	/**
	 * Kept so stopTodayAnimation can cancel the endless rotation; it is null when no animation is
	 * running.
	 */
	private RotateAnimation rotateAnimation;
	/**
	 * Reward per day, indexed like the view lists; bindRecommendConfig reads seven entries and
	 * showSignResult reads today's entry again for the success panel.
	 */
	private List<RespRecommendConfig.SevenDayGift> awardGifts;

	/**
	 * Must run after ButterKnife.bind has filled the view fields, otherwise every list holds
	 * nulls; the add order fixes the Monday-first indexing that every other method relies on.
	 */
	private void initViewLists() {
		lights = new ArrayList<>(7);
		lights.add(monLight);
		lights.add(tuesLight);
		lights.add(wedLight);
		lights.add(thurLight);
		lights.add(friLight);
		lights.add(satLight);
		lights.add(sunLight);
		icons = new ArrayList<>(7);
		icons.add(monIv);
		icons.add(tuesIv);
		icons.add(wedIv);
		icons.add(thurIv);
		icons.add(friIv);
		icons.add(satIv);
		icons.add(sunIv);
		dayTexts = new ArrayList<>(7);
		dayTexts.add(monTv);
		dayTexts.add(tuesTv);
		dayTexts.add(wedTv);
		dayTexts.add(thurTv);
		dayTexts.add(friTv);
		dayTexts.add(satTv);
		dayTexts.add(sunTv);
		collectedMarks = new ArrayList<>(7);
		collectedMarks.add(monGet);
		collectedMarks.add(tuesGet);
		collectedMarks.add(wedGet);
		collectedMarks.add(thurGet);
		collectedMarks.add(friGet);
		collectedMarks.add(satGet);
		collectedMarks.add(sunGet);
		dayLayouts = new ArrayList<>(7);
		dayLayouts.add(mon);
		dayLayouts.add(tues);
		dayLayouts.add(wed);
		dayLayouts.add(thur);
		dayLayouts.add(fri);
		dayLayouts.add(sat);
		dayLayouts.add(sun);
	}

	/**
	 * Any exception is swallowed, which covers a call before initViewLists (lights still null) or
	 * a todayIndex outside 0 to 6, so dismissing cannot fail here.
	 */
	private void stopTodayAnimation() {
		try {
			if (rotateAnimation != null) {
				rotateAnimation.cancel();
				// Clearing the reference makes the second call (first from onSuccess, then again
				// from onDismiss) skip the cancel.
				rotateAnimation = null;
			}
			if (lights.get(todayIndex) != null) {
				lights.get(todayIndex).clearAnimation();
				// Hiding the light as well as clearing its animation leaves today's slot without
				// the pending highlight.
				lights.get(todayIndex).setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		// Window features must be requested before content is added to the dialog, which the
		// superclass does, so this line has to stay ahead of the super call.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		super.onActivityCreated(savedInstanceState);
		// The transparent background and match-parent size are applied after super so the layout's
		// own root fills the whole screen.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new Dialog(getActivity(), R.style.Dialog_FullScreen_4);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_sign_in_seven, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// After unbinding, the bound view fields are null, so late callbacks must not touch them;
		// showSignResult guards with isAdded for this reason.
		ButterKnife.unbind(this);
	}

	@Override public void onDismiss(@NotNull DialogInterface dialog) {
		// The infinite rotation is released before the fragment is torn down.
		stopTodayAnimation();
		super.onDismiss(dialog);
	}

	/**
	 * A tap on the root background closes the dialog; what the submit button does depends on
	 * signed.
	 */
	@OnClick({ R.id.root, R.id.submitTv }) public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.root:
				dismiss();
				break;
			case R.id.submitTv:
				try {
					// First press signs in. The AutoDispose binding ties the request to this
					// fragment's lifecycle, so it is disposed at the matching lifecycle event and
					// late results are dropped.
					if (!signed) {
						//签到
						ConfigApi.fetchSevenSignIn().compose(RxSchedulers.applyIoMainSchedulers())
								.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
								.subscribe(new ResultSubscriber<RespSevenSignIn>() {
									@Override public void onSuccess(RespSevenSignIn respSevenSignIn) {
										try {
											// Today's light is stopped and its collected mark
											// shown before the success panel replaces the grid;
											// any exception is reported to Bugly instead of
											// crashing.
											stopTodayAnimation();
											collectedMarks.get(todayIndex).setVisibility(View.VISIBLE);
											showSignResult(respSevenSignIn);
										} catch (Exception e) {
											e.printStackTrace();
											CrashReport.postCatchedException(e);
										}
									}

									@Override public void onApiError(int code, String error, Object extra) {
										// The server's message is shown as is, and signed stays
										// false so the user can press again.
										ToastUtils.showText(error);
									}

									@Override public void onNetError(String error) {
										ToastUtils.showTextRes(R.string.net_error);
									}
								});
					} else {
						//跳转
						if (!TextUtils.isEmpty(skipType)) {
							// Second press: each known type opens its target and then dismisses;
							// type "3", unknown values and an empty skipType only dismiss.
							switch (skipType) {
								case "1":
									ChatRoomOpenPresenter.enterRoom(ext, "6", respChatRoomInCome -> {
										// With no room response or a detached fragment, the code
										// posts EventNavChatRoomType("推荐"). If a response exists
										// it also caches showTxt under DEFAULT_TEXT_KEY, then
										// closes without entering a room.
										if (respChatRoomInCome == null || getContext() == null) {
											EventBus.getDefault().post(new EventNavChatRoomType("推荐"));
											if (respChatRoomInCome != null) {
												MemoryCache.put("DEFAULT_TEXT_KEY", respChatRoomInCome.showTxt);
											}
											dismiss();
											return;
										}
										// enterChatRoom hands the response to
										// RoomEntranceController and then dismisses.
										enterChatRoom(respChatRoomInCome);
									});
									break;
								case "2":
									ActivityNavigator.openUserDetail(getContext());
									dismiss();
									break;
								case "3":
									dismiss();
									break;
								case "4":
									ActivityNavigator.openHtmlWebViewNoFullscreen(getContext(), ext, "金币抽奖");
									dismiss();
									break;
								case "5":
									ActivityNavigator.openHtmlWebViewMember(getContext(), ext, "会员中心");
									dismiss();
									break;
								case "7":
									ActivityNavigator.openDiamondRecharge(getContext(), "首页", "浏览", "");
									dismiss();
									break;
								case "8":
									ActivityNavigator.openMineAttire(getContext());
									dismiss();
									break;
								case "9":
									ActivityNavigator.openVoucherPage(getContext());
									dismiss();
									break;
								default:
									dismiss();
									break;

							}
						} else {
							dismiss();
						}

					}
				} catch (Exception e) {
					// Any exception thrown while starting either phase closes the dialog instead
					// of leaving it open with a dead button.
					dismiss();
				}
				break;
		}
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViewLists();
		try {
			// A missing arguments bundle or a value of the wrong type throws and is reported,
			// leaving the grid unbound but the dialog still shown.
			RespRecommendConfig config = (RespRecommendConfig) getArguments().getSerializable("resp");
			if (config != null)
				bindRecommendConfig(config);
		} catch (Exception e) {
			e.printStackTrace();
			CrashReport.postCatchedException(e);
		}
	}

	@Override public void show(FragmentManager manager, String tag) {
		try {
			Class<?> dialogClass = Class.forName("androidx.fragment.app.b");
			Object dialog = dialogClass.getConstructor().newInstance();

			Field dismissed = dialogClass.getDeclaredField("mDismissed");
			dismissed.setAccessible(true);
			dismissed.set(dialog, false);

			Field shown = dialogClass.getDeclaredField("mShownByMe");
			shown.setAccessible(true);
			shown.set(dialog, true);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// commitAllowingStateLoss lets the dialog be added even after the host has saved its
		// state, where a plain commit would throw; failures in the reflection block above are only
		// printed and do not stop this.
		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		ft.commitAllowingStateLoss();
	}

	private void enterChatRoom(RespChatRoomInCome respChatRoomInCome) {
		RoomEntranceController.getInstance().enterChatRoom(getContext(), respChatRoomInCome);
		dismiss();
	}

	/**
	 * 36000 degrees over 1,200,000 ms is 100 turns in 20 minutes, one turn every 12 seconds or 30
	 * degrees per second; the linear interpolator keeps that speed constant, and with infinite
	 * repeats it restarts from 0 degrees every 20 minutes.
	 */
	private void startRotateAnimation(ImageView imageView) {
		/** 设置旋转角度 ： 0 到 36000 旋转方向：顺时针 */
		rotateAnimation = new RotateAnimation(0.0f, 36000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		/** 设置动画时间 */
		rotateAnimation.setDuration(1200000);
		/** 设置旋转方式 ：线性旋转 */
		LinearInterpolator interpolator = new LinearInterpolator();
		rotateAnimation.setInterpolator(interpolator);
		/** 设置重复次数 ：无限循环 */
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		/** 动画执行模式 */

		rotateAnimation.setRepeatMode(Animation.RESTART);
		imageView.setVisibility(View.VISIBLE);
		imageView.startAnimation(rotateAnimation);
	}

	private void bindRecommendConfig(RespRecommendConfig respSevenSignInInfo) {
		awardGifts = respSevenSignInInfo.awardInfoList;
		// day is 1-based. For day 3, todayIndex is 2: slots 0 and 1 get collected marks and the
		// today background, slot 2 gets the spinning light and the same background, and slots 3 to
		// 6 get the plain background.
		this.todayIndex = respSevenSignInInfo.day - 1;
		// Seven entries are read from awardGifts; a shorter list throws partway through, and
		// onViewCreated's catch leaves the remaining slots unbound.
		for (int i = 0; i < 7; i++) {
			if (i < todayIndex) {
				collectedMarks.get(i).setVisibility(View.VISIBLE);
				dayLayouts.get(i).setBackgroundResource(R.mipmap.bg_seven_sign_in_item_today);
			} else if (i == todayIndex) {
				startRotateAnimation(lights.get(i));
				dayLayouts.get(i).setBackgroundResource(R.mipmap.bg_seven_sign_in_item_today);
			} else {
				dayLayouts.get(i).setBackgroundResource(R.mipmap.bg_seven_sign_in_item);
			}
			// Each icon view serves as its own Glide scope, and the small tiles request images at
			// SIZE_200.
			GlideApp.with(icons.get(i))
					.load(ImageUrlUtils.resolveImageUrl(awardGifts.get(i).awardUrl, ImageConfig.ImageStyle.SIZE_200))
					.into(icons.get(i));
			dayTexts.get(i).setText(awardGifts.get(i).awardName);
		}
		descTv.setText(respSevenSignInInfo.awardDsc);
		submitTv.setText(respSevenSignInInfo.btnDesc);
	}

	private void showSignResult(RespSevenSignIn remindReplaceTextList) {
		// The response can arrive after the fragment has been removed and its bound views are
		// gone, so nothing is updated in that case.
		if (!isAdded())
			return;
		// 签到成功
		descTv.setVisibility(View.GONE);
		descLay.setVisibility(View.VISIBLE);
		successDescTv.setText(remindReplaceTextList.remindDescribe);
		SpannableStringBuilder ssb = new SpannableStringBuilder(remindReplaceTextList.remindDescribeExt);
		// Each non-empty string in remindReplaceTextList is colored #b869ff and sized to 12 dp at
		// its first occurrence only. For example, with "Get 50 coins" and ["50"], indexOf gives 4
		// and the spans cover 4 to 6.
		if (!CollectionUtils.isNullOrEmpty(remindReplaceTextList.remindReplaceTextList)) {
			for (String str : remindReplaceTextList.remindReplaceTextList) {
				if (TextUtils.isEmpty(str))
					continue;
				if (ssb.toString().contains(str)) {
					int start = ssb.toString().indexOf(str);
					int length = str.length();
					ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#b869ff"));
					ssb.setSpan(fcs, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					ssb.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(getContext(), 12)), start, start + length,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

			}
		}
		replaceDescTv.setText(ssb);
		submitTv.setText(remindReplaceTextList.draw);
		// From now on the submit button runs the navigation branch, using the skipType and ext
		// stored here.
		signed = true;
		skipType = remindReplaceTextList.skipType;
		ext = remindReplaceTextList.ext;
		String ext2 = remindReplaceTextList.ext2;
		signLay.setVisibility(View.GONE);
		successLay.setVisibility(View.VISIBLE);
		// The success image loads today's reward at original size, unlike the SIZE_200 images on
		// the grid.
		GlideApp.with(this).load(
				ImageUrlUtils.resolveImageUrl(awardGifts.get(todayIndex).awardUrl, ImageConfig.ImageStyle.SIZE_ORIGINAL))
				.into(successIv);
		successTv.setText(awardGifts.get(todayIndex).awardName);
	}
}
