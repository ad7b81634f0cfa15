/*
 * Lists languages in a RecyclerView, with each row showing a letter and a name read at the same
 * index from two parallel arrays. The last row is a toggle that swaps both arrays between a
 * native-script set and a Latin set. Row clicks in the holder change the shared selectedPosition
 * and isNativeScript, report to the listener, and rebind the whole list.
 */
package language.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguageItemBinding
import com.caltalio.android.sdk.cointech.utils.setLeftDrawable
import com.krishe.rentalpartner.R
import listeners.ImplementClickListener

class LanguageAdapter(private val listener: ImplementClickListener) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    var selectedPosition = 0

    /**
     * All four arrays hold ten entries in matching order, and the last entry is the toggle row, so
     * swapping sets keeps the item count and the toggle's index unchanged.
     */
    val defaultLetters = arrayOf(
        "A", "अ", "अ", "ఆ", "આ", "ಆ", "ਆ", "எ", "এ", ""
    )
    /**
     * This is reassigned together with currentNames on each toggle, and getItemCount counts only
     * this array, so both must stay the same length or bind would index past the names.
     */
    var currentLetters = defaultLetters

    val latinLetters = arrayOf(
        "A", "Sw", "á", "A", "あ", "ก", "a", "a", "a", ""
    )

    val defaultNames = arrayOf(
        "English", "हिंदी", "मराठी", "తెలుగు", "ગુજરાતી",
        "ಕನ್ನಡ", "ਪੰਜਾਬੀ", "தமிழ்", "বাংলা", "Global"
    )
    var currentNames = defaultNames

    val latinNames = arrayOf(
        "English", "Swahili", "português", "Española", "日本語", "แบบไทย",
        "Zulu", "Afrikaans", "Xhosa", "Indian"
    )

    var isNativeScript = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = currentLetters.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        // The highlight is decided only here, so a change of selectedPosition shows only after a
        // rebind.
        holder.bind(position, selectedPosition == position)
    }

    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    inner class LanguageViewHolder(private val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, isSelected: Boolean) {
            binding.setSelected(isSelected)
            binding.setSubtitle(currentLetters[position])
            binding.setTitle(currentNames[position])
            binding.executePendingBindings()

            binding.rootLayout.setOnClickListener {
                if (position == currentLetters.lastIndex) { // Last item: toggle
                    isNativeScript = !isNativeScript
                    if (isNativeScript) {
                        currentLetters = defaultLetters
                        currentNames = defaultNames
                    } else {
                        currentLetters = latinLetters
                        currentNames = latinNames
                    }
                    // The highlight resets to the first row because the old index belongs to the
                    // other set, and the full rebind redraws every label.
                    selectedPosition = 0
                    notifyDataSetChanged()
                    listener.onOtherClicked(it)
                } else {
                    // The row's listener is cleared before reporting, and the full rebind in
                    // selectPosition gives it a new one.
                    binding.rootLayout.setOnClickListener(null)
                    listener.onItemClick(it, position)
                    selectPosition(position)
                }
            }

            if (position == currentLetters.lastIndex) {
                binding.tvLetter.setLeftDrawable(R.drawable.baseline_language_24)
            } else {
                // This is cleared explicitly because holders are recycled and may still carry the
                // drawable set for the last row.
                binding.tvLetter.setCompoundDrawables(null, null, null, null)
            }
        }
    }
}
