package com.touchboarder.weekdaysbuttons;

import java.util.ArrayList;

/**
 * Small replacement for the weekday buttons library: the callback its day buttons report to.
 */
public class WeekdaysDataSource {

    public interface Callback {
        void onWeekdaysItemClicked(int attachId, WeekdaysDataItem item);

        void onWeekdaysSelected(int attachId, ArrayList<WeekdaysDataItem> items);
    }
}
