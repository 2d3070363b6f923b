// Stand-in for com.bigkoo.pickerview 3.x (not served): OptionsPickerView, written from this project's callers.
// One list of options (setPicker(List)); returnData() hands the chosen indices to the listener and closes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView[] wheels = new WheelView[3];

    OptionsPickerView(Options o, OnOptionsSelectListener listener) {
        super(o, "optionspicker");
        this.listener = listener;
        for (int i = 0; i < 3; i++) {
            wheels[i] = wheel("options" + (i + 1));
        }
        // Only the first wheel is used here. The second and third stay hidden and are never
        // filled, so options2 and options3 always reach the listener as 0, and the library's
        // linked multi-level pickers are not offered.
        wheels[1].setVisibility(View.GONE);
        wheels[2].setVisibility(View.GONE);
    }

    public <T> void setPicker(List<T> options1Items) {
        List<String> items = new ArrayList<>();
        for (T item : options1Items) {
            items.add(String.valueOf(item));
        }
        wheels[0].setItems(items);
        wheels[0].setCurrentItem(o.option1);
    }

    public void returnData() {
        listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), root);
        dismiss();
    }

    @Override
    void onSubmit() {
        returnData();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Options o;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            o = new Options(context);
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            o.layoutRes = res;
            o.customListener = customListener;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            o.outSideCancelable = cancelable;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            o.textColorCenter = color;
            return this;
        }

        public Builder setTextColorOut(int color) {
            o.textColorOut = color;
            return this;
        }

        public Builder setBgColor(int color) {
            o.bgColor = color;
            return this;
        }

        public Builder setContentTextSize(int sp) {
            o.contentSize = sp;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            o.option1 = option1;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(o, listener);
        }
    }
}
