/*
 * Collects a freight listing (goods, packing, vehicle type and length, weights, prices, pickup
 * date, loading and receiving contacts, deal options) and posts it through ApiService, either at
 * once or at a chosen later time. Dropdown choices come from dictionary requests started in
 * initData and are shown through one shared options picker, whose currentPickerType decides which
 * list a selection indexes. Goods and contacts come back from selection screens through
 * onActivityResult. Text watchers keep the price pair and the vehicle count in step with the
 * weights, with the shared changed flag stopping the two price fields from rewriting each other.
 * After a successful publish the form is stored as JSON through StorageUtil, setSaveView reads it
 * back on the next onCreateView, and disposeMessage can refill the form from a release record
 * fetched by id.
 */
package com.brabezo.consignor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.ViewPagerFragment;
import com.brabezo.consignor.bean.AreaBean;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.CityBean;
import com.brabezo.consignor.bean.HallDictionaryBean;
import com.brabezo.consignor.bean.LoginBean;
import com.brabezo.consignor.bean.MaterialTypeBean;
import com.brabezo.consignor.bean.ProvinceBean;
import com.brabezo.consignor.bean.request.ReleaseGoodsSourceRequestVO;
import com.brabezo.consignor.bean.request.TypeCodeResponseVO;
import com.brabezo.consignor.bean.response.AllMessageResponseVO;
import com.brabezo.consignor.bean.response.ContacterSendResponseVO;
import com.brabezo.consignor.bean.response.SourceReleaseResponseVO;
import com.brabezo.consignor.bean.response.SourceSkuResponseVO;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpManger;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.model.PopWindowChooseAddressModel;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.ui.mine.ChangeAuthenticationInformationActivity;
import com.brabezo.consignor.ui.mine.MessageActivity;
import com.brabezo.consignor.ui.source.SelectContacterActivity;
import com.brabezo.consignor.ui.source.SelectSourceActivity;
import com.brabezo.consignor.ui.source.SelectSourceContacterActivity;
import com.brabezo.consignor.utils.DateUtils;
import com.brabezo.consignor.utils.DecimalInputTextWatcher;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.IconUtils;
import com.brabezo.consignor.utils.StatusBarUtil;
import com.brabezo.consignor.utils.StorageUtil;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.ToastUtil;
import com.brabezo.consignor.view.PopupWindowForChooseAddress;
import com.brabezo.consignor.view.PopupWindowForLongTypeOfVehicle;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ViewPagerFragment, whose onClick runs first inside this class's onClick, and implements
 * MainActivity.FragmentMessage so the host activity can hand a release id to disposeMessage.
 */
public class SendGoodsFragment<T> extends ViewPagerFragment implements MainActivity.FragmentMessage {

    /**
     * The one instance handed out by newInstance. It is volatile so that a thread passing the
     * double-checked lock sees a fully built fragment once another thread has stored it.
     */
    private static volatile SendGoodsFragment sendGoodsFragment = null;
    /**
     * Replaced through reflection on each chooseAddress call with a new
     * PopWindowChooseAddressModel; if reflection fails it keeps its previous value.
     */
    IModel iModel;

    /**
     * Host activity stored in onAttach. Icons, pickers, toasts and the address popup are all built
     * against it, so initView and initData depend on onAttach having run before onCreateView,
     * which the fragment lifecycle ensures.
     */
    Activity mActivity;

    /**
     * Extras for the selection screens. onClick creates a new bundle on each tap, so an id put in
     * for one screen never reaches another screen's request.
     */
    Bundle bundle;

    @BindView(R.id.fragment_send_goods_tvSureIssue)
    TextView tvSureIssue;
    @BindView(R.id.fragment_send_goods_tvFixedTimeIssue)
    TextView tvFixedTimeIssue;
    @BindView(R.id.fragment_send_goods_tvPlaceOfDelivery)
    TextView tvPlaceOfDelivery;
    @BindView(R.id.fragment_send_goods_tvReceivingPlace)
    TextView tvReceivingPlace;
    @BindView(R.id.fragment_send_goods_edtCyclingWeight)
    EditText edtCyclingWeight;
    @BindView(R.id.fragment_send_goods_edtGoodsCar)
    EditText edtGoodsCar;
    @BindView(R.id.fragment_send_goods_edtGoodsWeight)
    EditText edtGoodsWeight;
    @BindView(R.id.fragment_send_goods_edtUnitPrice)
    EditText edtUnitPrice;
    @BindView(R.id.fragment_send_goods_edtTotalPrice)
    EditText edtTotalPrice;
    @BindView(R.id.source_second_content_part_ivCarVisible)
    ImageView ivCarVisible;
    @BindView(R.id.source_second_content_part_ivCarInVisible)
    ImageView ivCarInVisible;
    @BindView(R.id.source_second_content_part_ivFreightVisible)
    ImageView ivFreightVisible;
    @BindView(R.id.source_second_content_part_ivFreightInVisible)
    ImageView ivFreightInVisible;
    @BindView(R.id.source_second_content_part_ivAutomaticTransaction)
    ImageView ivAutomaticTransaction;
    @BindView(R.id.source_second_content_part_ivManualTransaction)
    ImageView ivManualTransaction;
    @BindView(R.id.source_second_content_part_ivBidding)
    ImageView ivBidding;
    @BindView(R.id.source_second_content_part_ivNoBidding)
    ImageView ivNoBidding;
    @BindView(R.id.fragment_send_goods_edtRemark)
    EditText edtRemark;
    @BindView(R.id.source_first_content_part_tvShowTypeOfVehicle)
    TextView tvShowTypeOfVehicle;
    @BindView(R.id.source_first_content_part_tvShowLongOfVehicle)
    TextView tvShowLongOfVehicle;
    @BindView(R.id.source_first_content_part_lyTransactionMode)
    RelativeLayout lyTransactionMode;
    @BindView(R.id.source_first_content_part_tvShowPackingType)
    TextView tvShowPackingType;
    @BindView(R.id.source_second_content_part_tvShowLoadingTime)
    TextView tvShowLoadingTime;
    @BindView(R.id.source_first_content_part_tvShowGoodsClassify)
    TextView tvShowGoodsClassify;
    @BindView(R.id.source_first_content_part_edtGoodsName)
    TextView edtGoodsName;

    /**
     * Set by dealBaseData from the first validity entry of the hall dictionary.
     */
    String orderAvailabilityPeriodCode;
    @BindView(R.id.source_second_content_part_tvShowLoadingContact)
    TextView tvShowLoadingContact;
    @BindView(R.id.source_second_content_part_tvShowReceiveContact)
    TextView tvShowReceiveContact;
    @BindView(R.id.source_second_content_part_tvShowTransport)
    TextView tvShowTransport;
    @BindView(R.id.source_second_content_part_tvShowPay)
    TextView tvShowPay;
    @BindView(R.id.source_second_content_part_ivAutomaticMin)
    ImageView ivAutomaticMin;
    @BindView(R.id.source_second_content_part_ivSecretReport)
    ImageView ivSecretReport;
    @BindView(R.id.source_second_content_part_tvSendAddress)
    TextView tvSendAddress;
    @BindView(R.id.source_second_content_part_tvSendAddressDetail)
    TextView tvSendAddressDetail;
    @BindView(R.id.source_second_content_part_tvSendMobile)
    TextView tvSendMobile;
    @BindView(R.id.source_second_content_part_tvReceiveAddress)
    TextView tvReceiveAddress;
    @BindView(R.id.source_second_content_part_tvReceiveAddressDetail)
    TextView tvReceiveAddressDetail;
    @BindView(R.id.source_second_content_part_tvReceiveMobile)
    TextView tvReceiveMobile;
    @BindView(R.id.source_second_content_part_edtOrder)
    TextView edtOrder;
    @BindView(R.id.common_fragment_search_tvShowMessageNumber)
    TextView messageNumber;
    @BindView(R.id.ivBiddingQuestion)
    ImageView ivBiddingQuestion;

    boolean isLoadingTime;//装货时间与定时发布时间的标志 真装货时间 假定时发布时间

    /**
     * Re-entrancy guard shared by the unit-price and total-price watchers. Whichever watcher
     * writes the other field sets it to false first, so the nested afterTextChanged that setText
     * triggers skips its own recompute instead of writing back into the first field and looping.
     */
    boolean changed = true;
    /**
     * Dictionary codes for the chosen vehicle length, vehicle type, packing, transport mode and
     * freight payer. The options picker, onActivityResult (packing only), setReleaseView and
     * setSaveView fill them, and releaseSourceHall sends them unchanged.
     */
    private String vehicleLengthCode;
    private String vehicleTypeCode;
    private String packingTypeCode;
    private String transportTypeCode;
    private String payTypeCode;
    private ContacterSendResponseVO.ListBean sedDTO;//发货人
    private ContacterSendResponseVO.ListBean contacterDTO;//收货人
    private SourceSkuResponseVO.ListBean skuDTO;//商品
    /**
     * Identifiers of an existing listing, filled only by setReleaseView. releaseSourceHall sends
     * them only when they are non-empty, and clearEdt empties them after every successful publish,
     * so later listings go out without them.
     */
    private String stowageNo;
    private String cargoSourceNo;
    private String referencePriceUnit;//报价单位

    int currentPickerType = 1;//1包装类型 2车型 3车长 4运输方式 5运费支付方
    PopupWindowForLongTypeOfVehicle popupWindowForLongTypeOfVehicle;
    /**
     * One popup serves both address rows. chooseAddress creates it on first use and reuses it
     * after that, and onDestroy drops it.
     */
    PopupWindowForChooseAddress popupWindowForChooseAddress;

    /**
     * Copies of the last confirmed province, city and area for the delivery place and for the
     * receiving place. chooseAddress passes the matching trio back to the popup so it can restore
     * that selection; each trio stays null until its first confirm.
     */
    ProvinceBean currentSelectedProvinceBeanPlaceOfDelivery;
    CityBean currentSelectedCityBeanPlaceOfDelivery;
    AreaBean currentSelectedAreaBeanPlaceOfDelivery;
    ProvinceBean currentSelectedProvinceBeanReceivingPlace;
    CityBean currentSelectedCityBeanReceivingPlace;
    AreaBean currentSelectedAreaBeanReceivingPlace;

    /**
     * One picker instance serves packing type, vehicle type, vehicle length, transport mode and
     * freight payer. Before each show, onClick swaps in the matching name list with setPicker and
     * sets currentPickerType.
     */
    OptionsPickerView goodsClassifyOptionsPickerView;

