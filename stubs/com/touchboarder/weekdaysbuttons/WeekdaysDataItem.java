package com.touchboarder.weekdaysbuttons;

/**
 * Small replacement for the weekday buttons library's day: its label, calendar day id, position
 * and whether it is selected.
 */
public class WeekdaysDataItem {

    private final String label;
    private final int calendarDayId;
    private final int position;
    private final boolean selected;

    public WeekdaysDataItem(String label, int calendarDayId, int position, boolean selected) {
        this.label = label;
        this.calendarDayId = calendarDayId;
        this.position = position;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public int getCalendarDayId() {
        return calendarDayId;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }
}
