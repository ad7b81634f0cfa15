// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview): a plain month grid with
// selection modes, listeners and day decorators; not the real library.
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

/** A day; month is 1-12. */
public final class CalendarDay implements Comparable<CalendarDay> {
    private final LocalDate date;

    private CalendarDay(LocalDate date) { this.date = date; }

    public static CalendarDay today() { return new CalendarDay(LocalDate.now()); }

    public static CalendarDay from(int year, int month, int day) { return new CalendarDay(LocalDate.of(year, month, day)); }

    public static CalendarDay from(LocalDate date) { return date == null ? null : new CalendarDay(date); }

    public LocalDate getDate() { return date; }
    public int getYear() { return date.getYear(); }
    public int getMonth() { return date.getMonthValue(); }
    public int getDay() { return date.getDayOfMonth(); }

    public boolean isBefore(CalendarDay other) { return date.isBefore(other.date); }
    public boolean isAfter(CalendarDay other) { return date.isAfter(other.date); }

    public boolean isInRange(CalendarDay minDate, CalendarDay maxDate) {
        return !(minDate != null && minDate.isAfter(this)) && !(maxDate != null && maxDate.isBefore(this));
    }

    @Override public int compareTo(CalendarDay o) { return date.compareTo(o.date); }
    @Override public boolean equals(Object o) { return o instanceof CalendarDay && date.equals(((CalendarDay) o).date); }
    @Override public int hashCode() { return date.getYear() * 10000 + date.getMonthValue() * 100 + date.getDayOfMonth(); }
    @Override public String toString() { return "CalendarDay{" + getYear() + "-" + getMonth() + "-" + getDay() + "}"; }
}
