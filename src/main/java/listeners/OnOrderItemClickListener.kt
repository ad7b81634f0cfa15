package listeners

import com.caltalio.krishe.rental.models.OrderItem

/**
 * Taps on an order row of the orders list: the row opens the order sheet, the photo icon shows or
 * attaches the order's photo. The row layout's binding calls these through its `listener` variable.
 */
interface OnOrderItemClickListener {
    fun onOrderClicked(orderItem: OrderItem?)

    fun onImageClicked(orderItem: OrderItem?)
}
