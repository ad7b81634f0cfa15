/*
 * Data-binding adapters that let layout XML attributes fill views from Transaction models, names,
 * counts and timestamps. Each adapter is a top-level function exposed to Java under the
 * BindingAdaptersKt class name. Images load through Glide, avatars come from
 * AvatarDrawableGenerator, and dates are reformatted by DateFormatter. Several adapters return
 * early when the bound value is null, leaving the view as it was.
 */
@file:JvmName("BindingAdaptersKt")

package app.helpers

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction
import com.caltalio.krishe.rental.features.accountingnew.data.models.WorkType
import com.krishe.rentalpartner.R
import java.io.File

/**
 * Only INITIAL_EXPENSE gets its own label; any other work type, or null, maps to the generic
 * others string.
 */
fun getWorkTypeLabel(type: String?): Int {
    return if (type == WorkType.INITIAL_EXPENSE.type) R.string.add_given_recieved else R.string.others
}

@BindingAdapter("avatar_generator")
fun bindAvatar(imageView: ImageView, name: String?) {
    if (name == null) return
    // Glide receives a freshly generated BitmapDrawable, so each bind draws a new avatar bitmap.
    Glide.with(imageView.context).load(AvatarDrawableGenerator.generate(imageView.context,name)).into(imageView)
}

@BindingAdapter(value = ["set_image"])
fun bindImage(imageView: ImageView, transaction: Transaction?) {
    transaction?.apply {
        // A loadUrl that names an existing local file takes priority over the remote imageUrl;
        // with neither, a placeholder add-photo icon is shown. skipMemoryCache makes Glide load
        // again rather than serve its in-memory copy, so a changed file at the same path shows its
        // new content.
        if (File(loadUrl).exists()) {
            Glide.with(imageView.context)
                .load(loadUrl)
                .skipMemoryCache(true)
                .into(imageView)
        }
        else if (imageUrl.isNotEmpty()) {
            Glide.with(imageView.context).load(imageUrl)
                .skipMemoryCache(true)
                .into(imageView)
        }
        else {
            imageView.setImageResource(R.drawable.ic_baseline_add_a_photo_black_67)
        }
    }
}

@BindingAdapter(value = ["activity_image"])
fun bindActivityImage(imageView: ImageView, transaction: Transaction?) {
    transaction?.apply {
        // Preset names map to bundled drawables; otherwise a local file is preferred over the remote url
        val image: Any
        when(transaction.loadUrl) {
            "pesticides_2500_image" -> image = R.drawable.pesticide
            "fertilizer_3000_image" -> image = R.drawable.iffco
            "seeding_2500_image" -> image = R.drawable.wheat_seed
            else -> image = if (transaction.loadUrl.isNotEmpty() && File(transaction.loadUrl).exists()) {
                transaction.loadUrl
            } else imageUrl

        }
        // image is either a drawable resource id or a path or url string, and Glide's load accepts
        // both.
        Glide.with(imageView.context)
            .load(image)
            .skipMemoryCache(true)
            .into(imageView)
    }
}

@BindingAdapter("reminder_date")
fun bindReminderDate(textView: TextView, timestamp : Long){
    // The pattern shows day and abbreviated month only, with no year or time.
    textView.text = DateFormatter.formatTime(timestamp,"dd MMM")
}

@BindingAdapter("transaction_ts")
fun bindTransactionTimestamp(textView: TextView, timeStamp: String?) {
    if (timeStamp == null) return
    // Converts a stored "yyyy-MM-dd HH:mm:ss" value to 12-hour time with an am/pm marker; the
    // output pattern keeps a trailing space.
    textView.text = DateFormatter.reformatDate("yyyy-MM-dd HH:mm:ss","hh.mm aaa ",timeStamp)
}

@BindingAdapter("transaction_date")
fun bindTransactionDate(textView: AutoCompleteTextView, transactionDate : String?){
    if (transactionDate == null) return
    // Passing false to setText stops the AutoCompleteTextView from filtering and opening its
    // dropdown for the new text.
    textView.setText(DateFormatter.reformatDate("yyyy-MM-dd","dd MMM, yyyy",transactionDate,false),false)
}

@BindingAdapter("transaction_type")
fun bindTransactionType(textView: TextView, transactionType : String?) {
    // Only the exact string "expense" gets the expense colour; null or any other value, including
    // different casing, gets the income colour.
    if(transactionType == "expense"){
        textView.setTextColor(ContextCompat.getColor(textView.context,R.color.expense_color))
    }
    else {
        textView.setTextColor(ContextCompat.getColor(textView.context,R.color.income_color))
    }
}

@BindingAdapter(value = ["work_type"], requireAll = true)
fun bindWorkType(textView: TextView, transaction: Transaction?) {
    transaction?.apply {
        // Expense rows show the given/received label for INITIAL_EXPENSE, or the others label, two
        // spaces and the cost string; every non-expense row shows the sell string.
        textView.text = if(this.type == "expense"){
            if(workType == WorkType.INITIAL_EXPENSE.type) textView.context.getString(R.string.add_given_recieved)
            else
                textView.context.getString(getWorkTypeLabel(type = this.workType)) + "  " + textView.context.getString(
                    R.string.cost)
        }
        else textView.context.getText(R.string.sell)
    }
}

@BindingAdapter(value = ["transaction_description"])
fun bindDescription(textView : TextView, description : String?) {
    if (description == null) return
    // Null leaves visibility untouched; only visibility is set here, never the text.
    if(description.isEmpty()) textView.visibility = View.GONE
    else textView.visibility = View.VISIBLE
}

@BindingAdapter(value = ["image_status"])
fun bindImageStatus(textView: TextView, transaction: Transaction?) {
    transaction?.apply {
        // Either a local path or a remote url counts as an added image.
        if(this.loadUrl.isEmpty() && this.imageUrl.isEmpty()) {
            textView.text = textView.context.getString(R.string.add_image)
        }
        else {
            textView.text = textView.context.getString(R.string.added)
        }
    }
}

@BindingAdapter(value = ["card_visibility"])
fun bindCardVisibility(cardView: CardView, transaction: Transaction?) {
    // A null transaction hides the card, as does one whose loadUrl and imageUrl are both empty.
    if((transaction != null && transaction.loadUrl.isNotEmpty()) || (transaction != null && transaction.imageUrl.isNotEmpty())) cardView.visibility = View.VISIBLE
    else cardView.visibility = View.GONE
}


@BindingAdapter(value = ["setCount"])
fun bindCount(textView: TextView, count : String?) {
    // "0" is treated as no count; INVISIBLE rather than GONE keeps the view's space in the layout,
    // so neighbouring views do not shift.
    if(count == null || count.isEmpty() || count == "0") {
        textView.text = ""
        textView.visibility = View.INVISIBLE
    }
    else {
        textView.visibility = View.VISIBLE
        textView.text = count
    }
}
