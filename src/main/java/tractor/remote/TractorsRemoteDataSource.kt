/*
 * Forwards tractor requests to ApiInterface: each suspend method passes its arguments to one API
 * call and returns the Retrofit Response with its ApiEnvelope body unchanged, so status checks and
 * unwrapping are left to callers. Only addRentalTractorToBackend overrides
 * TractorsRemoteDataResource, and the other two methods are reachable only through this class
 * type.
 */
package tractor.remote

import app.network.ApiEnvelope
import com.caltalio.krishe.rental.data.api.ApiInterface
import com.caltalio.krishe.rental.features.add_tractor.data.remote.requests.AddRentalTractorRequest
import com.caltalio.krishe.rental.features.add_tractor.data.repository.TractorsRemoteDataResource
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import retrofit2.Response

class TractorsRemoteDataSource(
    private val apiCalls: ApiInterface,
) : TractorsRemoteDataResource {

    suspend fun fetchMakeAndModelList(): Response<ApiEnvelope<HashMap<String, ArrayList<String>>>> {
        return apiCalls.fetchRentalTractorMakeAndModelList()
    }

    override suspend fun addRentalTractorToBackend(
        addTractorRequest: AddRentalTractorRequest,
    ): Response<ApiEnvelope<ArrayList<RentalTractor>>> {
        return apiCalls.addRentalTractorToBackend(addTractorRequest)
    }

    suspend fun updateRentalTractor(
        id: Long,
        rentalTractor: RentalTractor,
    ): Response<ApiEnvelope<RentalTractor>> {
        return apiCalls.updateRentalTractor(id, rentalTractor)
    }
}
