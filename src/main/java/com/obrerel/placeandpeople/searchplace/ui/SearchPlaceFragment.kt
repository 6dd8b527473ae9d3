/*
 * Wires the search field, the category, add-place and map buttons to SearchPlaceViewModel. It
 * renders the model's two LiveData streams: the place list with its progress, an empty-results
 * alert and error dialogs, and the answer to a suggestion.
 */
package com.obrerel.placeandpeople.searchplace.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.Navigator
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.arch.BaseFragment
import com.obrerel.placeandpeople.arch.mvi.SimpleMviState
import com.obrerel.placeandpeople.burger_actions.alert.addAlertText
import com.obrerel.placeandpeople.common.AnimErrorField
import com.obrerel.placeandpeople.common.PlaceCategoriesEnum
import com.obrerel.placeandpeople.common.gone
import com.obrerel.placeandpeople.common.showErrorDialog
import com.obrerel.placeandpeople.common.toErrorType
import com.obrerel.placeandpeople.databinding.FragmentSearchPlaceBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Place search (fragment_search_place): by text and category, nearest first; a place opens the
 * profiles there, the map button the map, and add place suggests the typed name.
 */
class SearchPlaceFragment : BaseFragment(R.layout.fragment_search_place) {

    private val binding by viewBinding(FragmentSearchPlaceBinding::bind)
    private val viewModel: SearchPlaceViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = PlacesAdapter { navigator.searchProfiles(it.uid, Navigator.Animation.FROM_RIGHT) }
        binding.rvPlace.adapter = adapter
        binding.noResults.addAlertText(R.string.no_places_found)
        // The list of all categories is not part of this screen.
        listOf(binding.buttonSelectCategories, binding.buttonBackToAllCategories).forEach { it.gone() }
        binding.btnClose.setOnClickListener { navigator.back() }
        // Does nothing until the view model has found the location.
        binding.btnMap.setOnClickListener { viewModel.location?.let { navigator.openMap(it.lat, it.lon) } }
        // Every edit is sent; the view model drops repeats and replaces a running search with the
        // newest.
        binding.search.doAfterTextChanged { viewModel.search(it.toString()) }
        // All sends an empty list, so no category uids go into the request; each other button
        // picks one category.
        mapOf(
            binding.buttonAll to listOf(),
            binding.buttonBar to listOf(PlaceCategoriesEnum.BARS),
            binding.buttonCinema to listOf(PlaceCategoriesEnum.CINEMAS),
            binding.buttonRestaurant to listOf(PlaceCategoriesEnum.RESTAURANTS)
        ).forEach { (button, categories) -> button.setOnClickListener { viewModel.filter(categories) } }
        binding.btnAddPlace.setOnClickListener {
            val name = binding.search.text.toString().trim()
            // The trimmed name is checked, so a field of only spaces animates as an error and is
            // not sent.
            if (name.isEmpty()) AnimErrorField.showErrorFieldView(binding.search) else viewModel.suggestPlace(name)
        }

        viewModel.placesLiveData.observe(viewLifecycleOwner) { state ->
            binding.progressLoading.isVisible = state is SimpleMviState.Loading
            // The alert shows only after a finished search with no places, not while loading; an
            // error keeps the last list on screen.
            binding.noResults.isVisible = state is SimpleMviState.Data && state.data.isEmpty()
            when (state) {
                is SimpleMviState.Data -> adapter.places = state.data
                is SimpleMviState.Error -> showErrorDialog(state.error.toErrorType())
                SimpleMviState.Loading -> {}
            }
        }
        viewModel.suggestLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SimpleMviState.Data -> PlaceAddedAlert().show(childFragmentManager, PLACE_ADDED)
                is SimpleMviState.Error -> showErrorDialog(state.error.toErrorType())
                else -> return@observe
            }
            // Reset after handling, since LiveData gives its last value to a new observer and the
            // alert or dialog would come back when the view is recreated; the null set here falls
            // into the else branch.
            viewModel.suggestLiveData.value = null
        }
    }

    companion object {
        const val PLACE_ADDED = "place_added"
    }
}
