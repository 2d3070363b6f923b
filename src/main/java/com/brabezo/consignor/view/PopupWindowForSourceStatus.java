/*
 * Shows a popup list of status filter options and reports the chosen option through a callback
 * when the confirm button is pressed. The constructor's type picks one of three fixed option
 * lists, which bindEvent builds. A model class, loaded by name through reflection, receives that
 * list and supplies the RecyclerView adapter. Tapping a row moves currentSelectedIndex and the
 * isSelected flags together, and the confirm handler reads the bean at that index. Every
 * constructor runs bindEvent, which reads popupView and mContext, so it depends on
 * onCreatePopupView having set them first.
 */
package com.brabezo.consignor.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.brabezo.consignor.R;
import com.brabezo.consignor.adapter.CommonAdapter;
import com.brabezo.consignor.adapter.ViewHolder;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.SourceStatusBean;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.model.IModel;
import com.brabezo.consignor.utils.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopupWindowForSourceStatus<T> extends BasePopupWindow implements View.OnClickListener {


    /**
     * Inflated root view, assigned in onCreatePopupView together with mContext; bindEvent reads
     * mContext while building the lists and needs popupView to wire the buttons and list.
     */
    private View popupView;
    /**
     * Selects the option list: 0 for goods status, 1 for waybill status, 2 for quote sort. Only
     * the first constructor sets it; the others keep 0.
     */
    private int type = 0;
    Context mContext;
    List<BaseItemBean> itemList;
    RecyclerView recyclerView;
    IModel iModel;
    /**
     * Position of the selected row. It starts at 0 to match the first option of each list, which
     * is created with isSelected true.
     */
    int currentSelectedIndex = 0;
    /**
     * Fully qualified name of an IModel implementation, instantiated in bindEvent through its
     * no-argument constructor.
     */
    String modleName;
    /**
     * Receives the confirmed option; while it is null, row taps are ignored and confirm only
     * dismisses.
     */
    onBtnClickCallBack callBack;


    public PopupWindowForSourceStatus(Context context, String modleName, int type) {
        super(context);
        this.modleName = modleName;
        this.type = type;
        bindEvent();
    }

    public PopupWindowForSourceStatus(Context context, String modleName) {
        super(context);
        this.modleName = modleName;
        bindEvent();
    }

    public PopupWindowForSourceStatus(Context context, int width, int height, String modleName) {
        super(context, width, height);
        this.modleName = modleName;
        bindEvent();
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultAlphaAnimation();
    }

    @Override
    protected Animation initExitAnimation() {
        return getDefaultAlphaAnimation(false);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_source_status, null);
        mContext = getContext();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    /**
     * Cancel only dismisses. Confirm hands the bean at currentSelectedIndex to the callback before
     * dismissing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_source_status_tvBottomCancleBtn: {
                dismiss();
            }
            break;
            case R.id.pop_source_status_tvBottomSureBtn: {//确定
                if (callBack != null) {
                    callBack.onSureClick((SourceStatusBean) itemList.get(currentSelectedIndex).object);
                }
                dismiss();
            }
            break;
        }
    }

    /**
     * 事件绑定
     */
    private void bindEvent() {
        itemList = new ArrayList();
        Global.getInstance().getLoginResult();
        // Goods-status options are added in the order statusType -1, 0, 2, 1, which differs from
        // creation order. Because bean3 is added before bean2, statusType 0 sits at position 1 and
        // statusType 2 at position 2, so tapping position 2 and confirming passes statusType 2.
        if (type == 0) {// 货源状态
            SourceStatusBean bean = new SourceStatusBean();
            bean.isSelected = true;
            bean.statusType = -1;
            bean.statusName = mContext.getResources().getString(R.string.unlimited);
            SourceStatusBean bean2 = new SourceStatusBean();
            bean2.isSelected = false;
            bean2.statusType = 2;
            bean2.statusName = "未竞价";
            SourceStatusBean bean3 = new SourceStatusBean();
            bean3.isSelected = false;
            bean3.statusType = 0;
            bean3.statusName = mContext.getResources().getString(R.string.bidding);
            SourceStatusBean bean4 = new SourceStatusBean();
            bean4.isSelected = false;
            bean4.statusType = 1;
            bean4.statusName = "已成交";
            itemList.add(new BaseItemBean(bean));
            itemList.add(new BaseItemBean(bean3));
            itemList.add(new BaseItemBean(bean2));
            itemList.add(new BaseItemBean(bean4));
        } else if (type == 1) {// 运单状态
            SourceStatusBean bean = new SourceStatusBean();
            bean.isSelected = true;
            bean.statusType = -1;
            bean.statusName = mContext.getResources().getString(R.string.unlimited);
            SourceStatusBean bean2 = new SourceStatusBean();
            bean2.isSelected = false;
            bean2.statusType = 0;
            bean2.statusName = "待签到";
            SourceStatusBean bean3 = new SourceStatusBean();
            bean3.isSelected = false;
            bean3.statusType = 1;
            bean3.statusName = mContext.getResources().getString(R.string.toBeShipped);
            SourceStatusBean bean4 = new SourceStatusBean();
            bean4.isSelected = false;
            bean4.statusType = 2;
            bean4.statusName = mContext.getResources().getString(R.string.inTransit);
            SourceStatusBean bean5 = new SourceStatusBean();
            bean5.isSelected = false;
            bean5.statusType = 3;
            bean5.statusName = mContext.getResources().getString(R.string.pendingReceipt);
            SourceStatusBean bean6 = new SourceStatusBean();
            bean6.isSelected = false;
            bean6.statusType = 4;
            bean6.statusName = "已签收";
            itemList.add(new BaseItemBean(bean));
            itemList.add(new BaseItemBean(bean2));
            itemList.add(new BaseItemBean(bean3));
            itemList.add(new BaseItemBean(bean4));
            itemList.add(new BaseItemBean(bean5));
            itemList.add(new BaseItemBean(bean6));
        } else if (type == 2) {// 报价排序
            SourceStatusBean bean = new SourceStatusBean();
            bean.isSelected = true;
            bean.statusType = 1;
            bean.statusName = "不限";
            SourceStatusBean bean2 = new SourceStatusBean();
            bean2.isSelected = false;
            bean2.statusType = 2;
            bean2.statusName = "由多到少";
            itemList.add(new BaseItemBean(bean));
            itemList.add(new BaseItemBean(bean2));
        }

        // When onCreatePopupView has not produced a view, wiring is skipped but the option list is
        // still built.
        if (popupView != null) {
            popupView.findViewById(R.id.pop_source_status_tvBottomCancleBtn).setOnClickListener(this);//取消
            popupView.findViewById(R.id.pop_source_status_tvBottomSureBtn).setOnClickListener(this);// 確定
            recyclerView = this.popupView.findViewById(R.id.pop_source_status_recyclerView);
            try {
                // The model receives the same list object whose isSelected flags the row click
                // handler flips, and it receives it before init runs. A failure to find or
                // construct the class is only printed, which leaves iModel unassigned.
                iModel = (IModel) Class.forName(modleName).newInstance();
                iModel.setList(itemList);
                iModel.init(getContext());

            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            RecyclerViewUtil.initLinearLayoutGridLayout(getContext(), 3, recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(iModel.getAdapter());
            iModel.getAdapter().setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ViewHolder holder, Object bean, int position) {
                    // Without a callback, a tap changes nothing: currentSelectedIndex and the
                    // flags stay as they were.
                    if (callBack == null) {
                        return;
                    }
                    currentSelectedIndex = position;
                    // Clearing every flag before setting the tapped one keeps exactly one option
                    // selected. notifyDataSetChanged then rebinds all rows, including the
                    // previously selected one.
                    for (BaseItemBean item : itemList) {
                        SourceStatusBean bean1 = (SourceStatusBean) item.object;
                        bean1.isSelected = false;
                    }
                    SourceStatusBean e = (SourceStatusBean) itemList.get(position).object;
                    e.isSelected = true;
                    iModel.getAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Set this before the user taps rows, because taps made without a callback do not move the
     * selection.
     */
    public void setPopupWindowBtnClickListener(onBtnClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Implemented by the caller to receive the option chosen on confirm. The bean is the instance
     * held in the list, and its isSelected is true.
     */
    public interface onBtnClickCallBack {
        /**
         * 点击确定
         */
        void onSureClick(SourceStatusBean bean);
    }
}
