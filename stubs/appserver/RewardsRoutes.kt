// Stand-in for the app's own REST servers: the rewards library's host (wallet, offers, rewards, referrals), the
// campaign fallback and the campaign event logs. The offer shop, rewards and campaigns are seeded in ServerState.
package appserver

import appserver.AppServer.Companion.failResponse
import appserver.AppServer.Companion.okResponse
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object RewardsRoutes {
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())

    private fun findOffer(state: ServerState, id: Int): JSONObject? =
        (0 until state.offers.length()).map { state.offers.getJSONObject(it) }.firstOrNull { it.optInt("offer_id") == id }

    // The app asks for a reward by its id alone (its headers name the app, not the user): reward ids are unique.
    private fun rewardOwner(state: ServerState, rewardId: Int): Pair<ServerState.Wallet, JSONObject>? =
        state.wallets.values.firstOrNull { rewardId in it.rewards }?.let { it to it.rewards.getValue(rewardId) }

    private fun rewardSource(r: JSONObject) = r.optJSONObject("data")?.optJSONObject("reward")?.optString("source", "reward") ?: "reward"

    fun register(server: AppServer) {
        val state = server.state

        server.route("POST", "/rewards/all/{user_id}/") { req ->
            synchronized(state) {
                val w = state.wallet(req.param("user_id"))
                val offers = JSONArray()
                for (i in 0 until state.offers.length()) {
                    val o = JSONObject(state.offers.getJSONObject(i).toString())
                    o.put("is_enabled", o.optBoolean("is_enabled", true) && w.balance >= o.optInt("coins_required"))
                    offers.put(o)
                }
                val rewards = JSONArray()
                for ((id, r) in w.rewards) if (id !in w.revealed) rewards.put(JSONObject().put("reward_id", id).put("data", r.optJSONObject("data") ?: JSONObject()))
                okResponse(JSONObject().put("balance", w.balance).put("offers", offers).put("claimed_offers", w.claimed).put("rewards", rewards))
            }
        }

        server.route("POST", "/offers/claim/") { req ->
            val body = req.json
            val user = body.opt("user_id")?.toString() ?: return@route failResponse("user_id is required")
            synchronized(state) {
                val offer = findOffer(state, body.optInt("offer_id")) ?: return@route failResponse("No such offer")
                val w = state.wallet(user)
                val cost = offer.optInt("coins_required")
                if (!offer.optBoolean("is_enabled", true)) return@route failResponse("This offer is not available")
                if (w.balance < cost) return@route failResponse("Not enough coins")
                w.balance -= cost
                val ref = state.newRef()
                w.claimed.put(JSONObject()
                    .put("asset_url", offer.optString("asset_url"))
                    .put("bg_color", offer.optString("bg_color", "#FFFFFF"))
                    .put("claim_date", now())
                    .put("coins_required", cost)
                    .put("icon_url", offer.optString("icon_url", offer.optString("asset_url")))
                    .put("offer_id", offer.optInt("offer_id"))
                    .put("status", "PENDING")
                    .put("status_text", "Claim in progress")
                    .put("text_color", offer.optString("text_color", "#000000"))
                    .put("txn_ref", ref))
                w.history.put(JSONObject().put("txn_ref", ref).put("txn_type", "DEBIT").put("source", "offer")
                    .put("amount", cost).put("status", "PENDING").put("created_at", now()))
                val data = JSONObject().put("txn_ref", ref).put("updated_balance", w.balance)
                if (offer.has("payment_link")) data.put("payment_link", offer.getString("payment_link"))
                data.put("payment_via", offer.optString("payment_via", "manual"))
                okResponse(data, "Offer claimed")
            }
        }

        server.route("GET", "/wallet/faqs/") { synchronized(state) { okResponse(state.walletFaqs) } }

        server.route("GET", "/wallet/transaction/history/{user_id}/") { req ->
            synchronized(state) { okResponse(JSONObject().put("data", state.wallet(req.param("user_id")).history)) }
        }

        for (action in listOf("detail", "reveal")) {
            server.route("POST", "/rewards/$action/{id}") { req ->
                val id = req.param("id").toIntOrNull() ?: return@route failResponse("Invalid reward id")
                synchronized(state) {
                    val (w, r) = rewardOwner(state, id) ?: return@route failResponse("No such reward")
                    val data = r.optJSONObject("data") ?: JSONObject()
                    val reward = data.optJSONObject("reward") ?: JSONObject()
                    if (action == "reveal" && w.revealed.add(id)) {
                        val amount = reward.optJSONObject("meta")?.optInt("amount") ?: 0
                        if (reward.optString("reward_type").equals("COIN", ignoreCase = true)) w.balance += amount
                        w.history.put(JSONObject().put("txn_ref", state.newRef()).put("txn_type", "CREDIT")
                            .put("source", reward.optString("source", "reward")).put("amount", amount).put("status", "SUCCESS").put("created_at", now()))
                    }
                    okResponse(JSONObject().put("assets", data.optJSONArray("assets") ?: JSONArray()).put("reward", JSONObject(reward.toString()).put("reward_id", id)))
                }
            }
        }

        server.route("POST", "/referral/list") { req ->
            val body = req.json
            val user = body.opt("user_id")?.toString() ?: return@route failResponse("user_id is required")
            synchronized(state) {
                val all = state.wallet(user).referrals
                val status = body.optString("status")
                val list = JSONArray()
                for (i in 0 until all.length()) {
                    val r = all.getJSONObject(i)
                    if (status.isEmpty() || status.equals("ALL", true) || r.optString("status") == status) list.put(r)
                }
                val data = JSONObject(state.referralSettings.toString()).put("total", list.length()).put("referrals", list)
                okResponse(data)
            }
        }

        server.route("POST", "/referral/submit") { req ->
            val body = req.json
            val user = body.opt("user_id")?.toString() ?: return@route failResponse("user_id is required")
            val people = body.optJSONArray("referrals") ?: return@route failResponse("referrals are required")
            synchronized(state) {
                val w = state.wallet(user)
                val known = (0 until w.referrals.length()).map { w.referrals.getJSONObject(it).optString("person_phone") }.toSet()
                for (i in 0 until people.length()) {
                    val p = people.getJSONObject(i)
                    if (p.optString("person_phone") in known) return@route failResponse("${p.optString("person_phone")} was already referred")
                }
                val me = state.userById(user.toIntOrNull() ?: -1)
                for (i in 0 until people.length()) {
                    val p = people.getJSONObject(i)
                    w.referrals.put(JSONObject()
                        .put("user_referral_id", w.referrals.length() + 1)
                        .put("person_name", p.optString("person_name"))
                        .put("person_phone", p.optString("person_phone"))
                        .put("person_district", p.optString("district"))
                        .put("reward_amount", state.referralSettings.optInt("reward_amount", 0))
                        .put("status", "PENDING")
                        .put("user_name", me?.name ?: "")
                        .put("user_phone", me?.phone ?: "")
                        .put("referral_date", now())
                        .put("status_message", "Waiting for the referred person to join"))
                }
                // The reward that follows a referral: the user's unrevealed reward whose source is "referral", if any.
                val game = w.rewards.keys.firstOrNull { it !in w.revealed && rewardSource(w.rewards.getValue(it)) == "referral" }
                AppServer.Response(200, JSONObject().put("status", true).put("message", "Referral submitted")
                    .put("is_game", game != null).put("game_id", game ?: 0))
            }
        }

        server.route("GET", "/referral/faqs/{referral_id}/") { synchronized(state) { okResponse(JSONObject().put("faqs", state.referralFaqs)) } }

        // Campaign fallback: each campaign as a JSON string, as the campaign backend sends it.
        server.route("GET", "/dev/get_campaigns/production/ksk/{user_id}") { req ->
            synchronized(state) {
                val src = state.campaigns[req.param("user_id")] ?: JSONObject()
                val out = JSONObject()
                for (group in listOf("live_campaigns", "live_tabs")) {
                    val g = JSONObject()
                    src.optJSONObject(group)?.let { m -> for (k in m.keys()) g.put(k, m.get(k).toString()) }
                    out.put(group, g)
                }
                AppServer.Response(200, JSONObject().put("data", out))
            }
        }

        for (log in listOf("/logs/events/campaign/", "/logs/events/handshake/", "/logs/events/campaign_impression/")) {
            server.route("POST", log) { req ->
                synchronized(state) { state.loggedEvents.add(JSONObject().put("path", log).put("body", req.text)) }
                okResponse(null, "logged")
            }
        }
    }
}
