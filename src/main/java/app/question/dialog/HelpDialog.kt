/*
 * Shows a cancelable dialog that lists the given questions through HelpAdapter, with a title icon
 * chosen by type. A tapped row's questionCode goes to a wrapping listener, which passes this
 * dialog, the type and the code to the caller's onOptionSelected. Tapping the icon view dismisses
 * the dialog.
 */
package app.question.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.caltalio.krishe.rental.models.Questions
import com.krishe.rentalpartner.R
import app.databinding.IconListBinding
import listeners.QuestionClickListener
class HelpDialog(
    context: Context,
    private val questionList: MutableList<Questions>,
    private val type: Int,
    private val helpItemClickListener: QuestionClickListener
) : AlertDialog(context) {
    private lateinit var binding: IconListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_help, null, false)
        setContentView(binding.root)
        setCancelable(true)

        // Type 300 shows the help icon, every other type the info icon
        if(type == 300) {
            binding.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_help_24, 0, 0, 0);
        } else {
            binding.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_info_24, 0, 0, 0);
        }

        // The inner listener adds the dialog and the type, which the adapter knows nothing about.
        // Nothing here dismisses the dialog, so it stays open after a selection unless the caller
        // closes it.
        val adapter = HelpAdapter(context, questionList, object :
            QuestionClickListener {
            override fun onQuestionClicked(questionCode: Int) {
                helpItemClickListener.onOptionSelected(this@HelpDialog, type, questionCode)
            }

        })
        binding.list.adapter = adapter

        binding.icon.setOnClickListener { dismiss() }
    }

}
