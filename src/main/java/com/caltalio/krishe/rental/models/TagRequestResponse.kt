/*
 * Wraps a reply about a tagging request: a status flag, a message, game details and an optional
 * patch id.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName

/**
 * The "data" key is parsed into the same TagFarmRequest model and may be null.
 */
data class TagRequestResponse(
    @field:SerializedName(value = "status")
    val status: Boolean,
    @field:SerializedName(value = "message")
    val message: String,
    @field:SerializedName(value = "is_game")
    val isGame: Boolean,
    @field:SerializedName(value = "game_id")
    val gameId: Long,
    @field:SerializedName(value = "patch_id")
    val patchId: Long? = null,
    @field:SerializedName(value = "data")
    val tagFarmRequest: TagFarmRequest?

)
