/*
 * Stand-in for Android-PickerView (not served by a registry here): picks a month with one wheel
 * each for the year and month that the type asks for, within the range date. The only caller asks
 * for no day, hours, minutes or seconds, so the date is the month's first day.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = clamp(Calendar.getInstance());
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        yearWheel = options.type[0] ? wheel(startYear, Math.max(startYear, endYear), now.get(Calendar.YEAR)) : null;
        monthWheel = options.type[1] ? wheel(1, 12, now.get(Calendar.MONTH) + 1) : null;
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker wheel = addWheel();
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        return wheel;
    }

    private Calendar clamp(Calendar date) {
        if (options.startDate != null && date.before(options.startDate)) {
            return (Calendar) options.startDate.clone();
        }
        if (options.endDate != null && date.after(options.endDate)) {
            return (Calendar) options.endDate.clone();
        }
        return date;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar date = Calendar.getInstance();
        date.clear();
        int year = yearWheel != null ? yearWheel.getValue() : Calendar.getInstance().get(Calendar.YEAR);
        int month = monthWheel != null ? monthWheel.getValue() - 1 : 0;
        date.set(year, month, 1);
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(clamp(date).getTime(), v);
        }
    }
}
