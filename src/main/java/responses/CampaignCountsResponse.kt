package responses

import com.google.gson.annotations.SerializedName

/**
 * Reply of the patch-count call (ApiService.fetchPatchCount): the number of patches per date,
 * keyed "yyyy-MM-dd", kept in AppConstants as the campaign counters.
 */
class CampaignCountsResponse {
    @SerializedName("status")
    var status: Boolean = false

    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var counts: LinkedHashMap<String, Int>? = null
}
