// Stand-in for com.bigkoo.pickerview 3.x (not served): the part shared by OptionsPickerView and TimePickerView,
// written from this project's callers. The picker is shown in a Dialog at the bottom of the screen.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;

abstract class BasePickerView {

    static class Options {
        final Context context;
        int layoutRes;
        CustomListener customListener;
        String cancelText = "取消";
        String submitText = "确定";
        int cancelColor = 0xFF057DFF;
        int submitColor = 0xFF057DFF;
        int titleBgColor = 0xFFF5F5F5;
        int bgColor = 0xFFFFFFFF;
        int textColorCenter = 0xFF2A2A2A;
        int textColorOut = 0xFFA8A8A8;
        int contentSize = 18;
        boolean outSideCancelable = true;
        boolean centerLabel = true;
        String[] labels = new String[6];
        TimePickerView.Type type = TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN;
        Calendar startDate;
        Calendar endDate;
        int option1;

        Options(Context context) {
            this.context = context;
        }
    }

    final Options o;
    final View root;
    private final LinearLayout wheelBox;
    private Dialog dialog;

    BasePickerView(Options o, String boxId) {
        this.o = o;
        Context c = o.context;
        if (o.layoutRes != 0) {
            root = LayoutInflater.from(c).inflate(o.layoutRes, null);
            wheelBox = null;
            View box = find(boxId);
            if (box != null) {
                box.setBackgroundColor(o.bgColor);
            }
            if (o.customListener != null) {
                o.customListener.customLayout(root);
            }
        } else {
            LinearLayout layout = new LinearLayout(c);
            layout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(c);
            bar.setBackgroundColor(o.titleBgColor);
            bar.addView(button(o.cancelText, o.cancelColor));
            bar.addView(new View(c), new LinearLayout.LayoutParams(0, 1, 1));
            TextView submit = button(o.submitText, o.submitColor);
            submit.setOnClickListener(v -> onSubmit());
            bar.addView(submit);
            layout.addView(bar);
            wheelBox = new LinearLayout(c);
            wheelBox.setBackgroundColor(o.bgColor);
            layout.addView(wheelBox);
            root = layout;
        }
    }

    private TextView button(String text, int color) {
        TextView b = new TextView(o.context);
        int pad = (int) (12 * o.context.getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad, pad, pad);
        b.setText(text);
        b.setTextColor(color);
        b.setOnClickListener(v -> dismiss());
        return b;
    }

    private View find(String idName) {
        int id = o.context.getResources().getIdentifier(idName, "id", o.context.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /** The wheel with this id in the custom layout, or a new one in the default layout (detached if missing). */
    WheelView wheel(String idName) {
        WheelView w = wheelBox == null ? (WheelView) find(idName) : null;
        if (w == null) {
            w = new WheelView(o.context);
            if (wheelBox != null) {
                wheelBox.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        w.setTextSize(o.contentSize);
        w.setColors(o.textColorCenter, o.textColorOut);
        return w;
    }

    abstract void onSubmit();

    /**
     * The stub always shows the picker in a Dialog at the bottom of the window, without animation;
     * the library by default lays the picker over the activity's content view and uses a dialog
     * only when asked to.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(o.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(o.outSideCancelable);
            Window w = dialog.getWindow();
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
