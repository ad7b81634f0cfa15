/*
 * Draws a dot in a fixed color under each day given at construction; the days are copied into a
 * HashSet once and cannot be changed later.
 */
package app.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan

class EventDotDecorator(private val color: Int, dates: Collection<CalendarDay?>?) : DayViewDecorator {
    private val days: HashSet<CalendarDay?>

    init {
        days = HashSet(dates)
    }

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return days.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        // 7F is the DotSpan radius.
        view.addSpan(DotSpan(7F, color))
    }
}
