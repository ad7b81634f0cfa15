/*
 * Shows a themed dialog of four fixed tag rows plus a cancel button. onCreate sets the layout,
 * bindViews looks up the rows, and setClickListeners wires them. This order is required because
 * the lookups return null before the content view exists, and the listeners dereference the bound
 * views with !!. Tapping a row passes its tag string to the OnTagSelectedListener and dismisses
 * the dialog, while cancel only dismisses it.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.krishe.rentalpartner.R

class PatchTagDialog : AlertDialog {
    interface OnTagSelectedListener {
        fun onTagSelected(tag: String) // Pass the selected tag back to the caller
    }

    private var cultivationLayout: RelativeLayout? = null
    private var ploughingLayout: RelativeLayout? = null
    private var rotavationLayout: RelativeLayout? = null
    private var othersLayout: RelativeLayout? = null
    private var cancelButton: AppCompatButton? = null
    private var listener: OnTagSelectedListener? = null

    constructor(context: Context, themeResId: Int) : super(
        context,
        themeResId
    ) // Secondary constructor for theme resources

    /**
     * Only this constructor sets listener, which every tag row's click handler dereferences, and
     * it applies PermissionDialogStyle as the theme.
     */
    constructor(context: Context, listener: OnTagSelectedListener) : this(
        context,
        R.style.PermissionDialogStyle
    ) {
        this.listener =
            listener // Passes the listener and uses the default dialog style
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_patch_tag)

        bindViews() // Bind Views
        setClickListeners() // Set click listeners
    }

    private fun bindViews() {
        cultivationLayout = findViewById(R.id.cultivation)
        ploughingLayout = findViewById(R.id.ploughing)
        rotavationLayout = findViewById(R.id.rotavation)
        othersLayout = findViewById(R.id.others)
        cancelButton = findViewById(R.id.cancel_action)
    }

    private fun setClickListeners() {
        // Tags are fixed literals rather than string resources, so the value sent does not follow
        // the device locale.
        cultivationLayout!!.setOnClickListener {
            listener!!.onTagSelected("Cultivation")
            dismiss()
        }
        ploughingLayout!!.setOnClickListener { listener!!.onTagSelected("Ploughing"); dismiss() }
        rotavationLayout!!.setOnClickListener { listener!!.onTagSelected("Rotavation"); dismiss() }
        othersLayout!!.setOnClickListener { listener!!.onTagSelected("Others"); dismiss() }
        // Cancel dismisses without calling the listener, so the caller hears nothing when no tag
        // is picked.
        cancelButton!!.setOnClickListener { dismiss() }
    }


}
