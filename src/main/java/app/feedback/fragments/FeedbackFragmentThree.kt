/*
 * Records fuel feedback from two checkboxes and a five-segment level bar, writing it into the
 * parent's SettingsStore. onAttach takes the parent as the callback and throws unless it is a
 * RealtimeFeedbackDialog; onViewCreated binds all eight views before setListeners. Checkbox
 * changes write the "fuel_level" and "dash_fuel" flags and keep local copies, and Done reports
 * whether either is checked and then sets the retry limit to 0. Tapping a segment greys the bar,
 * paints it up to that segment and stores the level through setSyncInterval. restoreFeedback
 * reapplies the stored flags and repaints the bar from getRetryLimit.
 */
package app.feedback.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import app.feedback.RealtimeFeedbackDialog
import app.settings.SettingsStore
import com.caltalio.krishe.rental.customdialogs.CustomerFeedbackModule.RealtimeFeedback.ChildFragments.RealtimeFeedbackRootFragment
import com.krishe.rentalpartner.R

class FeedbackFragmentThree : Fragment() {

    private var wrongFuelCheckBox: AppCompatCheckBox? = null
    private var dashFuelCheckBox: AppCompatCheckBox? = null
    private var doneButton: AppCompatButton? = null
    private var callback: SettingsStore? = null

    private var fuelLevelView1: View? = null
    private var fuelLevelView2: View? = null
    private var fuelLevelView3: View? = null
    private var fuelLevelView4: View? = null
    private var fuelLevelView5: View? = null

    private var wrongFuelChecked = false
    private var dashFuelChecked = false

    /**
     * Paints segments 1 through level in one colour and leaves higher segments untouched; only
     * level 0 resets all five to the grey outline. For example, level 4 turns segments 1-4 green
     * and keeps segment 5 as it was, so a caller that lowers the level must clear first. Levels
     * above 5 paint all five, and negative levels change nothing.
     */
    private fun setFuelLevelColors(level: Int) {
        val color = getLevelColor(level)
        if (level == 0) {
            fuelLevelView1!!.setBackgroundResource(R.drawable.grey_stroke)
            fuelLevelView2!!.setBackgroundResource(R.drawable.grey_stroke)
            fuelLevelView3!!.setBackgroundResource(R.drawable.grey_stroke)
            fuelLevelView4!!.setBackgroundResource(R.drawable.grey_stroke)
            fuelLevelView5!!.setBackgroundResource(R.drawable.grey_stroke)
        }
        if (level >= 1)
            fuelLevelView1!!.setBackgroundColor(resources.getColor(color))
        if (level >= 2)
            fuelLevelView2!!.setBackgroundColor(resources.getColor(color))
        if (level >= 3)
            fuelLevelView3!!.setBackgroundColor(resources.getColor(color))
        if (level >= 4)
            fuelLevelView4!!.setBackgroundColor(resources.getColor(color))
        if (level >= 5)
            fuelLevelView5!!.setBackgroundColor(resources.getColor(color))
    }

    /**
     * Maps a level to a colour resource: 1 or 2 give red, 3 gives orange, and 4 and up give green.
     */
    private fun getLevelColor(level: Int): Int {
        return when {
            level < 3 -> R.color.color_md_red_800
            level == 3 -> R.color.color_md_orange_900
            else -> R.color.color_md_green_800
        }
    }

    /**
     * Resets both the stored level and the bar to empty.
     */
    private fun clearFuelLevel() {
        callback?.setSyncInterval(0)
        setFuelLevelColors(0)
    }

    private fun setListeners() {
        wrongFuelCheckBox!!.setOnCheckedChangeListener { compoundButton, isChecked -> onFuelLevelChanged(compoundButton, isChecked) }
        dashFuelCheckBox!!.setOnCheckedChangeListener { compoundButton, isChecked -> onDashFuelChanged(compoundButton, isChecked) }
        doneButton!!.setOnClickListener { v -> onDoneClicked(v) }
        fuelLevelView1!!.setOnClickListener(levelClickListener)
        fuelLevelView2!!.setOnClickListener(levelClickListener)
        fuelLevelView3!!.setOnClickListener(levelClickListener)
        fuelLevelView4!!.setOnClickListener(levelClickListener)
        fuelLevelView5!!.setOnClickListener(levelClickListener)
    }

    /**
     * One shared listener serves all five segments. It is created at construction, so it already
     * exists when onViewCreated calls setListeners.
     */
    private val levelClickListener =
        View.OnClickListener { v ->
            onLevelClicked(v)
        }

    // Each level view carries its level number as a String tag.
    private fun onLevelClicked(v: View) {
        // Throws ClassCastException if the tag is not a String and NumberFormatException if it
        // does not parse. Tapping the segment tagged "2" clears the bar, paints segments 1-2 red
        // and stores 2.
        val level = v.tag as String
        clearFuelLevel()
        val levelNumber = level.toInt()
        setFuelLevelColors(levelNumber)
        callback?.setSyncInterval(levelNumber)
    }

    private fun onFuelLevelChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        callback!!.setFlag("fuel_level", isChecked)
        wrongFuelChecked = isChecked
    }

    private fun onDashFuelChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        callback!!.setFlag("dash_fuel", isChecked)
        dashFuelChecked = isChecked
    }

    private fun onDoneClicked(v: View?) {
        // Uses the local copies, so a box that was never toggled counts as unchecked.
        RealtimeFeedbackRootFragment.updateFuelSelected(wrongFuelChecked || dashFuelChecked)
        callback!!.setRetryLimit(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment !is RealtimeFeedbackDialog) {
            throw RuntimeException(
                "The Parent Fragment for " + javaClass.simpleName +
                        " Must implement " + SettingsStore::class.java.simpleName
            )
        } else {
            callback = parentFragment as SettingsStore
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_realtime_fuel, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        this.callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        wrongFuelCheckBox = view.findViewById(R.id.wrong_fuel)
        dashFuelCheckBox = view.findViewById(R.id.dash_fuel)
        doneButton = view.findViewById(R.id.done)
        fuelLevelView1 = view.findViewById(R.id.fuel_level_1)
        fuelLevelView2 = view.findViewById(R.id.fuel_level_2)
        fuelLevelView3 = view.findViewById(R.id.fuel_level_3)
        fuelLevelView4 = view.findViewById(R.id.fuel_level_4)
        fuelLevelView5 = view.findViewById(R.id.fuel_level_5)

        setListeners()
    }

    companion object Factory{
        fun create(): FeedbackFragmentThree {
            return FeedbackFragmentThree()
                .apply {
                    this.arguments = Bundle()
                }
        }
    }

    /**
     * Checking a box whose state differs fires its listener, which rewrites the same flag. The bar
     * is painted without clearing first, so it shows the stored value exactly only if it starts
     * grey.
     */
    fun restoreFeedback() {
        val flags = callback?.getFlags()!!
        if (flags.containsKey("fuel_level"))
            wrongFuelCheckBox!!.isChecked = flags["fuel_level"]!!
        if (flags.containsKey("dash_fuel"))
            dashFuelCheckBox!!.isChecked = flags["dash_fuel"]!!
        setFuelLevelColors(callback!!.getRetryLimit())
    }

}
