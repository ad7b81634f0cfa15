/*
 * Collects the string values the SDK uses as keys, paths, campaign and meta type tags, deep-link
 * action names and analytics event names, all in one companion object. Several names share a
 * value: NIDAAN, NIDAAN_FRAGMENT and META_TYPE_NIDAAN are all "nidaan", and CHANNEL equals
 * CAMPAIGN_TYPE_CHANNEL. Code that compares a string against one of these also matches the others.
 */
package com.caltalio.android.sdk.cointech.firebase

/**
 * Each value is a const val, so the compiler copies it into every caller; after changing a value,
 * recompile the callers as well.
 */
class FirebaseConstants {

   companion object {

       const val TOP = "top"
       const val BOTTOM = "bottom"
       const val NIDAAN="nidaan"
       const val ADVISORY="advisory"
       const val KHATA = "khata"
       const val VIDEO = "video"
       const val AUDIO = "audio"
       const val CHANNEL = "channel"
       const val HOME="home"
       const val FORM="form"
       const val PATCH = "patch"
       /**
        * Each *_FRAGMENT value repeats an earlier plain value, for example KHATA and
        * KHATA_FRAGMENT are both "khata". Edit both together if they must stay in step.
        */
       const val IMPLEMENTS_FRAGMENT = "implements"
       const val FEEDS_FRAGMENT = "feeds"
       const val NIDAAN_FRAGMENT = "nidaan"
       const val ADVISORY_FRAGMENT = "advisory"
       const val KHATA_FRAGMENT = "khata"
       const val WALLET = "wallet"
       const val PATH_UI_CONFIG = "ui_config"
       const val PATH_LIVE_TABS = "live_tabs"
       const val PATH_LIVE_CAMPAIGNS = "live_campaigns"
       const val CAMPAIGN_TYPE_BANNER = "banner"
       const val CAMPAIGN_TYPE_CHANNEL = "channel"
       const val CAMPAIGN_TYPE_CHANNEL_IMAGE = "channel_image"
       const val CAMPAIGN_TYPE_IN_APP_DIALOG = "in_app_dialog"
       const val CAMPAIGN_TYPE_FAB_DIALOG = "fab_dialog"
       const val CAMPAIGN_TYPE_BACK_PRESS = "back_press"
       const val CAMPAIGN_TYPE_SCROLLING_BANNER = "scrolling_banner"
       const val CAMPAIGN_TYPE_BOTTOM_TAB = "bottom_tab"
       /**
        * Matching is done on the value "scrollable_tiles", not on the name, so renaming the
        * constant changes nothing at run time.
        */
       const val CAMPAIGN_TYPE_SCROLLING_TILES = "scrollable_tiles"
       const val CAMPAIGN_TYPE_COMMUNITY_BANNER = "community_banner"

       const val META_TYPE_NIDAAN = "nidaan"
       const val META_TYPE_ADVISORY = "advisory"
       const val META_TYPE_EXPENSE = "expense"

       const val YM_CHAT = "ymChat"
       const val LINK_SHARE = "link_share"
       const val IMAGE_DIALOG_CTA = "image_dialog_cta"
       /**
        * These two values differ only by the "og" suffix, so a string equal to one of them never
        * equals the other.
        */
       const val NO_URL_IMAGE_DIAL="no_url_image_dial"
       const val NO_URL_IMAGE_DIALOG="no_url_image_dialog"
       const val DIRECT_SHARE="direct_share"
       /**
        * This value uses a hyphen while its neighbours use underscores, and it matches only when
        * spelled exactly that way.
        */
       const val ESCREEN="e-screen"
       const val POPUP_SHARE="popup_share"
       const val DEEPLINK="deeplink"
       const val APP_PROMOTION="app_promotion"
       const val REACT_FORM="react_form"
       const val REDIRECT_NEW="redirect_new"
       const val COMMUNITY_FORM="community_form"
       const val REWARD="reward"
       const val TRIP = "trip"

      /* Events */
       const val EVENT_CAMPAIGN_CLICK = "campaign_click"
       /**
        * Lowercase snake_case names used with EVENT_CAMPAIGN_CLICK for campaign analytics.
        */
       const val EVENT_CAMPAIGN_ID = "campaign_id"
       const val EVENT_CAMPAIGN_TITLE = "campaign_title"
       const val EVENT_CAMPAIGN_TYPE = "campaign_type"


       /**
        * Only this constant holds a full URL, and it ends in a slash, so a relative path can be
        * added without a separator.
        */
       const val FIREBASE_CAMPAIGNS= "https://campaign-store.example/"


       /*Game Events*/
       const val PATH_REWARDS= "game_reward_wallet"
       /**
        * The game names are mixed-case, and any comparison of them is case-sensitive.
        */
       const val GAME_SCRATCHME_BTN="Game_scratchme_btn"
       const val GAME_PLAY_POP="Game_play_pop"
       const val GAME_CANCEL_BTN="Game_cancel_btn"

       const val GAME_OFFERS_PAGE="Game_Offers_page"
       const val GAME_OFFERS_AVAILOFFER_BTN="Game_Offers_Availoffer_btn"
       const val GAME_OFFERS_AVAILOFFER_CONFIRM_BTN="Game_Offers_Availoffer_Confirm_btn"
       const val GAME_OFFERS_REWARDS_SCRATCHME_BTN="Game_Offers_Rewards_Scratchme_btn(ALEX)"
       const val GAME_CLAIMED_PAGE="Game_clamied_page"
       const val GAME_OFFERS_HELP_BTN= "Game_offers_help_btn"

   }
}
