/*
 * Shows a map centred on coordinates passed in the arguments, or on the last camera position when
 * the view is recreated, and draws one marker per place with up to five user avatars. Once the
 * style has loaded, it enables the location puck, sends the visible corner coordinates to the view
 * model and starts listening for camera changes. Each camera change sends a new rectangle and
 * records the camera state. The view model's UI state drives render, which toggles the progress
 * animation, adds markers when ready or shows an error dialog. Tapping a marker opens the profile
 * search for that place.
 */
package com.obrerel.placeandpeople.map0.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.obrerel.placeandpeople.Navigator
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseFragment
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.common.DimensionsUtil
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.databinding.FragmentMapBinding
import com.obrerel.placeandpeople.map.dto.MapPlaceDTO
import com.obrerel.placeandpeople.map.ui.CircleAvatarView
import com.obrerel.placeandpeople.map.ui.CircleAvatarsLayout
import com.obrerel.placeandpeople.map.ui.MapMarkersView
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

class Map0Fragment : BaseFragment(R.layout.fragment_map), OnCameraChangeListener {

    private val binding by viewBinding(FragmentMapBinding::bind)
    private val viewModel: Map0ViewModel by viewModel()

    /**
     * Held in a fragment field rather than in the view, so it survives view recreation for the
     * same fragment instance. It is not written to savedInstanceState here.
     */
    private var lastCameraState: CameraState? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.navBack.setOnClickListener {
            navigator.back()
        }
        viewModel.uiStateLiveData.observe(viewLifecycleOwner) {
            render(it)
        }

        // The restore path keeps the earlier zoom. The argument path sets only the centre, so the
        // zoom stays at the map's default.
        if (lastCameraState != null) {
            Timber.d("last camera state: $lastCameraState")
            binding.mapView.getMapboxMap().setCamera(
                CameraOptions.Builder()
                    .center(lastCameraState!!.center)
                    .zoom(lastCameraState!!.zoom)
                    .build()
            )
        } else {
            // Point.fromLngLat takes longitude first. If an argument is missing, getDouble returns
            // 0.0.
            binding.mapView.getMapboxMap().setCamera(
                CameraOptions.Builder()
                    .center(
                        Point.fromLngLat(
                            requireArguments().getDouble(LONGITUDE),
                            requireArguments().getDouble(LATITUDE)
                        )
                    )
                    .build()
            )
        }

