// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview): a plain month grid with
// selection modes, listeners and day decorators; not the real library.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
