/*
 * Lists the three tip categories that a BaseTip's tipType property can hold.
 */
package com.caltalio.krishe.rental.features.rental_home.data.vo

enum class TipType {
    TYPE_ACCOUNTING,
    TYPE_TRACKING,
    TYPE_TRIPS
}
