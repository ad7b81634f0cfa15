/*
 * Comparator that sorts CalendarDay values by their date, used to order the picker's campaign days
 * oldest first.
 */
package com.caltalio.krishe.rental.features.all_trips.ui

import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Comparator

class DateComparator : Comparator<CalendarDay> {
    override fun compare(o1: CalendarDay, o2: CalendarDay): Int {
        // Orders days ascending by their date.
        return compareValues(o1.date, o2.date)
    }
}
