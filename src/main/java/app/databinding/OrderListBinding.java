/*
 * Abstract binding for an order list screen that exposes its views as public final fields. These
 * cover six cards, a toolbar, the nested CardItemBinding and LottieStatusBinding includes, image
 * buttons, header and footer rows, a scroll container, two progress bars, a RecyclerView, a submit
 * button, tabs, paired label and value texts, and a ViewPager. It declares no inflate helpers,
 * bindable variables or setters, so its behaviour comes from ViewDataBinding and a concrete
 * subclass. The single constructor receives every view positionally and copies views into fields
 * by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class OrderListBinding extends ViewDataBinding {

	@NonNull
	public final MaterialCardView cardOrder;
	@NonNull
	public final MaterialCardView cardIncome;
	@NonNull
	public final MaterialCardView cardStats;
	@NonNull
	public final MaterialCardView cardNotice;
	@NonNull
	public final MaterialCardView cardBanner;
	@NonNull
	public final MaterialCardView cardFooter;

	@NonNull
	public final MaterialToolbar toolbar;

	/**
	 * filterBar is a nested binding rather than a view, so its own views are reached through the
	 * fields of filterBar.
	 */
	@NonNull
	public final CardItemBinding filterBar;

	/**
	 * Each image field here is an AppCompatImageView except imageAvatar, which is a plain
	 * ImageView; changing any of these types requires the matching constructor parameter to change
	 * too.
	 */
	@NonNull
	public final AppCompatImageView imageBack;
	@NonNull
	public final AppCompatImageView imageShare;
	@NonNull
	public final AppCompatImageView imageCall;


	@NonNull
	public final ImageView imageAvatar;

	@NonNull
	public final AppCompatImageView imageEdit;

	@NonNull
	public final AppCompatImageView imageDelete; @NonNull

	public final AppCompatImageView imageClose;

	@NonNull

	public final AppCompatImageView imageAdd; @NonNull
	public final AppCompatImageView imageFilter; @NonNull
	public final AppCompatImageView imageArrow;


	@NonNull
	public final LinearLayout headerRow;
	@NonNull
	public final LinearLayout footerRow;



	@NonNull
	public final NestedScrollView scrollContainer;

	/**
	 * Like filterBar, emptyState is an included binding, and its views are reached through that
	 * binding.
	 */
	@NonNull
	public final LottieStatusBinding emptyState;

	/**
	 * The two ProgressBar fields are separate views, so code that shows or hides loading has to
	 * address each one by name.
	 */
	@NonNull
	public final ProgressBar progressMain;
	@NonNull
	public final ProgressBar progressLoad;
	@NonNull
	public final RecyclerView listItems;
	@NonNull
	public final AppCompatButton submitButton;
	@NonNull
	public final TabLayout tabs;
	/**
	 * Label and value fields come in matching pairs: title, date, status, amount, count, name,
	 * phone, address, note and total. In each group only the total field is an AppCompatTextView,
	 * and the rest are TextView.
	 */
	@NonNull
	public final TextView labelTitle;
	@NonNull
	public final TextView labelDate;
	@NonNull
	public final TextView labelStatus;
	@NonNull
	public final TextView labelAmount;
	@NonNull
	public final TextView labelCount;
	@NonNull
	public final TextView labelName;
	@NonNull
	public final TextView labelPhone;
	@NonNull
	public final TextView labelAddress;
	@NonNull
	public final TextView labelNote;
	@NonNull
	public final AppCompatTextView labelTotal;
	@NonNull
	public final TextView valueTitle;
	@NonNull
	public final TextView valueDate;
	@NonNull
	public final TextView valueStatus;
	@NonNull
	public final TextView valueAmount;
	@NonNull
	public final TextView valueCount;
	@NonNull
	public final TextView valueName;
	@NonNull
	public final TextView valuePhone;
	@NonNull
	public final TextView valueAddress;
	@NonNull
	public final TextView valueNote;
	@NonNull
	public final AppCompatTextView valueTotal;
	@NonNull
	public final ViewPager pager;

	/**
	 * Arguments are matched by position, not by name. Inserting or reordering a parameter shifts
	 * later views into the wrong fields, or stops the subclass call from compiling when the types
	 * no longer line up.
	 */
	protected OrderListBinding(Object bindObject, View root, int id,
		MaterialCardView cardOrder,
		MaterialCardView cardIncome,
		MaterialCardView cardStats,
		MaterialCardView cardNotice,
		MaterialCardView cardBanner,
		MaterialCardView cardFooter,
		MaterialToolbar toolbar,
		CardItemBinding filterBar,
		Guideline imageRefresh,
		ImageView imageEmpty,
		AppCompatImageView imageEdit,
		AppCompatImageView imageBack,
		AppCompatImageView imageShare,
		AppCompatImageView imageCall,
		ImageView imageAvatar,
		AppCompatImageView imageEdit2,
		AppCompatImageView imageDelete,
		AppCompatImageView imageClose,
		AppCompatImageView imageAdd,
		AppCompatImageView imageFilter,
		AppCompatImageView imageArrow,
		RelativeLayout addHeader, RelativeLayout addView, RelativeLayout noteFooter,
		LinearLayout headerRow,
		LinearLayout footerRow, NestedScrollView scrollContainer,
		LottieStatusBinding emptyState, ProgressBar progressMain, ProgressBar progressLoad,
		RecyclerView listItems, AppCompatButton submitButton, TabLayout tabs,
		TextView labelTitle, TextView labelDate, TextView labelStatus,
		TextView labelAmount, TextView labelCount, TextView labelName,
		TextView labelPhone, TextView labelAddress, TextView labelNote,
		AppCompatTextView labelTotal, TextView valueTitle, TextView valueDate,
		TextView valueStatus, TextView valueAmount, TextView valueCount,
		TextView valueName, TextView valuePhone, TextView valueAddress,
		TextView valueNote, AppCompatTextView valueTotal,
		ViewPager pager) {
		super (bindObject, root, id);
		this.cardOrder = cardOrder;
		this.cardIncome = cardIncome;
		this.cardStats = cardStats;
		this.cardNotice = cardNotice;
		this.cardBanner = cardBanner;
		this.cardFooter = cardFooter;
		this.toolbar = toolbar;
		this.filterBar = filterBar;
		this.imageBack = imageBack;
		this.imageShare = imageShare;
		this.imageCall = imageCall;
		this.imageAvatar = imageAvatar;
		// imageEdit is filled from imageEdit2, the argument that follows imageAvatar, and not from
		// the earlier imageEdit parameter.
		this.imageEdit = imageEdit2;
		this.imageDelete = imageDelete;
		this.imageClose = imageClose;
		this.imageAdd = imageAdd;
		this.imageFilter = imageFilter;
		this.imageArrow = imageArrow;
		this.headerRow = headerRow;
		this.footerRow = footerRow;
		this.scrollContainer = scrollContainer;
		this.emptyState = emptyState;
		this.progressMain = progressMain;
		this.progressLoad = progressLoad;
		this.listItems = listItems;
		this.submitButton = submitButton;
		this.tabs = tabs;
		this.labelTitle = labelTitle;
		this.labelDate = labelDate;
		this.labelStatus = labelStatus;
		this.labelAmount = labelAmount;
		this.labelCount = labelCount;
		this.labelName = labelName;
		this.labelPhone = labelPhone;
		this.labelAddress = labelAddress;
		this.labelNote = labelNote;
		this.labelTotal = labelTotal;
		this.valueTitle = valueTitle;
		this.valueDate = valueDate;
		this.valueStatus = valueStatus;
		this.valueAmount = valueAmount;
		this.valueCount = valueCount;
		this.valueName = valueName;
		this.valuePhone = valuePhone;
		this.valueAddress = valueAddress;
		this.valueNote = valueNote;
		this.valueTotal = valueTotal;
		this.pager = pager;
	}

}
