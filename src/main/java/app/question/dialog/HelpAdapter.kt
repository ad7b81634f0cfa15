/*
 * Feeds a list of Questions into a RecyclerView, one bound row per entry, with each question's
 * string resource as its title. A tap on a row hands that entry's questionCode to the
 * QuestionClickListener given at construction. Each row's divider visibility is chosen by its
 * position and its arrow tint by its question code.
 */
package app.question.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HelpQuestionItemBinding
import com.caltalio.krishe.rental.models.Questions
import com.krishe.rentalpartner.R
import listeners.QuestionClickListener
class HelpAdapter(
    private val context: Context,
    private val questionList: List<Questions>,
    private val helpItemClickListener: QuestionClickListener
) : RecyclerView.Adapter<HelpAdapter.HelpViewHolder>() {

    inner class HelpViewHolder(val binding: HelpQuestionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpViewHolder {
        val binding = DataBindingUtil.inflate<HelpQuestionItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_help_question,
            parent,
            false
        )
        return HelpViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HelpViewHolder, position: Int) {
        val item = questionList[position]

        holder.binding.titleText.setText(context.getString(item.questionRes))
        // The listener is set again on every bind, so a recycled row reports the question it now
        // shows, not one it showed before.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }

        // Only the last row hides its divider, and INVISIBLE keeps the space the divider takes.
        // The else branch is needed because rows are recycled, and a reused row would otherwise
        // keep a hidden divider.
        if(position == questionList.size-1) {
            holder.binding.divider.visibility = View.INVISIBLE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }

        // Questions 301 and 302 get the arrow color, all others the primary color
        if(item.questionCode == 301 || item.questionCode == 302) {
            holder.binding.arrowIcon.setColorFilter(context.resources.getColor(R.color.arrow_color));
        } else {
            holder.binding.arrowIcon.setColorFilter(context.resources.getColor(R.color.colorPrimary));
        }
    }

    private fun onItemClick(item: Questions) {
        helpItemClickListener.onQuestionClicked(item.questionCode)
    }

    override fun getItemCount(): Int {
        return questionList.size
    }
}
