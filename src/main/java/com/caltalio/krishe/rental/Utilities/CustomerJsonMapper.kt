/*
 * Converts Transaction, Customer, ExpenseRecord and ServicingExpense lists to and from a columnar
 * JSON layout, where each field becomes one array under a fixed key and entry i of every array
 * belongs to the same record. Each toJson method fills its arrays in one pass and attaches them to
 * the object only after the loop. Each parse method reads the same keys back, so a writer and its
 * parser must change together. Both directions catch JSONException, print the trace and return
 * what they have so far instead of throwing. Gson is used only by objectToJson, for single
 * objects.
 */
package com.caltalio.krishe.rental.Utilities

import com.caltalio.krishe.rental.DBModels.Customer
import com.caltalio.krishe.rental.DBModels.Transaction
import app.remote2.AppConstants
import app.remote2.PhoneUtils
import app.servicing.entity.ExpenseRecord
import app.servicing.entity.ServicingExpense
import org.json.JSONArray
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

object CustomerJsonMapper {
    /**
     * Serializes with Gson, then reparses the text with org.json. The JSONObject constructor
     * therefore throws JSONException whenever Gson's output is not an object, for example for a
     * null argument, which Gson writes as null.
     */
    @Throws(JSONException::class)
    fun objectToJson(o: Any?): JSONObject {
        val gson = Gson()
        return JSONObject(gson.toJson(o))
    }

