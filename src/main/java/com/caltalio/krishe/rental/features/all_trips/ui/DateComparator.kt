package com.caltalio.krishe.rental.features.all_trips.ui

import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Comparator

class DateComparator : Comparator<CalendarDay> {
    override fun compare(o1: CalendarDay, o2: CalendarDay): Int {
        // Orders days ascending by the H() value of their converted date.
        return compareValues(o1.c().H(), o2.c().H())
    }
}
