/*
 * Pairs an optional message with a request state; both fields stay mutable.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.models

import app.remote.RequestState

data class ApiResponse(var message: String?, var status: RequestState)
