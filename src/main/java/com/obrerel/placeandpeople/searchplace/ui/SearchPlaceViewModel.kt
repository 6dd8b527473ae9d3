/*
 * Fetches the location and the category list once, then turns every change of search text or
 * chosen categories into a place request, posting Loading and then Data or Error to
 * placesLiveData. search and filter feed two BehaviorSubjects; the location kept from the first
 * step also serves suggestPlace and the fragment's map button.
 */
package com.obrerel.placeandpeople.searchplace.ui

import androidx.lifecycle.MutableLiveData
import com.obrerel.location.LocationRepository
import com.obrerel.placeandpeople.api.isSuccess
import com.obrerel.placeandpeople.api.toCompletable
import com.obrerel.placeandpeople.api.toPayload
import com.obrerel.placeandpeople.arch.mvi.DisposableViewModel
import com.obrerel.placeandpeople.arch.mvi.SimpleMviState
import com.obrerel.placeandpeople.common.PlaceCategoriesEnum
import com.obrerel.placeandpeople.common.toThrowable
import com.obrerel.placeandpeople.place.data.SuggestNewPlaceRequest
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO
import com.obrerel.placeandpeople.searchplace.data.dto.GetPlacesRequest
import com.obrerel.placeandpeople.searchplace.data.dto.Pagination
import com.obrerel.placeandpeople.searchplace.data.dto.Place
import com.obrerel.placeandpeople.searchplace.data.dto.SearchPlacesRequest
import com.obrerel.placeandpeople.searchplace.data.repo.PlaceApiRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Place search from the device location: the places whose name holds the text, or the nearest when
 * there is none, in the chosen categories (all when none is chosen).
 */
class SearchPlaceViewModel(
    private val placeApiRepository: PlaceApiRepository,
    locationRepository: LocationRepository
) : DisposableViewModel() {

    val placesLiveData = MutableLiveData<SimpleMviState<List<Place>>>()

    /** The answer to a suggested place; the screen sets it back to null once shown. */
    val suggestLiveData = MutableLiveData<SimpleMviState<Unit>?>()

    /** Where the user is, once found. */
    @Volatile
    var location: CoordinatesDTO? = null
        private set

    /**
     * Both start with a value, so combineLatest emits at once with empty text and no categories,
     * which asks for the nearest places.
     */
    private val text = BehaviorSubject.createDefault("")
    private val categories = BehaviorSubject.createDefault(listOf<PlaceCategoriesEnum>())

    /**
     * If the location or the categories fail, the outer onErrorReturn posts one Error state.
     * location is set here on the io thread and read by the fragment on the main thread, which is
     * why it is volatile.
     */
    init {
        addDisposable(
            Single.zip(locationRepository.getLocation(), placeApiRepository.getPlaceCategory().toPayload(), ::Pair)
                .subscribeOn(Schedulers.io())
                .flatMapObservable { (location, categoryList) ->
                    this.location = location
                    // distinctUntilChanged skips a pair equal to the last one; switchMap drops the
                    // request still running when a new pair arrives, so typing b then ba shows
                    // only the ba result.
                    Observable.combineLatest(text, categories, ::Pair).distinctUntilChanged().switchMap { (text, chosen) ->
                        val uids = categoryList.filter { PlaceCategoriesEnum.fromString(it.name.orEmpty()) in chosen }
                            .mapNotNull { it.uid }
                        // Category names are matched to PlaceCategoriesEnum, and only the chosen
                        // ones give their uids; entries without a uid are skipped. An error here
                        // becomes an Error state inside switchMap, so later searches still run.
                        find(location, text.trim(), uids).subscribeOn(Schedulers.io()).toObservable()
                            .map<SimpleMviState<List<Place>>> { SimpleMviState.Data(it) }
                            .startWithItem(SimpleMviState.Loading)
                            .onErrorReturn { SimpleMviState.Error(it) }
                    }
                }
                .onErrorReturn { SimpleMviState.Error(it) }
                .subscribe { placesLiveData.postValue(it) }
        )
    }

    fun search(text: String) = this.text.onNext(text)

    fun filter(categories: List<PlaceCategoriesEnum>) = this.categories.onNext(categories)

    fun suggestPlace(name: String) {
        // Without a location nothing is sent and nothing is posted.
        val at = location ?: return
        addDisposable(
            placeApiRepository.suggestNewPlace(SuggestNewPlaceRequest(name, at)).toCompletable()
                .subscribeOn(Schedulers.io())
                .subscribe({ suggestLiveData.postValue(SimpleMviState.Data(Unit)) }) {
                    suggestLiveData.postValue(SimpleMviState.Error(it))
                }
        )
    }

    /**
     * Empty text asks getPlaces for nearby places and other text asks searchPlace, both with a
     * default Pagination. A response that is not a success becomes an error, and a null payload
     * becomes an empty list.
     */
    private fun find(at: CoordinatesDTO, text: String, categoryUids: List<String>): Single<List<Place>> =
        (if (text.isEmpty()) placeApiRepository.getPlaces(GetPlacesRequest(categoryUids, Pagination(), at))
        else placeApiRepository.searchPlace(SearchPlacesRequest(categoryUids, Pagination(), at, text)))
            .flatMap { response ->
                if (response.isSuccess()) Single.just(response.payload.orEmpty()) else Single.error(response.toThrowable())
            }
}