    private ArrayList<String> goodsPeriodValidityOptions1Items;
    private ArrayList<String> payOptionsItems;
    private ArrayList<MaterialTypeBean> materialTypeList;//所需物资类型
    private ArrayList<String> goodsClassifyOptions1Items;
    /**
     * Each OptionsItems list holds display names only. It is filled in the same order as its
     * TypeCodeResponseVO list below, so a picker index options1 reads the name from one list and
     * the code from the other at the same position.
     */
    private ArrayList<String> packingTypeOptionsItems;
    private ArrayList<String> vehicleTypeOptionsItems;
    private ArrayList<String> vehicleLengthOptionsItems;
    private ArrayList<String> transportOptionsItems;
    private ArrayList<String> transactionTimeOptions1Items;

    private ArrayList<MaterialTypeBean> validityList;//货源有效期列表
    private ArrayList<MaterialTypeBean> autoDealSpaceList;//交易时长列表
    /**
     * Full dictionary entries behind the pickers. onClick treats a non-empty list as loaded; an
     * empty one starts a new request instead of opening the picker.
     */
    private ArrayList<TypeCodeResponseVO> packageTypeList;
    private ArrayList<TypeCodeResponseVO> vehicleTypeList;
    private ArrayList<TypeCodeResponseVO> vehicleLengthList;
    private ArrayList<TypeCodeResponseVO> transportList;
    private ArrayList<TypeCodeResponseVO> payTypeList;


    OptionsPickerView.Builder goodsClassifyOptionsPickerViewBuilder;//选择器初始化
    /*装货时间弹出器*/
    TimePickerView timePickerView;
    /**
     * Picker for the scheduled publish time. A valid choice publishes at once with isTime set to
     * true.
     */
    TimePickerView timePickerView2;


    //0不竞价 1竞价
    int biddingMode = 0;


    /**
     * These four flags start in the same states that initData paints on the radio icons. onClick,
     * setReleaseView and setSaveView each change a flag together with its pair of icons, so the
     * icons show the value that releaseSourceHall will send.
     */
    int dealWay = 1;//1为自动撮合 0为人工确认
    int quotedPrice = 2;//1为自动最低价 2 为保密竞价
    int freightState = 1;//1为可见 0 为不可见
    int carState = 0;//1为可见 0 为不可见
    String publishTime;//定时发布时间
    private static final String SPLIT = "、";


    String huoyuanId;

    /**
     * Creates the shared instance lazily under a class lock, with a second null check, so
     * concurrent first calls still build only one fragment. Every later call returns that same
     * object.
     */
    public static SendGoodsFragment newInstance(String params) {
        if (sendGoodsFragment == null) {
            synchronized (SendGoodsFragment.class) {
                if (sendGoodsFragment == null) {
                    sendGoodsFragment = new SendGoodsFragment();
                }
            }
        }
        return sendGoodsFragment;
    }

