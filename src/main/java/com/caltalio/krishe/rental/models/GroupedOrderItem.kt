/*
 * Pairs a title with a list of order items; both start null.
 */
package com.caltalio.krishe.rental.models

class GroupedOrderItem {
    var title: String? = null
    var orderItemList: List<OrderItem>? = null
}
