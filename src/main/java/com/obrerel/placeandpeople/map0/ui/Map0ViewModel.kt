/*
 * Drives a map screen's state with RxJava: the view pushes viewport corners into two
 * PublishSubjects, each stream maps them to reducers, and scan folds those reducers over an idle
 * state that is posted to uiStateLiveData. Only the first initialIntent call loads the user
 * location and nearby places. Later setRectangleIntent calls are debounced and fetch places only
 * once the state holds data. The rectangle stream reads its current state back from
 * uiStateLiveData, so it relies on the initial load having been posted first.
 */
package com.obrerel.placeandpeople.map0.ui

import androidx.lifecycle.MutableLiveData
import com.mapbox.geojson.Point
import com.obrerel.placeandpeople.arch.lang.Transformers
import com.obrerel.placeandpeople.arch.mvi.DisposableViewModel
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.map.domain.MapInteractor
import com.obrerel.placeandpeople.map.dto.CornersDTO
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class Map0ViewModel(private val interactor: MapInteractor) : DisposableViewModel() {

    /**
     * Serves both as the screen's output and as the state that setRectangleObservable reads back;
     * postValue delivers asynchronously, so a read made right after posting can still see the
     * older state.
     */
    val uiStateLiveData: MutableLiveData<Map0UiState> = MutableLiveData()

    private val initialIntent = PublishSubject.create<CornersDTO>()
    private val setRectangleIntent = PublishSubject.create<CornersDTO>()

    init {
        // Reducers from both streams are applied in arrival order, starting from idle. Errors in
        // initialInfo are already turned into dataError reducers, so the error callback here only
        // logs.
        addDisposable(Observable.merge(
            initialInfo(),
            setRectangleObservable()
        )
            .scan(Map0UiState.idle(), { prevState, mutator -> mutator.apply(prevState) })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { uiState -> uiStateLiveData.postValue(uiState) },
                { error -> Timber.e("Error loading data: $error"); error.printStackTrace() }
            )
        )
    }

    /**
     * loads user location and nearest places
     */
    private fun initialInfo() =
        initialIntent.take(1).flatMapSingle { rectangle ->
            interactor.getUserLocation().flatMap { currentCoords ->
                interactor.getPlacesByCoordinates(currentCoords, rectangle, null).map { places ->
                    Map0UiState.Reducers.initialDataReady(currentCoords, places, rectangle)
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { error -> Map0UiState.Reducers.dataError(error.toErrorType()) }

    /**
     * Because initialInfo uses take(1), every call after the first is ignored.
     */
    fun initialIntent(leftTop: Point, rightBottom: Point) {
        initialIntent.onNext(makeCornersDTO(leftTop, rightBottom))
    }

    /**
     * loads rectangle data for screen area
     * delayed post to delay greedy user spamming events
     */
    private fun setRectangleObservable() =
        setRectangleIntent
            .debounce(1, TimeUnit.SECONDS)
            .switchMapSingle { newRectangle ->
                when {
                    // Both empty branches fall through to the log and dataNoChange below; only the
                    // else branch returns early with a real result.
                    uiStateLiveData.value == null -> {}
                    !uiStateLiveData.value!!.data.isPresent -> {}
                    else -> {
                        val myLocation = uiStateLiveData.value!!.data.get().myLocation
                        val lastRectangle = uiStateLiveData.value!!.data.get().lastRectangle
                        when {
                            // If the last loaded area already covers the new one, no request is
                            // made.
                            lastRectangle.includes(newRectangle) -> return@switchMapSingle Single.just(Map0UiState.Reducers.dataNoChange())
                            else -> return@switchMapSingle interactor
                                .getPlacesByCoordinates(myLocation, newRectangle, lastRectangle)
                                .compose(Transformers.neverThrowS())
                                .map { result ->
                                    when {
                                        // Any result that is not Right leaves the state unchanged
                                        // instead of failing the stream.
                                        result.isRight -> {
                                            Map0UiState.Reducers.placesAdded(result.right, newRectangle)
                                        }
                                        else -> Map0UiState.Reducers.dataNoChange()
                                    }
                                }
                        }
                    }
                }
                Timber.e("user location must be obtained first")
                Single.just(Map0UiState.Reducers.dataNoChange())
            }

    fun setRectangleIntent(leftTop: Point, rightBottom: Point) {
        setRectangleIntent.onNext(makeCornersDTO(leftTop, rightBottom))
    }

    private fun makeCornersDTO(
        leftTop: Point,
        rightBottom: Point
    ) =
        CornersDTO(
            CoordinatesDTO(leftTop.latitude(), leftTop.longitude()),
            CoordinatesDTO(rightBottom.latitude(),rightBottom.longitude())
        )

    /**
     * Checks that other lies within this rectangle, with lat decreasing downward and lon
     * increasing rightward; for example this (10,0)-(0,10) includes (8,2)-(2,8) because 10>=8,
     * 0<=2, 0<=2 and 10>=8. Equal rectangles include each other.
     */
    private fun CornersDTO.includes(other: CornersDTO) : Boolean =
        this.leftTop.lat >= other.leftTop.lat
                && this.leftTop.lon <= other.leftTop.lon
                && this.rightBottom.lat <= other.rightBottom.lat
                && this.rightBottom.lon >= other.rightBottom.lon
}
