/*
 * A single shared instance that builds and shows the app's modal dialogs on a CustomDialog, one at
 * a time. Each create method stores the caller's context, builds a fresh CustomDialog from a
 * layout, fills its views and calls showDialog. Most of them also wire their buttons to one shared
 * click listener, which sorts clicks by view id: cancel and close ids only dismiss, while confirm
 * ids forward to the single stored positive callback, sometimes with a price bean or the text
 * typed into etTonnage. Every create call overwrites the shared fields, so only the most recent
 * dialog is reachable, and the callback must be set before the user taps confirm. The first
 * showDialog from an Activity registers a lifecycle hook that drops these references when the
 * current owning activity is destroyed.
 */
package com.brabezo.consignor.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.brabezo.consignor.R;
import com.brabezo.consignor.bean.MyPriceBean;
import com.brabezo.consignor.bean.response.GoodsSourceResponseVO;
import com.brabezo.consignor.view.CustomDialog;

public class DialogMaterialUtil {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-constructed instance.
     */
    private static volatile DialogMaterialUtil dialogMaterialUtil;
    /**
     * The context passed to the last create call; the shared listener reads resources and shows
     * toasts through it, and watchOwner compares destroyed activities against it.
     */
    Context context;
    /**
     * Replaced by every create call, so showDialog and dissDialog only ever act on the most
     * recently built dialog.
     */
    CustomDialog customDialog;
    onPositiveClickCallBack positiveClickCallBack;
    /**
     * Kept as fields by createSourceOffTheShelfDialog and cleared in the destroy hook along with
     * the other view references.
     */
    TextView tvShowSourceOffTheShelfTitle, tvShowSourceOffTheShelfContent;
    TextView tvShowTransactionPromptTitle;
    /**
     * Set by the modify-price and waybill-shipment dialogs and read by the listener when their
     * confirm button is tapped; the other dialogs leave it pointing at whichever input was built
     * last.
     */
    private EditText etTonnage;
    /**
     * Either "1" or "0", toggled by the two icons in the modify-price dialog and sent as the
     * bean's referencePriceShowable on confirm.
     */
    private String type = "";
    /**
     * Keeps watchOwner from registering more than one lifecycle hook for the life of this
     * instance.
     */
    private boolean ownerWatched;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static DialogMaterialUtil getInstance() {
        if (dialogMaterialUtil == null) {
            synchronized (DialogMaterialUtil.class) {
                if (dialogMaterialUtil == null) {
                    dialogMaterialUtil = new DialogMaterialUtil();
                }
            }
        }
        return dialogMaterialUtil;
    }

    /**
     * Contact layout with a title and divider shown and the left button hidden, so the right
     * button is the only button; its click goes to the contact branch of the listener, which
     * passes the help phone string to the callback.
     */
    public void createContactQuestionDialog(Context context, boolean isCanceledOnOutside, int styleId, String title, String content,
                                            String leftTxt, String rightTxt) {
        this.context = context;
        customDialog = new CustomDialog(context, styleId);
        customDialog.setResLayoutId(R.layout.dialog_contact_customer_service);//设置布局
        customDialog.setDialogWidth(3, 4);
        customDialog.setIsCanceledOnOutside(isCanceledOnOutside);
        View view = customDialog.getCustomView();
        TextView tvContent = view.findViewById(R.id.dialog_contact_customer_service_tvShowCustomerPhone);
        tvContent.setText(content);

        tvContent.setTextColor(context.getResources().getColor(R.color.theme));
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        View vLine = view.findViewById(R.id.vLine);
        vLine.setVisibility(View.VISIBLE);
        TextView tvCancel = view.findViewById(R.id.dialog_contact_customer_service_leftTv);
        TextView tvRight = view.findViewById(R.id.dialog_contact_customer_service_rightTv);
        tvCancel.setText(leftTxt);
        tvRight.setText(rightTxt);
        tvCancel.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
        // With the left button gone, the only way out besides the right button is an outside tap,
        // and that works only when isCanceledOnOutside is true.
        tvCancel.setVisibility(View.GONE);
        showDialog();

    }

