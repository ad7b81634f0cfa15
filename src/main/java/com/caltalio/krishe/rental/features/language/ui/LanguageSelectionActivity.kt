/*
 * Shows a list of languages and sets the app locale from the row the user taps or confirms. A row
 * tap from the adapter reaches onItemClick, which stores the position and calls selectLanguage.
 * selectLanguage picks a code from one of two nine-entry arrays by the adapter's isNativeScript
 * flag, relabels the confirm button, applies the locale through LocaleHelper and logs an analytics
 * event. Confirming repeats that for the stored position, marks onboarding as seen and starts
 * LoginSignupActivity.
 */
package com.caltalio.krishe.rental.features.language.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.auth.UserPrefs
import app.databinding.OnboardingBaseBinding
import app.remote2.AnalyticsLogger
import app.remote2.LocaleHelper
import butterknife.BindView
import butterknife.ButterKnife
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.login.ui.activities.LoginSignupActivity
import com.krishe.rentalpartner.R
import language.picker.LanguageAdapter
import listeners.ImplementClickListener

/**
 * Row taps arrive through onItemClick; onOtherClicked only resets the button text.
 */
class LanguageSelectionActivity : AppCompatActivity(), ImplementClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate and null until then, so any !! use before binding
     * throws.
     */
    @JvmField
    @BindView(R.id.confirm_btn)
    var confirmLangButton: Button? = null

    @JvmField
    @BindView(R.id.rv_language)
    var rvLanguage: RecyclerView? = null

    private var languageAdapter: LanguageAdapter? = null
    /**
     * Row position last tapped; it stays 0 if the user confirms without tapping, so the first
     * entry, en in both arrays, is applied.
     */
    private var selectedIndex: Int = 0

    /**
     * A row position is used directly as an index into this array or the one below, so a position
     * of 9 or more throws ArrayIndexOutOfBoundsException.
     */
    private val indianLanguageCodes =
            arrayOf("en", "hi", "mr", "te", "gu", "kn", "pa", "ta", "bn")

    private val internationalLanguageCodes =
            arrayOf("en", "sw", "pt", "es", "ja", "th", "zu", "af", "xh")

    private fun setConfirmButtonText(code: String) {
        // Codes with no branch, such as th, zu, af and xh from the international list, fall to
        // else and get the default confirm_language text, the same as en.
        when (code) {
            "bn" -> confirmLangButton!!.text = getString(R.string.confirm_language_bn)
            "en" -> confirmLangButton!!.text = getString(R.string.confirm_language)
            "es" -> confirmLangButton!!.text = getString(R.string.confirm_language_es)
            "gu" -> confirmLangButton!!.text = getString(R.string.confirm_language_gu)
            "hi" -> confirmLangButton!!.text = getString(R.string.confirm_language_hi)
            "ja" -> confirmLangButton!!.text = getString(R.string.confirm_language_ja)
            "kn" -> confirmLangButton!!.text = getString(R.string.confirm_language_kn)
            "mr" -> confirmLangButton!!.text = getString(R.string.confirm_language_mr)
            "pa" -> confirmLangButton!!.text = getString(R.string.confirm_language_pa)
            "pt" -> confirmLangButton!!.text = getString(R.string.confirm_language_pt)
            "sw" -> confirmLangButton!!.text = getString(R.string.confirm_language_sw)
            "ta" -> confirmLangButton!!.text = getString(R.string.confirm_language_ta)
            "te" -> confirmLangButton!!.text = getString(R.string.confirm_language_te)
            else -> confirmLangButton!!.text = getString(R.string.confirm_language)
        }
    }

    private fun selectLanguage(i: Int) {
        // A null adapter counts as not native script, so the international codes are used.
        if (languageAdapter != null && languageAdapter!!.isNativeScript) {
            setConfirmButtonText(indianLanguageCodes[i])
            applyLocale(indianLanguageCodes[i])
        } else {
            setConfirmButtonText(internationalLanguageCodes[i])
            applyLocale(internationalLanguageCodes[i])
        }
        val bundle = Bundle()
        bundle.putString("value", indianLanguageCodes[i])
        AnalyticsLogger.logEventWithBundle(
                this, bundle, "app_languageselected"
        )
    }

    private fun applyLocale(lang: String) {
        LocaleHelper.setLanguage(this, lang)
    }

    private fun setupConfirmButton() {
        confirmLangButton!!.setOnClickListener { navigateToLogin() }
    }

    private fun navigateToLogin() {
        // Runs the whole selection again for the stored position, so the locale is applied and the
        // event logged once more before the onboarding flag is saved and the login screen starts.
        selectLanguage(selectedIndex)
        UserPrefs.setOnBoardingViewDisplayed(this, true)
        UtilityFunctions.startClearedTask(Intent(this, LoginSignupActivity::class.java), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""
        supportActionBar?.apply {
            setDisplayUseLogoEnabled(true)
            setDisplayShowHomeEnabled(true)
            setIcon(ContextCompat.getDrawable(
                    this@LanguageSelectionActivity, R.drawable.ic_krish_e_actionbar_logo))
        }
        val binding: OnboardingBaseBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_language_selection)
        // Must follow setContentView, since binding looks up the annotated views in the layout
        // just set.
        ButterKnife.bind(this)
        languageAdapter = LanguageAdapter(this)
        rvLanguage!!.adapter = languageAdapter
        setupConfirmButton()
    }

    override fun onOtherClicked(view: View) {
        if (languageAdapter != null && languageAdapter!!.isNativeScript) {
            // Resets only the label to the first entry's text; selectedIndex and the locale stay
            // as they were, so a later confirm still applies the last tapped row.
            setConfirmButtonText(indianLanguageCodes[0])
        } else {
            setConfirmButtonText(internationalLanguageCodes[0])
        }
    }

    override fun onItemClick(view: View, position: Int) {
        selectedIndex = position
        selectLanguage(position)
    }
}
