/*
 * Stand-in for Android-PickerView, which no registry serves: a date/time picker with one wheel per
 * field switched on by setType. Fields without a wheel keep the start date's values; the day is
 * clamped to the month's length and the result to the range. Confirming passes the date to the
 * listener and makes it the next opening's start.
 */
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private Calendar date;

    public TimePickerView(PickerOptions options) {
        super(options);
        date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
    }

    @Override
    protected void buildWheels(LinearLayout row) {
        int[] min = {start().get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {end().get(Calendar.YEAR), 12, 31, 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = null;
            if (i < options.type.length && options.type[i]) {
                NumberPicker wheel = addWheel(row, options.labels[i]);
                wheel.setMinValue(min[i]);
                wheel.setMaxValue(max[i]);
                wheel.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                wheels[i] = wheel;
            }
        }
    }

    @Override
    protected void onSubmit() {
        Calendar chosen = (Calendar) date.clone();
        int day = wheels[2] != null ? wheels[2].getValue() : chosen.get(Calendar.DAY_OF_MONTH);
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i != 2 && wheels[i] != null) {
                chosen.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (chosen.before(start())) {
            chosen = start();
        } else if (chosen.after(end())) {
            chosen = end();
        }
        date = chosen;
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(chosen.getTime(), null);
        }
    }

    private Calendar start() {
        if (options.startDate != null) {
            return (Calendar) options.startDate.clone();
        }
        Calendar c = Calendar.getInstance();
        c.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        return c;
    }

    private Calendar end() {
        if (options.endDate != null) {
            return (Calendar) options.endDate.clone();
        }
        Calendar c = Calendar.getInstance();
        c.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        return c;
    }
}
