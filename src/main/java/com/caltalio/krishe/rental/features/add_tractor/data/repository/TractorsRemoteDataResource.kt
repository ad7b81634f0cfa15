/*
 * Declares one suspend call that sends an AddRentalTractorRequest as the request body and returns
 * the raw Retrofit Response wrapping an ApiEnvelope of RentalTractor items.
 */
package com.caltalio.krishe.rental.features.add_tractor.data.repository

import retrofit2.Response
import retrofit2.http.Body
import com.caltalio.krishe.rental.features.add_tractor.data.remote.requests.AddRentalTractorRequest
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import app.network.ApiEnvelope

interface TractorsRemoteDataResource {
    suspend fun addRentalTractorToBackend(@Body body : AddRentalTractorRequest) : Response<ApiEnvelope<ArrayList<RentalTractor>>>
}
