package com.caltalio.krishe.rental.DBModels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A customer of the accounting ledger, keyed by mobile number; transactions refer to it by mobile.
 */
@Entity
open class Customer : Serializable {
    var name: String? = null

    @PrimaryKey
    var mobile: String = ""

    @ColumnInfo(defaultValue = "0")
    var isDeleted: Boolean = false

    var mobileNumeric: Long = 0

    var amount: Long = 0

    var amountSign: String? = null

    var farmArea: Float = 0.0f

    var crops: String? = null

    var areaUnits: String? = null

    @ColumnInfo(defaultValue = "1000")
    var editTime: Long = 0

    @ColumnInfo(defaultValue = "0")
    var syncTime: Long = 0
}
