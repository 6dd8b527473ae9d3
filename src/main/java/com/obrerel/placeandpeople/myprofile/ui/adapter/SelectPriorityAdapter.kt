/*
 * Shows preference codes as fixed-height rows from which the user picks at most three. The
 * selection is kept as adapter positions, seeded from the given codes and toggled by clicks. Each
 * click rebinds every row so that all tiles reflect the new count, then reports the chosen codes
 * to the listener.
 */
package com.obrerel.placeandpeople.myprofile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.PreferenceCode
import com.obrerel.placeandpeople.common.gone
import com.obrerel.placeandpeople.common.setThrottleClickListener
import com.obrerel.placeandpeople.common.show
import com.obrerel.placeandpeople.databinding.ItemPriorityBinding

class SelectPriorityAdapter(
    private val items: List<PreferenceCode>,
    private val itemHeight: Int,
    private val listener: SelectPriority,
    private val selectedItemCodes: List<String> = listOf(),
) : RecyclerView.Adapter<SelectPriorityAdapter.ViewHolder>() {

    /**
     * Comes from mutableSetOf, which keeps insertion order, so the reported list follows the order
     * of selection.
     */
    private val selectedPositions = mutableSetOf<Int>()

    init {
        if (selectedItemCodes.isNotEmpty()) {
            // Matches codes by toString(); for example, items [A, B, C] with codes ["C"] give {2},
            // and unknown codes are ignored.
            selectedPositions.addAll(
                items
                    .filter { selectedItemCodes.contains(it.toString()) }
                    .map { priorityCode -> items.indexOf(priorityCode) }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPriorityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Set on every bind so that all rows share itemHeight whatever the inflated layout says.
        holder.itemView.layoutParams.height = itemHeight
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemPriorityBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PreferenceCode) {
            binding.tvNamePriority.setText(item.stringRes)
            when {
                selectedPositions.contains(position) -> {
                    binding.clItemPriority.setBackgroundResource(R.drawable.rounded_btn_priority_select_bg)
                    binding.iconPriority.setImageResource(item.colorDrawableRes)
                    binding.ivShadow.gone()
                }
                selectedPositions.size < 3 -> {
                    binding.iconPriority.setImageResource(item.whiteDrawableRes)
                    binding.clItemPriority.setBackgroundResource(R.drawable.rounded_btn_priority_unselect_bg)
                    binding.ivShadow.gone()
                }
                else -> {
                    // Selection limit reached: unselected items are shaded
                    binding.clItemPriority.setBackgroundResource(R.drawable.rounded_btn_priority_unselect_bg)
                    binding.iconPriority.setImageResource(item.whiteDrawableRes)
                    binding.ivShadow.show()
                }
            }

            binding.ivDating.setThrottleClickListener({
                if (selectedPositions.contains(this.absoluteAdapterPosition)) {
                    selectedPositions.remove(this.absoluteAdapterPosition)
                } else if (selectedPositions.size < 3) {
                    selectedPositions.add(this.absoluteAdapterPosition)
                }
                // A full rebind is needed because reaching or leaving three selections changes the
                // shade on every unselected row.
                notifyDataSetChanged()
                // Negative positions such as RecyclerView.NO_POSITION (-1) are dropped before
                // indexing items.
                listener.selectPriority(selectedPositions.filter { it >= 0 }.map { index -> items[index] })
            })
        }
    }

    fun interface SelectPriority {
        fun selectPriority(items: List<PreferenceCode>)
    }
}
