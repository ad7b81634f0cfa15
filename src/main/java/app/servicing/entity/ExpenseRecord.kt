package app.servicing.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A diesel (fuel) expense of one tractor, table FuelExpense. As the dialog and the server mapping
 * use them, quantity holds the amount paid and cost the litres bought.
 */
@Entity(tableName = "FuelExpense")
class ExpenseRecord {
    @PrimaryKey
    var id: Long = 0
    var deviceId: Int = 0
    var quantity: Int = 0
    var cost: Float = 0f
    var editTime: Long = 0
    var expenseDate: String? = null
    var isDeleted: Boolean = false

    override fun toString(): String {
        return "ExpenseRecord(id=$id, deviceId=$deviceId, quantity=$quantity, cost=$cost, editTime=$editTime, expenseDate=$expenseDate, isDeleted=$isDeleted)"
    }
}
