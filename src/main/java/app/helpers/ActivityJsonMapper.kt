/*
 * Converts people activities between JSON and the PeopleActivity model, in both directions. toJson
 * writes the common fields flat and nests one typed payload (transaction, message or reminder),
 * chosen by activityType, under activity_details. parseActivities walks a response's data array
 * and hands each element to parseActivity, which reads the same keys back and fills the matching
 * payload field. Payloads are written with a Gson limited to @Expose fields, while parsing uses a
 * plain Gson.
 */
package app.helpers

import app.people.model.PeopleActivity
import com.caltalio.krishe.rental.features.accountingnew.data.models.ActivityType
import com.caltalio.krishe.rental.features.accountingnew.data.models.MessageActivity
import com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder
import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction
import org.json.JSONObject
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object ActivityJsonMapper {

    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    fun toJson(peopleActivity: PeopleActivity): JSONObject {
        return JSONObject().apply {
            put("id",peopleActivity.activityId)
            put("channel_id",peopleActivity.channelId)
            put("activity_type",peopleActivity.activityType)
            put("source",peopleActivity.source)
            put("deleted",peopleActivity.isDeleted)
            put("activity_ts",peopleActivity.activityTs)
            // An activityType that matches none of the three types leaves activity_details out
            // entirely.
            when(peopleActivity.activityType) {
                ActivityType.TRANSACTION.type -> {
                    // The Gson string is parsed again into a JSONObject so the payload nests as an
                    // object rather than as a quoted string.
                    put("activity_details", JSONObject(gson.toJson(peopleActivity.transaction)))
                }
                ActivityType.MESSAGE.type -> {
                    put("activity_details", JSONObject(gson.toJson(peopleActivity.messageActivity)))
                }
                ActivityType.REMINDER.type -> {
                    put("activity_details", JSONObject(gson.toJson(peopleActivity.reminder)))
                }
            }
        }
    }

    fun parseActivities(response : JSONObject) : List<PeopleActivity> {
        val activities = mutableListOf<PeopleActivity>()
        val dataArray = response.getJSONArray("data")

        for(i in 0 until dataArray.length()) {
            var actObj = dataArray.getJSONObject(i)
            // An element that fails parseActivity ends the loop with its exception, so no partial
            // list is returned.
            val activity = parseActivity(actObj)
            activities.add(activity)
        }
        return activities
    }

    fun parseActivity(jsonObject : JSONObject) : PeopleActivity {
        val activity = PeopleActivity()
        jsonObject.apply {
            // getString and getBoolean throw JSONException on a missing key, so these five fields
            // are required.
            activity.channelId = getString("channel_id")
            activity.activityId = getString("id")
            activity.source = getString("source")
            activity.activityTs = getString("activity_ts")
            activity.isDeleted = getBoolean("deleted")
            try {
                // patch_id is optional: when it is absent or null the model keeps its default, and
                // a value that getInt cannot read is logged instead of failing the parse.
                if(has("patch_id") && !isNull("patch_id")) activity.patchId = getInt("patch_id")
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            val activityType = getString("activity_type")
            // An unknown activity_type leaves both activityType and every payload unset on the
            // returned object.
            when(activityType) {
                ActivityType.TRANSACTION.type -> {
                    activity.activityType = ActivityType.TRANSACTION.type
                    val tranJson = getJSONObject("activity_details").toString()
                    // Parsing uses a plain Gson, so unlike toJson it reads every matching field,
                    // not only @Expose ones.
                    activity.transaction = Gson().fromJson(tranJson,Transaction::class.java)
                }
                ActivityType.REMINDER.type -> {
                    activity.activityType = ActivityType.REMINDER.type
                    val remJson = getJSONObject("activity_details").toString()
                    activity.reminder = Gson().fromJson(remJson,Reminder::class.java)
                }
                ActivityType.MESSAGE.type -> {
                    activity.activityType = ActivityType.MESSAGE.type
                    // Message activities always get source "backend", replacing the value read
                    // from source above.
                    activity.source = "backend"
                    val msgJson = getJSONObject("activity_details").toString()
                    activity.messageActivity = Gson().fromJson(msgJson, MessageActivity::class.java)
                }
            }
        }
        return activity
    }
}
