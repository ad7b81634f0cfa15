// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview): a plain month grid with
// selection modes, listeners and day decorators; not the real library.
package com.prolificinteractive.materialcalendarview;

import java.util.List;

public interface OnRangeSelectedListener {
    void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates);
}
