/*
 * Keeps the list in places and binds each row from its Place; the category name is turned into a
 * PlaceCategoriesEnum for a localized label.
 */
package com.obrerel.placeandpeople.searchplace.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrerel.placeandpeople.common.PlaceCategoriesEnum
import com.obrerel.placeandpeople.databinding.ItemPlaceBinding
import com.obrerel.placeandpeople.searchplace.data.dto.Place

/**
 * The rows of place search (item_place): name, category and address; a tap gives the place to [onClick].
 */
class PlacesAdapter(private val onClick: (Place) -> Unit) : RecyclerView.Adapter<PlacesAdapter.Holder>() {

    var places: List<Place> = emptyList()
        set(value) {
            field = value
            // Any new list rebinds every row, with no diffing, so the whole list redraws on each
            // search result.
            notifyDataSetChanged()
        }

    class Holder(val binding: ItemPlaceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = places.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val place = places[position]
        with(holder.binding) {
            tvPlaceName.text = place.name
            tvPlaceCategory.setText(PlaceCategoriesEnum.fromString(place.category_name).localizedStringRes)
            address.text = place.address
            // The listener is set on every bind and captures this row's place.
            root.setOnClickListener { onClick(place) }
        }
    }
}
