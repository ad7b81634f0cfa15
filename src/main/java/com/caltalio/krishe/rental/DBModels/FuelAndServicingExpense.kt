package com.caltalio.krishe.rental.DBModels

/**
 * Row counts of the local fuel and servicing expense tables, as FuelExpenseDao.observeEntryCounts
 * returns them (columns fuelDbEntryCount, servicingDbEntryCount).
 */
class FuelAndServicingExpense {
    var fuelDbEntryCount: Int = 0
    var servicingDbEntryCount: Int = 0

    override fun toString(): String {
        return "FuelAndServicingExpense(fuelDbEntryCount=$fuelDbEntryCount, servicingDbEntryCount=$servicingDbEntryCount)"
    }
}
