/*
 * Gives a replaceable set of calendar days the first_date_decorator drawable as their selection
 * background, using the same HashSet lookup in shouldDecorate as the other day-set decorators, so
 * decorate runs only for stored days.
 */
package app.calendar

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.krishe.rentalpartner.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class FirstDateDecorator(context: Context?) : DayViewDecorator {
    private val drawable: Drawable?
    private val selectedDays = HashSet<CalendarDay?>()

    init {
        drawable = ContextCompat.getDrawable(context!!, R.drawable.first_date_decorator)
    }

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return selectedDays.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        view.setSelectionDrawable(drawable!!)
    }

    /**
     * Clears the old days before adding the new ones; a null list throws after the clear.
     */
    fun setDates(dates: List<CalendarDay?>?) {
        selectedDays.clear()
        selectedDays.addAll(dates!!)
    }


}
