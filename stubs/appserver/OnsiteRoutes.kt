// Stand-in for the app's own REST servers: the onsite service desk (the tractor maker's service booking), answering in its
// own envelope {StatusCode (a string), StatusMsg, ResultObject}, except onsite/service_info/ (the app's envelope).
package appserver

import appserver.AppServer.Companion.okResponse
import org.json.JSONArray
import org.json.JSONObject

internal object OnsiteRoutes {
    private fun oem(code: String, msg: String, result: Any? = null) = AppServer.Response(200, JSONObject()
        .put("StatusCode", code).put("StatusMsg", msg).put("ResultObject", result ?: JSONObject.NULL))

    private val REQUEST_FIELDS = listOf("ServiceNo", "CustomerName", "CustomerMobileNo", "TractorSrNo", "ServiceStationName", "Branch",
        "ServiceStationAddress", "ServiceStationLatitude", "ServiceStationLongitude", "DealerCode", "Location", "ReqLatitude", "ReqLongitude",
        "ServiceDate", "ServiceTime", "Description", "ServiceType", "IsAssignToMech", "MechName", "MechMobileNo", "ExpectedDate", "ExpectedTime",
        "EstimatedTime", "EstimatedDistance", "FLAMobileNo", "Status", "Avg")

    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2)
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }

    fun register(server: AppServer) {
        val state = server.state
        fun userById(id: Int) = state.onsiteUsers.values.firstOrNull { it.optInt("UserId") == id }
        fun serials(u: JSONObject) = JSONArray().also { out -> u.optJSONArray("serials")?.let { s -> for (i in 0 until s.length()) out.put(JSONObject().put("TractorSrNo", s.getString(i))) } }

        server.route("POST", "/onsite/register/") { req ->
            val body = req.json
            val mobile = body.optString("MobileNo")
            if (mobile.count { it.isDigit() } < 10) return@route oem("400", "Invalid mobile number")
            synchronized(state) {
                if (state.onsiteUsers.containsKey(mobile)) return@route oem("409", "Mobile number already exist")
                val list = body.optJSONArray("listCustToTractorMapping") ?: JSONArray()
                val s = JSONArray()
                for (i in 0 until list.length()) s.put(list.getJSONObject(i).optString("TractorSrNo"))
                val id = state.newOnsiteId()
                state.onsiteUsers[mobile] = JSONObject().put("UserId", id).put("Name", body.optString("Name")).put("MobileNo", mobile).put("serials", s)
                oem("200", "Registered successfully", JSONObject().put("UserId", id))
            }
        }

        server.route("POST", "/onsite/login/") { req ->
            val mobile = req.json.optString("MobileNo")
            synchronized(state) {
                val u = state.onsiteUsers[mobile] ?: return@route oem("404", "Mobile number not registered")
                u.put("DeviceId", req.json.optString("DeviceId"))
                oem("200", "OTP sent", JSONObject().put("OTP", state.newOnsiteOtp(mobile)).put("MobileNo", mobile)
                    .put("UserId", u.optInt("UserId")).put("listTractorSrNo", serials(u)))
            }
        }

        server.route("POST", "/onsite/service_info/") { req ->
            val body = req.json
            synchronized(state) {
                val info = JSONObject().put("mm_phone", body.optString("mm_phone").filter { it.isDigit() }.toLongOrNull() ?: 0L)
                    .put("mm_userid", body.optInt("mm_userid")).put("mm_is_reg", body.optInt("mm_is_reg") == 1 || body.optBoolean("mm_is_reg"))
                state.onsiteServiceInfo[body.opt("user_id")?.toString() ?: ""] = info
                okResponse(info, "Saved")
            }
        }

        server.route("POST", "/onsite/serial_numbers/") { req ->
            synchronized(state) {
                val u = userById(req.json.optInt("UserId", -1)) ?: return@route oem("404", "Unknown user")
                oem("200", "Success", serials(u))
            }
        }

        // Stations nearest first.
        server.route("POST", "/onsite/stations/") { req ->
            val lat = req.json.optString("Latitude").toDoubleOrNull() ?: return@route oem("400", "Latitude is required")
            val lon = req.json.optString("Longitude").toDoubleOrNull() ?: return@route oem("400", "Longitude is required")
            synchronized(state) {
                val list = (0 until state.serviceStations.length()).map { state.serviceStations.getJSONObject(it) }
                    .sortedBy { distance(lat, lon, it.optString("Latitude").toDoubleOrNull() ?: 0.0, it.optString("Longitude").toDoubleOrNull() ?: 0.0) }
                oem("200", "Success", JSONArray(list))
            }
        }

        server.route("POST", "/onsite/requests/add/") { req ->
            val body = req.json
            synchronized(state) {
                val cust = userById(body.optInt("CustUserId", body.optInt("CreatedBy", -1))) ?: return@route oem("404", "Unknown user")
                val stationId = body.optInt("AssignToServiceStationId", body.optInt("ServiceStationId"))
                val station = (0 until state.serviceStations.length()).map { state.serviceStations.getJSONObject(it) }.firstOrNull { it.optInt("ServiceStationId") == stationId }
                val id = state.newOnsiteId()
                val r = JSONObject().put("ServiceId", id).put("ServiceStationId", stationId).put("CreatedBy", body.optInt("CreatedBy", cust.optInt("UserId")))
                for (f in REQUEST_FIELDS) r.put(f, "")
                r.put("ServiceNo", "SR$id").put("CustomerName", cust.optString("Name")).put("CustomerMobileNo", cust.optString("MobileNo"))
                    .put("Status", "AS").put("IsAssignToMech", "0")
                if (station != null) r.put("ServiceStationName", station.optString("ServiceStationName")).put("Branch", station.optString("Branch"))
                    .put("ServiceStationAddress", station.optString("ServiceStationAddress", station.optString("Address1"))).put("ServiceStationLatitude", station.optString("Latitude"))
                    .put("ServiceStationLongitude", station.optString("Longitude")).put("DealerCode", station.optString("DealerCode"))
                for (f in listOf("TractorSrNo", "Location", "ReqLatitude", "ReqLongitude", "ServiceDate", "ServiceTime", "Description", "ServiceType"))
                    if (body.has(f)) r.put(f, body.get(f).toString())
                state.serviceRequests[r.getString("ServiceNo")] = r
                oem("200", "Service request ${r.getString("ServiceNo")} created", r)
            }
        }

        // The user's requests whose Status is in the comma list, paged.
        server.route("POST", "/onsite/requests/") { req ->
            val body = req.json
            val uid = body.optInt("UserId", -1)
            val wanted = body.optString("Status").split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
            synchronized(state) {
                val mobile = userById(uid)?.optString("MobileNo")
                val list = state.serviceRequests.values.filter { (it.optInt("CreatedBy") == uid || it.optString("CustomerMobileNo") == mobile) && (wanted.isEmpty() || it.optString("Status") in wanted) }
                val from = body.optInt("ItemIndex", 0)
                val size = body.optInt("PageSize", list.size)
                oem("200", "Success", JSONArray(list.drop(from).take(size)))
            }
        }

        server.route("POST", "/onsite/requests/reschedule/") { req ->
            val body = req.json
            synchronized(state) {
                val r = state.serviceRequests[body.optString("ServiceNo")] ?: return@route oem("404", "No such request")
                for (f in listOf("ServiceDate", "ServiceTime", "Description", "ServiceType", "Location", "ReqLatitude", "ReqLongitude"))
                    if (body.has(f)) r.put(f, body.get(f).toString())
                r.put("Status", "RS")
                oem("200", "Request rescheduled", r)
            }
        }

        server.route("POST", "/onsite/requests/reject/") { req ->
            val body = req.json
            synchronized(state) {
                val r = state.serviceRequests[body.optString("ServiceNo")] ?: return@route oem("404", "No such request")
                r.put("Status", body.optString("Status", "CR")).put("CancelReason", body.optString("ReqCancelReason"))
                oem("200", "Request cancelled", r)
            }
        }

        server.route("GET", "/onsite/reasons/") {
            synchronized(state) { oem("200", "Success", JSONArray().also { out -> for (i in 0 until state.cancelReasons.length()) out.put(JSONObject().put("Reason", state.cancelReasons.getString(i))) }) }
        }

        server.route("POST", "/onsite/requests/job_done/") { req ->
            val no = req.json.optString("ServiceNo")
            val d = synchronized(state) { state.jobDoneDetails[no] } ?: return@route oem("404", "No job details yet")
            oem("200", "Success", JSONObject(d.toString()).put("ServiceNo", no))
        }

        server.route("GET", "/onsite/feedback/questions/") { synchronized(state) { oem("200", "Success", JSONArray(state.feedbackQuestions.toString())) } }

        server.route("POST", "/onsite/feedback/") { req ->
            val body = req.json
            synchronized(state) {
                val r = state.serviceRequests[body.optString("ServiceNo")] ?: return@route oem("404", "No such request")
                state.serviceFeedback.add(body)
                r.put("Status", "FR")
                oem("200", "Thank you for your feedback")
            }
        }
    }
}
