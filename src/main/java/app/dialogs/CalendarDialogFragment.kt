/*
 * Shows a dialog where the user types a comment for a device and date, posts it to the server, and
 * then replaces the input controls with a result message and a close button. newInstance stores
 * the device id and date in the fragment arguments. onOkClicked reads them back with the trimmed
 * comment and passes them to sendRequest. sendRequest checks connectivity, shows the progress bar
 * and hands a RequestCallback to ApiService.postCallbackRequest. The callback's onNext stores
 * status and message in one-element arrays, and onComplete reads them to fill the message view,
 * touching the views only while the fragment still has a context.
 */
package app.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import app.remote2.ApiService
import app.remote2.UiUtils
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.krishe.rentalpartner.R
import errors.ApiException
import api.ApiObserver
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.rxjava3.disposables.Disposable

class CalendarDialogFragment : DialogFragment() {

    private var messageView: TextView? = null
    private var progressBar: ProgressBar? = null
    private  var commentsEdit: EditText?=null
    private var preCallGroup: Group? = null
    private var closeButton: Button?=null

    companion object {

        /**
         * Either argument may be null. onOkClicked reads them back under the same "DEVICE_ID" and
         * "DATE" keys, so the keys must match in both places.
         */
        fun newInstance(did: String?, date: String?): CalendarDialogFragment {
            val newFragment = CalendarDialogFragment()
            val args = Bundle()
            args.putString("DEVICE_ID", did)
            args.putString("DATE", date)
            newFragment.arguments = args
            return newFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(requireActivity())
        // Inflated with a null parent because AlertDialog.Builder supplies the container once
        // setView is called.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_request_callback, null)

        // These views are kept in fields because RequestCallback.onComplete updates them after the
        // response arrives, long after this method returns.
        commentsEdit = view.findViewById(R.id.et_call_back_comments)
        preCallGroup = view.findViewById(R.id.gp_pre_call_request_view)
        messageView = view.findViewById(R.id.tv_message)
        val cancelButton = view.findViewById<Button>(R.id.btn_cancel_call_back)
        val okButton = view.findViewById<Button>(R.id.btn_ok_call_back)
        closeButton = view.findViewById<Button>(R.id.btn_close)
        progressBar = view.findViewById(R.id.pb_new_call_back_request)

       closeButton?.setOnClickListener { onCloseClicked(it) }
        cancelButton.setOnClickListener { onCancelClicked(it) }
        // The OK button itself is passed along so the keyboard can be hidden from it.
        okButton.setOnClickListener { onOkClicked(okButton, it) }

        builder.setView(view)

        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the white window background is reapplied each time the dialog
        // becomes visible.
        if (dialog != null) {
            dialog?.window!!.setBackgroundDrawableResource(android.R.color.white)
        }
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    private fun onCancelClicked(view: View?) {
        dismiss()
    }

    private fun onOkClicked(okButton: Button, view: View?) {
        UiUtils.hideKeyboard(okButton)

        val deviceId = requireArguments().getString("DEVICE_ID")
        val date = requireArguments().getString("DATE")
        val text: String = commentsEdit?.text.toString()
        // Trimming with it <= ' ' strips every leading and trailing char at or below a space,
        // control chars included, so "  ok\n" becomes "ok". A blank input becomes an empty string
        // and is still sent.
        val comments: String = text.trim { it <= ' ' }

        sendRequest(deviceId, date, comments)
    }

    private fun sendRequest(deivceId: String?, date: String?, comments: String) {

        val context = requireContext()
        // Without a connection no request is made: the dialog closes and a toast reports the
        // missing connection.
        if (UtilityFunctions.isNetworkConnected(context)) {
            progressBar!!.visibility = View.VISIBLE

            val payload = UtilityFunctions.buildCommentPayload(deivceId,date,comments)
            // Filled in by the callback's onNext and read in onComplete.
            val statusHolder = BooleanArray(1)
            val messageHolder = arrayOfNulls<String>(1)
            // The callback holds this fragment and checks fragment.context before using it,
            // because the response may arrive after the dialog is detached.
            val requestCallback = RequestCallback(statusHolder, messageHolder, this)
            ApiService.postCallbackRequest(requestCallback, payload, requireContext())

        } else {
            dismiss()
            Toast.makeText(requireContext(), R.string.no_internet_snackbar, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A nested class, not inner, so it reaches the fragment only through the reference passed in.
     * The init block copies the three constructor arguments into the private fields.
     */
    private class RequestCallback constructor(statusHolder: BooleanArray,
                                              messageHolder: Array<String?>, fragment: CalendarDialogFragment) : ApiObserver {

        private val statusHolder: BooleanArray
        private val messageHolder: Array<String?>
        private val fragment: CalendarDialogFragment

        override fun onSubscribe(disposable: Disposable) {}

        override fun onNext(o: Any) {
            // The cast fails if anything other than a JSONObject arrives. Status is stored before
            // message is read, so if only "message" is missing, the status is kept and the message
            // stays null.
            val response = o as JSONObject
            try {
                statusHolder[0] = response.getBoolean("status")
                messageHolder[0] = response.getString("message")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        override fun onError(e: Throwable) {
            if (fragment.context != null) {
                if (e is ApiException) {
                    // An ApiException appends its code to the network_error text, so code 500 ends
                    // the toast with "500". Any other throwable shows its localized message
                    // instead.
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error) + e.code, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(fragment.requireContext(), "Some server error occurred - " + e.localizedMessage + " Please try again later.", Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun onComplete() {

            if (fragment.context != null) {
                fragment.preCallGroup!!.visibility = View.GONE
                fragment.closeButton!!.visibility = View.VISIBLE

                // statusHolder[0] starts false. If onNext never stored a status, the else branch
                // runs and shows messageHolder[0], which is null unless a message was parsed.
                if (statusHolder[0]) {
                    fragment.messageView!!.text = fragment.getString(R.string.message_request_success)
                } else {
                    fragment.messageView!!.text = messageHolder[0]
                }
                fragment.progressBar!!.visibility = View.GONE
            }
        }

        /**
         * The init block runs after the property declarations, so the three fields receive the
         * constructor values here.
         */
        init {
            this.statusHolder = statusHolder
            this.messageHolder = messageHolder
            this.fragment = fragment
        }
    }

}
