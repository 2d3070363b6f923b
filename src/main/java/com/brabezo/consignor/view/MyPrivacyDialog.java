/*
 * Shows a consent dialog that blocks the confirm action until the user ticks a protocol checkbox.
 * Callers set the title, message, button texts and listeners through setters, and onCreate later
 * reads them. onCreate inflates the layout, sizes the window to the screen, copies any non-empty
 * texts into views and wires the clicks. Each tap on the checkbox flips isSelectedProtocol, which
 * onClick checks when confirm is pressed. Taps on the two linked phrases in the agreement line go
 * through onTextClicked to the agreement or privacy listener.
 */
package com.brabezo.consignor.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabezo.consignor.R;
import com.brabezo.consignor.utils.IconUtils;
import com.brabezo.consignor.utils.ToastUtil;

/**
 * 自定义dialog
 */
public class MyPrivacyDialog extends AlertDialog implements View.OnClickListener, MultiActionClickableSpan.OnTextClickedListener {

    private TextView tv_title;
    private TextView tv_message;
    private TextView bt_cancel;
    private TextView bt_confirm;
    /**
     * Texts held until onCreate applies them; a null or empty value leaves the layout's own text
     * in place.
     */
    private String title;
    private String message;
    private String cancel;
    private String confirm;
    private IOnCancelListener cancelListener;
    private IOnConfirmListener confirmListener;
    private AgreementOnClickListener agreementListener;
    private PrivacyOnClickListener privacyListener;


    private ImageView ivProtocol;
    private MultiActionTextView mAgreementPrivacyAgreement1;
    /**
     * Checkbox state, flipped by each tap on ivProtocol and false for every new instance; confirm
     * reaches its listener only while this is true.
     */
    private boolean isSelectedProtocol = false;

    public MyPrivacyDialog(Context context) {
        super(context);
    }

    public MyPrivacyDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Like the other setters, this only has an effect if called before the dialog is first shown,
     * because onCreate reads these fields once.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCancel(String text, IOnCancelListener listener) {
        this.cancel = text;
        this.cancelListener = listener;
    }

    public void setConfirm(String text, IOnConfirmListener listener) {
        this.confirm = text;
        this.confirmListener = listener;
    }

    public void setAgreementOnClickListener(AgreementOnClickListener listener) {
        this.agreementListener = listener;
    }

    public void setPrivacyOnClickListener(PrivacyOnClickListener listener) {
        this.privacyListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacypower);
        // Color 0 is fully transparent, which removes the window's default dialog background
        // behind the layout.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        Display d = getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        Point point = new Point();
        d.getSize(point);
        // Example: on a 1080x1920 screen the dialog becomes 918 px wide and 768 px tall; the int
        // casts drop any fraction.
        p.width = (int) (point.x * 0.85);    //宽度设置为屏幕的0.85
        p.height = (int) (point.y * 0.4);   //高度设置为屏幕的0.4
        getWindow().setAttributes(p);

        //1.初始化UI
        tv_title = findViewById(R.id.dialogTitle_tv);
        tv_message = findViewById(R.id.dialogMessage_tv);
        bt_cancel = findViewById(R.id.negativeButton_tv);
        bt_confirm = findViewById(R.id.positiveButton_tv);
        ivProtocol = findViewById(R.id.ivProtocol);
        mAgreementPrivacyAgreement1 = findViewById(R.id.mAgreementPrivacy);
        int color = ContextCompat.getColor(getContext(), R.color.theme);
        // Indices 5 to 9 cover 用户协议 and 10 to 14 cover 隐私政策 in the text set below; onTextClicked
        // uses the span's start and end as substring bounds, so the text and these indices must
        // change together.
        MultiActionClickableSpan agreement = new MultiActionClickableSpan(5, 9, color, true, true, this);
        MultiActionClickableSpan privacy = new MultiActionClickableSpan(10, 14, color, true, true, this);
        mAgreementPrivacyAgreement1.setText("阅读且同意用户协议与隐私政策", new MultiActionClickableSpan[]{agreement, privacy});
        mAgreementPrivacyAgreement1.setOnClickListener(this);
        //3.为控件赋值
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        // The message is applied as a hint, not as text.
        if (!TextUtils.isEmpty(message))
            tv_message.setHint(message);
        if (!TextUtils.isEmpty(cancel))
            bt_cancel.setText(cancel);
        if (!TextUtils.isEmpty(confirm)) {
            bt_confirm.setText(confirm);
        }
        //4.点击监听
        bt_confirm.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);

        // Swaps the checkbox image to match the new state on each tap.
        ivProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectedProtocol = !isSelectedProtocol;
                if (isSelectedProtocol) {
                    ivProtocol.setImageBitmap(IconUtils.getDevIconBitmapByResId(getContext(), R.mipmap.p_select));
                } else {
                    ivProtocol.setImageBitmap(IconUtils.getDevIconBitmapByResId(getContext(), R.mipmap.p_normal));

                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel always dismisses, after notifying the listener if one is set.
            case R.id.negativeButton_tv:
                if (cancelListener != null)
                    cancelListener.onCancel(this);
                this.dismiss();
                break;
            // Confirm never dismisses here: with no listener it does nothing, and with a listener
            // it first requires the checkbox, showing a toast and stopping if it is unticked, so
            // closing is left to onConfirm.
            case R.id.positiveButton_tv:
                if (confirmListener != null) {
                    if (!isSelectedProtocol) {
                        ToastUtil.showToastMessage(getContext(), "请查看勾选同意用户协议与隐私政策");
                        return;
                    }
                    confirmListener.onConfirm(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextClicked(View textView, MultiActionClickableSpan span) {
        // Finds which phrase was tapped by cutting the span's range out of the view's current
        // text; any phrase other than 用户协议 goes to the privacy listener, so both listeners must be
        // set before the links can be tapped.
        TextView tv = (TextView) textView;
        String clickText = tv.getText().toString().substring(span.getStart(), span.getEnd());
        if (clickText.equals("用户协议")) {
            agreementListener.onAgreementClick(this);
        } else {
            privacyListener.onPrivacyClick(this);
        }

    }

    /**
     * 自定义接口，用于实现确定按钮的点击
     */
    public interface IOnConfirmListener {
        void onConfirm(MyPrivacyDialog dialog);
    }

    /**
     * 自定义接口，用于实现取消按钮的点击
     */
    public interface IOnCancelListener {
        void onCancel(MyPrivacyDialog dialog);
    }

    public interface AgreementOnClickListener {
        void onAgreementClick(MyPrivacyDialog dialog);
    }

    public interface PrivacyOnClickListener {
        void onPrivacyClick(MyPrivacyDialog dialog);
    }
}
