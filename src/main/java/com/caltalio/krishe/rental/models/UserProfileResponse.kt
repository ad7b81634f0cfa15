package com.caltalio.krishe.rental.models

import uf.c

/**
 * The "status" field maps to isSuccessful and "data" maps to userProfile.
 */
class UserProfileResponse {
    @c("status")
    var isSuccessful: Boolean = false

    @c("data")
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
