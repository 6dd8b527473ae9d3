/*
 * Loads each URL with Coil into the image view of the inflated resId layout, and reuses
 * ImageUrlsAdapter's plain holder.
 */
package com.obrerel.placeandpeople.myprofile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import coil.load

/**
 * Small photos by URL; a tap on any of them calls [onClick].
 */
class PreviewImageUrlsAdapter(
    @LayoutRes private val resId: Int,
    @IdRes private val imageId: Int,
    private val imagesUrls: List<String>,
    private val onClick: () -> Unit
) : RecyclerView.Adapter<ImageUrlsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageUrlsAdapter.ViewHolder(LayoutInflater.from(parent.context).inflate(resId, parent, false))

    override fun onBindViewHolder(holder: ImageUrlsAdapter.ViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(imageId).load(imagesUrls[position])
        // Every item calls the same onClick with no position, so the caller learns only that some
        // preview was tapped.
        holder.itemView.setOnClickListener { onClick() }
    }

    override fun getItemCount() = imagesUrls.size
}
