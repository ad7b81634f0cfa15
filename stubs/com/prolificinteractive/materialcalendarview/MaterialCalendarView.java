// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview): a plain month grid with
// selection modes, listeners and day decorators; not the real library.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/** One month at a time: header (previous, title, next), weekday names, 6 rows of days (Sunday first). */
public class MaterialCalendarView extends LinearLayout {
    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;
    public static final int SELECTION_MODE_RANGE = 3;

    private final TextView title;
    private final LinearLayout grid;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TreeSet<CalendarDay> selected = new TreeSet<>();
    private CalendarDay currentMonth = CalendarDay.today();
    private CalendarDay minDate;
    private CalendarDay maxDate;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private OnDateSelectedListener dateListener;
    private OnRangeSelectedListener rangeListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) { this(context, null); }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        TextView prev = new TextView(context);
        prev.setText("<");
        prev.setPadding(24, 16, 24, 16);
        prev.setOnClickListener(v -> goToPrevious());
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        TextView next = new TextView(context);
        next.setText(">");
        next.setPadding(24, 16, 24, 16);
        next.setOnClickListener(v -> goToNext());
        header.addView(prev);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    // ---- selection ----

    public int getSelectionMode() { return selectionMode; }

    public void setSelectionMode(int mode) {
        int old = selectionMode;
        selectionMode = mode;
        if (mode == SELECTION_MODE_NONE) {
            clearSelection();
        } else if ((mode == SELECTION_MODE_SINGLE || mode == SELECTION_MODE_RANGE && old == SELECTION_MODE_MULTIPLE) && selected.size() > 1) {
            CalendarDay first = selected.first();
            selected.clear();
            selected.add(first);
            render();
        }
    }

    public CalendarDay getSelectedDate() { return selected.isEmpty() ? null : selected.last(); }

    public List<CalendarDay> getSelectedDates() { return new ArrayList<>(selected); }

    public void setSelectedDate(CalendarDay date) {
        selected.clear();
        if (date != null) selected.add(date);
        render();
    }

    public void setSelectedDate(LocalDate date) { setSelectedDate(CalendarDay.from(date)); }

    public void setDateSelected(CalendarDay day, boolean isSelected) {
        if (day == null) return;
        if (isSelected) {
            if (selectionMode == SELECTION_MODE_SINGLE) selected.clear();
            selected.add(day);
        } else {
            selected.remove(day);
        }
        render();
    }

    public void clearSelection() {
        selected.clear();
        render();
    }

    public void selectRange(CalendarDay firstDay, CalendarDay lastDay) {
        selected.clear();
        selected.addAll(daysBetween(firstDay, lastDay));
        render();
    }

    private static List<CalendarDay> daysBetween(CalendarDay a, CalendarDay b) {
        LocalDate from = a.isAfter(b) ? b.getDate() : a.getDate();
        LocalDate to = a.isAfter(b) ? a.getDate() : b.getDate();
        List<CalendarDay> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) out.add(CalendarDay.from(d));
        return out;
    }

    /** As a tap on the day. */
    public void onDateClicked(CalendarDay day) {
        if (day == null || !day.isInRange(minDate, maxDate)) return;
        switch (selectionMode) {
            case SELECTION_MODE_SINGLE:
                selected.clear();
                selected.add(day);
                render();
                if (dateListener != null) dateListener.onDateSelected(this, day, true);
                break;
            case SELECTION_MODE_MULTIPLE: {
                boolean now = !selected.contains(day);
                if (now) selected.add(day); else selected.remove(day);
                render();
                if (dateListener != null) dateListener.onDateSelected(this, day, now);
                break;
            }
            case SELECTION_MODE_RANGE:
                if (selected.size() == 1 && !selected.first().equals(day)) {
                    List<CalendarDay> range = daysBetween(selected.first(), day);
                    selected.clear();
                    selected.addAll(range);
                    render();
                    if (rangeListener != null) rangeListener.onRangeSelected(this, Collections.unmodifiableList(range));
                } else {
                    selected.clear();
                    selected.add(day);
                    render();
                    if (dateListener != null) dateListener.onDateSelected(this, day, true);
                }
                break;
            default:
                break;
        }
    }

    // ---- month ----

    public CalendarDay getCurrentDate() { return CalendarDay.from(currentMonth.getYear(), currentMonth.getMonth(), 1); }

    public void setCurrentDate(CalendarDay day) { setCurrentDate(day, true); }

    public void setCurrentDate(CalendarDay day, boolean useSmoothScroll) {
        if (day == null) return;
        currentMonth = CalendarDay.from(day.getYear(), day.getMonth(), 1);
        render();
        if (monthListener != null) monthListener.onMonthChanged(this, currentMonth);
    }

    public void setCurrentDate(LocalDate date) { setCurrentDate(CalendarDay.from(date)); }

    public void goToPrevious() { setCurrentDate(CalendarDay.from(currentMonth.getDate().minusMonths(1))); }

    public void goToNext() { setCurrentDate(CalendarDay.from(currentMonth.getDate().plusMonths(1))); }

    public CalendarDay getMinimumDate() { return minDate; }
    public CalendarDay getMaximumDate() { return maxDate; }
    public void setMinimumDate(CalendarDay day) { minDate = day; render(); }
    public void setMaximumDate(CalendarDay day) { maxDate = day; render(); }

    // ---- decorators and listeners ----

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator == null) return;
        decorators.add(decorator);
        render();
    }

    public void addDecorators(Collection<? extends DayViewDecorator> list) {
        for (DayViewDecorator d : list) if (d != null) decorators.add(d);
        render();
    }

    public void addDecorators(DayViewDecorator... list) { addDecorators(Arrays.asList(list)); }

    public void removeDecorator(DayViewDecorator decorator) {
        decorators.remove(decorator);
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    /** Asks every decorator again (after their data changed). */
    public void invalidateDecorators() { render(); }

    public void setOnDateChangedListener(OnDateSelectedListener listener) { dateListener = listener; }
    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) { rangeListener = listener; }
    public void setOnMonthChangedListener(OnMonthChangedListener listener) { monthListener = listener; }

    /** What the decorators set on a day (stand-in only, for tests). */
    public DayViewFacade decorationsOf(CalendarDay day) {
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator d : decorators) if (d.shouldDecorate(day)) d.decorate(facade);
        return facade;
    }

    // ---- drawing ----

    private void render() {
        if (grid == null) return;
        LocalDate first = currentMonth.getDate().withDayOfMonth(1);
        title.setText(first.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + first.getYear());
        grid.removeAllViews();
        LinearLayout names = new LinearLayout(getContext());
        DayOfWeek dow = DayOfWeek.SUNDAY;
        for (int i = 0; i < 7; i++) {
            TextView t = new TextView(getContext());
            t.setGravity(Gravity.CENTER);
            t.setText(dow.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            names.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            dow = dow.plus(1);
        }
        grid.addView(names);
        LocalDate start = first.minusDays(first.getDayOfWeek().getValue() % 7);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(getContext());
            for (int col = 0; col < 7; col++) {
                LocalDate date = start.plusDays(row * 7L + col);
                CalendarDay day = CalendarDay.from(date);
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 12, 0, 12);
                boolean inMonth = date.getMonthValue() == first.getMonthValue();
                DayViewFacade facade = decorationsOf(day);
                SpannableString label = new SpannableString(String.valueOf(date.getDayOfMonth()));
                for (Object span : facade.spans) label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                cell.setText(label);
                boolean enabled = inMonth && !facade.daysDisabled && day.isInRange(minDate, maxDate);
                cell.setEnabled(enabled);
                cell.setAlpha(inMonth ? 1f : 0.3f);
                Drawable bg = selected.contains(day) ? facade.selectionDrawable : null;
                if (bg == null) bg = facade.backgroundDrawable;
                if (bg != null) cell.setBackground(bg.getConstantState() != null ? bg.getConstantState().newDrawable().mutate() : bg);
                else if (selected.contains(day)) cell.setBackgroundColor(0x552196F3);
                cell.setSelected(selected.contains(day));
                cell.setTag(day);
                if (enabled) cell.setOnClickListener(v -> onDateClicked(day));
                week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            grid.addView(week);
        }
    }
}
