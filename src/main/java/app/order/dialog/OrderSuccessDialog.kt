/*
 * Shows an AlertDialog whose layout reads its fields from the tractor binding variable; tapping
 * the name text closes it.
 */
package app.order.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.RentalTractorInfoBinding
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.krishe.rentalpartner.R

class OrderSuccessDialog(context: Context?,
                         private var tractor: RentalTractor?) : AlertDialog(context) {
    private var binding: RentalTractorInfoBinding? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater: LayoutInflater = LayoutInflater.from(context)

        // Inflated with no parent, so setContentView places the view in the dialog's own window.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_order_sucess,null,false)
        setContentView(binding!!.root)
        // The tractor is bound only once in onCreate, so replacing the field after the dialog is
        // first shown does not update the layout.
        binding!!.tractor = tractor
        binding!!.nameText.setOnClickListener {
            dismiss()
        }
    }
}
