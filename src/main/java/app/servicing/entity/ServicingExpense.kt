package app.servicing.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A servicing expense of one tractor, table ServicingExpense.
 */
@Entity(tableName = "ServicingExpense")
class ServicingExpense {
    @PrimaryKey
    var id: Long = 0
    var deviceId: Int = 0
    var cost: Int = 0
    var description: String? = null
    var editTime: Long = 0
    var expenseDate: String? = null
    var isDeleted: Boolean = false

    override fun toString(): String {
        return "ServicingExpense(id=$id, deviceId=$deviceId, cost=$cost, description=$description, editTime=$editTime, expenseDate=$expenseDate, isDeleted=$isDeleted)"
    }
}
