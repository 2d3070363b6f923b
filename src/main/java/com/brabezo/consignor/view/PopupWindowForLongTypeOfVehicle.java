/*
 * Shows a slide-up popup where the user picks vehicle lengths, widths and types from three
 * four-column grids and confirms the choice. Each grid has its own model, created by reflection
 * from the class name given to the constructor; the model is handed one of three shared lists and
 * supplies the adapter for its grid. setVehicleData fills those lists, item clicks toggle each
 * item's isSelected flag in place, and the confirm button passes the same three lists to
 * onBtnClickCallBack. Within each list, a "不限" item and ordinary items exclude each other, and
 * lengthAll, widthAll and typeAll track which "不限" item is on.
 */
package com.brabezo.consignor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.LongTypeOfVehicleBean;
import com.brabezo.consignor.bean.MaterialTypeBean;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.utils.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 车长、车宽、车型选择
 */

public class PopupWindowForLongTypeOfVehicle<T> extends BasePopupWindow implements View.OnClickListener {

    /**
     * Set in onCreatePopupView; every view lookup in this class goes through it.
     */
    private View popupView;
    /**
     * Besides getting the confirm result, this also gates selection: item clicks are ignored while
     * it is null.
     */
    onBtnClickCallBack callBack;
    Context mContext;

    public interface onBtnClickCallBack {
        void onSureClick(List<BaseItemBean> selectedVehicleLengthList, List<BaseItemBean> selectedVehicleWidthList, List<BaseItemBean> selectedMotorcycleTypeList);
    }

    /**
     * Each entry wraps a LongTypeOfVehicleBean in its object field; the item click handlers,
     * clearSelected and the confirm button all cast it back to that type.
     */
    List<BaseItemBean> mVehicleLengthList;//车长
    List<BaseItemBean> mVehicleWidthList;//车宽
    List<BaseItemBean> mMotorcycleTypeList;//车型


    MaxRecyclerView vehicleLengthRecyclerView;
    MaxRecyclerView vehicleWidthRecyclerView;
    MaxRecyclerView motorcycleTypeRecyclerView;


    IModel iModelVehicleLength;
    IModel iModelVehicleWidth;
    IModel iModelMotorcycleType;

    /**
     * The "不限" item last switched on in each list, or null. Selecting an ordinary item uses it to
     * switch that "不限" item off without scanning the list.
     */
    LongTypeOfVehicleBean lengthAll = null;
    LongTypeOfVehicleBean widthAll = null;
    LongTypeOfVehicleBean typeAll = null;

    /**
     * Both constructors give all three the same class name, so the three grids are built from one
     * model class over three different lists.
     */
    String modleNameVehicleLength;
    String modleNameVehicleWidth;
    String modleNameMotorcycleType;

    /**
     * bindEvent runs here and needs popupView to be set already; if it is still null, only the
     * three empty lists are created.
     */
    public PopupWindowForLongTypeOfVehicle(Context context, int width, int height, String modleName) {
        super(context, width, height);
        this.modleNameVehicleLength = modleName;
        this.modleNameVehicleWidth = modleName;
        this.modleNameMotorcycleType = modleName;
        bindEvent();
    }

    public PopupWindowForLongTypeOfVehicle(Context context, String modleName) {
        super(context);
        this.modleNameVehicleLength = modleName;
        this.modleNameVehicleWidth = modleName;
        this.modleNameMotorcycleType = modleName;
        bindEvent();
    }


