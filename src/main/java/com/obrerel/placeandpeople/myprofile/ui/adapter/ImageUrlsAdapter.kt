/*
 * Binds one page per URL: each bind resets the error and loading views and starts a Coil load into
 * the image view. The load's listener then hides the loading view, shows the error view on failure
 * and calls onImageReady with the image view.
 */
package com.obrerel.placeandpeople.myprofile.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load

/**
 * Pages of photos by URL for a ViewPager2: each page shows the loading view until its photo is in,
 * or the error view when it fails. [onImageReady] gets the image view either way.
 */
class ImageUrlsAdapter(
    @LayoutRes private val layoutId: Int,
    @IdRes private val imageId: Int,
    @IdRes private val errorId: Int,
    @IdRes private val loadingId: Int,
    private val urls: List<String>,
    private val onImageReady: (View) -> Unit = {}
) : RecyclerView.Adapter<ImageUrlsAdapter.ViewHolder>() {

    // A plain holder; the views are looked up by id on every bind.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = holder.itemView.findViewById<ImageView>(imageId)
        val error = holder.itemView.findViewById<View>(errorId)
        val loading = holder.itemView.findViewById<View>(loadingId)
        /**
         * Holders are recycled, so a page that showed an error for an earlier URL is reset before
         * the new load.
         */
        error.isVisible = false
        loading.isVisible = true
        image.load(urls[position]) {
            listener(
                onSuccess = { _, _ ->
                    loading.isVisible = false
                    onImageReady(image)
                },
                onError = { _, _ ->
                    loading.isVisible = false
                    error.isVisible = true
                    onImageReady(image)
                }
            )
        }
    }

    // An empty list gives no pages.
    override fun getItemCount() = urls.size
}
