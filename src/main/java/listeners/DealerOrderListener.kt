package listeners

import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem

/**
 * Taps on a dealer booking row (DealerOrderAdapter): the row opens the booking sheet, the select
 * button marks the booking completed.
 */
interface DealerOrderListener {
    fun showImplementPicker(item: DealerOrderItem?)

    fun markItemCompleted(item: DealerOrderItem?)
}
