/*
 * Shows a paged, filterable list of goods sources with an advertisement banner, an unread-message
 * badge, a swipe-to-delete menu and a dialog for assigning carriers. onCreateView wires the views,
 * initData creates the item list, initSwipeMenuRecyclerView hands that list to the item model and
 * its adapter, and getHallList fetches a page. The filters (keyword box, deal status, and the
 * origin and destination province, city and area) live in fields that getHallList reads on every
 * request. A filter change, refresh or successful edit sets currentPageNumber back to 1 before
 * calling getHallList. The carrier dialog keeps its own page counter, list and has-more flag,
 * separate from the main list.
 */
package com.brabezo.consignor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.SelectCarrierAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.base.ViewPagerFragment;
import com.brabezo.consignor.bean.AreaBean;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.CityBean;
import com.brabezo.consignor.bean.LoginBean;
import com.brabezo.consignor.bean.MyPriceBean;
import com.brabezo.consignor.bean.ProvinceBean;
import com.brabezo.consignor.bean.SourceStatusBean;
import com.brabezo.consignor.bean.request.AssignCarrierRequestVO;
import com.brabezo.consignor.bean.request.CarrierListRequestVO;
import com.brabezo.consignor.bean.request.GoodsSourceListRequestVO;
import com.brabezo.consignor.bean.response.AdvertisementResponseVO;
import com.brabezo.consignor.bean.response.AllMessageResponseVO;
import com.brabezo.consignor.bean.response.CarrierListResponseVO;
import com.brabezo.consignor.bean.response.GoodsSourceListResponseVO;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.model.PopWindowChooseAddressModel;
import com.brabezo.consignor.model.PopWindowSourceStatusModel;
import com.brabezo.consignor.model.SourceGoodsModel;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.ui.mine.MessageActivity;
import com.brabezo.consignor.ui.source.EmptyCarActivity;
import com.brabezo.consignor.ui.source.SourceGoodsDetailActivity;
import com.brabezo.consignor.ui.source.SourceGoodsTransactionDetailActivity;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.StatusBarUtil;
import com.brabezo.consignor.utils.StorageUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.SystemUtil;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.view.CustomDialog;
import com.brabezo.consignor.view.PopupWindowForChooseAddress;
import com.brabezo.consignor.view.PopupWindowForSourceStatus;

