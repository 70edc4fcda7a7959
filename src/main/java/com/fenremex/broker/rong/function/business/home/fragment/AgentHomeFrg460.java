/*
 * Drives the agent home screen. Once the view exists it sizes an animated loan button to the
 * screen width, fits the rest of the layout to the screen height, subscribes to EventBus and asks
 * the server for a pop-up poster. Taps on the city label, the start-loan button and six entry
 * tiles all go through one onClick switch, which opens product screens, web pages or dialogs. City
 * handling runs as a chain of events: a location event may offer a switch, switchCity stores the
 * choice and posts a SwitchCityEvent, and this fragment's own subscriber relabels the city and
 * reports it to the server. The loan button animation is paused and resumed with the lifecycle,
 * with visibility and with the dialog.
 */
package com.fenremex.broker.rong.function.business.home.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.BDLocationEvent;
import com.fenremex.broker.rong.eventbus.SwitchCityEvent;
import com.fenremex.broker.rong.function.addition.AppProperty;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.common.city.CitySelectActivity;
import com.fenremex.broker.rong.function.business.dialog.StartLoanDialog;
import com.fenremex.broker.rong.function.business.home.activity.MyToolsAct;
import com.fenremex.broker.rong.function.business.product.activity.ProductHomeAct;
import com.fenremex.broker.rong.function.business.web.WebActivity;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.Banner;
import com.fenremex.broker.rong.request.bean.BannerInfo;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.utils.MD5;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.utils.permission.PermissionManager;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.OKLoanButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgentHomeFrg460 extends BasePskFragment {
	@Bind(R.id.srl_agent_home) SmartRefreshLayout srlAgentHome;
	@Bind(R.id.tv_location_city) TextView tvLocationCity;
	@Bind(R.id.cl_container_of_content) ConstraintLayout clContainerOfContent;
	@Bind(R.id.ok_loan_button) OKLoanButton mLoanButton;
	@Bind(R.id.divider_between_animation_and_button) View dividerBetweenAnimationAndButton;
	@Bind(R.id.fl_btn_credit_loan) FrameLayout flBtnCreditLoan;
	@Bind(R.id.fl_btn_pledge_house) FrameLayout flBtnPledgeHouse;
	@Bind(R.id.fl_btn_pledge_car) FrameLayout flBtnPledgeCar;
	@Bind(R.id.fl_btn_credit_card) FrameLayout flBtnCreditCard;
	@Bind(R.id.fl_btn_speed_loan) FrameLayout flBtnSpeedLoan;
	@Bind(R.id.fl_btn_tools) FrameLayout flBtnTools;

	/**
	 * Created in initView and null until then, which is why the start-loan click checks it.
	 */
	private StartLoanDialog mStartLoanDialog;
	/**
	 * Holds the most recent poster dialog, so onDestroyView can dismiss it if it is still on
	 * screen and the poster's own click can close it.
	 */
	private Dialog posterDialog;

	@OnClick({R.id.tv_location_city,
			R.id.tv_btn_start_loan,
			R.id.fl_btn_credit_loan,
			R.id.fl_btn_pledge_house,
			R.id.fl_btn_pledge_car,
			R.id.fl_btn_credit_card,
			R.id.fl_btn_speed_loan,
			R.id.fl_btn_tools})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_location_city:
				selectCity();
				break;
			case R.id.tv_btn_start_loan:
				// The animation is paused before the dialog shows; the dismiss listener set in
				// registerListener resumes it.
				if (mStartLoanDialog != null) {
					mLoanButton.pause();
					mStartLoanDialog.show();
				}
				break;
			case R.id.fl_btn_credit_loan:
				// The three product tiles open the same screen and differ only in the index
				// passed: 0, 1 or 2.
				ProductHomeAct.startAct(getContext(), 0);
				break;
			case R.id.fl_btn_pledge_house:
				ProductHomeAct.startAct(getContext(), 1);
				break;
			case R.id.fl_btn_pledge_car:
				ProductHomeAct.startAct(getContext(), 2);
				break;
			case R.id.fl_btn_credit_card:
				String creditTitle = "信用卡";
				// The page address carries the app version, the hashed invitation code (empty
				// without account data) and the stored city code as query parameters.
				String creditH5Url = "http://portal.example/home/h5/credit/card/v/listCreditCards?version=" + AppProperty.getVersion()
						+ "&invitationCode=" + getMyInvitationCode() + "&regionCode=" + SpManager.getInstance().getLocationCityCode();
				WebActivity.startNormal(getContext(), creditTitle, creditH5Url);
				break;
			case R.id.fl_btn_speed_loan:
				String title = "极速小额贷";
				String h5Url = "http://portal.example/home/h5/loan/product/web/v/index?version=" + AppProperty.getVersion()
						+ "&invitationCode=" + getMyInvitationCode() + "&regionCode=" + SpManager.getInstance().getLocationCityCode();
				WebActivity.startNormal(getContext(), title, h5Url);
				break;
			case R.id.fl_btn_tools:
				MyToolsAct.startAct(getContext());
				break;
		}
	}

	public static AgentHomeFrg460 createFrg() {
		AgentHomeFrg460 fm = new AgentHomeFrg460();
		return fm;
	}

	@Override
	protected View initRootView(LayoutInflater inflater) {
		// The layout is inflated without a parent, so no container is used to resolve the root's
		// XML layout parameters here.
		return inflater.inflate(R.layout.frg_agent_home_460, null);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This registration is paired with the unregister in onDestroyView, so events arrive only
		// while the view and its bound fields exist.
		EventBus.getDefault().register(this);
		// initView must run before registerListener, which dereferences the dialog that initView
		// creates.
		initVar();
		initView();
		registerListener();
		requestPosterAdverts();
	}

	@Override
	public void onResume() {
		super.onResume();
		// mLoanButton is nulled in onDestroyView and these callbacks can run without a view, hence
		// the null checks.
		if (mLoanButton != null) {
			mLoanButton.resume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mLoanButton != null) {
			mLoanButton.pause();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (mLoanButton != null) {
			if (isVisibleToUser) {
				mLoanButton.resume();
			} else {
				mLoanButton.pause();
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
		if (posterDialog != null && posterDialog.isShowing()) {
			posterDialog.dismiss();
		}
		if (mLoanButton != null) {
			// Cancelling and then dropping the button stops its animation; later lifecycle or
			// dialog callbacks see null and skip it.
			mLoanButton.cancel();
			mLoanButton = null;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionManager.handleResult(requestCode, permissions, grantResults);
	}

	private void initVar() {

	}

	private void initView() {
		initLocationInformation();

		// Pull-to-refresh and load-more are switched off. Only over-scroll drag and bounce remain,
		// which gives an elastic scroll that loads nothing.
		srlAgentHome.setEnableRefresh(false);
		srlAgentHome.setEnableLoadmore(false);
		srlAgentHome.setEnableOverScrollDrag(true);
		srlAgentHome.setEnableOverScrollBounce(true);

		int loanButtonWidth = SystemUtility.getScreenWidth();
		// The height keeps a 350:375 ratio to the full screen width, so a 1080 px wide screen gets
		// 1080*350/375 = 1008 px. adjustPanoramicScreen repeats this formula, so the two must
		// change together.
		int loanButtonHeight = loanButtonWidth * 350 / 375;
		ViewGroup.LayoutParams lp = mLoanButton.getLayoutParams();
		lp.width = loanButtonWidth;
		lp.height = loanButtonHeight;
		mLoanButton.setLayoutParams(lp);
		mLoanButton.playAnim();

		mStartLoanDialog = new StartLoanDialog(getContext());

		adjustPanoramicScreen();
	}

	private void registerListener() {
		mStartLoanDialog.setDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (mLoanButton != null) {
					mLoanButton.resume();
				}
			}
		});
	}

	// 针对全面屏手机的界面适配
	private void adjustPanoramicScreen() {
		// Works out how much vertical space is left once the loan button and two tile heights are
		// taken from the content area. A surplus is spread as margins and a shortfall is absorbed
		// by shrinking the tiles. A remainder of exactly 0 changes nothing.
		int screenWidth = SystemUtility.getScreenWidth();
		int screenHeight = SystemUtility.getScreenHeight();
		int statusBarHeight = SystemUtility.getStatusBarHeight();
		int eachBottomBtnHeight = DensityUtils.dp2px(100);
		int containerHeight = screenHeight - statusBarHeight - DensityUtils.dp2px(48) - DensityUtils.dp2px(50);
		// For example, with containerHeight 1500, a 1080 px screen (button 1008) and a tile height
		// of 300, the result is 1500 - 1008 - 600 = -108. The else branch then shrinks each tile
		// by 54.
		int remainHeight = containerHeight - screenWidth * 350 / 375 - eachBottomBtnHeight * 2;
		if (remainHeight > 0) {
			float marginOfAnimation = 0.5f;
			float marginOfButton = 1 - marginOfAnimation;
			ConstraintLayout.LayoutParams lpOfAnimation = (ConstraintLayout.LayoutParams) mLoanButton.getLayoutParams();
			// Half the surplus goes above the loan button and half above the divider. A remainder
			// of 101 gives 50 and 50 after int truncation, so one pixel can go unused.
			lpOfAnimation.setMargins(0, (int)(remainHeight * marginOfAnimation), 0, 0);
			ConstraintLayout.LayoutParams lpOfButton = (ConstraintLayout.LayoutParams) dividerBetweenAnimationAndButton.getLayoutParams();
			lpOfButton.setMargins(0, (int)(remainHeight * marginOfButton), 0, 0);
			dividerBetweenAnimationAndButton.setLayoutParams(lpOfButton);
		} else if (remainHeight < 0) {
			int overHeight = Math.abs(remainHeight);
			// Each of the two counted tile heights loses half the overflow, so together they
			// absorb it. An odd overflow leaves one pixel unabsorbed.
			int eachBtnSubtractHeight = overHeight / 2;
			int buttonShouldBeHeight = eachBottomBtnHeight - eachBtnSubtractHeight;
			// All six tiles get the same reduced height, one field at a time.
			ConstraintLayout.LayoutParams lp01 = (ConstraintLayout.LayoutParams) flBtnCreditLoan.getLayoutParams();
			lp01.height = buttonShouldBeHeight;
			flBtnCreditLoan.setLayoutParams(lp01);

			ConstraintLayout.LayoutParams lp02 = (ConstraintLayout.LayoutParams) flBtnPledgeHouse.getLayoutParams();
			lp02.height = buttonShouldBeHeight;
			flBtnPledgeHouse.setLayoutParams(lp02);

			ConstraintLayout.LayoutParams lp03 = (ConstraintLayout.LayoutParams) flBtnPledgeCar.getLayoutParams();
			lp03.height = buttonShouldBeHeight;
			flBtnPledgeCar.setLayoutParams(lp03);

			ConstraintLayout.LayoutParams lp04 = (ConstraintLayout.LayoutParams) flBtnCreditCard.getLayoutParams();
			lp04.height = buttonShouldBeHeight;
			flBtnCreditCard.setLayoutParams(lp04);

			ConstraintLayout.LayoutParams lp05 = (ConstraintLayout.LayoutParams) flBtnSpeedLoan.getLayoutParams();
			lp05.height = buttonShouldBeHeight;
			flBtnSpeedLoan.setLayoutParams(lp05);

			ConstraintLayout.LayoutParams lp06 = (ConstraintLayout.LayoutParams) flBtnTools.getLayoutParams();
			lp06.height = buttonShouldBeHeight;
			flBtnTools.setLayoutParams(lp06);
		}
	}

	private void selectCity() {
		startActivityForResult(new Intent(getActivity(), CitySelectActivity.class), 0);
	}

	private void initLocationInformation() {
		String cityName = SpManager.getInstance().getLocationCityName();
		// A fixed placeholder label is shown when no city name is stored.
		if (TextUtils.isEmpty(cityName)) {
			tvLocationCity.setText("城市");
		} else {
			tvLocationCity.setText(cityName);
		}
	}

	private void saveCityHistory(String cityCode) {
		// Empty codes and the code "0" are skipped. Any other code must parse as an int, otherwise
		// Integer.parseInt throws NumberFormatException. The server reply is ignored because the
		// next handler does nothing.
		if (TextUtils.isEmpty(cityCode) || TextUtils.equals("0", cityCode)) return;
		JSONObject param = RequestParameter.recordRegion(Integer.parseInt(cityCode));
		App.getInstance().getKuaiGeApi().recordRegion(param)
				.compose(App.getInstance().applySchedulers())
				.subscribe(new MySubscriber<BaseResutInfo>() {
					@Override
					protected void onMyNext(BaseResutInfo baseResutInfo) {

					}
				});
	}

	private void updatePosterAdverts(BannerInfo.Data data) {
		if (data.getPopups() != null && data.getPopups().size() > 0) {
			// At most one poster is shown per 24 hours (86400000 ms). The stored timestamp is
			// updated before the dialog appears, so closing the poster still counts as shown. Only
			// the first popup in the list is used.
			long lastShowTimestamp = SpManager.getInstance().getLastPosterShowTimestamp();
			long currentTimestamp = System.currentTimeMillis();
			if ((currentTimestamp - lastShowTimestamp) >= 86400000) {
				SpManager.getInstance().updateLastPosterShowTimestamp(currentTimestamp);
				final String url = data.getPopups().get(0).getUrl();
				String imgUrl = data.getPopups().get(0).getImg();
				posterDialog = AlertUtils.posterDialog(mAct, imgUrl, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping the image opens its link in a web view titled with the app name,
						// then closes the poster.
						WebViewActivity.startActNormal(mAct, getString(R.string.app_name), url);
						posterDialog.dismiss();
					}
				});
				posterDialog.show();
			}
		}
	}

	private void requestPosterAdverts() {
		App.getInstance().getKuaiGeApi().getAdvert(RequestParameter.getAdverts())
				.compose(App.getInstance().applySchedulers())
				.filter(new isFunc1Success(getContext()))
				.subscribe(new MySubscriber<BannerInfo>(this) {
					@Override
					protected void onMyNext(BannerInfo bannerInfo) {
						if (bannerInfo != null && bannerInfo.getData() != null) {
							updatePosterAdverts(bannerInfo.getData());
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				});
	}

	private static String getMyInvitationCode() {
		String invitationCode = "";
		if (UserAccountManager.getInstance().getData() != null
				&& UserAccountManager.getInstance().getData().getInvitationCode() != null) {
			// Returns an empty string when the account data or its invitation code is null.
			// Otherwise it returns the MD5 digest of the code's bytes in the platform default
			// charset.
			invitationCode = MD5.getMessageDigest(UserAccountManager.getInstance().getData().getInvitationCode().getBytes());
		}
		return invitationCode;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventLocation(BDLocationEvent event) {
		final String currentCityCode = SpManager.getInstance().getLocationCityCode();
		final String currentCityName = SpManager.getInstance().getLocationCityName();
		final String cityCode = event.getCityCode();
		final String cityName = event.getCityName();
		// The switch prompt appears at most once per calendar day, compared as yyyyMMdd strings.
		// It also needs a non-empty located city code that differs from the stored one. The day is
		// saved before the dialog shows, so dismissing it still uses up that day.
		String lastShowTime = SpManager.getInstance().getDateOfSwitchCityDialogShowUp();
		String today = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
		boolean needToShowUp = false;
		if (TextUtils.isEmpty(lastShowTime)) {
			needToShowUp = true;
		} else if (!TextUtils.equals(lastShowTime, today)) {
			needToShowUp = true;
		}
		boolean isDifferentCity = false;
		if (!TextUtils.equals(currentCityCode, cityCode) && !TextUtils.isEmpty(cityCode)) {
			isDifferentCity = true;
		}
		if (needToShowUp && isDifferentCity) {
			SpManager.getInstance().saveDateOfSwitchCityDialogShowUp(today);
			// Keeping the current city does nothing, choosing the located city goes through
			// switchCity, and choosing another city opens the city picker.
			AlertUtils.chooseBusinessCity(getContext(), currentCityName, cityName, new AlertUtils.OnSwitchCityCallback() {
				@Override
				public void onClickCurrentCity() {

				}

				@Override
				public void onClickLocationCity() {
					switchCity(cityCode, cityName);
				}

				@Override
				public void onClickOtherCity() {
					selectCity();
				}
			});
		}
	}

	private void switchCity(String cityCode, String cityName) {
		if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(cityName)) {
			// Both code and name must be non-empty. The saved values are what URL building and
			// onEventLocation read back later. The posted event also reaches this fragment's own
			// onEventSwitchCity.
			SpManager.getInstance().saveLocationCityInformation(cityName, cityCode);
			SwitchCityEvent switchCityEvent = new SwitchCityEvent();
			switchCityEvent.setCityCode(cityCode);
			switchCityEvent.setCityName(cityName);
			EventBus.getDefault().post(switchCityEvent);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventSwitchCity(SwitchCityEvent event) {
		String cityName = event.getCityName();
		String cityCode = event.getCityCode();
		if (!TextUtils.isEmpty(cityName)) {
			// Names longer than three characters are cut only for the label: a five-character name
			// shows its first three characters followed by "...". The stored name stays whole.
			if (cityName.length() > 3) {
				cityName = cityName.substring(0, 3) + "...";
			}
			tvLocationCity.setText(cityName);
		}
		// The code is still reported when the name is empty, as long as saveCityHistory accepts
		// it.
		saveCityHistory(cityCode);
	}
}
