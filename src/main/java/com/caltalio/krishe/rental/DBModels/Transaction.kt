/*
 * Room entity for one customer transaction, linked to Customer through the mobile number and also
 * Serializable. Deleting a customer cascades to its rows, an index covers the key column, and the
 * @Ignore fields keep values that are never stored.
 */
package com.caltalio.krishe.rental.DBModels

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * When mobile is set it must match an existing Customer.mobile, while a null mobile skips the
 * check. Deleting that customer deletes these rows.
 */
@Entity(foreignKeys = [(
                ForeignKey(entity = Customer::class,
                        parentColumns = ["mobile"],
                        childColumns = ["mobile"],
                        onDelete = ForeignKey.CASCADE))],
        indices = [Index(value = ["mobile"])]
)

class Transaction:Serializable {
    // Room generates the id on insert when it is still 0.
    @PrimaryKey(autoGenerate = true)
    var _id: Long = 0

    var tractorId:Long = 0

    var orderId:Long = 0

    var userTransactionDateTime: Long = 0

    var transactionDateTime: Long = 0

    var mobile: String? = null

    var flag: String? = null

    var amount:Long = 0

    var effectiveAmount:Long = 0

    var paymentType: String? = null

    var cropType: String? = null

    var workUnit: String? = null

    var implement: String? = null

    var workType: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var patchId: Int = 0

    var _month: String? = null

    var requiredTime: Long = 0

    var dueDateTime: Long = 0

    var workArea: Float = 0.0f

    // The SQL default fills rows inserted without this column, such as existing rows when a
    // migration adds it. Objects built in code still start at 0.
    @ColumnInfo(defaultValue = "1000")
    var editTime: Long = 0

    @ColumnInfo(defaultValue = "0")
    var syncTime: Long = 0

    // Room stores this as an integer column, with 0 meaning false.
    @ColumnInfo(defaultValue = "0")
    var isDeleted: Boolean = false

    // Room does not store this field, and it stays separate from the persisted workType column.
    @Ignore
    var _workType: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Ignore
    var workTotal: Float = 0.0f

    @Ignore
    var totalAmount: Int = 0

    // This method pair reads and writes the same backing field as the _workType property.
    fun _workType(): String? {
        return _workType
    }

    fun _workType(s: String?) {
        _workType = s
    }

    // It prints only mobile, flag, both amounts and transaction time; a fresh object gives "null,
    // null, 0, 0, 0".
    override fun toString(): String {
        return "$mobile, $flag, $amount, $effectiveAmount, $transactionDateTime"
    }
}
