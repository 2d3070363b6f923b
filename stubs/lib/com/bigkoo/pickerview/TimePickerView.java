// Stand-in for com.bigkoo.pickerview 3.x (not served): TimePickerView, written from this project's callers.
// Wheels year..second (those of setType shown), kept within setRangDate; returnData hands the Date to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] firsts = {1900, 0, 1, 0, 0, 0};

    /**
     * Only two of the library's Type values exist in this stub.
     */
    public enum Type {
        YEAR_MONTH_DAY(true, true, true, false, false, false),
        YEAR_MONTH_DAY_HOUR_MIN(true, true, true, true, true, false);

        final boolean[] shown;

        Type(boolean... shown) {
            this.shown = shown;
        }
    }

    TimePickerView(Options o, OnTimeSelectListener listener) {
        super(o, "timepicker");
        this.listener = listener;
        if (o.startDate != null) {
            firsts[0] = o.startDate.get(Calendar.YEAR);
        }
        int[] lasts = {o.endDate != null ? o.endDate.get(Calendar.YEAR) : 2100, 11, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(IDS[i]);
            wheels[i].setLabel(o.labels[i], o.centerLabel);
            wheels[i].setVisibility(o.type.shown[i] ? View.VISIBLE : View.GONE);
            // After each change, all wheels are read again and the date is clamped into
            // setRangDate's range. Months and days outside the range therefore stay listed and
            // snap back once chosen, whereas the library shortens the month and day wheels in the
            // range's first and last year.
            wheels[i].setOnChange(() -> setDate(read()));
            wheels[i].setItems(numbers(firsts[i], lasts[i], i == 1 ? 1 : 0));
        }
        setDate(Calendar.getInstance());
    }

    private static List<String> numbers(int from, int to, int plus) {
        List<String> items = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            items.add(String.valueOf(v + plus));
        }
        return items;
    }

    private Calendar read() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(firsts[0] + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int day = Math.min(wheels[2].getCurrentItem() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, day);
        for (int i = 3; i < 6; i++) {
            c.set(FIELDS[i], o.type.shown[i] ? wheels[i].getCurrentItem() : 0);
        }
        return c;
    }

    private Calendar clamp(Calendar c) {
        if (o.startDate != null && c.before(o.startDate)) {
            return o.startDate;
        }
        return o.endDate != null && c.after(o.endDate) ? o.endDate : c;
    }

    public void setDate(Calendar date) {
        date = clamp(date);
        wheels[2].setItems(numbers(1, date.getActualMaximum(Calendar.DAY_OF_MONTH), 0));
        for (int i = 0; i < 6; i++) {
            wheels[i].setCurrentItem(date.get(FIELDS[i]) - firsts[i]);
        }
    }

    /** Hands the chosen date to the listener; closes the picker when dismiss is true. */
    public void returnData(boolean dismiss) {
        listener.onTimeSelect(clamp(read()).getTime(), root);
        if (dismiss) {
            dismiss();
        }
    }

    @Override
    void onSubmit() {
        returnData(true);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Options o;
        private final OnTimeSelectListener listener;

        public Builder(Context context, OnTimeSelectListener listener) {
            o = new Options(context);
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            o.layoutRes = res;
            o.customListener = customListener;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            o.startDate = startDate;
            o.endDate = endDate;
            return this;
        }

        public Builder setCancelText(String text) {
            o.cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            o.submitText = text;
            return this;
        }

        public Builder setCancelColor(int color) {
            o.cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            o.submitColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            o.titleBgColor = color;
            return this;
        }

        public Builder setType(Type type) {
            o.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            o.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            o.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(o, listener);
        }
    }
}
