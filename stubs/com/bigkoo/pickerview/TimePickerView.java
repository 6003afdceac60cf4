/*
 * Stand-in for the old Android-PickerView time picker (com.bigkoo.pickerview.TimePickerView), which
 * no registry serves: a bottom dialog with one number wheel per date/time field.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Picks a date and/or time with number wheels; the chosen time goes to the listener. */
public class TimePickerView {

    /** Which fields the picker shows. */
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    /** Receives the time chosen with the confirm button. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Dialog dialog;
    /** Calendar fields of the wheels, left to right. */
    private final List<Integer> fields = new ArrayList<>();
    private final List<NumberPicker> wheels = new ArrayList<>();
    private final Calendar time = Calendar.getInstance();
    private NumberPicker dayWheel;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        switch (type) {
            case ALL:
                addFields(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
                break;
            case YEAR_MONTH_DAY:
                addFields(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH);
                break;
            case HOURS_MINS:
                addFields(Calendar.HOUR_OF_DAY, Calendar.MINUTE);
                break;
            case MONTH_DAY_HOUR_MIN:
                addFields(Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
                break;
            case YEAR_MONTH:
                addFields(Calendar.YEAR, Calendar.MONTH);
                break;
        }
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimeSelect(readWheels());
            }
            dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER_HORIZONTAL);
        for (int field : fields) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (field == Calendar.DAY_OF_MONTH) {
                dayWheel = wheel;
            }
            if (field == Calendar.YEAR || field == Calendar.MONTH) {
                // the number of days depends on the year and month
                wheel.setOnValueChangedListener((picker, oldValue, newValue) -> updateDayRange());
            }
            wheels.add(wheel);
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow);

        // The picker shows in its own bottom Dialog, and isShowing asks that dialog. The library's
        // picker instead adds its view to the activity's content view and reports showing while
        // that view is attached.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setTime(time.getTime());
    }

    private void addFields(int... calendarFields) {
        for (int field : calendarFields) {
            fields.add(field);
        }
    }

    /** Shows {@code date} on the wheels. */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        for (int i = 0; i < fields.size(); i++) {
            int field = fields.get(i);
            NumberPicker wheel = wheels.get(i);
            switch (field) {
                case Calendar.YEAR:
                    setRange(wheel, START_YEAR, END_YEAR);
                    break;
                case Calendar.MONTH:
                    // shown 1..12, Calendar counts 0..11
                    setRange(wheel, 1, 12);
                    break;
                case Calendar.DAY_OF_MONTH:
                    setRange(wheel, 1, 31);
                    break;
                case Calendar.HOUR_OF_DAY:
                    setRange(wheel, 0, 23);
                    break;
                default:
                    setRange(wheel, 0, 59);
                    break;
            }
            int value = calendar.get(field) + (field == Calendar.MONTH ? 1 : 0);
            wheel.setValue(value);
        }
        time.setTime(date);
        updateDayRange();
        if (dayWheel != null) {
            dayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    private static void setRange(NumberPicker wheel, int min, int max) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
    }

    /** Limits the day wheel to the days of the month the wheels show. */
    private void updateDayRange() {
        if (dayWheel == null) {
            return;
        }
        Calendar month = (Calendar) time.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i) == Calendar.YEAR) {
                month.set(Calendar.YEAR, wheels.get(i).getValue());
            } else if (fields.get(i) == Calendar.MONTH) {
                month.set(Calendar.MONTH, wheels.get(i).getValue() - 1);
            }
        }
        boolean wrap = dayWheel.getWrapSelectorWheel();
        dayWheel.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayWheel.setWrapSelectorWheel(wrap);
    }

    /** The time the wheels show; fields without a wheel keep the time last set. */
    private Date readWheels() {
        Calendar calendar = (Calendar) time.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int day = time.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < fields.size(); i++) {
            int field = fields.get(i);
            int value = wheels.get(i).getValue();
            if (field == Calendar.DAY_OF_MONTH) {
                day = value;
            } else {
                calendar.set(field, field == Calendar.MONTH ? value - 1 : value);
            }
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }

    /** Whether the wheels wrap round from the last value to the first. */
    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    /** Whether back and a touch outside close the picker. */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
