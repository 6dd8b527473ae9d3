/*
 * Shows a fixed list of photo-moderation rules in a RecyclerView, one row per enum entry, each
 * with a number and a text resource.
 */
package com.obrerel.placeandpeople.myprofile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrerel.placeandpeople.databinding.RulesItemBinding
import com.obrerel.placeandpeople.myprofile.ui.onboarding.RulesModeratePhotoEnum

class RulesPhotoAdapter(
    private val items: List<RulesModeratePhotoEnum>,
) : RecyclerView.Adapter<RulesPhotoAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = RulesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(
        private val binding: RulesItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RulesModeratePhotoEnum) {
            // The number comes from the entry's own position field, not the adapter index, so
            // numbering follows the enum data.
            binding.tvDot.text = item.position.toString()
            binding.tvRules.setText(item.stringRes)
        }
    }
}