    /**
     * 联系我的卸货/接驾车源
     *
     * @param context
     * @param isCanceledOnOutside
     * @param styleId
     * @param content
     * @param leftTxt
     * @param rightTxt
     */
    public void createContactMySureDialog(Context context, boolean isCanceledOnOutside, int styleId, String content,
                                          String leftTxt, String rightTxt) {
        this.context = context;
        customDialog = new CustomDialog(context, styleId);
        customDialog.setResLayoutId(R.layout.dialog_contact_customer_service);//设置布局
        customDialog.setDialogWidth(3, 4);
        customDialog.setIsCanceledOnOutside(isCanceledOnOutside);
        View view = customDialog.getCustomView();
        TextView tvContent = view.findViewById(R.id.dialog_contact_customer_service_tvShowCustomerPhone);
        tvContent.setText(content);
        tvContent.setTextColor(context.getResources().getColor(R.color.theme));
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        // The title is made visible but no text is set, so it shows whatever text the layout
        // defines.
        tvTitle.setVisibility(View.VISIBLE);
        View vLine = view.findViewById(R.id.vLine);
        vLine.setVisibility(View.VISIBLE);
        TextView tvCancel = view.findViewById(R.id.dialog_contact_customer_service_leftTv);
        TextView tvRight = view.findViewById(R.id.dialog_contact_customer_service_rightTv);
        tvCancel.setText(leftTxt);
        tvRight.setText(rightTxt);
        tvCancel.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
        showDialog();
    }

    /**
     * @param context
     * @param isCanceledOnOutside
     * @param styleId
     * @param content
     * @param leftTxt
     * @param rightTxt
     */
    public void createSendGoodsSureDialog(Context context, boolean isCanceledOnOutside, int styleId, String title, String content,
                                          String leftTxt, String rightTxt) {
        // Same setup as createContactQuestionDialog, except that the left button stays visible and
        // dismisses the dialog without calling the callback.
        this.context = context;
        customDialog = new CustomDialog(context, styleId);
        customDialog.setResLayoutId(R.layout.dialog_contact_customer_service);//设置布局
        customDialog.setDialogWidth(3, 4);
        customDialog.setIsCanceledOnOutside(isCanceledOnOutside);
        View view = customDialog.getCustomView();
        TextView tvContent = view.findViewById(R.id.dialog_contact_customer_service_tvShowCustomerPhone);
        tvContent.setText(content);
        tvContent.setTextColor(context.getResources().getColor(R.color.theme));
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        View vLine = view.findViewById(R.id.vLine);
        vLine.setVisibility(View.VISIBLE);
        TextView tvCancel = view.findViewById(R.id.dialog_contact_customer_service_leftTv);
        TextView tvRight = view.findViewById(R.id.dialog_contact_customer_service_rightTv);
        tvCancel.setText(leftTxt);
        tvRight.setText(rightTxt);
        tvCancel.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
        showDialog();
    }


    /**
     * 联系我的客户的Dialog
     *
     * @param context
     * @param isCanceledOnOutside 外部是否可以取消
     * @param styleId             风格id
     * @param content             内容
     * @param leftTxt
     * @param rightTxt
     */
    public void createContactMyCustomerDialog(Context context, boolean isCanceledOnOutside, int styleId, String content,
                                              String leftTxt, String rightTxt) {
        // Title and divider are left at the layout's own visibility, and the content keeps the
        // layout's text color, unlike the themed variants.
        this.context = context;
        customDialog = new CustomDialog(context, styleId);
        customDialog.setResLayoutId(R.layout.dialog_contact_customer_service);//设置布局
        customDialog.setDialogWidth(3, 4);
        customDialog.setIsCanceledOnOutside(isCanceledOnOutside);
        View view = customDialog.getCustomView();
        TextView tvContent = view.findViewById(R.id.dialog_contact_customer_service_tvShowCustomerPhone);
        tvContent.setText(content);
        TextView tvCancel = view.findViewById(R.id.dialog_contact_customer_service_leftTv);
        TextView tvRight = view.findViewById(R.id.dialog_contact_customer_service_rightTv);
        tvCancel.setText(leftTxt);
        tvRight.setText(rightTxt);
        tvCancel.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
        showDialog();
    }

