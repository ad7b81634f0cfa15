/*
 * Turns Android layout resource ids and root-view tags into data binding objects for this
 * package's layouts. It also maps tag strings back to layout ids, and binding variable ids to
 * their names. Three static tables drive it: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a
 * small local case number for the switch in getDataBinder, InnerLayoutIdLookup maps a tag string
 * back to its R.layout id for getLayoutId, and InnerBrLookup names variable ids for
 * convertBrIdToString. A layout is handled only when its resource id is in the first table; for
 * any other id, or any unknown tag, the methods answer null or 0 rather than throwing. Once a
 * layout is recognised, the root view's tag must equal one expected string exactly, or the call
 * throws. collectDependencies adds the androidx base adapters mapper alongside this one.
 */
package com.caltalio.android.sdk.cointech;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every method reads only the static tables below. Those tables are
 * filled during class initialization and are not written anywhere else in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local case numbers, one per layout, run from 1 to 48 in alphabetical order of layout name.
     * They start at 1 because SparseIntArray.get returns 0 for a key that was never put.
     * getDataBinder reads a value above 0 as "this layout belongs here", so a constant of 0 would
     * make its layout look unknown and never bind.
     */
    private static final int LAYOUT_ACTIVITYORDERDETAILSSDK = 1;

    private static final int LAYOUT_ACTIVITYREFERANDEARNSDK = 2;

    private static final int LAYOUT_ACTIVITYREFERRALHISTORYSDK = 3;

    private static final int LAYOUT_ACTIVITYREWARDSFAQSDK = 4;

    /**
     * This layout name has no _sdk suffix, unlike most here. Its tag string, error message and
     * binding class name all follow that exact spelling, so all of them must change together.
     */
    private static final int LAYOUT_ACTIVITYREWARDSHISTORY = 5;

    private static final int LAYOUT_ACTIVITYREWARDSSDK = 6;

    private static final int LAYOUT_ACTIVITYSELECTMULTIPLECONTACTSDK = 7;

    private static final int LAYOUT_ACTIVITYSTOREPAGESDK = 8;

    private static final int LAYOUT_ACTIVITYWEBVIEWSDK = 9;

    private static final int LAYOUT_AVAILABLEKRISHECOINSSDK = 10;

    private static final int LAYOUT_CUSTOMDIALOGLOADINGSDK = 11;

    private static final int LAYOUT_DIALOGAUDIOPLAYBACKSDK = 12;

    private static final int LAYOUT_DIALOGCONGRATSSDK = 13;

    private static final int LAYOUT_DIALOGCONGRATSSMSSDK = 14;

    private static final int LAYOUT_DIALOGEXITSDK = 15;

    /**
     * Value 16 is the case number used in the worked trace on getDataBinder, where
     * R.layout.dialog_fab is translated to this constant.
     */
    private static final int LAYOUT_DIALOGFAB = 16;

    private static final int LAYOUT_DIALOGFRAGMENTCONTACTPERMISSIONSDK = 17;

    private static final int LAYOUT_DIALOGIMAGECTASDK = 18;

    private static final int LAYOUT_DIALOGIMAGESDK = 19;

    private static final int LAYOUT_DIALOGINAPP = 20;

    private static final int LAYOUT_DIALOGLOADINGMAPSDIALOGSDK = 21;

    private static final int LAYOUT_DIALOGRATIONALPERMISSIONSDK = 22;

    private static final int LAYOUT_DIALOGREWARDSDK = 23;

    private static final int LAYOUT_DIALOGYOUTUBEPREVIEWSDK = 24;

    private static final int LAYOUT_DIALOGYOUTUBESDK = 25;

    private static final int LAYOUT_FRAGMENTCLAIMEDREWARDSSDK = 26;

    private static final int LAYOUT_FRAGMENTOFFERSSDK = 27;

    private static final int LAYOUT_FRAGMENTWEBVIEWSDK = 28;

    private static final int LAYOUT_INTERNETUNAVAILABLELAYOUTSDK = 29;

    private static final int LAYOUT_ITEMBANNERSDK = 30;

    private static final int LAYOUT_ITEMBESTOFFERSSDK = 31;

    private static final int LAYOUT_ITEMCLAIMEDOFFERSSDK = 32;

    private static final int LAYOUT_ITEMCOINCHANNELSDK = 33;

    private static final int LAYOUT_ITEMCROPOFFERSDK = 34;

    private static final int LAYOUT_ITEMMENUWALLETSDK = 35;

    private static final int LAYOUT_ITEMPENDINGREWARDSSDK = 36;

    private static final int LAYOUT_ITEMREWARDSFAQSDK = 37;

    private static final int LAYOUT_ITEMREWARDSHISTORYSDK = 38;

    private static final int LAYOUT_ITEMSCROLLINGITEMSDK = 39;

    private static final int LAYOUT_ITEMSINGLEBANNERSDK = 40;

    private static final int LAYOUT_ITEMVIDEOTILEHORIZONTAL = 41;

    private static final int LAYOUT_ITEMVIDEOTILESQUARE = 42;

    private static final int LAYOUT_ITEMVIDEOTILEVERTICAL = 43;

    private static final int LAYOUT_LAYOUTCUSTOMERRORTOASTSDK = 44;

    private static final int LAYOUT_LAYOUTSCROLLINGBANNERSDK = 45;

    private static final int LAYOUT_RECYCLERVIEWMULTIPLECONTACTLISTITEMSDK = 46;

    private static final int LAYOUT_RECYCLERVIEWREFEREARNFAQITEMSDK = 47;

    /**
     * Highest case number, 48, which is also the capacity hint given to INTERNAL_LAYOUT_ID_LOOKUP
     * and InnerLayoutIdLookup. A new layout would take 49. It needs a put below, a case block in
     * the single-view getDataBinder and a tag entry in InnerLayoutIdLookup; the capacity hints
     * only size the tables at start and do not limit them.
     */
    private static final int LAYOUT_RECYCLERVIEWREFERHISTORYITEMSDK = 48;

    /**
     * Maps each R.layout resource id to its local case number. A switch needs compile-time
     * constant labels. The fixed LAYOUT_ ints provide them whatever values the R.layout fields
     * hold, and this table links the two.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

    static {
        // Runs once, during class initialization, before any method can read the table. Each put
        // pairs a layout resource with the constant of the same name. If a layout has a case block
        // but no put here, the lookup returns 0, the switch is skipped and getDataBinder returns
        // null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details_sdk, LAYOUT_ACTIVITYORDERDETAILSSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_and_earn_sdk, LAYOUT_ACTIVITYREFERANDEARNSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral_history_sdk, LAYOUT_ACTIVITYREFERRALHISTORYSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards_faq_sdk, LAYOUT_ACTIVITYREWARDSFAQSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards_history, LAYOUT_ACTIVITYREWARDSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards_sdk, LAYOUT_ACTIVITYREWARDSSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_multiple_contact_sdk, LAYOUT_ACTIVITYSELECTMULTIPLECONTACTSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_page_sdk, LAYOUT_ACTIVITYSTOREPAGESDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view_sdk, LAYOUT_ACTIVITYWEBVIEWSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.available_krishe_coins_sdk, LAYOUT_AVAILABLEKRISHECOINSSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_loading_sdk, LAYOUT_CUSTOMDIALOGLOADINGSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_playback_sdk, LAYOUT_DIALOGAUDIOPLAYBACKSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_congrats_sdk, LAYOUT_DIALOGCONGRATSSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_congrats_sms_sdk, LAYOUT_DIALOGCONGRATSSMSSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_sdk, LAYOUT_DIALOGEXITSDK);
        // R.layout.dialog_fab is stored with value 16, the number getDataBinder switches on for
        // that layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fab, LAYOUT_DIALOGFAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_contact_permission_sdk, LAYOUT_DIALOGFRAGMENTCONTACTPERMISSIONSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_cta_sdk, LAYOUT_DIALOGIMAGECTASDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_sdk, LAYOUT_DIALOGIMAGESDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_in_app, LAYOUT_DIALOGINAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_maps_dialog_sdk, LAYOUT_DIALOGLOADINGMAPSDIALOGSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rational_permission_sdk, LAYOUT_DIALOGRATIONALPERMISSIONSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_sdk, LAYOUT_DIALOGREWARDSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_youtube_preview_sdk, LAYOUT_DIALOGYOUTUBEPREVIEWSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_youtube_sdk, LAYOUT_DIALOGYOUTUBESDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_claimed_rewards_sdk, LAYOUT_FRAGMENTCLAIMEDREWARDSSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers_sdk, LAYOUT_FRAGMENTOFFERSSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview_sdk, LAYOUT_FRAGMENTWEBVIEWSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.internet_unavailable_layout_sdk, LAYOUT_INTERNETUNAVAILABLELAYOUTSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_sdk, LAYOUT_ITEMBANNERSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_best_offers_sdk, LAYOUT_ITEMBESTOFFERSSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_claimed_offers_sdk, LAYOUT_ITEMCLAIMEDOFFERSSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_channel_sdk, LAYOUT_ITEMCOINCHANNELSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crop_offer_sdk, LAYOUT_ITEMCROPOFFERSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_wallet_sdk, LAYOUT_ITEMMENUWALLETSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_rewards_sdk, LAYOUT_ITEMPENDINGREWARDSSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rewards_faq_sdk, LAYOUT_ITEMREWARDSFAQSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rewards_history_sdk, LAYOUT_ITEMREWARDSHISTORYSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scrolling_item_sdk, LAYOUT_ITEMSCROLLINGITEMSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_banner_sdk, LAYOUT_ITEMSINGLEBANNERSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_tile_horizontal, LAYOUT_ITEMVIDEOTILEHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_tile_square, LAYOUT_ITEMVIDEOTILESQUARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_tile_vertical, LAYOUT_ITEMVIDEOTILEVERTICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_error_toast_sdk, LAYOUT_LAYOUTCUSTOMERRORTOASTSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scrolling_banner_sdk, LAYOUT_LAYOUTSCROLLINGBANNERSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_multiple_contact_list_item_sdk, LAYOUT_RECYCLERVIEWMULTIPLECONTACTLISTITEMSDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_refer_earn_faq_item_sdk, LAYOUT_RECYCLERVIEWREFEREARNFAQITEMSDK);
        // After this block the 48 listed R.layout ids are the only keys. Any other id, including 0
        // or a resource from another module, looks up as 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_refer_history_item_sdk, LAYOUT_RECYCLERVIEWREFERHISTORYITEMSDK);
    }

    /**
     * Returns a new list on each call, holding exactly one mapper: the one from the androidx base
     * adapters library. It can then be consulted next to this one for layouts and ids that this
     * class does not list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added next.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new base adapters mapper instance is built on every call; this class keeps no
        // reference to it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }


    /**
     * Looks up a variable id in InnerBrLookup; the first call loads that nested class and runs its
     * static block. Ids 0 to 6 are known, for example 3 gives "offerItem" and 0 gives "_all". Any
     * other id, negatives included, returns null, because SparseArray.get returns null for a
     * missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String localizedName = InnerBrLookup.sKeys.get(localId);
        return localizedName;
    }

    /**
     * Builds the binding for one inflated root view. Trace: layoutId R.layout.dialog_fab looks up
     * as 16 and selects case LAYOUT_DIALOGFAB. The view's tag must equal "layout/dialog_fab_0",
     * and then a new DialogFabBindingImpl over bindingComponent and view is returned. A layout id
     * missing from the table returns null. A known id with a null tag throws RuntimeException, and
     * a known id with any other tag throws IllegalArgumentException naming the layout and the
     * received tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Translates the resource id to a local case number; ids never put come back as 0, which
        // no LAYOUT_ constant uses.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known, so a view from an unlisted layout
            // reaches the null return without its tag being touched. A null view here throws
            // NullPointerException from getTag.
            final Object tag = view.getTag();
            if(tag == null) {
                // Thrown before the switch, so every known layout fails the same way on an
                // untagged view, with no layout name in the message.
                throw new RuntimeException("view must have a tag");
            }
            // Each case tests one exact tag string and builds one binding class. equals is called
            // on the string literal with the tag as argument, so a tag that is not a String, or
            // one with a different case or suffix, never matches and reaches the throw. Every case
            // block either returns or throws, so none falls through into the next.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYORDERDETAILSSDK: {
                    // The expected tag is "layout/" plus the layout name plus "_0".
                    // InnerLayoutIdLookup holds the same strings as keys, so a change to a tag
                    // here must be copied there, or getLayoutId and getDataBinder stop agreeing.
                    if ("layout/activity_order_details_sdk_0".equals(tag)) {
                        // A new binding object is built on every call and nothing is cached here,
                        // so a caller that needs the same binding again must keep the returned
                        // one.
                        return new com.caltalio.android.sdk.cointech.databinding.ActivityOrderDetailsSdkBindingImpl(bindingComponent, view);
                    }
                    // Worked example: passing a view tagged "layout/dialog_fab_0" with
                    // R.layout.activity_order_details_sdk gives the message "The tag for
                    // activity_order_details_sdk is invalid. Received: layout/dialog_fab_0".
                    throw new IllegalArgumentException("The tag for activity_order_details_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREFERANDEARNSDK: {
                    if ("layout/activity_refer_and_earn_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ActivityReferAndEarnSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_refer_and_earn_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREFERRALHISTORYSDK: {
                    if ("layout/activity_referral_history_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ActivityReferralHistorySdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_referral_history_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREWARDSFAQSDK: {
                    if ("layout/activity_rewards_faq_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ActivityRewardsFaqSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rewards_faq_sdk is invalid. Received: " + tag);
                }
                // The layout name lacks the _sdk suffix, so both the tag checked here and the
                // binding class name lack it too.
                case  LAYOUT_ACTIVITYREWARDSHISTORY: {
                    if ("layout/activity_rewards_history_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ActivityRewardsHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rewards_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREWARDSSDK: {
                    if ("layout/activity_rewards_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ActivityRewardsSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rewards_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTMULTIPLECONTACTSDK: {
                    if ("layout/activity_select_multiple_contact_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ActivitySelectMultipleContactSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_multiple_contact_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTOREPAGESDK: {
                    if ("layout/activity_store_page_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ActivityStorePageSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_store_page_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBVIEWSDK: {
                    if ("layout/activity_web_view_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ActivityWebViewSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_AVAILABLEKRISHECOINSSDK: {
                    if ("layout/available_krishe_coins_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.AvailableKrisheCoinsSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for available_krishe_coins_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMDIALOGLOADINGSDK: {
                    if ("layout/custom_dialog_loading_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.CustomDialogLoadingSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_dialog_loading_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGAUDIOPLAYBACKSDK: {
                    if ("layout/dialog_audio_playback_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.DialogAudioPlaybackSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_audio_playback_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONGRATSSDK: {
                    if ("layout/dialog_congrats_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.DialogCongratsSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_congrats_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONGRATSSMSSDK: {
                    if ("layout/dialog_congrats_sms_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.DialogCongratsSmsSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_congrats_sms_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEXITSDK: {
                    if ("layout/dialog_exit_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.DialogExitSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_exit_sdk is invalid. Received: " + tag);
                }
                // Case reached in the worked trace above: local id 16 with tag
                // "layout/dialog_fab_0" returns a DialogFabBindingImpl.
                case  LAYOUT_DIALOGFAB: {
                    if ("layout/dialog_fab_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.DialogFabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fab is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTCONTACTPERMISSIONSDK: {
                    if ("layout/dialog_fragment_contact_permission_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.DialogFragmentContactPermissionSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_contact_permission_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGIMAGECTASDK: {
                    if ("layout/dialog_image_cta_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.DialogImageCtaSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_image_cta_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGIMAGESDK: {
                    if ("layout/dialog_image_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.DialogImageSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_image_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGINAPP: {
                    if ("layout/dialog_in_app_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.DialogInAppBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_in_app is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLOADINGMAPSDIALOGSDK: {
                    if ("layout/dialog_loading_maps_dialog_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.DialogLoadingMapsDialogSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading_maps_dialog_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGRATIONALPERMISSIONSDK: {
                    if ("layout/dialog_rational_permission_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.DialogRationalPermissionSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rational_permission_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGREWARDSDK: {
                    if ("layout/dialog_reward_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.DialogRewardSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_reward_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGYOUTUBEPREVIEWSDK: {
                    if ("layout/dialog_youtube_preview_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.DialogYoutubePreviewSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_youtube_preview_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGYOUTUBESDK: {
                    if ("layout/dialog_youtube_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.DialogYoutubeSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_youtube_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCLAIMEDREWARDSSDK: {
                    if ("layout/fragment_claimed_rewards_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.FragmentClaimedRewardsSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_claimed_rewards_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTOFFERSSDK: {
                    if ("layout/fragment_offers_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.FragmentOffersSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_offers_sdk is invalid. Received: " + tag);
                }
                // This layout is fragment_webview_sdk, while LAYOUT_ACTIVITYWEBVIEWSDK belongs to
                // activity_web_view_sdk. The two tags differ in the underscore inside web_view and
                // are not interchangeable.
                case  LAYOUT_FRAGMENTWEBVIEWSDK: {
                    if ("layout/fragment_webview_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.FragmentWebviewSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_webview_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_INTERNETUNAVAILABLELAYOUTSDK: {
                    if ("layout/internet_unavailable_layout_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.InternetUnavailableLayoutSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for internet_unavailable_layout_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBANNERSDK: {
                    if ("layout/item_banner_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ItemBannerSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBESTOFFERSSDK: {
                    if ("layout/item_best_offers_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ItemBestOffersSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_best_offers_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCLAIMEDOFFERSSDK: {
                    if ("layout/item_claimed_offers_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ItemClaimedOffersSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_claimed_offers_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOINCHANNELSDK: {
                    if ("layout/item_coin_channel_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ItemCoinChannelSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_coin_channel_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCROPOFFERSDK: {
                    if ("layout/item_crop_offer_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ItemCropOfferSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_crop_offer_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMENUWALLETSDK: {
                    if ("layout/item_menu_wallet_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ItemMenuWalletSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_menu_wallet_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPENDINGREWARDSSDK: {
                    if ("layout/item_pending_rewards_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ItemPendingRewardsSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pending_rewards_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMREWARDSFAQSDK: {
                    if ("layout/item_rewards_faq_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ItemRewardsFaqSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rewards_faq_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMREWARDSHISTORYSDK: {
                    if ("layout/item_rewards_history_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ItemRewardsHistorySdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rewards_history_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSCROLLINGITEMSDK: {
                    if ("layout/item_scrolling_item_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ItemScrollingItemSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scrolling_item_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSINGLEBANNERSDK: {
                    if ("layout/item_single_banner_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ItemSingleBannerSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_single_banner_sdk is invalid. Received: " + tag);
                }
                // The three video tile layouts differ only in their last word, and each case
                // accepts only its own tag. A square tile view passed with the horizontal id
                // therefore throws instead of binding.
                case  LAYOUT_ITEMVIDEOTILEHORIZONTAL: {
                    if ("layout/item_video_tile_horizontal_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ItemVideoTileHorizontalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_tile_horizontal is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIDEOTILESQUARE: {
                    if ("layout/item_video_tile_square_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ItemVideoTileSquareBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_tile_square is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIDEOTILEVERTICAL: {
                    if ("layout/item_video_tile_vertical_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.ItemVideoTileVerticalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_tile_vertical is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCUSTOMERRORTOASTSDK: {
                    if ("layout/layout_custom_error_toast_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.LayoutCustomErrorToastSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_error_toast_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSCROLLINGBANNERSDK: {
                    if ("layout/layout_scrolling_banner_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.LayoutScrollingBannerSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_scrolling_banner_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLERVIEWMULTIPLECONTACTLISTITEMSDK: {
                    if ("layout/recyclerview_multiple_contact_list_item_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.RecyclerviewMultipleContactListItemSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recyclerview_multiple_contact_list_item_sdk is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLERVIEWREFEREARNFAQITEMSDK: {
                    if ("layout/recyclerview_refer_earn_faq_item_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.RecyclerviewReferEarnFaqItemSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recyclerview_refer_earn_faq_item_sdk is invalid. Received: " + tag);
                }
                // Last case. When local id 48 carries its exact tag, a
                // RecyclerviewReferHistoryItemSdkBindingImpl is returned; any other tag reaches
                // the throw below. A positive local id with no case block here leaves the switch
                // without a match and falls through to the null return.
                case  LAYOUT_RECYCLERVIEWREFERHISTORYITEMSDK: {
                    if ("layout/recyclerview_refer_history_item_sdk_0".equals(tag)) {
                        return new com.caltalio.android.sdk.cointech.databinding.RecyclerviewReferHistoryItemSdkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recyclerview_refer_history_item_sdk is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a positive local
        // id has no matching case.
        return null;
    }

    /**
     * Reverse lookup from a root view tag to its R.layout id, with 0 as the not-found result. For
     * example, "layout/dialog_fab_0" returns R.layout.dialog_fab, while "layout/dialog_fab_1" or
     * "Layout/dialog_fab_0" returns 0. The first call loads InnerLayoutIdLookup and fills its map.
     */
    @Override
    public int getLayoutId(String tag) {
        // A view with no tag is reported as 0, the same answer as an unknown tag, so callers have
        // one not-found value to test.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The map holds Integer objects, and auto-unboxing a null would throw
        // NullPointerException. The null test turns a missing key into 0 instead.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Variant for a layout whose inflation yields several root views, keyed by the first view's
     * tag. There is no switch here: for every input it ends in null or throws. A known layout id
     * whose first view has no tag still throws RuntimeException, as in the single-view form.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as the single-view method; only ids registered in
        // INTERNAL_LAYOUT_ID_LOOKUP go on to the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked and the other elements are never read. A null
            // first element throws NullPointerException here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout in this module binds to multiple root views
        return null;
    }

    /**
     * Holder class for variable id names. Java initializes a nested class on its first active use,
     * so this table is built on the first convertBrIdToString call, not when the outer mapper
     * class loads.
     */
    private static class InnerBrLookup {
        /**
         * Seven entries with keys 0 to 6 and no gaps; the capacity of 7 fits them exactly.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            // Id 0 is named "_all", and ids 1 to 6 follow the remaining names in alphabetical
            // order, for example 5 is "tabno". convertBrIdToString only reports names found in
            // this table.
            sKeys.put(0, "_all");
            sKeys.put(1, "amount");
            sKeys.put(2, "isloading");
            sKeys.put(3, "offerItem");
            sKeys.put(4, "showHandCTA");
            sKeys.put(5, "tabno");
            // Highest id, 6, so convertBrIdToString(7) returns null.
            sKeys.put(6, "title");
        }
    }

    /**
     * Holder class for the tag-to-resource map that getLayoutId reads, loaded on its first use
     * like InnerBrLookup. INTERNAL_LAYOUT_ID_LOOKUP keys on resource ids and gives local case
     * numbers. This map keys on tag strings and gives real R.layout ids. Both list the same 48
     * layouts in the same order.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are whole tag strings compared with equals, so lookups are case-sensitive and a
         * partial or prefixed tag finds nothing.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

        static {
            // Each key is the same literal that getDataBinder tests for that layout. So for every
            // tag listed, getDataBinder(component, view, getLayoutId(tag)) reaches the case that
            // accepts that very tag.
            sKeys.put("layout/activity_order_details_sdk_0", com.caltalio.android.sdk.cointech.R.layout.activity_order_details_sdk);
            sKeys.put("layout/activity_refer_and_earn_sdk_0", com.caltalio.android.sdk.cointech.R.layout.activity_refer_and_earn_sdk);
            sKeys.put("layout/activity_referral_history_sdk_0", com.caltalio.android.sdk.cointech.R.layout.activity_referral_history_sdk);
            sKeys.put("layout/activity_rewards_faq_sdk_0", com.caltalio.android.sdk.cointech.R.layout.activity_rewards_faq_sdk);
            sKeys.put("layout/activity_rewards_history_0", com.caltalio.android.sdk.cointech.R.layout.activity_rewards_history);
            sKeys.put("layout/activity_rewards_sdk_0", com.caltalio.android.sdk.cointech.R.layout.activity_rewards_sdk);
            sKeys.put("layout/activity_select_multiple_contact_sdk_0", com.caltalio.android.sdk.cointech.R.layout.activity_select_multiple_contact_sdk);
            sKeys.put("layout/activity_store_page_sdk_0", com.caltalio.android.sdk.cointech.R.layout.activity_store_page_sdk);
            sKeys.put("layout/activity_web_view_sdk_0", com.caltalio.android.sdk.cointech.R.layout.activity_web_view_sdk);
            sKeys.put("layout/available_krishe_coins_sdk_0", com.caltalio.android.sdk.cointech.R.layout.available_krishe_coins_sdk);
            sKeys.put("layout/custom_dialog_loading_sdk_0", com.caltalio.android.sdk.cointech.R.layout.custom_dialog_loading_sdk);
            sKeys.put("layout/dialog_audio_playback_sdk_0", com.caltalio.android.sdk.cointech.R.layout.dialog_audio_playback_sdk);
            sKeys.put("layout/dialog_congrats_sdk_0", com.caltalio.android.sdk.cointech.R.layout.dialog_congrats_sdk);
            sKeys.put("layout/dialog_congrats_sms_sdk_0", com.caltalio.android.sdk.cointech.R.layout.dialog_congrats_sms_sdk);
            sKeys.put("layout/dialog_exit_sdk_0", com.caltalio.android.sdk.cointech.R.layout.dialog_exit_sdk);
            sKeys.put("layout/dialog_fab_0", com.caltalio.android.sdk.cointech.R.layout.dialog_fab);
            sKeys.put("layout/dialog_fragment_contact_permission_sdk_0", com.caltalio.android.sdk.cointech.R.layout.dialog_fragment_contact_permission_sdk);
            sKeys.put("layout/dialog_image_cta_sdk_0", com.caltalio.android.sdk.cointech.R.layout.dialog_image_cta_sdk);
            sKeys.put("layout/dialog_image_sdk_0", com.caltalio.android.sdk.cointech.R.layout.dialog_image_sdk);
            sKeys.put("layout/dialog_in_app_0", com.caltalio.android.sdk.cointech.R.layout.dialog_in_app);
            sKeys.put("layout/dialog_loading_maps_dialog_sdk_0", com.caltalio.android.sdk.cointech.R.layout.dialog_loading_maps_dialog_sdk);
            sKeys.put("layout/dialog_rational_permission_sdk_0", com.caltalio.android.sdk.cointech.R.layout.dialog_rational_permission_sdk);
            sKeys.put("layout/dialog_reward_sdk_0", com.caltalio.android.sdk.cointech.R.layout.dialog_reward_sdk);
            sKeys.put("layout/dialog_youtube_preview_sdk_0", com.caltalio.android.sdk.cointech.R.layout.dialog_youtube_preview_sdk);
            sKeys.put("layout/dialog_youtube_sdk_0", com.caltalio.android.sdk.cointech.R.layout.dialog_youtube_sdk);
            sKeys.put("layout/fragment_claimed_rewards_sdk_0", com.caltalio.android.sdk.cointech.R.layout.fragment_claimed_rewards_sdk);
            sKeys.put("layout/fragment_offers_sdk_0", com.caltalio.android.sdk.cointech.R.layout.fragment_offers_sdk);
            // Key for fragment_webview_sdk; the activity_web_view_sdk key listed above is a
            // separate string and maps to a different layout id.
            sKeys.put("layout/fragment_webview_sdk_0", com.caltalio.android.sdk.cointech.R.layout.fragment_webview_sdk);
            sKeys.put("layout/internet_unavailable_layout_sdk_0", com.caltalio.android.sdk.cointech.R.layout.internet_unavailable_layout_sdk);
            sKeys.put("layout/item_banner_sdk_0", com.caltalio.android.sdk.cointech.R.layout.item_banner_sdk);
            sKeys.put("layout/item_best_offers_sdk_0", com.caltalio.android.sdk.cointech.R.layout.item_best_offers_sdk);
            sKeys.put("layout/item_claimed_offers_sdk_0", com.caltalio.android.sdk.cointech.R.layout.item_claimed_offers_sdk);
            sKeys.put("layout/item_coin_channel_sdk_0", com.caltalio.android.sdk.cointech.R.layout.item_coin_channel_sdk);
            sKeys.put("layout/item_crop_offer_sdk_0", com.caltalio.android.sdk.cointech.R.layout.item_crop_offer_sdk);
            sKeys.put("layout/item_menu_wallet_sdk_0", com.caltalio.android.sdk.cointech.R.layout.item_menu_wallet_sdk);
            sKeys.put("layout/item_pending_rewards_sdk_0", com.caltalio.android.sdk.cointech.R.layout.item_pending_rewards_sdk);
            sKeys.put("layout/item_rewards_faq_sdk_0", com.caltalio.android.sdk.cointech.R.layout.item_rewards_faq_sdk);
            sKeys.put("layout/item_rewards_history_sdk_0", com.caltalio.android.sdk.cointech.R.layout.item_rewards_history_sdk);
            sKeys.put("layout/item_scrolling_item_sdk_0", com.caltalio.android.sdk.cointech.R.layout.item_scrolling_item_sdk);
            sKeys.put("layout/item_single_banner_sdk_0", com.caltalio.android.sdk.cointech.R.layout.item_single_banner_sdk);
            // The three video tile keys map to three different layout ids, one per tile shape,
            // matching the three separate cases in getDataBinder.
            sKeys.put("layout/item_video_tile_horizontal_0", com.caltalio.android.sdk.cointech.R.layout.item_video_tile_horizontal);
            sKeys.put("layout/item_video_tile_square_0", com.caltalio.android.sdk.cointech.R.layout.item_video_tile_square);
            sKeys.put("layout/item_video_tile_vertical_0", com.caltalio.android.sdk.cointech.R.layout.item_video_tile_vertical);
            sKeys.put("layout/layout_custom_error_toast_sdk_0", com.caltalio.android.sdk.cointech.R.layout.layout_custom_error_toast_sdk);
            sKeys.put("layout/layout_scrolling_banner_sdk_0", com.caltalio.android.sdk.cointech.R.layout.layout_scrolling_banner_sdk);
            sKeys.put("layout/recyclerview_multiple_contact_list_item_sdk_0", com.caltalio.android.sdk.cointech.R.layout.recyclerview_multiple_contact_list_item_sdk);
            sKeys.put("layout/recyclerview_refer_earn_faq_item_sdk_0", com.caltalio.android.sdk.cointech.R.layout.recyclerview_refer_earn_faq_item_sdk);
            // Last of the 48 entries, matching the final put into INTERNAL_LAYOUT_ID_LOOKUP. A
            // layout added to that table but not to this map would still bind by id, yet
            // getLayoutId would return 0 for its tag.
            sKeys.put("layout/recyclerview_refer_history_item_sdk_0", com.caltalio.android.sdk.cointech.R.layout.recyclerview_refer_history_item_sdk);
        }
    }
}
