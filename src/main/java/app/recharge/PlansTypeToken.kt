/*
 * Subclassing TypeToken keeps the generic envelope-of-plans type available to Gson at runtime.
 */
package app.recharge

import com.caltalio.krishe.rental.features.home.data.remote.responses.RechargePlan
import app.network.ApiEnvelope
import com.google.gson.reflect.TypeToken

class PlansTypeToken : TypeToken<ApiEnvelope<HashMap<String?, RechargePlan?>>>()