    /**
     * Two transactions give fifteen arrays of length two under the keys below. A null mobile still
     * appends a null entry, so indexes stay aligned across the columns. The method also writes
     * back into the caller's objects, as described at the userTransactionDateTime step.
     */
    fun transactionsToJson(transactions: List<Transaction>): JSONObject {
        val jObj = JSONObject()
        val tids = JSONArray()
        val mobiles = JSONArray()
        val transaction_time = JSONArray()
        val due_datetime = JSONArray()
        val amounts = JSONArray()
        val effective_amounts = JSONArray()
        val flags = JSONArray()
        val payment_type = JSONArray()
        val details = JSONArray()
        val work_area = JSONArray()
        val work_unit = JSONArray()
        val required_time = JSONArray()
        val patch_id = JSONArray()
        val is_deleted = JSONArray()
        val user_transaction_time = JSONArray()
        try {
            for (t in transactions) {
                tids.put(t._id)
                mobiles.put(t.mobile?.let { PhoneUtils.toNumeric(it) })
                transaction_time.put(
                    DateUtils.formatMillis(
                        t.transactionDateTime,
                        AppConstants.dateTimeFormat,
                        true
                    )
                )
                due_datetime.put(
                    DateUtils.formatMillis(
                        t.dueDateTime,
                        AppConstants.dateTimeFormat,
                        true
                    )
                )
                amounts.put(t.amount)
                effective_amounts.put(t.effectiveAmount)
                flags.put(t.flag)
                payment_type.put(t.paymentType)
                // workType is sent under the key details, and parseTransactions reads that key
                // back into workType.
                details.put(t.workType)
                work_area.put(t.workArea)
                work_unit.put(t.workUnit)
                required_time.put(t.requiredTime)
                patch_id.put(t.patchId)
                is_deleted.put(t.isDeleted)
                // A value of 0 is treated as unset and falls back to transactionDateTime, so the
                // user time column is always filled. This change stays on the Transaction object
                // after the call returns.
                if (t.userTransactionDateTime == 0L) t.userTransactionDateTime =
                    t.transactionDateTime
                user_transaction_time.put(
                    DateUtils.formatMillis(
                        t.userTransactionDateTime,
                        AppConstants.dateTimeFormat,
                        true
                    )
                )
            }
            // Keys are attached only after every record has been appended. A JSONException inside
            // the loop therefore returns an object with no keys, not a partly filled one.
            jObj.put("mobile", mobiles)
            jObj.put("transaction_time", transaction_time)
            jObj.put("due_datetime", due_datetime)
            jObj.put("amount", amounts)
            jObj.put("effective_amount", effective_amounts)
            jObj.put("flag", flags)
            jObj.put("payment_type", payment_type)
            jObj.put("details", details)
            jObj.put("transaction_id", tids)
            jObj.put("work_area", work_area)
            jObj.put("work_unit", work_unit)
            jObj.put("required_time", required_time)
            jObj.put("patch_id", patch_id)
            jObj.put("is_deleted", is_deleted)
            jObj.put("user_transaction_time", user_transaction_time)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jObj
    }

    /**
     * Uses the same columnar layout as transactionsToJson, with one entry per ExpenseRecord.
     * editTime is formatted as a date-time string, while expenseDate is passed through as stored.
     */
    fun fuelExpensesToJson(fuelExpenses: List<ExpenseRecord>): JSONObject {
        val jObj = JSONObject()
        val deviceIds = JSONArray()
        val quantities = JSONArray()
        val unit_cost = JSONArray()
        val expense_date = JSONArray()
        val transaction_time = JSONArray()
        val is_deleted = JSONArray()
        try {
            for (fe in fuelExpenses) {
                deviceIds.put(fe.deviceId)
                quantities.put(fe.quantity)
                unit_cost.put(fe.cost)
                transaction_time.put(
                    DateUtils.formatMillis(
                        fe.editTime,
                        AppConstants.dateTimeFormat,
                        true
                    )
                )
                expense_date.put(fe.expenseDate)
                is_deleted.put(fe.isDeleted)
            }
            // parseFuelExpenses reads quantity back from diesel_cost and cost from
            // diesel_quantity, so this pairing of fields and keys must be kept the same on both
            // sides.
            jObj.put("tractor_fk_id", deviceIds)
            jObj.put("diesel_cost", quantities)
            jObj.put("diesel_quantity", unit_cost)
            jObj.put("expense_date", expense_date)
            jObj.put("transaction_time", transaction_time)
            jObj.put("is_deleted", is_deleted)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jObj
    }

    /**
     * Uses the same layout for ServicingExpense. expenseDate goes out under servicing_date and
     * editTime under transaction_time, which are the keys parseServicingExpenses expects.
     */
    fun servicingExpensesToJson(servicingExpenses: List<ServicingExpense>): JSONObject {
        val jObj = JSONObject()
        val deviceIds = JSONArray()
        val costs = JSONArray()
        val descriptions = JSONArray()
        val expense_date = JSONArray()
        val transaction_time = JSONArray()
        val is_deleted = JSONArray()
        try {
            for (se in servicingExpenses) {
                deviceIds.put(se.deviceId)
                costs.put(se.cost)
                descriptions.put(se.description)
                transaction_time.put(
                    DateUtils.formatMillis(
                        se.editTime,
                        AppConstants.dateTimeFormat,
                        true
                    )
                )
                expense_date.put(se.expenseDate)
                is_deleted.put(se.isDeleted)
            }
            jObj.put("tractor_fk_id", deviceIds)
            jObj.put("servicing_cost", costs)
            jObj.put("servicing_desc", descriptions)
            jObj.put("servicing_date", expense_date)
            jObj.put("transaction_time", transaction_time)
            jObj.put("is_deleted", is_deleted)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jObj
    }

    fun customersToJson(customers: List<Customer>): JSONObject {
        val jObj = JSONObject()
        val names = JSONArray()
        val mobiles = JSONArray()
        val amounts = JSONArray()
        val crops = JSONArray()
        val areas = JSONArray()
        val areaUnits = JSONArray()
        val is_deleted = JSONArray()
        try {
            for (c in customers) {
                names.put(c.name)
                mobiles.put(c.mobile?.let { PhoneUtils.toNumeric(it) }!!)
                amounts.put(c.amount)
                crops.put(c.crops)
                // farmArea is widened to Double, so put(double) is used. That overload throws
                // JSONException for a NaN or infinite area, which ends the loop before any key is
                // attached.
                areas.put(c.farmArea.toDouble())
                areaUnits.put(c.areaUnits)
                is_deleted.put(c.isDeleted)
            }
            jObj.put("name", names)
            jObj.put("mobile", mobiles)
            jObj.put("amount", amounts)
            jObj.put("crops", crops)
            jObj.put("area", areas)
            jObj.put("area_unit", areaUnits)
            jObj.put("is_deleted", is_deleted)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jObj
    }

    /**
     * A missing mobile key means there are no transactions and gives an empty list. Every other
     * key is required: a missing one throws inside the try, so the list comes back empty. Rows are
     * counted from the mobile array; if another array is shorter, the rows before that index are
     * kept and the rest are dropped. The transaction_id array is fetched only so that its absence
     * fails the parse, and its values are not copied into the transactions.
     */
    @JvmStatic
    fun parseTransactions(json: JSONObject): List<Transaction> {
        val result: MutableList<Transaction> = ArrayList()
        try {
            if (!json.has("mobile")) return result
            val mobiles = json.getJSONArray("mobile")
            val amounts = json.getJSONArray("amount")
            val transaction_time = json.getJSONArray("transaction_time")
            val due_datetime = json.getJSONArray("due_datetime")
            val effective_amounts = json.getJSONArray("effective_amount")
            val flags = json.getJSONArray("flag")
            val payment_type = json.getJSONArray("payment_type")
            val details = json.getJSONArray("details")
            json.getJSONArray("transaction_id")
            val work_area = json.getJSONArray("work_area")
            val work_unit = json.getJSONArray("work_unit")
            val required_time = json.getJSONArray("required_time")
            val patch_id = json.getJSONArray("patch_id")
            val user_transaction_time = json.getJSONArray("user_transaction_time")
            val is_deleted = json.getJSONArray("is_deleted")
            for (i in 0 until mobiles.length()) {
                val t = Transaction()
                t.mobile = mobiles.getString(i)
                t.transactionDateTime = DateUtils.parseToMillis(
                    transaction_time.getString(i),
                    AppConstants.dateTimeFormat,
                    true
                )
                t.dueDateTime = DateUtils.parseToMillis(
                    due_datetime.getString(i),
                    AppConstants.dateTimeFormat,
                    true
                )
                t.amount = amounts.getLong(i)
                t.effectiveAmount = effective_amounts.getLong(i)
                t.flag = flags.getString(i)
                t.paymentType = payment_type.getString(i)
                t.workType = details.getString(i)
                // workArea is stored as Float, so the JSON double is narrowed and may lose
                // precision.
                t.workArea = work_area.getDouble(i).toFloat()
                t.workUnit = work_unit.getString(i)
                t.requiredTime = required_time.getLong(i)
                t.patchId = patch_id.getInt(i)
                t.userTransactionDateTime = DateUtils.parseToMillis(
                    user_transaction_time.getString(i),
                    AppConstants.dateTimeFormat,
                    true
                )
                t.isDeleted = is_deleted.getBoolean(i)
                result.add(t)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Parsing starts only when tractor_fk_id is present, and rows are counted from that array.
     * Each record gets a local id equal to the current time plus its index: with time T and three
     * rows the ids are T, T+1 and T+2, so ids within one batch are distinct.
     */
    @JvmStatic
    fun parseFuelExpenses(json: JSONObject): List<ExpenseRecord> {
        val result: MutableList<ExpenseRecord> = ArrayList()
        try {
            if (!json.has("tractor_fk_id")) return result
            val deviceIds = json.getJSONArray("tractor_fk_id")
            val unit_cost = json.getJSONArray("diesel_cost")
            val quantities = json.getJSONArray("diesel_quantity")
            // These variable names cross their keys. expense_date feeds expenseDate and
            // transaction_time feeds editTime, matching what fuelExpensesToJson wrote.
            val transaction_time = json.getJSONArray("expense_date")
            val expense_time = json.getJSONArray("transaction_time")
            val is_deleted = json.getJSONArray("is_deleted")
            val time = System.currentTimeMillis()
            for (i in 0 until deviceIds.length()) {
                val fe = ExpenseRecord()
                fe.id = i + time
                fe.deviceId = deviceIds.getInt(i)
                // unit_cost holds diesel_cost, which fuelExpensesToJson filled from quantity, so
                // quantity comes back as quantity. Likewise, cost comes back from diesel_quantity.
                fe.quantity = unit_cost.getInt(i)
                fe.cost = quantities.getDouble(i).toFloat()
                fe.editTime = DateUtils.parseToMillis(
                    expense_time.getString(i),
                    AppConstants.dateTimeFormat,
                    true
                )
                fe.expenseDate = transaction_time.getString(i)
                fe.isDeleted = is_deleted.getBoolean(i)
                result.add(fe)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Mirrors parseFuelExpenses: rows are counted from tractor_fk_id and ids are the current time
     * plus the index. A missing key or a short array ends parsing with the rows read so far.
     */
    @JvmStatic
    fun parseServicingExpenses(json: JSONObject): List<ServicingExpense> {
        val result: MutableList<ServicingExpense> = ArrayList()
        try {
            if (!json.has("tractor_fk_id")) return result
            val deviceIds = json.getJSONArray("tractor_fk_id")
            val costs = json.getJSONArray("servicing_cost")
            val descriptions = json.getJSONArray("servicing_desc")
            val expense_date = json.getJSONArray("servicing_date")
            val transaction_time = json.getJSONArray("transaction_time")
            val is_deleted = json.getJSONArray("is_deleted")
            val time = System.currentTimeMillis()
            for (i in 0 until deviceIds.length()) {
                val se = ServicingExpense()
                se.id = i + time
                se.deviceId = deviceIds.getInt(i)
                se.cost = costs.getInt(i)
                se.description = descriptions.getString(i)
                se.editTime = DateUtils.parseToMillis(
                    transaction_time.getString(i),
                    AppConstants.dateTimeFormat,
                    true
                )
                se.expenseDate = expense_date.getString(i)
                se.isDeleted = is_deleted.getBoolean(i)
                result.add(se)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Only is_deleted is optional; without it, each Customer keeps its default isDeleted. Rows are
     * counted from the name array, and the mobile number is stored in mobileNumeric rather than
     * mobile.
     */
    @JvmStatic
    fun parseCustomers(json: JSONObject): List<Customer> {
        val result: MutableList<Customer> = ArrayList()
        try {
            if (!json.has("mobile")) return result
            val names = json.getJSONArray("name")
            val mobiles = json.getJSONArray("mobile")
            val amounts = json.getJSONArray("amount")
            val crops = json.getJSONArray("crops")
            val areas = json.getJSONArray("area")
            val areaUnits = json.getJSONArray("area_unit")
            var is_deleted: JSONArray? = null
            if (json.has("is_deleted")) is_deleted = json.getJSONArray("is_deleted")
            for (i in 0 until names.length()) {
                val c = Customer()
                c.name = names.getString(i)
                // Going through Double accepts both the plain and the exponent forms that
                // getString can return. For example, 9876543210 stays 9876543210, and 9.87654321E9
                // becomes 9876543210.
                val mNum = mobiles.getString(i).toDouble().toLong()
                c.mobileNumeric = mNum
                c.amount = amounts.getLong(i)
                c.crops = crops.getString(i)
                c.areaUnits = areaUnits.getString(i)
                c.farmArea = areas.getDouble(i).toFloat()
                if (is_deleted != null) c.isDeleted = is_deleted.getBoolean(i)
                result.add(c)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }
}
