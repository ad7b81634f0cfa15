/*
 * Brings a stored Realm database up to the current schema by running a chain of numbered steps
 * inside one migrate call. Each `if` block tests oldVersion, edits classes through the
 * DynamicRealm schema, and then writes the next version number, so the block after it runs as
 * well. A database stored at version 0 therefore walks every step in order, while one stored at 25
 * starts at the step for 25. Later steps rely on classes made by earlier ones, such as
 * TractorDetails and ImplementDetails, and on gpsData, which is read once before the chain starts.
 */
package com.caltalio.krishe.rental.DBModels

import io.realm.RealmMigration
import io.realm.DynamicRealm
import io.realm.RealmObjectSchema
import io.realm.FieldAttribute

/**
 * Upgrades the stored Realm schema step by step from the old version.
 */
class Migration : RealmMigration {

    /**
     * Realm calls this with the version stored on disk. newVersion is never read, so where the
     * chain stops depends only on oldVersion and the blocks below. For example, a stored 18 passes
     * through the steps for 18, 19, 20 and so on up to 30.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // A local copy shadows the parameter so each step can raise it. The blocks must stay in
        // ascending order, because each one tests the value the block before it wrote.
        var oldVersion = oldVersion
        val schema = realm.schema

        // This is read before any step runs, so the version-4 step has a reference to GPSData even
        // when the chain starts at 4 and the version-3 block is skipped.
        var gpsData: RealmObjectSchema? = schema.get("GPSData")

        // If GPSData does not exist, the safe call skips the field, but the version still advances
        // to 1.
        if (oldVersion == 0L) {

            schema.get("GPSData")
                ?.addField("gpsStatus", String::class.java)

            oldVersion = 1L
        }

        if (oldVersion == 1L) {

            // javaPrimitiveType gives the primitive double class, so these fields are
            // non-nullable. addField returns the class schema, which lets the three calls chain.
            schema.get("RawTripData")?.addField(
                "mileageForTheTrip",
                Double::class.javaPrimitiveType!!
            )
                ?.addField("pudi_d1_summation", Double::class.javaPrimitiveType!!)
                ?.addField("pudi_d2_summation", Double::class.javaPrimitiveType!!)

            oldVersion = 2L
        }

        if (oldVersion == 2L) {

            // This adds one more primitive double to RawTripData, for databases at version 2.
            schema.get("RawTripData")?.addField(
                "depthDesired",
                Double::class.javaPrimitiveType!!
            )

            oldVersion = 3L
        }

        if (oldVersion == 3L) {

            // GPSData is read again here. The version-4 block below then uses gpsData, either from
            // this line or from the read before the chain.
            gpsData = schema.get("GPSData")
            gpsData?.addField(
                "deltaTime",
                Long::class.javaPrimitiveType!!
            )

            oldVersion = 4L
        }

        if (oldVersion == 4L) {

            // The !! throws NullPointerException when GPSData is absent, which stops the whole
            // migration. Every field in this block is a required double except signForDoc, which
            // is a nullable String.
            gpsData!!.addField(
                "h1",
                Double::class.javaPrimitiveType!!,
            FieldAttribute.REQUIRED)
            gpsData.addField(
                "h2",
               Double::class.javaPrimitiveType!!,
            FieldAttribute.REQUIRED)
            gpsData.addField(
                "l2",
                Double::class.javaPrimitiveType!!,
            FieldAttribute.REQUIRED)
            gpsData.addField(
                "sensordoc_ref",
                Double::class.javaPrimitiveType!!,
            FieldAttribute.REQUIRED)
            gpsData.addField(
                "depth_ref",
                Double::class.javaPrimitiveType!!,
            FieldAttribute.REQUIRED)
            gpsData.addField(
                "theta2_ref",
                Double::class.javaPrimitiveType!!,
            FieldAttribute.REQUIRED)
            gpsData.addField(
                "delta_theta2",
                Double::class.javaPrimitiveType!!,
            FieldAttribute.REQUIRED)
            gpsData.addField(
                "delta_theta2_new",
                Double::class.javaPrimitiveType!!,
            FieldAttribute.REQUIRED)
            gpsData.addField(
                "depth_new",
                Double::class.javaPrimitiveType!!,
            FieldAttribute.REQUIRED)
            gpsData.addField(
                "factor_for_theta2",
                Double::class.javaPrimitiveType!!,
            FieldAttribute.REQUIRED)
            gpsData.addField(
                "signForDoc",
                String::class.java)
            gpsData.addField(
                "realtimedoc_offset",
                Double::class.javaPrimitiveType!!,
            FieldAttribute.REQUIRED)
            // After this line, the next block matches any version below 13. A database at 5
            // therefore goes straight to the class-creation step.
            oldVersion = 5L
        }

        // Runs for any stored version below 13 and advances oldVersion to 13.
        if (oldVersion < 13L) {

            // TractorDetails is keyed on deviceFkId, so it holds at most one row per device.
            schema.create("TractorDetails")
                ?.addField("deviceFkId", Int::class.javaPrimitiveType!!, FieldAttribute.PRIMARY_KEY)
                ?.addField("armLength", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                ?.addField("heightFromGround", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                ?.addField("ignitionThresh", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                ?.addField("td1", String::class.java)
                ?.addField("td2", String::class.java)
                ?.addField("td3", String::class.java)
                ?.addField("td4", String::class.java)
                ?.addField("td5", String::class.java)

            // ImplementDetails is keyed on implementId and keeps deviceFkId as a plain required
            // field, so several implements can carry the same deviceFkId.
            schema.create("ImplementDetails")
                ?.addField("implementId", Int::class.javaPrimitiveType!!, FieldAttribute.PRIMARY_KEY)
                ?.addField("deviceFkId", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                ?.addField("operationId", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                ?.addField("implementHeight", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                ?.addField("implementWidth", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                ?.addField("minMileage", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                ?.addField("maxMileage", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                ?.addField("minDepth", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                ?.addField("maxDepth", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                ?.addField("id1", String::class.java)
                ?.addField("id2", String::class.java)
                ?.addField("id3", String::class.java)
                ?.addField("id4", String::class.java)
                ?.addField("id5", String::class.java)
                ?.addField("id6", String::class.java)
                ?.addField("id7", String::class.java)
                ?.addField("id8", String::class.java)
                ?.addField("id9", String::class.java)
                ?.addField("id10", String::class.java)

            // OperationDetails is keyed on operationId, which is also a field name in
            // ImplementDetails.
            schema.create("OperationDetails")
                ?.addField("operationId", Int::class.javaPrimitiveType!!, FieldAttribute.PRIMARY_KEY)
                ?.addField("operationName", String::class.java)

            oldVersion = 13L
        }

        // Runs for stored versions 13 and 14; it requires the classes created in the
        // version-13 step, and the !! throws when they are absent.
        if (oldVersion < 15L) {

                // The TractorDetails fields added here are required doubles.
                schema.get("TractorDetails")!!
                    .addField("L1", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                    ?.addField("L2", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                    ?.addField("L3", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                    ?.addField("L4", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                    ?.addField("L5", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                    ?.addField("DXX", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                    ?.addField("DYY", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                    ?.addField("FXX", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                    ?.addField("FYY", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                    ?.addField("H_Tractor", Double::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)

                // Unlike the TractorDetails fields above, these three ImplementDetails fields are
                // required ints.
                schema.get("ImplementDetails")!!
                    .addField("H_IMPLEMENT", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                    ?.addField("L6", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                    ?.addField("L_IMPLEMENT", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)

            oldVersion = 15L
        }

        // This step needs RawTripData together with the two classes from the version-13 step. The
        // !! on rawTripData throws when that class is missing.
        if (oldVersion == 15L) {

            val rawTripData = schema.get("RawTripData")
            val tractorDetails = schema.get("TractorDetails")
            val implementDetails = schema.get("ImplementDetails")

            // addRealmObjectField adds a link to another class. Existing RawTripData rows start
            // with no linked tractor or implement.
            rawTripData!!.addRealmObjectField("tractorData", tractorDetails)
            rawTripData.addRealmObjectField("implementData", implementDetails)

            oldVersion = 16L
        }

        // The chain continues here at 16 through oldVersion.
        if (oldVersion == 16L) {

            // These nine classes are dropped from the schema together with their stored objects.
            schema.remove("PatchesV2")
            schema.remove("PatchesData")
            schema.remove("Patch")
            schema.remove("SubPatch")
            schema.remove("OuterInner")
            schema.remove("AggregatedData")
            schema.remove("AggregatedPatches")
            schema.remove("BackendTripsTable")
            schema.remove("BackendGpsData")

            oldVersion = 17L
        }

        if (oldVersion == 17L) {
            // The three fuel fields are primitive doubles. The step is skipped quietly when
            // DaySummary does not exist, and the version still moves to 18.
            val daySummary = schema.get("DaySummary")
            daySummary?.let {
                daySummary.addField("total_fuel_lit",Double::class.javaPrimitiveType!!)
                daySummary.addField("max_fuel",Double::class.javaPrimitiveType!!)
                daySummary.addField("min_fuel",Double::class.javaPrimitiveType!!)
            }
            oldVersion = 18L
        }

        // patch_tag is a nullable String, while details_flag is a primitive int.
        if (oldVersion == 18L) {
            val patchSummary = schema.get("PatchSummary")
            val daySummary = schema.get("DaySummary")
            patchSummary?.let {
                patchSummary.addField("patch_tag",String::class.java)
            }
            daySummary?.let {
                daySummary.addField("details_flag",Int::class.javaPrimitiveType!!)
            }
            oldVersion = 19L
        }

        if (oldVersion == 19L){

            val weather = schema.get("Weather")
            val alertSettings = schema.get("AlertSettings")

            // Weather is removed only when the class exists.
            weather?.let{
                schema.remove("Weather")
            }
            alertSettings?.let{
                // Both removals run only when AlertSettings exists.
                alertSettings.removeField("high_engine_temp_alert")
                alertSettings.removeField("dashboard_alert")
            }
            oldVersion  =  20L
        }

        // The steps for 20 and 21 change nothing and only pass the version on, so a database at 20
        // reaches the step at 22.
        if (oldVersion == 20L){

            oldVersion = 21L
        }

        if (oldVersion == 21L){

            oldVersion = 22L
        }

        if (oldVersion == 22L){
            // Accounting is keyed on time. Its amounts are ints, and its area is a float.
            schema.create("Accounting")
                ?.addField("time", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                ?.addField("customerName", String::class.java)
                ?.addField("amount", Int::class.javaPrimitiveType)
                ?.addField("area", Float::class.javaPrimitiveType)
                ?.addField("areaUnit", String::class.java)
                ?.addField("paidAmount", Int::class.javaPrimitiveType)
                ?.addField("mobile", String::class.java)
                ?.addField("dueDate", String::class.java)
                ?.addField("paymentStatus", String::class.java)
                ?.addField("workType", String::class.java)

            // The location sample class is created with date_time as its primary key, plus
            // coordinates and userId.
            schema.create("LocationTrackerModel")
                ?.addField("date_time", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                ?.addField("latitude", Double::class.javaPrimitiveType)
                ?.addField("longitude", Double::class.javaPrimitiveType)
                ?.addField("userId", Int::class.javaPrimitiveType)
            oldVersion = 23L

        }

        // These three NotificationCenter fields are nullable Strings, added only when the class
        // exists.
        if (oldVersion == 23L){
            val notificationCenter = schema.get("NotificationCenter")
            notificationCenter?.let {
                notificationCenter.addField("videoLink",String::class.java)
                notificationCenter.addField("imageLink",String::class.java)
                notificationCenter.addField("messageType",String::class.java)
            }
            oldVersion = 24L
        }

        if(oldVersion == 24L){
            // This adds a link to PointsOnMap and two RealmLists of primitives, ints for status
            // and longs for timeStamp. Nothing is added when DayRouteDetails is absent.
            val dayRouteDetailsModel = schema.get("DayRouteDetails")
            val pointsOnMap = schema.get("PointsOnMap")
            dayRouteDetailsModel?.let {
                dayRouteDetailsModel.addRealmObjectField("completeRawTrips",pointsOnMap)
                dayRouteDetailsModel.addRealmListField("status",Int::class.javaPrimitiveType!!)
                dayRouteDetailsModel.addRealmListField("timeStamp",Long::class.javaPrimitiveType!!)
            }
            oldVersion = 25L
        }

        if (oldVersion == 25L){
            val notificationCenter = schema.get("NotificationCenter")
            notificationCenter?.let {
                // orderData is a nullable String field on NotificationCenter.
                notificationCenter.addField("orderData",String::class.java)
            }
            oldVersion = 26L
        }
        if (oldVersion == 26L){
            // The four PatchSummary fields are nullable Strings, so existing rows hold null for
            // them.
            val patchSummary = schema.get("PatchSummary")
            patchSummary?.let {
                patchSummary.addField("order_ids",String::class.java)
                patchSummary.addField("colors",String::class.java)
                patchSummary.addField("actions",String::class.java)
                patchSummary.addField("patchOrderDetails",String::class.java)
            }
            val daySummary = schema.get("DaySummary")
            // realm.delete removes every stored DaySummary object but keeps the class and its
            // fields. The !! throws when DaySummary is absent, even though the blocks before it
            // guard that class with safe calls.
            realm.delete(daySummary!!.className)
            oldVersion = 27L
        }

        if (oldVersion == 27L){
            val daySummary = schema.get("DaySummary")
            val patchSummary = schema.get("PatchSummary")
            daySummary?.let {
                daySummary.addField("highLightMarker", String::class.java)
                daySummary.addField("highLightMarkerName", String::class.java)
            }
            patchSummary?.let {
                // isTagAvailable starts here as a primitive, non-nullable boolean. The version-29
                // step later makes it nullable.
                patchSummary.addField("isTagAvailable", Boolean::class.javaPrimitiveType!!)
                patchSummary.addField("markerUrl", String::class.java)
                patchSummary.addField("markerName", String::class.java)
            }
            oldVersion = 28L
        }

        if (oldVersion == 28L){
            val patchSummary = schema.get("PatchSummary")
            patchSummary?.let {
                // The patch start and end times are stored as Strings, not longs.
                patchSummary.addField("patchStartTs", String::class.java)
                patchSummary.addField("patchEndTs", String::class.java)
            }
            oldVersion = 29L
        }

        if (oldVersion == 29L){
            val patchSummary = schema.get("PatchSummary")
            // Only acts when the field is present.
            if(patchSummary != null){
                if(patchSummary.hasField("isTagAvailable"))
                    // Once this runs, isTagAvailable can hold null, and rows already stored keep
                    // their current values.
                    patchSummary.setNullable("isTagAvailable", true)
            }

            oldVersion = 30L
        }

        // This is the last step. Nothing follows it, so oldVersion stays at 30 and farmProcessing
        // is added as a primitive boolean.
        if (oldVersion == 30L){
            val patchSummary = schema.get("PatchSummary")
            patchSummary?.let {
                patchSummary.addField("farmProcessing",Boolean::class.javaPrimitiveType!!)
            }
        }

    }

}