        binding.mapView.getMapboxMap().loadStyleUri(MAPBOX_STYLE) {
            it.localizeLabels(Locale.getDefault())
            initLocationComponent()

            // The first rectangle goes through initialIntent. The listener is added only after
            // that call, so every later rectangle comes from setRectangleIntent.
            val cameraRect = getCameraRectangle()
            viewModel.initialIntent(cameraRect.first, cameraRect.second)
            binding.mapView.getMapboxMap().addOnCameraChangeListener(this)
        }
    }

    override fun onDestroyView() {
        // Removed before the view is torn down, so camera events no longer reach this fragment
        // once the binding is gone.
        binding.mapView.getMapboxMap().removeOnCameraChangeListener(this)
        super.onDestroyView()
    }

    /**
     * fold runs exactly one of the three handlers for the current state.
     */
    fun render(state: Map0UiState) {
        state.fold(
            onLoading = { loading() },
            onReady = { onReady(it) },
            onError = { error(it) })
    }

    private fun onReady(state: Map0State) {
        binding.lottieProgress.progress(false)

        // A null list adds nothing. Markers are never removed here, so markers from earlier ready
        // states stay on the map.
        state.places?.forEach { place ->
            val avatarUrls = place.placeUsers.map { it.profileImageUrl }
            addPoint(place, avatarUrls)
        }
    }

    private fun loading() {
        binding.lottieProgress.progress(true)
    }

    private fun error(error: ErrorType) {
        // Both parts are joined into one string, so a missing exception is logged as the text
        // null.
        Timber.e(error.errorCode + " " + error.exeption)
        binding.lottieProgress.progress(false)
        error.exeption?.printStackTrace()
        showErrorDialog(error)
    }

    private val annotationPlugin: AnnotationPlugin
        get() = this.binding.mapView.annotations

    private fun addPoint(place: MapPlaceDTO, avatarUrls: List<String?>) {
        val point = Point.fromLngLat(place.location.lon, place.location.lat)
        prepareViewAnnotation(place, point, avatarUrls)
    }

    private fun initLocationComponent() {
        val locationComponentPlugin = binding.mapView.location
        locationComponentPlugin.updateSettings {
            this.enabled = true
            this.locationPuck = LocationPuck2D(
                bearingImage = AppCompatResources.getDrawable(requireContext(), R.drawable.puck),
                scaleExpression = Expression.interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(0.0)
                        literal(0.6)
                    }
                    stop {
                        literal(20.0)
                        literal(1.0)
                    }
                }.toJson(),
            )
        }
    }

    /**
     * Builds the marker view with its avatars and click handler, then registers it as a view
     * annotation at the point.
     */
    private fun prepareViewAnnotation(place: MapPlaceDTO, point: Point, avatarUrls: List<String?>) {
        // Every successful render adds places again, so a point that already has an annotation is
        // skipped. Two places at identical coordinates show only the first.
        // Only one marker per point
        if (
            viewAnnotationManager.annotations.values.map { it.geometry }
                .none { it is Point && it.equals(point) }
        ) {
            val markerView = MapMarkersView(requireContext())
            setAvatarViews(markerView.circleAvatarsLayout, avatarUrls)
            markerView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            markerView.isClickable = true
            markerView.setOnClickListener {
                // Calls cleanup on the annotation plugin before navigating to the profile search
                // for this place's uid.
                annotationPlugin.cleanup()
                navigator.searchProfiles(
                    place.uid,
                    Navigator.Animation.FROM_BOTTOM,
                )
            }

            // The BOTTOM anchor ties the marker's bottom edge to the point, and the 24 dp offset
            // is converted to pixels first. allowOverlap keeps markers shown even where they
            // collide.
            viewAnnotationManager.addViewAnnotation(
                markerView,
                options = ViewAnnotationOptions.Builder()
                    .geometry(point)
                    .anchor(ViewAnnotationAnchor.BOTTOM)
                    .offsetY(
                        DimensionsUtil.dpToPx(
                            24f,
                            requireContext()
                        )
                    )
                    .allowOverlap(true)
                    .build()
            )
        }
    }

    private fun setAvatarViews(avatarsLayout: CircleAvatarsLayout, avatarUrls: List<String?>) {
        // Only the first five URLs get avatar views, and the rest are dropped. A null entry still
        // adds a view and enqueues a request.
        avatarUrls.take(5).forEach {
            val view = CircleAvatarView(requireContext())
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            avatarsLayout.addView(view)
            val imageView = view.imageView
            Timber.d("Loading $it into $imageView")
            val request = ImageRequest.Builder(requireContext())
                .data(it)
                .target(imageView)
                .build()
            // The request is asynchronous, so the image reaches the view after this loop has
            // returned.
            Coil.imageLoader(requireContext()).enqueue(request)
        }
    }

    private val viewAnnotationManager
        get() = binding.mapView.viewAnnotationManager

    /**
     * Runs on every camera change event, so each pan or zoom step sends a new rectangle to the
     * view model.
     */
    override fun onCameraChanged(eventData: CameraChangedEventData) {
        val cameraRect = getCameraRectangle()
        viewModel.setRectangleIntent(cameraRect.first, cameraRect.second)
        lastCameraState = binding.mapView.getMapboxMap().cameraState
    }

    /**
     * Maps the top-left pixel and the bottom-right pixel to geographic points; for a 1080×1920
     * view, these are (0, 0) and (1080, 1920). If the view has not been laid out yet and its size
     * is zero, both corners are the same point.
     */
    private fun getCameraRectangle(): Pair<Point, Point> {
        val mapboxMap = binding.mapView.getMapboxMap()
        return mapboxMap.coordinateForPixel(ScreenCoordinate(0.0, 0.0)) to
                mapboxMap.coordinateForPixel(ScreenCoordinate(binding.mapView.width.toDouble(), binding.mapView.height.toDouble()))
    }

    companion object {

        private const val MAPBOX_STYLE = "mapbox://styles/example-account/STYLE_ID"
        private const val LATITUDE = "latitude"
        private const val LONGITUDE = "longitude"

        /**
         * Stores both coordinates under the keys that onViewCreated reads. Creating the fragment
         * without arguments makes requireArguments throw.
         */
        fun newInstance(latitude: Double, longitude: Double) = Map0Fragment().apply {
            arguments = Bundle().apply {
                putDouble(LATITUDE, latitude)
                putDouble(LONGITUDE, longitude)

            }
        }
    }

}
