/*
 * Keeps the rental partner's tractors in sync between the backend and a JSON list cached in
 * UserPreferences under "tractor_arr", and reports each request's progress through three LiveData
 * streams. Every suspend method sends its request through apiCall, which checks connectivity
 * before running the request and passes any exception to an error handler. On a successful add or
 * update, the cached list is read with loadTractorsFromPrefs, merged or edited, written back with
 * the session keys, and then LoginActivity.updateSessionState is called. Observers get a loading
 * state first, then a success or error state.
 */
package app.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import tractor.remote.TractorsRemoteDataSource
import com.caltalio.krishe.rental.MyApplication
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import com.caltalio.krishe.rental.features.add_tractor.data.remote.requests.AddRentalTractorRequest
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity
import com.caltalio.krishe.rental.features.modify_tractor.data.remote.requests.AddTractorRequestItem
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import resource.Resource
import app.remote2.AppConstants
import app.remote2.UserPreferences
import com.google.gson.Gson
import com.krishe.rentalpartner.R

class TractorsRepository(val remoteDataSource : TractorsRemoteDataSource) {
    /**
     * Each stream carries a loading, success or error Resource, posted with postValue so it can be
     * set from a background coroutine.
     */
    val makeAndModelLiveData = MutableLiveData<Resource<HashMap<String,ArrayList<String>>>>()
    val tractorListLiveData = MutableLiveData<Resource<ArrayList<RentalTractor>>>()
    val selectedTractorLiveData = MutableLiveData<Resource<RentalTractor>>()

    /**
     * The loading state is posted before the connectivity check, so observers see loading and then
     * the no-internet error when offline.
     */
    suspend fun addRentalTractor(userId: Int,tractorItems : List<AddTractorRequestItem>, message: String = "adding your tractors...") {
        tractorListLiveData.postValue(Resource.loading(null,
            message
        ))

        val addTractorRequest = AddRentalTractorRequest(userId.toString(), tractorItems)
       apiCall({
           Log.d("asdf", "add tractor request body: ${Gson().toJson(addTractorRequest)}")
           val response = remoteDataSource.addRentalTractorToBackend(addTractorRequest)
           if (response.isSuccessful) {
               val tractors = response.body()?.data
               if (!tractors.isNullOrEmpty()){
                   // If the server returns tractors with ids 12 and 9, 12 is stored here and
                   // written under "selected_tractor" below. An empty or missing list leaves the
                   // previous value in place.
                   AppConstants.defaultSpanCount = tractors.first().id
               }

               val prefs = UserPreferences.getInstance(MyApplication.getAppContext())
               val oldTractors = loadTractorsFromPrefs(prefs)


               // New tractors go first, then the stored ones, so the saved list keeps the server's
               // order ahead of earlier entries. When the body has no data the stored ones are
               // written back as they were.
               tractors?.addAll(oldTractors)
               val jsonArray = Gson().toJson(tractors ?: oldTractors)

               prefs.putString("tractor_arr",jsonArray)
               prefs.putInt("selected_tractor", AppConstants.defaultSpanCount)
               prefs.putString("index_user", AppConstants.pendingMessage)
               prefs.putBoolean ("IS_ONLY_ACCOUNTING",false)

               // This runs only after all four preference writes above.
               LoginActivity.updateSessionState(prefs)
               // The success payload is the merged list of new plus stored tractors, or null when
               // the body had no data.
               tractorListLiveData.postValue(Resource.success(tractors, response.message()))
           } else {
               tractorListLiveData.postValue(Resource.error(null, response.message()))
           }
       }, {
           tractorListLiveData.postValue(Resource.error(null, MyApplication.getAppContext().getString(R.string.no_internet)))
       }, { exception ->
           tractorListLiveData.postValue(Resource.error(null, exception.message.toString()))
       })
    }


    /**
     * When offline, only onNoInternet runs and the block never starts. An exception thrown
     * anywhere in the block, including during parsing or a LiveData post, goes to onError.
     */
    suspend fun apiCall(block: suspend () -> Unit, onNoInternet: () -> Unit, onError: (Exception) -> Unit) {
        if (!NetworkUtils.isInternetAvailable()) {
            onNoInternet()
            return
        }

        try {
            block()
        } catch (e: Exception) {
            onError(e)
        }
    }


    /**
     * Loading is posted inside the block, and the no-internet handler is empty, so when offline
     * nothing is posted and observers keep their last state.
     */
    suspend fun fetchMakeAndModelList(message: String = "Loading") {
        apiCall({
            makeAndModelLiveData.postValue(Resource.loading(null, message))
            val response = remoteDataSource.fetchMakeAndModelList()
            if (response.isSuccessful) {
                makeAndModelLiveData.postValue(Resource.success(response.body()?.data, response.message()))
            } else {
                makeAndModelLiveData.postValue(Resource.error(null, response.message()))
            }
        }, {

        }, { exception ->
            makeAndModelLiveData.postValue(Resource.error(null, exception.message.toString()))
        })
    }

    /**
     * A missing key reads as "[]" and gives an empty list. The list returned by asList is fixed
     * size and backed by the array, so its elements can be edited in place but nothing can be
     * added to it.
     */
    fun loadTractorsFromPrefs(prefs : UserPreferences): List<RentalTractor> {
        val oldData = prefs.getString("tractor_arr", "[]")
        val tractorsArray = Gson().fromJson(
            oldData,
            Array<RentalTractor>::class.java
        )
        return tractorsArray.asList()
    }

    suspend fun updateRentalTractor(id: Long, tractor : RentalTractor, message: String) {
        selectedTractorLiveData.postValue(Resource.loading(null, message))
        apiCall({
            val response = remoteDataSource.updateRentalTractor(id, tractor)
            if (response.isSuccessful) {
                val prefs = UserPreferences.getInstance(MyApplication.getAppContext())
                val updatedTractor = response.body()?.data
                // now update the same tractor in prefs
                val oldTractorsList = loadTractorsFromPrefs(prefs)
                // find the updated tractor in oldTractors List
                val oldTractorItem = oldTractorsList.find { i-> updatedTractor?.id == i.id }
                // This changes the object stored in oldTractorsList, so the serialization below
                // includes the edit. Only these six fields are copied, and every other cached
                // field keeps its old value.
                oldTractorItem?.apply {
                    name  = updatedTractor?.name
                    model = updatedTractor?.model
                    make = updatedTractor?.make
                    price_per_acre = updatedTractor?.price_per_acre
                    price_per_hour = updatedTractor?.price_per_hour
                    price_per_day = updatedTractor?.price_per_day
                }

                val jsonArray = Gson().toJson(oldTractorsList)
                prefs.putString("tractor_arr",jsonArray)
                // These keys are rewritten from the current AppConstants values, which this method
                // does not change.
                prefs.putInt("selected_tractor", AppConstants.defaultSpanCount)
                prefs.putString("index_user", AppConstants.pendingMessage)
                prefs.putBoolean ("IS_ONLY_ACCOUNTING",false)

                LoginActivity.updateSessionState(prefs)
                // Observers get the tractor as the server returned it, not the edited cached copy.
                selectedTractorLiveData.postValue(Resource.success(updatedTractor, response.message()))
            } else {
                selectedTractorLiveData.postValue(Resource.error(null, response.message()))
            }
        }, {
            selectedTractorLiveData.postValue(Resource.error(null, MyApplication.getAppContext().getString(R.string.no_internet)))
        }, { exception ->
            selectedTractorLiveData.postValue(Resource.error(null, exception.message.toString()))
        })
    }
}
