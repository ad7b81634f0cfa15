/*
 * Wraps a response in which the JSON status maps to isSuccessful and data maps to UserProfile;
 * userProfile defaults to null.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName

class UserProfileResponse {
    @SerializedName("status")
    var isSuccessful: Boolean = false

    @SerializedName("data")
    var userProfile: UserProfile? = null

    var message: String? = null

    class UserProfile {
        var id: Int = 0

        var simha_uid: Int = 0

        var name: String? = null

        var phone: String? = null

        var dob: String? = null
    }
}
