// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview): a plain month grid with
// selection modes, listeners and day decorators; not the real library.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** What decorators set on one day. */
public final class DayViewFacade {
    Drawable backgroundDrawable;
    Drawable selectionDrawable;
    final List<Object> spans = new ArrayList<>();
    boolean daysDisabled;
    boolean decorated;

    public void setBackgroundDrawable(Drawable drawable) {
        if (drawable == null) throw new IllegalArgumentException("Cannot be null");
        backgroundDrawable = drawable;
        decorated = true;
    }

    public void setSelectionDrawable(Drawable drawable) {
        if (drawable == null) throw new IllegalArgumentException("Cannot be null");
        selectionDrawable = drawable;
        decorated = true;
    }

    public void addSpan(Object span) {
        if (span != null) {
            spans.add(span);
            decorated = true;
        }
    }

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
        decorated = true;
    }

    public boolean isDecorated() { return decorated; }

    public List<Object> getSpans() { return spans; }
    public Drawable getBackgroundDrawable() { return backgroundDrawable; }
    public Drawable getSelectionDrawable() { return selectionDrawable; }
    public boolean areDaysDisabled() { return daysDisabled; }
}