    @Override
    protected Animation initShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0f, 500);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 500);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated with no parent; the returned view is what the popup library shows.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_long_type_vehicle, null);
        mContext = getContext();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    /**
     * Creates the three lists, builds one model per list and wires the buttons, grids and item
     * click handlers. Everything after the lists depends on popupView.
     */
    private void bindEvent() {
        mVehicleLengthList = new ArrayList<>();
        mVehicleWidthList = new ArrayList<>();
        mMotorcycleTypeList = new ArrayList<>();

        if (popupView != null) {
            popupView.findViewById(R.id.common_popwindow_topbtn_tvCancelBtn).setOnClickListener(this);
            popupView.findViewById(R.id.common_popwindow_topbtn_tvOkBtn).setOnClickListener(this);
            vehicleLengthRecyclerView = popupView.findViewById(R.id.pop_choose_address_vehicleLengthRecyclerView);
            vehicleWidthRecyclerView = popupView.findViewById(R.id.pop_choose_address_vehicleWidthRecyclerView);
            motorcycleTypeRecyclerView = popupView.findViewById(R.id.pop_choose_address_motorcycleTypeRecyclerView);
            // Each model is built with its no-argument constructor, given its list, then
            // initialised with the context. setList comes before init on all three.
            try {
                iModelVehicleLength = (IModel) Class.forName(modleNameVehicleLength).newInstance();
                iModelVehicleLength.setList(mVehicleLengthList);
                iModelVehicleLength.init(getContext());
                iModelVehicleWidth = (IModel) Class.forName(modleNameVehicleWidth).newInstance();
                iModelVehicleWidth.setList(mVehicleWidthList);
                iModelVehicleWidth.init(getContext());
                iModelMotorcycleType = (IModel) Class.forName(modleNameMotorcycleType).newInstance();
                iModelMotorcycleType.setList(mMotorcycleTypeList);
                iModelMotorcycleType.init(getContext());
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Four columns per grid. The same setup is repeated for width and type below.
            RecyclerViewUtil.initLinearLayoutGridLayout(getContext(), 4, vehicleLengthRecyclerView);
            vehicleLengthRecyclerView.setHasFixedSize(true);
            vehicleLengthRecyclerView.setAdapter(iModelVehicleLength.getAdapter());

            RecyclerViewUtil.initLinearLayoutGridLayout(getContext(), 4, vehicleWidthRecyclerView);
            vehicleWidthRecyclerView.setHasFixedSize(true);
            vehicleWidthRecyclerView.setAdapter(iModelVehicleWidth.getAdapter());

            RecyclerViewUtil.initLinearLayoutGridLayout(getContext(), 4, motorcycleTypeRecyclerView);
            motorcycleTypeRecyclerView.setHasFixedSize(true);
            motorcycleTypeRecyclerView.setAdapter(iModelMotorcycleType.getAdapter());

            // Length grid: multi-select, but "不限" excludes the rest. Example with [不限, 4.2, 6.8]:
            // tapping 4.2 and then 6.8 selects both. Tapping 不限 then selects it, stores it in
            // lengthAll and clears 4.2 and 6.8. Tapping 4.2 afterwards selects 4.2, deselects 不限
            // and sets lengthAll back to null.
            iModelVehicleLength.getAdapter().setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ViewHolder holder, Object data, int position) {
                    // Without a listener the tap changes nothing, not even the highlight.
                    if (callBack == null) {
                        return;
                    }
                    LongTypeOfVehicleBean bean = (LongTypeOfVehicleBean) mVehicleLengthList.get(position).object;
                    // Toggles first, so the checks below see the new state. Tapping a selected
                    // item deselects it and touches nothing else.
                    bean.isSelected = !bean.isSelected;
                    // The loop skips the tapped position, so only the other items are cleared.
                    if ("不限".equals(bean.vehicleLength)) {
                        if (bean.isSelected) {
                            lengthAll = bean;
                            for (int i = 0; i < mVehicleLengthList.size(); i++) {
                                BaseItemBean itemBean = mVehicleLengthList.get(i);
                                if (i != position) {
                                    ((LongTypeOfVehicleBean) itemBean.object).isSelected = false;
                                }
                            }
                        }
                    } else {
                        if (bean.isSelected) {
                            if (lengthAll != null) {
                                lengthAll.isSelected = false;
                                lengthAll = null;
                            }
                        }
                    }
                    // The whole grid is redrawn, because a tap can change items other than the
                    // tapped one.
                    iModelVehicleLength.getAdapter().notifyDataSetChanged();
                }
            });

            // Same rules as the length grid, matched on vehicleWidth and tracked in widthAll.
            iModelVehicleWidth.getAdapter().setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ViewHolder holder, Object data, int position) {
                    if (callBack == null) {
                        return;
                    }
                    LongTypeOfVehicleBean bean = (LongTypeOfVehicleBean) mVehicleWidthList.get(position).object;
                    bean.isSelected = !bean.isSelected;
                    if ("不限".equals(bean.vehicleWidth)) {
                        if (bean.isSelected) {
                            widthAll = bean;
                            for (int i = 0; i < mVehicleWidthList.size(); i++) {
                                BaseItemBean itemBean = mVehicleWidthList.get(i);
                                if (i != position) {
                                    ((LongTypeOfVehicleBean) itemBean.object).isSelected = false;
                                }
                            }
                        }
                    } else {
                        if (bean.isSelected) {
                            if (widthAll != null) {
                                widthAll.isSelected = false;
                                widthAll = null;
                            }
                        }
                    }
                    iModelVehicleWidth.getAdapter().notifyDataSetChanged();
                }
            });

            // Same rules again, matched on motorcycleType and tracked in typeAll.
            iModelMotorcycleType.getAdapter().setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ViewHolder holder, Object data, int position) {
                    if (callBack == null) {
                        return;
                    }
                    LongTypeOfVehicleBean bean = (LongTypeOfVehicleBean) mMotorcycleTypeList.get(position).object;
                    bean.isSelected = !bean.isSelected;
                    if ("不限".equals(bean.motorcycleType)) {
                        if (bean.isSelected) {
                            typeAll = bean;
                            for (int i = 0; i < mMotorcycleTypeList.size(); i++) {
                                BaseItemBean itemBean = mMotorcycleTypeList.get(i);
                                if (i != position) {
                                    ((LongTypeOfVehicleBean) itemBean.object).isSelected = false;
                                }
                            }
                        }
                    } else {
                        if (bean.isSelected) {
                            if (typeAll != null) {
                                typeAll.isSelected = false;
                                typeAll = null;
                            }
                        }
                    }
                    iModelMotorcycleType.getAdapter().notifyDataSetChanged();
                }
            });


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //顶部取消按钮
            case R.id.common_popwindow_topbtn_tvCancelBtn:
                dismiss();
                break;
            //顶部确认按钮
            case R.id.common_popwindow_topbtn_tvOkBtn:
                // Passes the whole lists, selected and unselected items alike. The receiver has to
                // filter on isSelected. The popup closes whether or not a listener is set.
                if (callBack != null) {
                    callBack.onSureClick(mVehicleLengthList, mVehicleWidthList, mMotorcycleTypeList);
                }
                dismiss();
                break;

        }
    }


    /**
     * Rebuilds all three lists in place from dictionaryName, one item per input entry and in input
     * order. Every new item starts unselected. It calls no notifyDataSetChanged. A null argument
     * throws in its loop, because the lists are cleared before any loop runs.
     */
    public void setVehicleData(ArrayList<MaterialTypeBean> vehicleLengthList, ArrayList<MaterialTypeBean> vehicleWidthList, ArrayList<MaterialTypeBean> motorcycleTypeList) {
        mVehicleLengthList.clear();
        mVehicleWidthList.clear();
        mMotorcycleTypeList.clear();
        for (MaterialTypeBean bean : vehicleLengthList) {
            mVehicleLengthList.add(new BaseItemBean(new LongTypeOfVehicleBean(1, bean.dictionaryName)));
        }
        for (MaterialTypeBean bean : vehicleWidthList) {
            mVehicleWidthList.add(new BaseItemBean(new LongTypeOfVehicleBean(2, bean.dictionaryName)));
        }
        for (MaterialTypeBean bean : motorcycleTypeList) {
            mMotorcycleTypeList.add(new BaseItemBean(new LongTypeOfVehicleBean(3, bean.dictionaryName)));
        }
    }

    /**
     * Clears every item's isSelected flag, forgets the "不限" references and redraws. All
     * three models must already exist.
     */
    public void clearSelect() {
        lengthAll = null;
        widthAll = null;
        typeAll = null;
        clearSelected(mVehicleLengthList);
        clearSelected(mVehicleWidthList);
        clearSelected(mMotorcycleTypeList);
        iModelVehicleLength.getAdapter().notifyDataSetChanged();
        iModelVehicleWidth.getAdapter().notifyDataSetChanged();
        iModelMotorcycleType.getAdapter().notifyDataSetChanged();
    }

    /**
     * Only flips flags; the caller redraws.
     */
    private void clearSelected(List<BaseItemBean> list) {
        for (BaseItemBean itemBean : list) {
            ((LongTypeOfVehicleBean) itemBean.object).isSelected = false;
        }
    }

    /**
     * Until this is called, taps on grid items do nothing.
     */
    public void setPopupWindowBtnClickListener(onBtnClickCallBack callBack) {
        this.callBack = callBack;
    }
}
