/*
 * A plain AlertDialog holds a RadialPickerLayout in a ScrollView and adds Cancel and OK buttons.
 * OK passes the layout's start and end hour and minute to the listener.
 */
package com.borax12.materialdaterangepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ScrollView;

/**
 * Small replacement for the time range picker: a platform dialog fragment where the user picks a
 * start and an end time; confirming hands both to the OnTimeSetListener.
 */
public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd);
    }

    private OnTimeSetListener listener;
    private int startHour;
    private int startMinute;
    private boolean is24HourMode;
    private int endHour;
    private int endMinute;

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int startHour, int startMinute,
                                               boolean is24HourMode, int endHour, int endMinute) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        dialog.startHour = startHour;
        dialog.startMinute = startMinute;
        dialog.is24HourMode = is24HourMode;
        dialog.endHour = endHour;
        dialog.endMinute = endMinute;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RadialPickerLayout layout = new RadialPickerLayout(getActivity(), startHour, startMinute,
                is24HourMode, endHour, endMinute);
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(layout);
        return new AlertDialog.Builder(getActivity())
                .setView(scroll)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onTimeSet(layout, layout.start.getHour(), layout.start.getMinute(),
                                layout.end.getHour(), layout.end.getMinute());
                    }
                })
                .create();
    }
}
