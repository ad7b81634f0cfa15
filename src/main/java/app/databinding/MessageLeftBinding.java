/*
 * Binding for the item_activity_message_left layout that exposes the message and time text views
 * and a bindable message string. inflate forwards to inflateWithComponent with the default
 * component, and inflateWithComponent calls ViewDataBinding.inflateInternal with the given parent
 * and attach flag. A subclass writes the message through the abstract setMessage, and getMessage
 * only reads the stored field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class MessageLeftBinding extends ViewDataBinding {
	@NonNull
	public final TextView messageText;

	@NonNull
	public final TextView timeText;

	@Bindable
	protected String message;

	protected MessageLeftBinding(Object obj, View root, int id, ConstraintLayout layout,
																											Guideline guideline, ImageView img, TextView messageText,
																									TextView timeText) {
		super (obj, root, id);
		this.messageText = messageText;
		this.timeText = timeText;
	}

	/**
	 * hasView is the attach-to-parent flag handed to the inflater; with a null vg there is nothing
	 * to attach to, so the root comes back detached whatever the flag says.
	 */
	@NonNull
	public static MessageLeftBinding inflate(@NonNull LayoutInflater v, @Nullable ViewGroup vg,
																							boolean hasView) {
		return inflateWithComponent (v, vg, hasView, DataBindingUtil.getDefaultComponent ());
	}

	@Deprecated
	@NonNull
	public static MessageLeftBinding inflateWithComponent(@NonNull LayoutInflater inflater,
																																							@Nullable ViewGroup container, boolean hasContainer, @Nullable Object component) {
		return (MessageLeftBinding)ViewDataBinding.inflateInternal (inflater,
			R.layout.item_activity_message_left, container, hasContainer, component);
	}

	public abstract void setMessage(@Nullable String value);

    @Nullable
    public String getMessage() {
        return message;
    }
}
