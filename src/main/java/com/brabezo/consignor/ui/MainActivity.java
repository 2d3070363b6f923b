/*
 * Runs the main screen: a bottom navigation bar whose tabs show fragments created on first use, a
 * receiver that passes a cargo source number to the first tab, and the loading of province, city
 * and area data into Global. initData may ask the user to bind a phone, then builds two province
 * trees, from the StorageUtil cache or from the getListCascade request: one plain and one with
 * "不限" entries at the front. User type "4" gets four tabs with send-goods first; other types get
 * three. The receiver, the handler and onDestroy share the handler field, and the back key needs
 * two presses within 2000 ms to exit.
 */
package com.brabezo.consignor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;
import com.brabezo.consignor.base.ViewPagerFragment;
import com.brabezo.consignor.bean.AreaBean;
import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.CityBean;
import com.brabezo.consignor.bean.ProvinceBean;
import com.brabezo.consignor.bean.response.ProvinceResponseVO;
import com.brabezo.consignor.fragment.MineFragment;
import com.brabezo.consignor.fragment.SendGoodsFragment;
import com.brabezo.consignor.fragment.SourceGoodsFragment;
import com.brabezo.consignor.fragment.WaybillFragment;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.http.ApiService;
import com.brabezo.consignor.http.BaseObserver;
import com.brabezo.consignor.http.HttpMethod;
import com.brabezo.consignor.http.RxSchedulers;
import com.brabezo.consignor.ui.mine.BindPhoneActivity;
import com.brabezo.consignor.utils.DialogMaterialUtil;
import com.brabezo.consignor.utils.MaterialDialogUtil;
import com.brabezo.consignor.utils.MessageNumberUtil;
import com.brabezo.consignor.utils.StorageUtil;
import com.brabezo.consignor.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 * <p>
 * 发货人主页面
 */
