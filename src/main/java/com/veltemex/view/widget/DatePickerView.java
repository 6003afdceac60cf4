package com.veltemex.view.widget;

import android.content.Context;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker over the pickerview time picker. setDate takes a 0-based month, as Calendar does,
 * and the listener gets the chosen day as a Date.
 */
public class DatePickerView extends TimePickerView {

    public interface OnDateSelectListener {
        void onDateSelect(Date date);
    }

    public DatePickerView(Context context, TimePickerView.Type type) {
        super(context, type);
    }

    /**
     * Shows the given day; month is 0-based (0 = January).
     */
    public void setDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        setTime(calendar.getTime());
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        setOnTimeSelectListener(listener == null ? null : listener::onDateSelect);
    }
}