    /**
     * Right-button clicks reach the same contact branch as the other contact-layout dialogs, so
     * the callback receives the help phone string rather than anything about the carrier; the
     * caller has to track the deletion target itself.
     */
    public void createDetCarrierDialog(Context context, boolean isCanceledOnOutside, int styleId, String content,
                                       String leftTxt, String rightTxt) {
        this.context = context;
        customDialog = new CustomDialog(context, styleId);
        customDialog.setResLayoutId(R.layout.dialog_contact_customer_service);//设置布局
        customDialog.setDialogWidth(3, 4);
        customDialog.setIsCanceledOnOutside(isCanceledOnOutside);
        View view = customDialog.getCustomView();
        TextView tvContent = view.findViewById(R.id.dialog_contact_customer_service_tvShowCustomerPhone);
        tvContent.setText(content);
        tvContent.setTextColor(context.getResources().getColor(R.color.theme));
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("删除承运人");
        tvTitle.setVisibility(View.VISIBLE);
        View vLine = view.findViewById(R.id.vLine);
        vLine.setVisibility(View.VISIBLE);
        TextView tvCancel = view.findViewById(R.id.dialog_contact_customer_service_leftTv);
        TextView tvRight = view.findViewById(R.id.dialog_contact_customer_service_rightTv);
        tvCancel.setText(leftTxt);
        tvRight.setText(rightTxt);
        tvCancel.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
        showDialog();
    }


    /**
     * 联系客服的Dialog
     *
     * @param context
     * @param isCanceledOnOutside 外部是否可以取消
     * @param styleId             风格id
     * @param leftTxt
     * @param rightTxt
     */
    public void createContactCustomerDialog(Context context, boolean isCanceledOnOutside, int styleId,
                                            String leftTxt, String rightTxt) {
        this.context = context;
        customDialog = new CustomDialog(context, styleId);
        customDialog.setResLayoutId(R.layout.dialog_contact_customer_service);//设置布局
        customDialog.setDialogWidth(3, 4);
        customDialog.setIsCanceledOnOutside(isCanceledOnOutside);
        View view = customDialog.getCustomView();


        TextView tvContent = view.findViewById(R.id.dialog_contact_customer_service_tvShowCustomerPhone);
        // The message is two string resources joined with no separator, so any spacing has to come
        // from the resources themselves.
        tvContent.setText(context.getResources().getString(R.string.callCustomerPhone) + context.getResources().getString(R.string.helpPhone));
        TextView tvCancel = view.findViewById(R.id.dialog_contact_customer_service_leftTv);
        TextView tvRight = view.findViewById(R.id.dialog_contact_customer_service_rightTv);
        tvCancel.setText(leftTxt);
        tvRight.setText(rightTxt);
        tvCancel.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
        showDialog();
    }

    /**
     * Registers the owner hook first, then shows the dialog only if it is not already visible, so
     * repeated calls do not show it twice.
     */
    public void showDialog() {
        watchOwner();
        if (customDialog != null && !customDialog.isShowing()) {
            customDialog.show();
        }
    }

