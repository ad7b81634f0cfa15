/*
 * Renders a list of payment transactions as timeline rows. Credits show a received amount, while
 * sales show the amount, a due date and an expandable detail line. The adapter captures the
 * parent's context when it creates holders, and each holder's bind uses that context for string
 * lookups, so binding depends on onCreateViewHolder having run first, which RecyclerView ensures.
 * Taps on the detail area or the received amount go to the TransactionActionListener, while taps
 * on the summary or the arrow toggle the detail area.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.krishe.rental.DBModels.Transaction
import com.krishe.rentalpartner.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import listeners.TransactionActionListener

class TransactionListAdapter(private val listener: TransactionActionListener,private val transactions: ArrayList<Transaction>) :
    RecyclerView.Adapter<TransactionListAdapter.TransactionViewHolder>() {

    /**
     * This is set in onCreateViewHolder and read with !! during bind. It holds the context of the
     * most recent parent.
     */
    private var context:Context? = null

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // The last row is flagged so that its trailing timeline line can be hidden.
        holder.bind(transactions[position],position == 0,position == itemCount-1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {

        context = parent.context
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_acc_customer_transaction_v2, parent, false)
        return TransactionViewHolder(itemView)
    }

    override fun getItemCount(): Int = transactions.size

    /**
     *Transaction view holder definition
     * */
    inner class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        private val date: TextView = itemView.findViewById(R.id.item_date)
        private val time: TextView = itemView.findViewById(R.id.item_time)
        private val amountRec: TextView = itemView.findViewById(R.id.item_tv_amount_received)
        private val title: TextView = itemView.findViewById(R.id.item_title)
        private val subTitle: TextView = itemView.findViewById(R.id.item_subtitle)
        private val extraText: TextView = itemView.findViewById(R.id.item_extratext)
        private val collapseButton: ImageButton = itemView.findViewById(R.id.item_ib_collapse)
        private val extraLayout: LinearLayout = itemView.findViewById(R.id.item_extra_layout)
        private val textLayout: ConstraintLayout = itemView.findViewById(R.id.item_text_layout)
        private val lineLead: View = itemView.findViewById(R.id.item_line_lead)
        private val lineTrail: View = itemView.findViewById(R.id.item_line_trail)

        /**
         * set all texts and  necessary views
         */
        fun bind(transaction: Transaction, isFirst: Boolean, isLast: Boolean){
            //set date and time
            val dateFormat = SimpleDateFormat("dd MMM",Locale.getDefault())
            // The English locale keeps the AM/PM marker in English, for example "3:05PM", while
            // the date follows the device locale.
            val timeFormat = SimpleDateFormat("h:mma",Locale.ENGLISH)

            val calendar  = Calendar.getInstance()
            // A zero user time is replaced by the transaction time. This value is written into the
            // object itself, so the list item is changed and later binds skip this step.
            if(transaction.userTransactionDateTime == 0L){
                transaction.userTransactionDateTime = transaction.transactionDateTime
            }
            calendar.timeInMillis = transaction.userTransactionDateTime
            date.text = dateFormat.format(calendar.time)
            time.text = timeFormat.format(calendar.time)

            //for receive type
            if(transaction.flag.equals("CREDIT",true)){
                //enable layout for amount received
                amountRec.visibility = View.VISIBLE
                //assign data
                amountRec.text  = context!!.getString(R.string.txn_default_title_received,NumberFormat.getNumberInstance(Locale.ENGLISH).format(transaction.amount))
                // The flag is matched ignoring case. For credits, the sale block is hidden with
                // INVISIBLE, which keeps its space, while the detail area and the arrow are
                // removed with GONE.
                textLayout.visibility = View.INVISIBLE
                extraLayout.visibility = View.GONE
                collapseButton.visibility = View.GONE
            }else{
                // Only SALE, with case ignored, fills the sale views. The due date uses the same
                // dd MMM pattern as the row date.
                if(transaction.flag.equals("SALE",true)){
                    val dueCalendar  =Calendar.getInstance()
                    dueCalendar.timeInMillis = transaction.dueDateTime

                    //extra text string
                    var extraTextStr = ""

                    if(transaction.workType != ""){
                        extraTextStr = transaction.workType!!
                        // The detail text is expanded only when the area exceeds 0.001. The area
                        // gets two decimals and requiredTime is divided by 60 with one decimal, so
                        // 90 becomes "1.5". Otherwise, only the work type is shown.
                        if(transaction.workArea > 0.001){
                            extraTextStr  = context!!.getString(R.string.txn_work_extra_placeholder,
                                    transaction.workType,String.format(Locale.ENGLISH,"%.2f",transaction.workArea),transaction.workUnit,String.format(Locale.ENGLISH,"%.1f",(transaction.requiredTime / 60.0)))
                        }
                    }else{
                        /**
                         * no work type, replace it with a dash
                         */
                        extraTextStr = context!!.getString(R.string.dash)
                    }

                    //sale type transaction

                    //amount
                    amountRec.visibility = View.GONE
                    textLayout.visibility = View.VISIBLE
                    // Grouping separators come from the English locale, so 125000 is shown as
                    // "125,000" inside the rupee string.
                    title.text = context!!.getString(R.string.rupee_placeholder_str, NumberFormat.getNumberInstance(Locale.ENGLISH).format(transaction.amount))
                    subTitle.text = context!!.getString(R.string.txn_default_due_date,dateFormat.format(dueCalendar.time))
                    extraText.text  = extraTextStr
                    // Every sale bind starts with the detail area collapsed and the arrow visible,
                    // because holders are reused across rows.
                    extraLayout.visibility = View.GONE
                    collapseButton.visibility  =View.VISIBLE
                }
            }


            /**
             * pass the transaction to the listener from the extra layout or the received amount,
             * otherwise collapse and expand extra layout on click
             */
            val clickHandler = View.OnClickListener {
                // One handler serves four views and branches on the clicked view's id. The detail
                // area and the received amount forward the transaction, while the summary block
                // and the arrow fall into else and toggle the detail area.
                when(it.id){
                    R.id.item_extra_layout->{
                        listener.onTransactionClicked(transaction)
                    }
                    R.id.item_tv_amount_received -> listener.onTransactionClicked(transaction)
                    else-> {
                        // Only GONE and VISIBLE are handled. The arrow points left while the
                        // detail area is open and right while it is closed.
                        if(extraLayout.visibility == View.GONE){
                            extraLayout.visibility = View.VISIBLE
                            collapseButton.setImageDrawable(context!!.resources.getDrawable(R.drawable.ic_arrow_left_18dp))
                        }else if(extraLayout.visibility == View.VISIBLE){
                            extraLayout.visibility = View.GONE
                            collapseButton.setImageDrawable(context!!.resources.getDrawable(R.drawable.ic_arrow_right_18dp))
                        }
                    }
                }
            }

            // Both states are set explicitly because a recycled holder may still carry the
            // previous row's visibility.
            if(isLast){
                lineTrail.visibility = View.INVISIBLE
            }else{
                lineTrail.visibility = View.VISIBLE
            }

            // Listeners are set again on each bind so the handler captures this row's transaction
            // rather than one from an earlier binding.
            textLayout.setOnClickListener(clickHandler)
            collapseButton.setOnClickListener(clickHandler)
            extraLayout.setOnClickListener(clickHandler)
            amountRec.setOnClickListener(clickHandler)
        }


    }

}
