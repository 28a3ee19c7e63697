package com.borax12.materialdaterangepicker.time;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TimePicker;

/**
 * Small replacement for the range picker's picking view: a start and an end time picker, one
 * above the other.
 */
public class RadialPickerLayout extends LinearLayout {

    final TimePicker start;
    final TimePicker end;

    RadialPickerLayout(Context context, int startHour, int startMinute, boolean is24HourMode, int endHour, int endMinute) {
        super(context);
        setOrientation(VERTICAL);
        start = picker(startHour, startMinute, is24HourMode);
        end = picker(endHour, endMinute, is24HourMode);
    }

    private TimePicker picker(int hour, int minute, boolean is24HourMode) {
        TimePicker picker = new TimePicker(getContext());
        picker.setIs24HourView(is24HourMode);
        picker.setHour(hour);
        picker.setMinute(minute);
        addView(picker);
        return picker;
    }
}