    /**
     * Drops the references to the dialog's activity once that activity is destroyed.
     */
    private void watchOwner() {
        // Returns early when a hook is already registered or the context is not an Activity, such
        // as an application context; in that case nothing is ever cleared automatically.
        if (ownerWatched || !(context instanceof Activity)) {
            return;
        }
        // Set before registering, so the one Application-wide hook is the only one ever added.
        ownerWatched = true;
        ((Activity) context).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Compares against the context field at the time of destruction, not the activity
                // that was current at registration, so this single hook covers every later
                // activity that becomes the owner.
                if (activity == context) {
                    // The type string and ownerWatched are not reset; the next create call sets
                    // the context and dialog again and the hook stays registered.
                    context = null;
                    customDialog = null;
                    positiveClickCallBack = null;
                    etTonnage = null;
                    tvShowSourceOffTheShelfTitle = null;
                    tvShowSourceOffTheShelfContent = null;
                    tvShowTransactionPromptTitle = null;
                }
            }
        });
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, for example after the destroy
     * hook has nulled it.
     */
    public void dissDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }


    /**
     * One listener serves every layout; ids from different dialogs share a single switch, so a
     * button id must be unique across these layouts to reach the right branch.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Cancel buttons from every dialog only dismiss; the callback is never called for
                // them.
                case R.id.dialog_contact_customer_service_leftTv:
                case R.id.dialog_modify_price_leftTv:
                case R.id.dialog_source_off_the_shelf_leftTv:
                case R.id.dialog_source_transaction_leftTv:
                case R.id.dialog_waybill_shipment_leftTv:
                    //取消
                    dissDialog();
                    break;
                // Every dialog built on the contact layout lands here, whatever it was opened for.
                // The callback receives the help phone string before the dismiss, and the dialog
                // still closes when no callback is set.
                case R.id.dialog_contact_customer_service_rightTv:
                    //联系客服
                    if (positiveClickCallBack != null) {
                        positiveClickCallBack.onPositiveClick(context.getResources().getString(R.string.helpPhone));
                    }
                    dissDialog();
                    break;
                // Close icon shared by the register-protocol and invitation layouts.
                case R.id.dialog_register_protocol_ivClose:
                    dissDialog();
                    break;
                // Dismisses before calling back, so a callback that builds a new dialog through
                // this instance does not have it closed by this branch.
                case R.id.dialog_source_off_the_shelf_rightTv:
                    //下架
                    dissDialog();
                    if (positiveClickCallBack != null) {
                        positiveClickCallBack.onPositiveClick();
                    }
                    break;
                case R.id.dialog_source_transaction_rightTv:
                    //成交
                    dissDialog();
                    if (positiveClickCallBack != null) {
                        positiveClickCallBack.onPositiveClick();
                    }
                    break;
                // Validation only runs when a callback is set. Blank input after trimming shows a
                // toast and returns without dismissing, so the user can correct it. Otherwise the
                // trimmed text, for example "  12.5 " becoming "12.5", goes into a MyPriceBean
                // together with the current type flag.
                case R.id.dialog_modify_price_rightTv:
                    //修改单价
                    if (positiveClickCallBack != null) {
                        if (TextUtils.isEmpty(etTonnage.getText().toString().trim())) {
                            ToastUtil.showToastMessage(context, "请输入单价");
                            return;
                        }else {
                            MyPriceBean myPriceBean=new MyPriceBean();
                            myPriceBean.setReferencePrice(etTonnage.getText().toString().trim());
                            myPriceBean.setReferencePriceShowable(type);
                            positiveClickCallBack.onPositiveClick(myPriceBean);
                        }
                    }
                    dissDialog();
                    break;
                // Blank input shows a toast and keeps the dialog open. Valid input is passed to
                // the callback as the trimmed string. This branch never dismisses, so the caller
                // closes the dialog with dissDialog.
                case R.id.dialog_waybill_shipment_rightTv:
                    //运单发货
                    if (positiveClickCallBack != null) {
                        if (TextUtils.isEmpty(etTonnage.getText().toString().trim())) {
                            ToastUtil.showToastMessage(context, "请输入实际发货吨位数");
                            return;
                        }
                        positiveClickCallBack.onPositiveClick(etTonnage.getText().toString().trim());
                    }
                    break;
                // Copy button of the invitation layout; it dismisses first, then fires the
                // no-argument callback.
                case R.id.dialog_copy:
                    //邀请码
                    dissDialog();
                    if (positiveClickCallBack != null) {
                        positiveClickCallBack.onPositiveClick();
                    }
                    break;
            }
        }
    };

    /**
     * The callback is kept across dialogs and is never cleared on dismiss. A later dialog fires
     * this same callback unless a new one is set or the last dialog's activity was destroyed.
     */
    public void setOnPositiveClickCallBack(onPositiveClickCallBack positiveClickCallBack) {
        this.positiveClickCallBack = positiveClickCallBack;
    }

    /**
     * 注册用户协议
     *
     * @param context
     * @param isCanceledOnOutside 外部是否可以取消
     * @param styleId             风格id
     * @param title               标题
     * @param content             内容
     */
    public void createRegisterProtocolDialog(Context context, boolean isCanceledOnOutside, int styleId,
                                             String title, String content) {
        // Title and content replace the layout's text only when non-empty; otherwise the layout's
        // own text stays.
        this.context = context;
        customDialog = new CustomDialog(context, styleId);
        customDialog.setResLayoutId(R.layout.dialog_register_protocol);//设置布局
        customDialog.setDialogWidth(3, 4);
        customDialog.setIsCanceledOnOutside(isCanceledOnOutside);
        View view = customDialog.getCustomView();
        TextView tvTitle = view.findViewById(R.id.dialog_register_protocol_tvRegisterProtocolTitle);
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        TextView tvShowContent = view.findViewById(R.id.dialog_register_protocol_tvShowContent);
        if (!StringUtils.isEmpty(content)) {
            tvShowContent.setText(content);
        }
        ImageView ivClose = view.findViewById(R.id.dialog_register_protocol_ivClose);
        ivClose.setOnClickListener(listener);
        showDialog();
    }

    public void createUpdateDataSuccessDialog(Context context, boolean isCanceledOnOutside, int styleId,
                                              String title, String content) {
        // Wires no listener at all, so the dialog can only be closed by an outside tap when
        // allowed, or by a dissDialog call.
        this.context = context;
        customDialog = new CustomDialog(context, styleId);
        customDialog.setResLayoutId(R.layout.dialog_update_data_success);//设置布局
        customDialog.setDialogWidth(3, 4);
        customDialog.setIsCanceledOnOutside(isCanceledOnOutside);
        View view = customDialog.getCustomView();
        TextView tvShowTitle = view.findViewById(R.id.dialog_update_data_success_tvShowTitle);
        TextView tvShowContent = view.findViewById(R.id.dialog_update_data_success_tvShowContent);
        tvShowTitle.setText(title);
        if (!StringUtils.isEmpty(content)) {
            tvShowContent.setVisibility(View.VISIBLE);
            tvShowContent.setText(content);
        } else {
            // INVISIBLE rather than GONE keeps the content's space, so the dialog size does not
            // change when the content is empty.
            tvShowContent.setVisibility(View.INVISIBLE);
        }
        showDialog();
    }



    /**
     * 下架中的源
     *
     * @param context
     * @param isCanceledOnOutside 外部是否可以取消
     * @param styleId             风格id
     * @param leftTxt
     * @param rightTxt
     * @param title
     * @param content
     */
    public void createSourceOffTheShelfDialog(Context context, boolean isCanceledOnOutside, int styleId,
                                              String leftTxt, String rightTxt, String title, String content) {
        // Title and prompt icon are shown or hidden together based on the title; content is shown
        // only when non-empty. The confirm click dismisses and then fires the no-argument
        // callback.
        this.context = context;
        customDialog = new CustomDialog(context, styleId);
        customDialog.setResLayoutId(R.layout.dialog_source_off_the_shelf);//设置布局
        customDialog.setDialogWidth(3, 4);
        customDialog.setIsCanceledOnOutside(isCanceledOnOutside);
        View view = customDialog.getCustomView();
        tvShowSourceOffTheShelfTitle = view.findViewById(R.id.dialog_source_off_the_shelf_tvTitle);
        tvShowSourceOffTheShelfContent = view.findViewById(R.id.dialog_source_off_the_shelf_tvShowContent);
        ImageView ivTransactionPrompt = view.findViewById(R.id.dialog_source_off_the_shelf_ivTransactionPrompt);
        if (!StringUtils.isEmpty(title)) {
            ivTransactionPrompt.setVisibility(View.VISIBLE);
            tvShowSourceOffTheShelfTitle.setVisibility(View.VISIBLE);
            tvShowSourceOffTheShelfTitle.setText(title);
        } else {
            tvShowSourceOffTheShelfTitle.setVisibility(View.GONE);
            ivTransactionPrompt.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(content)) {
            tvShowSourceOffTheShelfContent.setVisibility(View.VISIBLE);
            tvShowSourceOffTheShelfContent.setText(content);
        } else {
            tvShowSourceOffTheShelfContent.setVisibility(View.GONE);
        }
        TextView tvCancel = view.findViewById(R.id.dialog_source_off_the_shelf_leftTv);
        TextView tvRight = view.findViewById(R.id.dialog_source_off_the_shelf_rightTv);
        tvCancel.setText(leftTxt);
        tvRight.setText(rightTxt);
        tvCancel.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
        showDialog();
    }

    /**
     * 交易报价单
     *
     * @param context
     * @param isCanceledOnOutside 外部是否可以取消
     * @param styleId             风格id
     * @param leftTxt
     * @param rightTxt
     * @param title
     */
    public void createSourceTransactionDialog(Context context, boolean isCanceledOnOutside, int styleId,
                                              String leftTxt, String rightTxt, String title, GoodsSourceResponseVO.QuoteListBean map) {
        // The map argument must be non-null, since every item row reads from it. The title is set
        // without an emptiness check, unlike the off-the-shelf dialog.
        this.context = context;
        customDialog = new CustomDialog(context, styleId);
        customDialog.setResLayoutId(R.layout.dialog_source_transaction);//设置布局
        customDialog.setDialogWidth(3, 4);
        customDialog.setIsCanceledOnOutside(isCanceledOnOutside);
        View view = customDialog.getCustomView();
        tvShowTransactionPromptTitle = view.findViewById(R.id.dialog_source_transaction_tvTitle);
        tvShowTransactionPromptTitle.setText(title);

        TextView tvCancel = view.findViewById(R.id.dialog_source_transaction_leftTv);
        TextView tvRight = view.findViewById(R.id.dialog_source_transaction_rightTv);
        tvCancel.setText(leftTxt);
        tvRight.setText(rightTxt);

        ((TextView) view.findViewById(R.id.dialog_item1)).setText(map.getApplicantName());
        ((TextView) view.findViewById(R.id.dialog_item2)).setText(StringUtils.hidePhone(map.getApplicantPhone()));
        String priceString = "";
        // A settlement unit of 1 means per ton and any other value means per vehicle; for example,
        // a unit price of 120 with unit 1 displays "120元/吨".
        if(map.getSettlementUnit() == 1) {
            priceString = "元/吨";
        }else{
            priceString = "元/车";
        }

        ((TextView) view.findViewById(R.id.dialog_item3)).setText(map.getUnitPrice() + priceString);
        ((TextView) view.findViewById(R.id.dialog_item4)).setText(map.getTotalPrice() + "元");
        ((TextView) view.findViewById(R.id.dialog_item5)).setText(StringUtils.nullToString(map.getApplicantTime()));
        SimpleRatingBar ratingBar = view.findViewById(R.id.dialog_source_transaction_ratingBar);
        // Indicator mode makes the bar display-only, so touches cannot change the score.
        ratingBar.setIndicator(true);

        //服务评分
        if (TextUtils.isEmpty(map.getOverallScore())) {
            TextView tvShowRatingLevel = view.findViewById(R.id.dialog_source_transaction_tvShowRatingLevel);
            tvShowRatingLevel.setText("0");
            ratingBar.setRating(0);
        } else {
            TextView tvShowRatingLevel = view.findViewById(R.id.dialog_source_transaction_tvShowRatingLevel);
            tvShowRatingLevel.setText("" + map.getOverallScore());
            ratingBar.setRating(Float.parseFloat(map.getOverallScore()));
        }


        tvCancel.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
        showDialog();

    }

    /**
     * 修改运价
     *
     * @param context
     * @param isCanceledOnOutside 外部是否可以取消
     * @param styleId             风格id
     * @param leftTxt
     * @param rightTxt
     */
    public void createModifyFreightPricwDialog(final Context context, boolean isCanceledOnOutside, int styleId,
                                               String leftTxt, String rightTxt, String settlementUnit) {
        // The context is final because the two icon listeners below capture it to load bitmaps.
        // The settlementUnit argument must be non-null: "1" shows per ton and anything else per
        // vehicle.
        this.context = context;
        customDialog = new CustomDialog(context, styleId);
        customDialog.setResLayoutId(R.layout.dialog_modify_price);//设置布局
        customDialog.setDialogWidth(3, 4);
        customDialog.setIsCanceledOnOutside(isCanceledOnOutside);
        View view = customDialog.getCustomView();
        etTonnage = view.findViewById(R.id.etTonnage);
        // Input is passed through DecimalInputTextWatcher with limits 3 and 2 before the confirm
        // branch reads it.
        etTonnage.addTextChangedListener(new DecimalInputTextWatcher(etTonnage, 3, 2));
        TextView tvCancel = view.findViewById(R.id.dialog_modify_price_leftTv);
        TextView tvRight = view.findViewById(R.id.dialog_modify_price_rightTv);
        tvCancel.setText(leftTxt);
        tvRight.setText(rightTxt);


        TextView tvUnit = view.findViewById(R.id.tvUnit);
        final ImageView ivSee = view.findViewById(R.id.ivSee);
        final ImageView ivSeeNo = view.findViewById(R.id.ivSeeNo);
        ivSee.setImageBitmap(IconUtils.getDevIconBitmapByResId(context, R.mipmap.register_protocol_selected));
        ivSeeNo.setImageBitmap(IconUtils.getDevIconBitmapByResId(context, R.mipmap.register_protocol_normal));
        // Resets the shared type flag to "1" and shows ivSee as selected, because the field keeps
        // whatever the previous modify-price dialog left in it.
        type = "1";
        tvUnit.setText(settlementUnit.equals("1") ? "元/吨" : "元/车");

        // The two icons act as a radio pair: tapping one shows it as selected, shows the other as
        // unselected, and sets type to "1" for ivSee or "0" for ivSeeNo.
        ivSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSee.setImageBitmap(IconUtils.getDevIconBitmapByResId(context, R.mipmap.register_protocol_selected));
                ivSeeNo.setImageBitmap(IconUtils.getDevIconBitmapByResId(context, R.mipmap.register_protocol_normal));
                type = "1";
            }
        });
        ivSeeNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSeeNo.setImageBitmap(IconUtils.getDevIconBitmapByResId(context, R.mipmap.register_protocol_selected));
                ivSee.setImageBitmap(IconUtils.getDevIconBitmapByResId(context, R.mipmap.register_protocol_normal));
                type = "0";
            }
        });

        tvCancel.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
        showDialog();
    }

    /**
     * 确认运单发货
     *
     * @param context
     * @param isCanceledOnOutside 外部是否可以取消
     * @param styleId             风格id
     * @param leftTxt
     * @param rightTxt
     */
    public void createWayBillShipmentDialog(Context context, boolean isCanceledOnOutside, int styleId, String leftTxt, String rightTxt) {
        // Replaces etTonnage with this layout's input, so the waybill branch of the listener reads
        // this dialog's tonnage.
        this.context = context;
        customDialog = new CustomDialog(context, styleId);
        customDialog.setResLayoutId(R.layout.dialog_waybill_shipment);//设置布局
        customDialog.setDialogWidth(3, 4);
        customDialog.setIsCanceledOnOutside(isCanceledOnOutside);
        View view = customDialog.getCustomView();
        etTonnage = view.findViewById(R.id.etTonnage);
        etTonnage.addTextChangedListener(new DecimalInputTextWatcher(etTonnage, 3, 2));
        TextView tvCancel = view.findViewById(R.id.dialog_waybill_shipment_leftTv);
        TextView tvRight = view.findViewById(R.id.dialog_waybill_shipment_rightTv);
        tvCancel.setText(leftTxt);
        tvRight.setText(rightTxt);
        tvCancel.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
        showDialog();
    }

    public void createInvitationDialog(Context context, boolean isCanceledOnOutside, int styleId,
                                              String title, String content) {
        // Uses the register-protocol view ids for its title, content and close icon, plus a copy
        // button whose click dismisses and fires the no-argument callback.
        this.context = context;
        customDialog = new CustomDialog(context, styleId);
        customDialog.setResLayoutId(R.layout.dialog_invitation);//设置布局
        customDialog.setDialogWidth(3, 4);
        customDialog.setIsCanceledOnOutside(isCanceledOnOutside);
        View view = customDialog.getCustomView();
        TextView tvTitle = view.findViewById(R.id.dialog_register_protocol_tvRegisterProtocolTitle);
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        TextView tvShowContent = view.findViewById(R.id.dialog_register_protocol_tvShowContent);
        if (!StringUtils.isEmpty(content)) {
            tvShowContent.setText(content);
        }
        ImageView ivClose = view.findViewById(R.id.dialog_register_protocol_ivClose);
        ivClose.setOnClickListener(listener);
        TextView click = view.findViewById(R.id.dialog_copy);
        click.setOnClickListener(listener);
        showDialog();
    }


    /**
     * Implementers must handle both overloads. The no-argument form fires for off-the-shelf,
     * transaction and copy. The Object form receives a String from the contact and waybill
     * branches and a MyPriceBean from the modify-price branch.
     */
    public interface onPositiveClickCallBack {
        void onPositiveClick();

        void onPositiveClick(Object object);

    }


}
