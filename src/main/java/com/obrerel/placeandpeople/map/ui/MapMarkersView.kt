package com.obrerel.placeandpeople.map.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obrerel.placeandpeople.databinding.ItemMapMarkersBinding

/**
 * A place's marker on the map (item_map_markers): the avatars of the users there.
 */
class MapMarkersView(context: Context) : FrameLayout(context) {

    val circleAvatarsLayout: CircleAvatarsLayout =
        ItemMapMarkersBinding.inflate(LayoutInflater.from(context), this, true).avatars
}