import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SourceGoodsFragment<T> extends ViewPagerFragment
		implements OnItemStateChangedListener, CommonAdapter.OnItemClickListener,
				MainActivity.FragmentMessage {
	SwipeMenuRecyclerView swipeMenuRecyclerView;
	SwipeRefreshLayout swipeRefreshLayout;
	FrameLayout lyMessage;
	TextView messageNumber;
	EditText edtSearch;
	TextView tvStatus;
	LinearLayout lySearch;
	TextView emptyMsg;
	TextView tvReceivingPlace;
	TextView tvPlaceOfDelivery;
	RelativeLayout rlEmptyCar;
	Activity mActivity;
	/**
	 * Single shared instance that newInstance creates lazily; volatile together with the
	 * double-checked lock in newInstance makes sure only one instance is built when threads race.
	 */
	private static volatile SourceGoodsFragment sourceGoodsFragment;
	LoginBean loginBean;
	String searchWord;

	/**
	 * Deal-status filter sent by getHallList: empty means no filter, otherwise the chosen
	 * statusType as text; the status popup sets it and onDestroy clears it.
	 */
	String isDeal = "";

	/**
	 * Rows shown in the list, each wrapping one goods-source bean; it is passed to the item model
	 * by setList, getHallList fills it, and the click and swipe-menu handlers index it by adapter
	 * position.
	 */
	List<BaseItemBean> itemList;
	/**
	 * One-based page number sent to the server: load-more raises it, refresh and filter changes
	 * set it to 1, and a failed load lowers it again when it is above 1.
	 */
	int currentPageNumber;
	/**
	 * Raised once per getHallList call; each reply compares its own captured value against this to
	 * tell whether a newer request has started since.
	 */
	int requestSerial;
	/**
	 * Place names last shown on the origin and destination buttons; initView puts them back when
	 * this same instance builds its view again.
	 */
	String placeOfDeliveryTitle;
	String receivingPlaceTitle;
	PopupWindowForSourceStatus popupWindowForSourceStatus;
	PopupWindowForChooseAddress popupWindowForChooseAddress;
	IModel iModelItem;
	IModel iModelSourceStatus;
	IModel iModelAddress;

	/**
	 * Copies of the picked destination and origin selections; null at any level means nothing is
	 * picked for that side, and chooseAddress passes these back to the popup to restore its
	 * selection.
	 */
	AreaBean currentSelectedAreaBeanReceivingPlace;
	CityBean currentSelectedCityBeanReceivingPlace;
	ProvinceBean currentSelectedProvinceBeanReceivingPlace;
	AreaBean currentSelectedAreaBeanPlaceOfDelivery;
	CityBean currentSelectedCityBeanPlaceOfDelivery;
	ProvinceBean currentSelectedProvinceBeanPlaceOfDelivery;
	/**
	 * Labels of the picked places; an empty label or "不限" (any) at a level keeps getHallList from
	 * sending that level as a filter.
	 */
	String startProvince = "";
	String startCity = "";
	String startArea = "";
	String endProvince = "";
	String endCity = "";
	String endArea = "";
	private CustomDialog customDialog;
	private EditText etSearch;
	/**
	 * Carriers loaded into the assign dialog so far; openSelectCarrier replaces it with a fresh
	 * list and the assign button scans it for selected rows.
	 */
	private List<CarrierListResponseVO.ListBean> assignList;
	private RecyclerView rvAssign;
	private SelectCarrierAdapter dialogAdapter;
	/**
	 * True while the last carrier page came back full, so scrolling to the bottom may request the
	 * next page.
	 */
	private boolean loadMore = true;
	/**
	 * One-based page number of the carrier list in the assign dialog.
	 */
	private int num;
	BGABanner baBanner;

	/**
	 * The title argument is not used; every call returns the same shared instance.
	 */
	public static SourceGoodsFragment newInstance(String title) {
		if (sourceGoodsFragment == null) {
			synchronized (SourceGoodsFragment.class) {
				if (sourceGoodsFragment == null) {
					sourceGoodsFragment = new SourceGoodsFragment();
				}
			}
		}
		return sourceGoodsFragment;
	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		// Kept so later callbacks have an activity for toasts, popups and the layout manager.
		mActivity = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_source_goods, container, false);
		ButterKnife.bind(this, view);
		// initView and initData must run before initSwipeMenuRecyclerView, because that method
		// gives the item model the itemList that initData creates.
		initView();
		initData();
		initSwipeMenuRecyclerView();
		StatusBarUtil.setStatusBar1(getActivity());
		// Starts the refresh spinner for the first load; both reply handlers of getHallList turn
		// it off.
		swipeRefreshLayout.setRefreshing(true);

		getHallList();

		getMessage();
		SystemUtil.hideSoftInput(mActivity, edtSearch);
		return view;
	}

	/**
	 * Restores the origin and destination labels only when both a selection and its title exist,
	 * so a first view keeps the layout's default text.
	 */
	private void initView() {
		if (currentSelectedProvinceBeanPlaceOfDelivery != null && placeOfDeliveryTitle != null) {
			tvPlaceOfDelivery.setText(placeOfDeliveryTitle);
		}
		if (currentSelectedProvinceBeanReceivingPlace != null && receivingPlaceTitle != null) {
			tvReceivingPlace.setText(receivingPlaceTitle);
		}
	}

	private void initData() {
		edtSearch.setHint("请输入货源编号、外部订单号、分类");
		StringUtils.setEditTextSize(edtSearch, "\u00A0 请输入货源编号、外部订单号、分类", 12, true);
		SystemUtil.hideSoftInput(mActivity, edtSearch);
		loginBean = Global.getInstance().getLoginResult();
		// A fresh list per view, so the model built next always starts from an empty list.
		itemList = new ArrayList<>();
		currentPageNumber = 1;
		currentPageNumber = 1;
		// The banner stays hidden until getBanner receives at least one advertisement.
		baBanner.setVisibility(View.GONE);
		getBanner();
	}

	/**
	 * Builds the item model by reflection; if that throws, the exception is only printed and
	 * iModelItem keeps its earlier value, which is null on the first view.
	 */
	private void initSwipeMenuRecyclerView() {
		try {
			iModelItem = (IModel) Class.forName(SourceGoodsModel.class.getName()).newInstance();
			iModelItem.setList(itemList);
			iModelItem.init(getContext());
		} catch (java.lang.InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		swipeMenuRecyclerView.setHasFixedSize(true);
		swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		swipeMenuRecyclerView.setOnItemStateChangedListener(this);
		// The swipe-to-delete menu is attached only for user type "4"; for other users no delete
		// action is reachable from the list.
		if (StorageUtil.getUserType(getActivity()).equals("4")) {
			swipeMenuRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
			swipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
		}

		swipeMenuRecyclerView.setAdapter(iModelItem.getAdapter());
		swipeMenuRecyclerView.useDefaultLoadMore();
		// In this library the first argument marks the data as empty and the second says more
		// pages remain, so load-more stays armed until the first reply.
		swipeMenuRecyclerView.loadMoreFinish(false, true);
		swipeMenuRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
			@Override
			public void onLoadMore() {
				com.brabezo.consignor.utils.T.d("onloadMore");
				// The page is raised before fetching; if the fetch fails, getHallList's failure
				// handler lowers it so the same page is asked for again.
				currentPageNumber++;
				getHallList();
			}
		});
		iModelItem.getAdapter().setOnItemClickListener(this);
		swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_7876CF));
		swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
		// Shows or hides the banner from the direction of the last scroll step once scrolling
		// stops.
		swipeMenuRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			int yL;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// yL holds the dy of the last onScrolled call: for example dy 12 then idle
					// hides the banner, while dy -5 then idle shows it, unless no advertisements
					// were ever loaded.
					if (yL > 0) {
						baBanner.setVisibility(View.GONE);
					} else {
						baBanner.setVisibility(View.VISIBLE);
					}
					if (resultAdvertisement == null) {
						baBanner.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				yL = dy;
			}
		});
		((SourceGoodsModel) iModelItem)
				.setOnBtnClickCallBackListener(new SourceGoodsModel.OnBtnClickCallBackListener() {
					@Override
					public void changePrice(final String soureGoodsNo, String price, String stowageWeight, final String referencePriceUnit) {

						// Opens the freight-price dialog; its positive callback below receives the
						// entered MyPriceBean.
						DialogMaterialUtil.getInstance().createModifyFreightPricwDialog(
								getActivity(),
								false,
								R.style.DialogStyle,
								getResources().getString(R.string.CancelTv),
								getResources().getString(R.string.SureTv),
								referencePriceUnit);
						DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
							@Override
							public void onPositiveClick() {

							}

							@Override
							public void onPositiveClick(Object object) {
								MyPriceBean myPriceBean = (MyPriceBean) object;
								// With unit "1" the total is price times stowage weight, rounded
								// to two places: price "3.5" and weight "12" give "42.00"; for any
								// other unit the total is the price itself. A price or weight that
								// is not a number makes parseDouble throw.
								if (referencePriceUnit.equals("1")) {
									myPriceBean.setReferencePriceTotal(format2(Double.parseDouble(myPriceBean.getReferencePrice()) * Double.parseDouble(stowageWeight)));
								}else {
									myPriceBean.setReferencePriceTotal(myPriceBean.getReferencePrice());
								}
								myPriceBean.setCargoSourceNo(soureGoodsNo);
								HttpMethod.getInstance().create(ApiService.class)
										.updateReferencePrice(myPriceBean)
										.compose(RxSchedulers.compose(getActivity()))
										.subscribe(new BaseObserver<Object>(getActivity(), "数据提交中...") {

											@Override
											public void onSuccess(BaseInfo<Object> t) {
												DialogMaterialUtil.getInstance().dissDialog();
												ToastUtil.showToastMessage(getActivity(), "参考价修改成功");
												// After a successful change the list reloads from
												// page 1 so the new price shows.
												currentPageNumber = 1;
												getHallList();
											}

											@Override
											public void onFailure(String message) {
												ToastUtil.showToastMessage(getActivity(), message);
												DialogMaterialUtil.getInstance().dissDialog();
											}
										});
							}
						});
					}

					@Override
					public void assignSelect(String cargoSourceNo) {
						openSelectCarrier(cargoSourceNo);
					}
				});
	}

	/**
	 * Formats to exactly two decimals with half-up rounding, for example 42 gives "42.00" and
	 * 2.6789 gives "2.68".
	 */
	public String format2(double value) {
		DecimalFormat df = new DecimalFormat("0.00");
		df.setRoundingMode(RoundingMode.HALF_UP);
		return df.format(value);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Loads the banner advertisements; a non-empty reply is stored and drawn, an empty reply hides
	 * the banner.
	 */
	private void getBanner() {
		HttpMethod.getInstance().create(ApiService.class)
				.getShipperAdvertisement()
				.subscribeOn(Schedulers.io())
				.compose(RxSchedulers.compose(getActivity()))
				.subscribe(new BaseObserver<List<AdvertisementResponseVO>>(getActivity(), "") {
					@Override
					public void onSuccess(BaseInfo<List<AdvertisementResponseVO>> responseVOBaseInfo) {
						if (responseVOBaseInfo.result != null && responseVOBaseInfo.result.size() > 0) {
							resultAdvertisement = responseVOBaseInfo.result;
							baBanner.setVisibility(View.VISIBLE);
							setBanner();
						} else {
							baBanner.setVisibility(View.GONE);
						}
					}

					@Override
					public void onFailure(String message) {
						// A failed reload leaves an already shown banner in place and hides it
						// only when nothing was ever loaded.
						if (resultAdvertisement == null) {
							baBanner.setVisibility(View.GONE);
						}
					}
				});
	}

	/**
	 * Null until the first non-empty advertisement reply; the scroll listener uses it to keep the
	 * banner hidden when there are no ads.
	 */
	List<AdvertisementResponseVO> resultAdvertisement;

	/**
	 * Builds image, title and link lists in step, skipping ads without an image, so banner
	 * position i matches urls index i.
	 */
	private void setBanner() {
		final List<String> imageList = new ArrayList<String>();
		List<String> tip = new ArrayList<String>();
		final List<String> urls = new ArrayList<String>();
		for (int i = 0; i < resultAdvertisement.size(); i++) {
			if (!TextUtils.isEmpty(resultAdvertisement.get(i).getLinkImg1())) {
				imageList.add(resultAdvertisement.get(i).getLinkImg1());
				tip.add(resultAdvertisement.get(i).getAdvertiseTitle());
				urls.add(resultAdvertisement.get(i).getLinkUrl());
			}
		}
		if (imageList.size() < 2) {

			// With fewer than two images there is nothing to rotate through, so autoplay is turned
			// off.
			baBanner.setAutoPlayAble(false);
		}
		baBanner.setData(imageList, tip);
		baBanner.setAdapter(new BGABanner.Adapter() {
			@Override
			public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
				Glide.with(getActivity())
						.load(model)
						.placeholder(R.mipmap.empty_img)
						.error(R.mipmap.empty_img)
						.centerCrop()
						.dontAnimate()
						.into((ImageView) itemView);
			}
		});
		baBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
			@Override
			public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
				// An ad with an empty link does nothing on tap; otherwise it opens the link with a
				// VIEW intent, and any exception, such as no app able to handle it, is caught and
				// ignored.
				if (TextUtils.isEmpty(urls.get(position))) {
					return;
				}
				try {
					Uri uri = Uri.parse(urls.get(position));
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.setData(uri);
					startActivity(intent);
				} catch (Exception e) {

				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("Source", "onResume SourceGoodsFragment");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Log.d("messageNumber source", "onHiddenChanged ! " + hidden);
		// The badge is refreshed both when the fragment is hidden and when it is shown.
		getMessage();
		// Only on becoming visible, and only once attached, are the hint, the first page and the
		// banner reloaded.
		if (!hidden && mActivity != null) {
			edtSearch.setHint("请输入货源编号、外部订单号、分类");
			StringUtils.setEditTextSize(edtSearch, "\u00A0 请输入货源编号、外部订单号、分类", 12, true);
			currentPageNumber = 1;
			getHallList();
			getBanner();
		}
	}


	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		// Shows a toast only when a drag starts; other state changes are ignored.
		if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
			ToastUtil.showToastMessage(mActivity, "开始拖动");
		}
	}


	@Override
	public void disposeMessage(Object message) {

	}

	@Override
	public void onClick(View v) {
		// Passes the click to the base class first, then handles this screen's ids.
		super.onClick(v);

		switch (v.getId()) {
			case R.id.common_fragment_search_tvShowMessageNumber:
			case R.id.common_fragment_search_imageShowMessageNumber:
				startActivity(new Intent(getActivity(), MessageActivity.class));
				break;
			case R.id.common_fragment_search_tvReceivingPlace://收货地，收货地址
				chooseAddress(false);
				break;
			case R.id.common_fragment_search_tvPlaceOfDelivery://发货地,发货地址
				chooseAddress(true);
				break;
			case R.id.common_fragment_search_tvStatus:
				try {
					// The status popup is created once and reused; its listener is set again on
					// each opening.
					iModelSourceStatus = (IModel) Class.forName(PopWindowSourceStatusModel.class.getName()).newInstance();
				} catch (java.lang.InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

				if (popupWindowForSourceStatus == null) {
					popupWindowForSourceStatus = new PopupWindowForSourceStatus<>(mActivity, PopWindowSourceStatusModel.class.getName());
				}
				popupWindowForSourceStatus.showPopupWindow(lySearch);
				popupWindowForSourceStatus.setPopupWindowBtnClickListener(new PopupWindowForSourceStatus.onBtnClickCallBack() {
					@Override
					public void onSureClick(SourceStatusBean itemBean) {
						// statusType -1 clears the deal-status filter; any other value is sent as
						// its text, for example 1 becomes "1".
						if (itemBean.statusType == -1) {
							isDeal = "";
						} else {
							isDeal = String.valueOf(itemBean.statusType);
						}
						showStatusTitle(itemBean.statusType);
						currentPageNumber = 1;
						getHallList();
					}
				});
				break;
			case R.id.rlEmptyCar://我的空车
				startActivity(new Intent(getActivity(), EmptyCarActivity.class));

				break;
			case R.id.tv_search:
				currentPageNumber = 1;
				// searchWord is stored, but getHallList reads the keyword from edtSearch itself,
				// so every later request, load-more pages included, uses whatever the box holds at
				// that time.
				searchWord = edtSearch.getText().toString().trim();
				getHallList();
				break;
		}
	}

	/**
	 * Builds a new carrier dialog for one goods source each time, resets paging to page 1 with an
	 * empty list, shows it and loads the first page; cargoSourceNo is kept for the assign request.
	 */
	private void openSelectCarrier(final String cargoSourceNo) {
		num = 1;
		customDialog = new CustomDialog(getActivity(), R.style.DialogStyle);
		customDialog.setResLayoutId(R.layout.dialog_select_carrier);
		customDialog.setDialogWidth(7, 8);
		customDialog.setDialogHeight(3, 4);
		customDialog.setIsCanceledOnOutside(true);
		View view = customDialog.getCustomView();
		rvAssign = view.findViewById(R.id.rvAssign);
		final Button btAssign = view.findViewById(R.id.btAssign);
		ImageView ivClose = view.findViewById(R.id.ivClose);
		final ImageView ivSearch = view.findViewById(R.id.ivSearch);
		final ImageView ivSearchBtn = view.findViewById(R.id.ivSearchBtn);
		etSearch = view.findViewById(R.id.etSearch);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		rvAssign.setLayoutManager(linearLayoutManager);
		DividerItemDecoration mDivider = new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL);
		mDivider.setDrawable(getResources().getDrawable(R.drawable.divideritem_decoration_car_v));
		rvAssign.addItemDecoration(mDivider);
		assignList = new ArrayList<>();
		assignList.clear();
		dialogAdapter = new SelectCarrierAdapter(getActivity(), assignList);
		rvAssign.setAdapter(dialogAdapter);
		customDialog.show();
		getCarrierList();
		// The keyboard's search action restarts from page 1 with a cleared list; returning false
		// leaves the editor's default handling in place.
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					num = 1;
					assignList.clear();
					dialogAdapter.notifyDataSetChanged();
					getCarrierList();
				}
				return false;
			}
		});
		rvAssign.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				// 停止滚动且已到最后一项时加载下一页
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// The last visible position comes from whichever layout manager is in use; a
					// staggered grid gives one value per span and the largest is taken, and an
					// unknown manager yields -1 so no page is requested.
					RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
					int lastVisibleItem = 0;
					if (layoutManager instanceof GridLayoutManager) {
						lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
					} else if (layoutManager instanceof LinearLayoutManager) {
						lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
					} else if (layoutManager instanceof StaggeredGridLayoutManager) {
						StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
						int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
						staggeredGridLayoutManager.findLastVisibleItemPositions(into);
						lastVisibleItem = findMax(into);
					} else {
						lastVisibleItem = -1;
					}
					// For example with 10 loaded items, last visible 9 equals itemCount - 1, and
					// if the last page was full the next page is fetched.
					if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1 && loadMore == true) {
						// The pre-increment already raises num and its result is assigned back, so
						// num goes up by exactly one, for example 1 to 2.
						num = ++num;
						getCarrierList();
					}
				}
			}
		});
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Shows the tappable search icon only while the box has text, and the plain icon
				// when it is empty.
				if (!StringUtils.isEmpty(editable.toString())) {
					ivSearchBtn.setVisibility(View.VISIBLE);
					ivSearch.setVisibility(View.GONE);
				} else {
					ivSearch.setVisibility(View.VISIBLE);
					ivSearchBtn.setVisibility(View.GONE);
				}
			}
		});
		ivSearchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				num = 1;
				assignList.clear();
				dialogAdapter.notifyDataSetChanged();
				getCarrierList();
			}
		});
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
			}
		});
		// Sends one assign request per selected carrier; each success shows a toast and closes the
		// dialog, and if none is selected the user is asked to choose one.
		btAssign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean select = false;
				for (int i = 0; i < assignList.size(); i++) {
					if (assignList.get(i).isSelect()) {
						select = true;
						AssignCarrierRequestVO assignCarrierRequestVO = new AssignCarrierRequestVO();
						assignCarrierRequestVO.setCargoSourceNo(cargoSourceNo);
						assignCarrierRequestVO.setCarrierNo(assignList.get(i).getCarrierNo());
						HttpMethod.getInstance().create(ApiService.class)
								.assignCarrier(assignCarrierRequestVO)
								.subscribeOn(Schedulers.io())
								.compose(RxSchedulers.compose(getActivity()))
								.subscribe(new BaseObserver<Object>(getActivity(), "指派中...") {

									@Override
									public void onSuccess(BaseInfo<Object> t) {
										ToastUtil.showToastMessage(getActivity(), "操作成功");
										customDialog.dismiss();
									}


									@Override
									public void onFailure(String message) {
										ToastUtil.showToastMessage(getActivity(), message);
									}
								});
					}
				}
				if (!select) {
					ToastUtil.showToastMessage(getActivity(), "请选择承运人");
				}
			}
		});
	}

	/**
	 * Requests carrier page num, 10 per page, with the dialog's keyword, and appends the result to
	 * assignList so pages build up in order.
	 */
	private void getCarrierList() {
		CarrierListRequestVO carrierListRequestVO = new CarrierListRequestVO();
		carrierListRequestVO.setPageNum(num);
		carrierListRequestVO.setPageSize(10);
		carrierListRequestVO.setKeyword(etSearch.getText().toString().trim());
		HttpMethod.getInstance().create(ApiService.class)
				.getCarrierList(carrierListRequestVO)
				.subscribeOn(Schedulers.io())
				.compose(RxSchedulers.compose(getActivity()))
				.subscribe(new BaseObserver<CarrierListResponseVO>(getActivity(), "") {

					@Override
					public void onSuccess(BaseInfo<CarrierListResponseVO> responseVOBaseInfo) {


						if (responseVOBaseInfo.result.getList() != null && responseVOBaseInfo.result.getList().size() > 0) {
							List<CarrierListResponseVO.ListBean> list = responseVOBaseInfo.result.getList();
							assignList.addAll(list);
							// A full page of 10 keeps loadMore true; for example 7 results or an
							// empty list set it false and stop further paging.
							if (responseVOBaseInfo.result.getList().size() == 10) {
								loadMore = true;
							} else {
								loadMore = false;
							}
						} else {
							loadMore = false;
						}
						dialogAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(String message) {
						ToastUtil.showToastMessage(getActivity(), message);
					}
				});
	}

	/**
	 * Returns the largest value; the array must hold at least one element, which a staggered
	 * grid's span count provides. For example [4, 7, 6] gives 7.
	 */
	private int findMax(int[] lastPositions) {
		int max = lastPositions[0];
		for (int value : lastPositions) {
			if (value > max) {
				max = value;
			}
		}
		return max;
	}

	private void chooseAddress(boolean isChooseSendAddress/*true 发货地,false 收货地*/) {
		// Without loaded province data there is nothing to pick from, so only a toast is shown.
		if (Global.getInstance().getProvinceList().size() == 0) {
			ToastUtil.showToastMessage(mActivity, getResourcesString(R.string.toastNoCityData));
			return;
		}
		try {
			iModelAddress = (IModel) Class.forName(PopWindowChooseAddressModel.class.getName()).newInstance();
		} catch (java.lang.InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Set on the popup class before the popup is built or shown, so the bottom buttons appear.
		PopupWindowForChooseAddress.isShowBottomBtn = true;
		if (popupWindowForChooseAddress == null) {
			popupWindowForChooseAddress = new PopupWindowForChooseAddress<>(mActivity, PopWindowChooseAddressModel.class.getName());
		}
		if (isChooseSendAddress) {
			// Asks the popup to clear its selection when any of the three levels is unset,
			// otherwise to restore the stored selection; the non-short-circuit | evaluates all
			// three null checks, which here gives the same result as ||.
			popupWindowForChooseAddress.setIsCleanListSelectedData(
					(currentSelectedProvinceBeanPlaceOfDelivery == null | currentSelectedCityBeanPlaceOfDelivery == null | currentSelectedAreaBeanPlaceOfDelivery == null),
					currentSelectedProvinceBeanPlaceOfDelivery,
					currentSelectedCityBeanPlaceOfDelivery,
					currentSelectedAreaBeanPlaceOfDelivery);
		} else {
			popupWindowForChooseAddress.setIsCleanListSelectedData(
					(currentSelectedProvinceBeanReceivingPlace == null | currentSelectedCityBeanReceivingPlace == null | currentSelectedAreaBeanReceivingPlace == null),
					currentSelectedProvinceBeanReceivingPlace,
					currentSelectedCityBeanReceivingPlace,
					currentSelectedAreaBeanReceivingPlace);
		}
		popupWindowForChooseAddress.setPopupWindowFullScreen(false);
		LinearLayout ll_popup = (LinearLayout) popupWindowForChooseAddress.getPopupWindowView()
				.findViewById(R.id.popup_anima);
		// Makes the popup panel span the full width and take only the height of its content.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.setLayoutDirection(Gravity.TOP);
		ll_popup.setLayoutParams(params);
		popupWindowForChooseAddress.showPopupWindow(lySearch);

		popupWindowForChooseAddress.setPopupWindowBtnClickListener(new PopupWindowForChooseAddress.onBtnClickCallBack() {
			@Override
			public void onSureClick(String selectedLabel, ProvinceBean provinceBean, CityBean cityBean, AreaBean areaBean) {
				// Resets the button to its default caption as well as the stored beans and labels
				// for that side.
				if (null == selectedLabel) { /* selectedLabel 为 null: 清空已选地址后重新获取货源列表 */
					if (isChooseSendAddress) {
						tvPlaceOfDelivery.setText("发货地");
						currentSelectedProvinceBeanPlaceOfDelivery = null;
						startProvince = "";
						currentSelectedCityBeanPlaceOfDelivery = null;
						startCity = "";
						currentSelectedAreaBeanPlaceOfDelivery = null;
						startArea = "";
					} else {
						tvReceivingPlace.setText("收货地");
						currentSelectedProvinceBeanReceivingPlace = null;
						endProvince = "";
						currentSelectedCityBeanReceivingPlace = null;
						endCity = "";
						currentSelectedAreaBeanReceivingPlace = null;
						endArea = "";
					}
					currentPageNumber = 1;
					getHallList();
					return;
				}

				// The caption defaults to the area label; "不限" at province shows "不限", at city
				// shows the province, and at area shows the city, so a province P with city "不限"
				// shows P. The three province values 810000, 820000 and 710000 also show the
				// province label.
				String content = areaBean.label;
				if ("不限".equals(provinceBean.label)) {
					content = "不限";
				} else if ("不限".equals(cityBean.label)) {
					content = provinceBean.label;
				} else if ("不限".equals(areaBean.label)) {
					content = cityBean.label;
				} else if (provinceBean.value.equals("810000")) {
					content = provinceBean.label;
				} else if (provinceBean.value.equals("820000")) {
					content = provinceBean.label;
				} else if (provinceBean.value.equals("710000")) {
					content = provinceBean.label;
				}
				if (isChooseSendAddress) {
					tvPlaceOfDelivery.setText(content);
					placeOfDeliveryTitle = content;
					// New bean objects receive copies of the picked label and value, and the
					// chained assignment also sets the matching start or end label used by
					// getHallList.
					currentSelectedProvinceBeanPlaceOfDelivery = new ProvinceBean();
					currentSelectedProvinceBeanPlaceOfDelivery.label = startProvince = provinceBean.label;
					currentSelectedProvinceBeanPlaceOfDelivery.value = provinceBean.value;
					currentSelectedCityBeanPlaceOfDelivery = new CityBean();
					currentSelectedCityBeanPlaceOfDelivery.label = startCity = cityBean.label;
					currentSelectedCityBeanPlaceOfDelivery.value = cityBean.value;
					currentSelectedAreaBeanPlaceOfDelivery = new AreaBean();
					currentSelectedAreaBeanPlaceOfDelivery.label = startArea = areaBean.label;
					currentSelectedAreaBeanPlaceOfDelivery.value = areaBean.value;
				} else {
					tvReceivingPlace.setText(content);
					receivingPlaceTitle = content;
					currentSelectedProvinceBeanReceivingPlace = new ProvinceBean();
					currentSelectedProvinceBeanReceivingPlace.label = endProvince = provinceBean.label;
					currentSelectedProvinceBeanReceivingPlace.value = provinceBean.value;
					currentSelectedCityBeanReceivingPlace = new CityBean();
					currentSelectedCityBeanReceivingPlace.label = endCity = cityBean.label;
					currentSelectedCityBeanReceivingPlace.value = cityBean.value;
					currentSelectedAreaBeanReceivingPlace = new AreaBean();
					currentSelectedAreaBeanReceivingPlace.label = endArea = areaBean.label;
					currentSelectedAreaBeanReceivingPlace.value = areaBean.value;
				}
				currentPageNumber = 1;
				getHallList();
			}
		});
	}

	/**
	 * Builds the list request from the current page and filters; a place level is sent only when
	 * its bean is set, its value is non-empty and its label is neither empty nor "不限". For example
	 * an origin province with city "不限" sends only fromPlaceProvince.
	 */
	private void getHallList() {
		GoodsSourceListRequestVO vo = new GoodsSourceListRequestVO();
		vo.setPageNum(currentPageNumber);
		vo.setPageSize(10);
		if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
			vo.setKeyword(edtSearch.getText().toString().trim());
		}
		if (!TextUtils.isEmpty(isDeal)) {
			vo.setDealStatus(isDeal);
		}
		if (currentSelectedProvinceBeanPlaceOfDelivery != null &&
				!TextUtils.isEmpty(currentSelectedProvinceBeanPlaceOfDelivery.value) &&
				!TextUtils.isEmpty(startProvince) &&
				!startProvince.equals("不限")) {
			vo.setFromPlaceProvince(currentSelectedProvinceBeanPlaceOfDelivery.value);
		}
		if (currentSelectedCityBeanPlaceOfDelivery != null &&
				!TextUtils.isEmpty(currentSelectedCityBeanPlaceOfDelivery.value) &&
				!TextUtils.isEmpty(startCity) &&
				!startCity.equals("不限")) {
			vo.setFromPlaceCity(currentSelectedCityBeanPlaceOfDelivery.value);
		}
		if (currentSelectedAreaBeanPlaceOfDelivery != null &&
				!TextUtils.isEmpty(currentSelectedAreaBeanPlaceOfDelivery.value) &&
				!TextUtils.isEmpty(startArea) &&
				!startArea.equals("不限")) {
			vo.setFromPlaceCounty(currentSelectedAreaBeanPlaceOfDelivery.value);
		}

		if (currentSelectedProvinceBeanReceivingPlace != null &&
				!TextUtils.isEmpty(currentSelectedProvinceBeanReceivingPlace.value) &&
				!TextUtils.isEmpty(endProvince) &&
				!endProvince.equals("不限")) {
			vo.setToPlaceProvince(currentSelectedProvinceBeanReceivingPlace.value);//收货地点省
		}
		if (currentSelectedCityBeanReceivingPlace != null &&
				!TextUtils.isEmpty(currentSelectedCityBeanReceivingPlace.value) &&
				!TextUtils.isEmpty(endCity) &&
				!endCity.equals("不限")) {
			vo.setToPlaceCity(currentSelectedCityBeanReceivingPlace.value);//收货地点市
		}
		if (currentSelectedAreaBeanReceivingPlace != null &&
				!TextUtils.isEmpty(currentSelectedAreaBeanReceivingPlace.value) &&
				!TextUtils.isEmpty(endArea) &&
				!endArea.equals("不限")) {
			vo.setToPlaceCounty(currentSelectedAreaBeanReceivingPlace.value);//收货地点县
		}
		// Captured for this request so its reply can be compared with the latest serial.
		final int serial = ++requestSerial;
		HttpMethod.getInstance().create(ApiService.class)
				.getGoodsSourceList(vo)
				.compose(RxSchedulers.compose(getActivity()))
				.subscribe(new BaseObserver<GoodsSourceListResponseVO>(getActivity(), getResourcesString(R.string.dataLoading)) {
					@Override
					public void onSuccess(BaseInfo<GoodsSourceListResponseVO> responseVOBaseInfo) {
						// A reply to a request that a newer one replaced is dropped.
						if (serial != requestSerial) {
							return;
						}
						swipeRefreshLayout.setRefreshing(false);
						swipeMenuRecyclerView.loadMoreFinish(false, false);
						if (responseVOBaseInfo.result != null) {
							if (responseVOBaseInfo.result.getList() != null) {
								List<GoodsSourceListResponseVO.ListBean> list = responseVOBaseInfo.result.getList();
								// Page 1 replaces the list, while later pages append to it.
								if (currentPageNumber == 1) {
									itemList.clear();
								}
								swipeMenuRecyclerView.loadMoreFinish(true, false);
								// A page shorter than 10 marks the end of the data; a full page of
								// 10 leaves load-more armed.
								if (list.size() < 10) {
									swipeMenuRecyclerView.loadMoreFinish(true, false);
								} else {
									swipeMenuRecyclerView.loadMoreFinish(false, true);
								}
								for (GoodsSourceListResponseVO.ListBean item : list) {
									itemList.add(new BaseItemBean(item));
								}
								// The empty message appears only when page 1 brings no rows, not
								// when a later page comes back empty.
								if (itemList.size() == 0 && currentPageNumber == 1) {
									emptyMsg.setVisibility(View.VISIBLE);
								} else {
									emptyMsg.setVisibility(View.GONE);
								}
							}
						}
						// Runs even when the result or its list is null, so the adapter redraws
						// whatever itemList holds.
						iModelItem.getAdapter().notifyDataSetChanged();
					}

					@Override
					public void onFailure(String message) {
						if (serial != requestSerial) {
							return;
						}
						ToastUtil.showToastMessage(mActivity, message);
						swipeRefreshLayout.setVisibility(View.VISIBLE);
						emptyMsg.setVisibility(View.GONE);
						swipeRefreshLayout.setRefreshing(false);
						// Rolls back a failed load-more, for example page 3 failing returns to 2
						// so the next load-more asks for page 3 again.
						if (currentPageNumber > 1) {
							currentPageNumber--;
						}
						swipeMenuRecyclerView.loadMoreError(-1, message);
					}
				});
	}

	/**
	 * 删除货源
	 *
	 * @param orderHallItem 要删除的货源
	 */
	private void deleteOrderHall(GoodsSourceListResponseVO.ListBean orderHallItem) {
		// Deletes one goods source by its number and, on success, reloads from page 1.
		HttpMethod.getInstance().create(ApiService.class).deleteGoodsSource(orderHallItem.getCargoSourceNo())
				.compose(RxSchedulers.compose(getActivity()))
				.subscribe(new BaseObserver<Object>(getActivity(), getResourcesString(R.string.dataLoading)) {
					@Override
					public void onSuccess(BaseInfo<Object> responseVOBaseInfo) {
						ToastUtil.showToastMessage(getContext(), "操作成功");
						currentPageNumber = 1;
						getHallList();
					}

					@Override
					public void onFailure(String message) {
						ToastUtil.showToastMessage(mActivity, message);
					}
				});
	}

	/**
	 * Maps a deal-status code to the status button caption; -1 or any code not listed keeps the
	 * default caption.
	 */
	private void showStatusTitle(int statusType) {
		String tvStatusText = "成交状态";
		switch (statusType) {
			case -1:
				tvStatusText = "成交状态";
				break;
			case 0:
				tvStatusText = "竞价中";
				break;
			case 1:
				tvStatusText = "已成交";
				break;
			case 2:
				tvStatusText = "未竞价";
				break;
		}
		tvStatus.setText(tvStatusText);
	}

	@Override
	public void onItemClick(ViewHolder viewHolder, Object item, int pos) {
		// The row's wrapped object is cast to a goods-source bean, and the detail screen is chosen
		// from its publish and deal status.
		GoodsSourceListResponseVO.ListBean sourceGoodsBean = (GoodsSourceListResponseVO.ListBean) itemList.get(pos).object;
		Bundle bundle = new Bundle();
		bundle.putSerializable("sourceGoodsBean", sourceGoodsBean);
//		发布状态(0:未发布,1:已发布)
//		成交状态(0:竞价中,1:已成交,2:未竞价)
		if (sourceGoodsBean.getPublishStatus() == 0) {/*未发布*/
			// Request code 1 lets onActivityResult reload the list when the detail screen returns
			// RESULT_OK; a deal status other than 0, 1 or 2 opens no screen.
			jumpActivity(mActivity, SourceGoodsTransactionDetailActivity.class, bundle, 1);
		} else {/*已发布*/
			switch (sourceGoodsBean.getDealStatus()) {
				case 0:/*竞价中*/
				case 2:/*未竞价*/
					jumpActivity(mActivity, SourceGoodsDetailActivity.class, bundle, 1);
					break;
				case 1:/*已成交*/
					jumpActivity(mActivity, SourceGoodsTransactionDetailActivity.class, bundle, 1);
					break;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops both popups and the status filter; the place filters and their captions are kept
		// on the shared instance.
		popupWindowForSourceStatus = null;
		popupWindowForChooseAddress = null;
		isDeal = "";
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1 with RESULT_OK reloads page 1; code 2 only refreshes the message badge.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			currentPageNumber = 1;
			getHallList();
		} else if (requestCode == 2) {
			getMessage();
		}
	}

	/**
	 * Sums the message counts across all returned groups to set the badge.
	 */
	private void getMessage() {
		HttpMethod.getInstance().create(ApiService.class).messageAmountStatistics()
				.subscribeOn(Schedulers.io())
				.compose(RxSchedulers.compose(getActivity()))
				.subscribe(new BaseObserver<List<AllMessageResponseVO>>(getActivity(), "") {
					@Override
					public void onSuccess(BaseInfo<List<AllMessageResponseVO>> objectBaseInfo) {
						List<AllMessageResponseVO> allMessageResponseVOList = objectBaseInfo.result;
						if (allMessageResponseVOList != null && allMessageResponseVOList.size() > 0) {
							messageNumber.setVisibility(View.VISIBLE);
							int messageNumberTotal = 0;
							for (int i = 0; i < allMessageResponseVOList.size(); i++) {
								messageNumberTotal += allMessageResponseVOList.get(i).getMessageAmount();
							}
							// Totals above 99 show "99+", for example 40 + 70 = 110, and a total
							// of 0 or a failed request hides the badge.
							if (messageNumberTotal > 99) {
								messageNumber.setText("99+");
							} else {
								messageNumber.setText(messageNumberTotal + "");
							}
							if (messageNumberTotal == 0) {
								messageNumber.setVisibility(View.GONE);
							}
						} else {
							messageNumber.setVisibility(View.GONE);
						}
					}

					@Override
					public void onFailure(String message) {

						messageNumber.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * Adds one delete item, of width dp_70 and full row height, to the right-hand swipe menu of
	 * each row.
	 */
	SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

		@Override
		public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
			int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
			SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity).setBackground(R.color.color_FB7673)
					.setText("删除").setTextColor(Color.WHITE).setTextSize(16)
					.setImage(R.mipmap.delete_login)
					.setWidth(width)
					.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			swipeRightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
		}
	};

	/**
	 * RecyclerView的Item的Menu点击监听。
	 */
	SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
		@Override
		public void onItemClick(SwipeMenuBridge menuBridge) {
			// The menu is closed before acting; only a right-side item triggers deleting the row
			// at that adapter position.
			menuBridge.closeMenu();
			int direction = menuBridge.getDirection();
			int adapterPosition = menuBridge.getAdapterPosition();
			int menuPosition = menuBridge.getPosition();
			if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
				deleteOrderHall((GoodsSourceListResponseVO.ListBean) itemList.get(adapterPosition).object);
			}
		}
	};

	OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
		@Override
		public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
			int fromPosition = srcHolder.getAdapterPosition();
			int toPosition = targetHolder.getAdapterPosition();
			return true;
		}

		@Override
		public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
			int position = srcHolder.getAdapterPosition();
		}
	};

	/**
	 * Pull-to-refresh reloads from page 1 with the current filters.
	 */
	private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			currentPageNumber = 1;
			getHallList();
		}
	};

}
