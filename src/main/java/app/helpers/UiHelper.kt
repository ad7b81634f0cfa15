/*
 * Renders money summaries and a progress Snackbar into Android views. showProgressSnackbar returns
 * an indefinite Snackbar with a tinted spinner added next to its text, and the caller must show
 * and dismiss it. hasTotals and bindTotal both read a PeopleSummary's income and expense, turn
 * null into zero and convert each value with toInt. hasTotals then reports whether either value is
 * non-zero, while bindTotal colours and labels the net figure. setAmountVisibility toggles a view
 * depending on whether an amount string reads as zero.
 */
package app.helpers

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltalio.krishe.rental.features.accountingnew.data.models.PeopleSummary
import com.google.android.material.snackbar.Snackbar
import com.krishe.rentalpartner.R

object UiHelper {
    /**
     * message must not be null, because the !! throws a NullPointerException otherwise.
     */
    fun showProgressSnackbar( container : View, context: Context, message : String?) : Snackbar {
        val snackbar = Snackbar.make(
            container,
            message!!,
            Snackbar.LENGTH_INDEFINITE
        )
        // The spinner is added to the parent layout of the Material snackbar_text view, so it sits
        // beside the message.
        val snackbarText = snackbar.view.findViewById<View>(R.id.snackbar_text)
        val layout = snackbarText.getParent() as ViewGroup
        val progressBar = ProgressBar(context)
        progressBar.setScaleY(0.8f)
        progressBar.setScaleX(0.8f)
        progressBar.setInterpolator(AccelerateInterpolator())
        progressBar.indeterminateDrawable
            .setColorFilter(
                PorterDuffColorFilter(
                    Color.parseColor("#652078"),
                    PorterDuff.Mode.MULTIPLY
                )
            )
        layout.addView(progressBar)
        return snackbar
    }

    fun hasTotals(peopleSummary: PeopleSummary): Boolean {
        val totalIncome = if (peopleSummary.income == null) 0 else peopleSummary.income.toInt()
        val totalExpense = if (peopleSummary.expense == null) 0 else peopleSummary.expense.toInt()
        // Returns false only when both converted amounts are zero.
        return !(totalIncome == 0 && totalExpense == 0)
    }

    fun setAmountVisibility(amount: String, textView: TextView) {
        // The view is shown only when the amount is zero or empty; text that is not a whole
        // number within Int range counts as not zero.
        if (amount.isEmpty() || amount == "0" || amount.isNotEmpty() && amount.toIntOrNull() == 0) {
            textView.visibility = View.VISIBLE
        } else {
            // INVISIBLE, unlike GONE, keeps the view's space in the layout, so neighbouring views
            // do not shift.
            textView.visibility = View.INVISIBLE
        }
    }

    fun bindTotal(
        peopleSummary: PeopleSummary,
        tvTotal: TextView,
        tvNetIncomeMessage: TextView,
        ivTotalIcon: ImageView,
        tvExpense: TextView,
        tvSell: TextView
    ) {
        val totalIncome = if (peopleSummary.income == null) 0 else peopleSummary.income.toInt()
        val totalExpense = if (peopleSummary.expense == null) 0 else peopleSummary.expense.toInt()
        // Net equals income minus expense. With income 200 and expense 500 the total is -300,
        // which is shown as "₹ 300" in the income colour with the to-take label. A zero or
        // positive total uses the expense colour and the to-give label.
        val total = totalIncome - totalExpense
        if (total < 0) {
            tvTotal.setTextColor(
                ContextCompat.getColor(
                    tvTotal.context,
                    R.color.income_color
                )
            )
            tvTotal.text = "₹ " + Math.abs(total)
            tvNetIncomeMessage.text = tvTotal.context.getString(R.string.to_take_total)
            ivTotalIcon.setImageResource(R.drawable.ic_income_total)
        } else if (total == 0) {
            tvTotal.setTextColor(
                ContextCompat.getColor(
                    tvTotal.context,
                    R.color.expense_color
                )
            )
            // Zero uses a string resource instead of the "₹ " prefix built in the other branches.
            tvTotal.text = tvTotal.context.getString(R.string.zero_rupee)
            tvNetIncomeMessage.text = tvNetIncomeMessage.context.getString(R.string.to_give_total)
            ivTotalIcon.setImageResource(R.drawable.ic_expense_total)
        } else {
            tvTotal.setTextColor(
                ContextCompat.getColor(
                    tvTotal.context,
                    R.color.expense_color
                )
            )
            tvTotal.text = "₹ $total"
            tvNetIncomeMessage.text = tvTotal.context.getString(R.string.to_give_total)
            ivTotalIcon.setImageResource(R.drawable.ic_expense_total)
        }
        // The expense and income views always show the converted amounts themselves, whichever
        // branch ran above.
        tvExpense.text = "₹ $totalExpense"
        tvSell.text = "₹ $totalIncome"
    }
}
