package com.caltalio.android.sdk.cointech.features.referral.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.databinding.RecyclerviewReferEarnFaqItemSdkBinding

/**
 * Referral FAQ: a question per row; a tap opens or closes its answer lines.
 */
class ReferFAQAdapter : RecyclerView.Adapter<ReferFAQAdapter.FaqViewHolder>() {

    private val questions = ArrayList<String>()
    private val answers = HashMap<String, List<String>>()
    private val expanded = HashSet<Int>()

    inner class FaqViewHolder(val binding: RecyclerviewReferEarnFaqItemSdkBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder =
        FaqViewHolder(RecyclerviewReferEarnFaqItemSdkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val question = questions[position]
        holder.binding.tvQuestion.text = question
        holder.binding.tvAnswer.text = answers[question].orEmpty().joinToString("\n")
        holder.binding.tvAnswer.visibility = if (expanded.contains(position)) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (!expanded.remove(pos)) expanded.add(pos)
            notifyItemChanged(pos)
        }
    }

    override fun getItemCount(): Int = questions.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(questionList: List<String>, faqs: Map<String, List<String>>) {
        questions.clear()
        questions.addAll(questionList)
        answers.clear()
        answers.putAll(faqs)
        expanded.clear()
        notifyDataSetChanged()
    }
}
