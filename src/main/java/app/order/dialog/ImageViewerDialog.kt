/*
 * Shows the image at imageUrl, loaded by Picasso into the layout's icon view, in an AlertDialog
 * with one button that closes it. The view is built in onCreate, so it exists only once the dialog
 * is first shown.
 */
package app.order.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ActionIconBinding
import com.krishe.rentalpartner.R
import com.squareup.picasso.Picasso

class ImageViewerDialog(context: Context,
                        private val imageUrl: String) : AlertDialog(context) {
    private var binding: ActionIconBinding? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_image_viewer, null, false)
        setContentView(binding!!.root)
        binding!!.actionButton.setOnClickListener(View.OnClickListener { v: View? -> dismiss() })
        // Picasso loads asynchronously, so the dialog can appear before the image does.
        Picasso.get().load(imageUrl).into(binding!!.iconImage)
    }
}
