package listeners

import com.caltalio.krishe.rental.DBModels.Transaction

/**
 * Told by TransactionListAdapter when the user taps a transaction's details or received amount.
 */
interface TransactionActionListener {
    fun onTransactionClicked(transaction: Transaction?)
}
