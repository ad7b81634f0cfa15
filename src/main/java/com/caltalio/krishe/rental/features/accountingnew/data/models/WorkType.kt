/*
 * Sealed set of work categories, each a singleton object carrying its lowercase string code.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models

sealed class WorkType(val type: String) {
    object SPRAYING : WorkType("spraying")
    object FERTILIZER : WorkType("fertilizer")
    object SEEDING : WorkType("seeding")
    object HARVESTER : WorkType("harvester")
    object WATERING : WorkType("watering")
    object LABOUR : WorkType("labour")
    object TRACTOR : WorkType("tractor")
    object ELECTRICITY : WorkType("electricity")
    object PESTICIDES : WorkType("pesticides")
    /**
     * Multi-word categories use underscores in their codes, as in initial_expense and
     * patch_tagging.
     */
    object INITIAL_EXPENSE : WorkType("initial_expense")
    object PATCH_TAGGING : WorkType("patch_tagging")
    object OTHERS : WorkType("others")
}