public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long exitTime = 0;
    /**
     * Assigned by MainActivity_ViewBinding and must be bound before initTab runs.
     */
    BottomNavigationBar mBottomBar;
    /**
     * Fragments cached by tab position; what a position holds depends on the user type (see
     * createFragment).
     */
    private SparseArray<Fragment> fragments;
    /**
     * Province list read from the StorageUtil cache; null or empty sends initData to the network
     * request instead.
     */
    ArrayList<ProvinceBean> provinceBeans = null;
    /**
     * Used by onTabSelected and onTabUnselected to build the show, hide and add transactions.
     */
    private FragmentManager fm = getSupportFragmentManager();
    MainBroader mainBroader;
    boolean isThird = true;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    /**
     * Registers the receiver for the "refresh_send_main" action; the matching unregisterReceiver
     * is in onDestroy.
     */
    @Override
    protected void initView() {
        super.initView();
        setToolBarInVisable();
        mainBroader = new MainBroader();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_send_main");
        registerReceiver(mainBroader, new IntentFilter(intentFilter));

    }

    /**
     * Passes every activity result on to each fragment the fragment manager holds, so tab
     * fragments get results for activities started through the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getSupportFragmentManager().getFragments();
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }


    }

    /**
     * Order matters: the phone prompt and its flag come first, then the province data and tabs,
     * and last the forced reload for the "InstallApp" flag.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The flag is overwritten with "tipsed" below on every run, so this prompt can only appear
        // while the stored flag still reads "tips", and only if no shipper phone is stored.
        if (StorageUtil.getTips(MainActivity.this).equals("tips")) {   // 显示未绑定手机号码弹窗
            if (TextUtils.isEmpty(StorageUtil.getShipperPhone(this))) {  // 不为空不弹
                DialogMaterialUtil.getInstance().createContactMyCustomerDialog(this, false,
                        R.style.DialogStyle, "请绑定手机号",
                        getResources().getString(R.string.CancelTv), "前往绑定");
                // Only the callback that takes an argument opens BindPhoneActivity; the one
                // without an argument does nothing.
                DialogMaterialUtil.getInstance().setOnPositiveClickCallBack(new DialogMaterialUtil.onPositiveClickCallBack() {
                    @Override
                    public void onPositiveClick() {

                    }

                    @Override
                    public void onPositiveClick(Object msg) {
                        msg.toString();
                        Intent it = new Intent(MainActivity.this, BindPhoneActivity.class);
                        startActivity(it);


                    }
                });
            }

        }

        // Written whether or not the dialog was shown, so later launches skip the prompt.
        StorageUtil.saveTips(this, "tipsed");


        // 省市区三级数据：有缓存则直接使用，否则从接口获取
        provinceBeans = StorageUtil.getCityList(this);
        // With a non-empty cache, both Global lists are rebuilt from it and no request is made
        // here; otherwise the tabs are set up first and the data is fetched.
        if (provinceBeans != null && provinceBeans.size() > 0) {
            Global.getInstance().setProvinceList(initSelectedProvince(provinceBeans));
            Global.getInstance().setProvinceListAll(initAllSelectedProvince(provinceBeans));
            // Cleared only on the cache path; the network path leaves isCityData unchanged.
            Global.getInstance().isCityData = false;
            initTab(0);


        } else {
            initTab(0);
            getAllCityAreaList();
        }

        // Runs even after a cache hit, so the data is fetched again while the flag equals
        // "InstallApp"; initSelectProvince clears the flag to "" after a successful load.
        if (StorageUtil.getInstallApp(this).equals("InstallApp")) {
            getAllCityAreaList();
        }


    }

    /**
     * 读取 assets 中的 city.json
     */
    private String readCityData() {
        // Reads the asset line by line and joins the lines with no separator, so line breaks are
        // dropped; either exception returns an empty string.
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(getAssets().open("city.json"), "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            inputStreamReader.close();
            return stringBuilder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The position argument is not read; the starting tab is chosen by setDefaultFragment.
     */
    private void initTab(int position) {
        mBottomBar.setMode(1);
        mBottomBar.setBackgroundStyle(1);
        // Adding send-goods first moves every later tab one position along for shippers, which
        // createFragment mirrors.
        if (StorageUtil.getUserType(this).equals("4")) {    // 发货人显示发货
            mBottomBar.addItem(new BottomNavigationItem(R.mipmap.send_goods_selected, getString(R.string.sendGoods))
                    .setInactiveIconResource(R.mipmap.send_goods_normal).setActiveColorResource(R.color.theme)
                    .setInActiveColor(R.color.color_D1C3C0));
        }
        // Source goods, waybill and mine follow, giving four tabs for type "4" and three
        // otherwise.
        mBottomBar.addItem(new BottomNavigationItem(R.mipmap.source_goods_selected, getString(R.string.sourceGoods))
                .setInactiveIconResource(R.mipmap.source_goods_normal).setActiveColorResource(R.color.theme)
                .setInActiveColor(R.color.color_D1C3C0))
                .addItem(new BottomNavigationItem(R.mipmap.waybill_selected, getString(R.string.waybill))
                        .setInactiveIconResource(R.mipmap.waybill_normal).setActiveColorResource(R.color.theme)
                        .setInActiveColor(R.color.color_D1C3C0))
                .addItem(new BottomNavigationItem(R.mipmap.mine_selected, getString(R.string.mine))
                        .setInactiveIconResource(R.mipmap.mine_normal).setActiveColorResource(R.color.theme)
                        .setInActiveColor(R.color.color_D1C3C0))
                .setFirstSelectedPosition(0)
                .initialise();
        mBottomBar.setTabSelectedListener(this);
        // Recreated on every call, so any fragments cached before are forgotten.
        fragments = new SparseArray<>(4);
        setDefaultFragment();
    }

    /**
     * Does nothing for non-shippers; it hides the send-goods fragment at position 0 and then
     * selects tab i.
     */
    public void afterSendToPage(int i) {  // 发货人切换到第i个标签
        if (!(StorageUtil.getUserType(this).equals("4"))) {
            return;
        }
        onTabUnselected(0);
        mBottomBar.selectTab(i);

    }

    /**
     * Both branches land on the source-goods tab: position 1 for shippers, whose position 0 is
     * send-goods, and position 0 for everyone else.
     */
    private void setDefaultFragment() {
        if (StorageUtil.getUserType(this).equals("4")) {
            mBottomBar.selectTab(1);
        } else {
            mBottomBar.selectTab(0);
        }
    }


    /**
     * Reuses the cached fragment and shows it, or creates it and adds it to the frame with its
     * position as tag (e.g. "2"); the previous tab is hidden in onTabUnselected.
     */
    @Override
    public void onTabSelected(int position) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            // A position with no mapping yields null; the empty transaction is committed and
            // nothing is added.
            if (fragment == null) {
                ft.commit();
                return;
            }
            ft.add(R.id.activity_main_layFrame, fragment, position + "");
        } else {
            ft.show(fragment);
        }
        ft.commit();
    }

    @Override
    public void onTabUnselected(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(fragment);
            ft.commit();
        }

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * Maps a tab position to a new fragment, e.g. position 0 gives SendGoodsFragment for type "4"
     * and SourceGoodsFragment for any other type.
     */
    private Fragment createFragment(int position) {
        ViewPagerFragment fragment = null;
        if (StorageUtil.getUserType(this).equals("4")) {    // 发货人
            switch (position) {
                case 0:
                    fragment = SendGoodsFragment.newInstance(getResourcesString(R.string.sendGoods));
                    break;
                case 1:
                    fragment = SourceGoodsFragment.newInstance(getResourcesString(R.string.sourceGoods));
                    break;
                case 2:
                    fragment = WaybillFragment.newInstance(getResourcesString(R.string.waybill));
                    break;
                case 3:
                    fragment = MineFragment.newInstance(getResourcesString(R.string.mine));
                    break;
                default:
                    break;
            }

        } else {   // 非发货人不显示发货
            switch (position) {
                case 0:
                    fragment = SourceGoodsFragment.newInstance(getResourcesString(R.string.sourceGoods));
                    break;
                case 1:
                    fragment = WaybillFragment.newInstance(getResourcesString(R.string.waybill));
                    break;
                case 2:
                    fragment = MineFragment.newInstance(getResourcesString(R.string.mine));
                    break;
                default:
                    break;
            }
        }


        // Only non-null results are cached, so a position with no mapping is tried again on each
        // selection.
        if (fragment != null) {
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Turns the broadcast into a handler message so the tab switch runs on the handler's thread
     * after a delay.
     */
    public class MainBroader extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "refresh_send_main":     //获取刷新当前货源

                    // what 1 carries the "cargoSourceNo" extra as obj and is handled 300 ms later
                    // in handleMessage.
                    Message me = Message.obtain();
                    me.obj = intent.getStringExtra("cargoSourceNo");
                    me.what = 1;
                    handler.sendMessageDelayed(me, 300L);

                    break;
            }

        }
    }

    /**
     * Removing all handler messages stops pending what 1 and what 2 messages from running after
     * destroy; the receiver registered in initView is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (mainBroader != null)
            unregisterReceiver(mainBroader);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes to exit() and is not passed to the superclass; other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A press more than 2000 ms after the last toast shows the toast again; e.g. presses at 10000
     * ms and 11500 ms differ by 1500, so the second finishes the activity and ends the process.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToastMessage(this, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * 60000 ms between refreshes of the message count (what 2).
     */
    private static final int MESSAGE_TIMER = 1000 * 60;
    Handler handler = new Handler() {
        // what 1 switches shippers to send-goods and hands over the cargo number; what 2 refreshes
        // the message count.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                // Non-shippers have no send-goods tab, so the message is ignored.
                if (StorageUtil.getUserType(MainActivity.this).equals("4")) {
                    // Position 1 is the shipper's default tab, so it is hidden before tab 0 is
                    // selected.
                    onTabUnselected(1);
                    mBottomBar.selectTab(0);
                } else {

                    return;
                }

                // 切换到发货页并把货源编号交给它处理
                MaterialDialogUtil.getInstance().showProgressDialog(MainActivity.this, getResourcesString(R.string.dataLoading));
                // Holds the cargo number for the delayed runnable, which reads it after this
                // message has been handled.
                Message message = new Message();
                message.obj = msg.obj;


                // After 1000 ms the fragment at position 0 gets the number and the progress dialog
                // closes; the cast requires that fragment to implement FragmentMessage.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((FragmentMessage) fragments.get(0)).disposeMessage(message.obj);
                        MaterialDialogUtil.getInstance().dismissDialog();
                    }
                }, 1000);


            } else if (msg.what == 2) {
                // Clears the count callback before requesting the count, then schedules itself
                // again, so once a what 2 arrives the count refreshes every minute until onDestroy
                // empties the queue.
                MessageNumberUtil.getInstance().setMessageRequestCallBackListener(null);
                MessageNumberUtil.getInstance().messageNumber(MainActivity.this);
                handler.sendEmptyMessageDelayed(2, MESSAGE_TIMER);
            }


        }
    };



    /**
     * 获取所有省市区信息
     */
    private void getAllCityAreaList() {
        // On success both Global lists are rebuilt from the response, and the plain tree is also
        // cached; on failure only a toast with the message is shown.
        HttpMethod.getInstance()
                .create(ApiService.class)
                .getListCascade()
                .compose(RxSchedulers.compose(MainActivity.this))
                .subscribe(new BaseObserver<List<ProvinceResponseVO>>(MainActivity.this, "") {
                    @Override
                    public void onSuccess(BaseInfo<List<ProvinceResponseVO>> info) {
                        // The cast requires the deserialized result to be an ArrayList.
                        ArrayList<ProvinceResponseVO> list = (ArrayList<ProvinceResponseVO>) info.result;
                        // Runs before the next line, so the cache and the install flag are updated
                        // first.
                        Global.getInstance().setProvinceList(initSelectProvince(list));
                        Global.getInstance().setProvinceListAll(initAllSelectProvince(list));

                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.showToastMessage(MainActivity.this, message);

                    }
                });
    }


    /**
     * 将json数据 转换为 数据集合（限 选择不限）
     */
    private ArrayList<ProvinceBean> initAllSelectProvince(ArrayList<ProvinceResponseVO> provinces) {
        // Builds the province, city and area tree from the response and puts a "不限" entry with
        // value "000" at index 0 of the province list, of each city list that has cities and of
        // each area list that has areas; e.g. [A[B[C]]] becomes [不限, A[不限, B[不限, C]]].
        ArrayList<ProvinceBean> list_province = new ArrayList<>();
        for (ProvinceResponseVO provinceResponse : provinces) {
            // 组装 省 信息
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.label = provinceResponse.getName();
            provinceBean.value = provinceResponse.getCode();
            // 添加省下面的 市 集合
            ArrayList<CityBean> list_city = new ArrayList<>();
            provinceBean.setChildren(list_city);
            // 添加 省 集合内容
            list_province.add(provinceBean);
            //判断 市 是否存在
            if (provinceResponse.getChildren() != null && provinceResponse.getChildren().size() >= 1) {
                for (ProvinceResponseVO.ChildrenBean cityResponse : provinceResponse.getChildren()) {
                    // 组装 市 信息
                    CityBean cityBean = new CityBean();
                    cityBean.label = cityResponse.getName();
                    cityBean.value = cityResponse.getCode();
                    // 添加市下面的 区 集合
                    ArrayList<AreaBean> list_area = new ArrayList<>();
                    cityBean.setChildren(list_area);

                    // 添加 市 集合内容
                    list_city.add(cityBean);
                    //判断 区 是否存在
                    if (cityResponse.getChildren() != null && cityResponse.getChildren().size() >= 1) {
                        for (ProvinceResponseVO.ChildrenBean.ChildrenBeanEnd areaResponse : cityResponse.getChildren()) {
                            // 组装 区 信息
                            AreaBean areaBean = new AreaBean();
                            areaBean.label = areaResponse.getName();
                            areaBean.value = areaResponse.getCode();
                            // 添加 区 集合内容
                            list_area.add(areaBean);
                        }
                        // 添加 不限
                        AreaBean areaBean = new AreaBean();
                        areaBean.label = "不限";
                        areaBean.value = "000";
                        // Inserted after the loop so it sits ahead of the real areas.
                        list_area.add(0, areaBean);
                    }
                }
                // 添加 不限
                CityBean cityBean = new CityBean();
                cityBean.label = "不限";
                cityBean.value = "000";
                // 添加市下面的 区 集合
                ArrayList<AreaBean> list_area = new ArrayList<>();
                // The "不限" city gets an empty area list instead of null.
                cityBean.setChildren(list_area);
                list_city.add(0, cityBean);
            }
        }
        // 添加 不限
        ProvinceBean provinceBean = new ProvinceBean();
        provinceBean.label = "不限";
        provinceBean.value = "000";
        // 添加省下面的 市 集合
        ArrayList<CityBean> list_city = new ArrayList<>();
        provinceBean.setChildren(list_city);
        // The top-level "不限" has an empty city list and is added even when the response is empty.
        list_province.add(0, provinceBean);
        return list_province;
    }


    /**
     * 将json数据 转换为 数据集合 （限不选择）
     */
    private ArrayList<ProvinceBean> initSelectProvince(ArrayList<ProvinceResponseVO> provinces) {
        // Builds the same tree with no "不限" entries; this plain tree is the one cached, so the
        // cache never holds "不限".
        ArrayList<ProvinceBean> list_province = new ArrayList<>();
        for (ProvinceResponseVO provinceResponse : provinces) {
            // 组装 省 信息
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.label = provinceResponse.getName();
            provinceBean.value = provinceResponse.getCode();
            // 添加省下面的 市 集合
            ArrayList<CityBean> list_city = new ArrayList<>();
            provinceBean.setChildren(list_city);
            // 添加 省 集合内容
            list_province.add(provinceBean);
            //判断 市 是否存在
            if (provinceResponse.getChildren() != null && provinceResponse.getChildren().size() >= 1) {
                for (ProvinceResponseVO.ChildrenBean cityResponse : provinceResponse.getChildren()) {
                    // 组装 市 信息
                    CityBean cityBean = new CityBean();
                    cityBean.label = cityResponse.getName();
                    cityBean.value = cityResponse.getCode();
                    // 添加市下面的 区 集合
                    ArrayList<AreaBean> list_area = new ArrayList<>();
                    cityBean.setChildren(list_area);
                    // 添加 市 集合内容
                    list_city.add(cityBean);
                    //判断 区 是否存在
                    if (cityResponse.getChildren() != null && cityResponse.getChildren().size() >= 1) {
                        for (ProvinceResponseVO.ChildrenBean.ChildrenBeanEnd areaResponse : cityResponse.getChildren()) {
                            // 组装 区 信息
                            AreaBean areaBean = new AreaBean();
                            areaBean.label = areaResponse.getName();
                            areaBean.value = areaResponse.getCode();
                            // 添加 区 集合内容
                            list_area.add(areaBean);
                        }
                    }
                }
            }
        }
        /**
         * 缓存数据
         */
        StorageUtil.setCityList(MainActivity.this, list_province);
        StorageUtil.saveInstallApp(this, "");
        return list_province;
    }


    /**
     * 赋值 provinceBeans给 province并处理
     */
    private ArrayList<ProvinceBean> initAllSelectedProvince(ArrayList<ProvinceBean> provinces) {
        // Same insertion rules as initAllSelectProvince, but reads the cached beans; new beans and
        // lists are built, so the cached list itself is not changed.
        ArrayList<ProvinceBean> list_province = new ArrayList<>();
        for (ProvinceBean provinceResponse : provinces) {
            // 组装 省 信息
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.label = provinceResponse.label;
            provinceBean.value = provinceResponse.value;
            // 添加省下面的 市 集合
            ArrayList<CityBean> list_city = new ArrayList<>();
            provinceBean.setChildren(list_city);
            // 添加 省 集合内容
            list_province.add(provinceBean);
            //判断 市 是否存在
            if (provinceResponse.getChildren() != null && provinceResponse.getChildren().size() >= 1) {
                for (CityBean cityResponse : provinceResponse.getChildren()) {
                    // 组装 市 信息
                    CityBean cityBean = new CityBean();
                    cityBean.label = cityResponse.label;
                    cityBean.value = cityResponse.value;
                    // 添加市下面的 区 集合
                    ArrayList<AreaBean> list_area = new ArrayList<>();
                    cityBean.setChildren(list_area);

                    // 添加 市 集合内容
                    list_city.add(cityBean);
                    //判断 区 是否存在
                    if (cityResponse.getChildren() != null && cityResponse.getChildren().size() >= 1) {
                        for (AreaBean areaResponse : cityResponse.getChildren()) {
                            // 组装 区 信息
                            AreaBean areaBean = new AreaBean();
                            areaBean.label = areaResponse.label;
                            areaBean.value = areaResponse.value;
                            // 添加 区 集合内容
                            list_area.add(areaBean);
                        }
                        // 添加 不限
                        AreaBean areaBean = new AreaBean();
                        areaBean.label = "不限";
                        areaBean.value = "000";
                        list_area.add(0, areaBean);
                    }
                }
                // 添加 不限
                CityBean cityBean = new CityBean();
                cityBean.label = "不限";
                cityBean.value = "000";
                // 添加市下面的 区 集合
                ArrayList<AreaBean> list_area = new ArrayList<>();
                cityBean.setChildren(list_area);
                list_city.add(0, cityBean);
            }
        }
        // 添加 不限
        ProvinceBean provinceBean = new ProvinceBean();
        provinceBean.label = "不限";
        provinceBean.value = "000";
        // 添加省下面的 市 集合
        ArrayList<CityBean> list_city = new ArrayList<>();
        provinceBean.setChildren(list_city);
        list_province.add(0, provinceBean);
        return list_province;
    }

    /**
     * 赋值 provinceBeans 给 province（限不选）
     */
    private ArrayList<ProvinceBean> initSelectedProvince(ArrayList<ProvinceBean> provinces) {
        // Copies the cached tree into new beans with no "不限" entries and, unlike
        // initSelectProvince, does not write the cache again.
        ArrayList<ProvinceBean> list_province = new ArrayList<>();
        for (ProvinceBean provinceResponse : provinces) {
            // 组装 省 信息
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.label = provinceResponse.label;
            provinceBean.value = provinceResponse.value;
            // 添加省下面的 市 集合
            ArrayList<CityBean> list_city = new ArrayList<>();
            provinceBean.setChildren(list_city);
            // 添加 省 集合内容
            list_province.add(provinceBean);
            //判断 市 是否存在
            if (provinceResponse.getChildren() != null && provinceResponse.getChildren().size() >= 1) {
                for (CityBean cityResponse : provinceResponse.getChildren()) {
                    // 组装 市 信息
                    CityBean cityBean = new CityBean();
                    cityBean.label = cityResponse.label;
                    cityBean.value = cityResponse.value;
                    // 添加市下面的 区 集合
                    ArrayList<AreaBean> list_area = new ArrayList<>();
                    cityBean.setChildren(list_area);
                    // 添加 市 集合内容
                    list_city.add(cityBean);
                    //判断 区 是否存在
                    if (cityResponse.getChildren() != null && cityResponse.getChildren().size() >= 1) {
                        for (AreaBean areaResponse : cityResponse.getChildren()) {
                            // 组装 区 信息
                            AreaBean areaBean = new AreaBean();
                            areaBean.label = areaResponse.label;
                            areaBean.value = areaResponse.value;
                            // 添加 区 集合内容
                            list_area.add(areaBean);
                        }
                    }
                }
            }
        }
        return list_province;
    }

    /**
     * fragment接口
     */
    public interface FragmentMessage {
        /**
         * Called on the fragment at position 0 with the cargo number from a what 1 message.
         */
        void disposeMessage(Object object);

    }

}
