/*
 * Shows a dialog with an animation view and a transparent window, which the user cannot cancel. It
 * closes itself when the animation finishes. The view binding is inflated in onCreateView, and the
 * animator listener is attached there too, so the only way this dialog dismisses itself is the end
 * of the animation.
 */
package app.correction

import android.animation.Animator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.databinding.RechargeSuccessDialogBinding

class AnimatedDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView and read immediately afterwards to attach the listener and return
     * the root view.
     */
    lateinit var binding: RechargeSuccessDialogBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = RechargeSuccessDialogBinding.inflate(inflater)

        // The dialog already exists when onCreateView runs, so its window can be changed here; the
        // transparent background lets only the inflated layout show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT));

        setCancelable(false)

        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // Closes the dialog once the animation has played through.
                dismiss()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
