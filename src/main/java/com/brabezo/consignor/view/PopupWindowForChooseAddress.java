/*
 * A province, city and area picker popup that fills one shared item list from province data held
 * by Global, shown in a 4-column grid through an adapter owned by a reflectively created IModel.
 * Tapping an item records the choice for the current tab and advances from province to city to
 * area. Each tab rebuilds the list from lookup maps keyed by the parent's code. A confirm click
 * checks how far the choice got, builds a summary string from the chosen labels and passes it to
 * the registered callback. Empty codes mean "nothing chosen", and "000" marks the 不限 choice.
 */
package com.brabezo.consignor.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.AreaBean;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.ChooseAddressBean;
import com.brabezo.consignor.bean.CityBean;
import com.brabezo.consignor.bean.ProvinceBean;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.utils.StringUtils;
import com.brabezo.consignor.utils.T;
import com.brabezo.consignor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class PopupWindowForChooseAddress<T>  extends BasePopupWindow implements View.OnClickListener {

    private View popupView;
    private LinearLayoutManager mManagerColor;
    RecyclerView maxRecyclerView;
    TextView tvProvince,tvCity,tvArea,tvBottomCancleBtn,tvBottomSureBtn;
    LinearLayout lyBottomBtn;
    RelativeLayout lyTopBtn;
    /**
     * The single list handed to the IModel in bindEvent; every tab switch clears and refills this
     * same instance, so the adapter sees the new rows after notifyDataSetChanged.
     */
    List<BaseItemBean> itemList;  //当前item数据
    List<ProvinceBean> provinceList; //省数据源
    Map<String, ArrayList<CityBean>> cityMap; // 城市数据map
    Map<String, ArrayList<AreaBean>> areaMap; // 地区数据map
    /**
     * An empty string means no selection at that level; every check goes through
     * StringUtils.isEmpty, and changing a parent level resets the child codes to "".
     */
    String currentSelectedProviceCode = "";
    String currentSelectedCityCode = "";
    String currentSelectedAreaCode = "";
    ProvinceBean currentSelectedProvinceBean;
    CityBean currentSelectedCityBean;
    AreaBean currentSelectedAreaBean;
    /**
     * Decides in onItemClick whether a tap sets the province, the city or the area.
     */
    int currentTabIndex = 1; // 当前处于地区选择的第几个tab 1省份  2城市  3 地区
    String currentSelectedProviceCityArea = "";//当前选中的省市地区
    Context mContext;
    IModel iModel;
    /**
     * Must be a fully qualified class name with an accessible no-argument constructor, because
     * bindEvent creates it with Class.forName(...).newInstance().
     */
    String modleName; // 要反射创建的IModel类名
    onBtnClickCallBack callBack;
    /**
     * Static, so every instance shares it; it is read when animations are built and when views are
     * bound, and setIsShowBottomBtn changes it for later popups too.
     */
    public static boolean isShowBottomBtn = false; // 是否需要显示底部按钮

    /**
     * The three-argument constructor assigns this only after the delegated constructor has already
     * loaded the lists with the default true; the new value first takes effect on the next reload
     * from setIsCleanListSelectedData.
     */
    private boolean showAll = true; // 是否使用全部省份数据

    public PopupWindowForChooseAddress(Context context, int width, int height, String modleName) {
        super(context, width, height);
        this.modleName = modleName;

        bindEvent();
    }

    public PopupWindowForChooseAddress(Context context, String modleName) {
        super(context);
        this.modleName = modleName;

        bindEvent();
    }

    /**
     *
     * @param context
     * @param modleName
     * @param showAll true 使用全部省份数据  false 使用普通省份数据
     */
    public PopupWindowForChooseAddress(Context context, String modleName, boolean showAll) {
        this(context,modleName);
        this.showAll=showAll;
    }

    /**
     * With bottom buttons the popup fades in; otherwise it slides vertically from 1 to 0 with
     * duration 500.
     */
    @Override
    protected Animation initShowAnimation() {
        if(isShowBottomBtn){
            return getDefaultAlphaAnimation();
        }else{
            return getTranslateVerticalAnimation(1, 0, 500);
        }
    }

    /**
     * Mirrors initShowAnimation: fade out with bottom buttons, otherwise slide from 0 back to 1.
     */
    @Override
    protected Animation initExitAnimation() {
        if(isShowBottomBtn){
            return getDefaultAlphaAnimation(false);
        }else{
            return getTranslateVerticalAnimation(0, 1, 500);
        }
    }

    /**
     * Touches on this view close the popup.
     */
    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }


    @Override
    public View onCreatePopupView() {
        // Inflated with a null parent, so the layout's own root parameters are not applied to a
        // container here.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_choose_address, null);
        mContext = getContext();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    /**
     * Loads the data, binds every button to onClick, picks which button bar shows, creates the
     * model and wires item taps into the selection state.
     */
    private void bindEvent() {

        itemList = new ArrayList<>();
        provinceList = new ArrayList<>();
        cityMap = new HashMap<>();
        areaMap = new HashMap<>();
        // Runs before the model exists, so it is called with isFirstLoad true, which fills
        // itemList without touching an adapter.
        getPrivinceData(true);
        if (null != popupView) {
            popupView.findViewById(R.id.pop_choose_address_tvCancelBtn).setOnClickListener(this);
            popupView.findViewById(R.id.pop_choose_address_tvOkBtn).setOnClickListener(this);
            lyBottomBtn = popupView.findViewById(R.id.pop_choose_address_lyBottomBtn);
            lyBottomBtn.setVisibility(View.GONE);
            tvProvince =  popupView.findViewById(R.id.pop_choose_address_tvProvinceBtn);
            tvProvince.setOnClickListener(this);
            tvCity =  popupView.findViewById(R.id.pop_choose_address_tvCityBtn);
            tvCity.setOnClickListener(this);
            tvArea =  popupView.findViewById(R.id.pop_choose_address_tvAreaBtn);
            tvArea.setOnClickListener(this);

            lyTopBtn =  popupView.findViewById(R.id.pop_choose_address_lyTopBtn);
            lyBottomBtn =  popupView.findViewById(R.id.pop_choose_address_lyBottomBtn);
            tvBottomCancleBtn =  popupView.findViewById(R.id.pop_choose_address_tvBottomCancleBtn);
            tvBottomSureBtn =  popupView.findViewById(R.id.pop_choose_address_tvBottomSureBtn);
            popupView.findViewById(R.id.pop_choose_address_tvBottomCancleBtn2).setOnClickListener(this);
            tvBottomCancleBtn.setOnClickListener(this);
            tvBottomSureBtn.setOnClickListener(this);
            if(isShowBottomBtn){
                lyBottomBtn.setVisibility(View.VISIBLE);
                lyTopBtn.setVisibility(View.GONE);
            }else{
                lyBottomBtn.setVisibility(View.GONE);
                lyTopBtn.setVisibility(View.VISIBLE);
            }
            maxRecyclerView =  popupView.findViewById(R.id.pop_choose_address_maxRecyclerView);
            // The model gets itemList by reference before init, so later clears and refills here
            // are what it displays.
            try {
                iModel= (IModel) Class.forName(modleName).newInstance();
                iModel.setList(itemList);
                iModel.init(getContext());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // Four items per row; the field has the LinearLayoutManager type, so it is cast back
            // to use as a grid.
            mManagerColor = new GridLayoutManager(getContext(), 4);
            GridLayoutManager mManagerColors = (GridLayoutManager) mManagerColor;
            maxRecyclerView.setLayoutManager(mManagerColors);
            maxRecyclerView.addItemDecoration(new GridDivider(getContext(), 1, getContext().getResources().getColor(R.color.color_DDDDDD), 4));
            maxRecyclerView.setHasFixedSize(true);
            maxRecyclerView.setAdapter(iModel.getAdapter());
            iModel.getAdapter().setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                //item的点击事件
                @Override
                public void onItemClick(ViewHolder holder, Object data, int position) {
                    // Taps are ignored, and no selection changes, until a callback has been set
                    // with setPopupWindowBtnClickListener.
                    if(callBack == null){
                        return;
                    }
                    //设置之前选中的选中状态为false
                    for(BaseItemBean itemBean : itemList){
                        ChooseAddressBean choosePlateBean = (ChooseAddressBean)itemBean.object;
                        choosePlateBean.isSelected = false;
                    }
                    ChooseAddressBean choosePlateBean = (ChooseAddressBean) itemList.get(position).object;
                    choosePlateBean.isSelected = true;
                    iModel.getAdapter().notifyDataSetChanged();
                    if(currentTabIndex == 1) {
                        // 之前选中的省 已经选中了 就不在选择了
                        if(currentSelectedProviceCode == choosePlateBean.code){
                            return;
                        }
                        // A new province makes the stored city and area invalid, so both codes and
                        // beans are reset below.
                        currentSelectedProviceCode = choosePlateBean.code;
                        currentSelectedProvinceBean = new ProvinceBean();
                        currentSelectedProvinceBean.label = choosePlateBean.name;
                        currentSelectedProvinceBean.value = choosePlateBean.code;
                        //选中省以后 选中城市清空
                        currentSelectedCityCode = "";
                        currentSelectedCityBean = null;
                        //选中省以后 选中区域清空
                        currentSelectedAreaCode = "";
                        currentSelectedAreaBean = null;
                        // 选中的是 香港 澳门 台湾 时不跳转到城市选择
                        if(currentSelectedProviceCode.equals("810000")||currentSelectedProviceCode.equals("820000")||currentSelectedProviceCode.equals("710000")){
                            return;
                        }
                        //跳转到城市选择
                        jumpToCity();
                    }else if(currentTabIndex == 2){
                        // 之前选中的城市 已经选中了 就不在选择了
                        if(currentSelectedCityCode == choosePlateBean.code){
                            return;
                        }
                        // Picking a new city clears the area, because area lists are looked up by
                        // city code.
                        currentSelectedCityCode = choosePlateBean.code;
                        currentSelectedCityBean = new CityBean();
                        currentSelectedCityBean.label = choosePlateBean.name;
                        currentSelectedCityBean.value = choosePlateBean.code;
                        //选中城市以后 选中区域清空
                        currentSelectedAreaCode = "";
                        currentSelectedAreaBean = null;
                        //选中的是 不限 时不跳转到区域选择
                        if(currentSelectedCityCode.equals("000")){
                            return;
                        }
                        //跳转到区域选择
                        jumpToArea();
                    }else if(currentTabIndex == 3){
                        // The area is the last level, so the choice is only recorded; the user
                        // still has to confirm.
                        currentSelectedAreaCode = choosePlateBean.code;
                        currentSelectedAreaBean = new AreaBean();
                        currentSelectedAreaBean.label = choosePlateBean.name;
                        currentSelectedAreaBean.value = choosePlateBean.code;
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_choose_address_tvCancelBtn:
            case R.id.pop_choose_address_tvBottomCancleBtn:
                dismiss();
                break;
            // Reports all nulls to the callback and closes, which lets the caller clear its shown
            // address.
            case R.id.pop_choose_address_tvBottomCancleBtn2:
                if(callBack != null){
                    callBack.onSureClick(null,null,null,null);
                }
                dismiss();
                break;
            case R.id.pop_choose_address_tvOkBtn:
            case R.id.pop_choose_address_tvBottomSureBtn:
                // With no province chosen, a province labelled 不限 with value "000" and empty city
                // and area labels is built, so the summary passed on is just "不限".
                if(StringUtils.isEmpty(currentSelectedProviceCode)){ // 当前什么都不选择 就是不限
                    if(callBack != null){
                        currentSelectedProvinceBean = new ProvinceBean();
                        currentSelectedProvinceBean.label = "不限";
                        currentSelectedProvinceBean.value = "000";

                        currentSelectedCityBean = new CityBean();
                        currentSelectedCityBean.label = "";
                        currentSelectedAreaBean = new AreaBean();
                        currentSelectedAreaBean.label = "";
                        currentSelectedProviceCityArea = currentSelectedProvinceBean.label+currentSelectedCityBean.label+currentSelectedAreaBean.label;
                        callBack.onSureClick(currentSelectedProviceCityArea,currentSelectedProvinceBean,currentSelectedCityBean,currentSelectedAreaBean);
                    }
                    dismiss();
                }else if(currentSelectedProviceCode.equals("810000")||currentSelectedProviceCode.equals("820000")||currentSelectedProviceCode.equals("710000")||currentSelectedProviceCode.equals("000")){
                    if(callBack != null){
                        currentSelectedCityBean = new CityBean();
                        currentSelectedCityBean.label = "";
                        currentSelectedAreaBean = new AreaBean();
                        currentSelectedAreaBean.label = "";
                        currentSelectedProviceCityArea = currentSelectedProvinceBean.label+currentSelectedCityBean.label+currentSelectedAreaBean.label;
                        callBack.onSureClick(currentSelectedProviceCityArea,currentSelectedProvinceBean,currentSelectedCityBean,currentSelectedAreaBean);
                    }
                    dismiss();
                }else {
                    // Any other province needs a city before confirming; the toast asks for one
                    // and the popup stays open.
                    if(StringUtils.isEmpty(currentSelectedCityCode)){
                        ToastUtil.showToastMessage(mContext,mContext.getResources().getString(R.string.toastChooseCiteData));
                        return;
                    }
                    // City 不限 ends the choice at the city level: the area label is blank, so the
                    // summary is the province label followed by the city label.
                    if(currentSelectedCityCode.equals("000")){ // 城市选择为不限
                        if(callBack != null){
                            currentSelectedAreaBean = new AreaBean();
                            currentSelectedAreaBean.label = "";
                            currentSelectedProviceCityArea = currentSelectedProvinceBean.label+currentSelectedCityBean.label+currentSelectedAreaBean.label;
                            callBack.onSureClick(currentSelectedProviceCityArea,currentSelectedProvinceBean,currentSelectedCityBean,currentSelectedAreaBean);
                        }
                        dismiss();
                        return;
                    }
                    // A concrete city also needs an area before the result can be reported.
                    if(StringUtils.isEmpty(currentSelectedAreaCode)){
                        ToastUtil.showToastMessage(mContext,mContext.getResources().getString(R.string.toastChooseAreaData));
                        return;
                    }
                    if(callBack != null){
                        // Full result: for labels "A", "B" and "C" the summary is "ABC", with no
                        // separator.
                        currentSelectedProviceCityArea = currentSelectedProvinceBean.label+currentSelectedCityBean.label+currentSelectedAreaBean.label;
                        callBack.onSureClick(currentSelectedProviceCityArea,currentSelectedProvinceBean,currentSelectedCityBean,currentSelectedAreaBean);
                    }
                    dismiss();
                }
                break;
            case R.id.pop_choose_address_tvProvinceBtn:
                //重新计算当前节点的值
                itemList.clear();
                // Rebuilds the province rows from provinceList, marking the stored code as
                // selected and pointing currentSelectedProvinceBean at the matching list entry.
                for(ProvinceBean labStatusBean : provinceList) {
                    if(!StringUtils.isEmpty(currentSelectedProviceCode)){
                        if(currentSelectedProviceCode.equals(labStatusBean.value)){
                            currentSelectedProvinceBean = labStatusBean;
                            itemList.add(new BaseItemBean(new ChooseAddressBean(labStatusBean.label,labStatusBean.value,true)));
                        }else {
                            itemList.add(new BaseItemBean(new ChooseAddressBean(labStatusBean.label,labStatusBean.value, false)));
                        }
                    }else {
                        itemList.add(new BaseItemBean(new ChooseAddressBean(labStatusBean.label,labStatusBean.value, false)));
                    }

                }
                currentTabIndex = 1;
                setChooseTabStatus(currentTabIndex);
                iModel.getAdapter().notifyDataSetChanged();
                break;
            case R.id.pop_choose_address_tvCityBtn:
                // Validation and the tab switch happen inside jumpToCity, so this button does
                // nothing visible when no province is chosen except show a toast.
                jumpToCity();
                break;
            case R.id.pop_choose_address_tvAreaBtn:
                jumpToArea();
                break;
        }
    }

    /**
     * 点击到城市的事件处理
     */
    private void jumpToCity() {
        // Province "000" has no cities, so the tab stays as it is and no toast is shown.
        if("000".equals(currentSelectedProviceCode)){
            return;
        }
        if(StringUtils.isEmpty(currentSelectedProviceCode)){
            ToastUtil.showToastMessage(mContext,mContext.getResources().getString(R.string.toastChooseProviceData));
            return;
        }
        //重新计算当前节点的值
        itemList.clear();
        // A province without a cityMap entry still switches to the city tab, just with an empty
        // grid.
        ArrayList<CityBean> cityBeanList = cityMap.get(currentSelectedProviceCode);
        if(cityBeanList != null){
            for(CityBean cityBean : cityBeanList) {
                if(!StringUtils.isEmpty(currentSelectedCityCode)){
                    if(currentSelectedCityCode.equals(cityBean.value)){
                        // Re-resolves the stored city bean to the list's own instance when the
                        // stored code is found.
                        currentSelectedCityBean = cityBean;
                        itemList.add(new BaseItemBean(new ChooseAddressBean(cityBean.label,cityBean.value,true)));
                    }else {
                        itemList.add(new BaseItemBean(new ChooseAddressBean(cityBean.label,cityBean.value, false)));
                    }
                }else {
                    itemList.add(new BaseItemBean(new ChooseAddressBean(cityBean.label,cityBean.value, false)));
                }
            }
        }
        currentTabIndex = 2;
        setChooseTabStatus(currentTabIndex);
        iModel.getAdapter().notifyDataSetChanged();
    }

    /**
     * 点击到地区的事件处理
     */
    private void jumpToArea() {
        // City "000" has no areas, so nothing changes and no toast is shown.
        if("000".equals(currentSelectedCityCode)){
            return;
        }
        if(StringUtils.isEmpty(currentSelectedCityCode)){
            ToastUtil.showToastMessage(mContext,mContext.getResources().getString(R.string.toastChooseCiteData));
            return;
        }
        // 重新计算当前节点的值
        itemList.clear();
        // A missing areaMap entry leaves the area tab empty but still switches to it.
        ArrayList<AreaBean> areaBeanList = areaMap.get(currentSelectedCityCode);
        if(areaBeanList != null){
            for(AreaBean areaBean : areaBeanList) {
                if(!StringUtils.isEmpty(currentSelectedAreaCode)){
                    if(areaBean.value.equals(currentSelectedAreaCode)){
                        // Re-resolves the stored area bean to the list's own instance when the
                        // stored code is found.
                        currentSelectedAreaBean = areaBean;
                        itemList.add(new BaseItemBean(new ChooseAddressBean(areaBean.label,areaBean.value,true)));
                    }else{
                        itemList.add(new BaseItemBean(new ChooseAddressBean(areaBean.label,areaBean.value, false)));
                    }
                }else {
                    itemList.add(new BaseItemBean(new ChooseAddressBean(areaBean.label,areaBean.value, false)));
                }
            }
        }
        currentTabIndex = 3;
        setChooseTabStatus(currentTabIndex);
        iModel.getAdapter().notifyDataSetChanged();
    }

    /**
     * 设置当前选中的Tab
     * @param tabIndex 1省份  2城市  3 地区
     */
    private void setChooseTabStatus(int tabIndex) {
        // The active tab gets white text on the red shape and the other two get gray text on the
        // gray shape; values other than 1 to 3 change nothing.
        switch (tabIndex){
            case 1:
                tvProvince.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                tvCity.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvArea.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvProvince.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_address_red_btn));
                tvCity.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_address_gray_btn));
                tvArea.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_address_gray_btn));
                break;
            case 2:
                tvProvince.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvCity.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                tvArea.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvProvince.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_address_gray_btn));
                tvCity.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_address_red_btn));
                tvArea.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_address_gray_btn));
                break;
            case 3:
                tvProvince.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvCity.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvArea.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                tvProvince.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_address_gray_btn));
                tvCity.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_address_gray_btn));
                tvArea.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_address_red_btn));
                break;
        }
    }

    /**
     * The callback both enables item taps and receives the confirm result.
     */
    public void setPopupWindowBtnClickListener(onBtnClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 清除之前的选中 或设置新的选中状态
     * @param isCleanListSelectedData true 则清除之前选中的数据
     * @param provinceBean 不清除时要选中的省份
     * @param cityBean 不清除时要选中的城市
     * @param areaBean 不清除时要选中的地区
     */
    public void setIsCleanListSelectedData(boolean isCleanListSelectedData,ProvinceBean provinceBean,CityBean cityBean,AreaBean areaBean) {
        // This always returns to the province tab. When not clearing, a null bean leaves the
        // previously stored code and bean for that level unchanged. The province bean is resolved
        // when the list reloads; the city and area beans are stored here, so confirm reports them.
        currentTabIndex = 1;
        setChooseTabStatus(currentTabIndex);
        // Clearing sets every code back to "", which all later checks read as nothing chosen, so
        // confirm would then report 不限.
        if(isCleanListSelectedData){
            currentSelectedProviceCode = "";
            currentSelectedCityCode = "";
            currentSelectedAreaCode = "";

            currentSelectedProvinceBean = null;
            currentSelectedCityBean = null;
            currentSelectedAreaBean = null;
        }else {
            if(provinceBean !=null ){
                currentSelectedProviceCode = provinceBean.value;
            }
            if(cityBean !=null ){
                currentSelectedCityCode = cityBean.value;
                currentSelectedCityBean = cityBean;
            }
            if(areaBean !=null ){
                currentSelectedAreaCode = areaBean.value;
                currentSelectedAreaBean = areaBean;
            }
        }
        // Reloads with isFirstLoad false so the province matching the stored code is highlighted,
        // its bean re-resolved and the adapter notified.
        getPrivinceData(false);
    }

    /**
     * Refills provinceList and both lookup maps from Global, using the full list when showAll is
     * set, then rebuilds itemList as the province tab.
     */
    private void getPrivinceData(boolean isFirstLoad) {
        List<ProvinceBean> selectlist;
        if(showAll){
            selectlist = Global.getInstance().getProvinceListAll();
        }else {
            selectlist = Global.getInstance().getProvinceList();
        }
        // The collections are cleared and refilled instead of replaced, so the itemList reference
        // held by the model stays valid.
        provinceList.clear();
        cityMap.clear();
        areaMap.clear();
        provinceList.addAll(selectlist);
        for(ProvinceBean provinceBean: selectlist){
            // Provinces without children get no cityMap entry, which is what later leaves the city
            // tab empty.
            if(provinceBean.getChildren().size()>0){ // 如果有数据 就添加到map中
                cityMap.put(provinceBean.value,provinceBean.getChildren());
                ArrayList<CityBean> cityBeanArrayList = provinceBean.getChildren();
                for(CityBean cityBean : cityBeanArrayList){
                    // Area lists from all provinces share one map keyed by city code, so if a city
                    // code appears twice the later entry wins.
                    areaMap.put(cityBean.value,cityBean.getChildren());
                }
            }
        }
        itemList.clear();
        // On the first load no selection can exist yet, so every row starts unselected.
        if(isFirstLoad){
            for(ProvinceBean labStatusBean : provinceList) {
                itemList.add(new BaseItemBean(new ChooseAddressBean(labStatusBean.label,labStatusBean.value,false)));
            }
        }else {
            for(ProvinceBean labStatusBean : provinceList) {
                if (labStatusBean.value.equals(currentSelectedProviceCode)) {
                    com.brabezo.consignor.utils.T.d("选中了---");
                    // If no province matches the stored code, the previous province bean is left
                    // as it was.
                    currentSelectedProvinceBean = labStatusBean;
                    itemList.add(new BaseItemBean(new ChooseAddressBean(labStatusBean.label, labStatusBean.value, true)));
                } else {
                    itemList.add(new BaseItemBean(new ChooseAddressBean(labStatusBean.label, labStatusBean.value, false)));
                }

            }
        }
        // On the first load the model and its adapter do not exist yet, which is why notify is
        // skipped then.
        if(!isFirstLoad){
            iModel.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * showData is the province, city and area labels joined together; all four arguments are null
     * when the second bottom cancel button is used.
     */
    public interface onBtnClickCallBack{
        void onSureClick(String showData,ProvinceBean provinceBean,CityBean cityBean,AreaBean areaBean); //确定显示数据 包含省份 城市 地区
    }

    /**
     * Switches the button bars right away and changes the static flag used for every later popup's
     * animations; the views must already be bound, since lyBottomBtn and lyTopBtn are used
     * directly.
     */
    public void setIsShowBottomBtn(boolean isShowBottomBtn) {
        PopupWindowForChooseAddress.isShowBottomBtn = isShowBottomBtn;
        if(isShowBottomBtn){
            lyBottomBtn.setVisibility(View.VISIBLE);
            lyTopBtn.setVisibility(View.GONE);
        }else{
            lyBottomBtn.setVisibility(View.GONE);
            lyTopBtn.setVisibility(View.VISIBLE);
        }
    }
}
