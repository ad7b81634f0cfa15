/*
 * Loads the feedback questions for one service number from the server, shows them on a text field
 * and four rating bars, and posts the answers back. onCreate reads the service number and creator
 * id from the intent, then fetches the form. That fetch fills the questions map in onNext. Its
 * onComplete relabels the views and unlocks the rating bars only on status "200". Submitting is
 * blocked until then, and again while any rating bar is at zero; a "200" reply to the submission
 * closes the screen. Both requests share one progress snackbar through showLoading and
 * hideLoading.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import butterknife.BindView
import butterknife.ButterKnife

import app.remote2.AnalyticsLogger
import app.remote2.ApiService
import app.remote2.UiUtils

import io.reactivex.rxjava3.disposables.Disposable

import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.krishe.rentalpartner.R

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import api.ApiObserver

import errors.ApiException

class ServiceFeedback : AppCompatActivity() {
    /**
     * The progress snackbar currently tracked; showLoading dismisses the old one before replacing
     * it, so only one is kept.
     */
    private var snackbar: Snackbar? = null
    @BindView(R.id.service_number)    lateinit var textViewServiceNumber: TextView
    @BindView(R.id.input_review)    lateinit var reviewQuestion: EditText
    @BindView(R.id.textInputLayout)    lateinit var textInputLayout: TextInputLayout
    @BindView(R.id.question_2_label)    lateinit var qustion2Label: TextView
    @BindView(R.id.question_3_label)    lateinit var question3Label: TextView
    @BindView(R.id.question_4_label)    lateinit var question4Label: TextView
    @BindView(R.id.question_5_label)    lateinit var question5Label: TextView
    @BindView(R.id.question_2_rating)    lateinit var ratingBar_question2: RatingBar
    @BindView(R.id.question_3_rating)    lateinit var ratingBar_question3: RatingBar
    @BindView(R.id.question_4_rating)    lateinit var ratingBar_question4: RatingBar
    @BindView(R.id.question_5_rating)    lateinit var ratingBar_question5: RatingBar
    private var serviceNumber: String? = null
    /**
     * Stays false until the form fetch completes with status "200"; submitFeedback and
     * onContainerClick both read it.
     */
    private var ratingsEnabled = false
    /**
     * Question text keyed by QuestionId; ids 1 to 5 map to fixed views, and a later row with the
     * same id overwrites the earlier text.
     */
    private val questions = HashMap<Int, String>()
    /**
     * Stays 0 when the intent carries no "created_by" extra.
     */
    private var createdBy = 0
    /**
     * Each key targets a fixed view, so the HashMap's iteration order does not matter; id 1 goes
     * into the hint because question 1 is answered as free text, and other ids are skipped.
     */
    private fun updateQuestionLabels() {
        val iter = questions.entries.iterator()
        while (iter.hasNext()) {
            val (key, value) = iter.next()
            when (key) {
                1 -> textInputLayout.hint = value
                2 -> qustion2Label.text = value
                3 -> question3Label.text = value
                4 -> question4Label.text = value
                5 -> question5Label.text = value
            }
        }
    }

    /**
     * Adds one object per stored question, with every answer as a string; ratings are truncated,
     * so 4.5 stars becomes "4". A key outside 1 to 5 still adds an object, with no fields.
     */
    private fun buildAnswers(): JSONArray {
        val qaArray = JSONArray()
        val iter = questions.entries.iterator()
        while (iter.hasNext()) {
            val (key) = iter.next()
            val qaJson = JSONObject()
            when (key) {
                1 -> {
                    qaJson.put("QuestionId", 1)
                    qaJson.put("Answer", reviewQuestion.text.toString())
                }
                2 -> {
                    qaJson.put("QuestionId", 2)
                    qaJson.put("Answer", ratingBar_question2.rating.toInt().toString())
                }
                3 -> {
                    qaJson.put("QuestionId", 3)
                    qaJson.put("Answer", ratingBar_question3.rating.toInt().toString())
                }
                4 -> {
                    qaJson.put("QuestionId", 4)
                    qaJson.put("Answer", ratingBar_question4.rating.toInt().toString())
                }
                5 -> {
                    qaJson.put("QuestionId", 5)
                    qaJson.put("Answer", ratingBar_question5.rating.toInt().toString())
                }
            }
            qaArray.put(qaJson)
        }
        return qaArray
    }

    /**
     * getInt or getString throws on a row lacking a field; the caller catches it, so rows after
     * that one are not stored.
     */
    private fun storeQuestions(resultArray: JSONArray) {
        for (i in 0 until resultArray.length()) {
            val row = resultArray.getJSONObject(i)
            questions[row.getInt("QuestionId")] = row.getString("Question")
        }
    }

    /**
     * Does nothing when no snackbar has been made yet or it is already hidden.
     */
    private fun hideLoading() {
        if (snackbar != null) {
            if (snackbar!!.isShown) {
                snackbar!!.dismiss()
            }
        }
    }

    /**
     * Turning indicator mode off lets the user change the bars; the flag then unlocks submission.
     */
    private fun enableRatingBars() {
        ratingBar_question2.setIsIndicator(false)
        ratingBar_question3.setIsIndicator(false)
        ratingBar_question4.setIsIndicator(false)
        ratingBar_question5.setIsIndicator(false)
        ratingsEnabled = true
    }

    /**
     * If a put throws, the exception is only printed and the partly filled object is still
     * returned and sent.
     */
    private fun buildSubmission(): JSONObject {
        val submission = JSONObject()
        try {
            submission.put("ServiceNo", serviceNumber)
            submission.put("CreatedBy", createdBy)
            submission.put("AppFlag", "CSTA")
            submission.put("QueAnsList", buildAnswers())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return submission
    }

    /**
     * Hides the progress first; an ApiException shows its code after the network error text, any
     * other error its localized message.
     */
    private fun showErrorToast(e: Throwable) {
        hideLoading()
        if (e is ApiException) {
            Toast.makeText(applicationContext, getString(R.string.network_error) + e.code, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(applicationContext, getString(R.string.general_error_message) + e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The one-element arrays let the anonymous observer keep values from onNext for onComplete to
     * judge.
     */
    private fun sendFeedback() {
        if (UtilityFunctions.isNetworkConnected(applicationContext)) {
            val submission = buildSubmission()
            val messageString = arrayOfNulls<String>(1)
            val statusCode = arrayOfNulls<String>(1)
            val observer: ApiObserver = object : ApiObserver {
                override fun onSubscribe(d: Disposable) {
                    showLoading("Sending your feedback...")
                }

                override fun onNext(response: Any) {
                    val responseJson = response as JSONObject
                    try {
                        messageString[0] = responseJson.getString("StatusMsg")
                        statusCode[0] = responseJson.getString("StatusCode")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    // Logged before the toast so the failure is recorded even if the toast fails.
                    AnalyticsLogger.logEventWithBundle(this@ServiceFeedback, Bundle(), "onsite_feedback_failed")
                    showErrorToast(e)
                }

                override fun onComplete() {
                    hideLoading()
                    // Any status other than "200", including null when parsing failed in onNext,
                    // counts as failure and shows the server message.
                    if (statusCode[0] != "200") {
                        Toast.makeText(applicationContext, messageString[0], Toast.LENGTH_LONG).show()
                    } else {
                        AnalyticsLogger.logEventWithBundle(this@ServiceFeedback, Bundle(), "onsite_feedback_given")
                        Toast.makeText(applicationContext, getString(R.string.feedback_success_thank_you), Toast.LENGTH_SHORT).show()
                        // Closes the form only after a confirmed success, so a failure leaves the
                        // answers in place for another try.
                        finish()
                    }
                }
            }
            // The observer is handed over before anything is sent; onSubscribe then shows the
            // progress snackbar.
            ApiService.submitOnsiteFeedback(observer, submission, applicationContext)
        } else {
            val parentLayout = findViewById<View>(android.R.id.content)
            UiUtils.showMessage(parentLayout, getString(R.string.no_internet_snackbar), false)
        }
    }

    /**
     * Status is read before ResultObject, so a "200" reply without ResultObject still enables the
     * bars, with no questions stored and no labels changed.
     */
    private fun fetchFeedbackForm() {
        if (UtilityFunctions.isNetworkConnected(applicationContext)) {
            val statusCode = arrayOfNulls<String>(1)
            val messageString = arrayOfNulls<String>(1)
            val observer: ApiObserver = object : ApiObserver {
                override fun onSubscribe(d: Disposable) {
                    showLoading(getString(R.string.onsite_fetching_feedback_form))
                }

                override fun onNext(response: Any) {
                    val responseJson = response as JSONObject
                    try {
                        statusCode[0] = responseJson.getString("StatusCode")
                        messageString[0] = responseJson.getString("StatusMsg")
                        val resultArray = responseJson.getJSONArray("ResultObject")
                        storeQuestions(resultArray)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    showErrorToast(e)
                }

                override fun onComplete() {
                    hideLoading()
                    // On failure the bars stay locked and ratingsEnabled stays false, so
                    // submission remains blocked.
                    if (statusCode[0] != "200") {
                        Toast.makeText(applicationContext, messageString[0], Toast.LENGTH_SHORT).show()
                    } else {
                        updateQuestionLabels()
                        enableRatingBars()
                    }
                }
            }
            ApiService.getQuestionList(observer, applicationContext)
        } else {
            val parentLayout = findViewById<View>(android.R.id.content)
            UiUtils.showMessage(parentLayout, getString(R.string.no_internet_snackbar), false)
        }
    }

    private fun setupActionBar() {
        val actionbar = supportActionBar
        actionbar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * A rating of 0 means the bar was never touched; only questions 2 to 5 are checked, and the
     * free-text answer may be empty.
     */
    private fun validateRatings(): Boolean {
        return if (ratingBar_question4.rating == 0.toFloat() || ratingBar_question3.rating == 0.toFloat() ||
                ratingBar_question2.rating == 0.toFloat() || ratingBar_question5.rating == 0.toFloat()) {
            Toast.makeText(applicationContext, "One or more ratings unfilled.", Toast.LENGTH_SHORT).show()
            false
        } else {
            true
        }
    }

    /**
     * Hiding first keeps a second request from leaving an older snackbar on screen with no
     * reference to it.
     */
    private fun showLoading(message: String) {
        hideLoading()
        val parentLayout = findViewById<View>(android.R.id.content)
        snackbar = UiUtils.makeProgressSnackbar(parentLayout, applicationContext, message)
        snackbar!!.show()
    }

    private fun showMessage(message: String) {
        val parentLayout = findViewById<View>(android.R.id.content)
        UiUtils.showMessage(parentLayout, message, false)
    }

    /**
     * Finishes directly instead of deferring to the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The public (View) signature matches what a layout's android:onClick attribute requires; the
     * click only shows a hint while the form is still loading.
     */
    fun onContainerClick(view: View) {
        if (!ratingsEnabled) {
            Toast.makeText(
                applicationContext,
                R.string.onsite_still_fetching_feedback_wait,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_feedback)
        ButterKnife.bind(this)
        if (intent != null) {
            // A missing extra leaves the number null, which is then both shown and sent.
            serviceNumber = intent.getStringExtra("service_number")
            textViewServiceNumber.text = serviceNumber
            createdBy = intent.getIntExtra("created_by", 0)
        }
        setupActionBar()
        // The fetch is started last, once the views are bound, since its callbacks write to them.
        fetchFeedbackForm()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen like back; super is still called for other items.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Validation runs only after the form has loaded; before that a wait message is shown instead.
     */
    fun submitFeedback(view: View) {
        if (ratingsEnabled) {
            if (validateRatings()) {
                sendFeedback()
            }
        } else {
            Toast.makeText(
                applicationContext,
                R.string.onsite_wait_for_feedback_to_fetch,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