    /**
     * The address popup was built against the activity held at the time; dropping it here makes
     * chooseAddress build a new one on its next call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        popupWindowForChooseAddress = null;
    }

    /**
     * Keeps the host as the Context for icons, pickers, toasts and the address popup.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_goods, container, false);
        // ButterKnife must bind before initView and initData touch the fields. initView attaches
        // the watchers before setSaveView restores a draft, so restored weights and prices pass
        // through the same recompute logic. initData paints the default radio icons, which
        // setSaveView may then override.
        ButterKnife.bind(this, view);
        initView();
        initData();
        // Refreshes the unread badge on each view creation; onHiddenChanged repeats this on every
        // show or hide.
        getMessage();
        StatusBarUtil.setStatusBar1(getActivity());
        setSaveView();
        return view;
    }

    /**
     * Attaches all input watchers, so it must run after binding. The goods weight field ends up
     * with two watchers: the decimal filter here and the vehicle-count watcher added later.
     */
    private void initView() {
        initTimePickerView();
        // Registered before the vehicle-count watchers below. Android calls TextWatchers in the
        // order they were added, so each edit passes this filter first.
        edtGoodsWeight.addTextChangedListener(new DecimalInputTextWatcher(edtGoodsWeight, 4, 2));//只允许输入两位小数
        edtCyclingWeight.addTextChangedListener(new DecimalInputTextWatcher(edtCyclingWeight, 2, 2));//只允许输入两位小数
        edtUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fixes the text while the user types, and each setText here re-enters this
                // watcher before it returns. A leading zero followed by anything but a dot
                // collapses to that zero, so "05" becomes "0", while "0.5" stays because its
                // second character is a dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edtUnitPrice.setText(s.subSequence(0, 1));
                        edtUnitPrice.setSelection(1);
                        return;
                    }
                }
                // A leading dot is replaced by "0." with the cursor after the dot, which drops any
                // digits typed after it, so ".5" becomes "0.".
                if (s.toString().startsWith(".")) {
                    edtUnitPrice.setText("0.");
                    edtUnitPrice.setSelection(2);
                    return;
                }
                // Keeps at most two digits after the dot. For "3.456" the dot is at index 1 and 5
                // − 1 − 1 = 3 > 2, so the text is cut to its first 1 + 3 = 4 characters, "3.45",
                // and the cursor moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        CharSequence trimText = s.toString().subSequence(0, s.toString().indexOf(".")
                                + 2 + 1);
                        edtUnitPrice.setText(trimText);
                        edtUnitPrice.setSelection(trimText.length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the total from weight × unit price only when the other watcher is not
                // the one writing. Example: weight 10.5 and price 3.2 give "33.60", since the
                // BigDecimal product keeps the summed scale of the two inputs; beyond two decimals
                // it is rounded half up to two.
                if (changed) {
                    // Cleared before the total is written. The total watcher's afterTextChanged
                    // runs inside that setText, sees false, and does not compute the unit price
                    // back from the total.
                    changed = false;
                    String weight = edtGoodsWeight.getText().toString().trim();
                    String price = edtUnitPrice.getText().toString();
                    // With no weight the total keeps its text, unless the price itself was
                    // emptied, in which case the total is emptied too.
                    if (!TextUtils.isEmpty(weight) && !TextUtils.isEmpty(price)) {
                        DecimalFormat df = new DecimalFormat("#.00");
                        BigDecimal weightGoods = new BigDecimal(weight);
                        weightGoods.setScale(2, RoundingMode.HALF_UP);
                        BigDecimal priceGoods = new BigDecimal(price);
                        priceGoods.setScale(2, RoundingMode.HALF_UP);
                        // A second example: weight 2.35 × price 1.55 = 3.6425 at scale 4, which
                        // rounds half up to 3.64. A product of scale 2 or less, such as 10 × 3, is
                        // written as it is: "30".
                        BigDecimal multiTotal = weightGoods.multiply(priceGoods);
                        if (multiTotal.scale() > 2) {
                            multiTotal = multiTotal.setScale(2, RoundingMode.HALF_UP);
                        }
                        edtTotalPrice.setText(multiTotal.toString());
                    } else {
                        if (TextUtils.isEmpty(price)) {
                            edtTotalPrice.setText("");
                        }
                    }
                    if (TextUtils.isEmpty(price)) {

                    }
                }
                // Reset outside the if, so it also runs when this watcher was entered from the
                // total watcher's write. That watcher sets true again itself once it resumes.
                changed = true;
            }
        });

        edtTotalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same typing rules as the unit-price field: a zero followed by a non-dot
                // collapses to "0", a leading dot becomes "0.", and more than two decimals are cut
                // back to two.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edtTotalPrice.setText(s.subSequence(0, 1));
                        edtTotalPrice.setSelection(1);
                        return;
                    }
                }
                if (s.toString().startsWith(".")) {
                    edtTotalPrice.setText("0.");
                    edtTotalPrice.setSelection(2);
                    return;
                }
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        CharSequence trimText = s.toString().subSequence(0, s.toString().indexOf(".")
                                + 2 + 1);
                        edtTotalPrice.setText(trimText);
                        edtTotalPrice.setSelection(trimText.length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Derives the unit price from total ÷ weight at two decimals, rounded half up, so
                // total 100 and weight 3 give 33.33. A weight of zero (signum 0) leaves the unit
                // price as it was instead of dividing. Setting the flag first makes the unit-price
                // watcher's nested call skip its multiply.
                if (changed) {
                    changed = false;
                    String weight = edtGoodsWeight.getText().toString().trim();
                    String price = edtTotalPrice.getText().toString();
                    if (!TextUtils.isEmpty(weight) && !TextUtils.isEmpty(price)) {
                        DecimalFormat df = new DecimalFormat("#.00");
                        BigDecimal weightGoods = new BigDecimal(weight);
                        weightGoods.setScale(2, RoundingMode.HALF_UP);
                        BigDecimal priceGoods = new BigDecimal(price);
                        priceGoods.setScale(2, RoundingMode.HALF_UP);
                        if (weightGoods.signum() != 0) {
                            BigDecimal multiTotal = priceGoods.divide(weightGoods, 2, RoundingMode.HALF_UP);
                            edtUnitPrice.setText(multiTotal.toString());
                        }
                    } else {
                        // Emptying the total empties the unit price; a missing weight on its own
                        // changes nothing.
                        if (TextUtils.isEmpty(price)) {
                            edtUnitPrice.setText("");
                        }
                    }
                    changed = true;
                }
            }
        });


        edtGoodsWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the total weight changes while a per-vehicle weight is present, both prices
                // are emptied, so no price computed against the old weight stays on screen. The
                // count is then recomputed as the ceiling of total ÷ per-vehicle weight: 25 and 10
                // give ceil(2.5) = 3. Emptying the weight, or editing it while the per-vehicle
                // weight is empty, empties the per-vehicle weight and the count.
                if (!TextUtils.isEmpty(s)
                        && !TextUtils.isEmpty(edtCyclingWeight.getText().toString().trim())) {
                    edtUnitPrice.setText("");
                    edtTotalPrice.setText("");
                    Double goodsWeight = Double.parseDouble(s.toString());
                    Double singleVehicleWeight = Double.parseDouble(edtCyclingWeight.getText().toString().trim());
                    // A per-vehicle weight of zero or less skips the count and leaves the previous
                    // value in the field.
                    if (singleVehicleWeight > 0) {
                        int carNum = (int) Math.ceil(goodsWeight / singleVehicleWeight);
                        edtGoodsCar.setText(carNum + "");
                    }
                } else {
                    edtCyclingWeight.setText("");
                    edtGoodsCar.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtCyclingWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the count from this side without touching the prices: goods weight
                // 7.5 and per-vehicle weight 2 give ceil(3.75) = 4. Emptying this field, or having
                // no goods weight, empties the count.
                if (!TextUtils.isEmpty(s)
                        && !TextUtils.isEmpty(edtGoodsWeight.getText().toString().trim())) {
                    Double goodsWeight = Double.parseDouble(edtGoodsWeight.getText().toString().trim());
                    Double singleVehicleWeight = Double.parseDouble(s.toString());
                    if (singleVehicleWeight > 0) {
                        int carNum = (int) Math.ceil(goodsWeight / singleVehicleWeight);
                        edtGoodsCar.setText(carNum + "");
                    }
                } else {
                    edtGoodsCar.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Creates every list before any request can answer into it, paints the default radio icons,
     * builds the shared picker, and then starts four dictionary requests and fills the payer list
     * locally. The requests answer asynchronously, so a picker row tapped early may still find its
     * list empty.
     */
    private void initData() {
        packingTypeOptionsItems = new ArrayList<>();
        packageTypeList = new ArrayList<>();

        vehicleTypeOptionsItems = new ArrayList<>();
        vehicleTypeList = new ArrayList<>();

        vehicleLengthList = new ArrayList<>();
        vehicleLengthOptionsItems = new ArrayList<>();

        transportOptionsItems = new ArrayList<>();
        transportList = new ArrayList<>();

        payOptionsItems = new ArrayList<>();
        payTypeList = new ArrayList<>();

        goodsClassifyOptions1Items = new ArrayList<>();
        goodsPeriodValidityOptions1Items = new ArrayList<>();
        transactionTimeOptions1Items = new ArrayList<>();

        materialTypeList = new ArrayList<>();
        validityList = new ArrayList<>();
        autoDealSpaceList = new ArrayList<>();

        // Defaults are automatic deal, secret quote, freight visible, vehicle hidden and no
        // bidding, matching dealWay 1, quotedPrice 2, freightState 1, carState 0 and biddingMode
        // 0.
        ivAutomaticTransaction.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
        ivManualTransaction.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
        ivAutomaticMin.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
        ivSecretReport.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
        ivFreightVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
        ivFreightInVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
        ivCarInVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
        ivCarVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
        ivNoBidding.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
        ivBidding.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));

        // Built before the requests start, because onClick uses it as soon as any list has
        // entries.
        initGoodsClassifyOptionsPickerView();
        //1.车型
        getVehicleType();
        //2.车长
        getVehicleLength();
        //3.运输方式
        getTransportType();
        //4.包装类型
        getPieces();
        //5.运费支付方
        getWayBillPay();
    }

    /*1.车型*/
    private void getVehicleType() {
        // Requests the VehicleType dictionary on the io scheduler and applies RxSchedulers.compose
        // for this activity. On success it appends the entries and their names in the same order,
        // keeping the two lists index-aligned for the picker. Failures are ignored; onClick
        // requests again while the list is still empty.
        Observable<BaseInfo<List<TypeCodeResponseVO>>> request = HttpMethod.getInstance()
                .create(ApiService.class).getByTypeCode("VehicleType");
        request.subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(getActivity()))
                .subscribe(new BaseObserver<List<TypeCodeResponseVO>>
                        (getActivity(), "") {
                    @Override
                    public void onSuccess(BaseInfo<List<TypeCodeResponseVO>> value) {
                        // Appends instead of replacing. onClick calls this again only while the
                        // list is empty, so taps do not double the entries.
                        vehicleTypeList.addAll(value.result);
                        for (int i = 0; i < value.result.size(); i++) {
                            vehicleTypeOptionsItems.add(value.result.get(i).getDictionaryName());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                    }
                });
    }

    /*2.车长*/
    private void getVehicleLength() {
        // Same flow as getVehicleType for the VehicleLength dictionary, filling vehicleLengthList
        // and its names.
        Observable<BaseInfo<List<TypeCodeResponseVO>>> request = HttpMethod.getInstance()
                .create(ApiService.class).getByTypeCode("VehicleLength");
        request.subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(getActivity()))
                .subscribe(new BaseObserver<List<TypeCodeResponseVO>>
                        (getActivity(), "") {
                    @Override
                    public void onSuccess(BaseInfo<List<TypeCodeResponseVO>> value) {
                        vehicleLengthList.addAll(value.result);
                        for (int i = 0; i < value.result.size(); i++) {
                            vehicleLengthOptionsItems.add(value.result.get(i).getDictionaryName());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                    }
                });
    }

    /*3.运输方式*/
    private void getTransportType() {
        // Same flow for TransportType, except that only entries with code "3", "4" or "5" are
        // kept. The names are copied from the filtered list, so picker positions match
        // transportList and not the raw response.
        Observable<BaseInfo<List<TypeCodeResponseVO>>> request = HttpMethod.getInstance()
                .create(ApiService.class).getByTypeCode("TransportType");
        request.subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(getActivity()))
                .subscribe(new BaseObserver<List<TypeCodeResponseVO>>
                        (getActivity(), "") {
                    @Override
                    public void onSuccess(BaseInfo<List<TypeCodeResponseVO>> value) {
                        for (int i = 0; i < value.result.size(); i++) {
                            // If no entry has one of these codes, the list stays empty and each
                            // tap on the transport row repeats the request instead of opening the
                            // picker.
                            if (value.result.get(i).getDictionaryCode().equals("3") ||
                                    value.result.get(i).getDictionaryCode().equals("4") ||
                                    value.result.get(i).getDictionaryCode().equals("5")) {
                                transportList.add(value.result.get(i));
                            }
                        }
                        for (int i = 0; i < transportList.size(); i++) {
                            transportOptionsItems.add(transportList.get(i).getDictionaryName());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                    }
                });
    }

    /*4.包装类型*/
    private void getPieces() {
        // Same flow for the PIECES dictionary. It backs the packing picker and also the sales-unit
        // lookup in onActivityResult.
        Observable<BaseInfo<List<TypeCodeResponseVO>>> request = HttpMethod.getInstance()
                .create(ApiService.class).getByTypeCode("PIECES");
        request.subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(getActivity()))
                .subscribe(new BaseObserver<List<TypeCodeResponseVO>>
                        (getActivity(), "") {
                    @Override
                    public void onSuccess(BaseInfo<List<TypeCodeResponseVO>> value) {
                        packageTypeList.addAll(value.result);
                        for (int i = 0; i < value.result.size(); i++) {
                            packingTypeOptionsItems.add(value.result.get(i).getDictionaryName());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                    }
                });
    }

    /*5.运费支付方*/
    private void getWayBillPay() {
        // Builds the payer choices locally, with no request: code "1" for the loading party and
        // "2" for the receiving party, added to both lists in that order, so picker index 0 maps
        // to code "1".
        List<TypeCodeResponseVO> list = new ArrayList<>();
        TypeCodeResponseVO typeCodeResponseVO1 = new TypeCodeResponseVO();
        typeCodeResponseVO1.setDictionaryCode("1");
        typeCodeResponseVO1.setDictionaryName("装货方");
        list.add(typeCodeResponseVO1);
        TypeCodeResponseVO typeCodeResponseVO2 = new TypeCodeResponseVO();
        typeCodeResponseVO2.setDictionaryCode("2");
        typeCodeResponseVO2.setDictionaryName("收货方");
        list.add(typeCodeResponseVO2);
        payTypeList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            payOptionsItems.add(list.get(i).getDictionaryName());
        }
    }


    private void initGoodsClassifyOptionsPickerView() {
        goodsClassifyOptionsPickerViewBuilder
                = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The listener uses currentPickerType to tell which list the picker was showing.
                // It copies the name at options1 into that row's text and the code at the same
                // index into the matching code field. onClick must set the type before show, or a
                // choice lands in the wrong field.
                switch (currentPickerType) {
                    case 1:
                        tvShowPackingType.setText(packingTypeOptionsItems.get(options1));
                        packingTypeCode = packageTypeList.get(options1).getDictionaryCode();
                        break;
                    case 2:
                        tvShowTypeOfVehicle.setText(vehicleTypeOptionsItems.get(options1));
                        vehicleTypeCode = vehicleTypeList.get(options1).getDictionaryCode();
                        break;
                    case 3:
                        tvShowLongOfVehicle.setText(vehicleLengthOptionsItems.get(options1));
                        vehicleLengthCode = vehicleLengthList.get(options1).getDictionaryCode();
                        break;
                    case 4:
                        tvShowTransport.setText(transportOptionsItems.get(options1));
                        transportTypeCode = transportList.get(options1).getDictionaryCode();
                        break;
                    case 5:
                        tvShowPay.setText(payOptionsItems.get(options1));
                        payTypeCode = payTypeList.get(options1).getDictionaryCode();
                        break;
                }
            }
        });
        // A custom layout supplies its own cancel and OK buttons, wired here. Cancel dismisses the
        // picker, and OK calls returnData, which passes the current wheel positions to the select
        // listener above.
        goodsClassifyOptionsPickerView =
                goodsClassifyOptionsPickerViewBuilder.setLayoutRes(R.layout.picker_goods_classify, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancelBtn = (TextView) v.findViewById(R.id.common_popwindow_topbtn_tvCancelBtn);
                        final TextView tvOkBtn = (TextView) v.findViewById(R.id.common_popwindow_topbtn_tvOkBtn);

                        tvCancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                goodsClassifyOptionsPickerView.dismiss();
                            }
                        });
                        tvOkBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                goodsClassifyOptionsPickerView.returnData();
                            }
                        });
                    }
                }).setOutSideCancelable(false)
                        .setTextColorCenter(getResources().getColor(R.color.theme))
                        .setTextColorOut(getResources().getColor(R.color.color_333333))
                        .setBgColor(getResources().getColor(R.color.color_FFFFFF))
                        .setContentTextSize(16)
                        .setSelectOptions(0)
                        .build();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Send", "onResume SendGoodsFragment");
    }

    /**
     * Refreshes the unread badge each time the fragment is hidden or shown, so returning to this
     * screen picks up new counts.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("messageNumber send", "onHiddenChanged ! " + hidden);
        getMessage();
    }

    /**
     * Results are told apart only by request code, matching the three jumpActivity calls in
     * onClick: 100 for goods, 101 for the loading contact and 102 for the receiving contact. A
     * null Intent, as after a plain back press, leaves the form unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 100:
                    Bundle b = data.getExtras();
                    // Fills the goods name and classification, then looks up the goods' sales-unit
                    // code among the loaded packing entries. On a match, the packing row and
                    // packingTypeCode follow it; with no match, the earlier packing choice stays.
                    // If the packing list never loaded, the packing row and code are emptied
                    // instead.
                    skuDTO = (SourceSkuResponseVO.ListBean) b.getSerializable("sourceSkuResponseVO");
                    edtGoodsName.setText(skuDTO.getSkuName());
                    tvShowGoodsClassify.setText(skuDTO.getSkuTypeStr());
                    if (packageTypeList != null && packageTypeList.size() > 0) {
                        for (int i = 0; i < packageTypeList.size(); i++) {
                            if (packageTypeList.get(i).getDictionaryCode().equals(skuDTO.getSalesUnitCode())) {
                                tvShowPackingType.setText(packageTypeList.get(i).getDictionaryName());
                                packingTypeCode = packageTypeList.get(i).getDictionaryCode();
                                Log.e("====>", packingTypeCode);
                            }
                        }
                    } else {
                        tvShowPackingType.setText("");
                        packingTypeCode = "";
                    }
                    break;


                case 101:
                    b = data.getExtras();
                    // The whole chosen contact is kept in sedDTO, because releaseSourceHall and
                    // saveSendGoods read its codes and addresses from the object and not from the
                    // text rows.
                    sedDTO = (ContacterSendResponseVO.ListBean) b.getSerializable("contacterSendResponseVO");
                    tvShowLoadingContact.setText(sedDTO.getContactName());
                    tvSendMobile.setText(sedDTO.getContactPhone());
                    tvSendAddress.setText(sedDTO.getAddress());
                    tvSendAddressDetail.setText(sedDTO.getDetailAddress());
                    break;
                case 102:
                    b = data.getExtras();
                    // The receiving row shows getConsignorName, while releaseSourceHall sends
                    // getContactName as the consignee name and getConsignorNo as the consignor
                    // number.
                    contacterDTO = (ContacterSendResponseVO.ListBean) b.getSerializable("contacterResponseVO");
                    tvShowReceiveContact.setText(contacterDTO.getConsignorName());
                    tvReceiveMobile.setText(contacterDTO.getContactPhone());
                    tvReceiveAddress.setText(contacterDTO.getAddress());
                    tvReceiveAddressDetail.setText(contacterDTO.getDetailAddress());
                    break;

            }
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Dispatches by view id after the base class has handled the click. Selection screens open
        // with request codes 100 to 102 so onActivityResult can tell their answers apart. Radio
        // pairs set their flag and swap the two icons, and dictionary rows open the shared picker
        // only once their list has data.
        switch (view.getId()) {
            case R.id.source_first_content_part_edtGoodsName:
                bundle = new Bundle();
                // The current goods code goes under "code" only when goods are already chosen;
                // otherwise the bundle is empty.
                if (skuDTO != null) {
                    bundle.putString("code", skuDTO.getSkuCode());
                }
                jumpActivity(getActivity(), SelectSourceActivity.class, bundle, 100);

                break;
            case R.id.fragment_send_goods_edtPlaceOfDelivery:
                //发货地址
                chooseAddress(true);
                break;
            case R.id.fragment_send_goods_edtReceivingPlace:
                //收货地址
                chooseAddress(false);
                break;

            case R.id.source_second_content_part_lyGoodsClassify:
                // This row opens the pickup-date picker. isLoadingTime records that the date
                // picker, and not the publish-time picker, was the last one opened.
                isLoadingTime = true;
                if (timePickerView != null) {
                    timePickerView.show();
                }
                break;

            // Each radio pair writes its flag and then sets the chosen image to the selected icon
            // and its partner to the normal icon.
            case R.id.source_second_content_part_ivAutomaticTransaction:
                dealWay = 1;
                ivAutomaticTransaction.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
                ivManualTransaction.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                break;
            case R.id.source_second_content_part_ivManualTransaction:
                dealWay = 0;
                ivAutomaticTransaction.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                ivManualTransaction.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));

                break;
            case R.id.source_second_content_part_ivAutomaticMin:
                quotedPrice = 1;
                ivAutomaticMin.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
                ivSecretReport.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                break;
            case R.id.source_second_content_part_ivSecretReport:
                quotedPrice = 2;
                ivAutomaticMin.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                ivSecretReport.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
                break;
            case R.id.source_second_content_part_ivFreightVisible:
                freightState = 1;
                ivFreightVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
                ivFreightInVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                break;
            case R.id.source_second_content_part_ivFreightInVisible:
                freightState = 0;
                ivFreightVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                ivFreightInVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
                break;
            case R.id.source_second_content_part_ivCarVisible:
                carState = 1;
                ivCarVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
                ivCarInVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                break;
            case R.id.source_second_content_part_ivCarInVisible:
                carState = 0;
                ivCarVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                ivCarInVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
                break;
            case R.id.source_second_content_part_lyLoadingContactClassify:
                bundle = new Bundle();
                // The current loading contact's id goes under "idSource" when there is one; the
                // answer comes back as request 101.
                if (sedDTO != null) {
                    bundle.putString("idSource", sedDTO.getId());
                }
                jumpActivity(getActivity(), SelectSourceContacterActivity.class, bundle, 101);

                break;
            case R.id.source_second_content_part_lyReceiveContactClassify:
                bundle = new Bundle();
                // The current receiving contact's id goes under "idContacter" when there is one;
                // the answer comes back as request 102.
                if (contacterDTO != null) {
                    bundle.putString("idContacter", contacterDTO.getId());
                }
                jumpActivity(getActivity(), SelectContacterActivity.class, bundle, 102);
                break;
            case R.id.source_second_content_part_ivBidding:
                biddingMode = 1;
                ivBidding.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
                ivNoBidding.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                break;
            case R.id.source_second_content_part_ivNoBidding:
                biddingMode = 0;
                ivNoBidding.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
                ivBidding.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                break;
            case R.id.ivBiddingQuestion:
                // Shows an explanation dialog for the bidding option. Both positive callbacks
                // registered after it have empty bodies.
                DialogMaterialUtil.getInstance().createContactQuestionDialog(
                        getActivity(),
                        true,
                        R.style.DialogStyle,
                        "温馨提示",
                        "\u7531\u539f\u6765\u7684\u6bcf\u5355\u8d27\u6e90\u5355\u4eba\u6210\u4ea4\u6539\u4e3a\u6bcf\u5355\u8d27\u6e90\u591a\u4eba\u6210\u4ea4\uff0c\u6bcf\u4e00\u4e2a\u62a5\u4ef7\u4e0e\u8d27\u6e90\u53c2\u8003\u4ef7\u6bd4\u4ef7\uff0c\u5373\u6210\u4ea4\uff0c\u65e0\u9700\u7b49\u5f85\uff0c\u6210\u4ea4\u591a\u5c11\u5c31\u6838\u51cf\u5c11\u591a\u5c11\u5428\u4f4d\u3002\u8c01\u5148\u62a5\u4ef7\uff0c\u4e14\u6bd4\u4ef7\u6210\u529f\uff0c\u5373\u53ef\u6210\u4ea4\u3002",
                        getResources().getString(R.string.CancelTv),
                        getResources().getString(R.string.SureTv));

                DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                    @Override
                    public void onPositiveClick() {
                    }

                    @Override
                    public void onPositiveClick(Object editText) {
                    }
                });
                break;
                /*确定发布*/
            case R.id.fragment_send_goods_tvSureIssue:
                // Publishing now: the form is checked first, then a dialog repeats the pickup date
                // and both weights for confirmation. The publish runs from the one-argument
                // positive callback, which makes the publish button unclickable until
                // releaseSourceHall's response makes it clickable again, so taps are ignored while
                // the request is in flight.
                if (!checkRequestContidion()) {
                    return;
                }

                DialogMaterialUtil.getInstance().createSendGoodsSureDialog(
                        getActivity(),
                        false,
                        R.style.DialogStyle,
                        "提示信息",
                        "您确定发布\n提货日期:" + tvShowLoadingTime.getText().toString().trim() + ";\n总重量:" +
                                edtGoodsWeight.getText().toString().trim() + "吨;单车重量:" +
                                edtCyclingWeight.getText().toString().trim() + "吨;\n生成货源货源吗？",
                        getResources().getString(R.string.CancelTv),
                        getResources().getString(R.string.SureTv));

                DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                    @Override
                    public void onPositiveClick() {

                    }

                    @Override
                    public void onPositiveClick(Object editText) {
                        tvSureIssue.setClickable(false);
                        releaseSourceHall(false);
                    }
                });
                break;

            case R.id.fragment_send_goods_tvFixedTimeIssue:
                // Scheduled publishing checks the form before opening the time picker; the request
                // is sent from that picker's select callback and not from here.
                if (!checkRequestContidion()) {
                    return;
                }
                isLoadingTime = false;
                if (timePickerView2 != null) {
                    timePickerView2.show();
                }
                break;

            // The four dictionary rows share one pattern. An empty list means the data has not
            // arrived or the request failed, so a new request starts and nothing opens, and the
            // user taps again once it lands. Otherwise currentPickerType is set first, then the
            // list is swapped in and the picker shown.
            case R.id.source_first_content_part_lyTypeOfVehicle:
                //车型
                if (vehicleTypeList == null || vehicleTypeList.size() == 0) {
                    getVehicleType();
                } else {
                    currentPickerType = 2;//车型
                    goodsClassifyOptionsPickerView.setPicker(vehicleTypeOptionsItems);
                    goodsClassifyOptionsPickerView.show();
                }
                break;

            case R.id.source_first_content_part_lyLongOfVehicle:
                if (vehicleLengthList == null || vehicleLengthList.size() == 0) {
                    getVehicleLength();
                } else {
                    currentPickerType = 3;//车长
                    goodsClassifyOptionsPickerView.setPicker(vehicleLengthOptionsItems);
                    goodsClassifyOptionsPickerView.show();
                }
                break;

            case R.id.source_second_content_part_lyTransport:
                if (transportList == null || transportList.size() == 0) {
                    getTransportType();
                } else {
                    currentPickerType = 4;//运输方式
                    goodsClassifyOptionsPickerView.setPicker(transportOptionsItems);
                    goodsClassifyOptionsPickerView.show();
                }
                break;

            case R.id.source_second_content_part_lyGoodsPayClassify:
                // The payer list is filled locally in initData, so this row normally opens the
                // picker at once.
                if (payTypeList == null || payTypeList.size() == 0) {
                    getWayBillPay();
                } else {
                    currentPickerType = 5;//运费支付方
                    goodsClassifyOptionsPickerView.setPicker(payOptionsItems);
                    goodsClassifyOptionsPickerView.show();
                }
                break;
            // The badge icon and its count both open the message screen.
            case R.id.common_fragment_search_imageShowMessageNumber:
            case R.id.common_fragment_search_tvShowMessageNumber:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
        }
    }

    /**
     * 确定发货认证的用户，未认证的不可点击
     */
    private boolean checkAuth() {

        // Returns true only for a login with status 3. With no login it returns false without a
        // dialog; any other status shows a dialog and returns false at once, without waiting for
        // the user's answer.
        final LoginBean loginBean = Global.getInstance().getLoginResult();
        if (loginBean == null) {
            return false;
        } else {
            if (loginBean.status == 3) {
                return true;
            }
        }

        String msg = getResourcesString(R.string.changToAuth);
        String btnMsg = "立即认证";
        // Status 1 switches to the under-review message and button text. Its positive callback
        // then returns without navigating, while every other status sends the user to
        // ChangeAuthenticationInformationActivity with request code 1.
        if (loginBean.status == 1) {
            msg = "您的认证信息正在被审核，审核成功后可进行货源相关操作";
            btnMsg = "知道了";
        }
        try {
            DialogMaterialUtil.getInstance().createSourceOffTheShelfDialog(
                    mActivity,
                    true,
                    R.style.DialogStyle,
                    "下次再说",
                    btnMsg,
                    "",
                    msg
            );

            DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                @Override
                public void onPositiveClick() {
                    if (loginBean.status == 1) {
                        return;
                    }
                    jumpActivity(mActivity, ChangeAuthenticationInformationActivity.class, 1);
                }

                @Override
                public void onPositiveClick(Object editText) {
                }
            });

        } catch (Exception e) {
            // A failure while building the dialog is only printed; the method still returns false.
            e.printStackTrace();
        }

        return false;
    }

    private void chooseAddress(boolean fullAddress) {
        // Stops with a toast when the global province list is empty, since the popup would have
        // nothing to list.
        if (Global.getInstance().getProvinceList().size() == 0) {
            ToastUtil.showToastMessage(mActivity, getResourcesString(R.string.toastNoCityData));
            return;
        }
        try {
            // Builds a PopWindowChooseAddressModel by reflection from its class name; any
            // reflection failure is printed and leaves iModel as it was.
            Class<?> myClass = Class.forName(PopWindowChooseAddressModel.class.getName());
            iModel = (IModel) myClass.newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        // A static flag on the popup class, set before any construction, so its value applies both
        // to a newly built popup and to a reused one.
        PopupWindowForChooseAddress.isShowBottomBtn = false;
        if (popupWindowForChooseAddress == null) {
            popupWindowForChooseAddress = new PopupWindowForChooseAddress(mActivity, PopWindowChooseAddressModel.class.getName(), false);
        }
        // The parameter picks the row being edited: true for the delivery place, false for the
        // receiving place. When that row's text is empty, the popup is told to clear its
        // selection; otherwise it gets the stored province, city and area to restore.
        if (fullAddress) {
            boolean isCleanListSelectedData = StringUtils.isEmpty(tvPlaceOfDelivery.getText().toString());
            popupWindowForChooseAddress.setIsCleanListSelectedData(isCleanListSelectedData,
                    currentSelectedProvinceBeanPlaceOfDelivery, currentSelectedCityBeanPlaceOfDelivery, currentSelectedAreaBeanPlaceOfDelivery);
        } else {
            boolean isCleanListSelectedData = StringUtils.isEmpty(tvReceivingPlace.getText().toString());
            popupWindowForChooseAddress.setIsCleanListSelectedData(isCleanListSelectedData,
                    currentSelectedProvinceBeanReceivingPlace, currentSelectedCityBeanReceivingPlace, currentSelectedAreaBeanReceivingPlace);
        }
        // Shown from the bottom and not full screen, only after the clear-or-restore state above
        // has been set.
        popupWindowForChooseAddress.setPopupWindowFullScreen(false);
        popupWindowForChooseAddress.setPopupGravity(Gravity.BOTTOM);
        popupWindowForChooseAddress.showPopupWindow();
        // The new listener captures this call's fullAddress, which decides which row and which
        // stored trio a confirm writes to.
        popupWindowForChooseAddress.setPopupWindowBtnClickListener(new PopupWindowForChooseAddress.onBtnClickCallBack() {
            @Override
            public void onSureClick(String selectedAddress, ProvinceBean selectedProvinceBean, CityBean selectedCityBean, AreaBean selectedAreaBean) {
                // A null address leaves both rows and the stored beans unchanged.
                if (selectedAddress == null) {
                    return;
                }
                if (fullAddress) {
                    tvPlaceOfDelivery.setText(selectedAddress);
                    // Label and value are copied into new beans instead of keeping the popup's
                    // objects, so later changes to the popup's own selection do not alter what
                    // this fragment stores.
                    currentSelectedProvinceBeanPlaceOfDelivery = new ProvinceBean();
                    currentSelectedProvinceBeanPlaceOfDelivery.label = selectedProvinceBean.label;
                    currentSelectedProvinceBeanPlaceOfDelivery.value = selectedProvinceBean.value;

                    currentSelectedCityBeanPlaceOfDelivery = new CityBean();
                    currentSelectedCityBeanPlaceOfDelivery.label = selectedCityBean.label;
                    currentSelectedCityBeanPlaceOfDelivery.value = selectedCityBean.value;

                    currentSelectedAreaBeanPlaceOfDelivery = new AreaBean();
                    currentSelectedAreaBeanPlaceOfDelivery.label = selectedAreaBean.label;
                    currentSelectedAreaBeanPlaceOfDelivery.value = selectedAreaBean.value;
                } else {
                    tvReceivingPlace.setText(selectedAddress);
                    currentSelectedProvinceBeanReceivingPlace = new ProvinceBean();
                    currentSelectedProvinceBeanReceivingPlace.label = selectedProvinceBean.label;
                    currentSelectedProvinceBeanReceivingPlace.value = selectedProvinceBean.value;

                    currentSelectedCityBeanReceivingPlace = new CityBean();
                    currentSelectedCityBeanReceivingPlace.label = selectedCityBean.label;
                    currentSelectedCityBeanReceivingPlace.value = selectedCityBean.value;

                    currentSelectedAreaBeanReceivingPlace = new AreaBean();
                    currentSelectedAreaBeanReceivingPlace.label = selectedAreaBean.label;
                    currentSelectedAreaBeanReceivingPlace.value = selectedAreaBean.value;
                }

            }
        });
    }

    private void initTimePickerView() {
        // Pickup-date picker with its range starting now. The listener formats both the chosen day
        // and today as yyyyMMdd. These strings are fixed width and zero padded, so string order
        // equals calendar order and the time of day is dropped. Only a strictly earlier day is
        // refused, so today is accepted even after its hours have passed.
        timePickerView = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdfCurrent = new SimpleDateFormat("yyyyMMdd");
                        String current = sdfCurrent.format(new Date(date.getTime()));
                        String currentTime = sdfCurrent.format(new Date());
                        if (currentTime.compareTo(current) > 0) {
                            ToastUtil.showToastMessage(getContext(), "提货时间不能小于当前时间");
                            return;
                        }
                        // Shown as yyyy-MM-dd; releaseSourceHall appends " 00:00:00" to this text
                        // when it sends the request.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String dateTime = sdf.format(new Date(date.getTime())); // 参数date为Date类型参数
                        tvShowLoadingTime.setText(dateTime);
                    }
                })
                .setRangDate(Calendar.getInstance(), null)
                .setCancelText(getString(R.string.CancelTv))
                .setSubmitText(getString(R.string.OkTv))
                .setSubmitColor(getResources().getColor(R.color.theme))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setTitleBgColor(getResources().getColor(R.color.color_F8F8F8))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        // Opens on the current day.
        timePickerView.setDate(Calendar.getInstance());


        timePickerView2 //定时发布时间
                = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Date curDate = new Date();
                        // Compares full timestamps to the millisecond, unlike the day-level check
                        // of the pickup picker, so any moment already past is refused with a
                        // toast.
                        if (curDate.after(date)) {
                            ToastUtil.showToastMessage(getContext(), "自动发布时间不能小于当前时间");
                            return;
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateTime = sdf.format(new Date(date.getTime())); // 参数date为Date类型参数
                        // A valid time is stored in publishTime, and the publish starts at once.
                        // The fixed-time button stays unclickable until releaseSourceHall's
                        // response arrives.
                        publishTime = "" + dateTime;
                        tvFixedTimeIssue.setClickable(false);
                        releaseSourceHall(true);
                    }
                })
                .setCancelText(getString(R.string.CancelTv))
                .setSubmitText(getString(R.string.OkTv))
                .setSubmitColor(getResources().getColor(R.color.theme))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setTitleBgColor(getResources().getColor(R.color.color_F8F8F8))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .isCenterLabel(false)
                .build();
        // No range is set on this picker, so past times can be scrolled to; the listener's check
        // is what refuses them.
        timePickerView2.setDate(Calendar.getInstance());
    }

    //获取物资类型
    private void getCreateHallDictionary() {
        // Asks the shared HttpManger for the hall dictionary and passes a HallDictionaryBean
        // payload to dealBaseData. A null payload or one of another type is ignored, and a failure
        // shows its message as a toast.
        HttpManger httpManger = HttpManger.getInstance();
        httpManger.setContext(mActivity);
        httpManger.getCreateHallDictionary();
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> baseInfo) {
                if (baseInfo != null) {
                    if (baseInfo.data != null) {

                        if ((baseInfo.data instanceof HallDictionaryBean)) {
                            HallDictionaryBean hallDictionaryBean = (HallDictionaryBean) baseInfo.data;
                            dealBaseData(hallDictionaryBean);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToastMessage(mActivity, msg);
            }
        });
    }


    /**
     * Copies the form into a ReleaseGoodsSourceRequestVO and posts it to publishOnTime when isTime
     * is true, otherwise to releaseGoodsSource. It uses contacterDTO, sedDTO and skuDTO without
     * null checks, so callers run checkRequestContidion first; the contact and goods rows it
     * requires are only ever set together with those objects. Either outcome makes both publish
     * buttons clickable again.
     */
    private void releaseSourceHall(boolean isTime) {
        ReleaseGoodsSourceRequestVO vo = new ReleaseGoodsSourceRequestVO();
        // The radio flags are sent as strings: dealWay as autoDeal, quotedPrice as quoteType,
        // freightState as referencePriceShowable, carState as quoteMode and biddingMode as
        // biddingMode.
        vo.setAutoDeal("" + dealWay);
        // The consignor number comes from the receiving contact, the same object that fills the
        // consignee fields below.
        vo.setConsignorNo(contacterDTO.getConsignorNo());
        vo.setCarNum(edtGoodsCar.getText().toString().trim());
        vo.setSingleVehicleWeight(edtCyclingWeight.getText().toString().trim());
        // cargoSourceNo, referencePriceUnit and stowageNo are sent only when non-empty, and only
        // setReleaseView ever gives them a value.
        if (!TextUtils.isEmpty(cargoSourceNo)) {
            vo.setCargoSourceNo(cargoSourceNo);
        }
        // Consignee fields come from the receiving contact and loading fields from the loading
        // contact, both read from the stored objects and not from the text rows.
        vo.setConsigneeAddress(contacterDTO.getDetailAddress());
        vo.setConsigneeCityCode(contacterDTO.getCityCode());
        vo.setConsigneeCountyCode(contacterDTO.getCountryCode());
        vo.setConsigneeName(contacterDTO.getContactName());
        vo.setConsigneePhone(contacterDTO.getContactPhone());
        vo.setConsigneeProvinceCode(contacterDTO.getProvinceCode());
        vo.setCrmNo(edtOrder.getText().toString().trim());
        vo.setLoadingAddress(sedDTO.getDetailAddress());
        vo.setLoadingCityCode(sedDTO.getCityCode());
        vo.setLoadingContact(sedDTO.getContactName());
        vo.setLoadingContactPhone(sedDTO.getContactPhone());
        vo.setLoadingCountyCode(sedDTO.getCountryCode());
        vo.setLoadingProvinceCode(sedDTO.getProvinceCode());
        vo.setPackingTypeName(tvShowPackingType.getText().toString().trim());
        vo.setPackingType(packingTypeCode);
        // The date row holds yyyy-MM-dd, so the value sent is midnight of the chosen day in
        // yyyy-MM-dd HH:mm:ss form.
        vo.setPickUpTime(tvShowLoadingTime.getText().toString().trim() + " 00:00:00");//提货时间
        vo.setQuoteType("" + quotedPrice);
        // Prices are sent as the field text, which the watchers have already limited to two
        // decimals.
        vo.setReferencePrice(edtUnitPrice.getText().toString().trim());
        vo.setReferencePriceTotal(edtTotalPrice.getText().toString().trim());
        vo.setReferencePriceShowable("" + freightState);
        if (!TextUtils.isEmpty(referencePriceUnit)) {
            vo.setReferencePriceUnit(referencePriceUnit);
        }
        vo.setRemark(edtRemark.getText().toString().trim());
        // Goods code, name and classification come from skuDTO, set either by the goods selection
        // screen or by a restore.
        vo.setSkuCode(skuDTO.getSkuCode());
        vo.setSkuName(skuDTO.getSkuName());
        vo.setSkuTypeName(skuDTO.getSkuTypeStr());
        vo.setStowageCount(edtGoodsWeight.getText().toString().trim());
        vo.setTransportPayer(payTypeCode);
        vo.setTransportType(transportTypeCode);
        vo.setVehicleLength(vehicleLengthCode);
        vo.setVehicleType(vehicleTypeCode);
        vo.setQuoteMode("" + carState);
        vo.setBiddingMode("" + biddingMode);
        if (!TextUtils.isEmpty(stowageNo)) {
            vo.setStowageNo(stowageNo);
        }

        // Scheduled path: publishTime was set by the publish-time picker just before this call.
        if (isTime) {//定时发布
            vo.setPublishTime(publishTime);
            Observable<BaseInfo<Object>> request = HttpMethod.getInstance()
                    .create(ApiService.class).publishOnTime(vo);
            request.subscribeOn(Schedulers.io())
                    .compose(RxSchedulers.compose(getActivity()))
                    .subscribe(new BaseObserver<Object>
                            (getActivity(), "定时发布中...") {
                        @Override
                        public void onSuccess(BaseInfo<Object> value) {
                            // Makes both buttons clickable whichever one started the request.
                            // clearEdt runs before saveSendGoods, so the stored draft holds an
                            // empty order number.
                            tvSureIssue.setClickable(true);
                            tvFixedTimeIssue.setClickable(true);
                            ToastUtil.showToastMessage(getActivity(), "货源定时发布成功");
                            clearEdt();
                            saveSendGoods();
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            tvSureIssue.setClickable(true);
                            tvFixedTimeIssue.setClickable(true);
                            ToastUtil.showToastMessage(getActivity(), errorMsg);
                        }
                    });
        } else {//发布
            // Immediate path: the same request body, with no publish time.
            Observable<BaseInfo<Object>> request = HttpMethod.getInstance()
                    .create(ApiService.class).releaseGoodsSource(vo);
            request.subscribeOn(Schedulers.io())
                    .compose(RxSchedulers.compose(getActivity()))
                    .subscribe(new BaseObserver<Object>
                            (getActivity(), "发布中...") {
                        @Override
                        public void onSuccess(BaseInfo<Object> value) {
                            tvSureIssue.setClickable(true);
                            tvFixedTimeIssue.setClickable(true);
                            ToastUtil.showToastMessage(getActivity(), "货源发布成功");
                            clearEdt();
                            saveSendGoods();
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            tvSureIssue.setClickable(true);
                            tvFixedTimeIssue.setClickable(true);
                            ToastUtil.showToastMessage(getActivity(), errorMsg);
                        }
                    });
        }
    }

    /**
     * Empties six backing lists, then refills the material-category, validity and
     * auto-deal-duration lists from the hall dictionary. The packing, vehicle-length and
     * vehicle-type lists are only emptied here, so onClick requests those dictionaries again on
     * the next tap of their rows.
     */
    private void dealBaseData(HallDictionaryBean hallDictionaryBean) {
        materialTypeList.clear();
        validityList.clear();
        packageTypeList.clear();
        vehicleLengthList.clear();
        vehicleTypeList.clear();
        autoDealSpaceList.clear();

        if (hallDictionaryBean.getMaterialCategory() != null) {
            materialTypeList.addAll(hallDictionaryBean.getMaterialCategory());
            for (MaterialTypeBean bean : materialTypeList) {
                goodsClassifyOptions1Items.add(bean.dictionaryName);
            }
        }
        if (hallDictionaryBean.getHYYXQ() != null) {
            validityList.addAll(hallDictionaryBean.getHYYXQ());
            for (MaterialTypeBean bean : validityList) {
                goodsPeriodValidityOptions1Items.add(bean.dictionaryName);
            }
            // The first validity entry becomes orderAvailabilityPeriodCode, but only when
            // goodsClassifyOptions1Items already holds names.
            if (goodsClassifyOptions1Items.size() > 0) {
                orderAvailabilityPeriodCode = validityList.get(0).dictionaryCode;
            }
        }

        // Duration names go into transactionTimeOptions1Items in the same order as
        // autoDealSpaceList.
        if (hallDictionaryBean.getAuto_deal_space() != null) {
            autoDealSpaceList.addAll(hallDictionaryBean.getAuto_deal_space());
            for (MaterialTypeBean bean : autoDealSpaceList) {
                transactionTimeOptions1Items.add(bean.dictionaryName);
            }
        }
    }

    /**
     * Checks the rows from top to bottom and stops at the first gap, showing its toast and
     * returning false. It reads only the visible texts and not the code fields. Per-vehicle weight
     * and vehicle count are refused only for the exact text "0", so a value written as "0.00"
     * passes.
     */
    private boolean checkRequestContidion() {
        if (StringUtils.isEmpty(edtGoodsName.getText().toString().trim())) {
            ToastUtil.showToastMessage(mActivity, "请选择货品名称");
            return false;
        }

        if (StringUtils.isEmpty(tvShowGoodsClassify.getText().toString().trim())) {
            ToastUtil.showToastMessage(mActivity, getResourcesString(R.string.toastChooseGoodsClassify));
            return false;
        }
        if (StringUtils.isEmpty(tvShowPackingType.getText().toString().trim())) {
            ToastUtil.showToastMessage(mActivity, getResourcesString(R.string.toastChoosePackingType));
            return false;
        }
        if (StringUtils.isEmpty(tvShowTypeOfVehicle.getText().toString().trim())) {
            ToastUtil.showToastMessage(mActivity, "请选择车型");
            return false;
        }
        if (StringUtils.isEmpty(tvShowLongOfVehicle.getText().toString().trim())) {
            ToastUtil.showToastMessage(mActivity, "请选择车长");
            return false;
        }
        if (StringUtils.isEmpty(edtGoodsWeight.getText().toString().trim())) {
            ToastUtil.showToastMessage(mActivity, getResourcesString(R.string.inputGoodsWeight));
            return false;
        }
        if (StringUtils.isEmpty(edtCyclingWeight.getText().toString().trim())
                || edtCyclingWeight.getText().toString().trim().equals("0")) {
            ToastUtil.showToastMessage(mActivity, "请输入单车重量");
            return false;
        }
        if (StringUtils.isEmpty(edtGoodsCar.getText().toString().trim())
                || edtGoodsCar.getText().toString().trim().equals("0")) {
            ToastUtil.showToastMessage(mActivity, "请输入车辆数");
            return false;
        }

        if (StringUtils.isEmpty(tvShowLoadingTime.getText().toString().trim())) {
            ToastUtil.showToastMessage(mActivity, "请选择提货时间");
            return false;
        }
        if (StringUtils.isEmpty(tvShowTransport.getText().toString().trim())) {
            ToastUtil.showToastMessage(mActivity, "请选择运输方式");
            return false;
        }
        if (StringUtils.isEmpty(tvShowPay.getText().toString().trim())) {
            ToastUtil.showToastMessage(mActivity, "请选择运费支付方");
            return false;
        }
        if (StringUtils.isEmpty(edtUnitPrice.getText().toString().trim())) {
            ToastUtil.showToastMessage(mActivity, "请输入单价");
            return false;
        }
        if (StringUtils.isEmpty(edtTotalPrice.getText().toString().trim())) {
            ToastUtil.showToastMessage(mActivity, "请输入总价");
            return false;
        }
        if (StringUtils.isEmpty(tvShowLoadingContact.getText().toString().trim())) {
            ToastUtil.showToastMessage(mActivity, "请选择装货联系人");
            return false;
        }
        if (StringUtils.isEmpty(tvShowReceiveContact.getText().toString().trim())) {
            ToastUtil.showToastMessage(mActivity, "请选择实际托运人");
            return false;
        }

        return true;
    }

    @Override
    public void disposeMessage(Object result) {
        // The host passes the id as an Object; it is cast to String before the null check.
        String id = (String) result;
        if (id == null) {
            return;
        }
        // Fetches the release record with a loading message, copies it into the form when it
        // arrives, and shows any error as a toast.
        Observable<BaseInfo<SourceReleaseResponseVO>> request = HttpMethod.getInstance()
                .create(ApiService.class).getRelease(id);
        request.subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(getActivity()))
                .subscribe(new BaseObserver<SourceReleaseResponseVO>
                        (getActivity(), "数据加载中...") {
                    @Override
                    public void onSuccess(BaseInfo<SourceReleaseResponseVO> value) {
                        // A response with no result leaves the form as it was.
                        if (value.result == null) {
                            return;
                        }
                        SourceReleaseResponseVO vo = value.result;
                        setReleaseView(vo);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.showToastMessage(getActivity(), errorMsg);
                    }
                });
    }

    /**
     * Rebuilds the goods, loading and receiving objects from the record, turning nulls into empty
     * strings, and sets every row and radio pair. Writing the weights fires the watchers, so when
     * both weights are present and the per-vehicle weight is positive, the vehicle count is
     * recomputed from them and the record's carNum is overwritten.
     */
    private void setReleaseView(SourceReleaseResponseVO vo) {
        skuDTO = new SourceSkuResponseVO.ListBean();
        skuDTO.setSkuName(StringUtils.nullToString(vo.getSkuName()));
        skuDTO.setSkuCode(StringUtils.nullToString(vo.getSkuCode()));
        skuDTO.setSkuTypeStr(StringUtils.nullToString(vo.getSkuTypeName()));
        edtGoodsName.setText(skuDTO.getSkuName());
        tvShowGoodsClassify.setText(skuDTO.getSkuTypeStr());
        tvShowPackingType.setText(StringUtils.nullToString(vo.getPackingTypeName()));
        packingTypeCode = StringUtils.nullToString(vo.getPackingType());
        tvShowTypeOfVehicle.setText(StringUtils.nullToString(vo.getVehicleTypeName()));
        vehicleTypeCode = StringUtils.nullToString(vo.getVehicleType());
        tvShowLongOfVehicle.setText(StringUtils.nullToString(vo.getVehicleLengthName()));
        vehicleLengthCode = StringUtils.nullToString(vo.getVehicleLength());
        edtGoodsWeight.setText(StringUtils.nullToString(vo.getStowageCount()));
        edtGoodsCar.setText(StringUtils.nullToString(vo.getCarNum()));
        edtCyclingWeight.setText(StringUtils.nullToString(vo.getSingleVehicleWeight()));
        // The record's pickup time passes through DateUtils.getSimpleTime before display, and
        // releaseSourceHall later appends " 00:00:00" to whatever this row shows.
        tvShowLoadingTime.setText(DateUtils.getSimpleTime(StringUtils.nullToString(vo.getPickUpTime())));
        tvShowTransport.setText(StringUtils.nullToString(vo.getTransportTypeName()));
        transportTypeCode = StringUtils.nullToString(vo.getTransportType());
        tvShowPay.setText(StringUtils.nullToString(vo.getTransportPayerName()));
        payTypeCode = StringUtils.nullToString(vo.getTransportPayer());


        // Bidding mode is null-checked here; anything other than "1" selects no bidding.
        if (vo.getBiddingMode() != null && vo.getBiddingMode().equals("1")) {
            biddingMode = 1;
            ivBidding.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
            ivNoBidding.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
        } else {
            biddingMode = 0;
            ivBidding.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
            ivNoBidding.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
        }

        // Anything but "1" selects manual confirmation. Quote type, freight visibility and vehicle
        // visibility below follow the same rule and fall back to secret quote, hidden freight and
        // hidden vehicle.
        if (vo.getAutoDeal().equals("1")) {
            dealWay = 1;
            ivAutomaticTransaction.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
            ivManualTransaction.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
        } else {
            dealWay = 0;
            ivAutomaticTransaction.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
            ivManualTransaction.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
        }

        if (vo.getQuoteType().equals("1")) {
            quotedPrice = 1;
            ivAutomaticMin.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
            ivSecretReport.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
        } else {
            quotedPrice = 2;
            ivAutomaticMin.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
            ivSecretReport.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
        }

        if (vo.getReferencePriceShowable().equals("1")) {
            freightState = 1;
            ivFreightVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
            ivFreightInVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
        } else {
            freightState = 0;
            ivFreightVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
            ivFreightInVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
        }

        if (StringUtils.nullToString(vo.getQuoteMode()).equals("1")) {
            carState = 1;
            ivCarVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
            ivCarInVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
        } else {
            carState = 0;
            ivCarVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
            ivCarInVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
        }

        // The prices are written after the weights, because writing the goods weight can empty
        // both price fields. The unit price first fills the total with weight × price; writing the
        // total right after recomputes the unit price as total ÷ weight, so weight 3 with total
        // 100 leaves 33.33 in the unit-price field.
        edtUnitPrice.setText(StringUtils.nullToString(vo.getReferencePrice()));
        edtTotalPrice.setText(StringUtils.nullToString(vo.getReferencePriceTotal()));
        // The loading contact is rebuilt from the record's flat loading fields, because
        // releaseSourceHall reads codes and addresses from sedDTO and not from the rows.
        sedDTO = new ContacterSendResponseVO.ListBean();
        sedDTO.setDetailAddress(StringUtils.nullToString(vo.getLoadingAddress()));
        sedDTO.setProvinceCode(StringUtils.nullToString(vo.getLoadingProvinceCode()));
        sedDTO.setCityCode(StringUtils.nullToString(vo.getLoadingCityCode()));
        sedDTO.setCountryCode(StringUtils.nullToString(vo.getLoadingCountyCode()));
        sedDTO.setContactName(StringUtils.nullToString(vo.getLoadingContact()));
        sedDTO.setContactPhone(StringUtils.nullToString(vo.getLoadingContactPhone()));
        sedDTO.setAddress(StringUtils.nullToString(vo.getLoadingPlace()));
        tvShowLoadingContact.setText(sedDTO.getContactName());
        tvSendMobile.setText(sedDTO.getContactPhone());
        tvSendAddress.setText(sedDTO.getAddress());
        tvSendAddressDetail.setText(sedDTO.getDetailAddress());

        // The receiving side also gets consignorNo, which releaseSourceHall sends as the consignor
        // number.
        contacterDTO = new ContacterSendResponseVO.ListBean();
        contacterDTO.setDetailAddress(StringUtils.nullToString(vo.getConsigneeAddress()));
        contacterDTO.setProvinceCode(StringUtils.nullToString(vo.getConsigneeProvinceCode()));
        contacterDTO.setCityCode(StringUtils.nullToString(vo.getConsigneeCityCode()));
        contacterDTO.setCountryCode(StringUtils.nullToString(vo.getConsigneeCountyCode()));
        contacterDTO.setContactName(StringUtils.nullToString(vo.getConsigneeName()));
        contacterDTO.setContactPhone(StringUtils.nullToString(vo.getConsigneePhone()));
        contacterDTO.setAddress(StringUtils.nullToString(vo.getConsigneePlace()));
        contacterDTO.setConsignorNo(StringUtils.nullToString(vo.getConsignorNo()));
        tvShowReceiveContact.setText(contacterDTO.getContactName());
        tvReceiveMobile.setText(contacterDTO.getContactPhone());
        tvReceiveAddress.setText(contacterDTO.getAddress());
        tvReceiveAddressDetail.setText(contacterDTO.getDetailAddress());
        edtOrder.setText(StringUtils.nullToString(vo.getCrmNo()));
        // These three are sent by releaseSourceHall only while non-empty, and clearEdt empties
        // them after a successful publish.
        stowageNo = StringUtils.nullToString(vo.getStowageNo());
        cargoSourceNo = StringUtils.nullToString(vo.getCargoSourceNo());
        referencePriceUnit = StringUtils.nullToString(vo.getReferencePriceUnit());
        edtRemark.setText(StringUtils.nullToString(vo.getRemark()));
    }

    /**
     * Restores the draft that saveSendGoods wrote; with no stored text it does nothing. Keys
     * missing from the JSON read as "", since optString returns that for them, and an unparsable
     * string is only printed. The order number, remark and listing identifiers are not set here.
     */
    private void setSaveView() {
        if (TextUtils.isEmpty(StorageUtil.getSourceGoods(getActivity()))) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(StorageUtil.getSourceGoods(getActivity()));
            Log.e("jsonObject=======>", jsonObject.toString());
            skuDTO = new SourceSkuResponseVO.ListBean();
            skuDTO.setSkuName(StringUtils.nullToString(jsonObject.optString("skuName")));
            skuDTO.setSkuCode(StringUtils.nullToString(jsonObject.optString("skuCode")));
            skuDTO.setSkuTypeStr(StringUtils.nullToString(jsonObject.optString("skuTypeName")));
            edtGoodsName.setText(skuDTO.getSkuName());
            tvShowGoodsClassify.setText(skuDTO.getSkuTypeStr());
            tvShowPackingType.setText(StringUtils.nullToString(jsonObject.optString("packingTypeName")));
            packingTypeCode = StringUtils.nullToString(jsonObject.optString("packingType"));
            tvShowTypeOfVehicle.setText(StringUtils.nullToString(jsonObject.optString("vehicleTypeName")));
            vehicleTypeCode = StringUtils.nullToString(jsonObject.optString("vehicleType"));
            tvShowLongOfVehicle.setText(StringUtils.nullToString(jsonObject.optString("vehicleLengthName")));
            vehicleLengthCode = StringUtils.nullToString(jsonObject.optString("vehicleLength"));
            // Same write order as setReleaseView, weights before prices, so the watchers' clearing
            // cannot erase the restored prices, and the total written last sets the unit price to
            // total ÷ weight.
            edtGoodsWeight.setText(StringUtils.nullToString(jsonObject.optString("stowageCount")));
            edtGoodsCar.setText(StringUtils.nullToString(jsonObject.optString("carNum")));
            edtCyclingWeight.setText(StringUtils.nullToString(jsonObject.optString("singleVehicleWeight")));
            tvShowLoadingTime.setText(DateUtils.getSimpleTime(StringUtils.nullToString(jsonObject.optString("pickUpTime"))));
            tvShowTransport.setText(StringUtils.nullToString(jsonObject.optString("transportTypeName")));
            transportTypeCode = StringUtils.nullToString(jsonObject.optString("transportType"));
            tvShowPay.setText(StringUtils.nullToString(jsonObject.optString("transportPayerName")));
            payTypeCode = StringUtils.nullToString(jsonObject.optString("transportPayer"));


            // Numbers stored in the draft come back through optString as their digits, so a stored
            // 1 reads as "1" and matches these checks; anything else selects the second option of
            // each pair.
            if (StringUtils.nullToString(jsonObject.optString("biddingMode")).equals("1")) {
                biddingMode = 1;
                ivBidding.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
                ivNoBidding.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
            } else {
                biddingMode = 0;
                ivBidding.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                ivNoBidding.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
            }

            if (StringUtils.nullToString(jsonObject.optString("autoDeal")).equals("1")) {
                dealWay = 1;
                ivAutomaticTransaction.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
                ivManualTransaction.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
            } else {
                dealWay = 0;
                ivAutomaticTransaction.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                ivManualTransaction.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
            }

            if (StringUtils.nullToString(jsonObject.optString("quoteType")).equals("1")) {
                quotedPrice = 1;
                ivAutomaticMin.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
                ivSecretReport.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
            } else {
                quotedPrice = 2;
                ivAutomaticMin.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                ivSecretReport.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
            }

            // freightState and carState are draft keys only; in the request they travel as
            // referencePriceShowable and quoteMode.
            if (StringUtils.nullToString(jsonObject.optString("freightState")).equals("1")) {
                freightState = 1;
                ivFreightVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
                ivFreightInVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
            } else {
                freightState = 0;
                ivFreightVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                ivFreightInVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
            }

            if (StringUtils.nullToString(jsonObject.optString("carState")).equals("1")) {
                carState = 1;
                ivCarVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
                ivCarInVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
            } else {
                carState = 0;
                ivCarVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_normal));
                ivCarInVisible.setImageBitmap(IconUtils.getDevIconBitmapByResId(mActivity, R.mipmap.register_protocol_selected));
            }

            edtUnitPrice.setText(StringUtils.nullToString(jsonObject.optString("referencePrice")));
            edtTotalPrice.setText(StringUtils.nullToString(jsonObject.optString("referencePriceTotal")));
            // The loading and receiving objects are rebuilt from the draft so a publish straight
            // after a restore has every code and address it needs.
            sedDTO = new ContacterSendResponseVO.ListBean();
            sedDTO.setDetailAddress(StringUtils.nullToString(jsonObject.optString("loadingAddress")));
            sedDTO.setProvinceCode(StringUtils.nullToString(jsonObject.optString("loadingProvinceCode")));
            sedDTO.setCityCode(StringUtils.nullToString(jsonObject.optString("loadingCityCode")));
            sedDTO.setCountryCode(StringUtils.nullToString(jsonObject.optString("loadingCountyCode")));
            sedDTO.setContactName(StringUtils.nullToString(jsonObject.optString("loadingContact")));
            sedDTO.setContactPhone(StringUtils.nullToString(jsonObject.optString("loadingContactPhone")));
            sedDTO.setAddress(StringUtils.nullToString(jsonObject.optString("loadingPlace")));
            tvShowLoadingContact.setText(sedDTO.getContactName());
            tvSendMobile.setText(sedDTO.getContactPhone());
            tvSendAddress.setText(sedDTO.getAddress());
            tvSendAddressDetail.setText(sedDTO.getDetailAddress());

            contacterDTO = new ContacterSendResponseVO.ListBean();
            contacterDTO.setDetailAddress(StringUtils.nullToString(jsonObject.optString("consigneeAddress")));
            contacterDTO.setProvinceCode(StringUtils.nullToString(jsonObject.optString("consigneeProvinceCode")));
            contacterDTO.setCityCode(StringUtils.nullToString(jsonObject.optString("consigneeCityCode")));
            contacterDTO.setCountryCode(StringUtils.nullToString(jsonObject.optString("consigneeCountyCode")));
            contacterDTO.setContactName(StringUtils.nullToString(jsonObject.optString("consigneeName")));
            contacterDTO.setContactPhone(StringUtils.nullToString(jsonObject.optString("consigneePhone")));
            contacterDTO.setAddress(StringUtils.nullToString(jsonObject.optString("consigneePlace")));
            contacterDTO.setConsignorNo(StringUtils.nullToString(jsonObject.optString("consignorNo")));
            tvShowReceiveContact.setText(contacterDTO.getContactName());
            tvReceiveMobile.setText(contacterDTO.getContactPhone());
            tvReceiveAddress.setText(contacterDTO.getAddress());
            tvReceiveAddressDetail.setText(contacterDTO.getDetailAddress());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the form as one JSON object under the keys that setSaveView reads, storing codes and
     * display names side by side so a restore needs no dictionary request. It uses contacterDTO,
     * sedDTO and skuDTO without checks, which works because it only runs after a successful
     * publish of a checked form.
     */
    private void saveSendGoods() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("autoDeal", "" + dealWay);
            jsonObject.put("carNum", edtGoodsCar.getText().toString().trim());
            jsonObject.put("singleVehicleWeight", edtCyclingWeight.getText().toString().trim());
            jsonObject.put("consigneeAddress", contacterDTO.getDetailAddress());
            jsonObject.put("consigneeCityCode", contacterDTO.getCityCode());
            jsonObject.put("consigneeCountyCode", contacterDTO.getCountryCode());
            jsonObject.put("consigneeName", contacterDTO.getContactName());
            jsonObject.put("consigneeProvinceCode", contacterDTO.getProvinceCode());
            jsonObject.put("consigneePlace", contacterDTO.getAddress());
            jsonObject.put("consigneePhone", contacterDTO.getContactPhone());
            jsonObject.put("consignorNo", contacterDTO.getConsignorNo());
            jsonObject.put("crmNo", edtOrder.getText().toString().trim());
            jsonObject.put("loadingAddress", sedDTO.getDetailAddress());
            jsonObject.put("loadingCityCode", sedDTO.getCityCode());
            jsonObject.put("loadingContact", sedDTO.getContactName());
            jsonObject.put("loadingContactPhone", sedDTO.getContactPhone());
            jsonObject.put("loadingCountyCode", sedDTO.getCountryCode());
            jsonObject.put("loadingPlace", sedDTO.getAddress());
            jsonObject.put("loadingProvinceCode", sedDTO.getProvinceCode());
            jsonObject.put("packingType", packingTypeCode);
            jsonObject.put("packingTypeName", tvShowPackingType.getText().toString().trim());
            jsonObject.put("pickUpTime", tvShowLoadingTime.getText().toString().trim());
            // quoteType, freightState and carState are stored as numbers, and autoDeal and
            // biddingMode as strings; setSaveView reads both kinds with optString.
            jsonObject.put("quoteType", quotedPrice);
            jsonObject.put("referencePrice", edtUnitPrice.getText().toString().trim());
            jsonObject.put("referencePriceTotal", edtTotalPrice.getText().toString().trim());
            jsonObject.put("skuCode", skuDTO.getSkuCode());
            jsonObject.put("skuName", skuDTO.getSkuName());
            jsonObject.put("skuTypeName", skuDTO.getSkuTypeStr());
            jsonObject.put("stowageCount", edtGoodsWeight.getText().toString().trim());
            jsonObject.put("transportPayer", payTypeCode);
            jsonObject.put("transportPayerName", tvShowPay.getText().toString().trim());
            jsonObject.put("transportType", transportTypeCode);
            jsonObject.put("transportTypeName", tvShowTransport.getText().toString().trim());
            jsonObject.put("vehicleLength", vehicleLengthCode);
            jsonObject.put("vehicleLengthName", tvShowLongOfVehicle.getText().toString().trim());
            jsonObject.put("vehicleType", vehicleTypeCode);
            jsonObject.put("vehicleTypeName", tvShowTypeOfVehicle.getText().toString().trim());
            jsonObject.put("freightState", freightState);
            jsonObject.put("carState", carState);
            jsonObject.put("biddingMode", "" + biddingMode);

            // The whole draft is a single string passed to StorageUtil.saveSourceGoods, the same
            // store that setSaveView reads through getSourceGoods.
            StorageUtil.saveSourceGoods(getActivity(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Resets only per-listing values: publish time, order number, remark and the three listing
     * identifiers. Everything else stays on screen, and saveSendGoods then stores it as the draft.
     */
    private void clearEdt() {
        publishTime = null;
        edtOrder.setText("");
        edtRemark.setText("");

        stowageNo = "";
        cargoSourceNo = "";
        referencePriceUnit = "";
    }

    /**
     * Sums messageAmount over every entry of the statistics response and shows the total on the
     * badge, capped as "99+" above 99: counts 60 and 45 give 105 and show "99+". A total of zero,
     * an empty or null list, and a failed request all hide the badge.
     */
    private void getMessage() {
        Observable<BaseInfo<List<AllMessageResponseVO>>> request = HttpMethod.getInstance()
                .create(ApiService.class).messageAmountStatistics();
        request.subscribeOn(Schedulers.io())
                .compose(RxSchedulers.compose(getActivity()))
                .subscribe(new BaseObserver<List<AllMessageResponseVO>>
                        (getActivity(), "") {
                    @Override
                    public void onSuccess(BaseInfo<List<AllMessageResponseVO>> value) {
                        List<AllMessageResponseVO> list = value.result;
                        if (list != null && list.size() > 0) {
                            // Made visible before counting, then hidden again below if the sum
                            // turns out to be zero.
                            messageNumber.setVisibility(View.VISIBLE);
                            int countNumber = 0;
                            for (int i = 0; i < list.size(); i++) {
                                countNumber += list.get(i).getMessageAmount();
                            }
                            if (countNumber > 99) {
                                messageNumber.setText("99+");
                            } else {
                                messageNumber.setText(countNumber + "");
                            }
                            if (countNumber == 0) {
                                messageNumber.setVisibility(View.GONE);
                            }
                        } else {
                            messageNumber.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        messageNumber.setVisibility(View.GONE);
                    }
                });
    }
}
