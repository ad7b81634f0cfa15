package app.syvenia.dialog

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.RequestSubmittedBinding
import com.krishe.rentalpartner.R

/**
 * A dialog shown after a request has been submitted, with a title, a message and a close button.
 * An empty message switches the icon to an orange alert icon.
 */
class RequestSubmittedDialog(
    private var title: String = "",
    private var message: String = "",
    private val onClosePressed: () -> Unit = {}
) : DialogFragment() {
    private lateinit var binding: RequestSubmittedBinding

    // A dialog the system rebuilds (rotation, process restore) takes its title and message back from the saved state.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { title = it.getString("title", ""); message = it.getString("message", "") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("message", message)
    }

    /**
     * Called when the close button is clicked.
     */
    private fun onCloseClick(view :View) {
        // Dismiss comes before the callback here, the reverse of the confirm dialogs, so the
        // caller can show something new without this dialog still open.
        dismiss()
        onClosePressed()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The passed inflater is shadowed by one built from the context.
        val inflater = LayoutInflater.from(context)
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_succes_area_tool_request_submitted,
                null,
                false
            )
        // onStart later sets isCancelable to false, so the final state is not cancelable.
        setCancelable(true)
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        binding.btnClose.setOnClickListener{ onCloseClick(it)}
        // An empty message is the signal for the alert variant: the icon becomes an orange-tinted
        // alert.
        if (message.isEmpty())
        {
            binding.ivIcon.setImageResource(R.drawable.ic_alert)
            val color = ContextCompat.getColor(requireContext(), R.color.quantum_orange_700)
            // MULTIPLY tints the drawable's existing colours rather than replacing them.
            binding.ivIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // This overrides the setCancelable(true) from onCreateView, because onStart runs later.
        isCancelable = false
        dialog?.window?.setLayout(MATCH_PARENT,WRAP_CONTENT)
    }
}
