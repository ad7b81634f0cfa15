package com.caltalio.krishe.rental.features.rental_home.ui

/**
 * What the home screen knows of the selected tractor for support and sharing: the support phone,
 * the last work date and the tractor id (set from the campaign info of the page shown).
 */
class TractorInfo {
    private var supportPhone: String? = null
    private var lastWorkDate: String? = null
    private var tractorId: String? = null

    fun setSupportPhone(phone: Long?) {
        supportPhone = phone?.toString()
    }

    fun getCustomerSupportPhone(): String? = supportPhone

    fun setLastWorkDate(date: String?) {
        lastWorkDate = date
    }

    fun getLastWorkDate(): String? = lastWorkDate

    fun getLastWorkDoneAt(): String? = lastWorkDate

    fun setTractorId(id: String?) {
        tractorId = id
    }

    fun getTractorId(): String? = tractorId
}
