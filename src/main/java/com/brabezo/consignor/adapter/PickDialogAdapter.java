/*
 * Shows a read-only list of cargo lines in a RecyclerView, one inflated row per element of the
 * list passed in. onCreateViewHolder inflates the row and lets ButterKnife fill the holder's
 * fields, and onBindViewHolder copies one CargoListBean's values into those fields by position.
 * The adapter keeps the caller's list by reference and never changes it, so the caller must notify
 * the adapter after editing that list.
 */
package com.brabezo.consignor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabezo.consignor.R;
import com.brabezo.consignor.bean.response.LadingBillResponse;

import java.util.List;

/**
 * The adapter has a single view type, so every holder it creates is a MyViewHolder and the cast in
 * onBindViewHolder always succeeds.
 */
public class PickDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LadingBillResponse.CargoListBean> cargoList;

    public PickDialogAdapter(Context context, List<LadingBillResponse.CargoListBean> cargoList) {
        this.context = context;
        this.cargoList = cargoList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; passing
        // parent still lets the row's layout parameters apply.
        return new PickDialogAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.pick_dialog_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The locals only shorten the field access; nothing here keeps them beyond this call.
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final LinearLayout llPickItem = myViewHolder.llPickItem;
        final TextView tvDeliveryNo = myViewHolder.tvDeliveryNo;
        final TextView tvSkuCode = myViewHolder.tvSkuCode;
        final TextView tvSkuName = myViewHolder.tvSkuName;
        final TextView tvSpecifications = myViewHolder.tvSpecifications;
        final TextView tvUnitCode = myViewHolder.tvUnitCode;
        final TextView tvLoadingCount = myViewHolder.tvLoadingCount;
        final TextView tvWarehouse = myViewHolder.tvWarehouse;
        final TextView tvStoreKeeper = myViewHolder.tvStoreKeeper;
        final TextView tvStorePhone = myViewHolder.tvStorePhone;
        final TextView tvOrderCount = myViewHolder.tvOrderCount;

        // Warehouse and invoiced count keep their label even when the value is null, so a null
        // warehouse shows the bare label rather than an empty view.
        tvWarehouse.setText("仓库："+(cargoList.get(position).getWarehouse() == null ? "" : cargoList.get(position).getWarehouse()));
        tvOrderCount.setText("开票数量："+(cargoList.get(position).getSaleOrderCount()==null?"":cargoList.get(position).getSaleOrderCount()));
        // The remaining fields get no label, and each null value becomes an empty string, so a
        // recycled row never keeps text from the item it showed before.
        tvStoreKeeper.setText(cargoList.get(position).getWarehouseAdmin() == null ? "" : cargoList.get(position).getWarehouseAdmin());
        tvStorePhone.setText(cargoList.get(position).getWarehouseAdminPhone() == null ? "" : cargoList.get(position).getWarehouseAdminPhone());
        tvDeliveryNo.setText(cargoList.get(position).getDeliveryNo() == null ? "" : cargoList.get(position).getDeliveryNo());
        tvSkuCode.setText(cargoList.get(position).getSkuCode() == null ? "" : cargoList.get(position).getSkuCode());
        tvSkuName.setText(cargoList.get(position).getSkuName()==null?"":cargoList.get(position).getSkuName());
        // The specifications view is filled from getSaleUnit, not from a specification getter.
        tvSpecifications.setText(cargoList.get(position).getSaleUnit()==null?"":cargoList.get(position).getSaleUnit());
        tvUnitCode.setText(cargoList.get(position).getUnitCode()==null?"":cargoList.get(position).getUnitCode());

        // Like the others, this falls back to an empty string when the loading count is null.
        tvLoadingCount.setText(cargoList.get(position).getLoadingCount()==null?"":cargoList.get(position).getLoadingCount());
    }

    @Override
    public int getItemCount() {
        // Returns the live list size, so an empty list shows no rows, and a null list would fail
        // here.
        return cargoList.size();
    }

    /**
     * Inner non-static class, so each holder keeps a reference to its adapter; its fields are
     * filled by the matching _ViewBinding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llPickItem)
        LinearLayout llPickItem;
        @BindView(R.id.tvDeliveryNo)
        TextView tvDeliveryNo;
        @BindView(R.id.tvSkuCode)
        TextView tvSkuCode;
        @BindView(R.id.tvSkuName)
        TextView tvSkuName;
        @BindView(R.id.tvSpecifications)
        TextView tvSpecifications;
        @BindView(R.id.tvUnitCode)
        TextView tvUnitCode;
        @BindView(R.id.tvLoadingCount)
        TextView tvLoadingCount;

        @BindView(R.id.tvWarehouse)
        TextView tvWarehouse;
        @BindView(R.id.tvStoreKeeper)
        TextView tvStoreKeeper;
        @BindView(R.id.tvStorePhone)
        TextView tvStorePhone;
        @BindView(R.id.tvOrderCount)
        TextView tvOrderCount;

        MyViewHolder(View view) {
            super(view);
            // Binding in the constructor means each inflated row does its view lookups once, not
            // on every bind.
            ButterKnife.bind(this, view);
        }
    }
}
