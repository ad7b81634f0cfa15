/*
 * Supplies data-binding adapters that turn raw values from layout expressions into view content:
 * an area string converted to the user's chosen unit, a duration label, a tractor or harvester
 * picture with a slide-in animation, titles picked by numeric code, an HH:mm time, and bold or
 * normal text style. Each adapter is a static function that the generated binding classes call
 * whenever the bound attribute changes. None of them keeps state between calls. The unit choice
 * and conversion factor come from the default shared preferences on every call.
 */
package app.ui

import android.graphics.Typeface
import android.preference.PreferenceManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.features.home.ui.HomeActivity
import com.google.android.material.textview.MaterialTextView
import com.krishe.rentalpartner.R
import app.remote2.AppConstants.acresPerSquareMeter
import java.util.Locale

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("areaVale")
    fun bindAreaText(materialTextView: MaterialTextView, area:Double){

        // Both preference keys are read on each bind, so a change to the unit or factor appears
        // the next time this text is rebound, not on views already drawn.
        val preferenceManager = PreferenceManager.getDefaultSharedPreferences(materialTextView.context)

        // The area is scaled by acresPerSquareMeter and then by the stored conversion factor,
        // which is 1.0 when unset. It is rounded to two decimals with an English locale so the
        // separator is always a dot; for example, a product of 2.4761 becomes "2.48".
        val formattedArea  = String.format(Locale.ENGLISH,"%.2f",
            area * acresPerSquareMeter *
                preferenceManager.getFloat("key_area_conversion_factor", 1.0f))

        // Each branch reads the unit key again, with default "Acres", and compares it exactly,
        // case included. A match shows that unit's localized string, upper-cased, on a second line
        // under the number.
        if(preferenceManager.getString("key_unit_of_area","Acres") == "Bigha"){
            materialTextView.text = formattedArea + " \n" + (materialTextView.context.getString(
                            R.string.bigha_area).uppercase())
        }else if(preferenceManager.getString("key_unit_of_area","Acres") == "Guntha") {
            materialTextView.text = formattedArea + " \n" + (materialTextView.context.getString(
                            R.string.guntha_area).uppercase())
        }else if(preferenceManager.getString("key_unit_of_area","Acres") == "Hectare") {
            materialTextView.text = formattedArea + " \n" + (materialTextView.context.getString(
                R.string.hectare_area).uppercase())
        }else if(preferenceManager.getString("key_unit_of_area","Acres") == "Biswa") {
            materialTextView.text = formattedArea + " \n" + (materialTextView.context.getString(
                R.string.biswa_area).uppercase())
        }else if(preferenceManager.getString("key_unit_of_area","Acres") == "Kathha") {
            materialTextView.text = formattedArea + " \n" + (materialTextView.context.getString(
                R.string.kathha_area).uppercase())
        }else if(preferenceManager.getString("key_unit_of_area","Acres") == "Rai") {
            materialTextView.text = formattedArea + " \n" + (materialTextView.context.getString(
                R.string.rai_area).uppercase())
        }else if(preferenceManager.getString("key_unit_of_area","Acres") == "Kila") {
            materialTextView.text = formattedArea + " \n" + (materialTextView.context.getString(
                R.string.kila_area).uppercase())
        } else{
            // Any unit not listed, including the default "Acres", is shown as the stored text
            // upper-cased. The acres string resource is used only if the lookup yields null.
            materialTextView.text = formattedArea + " \n" + (preferenceManager.getString("key_unit_of_area", "Acres")?.uppercase()
                ?: materialTextView.context.getString(R.string.acres))
        }

    }

    @JvmStatic
    @BindingAdapter("timeVal")
    fun bindTotalTime(materialTextView: MaterialTextView, time:Long){
        // The formatted duration goes on the first line and the total-time label on the second.
        materialTextView.text =  TimeUtils2.formatDuration(time) + "\n" + materialTextView.context.getString(R.string.total_time)
    }

    /**
     * With three attributes and no requireAll setting, data binding calls this only when a layout
     * sets all of make, model and tractorImgUrl.
     */
    @JvmStatic
    @BindingAdapter("make", "model", "tractorImgUrl")
    fun bindTractorImage(imageView:ImageView,make:String?,model:String?,tractorImgUrl:String?){
        var placeholderToUse = R.drawable.generic_tractor
        var imageToTakeUp = R.drawable.generic_tractor

        if(make != null&&model != null){
            // The arguments go in the order model, then make. The drawable found here is shown
            // only when there is no URL.
            val drawableToUse = HomeActivity.getTractorImageRes(model,make)
            imageToTakeUp = drawableToUse
        }

        // With a null or empty URL, the local drawable is set directly and Glide is not involved.
        if(tractorImgUrl == null || tractorImgUrl.isEmpty()){
            imageView.setImageResource(imageToTakeUp)
        }else{
            // check if it is harvester or tractor
            if(model != null){
                // This check is case-sensitive: only a model containing lowercase "harvester" gets
                // the harvester placeholder. The loaded image itself still comes from the URL.
                if(model.contains("harvester")){
                    placeholderToUse = R.drawable.generic_harvester
                }
            }

            Glide.with(imageView.context)
                .load(tractorImgUrl)
                .placeholder(placeholderToUse)
                .into(imageView)
        }

        // This runs after either branch, so every bind, including a rebind with the same values,
        // replays the slide-left animation.
        val animJob = AnimationUtils.loadAnimation(imageView.context, R.anim.slide_left)
        imageView.startAnimation(animJob)
    }

    @JvmStatic
    @BindingAdapter("questionNumber")
    fun bindQuestionNumber(titleTextView: TextView, questionNumber: Int) {
        // A code without a case leaves the current text unchanged.
        when (questionNumber) {
            101 -> titleTextView.text = titleTextView.context.getString(R.string.title_0)
            103 -> titleTextView.text = titleTextView.context.getString(R.string.title_2)
            104 -> titleTextView.text = titleTextView.context.getString(R.string.title_3)
            105 -> titleTextView.text = titleTextView.context.getString(R.string.title_3)
        }

    }

    @JvmStatic
    @BindingAdapter("replayQuestionNumber")
    fun bindReplayQuestionNumber(titleTextView: TextView, questionNumber: Int) {
        // Each listed code sets one string resource, and any other value changes nothing.
        when (questionNumber) {
            501 -> titleTextView.text = titleTextView.context.getString(R.string.question_501)
            502 -> titleTextView.text = titleTextView.context.getString(R.string.question_502)
            503 -> titleTextView.text = titleTextView.context.getString(R.string.question_503)
            504 -> titleTextView.text = titleTextView.context.getString(R.string.question_504)
            505 -> titleTextView.text = titleTextView.context.getString(R.string.question_505)
            506 -> titleTextView.text = titleTextView.context.getString(R.string.question_506)
        }

    }
    @JvmStatic
    @BindingAdapter("securityQuestionNumber")
    fun bindSecurityQuestionNumber(titleTextView: TextView, questionNumber: Int) {
        // Unlisted codes leave the title untouched.
        when (questionNumber) {
            601 -> titleTextView.text = titleTextView.context.getString(R.string.overspeeding)
            602 -> titleTextView.text = titleTextView.context.getString(R.string.curfew_alerts)
            603 -> titleTextView.text = titleTextView.context.getString(R.string.geofence_alert)
            604 -> titleTextView.text = titleTextView.context.getString(R.string.device_unplugged)
        }

    }

    /**
     * Binding function to show the hour and minute of a timestamp as HH:mm
     */
    @JvmStatic
    @BindingAdapter("time")
    fun bindTime(view: TextView, time: String?) {
        val date =
        if(time != null){
            // The input is parsed with the pattern yyyy-MM-dd HH:mm:ss before it is split into
            // parts. Fields 3 and 4 of the resulting array are printed zero-padded, so 9 and 5
            // become "09:05".
            val timeUtc = TimeUtils2.convertPatternToUtc(time, "yyyy-MM-dd HH:mm:ss")
            // now get date details
            val dateDetails = TimeUtils2.toDateTimeArray(timeUtc)
            String.format(Locale.getDefault(), "%02d:%02d", dateDetails[3], dateDetails[4])
        }else{
            ""
        }
        // A null time clears the view rather than leaving the old text in place.
        view.text = date
    }

    /**
     * Binding function to bold the letters
     */
    @JvmStatic
    @BindingAdapter("android:typeface")
    fun bindTypeface(view: TextView, typefaceStr: String?) {
        // Only the exact lowercase string "bold" gives bold; null, "Bold" or anything else falls
        // back to normal.
        val typeface = if (typefaceStr == "bold") {
            Typeface.BOLD
        } else {
            Typeface.NORMAL
        }
        // Passing a null typeface makes TextView use the default family in the chosen style, so
        // any custom font set earlier on this view is replaced.
        view.setTypeface(null, typeface)
    }
}
