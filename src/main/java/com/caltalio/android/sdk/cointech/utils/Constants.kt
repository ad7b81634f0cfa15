/*
 * Collects the fixed strings the SDK shares across classes: shared-preference keys, analytics
 * event and parameter names, JSON field names, server endpoint paths, help-form URLs and layout
 * type tags. It also holds one mutable value, a wallet balance held in memory. Every `const val`
 * is copied into each caller when that caller is compiled, so changing a value means recompiling
 * its users. A stored preference or a server field is matched only by its exact string, so
 * renaming a value cuts off data saved under the old one.
 */
package com.caltalio.android.sdk.cointech.utils

/**
 * Every member sits in the companion object, so Kotlin code reads them as `Constants.NAME` without
 * creating an instance.
 */
class Constants {
    companion object {
        /**
         * The only mutable member here; it starts at 0 in each new process and is never written to
         * preferences by this class, so it is lost when the process ends and any thread can change
         * it.
         */
        var WALLET_BALANCE = 0
        /**
         * The keys from here down are preference key strings; two keys with the same string would
         * read and overwrite the same stored entry.
         */
        const val PREFERENCE_DEVICE_ID = "preference_device_id"
        const val PREFERENCE_NAME = "preference_name"
        const val PREFERENCE_FIRST_LAUNCH = "preference_first_launch"
        const val PREFERENCE_TAB_LAUNCH = "preference_tab_launch"
        const val PREFERENCE_USER_ID = "preference_user_id"
        const val PREFERENCE_USER_LOGGEDIN = "preference_user_loggedin"
        const val PREFERENCE_YELLOW_AI_BOT_ID = "preference_yellow_ai_bot_id"
        const val PREFERENCE_START_VIEW_COUNT = "preference_start_view_count"
        const val PREFERENCE_END_VIEW_COUNT = "preference_end_view_count"
        const val PREFERENCE_CROPS_LAST_UPDATED_AT = "preference_crops_last_updated_at"
        const val PREFERENCE_PEOPLE_LAST_UPDATED_AT = "preference_people_last_updated_at"
        const val PREFERENCE_IS_LOCATION_DENIED = "preference_is_location_denied"
        const val PREFERENCE_IS_CROP_ADVISORY_PRESENT = "preference_is_crop_advisory_present"
        const val PREFERENCE_IS_FCM_TOKEN_CHANGED = "preference_is_fcm_token_changed"
        const val PREFERENCE_IN_APP_UPDATE = "preference_in_app_update"
        const val PREFERENCE_FCM_TOKEN_ID = "preference_fcm_token_id"
        const val PREFERENCE_OLD_FCM_TOKEN_ID = "preference_old_fcm_token_id"
        const val PREFERENCE_IS_CLEVERTAP_ENABLED = "preference_is_clevertap_enabled"
        const val PREFERENCE_IS_UXCAM_ENABLED = "preference_is_uxcam_enabled"
        const val PREFERENCE_IS_ACTIVE_TAB_DONE = "preference_is_active_tab_done"
        const val PREFERENCE_LATITUDE = "preference_latitude"
        const val PREFERENCE_LONGITUDE = "preference_longitude"
        const val PREFERENCE_BOTTOM_NAV = "preference_bottom_nav"
        const val PREFERENCE_ADVISORY_CALENDAR = "preference_advisory_calendar"
        /**
         * Its stored key has no "preference_" prefix, so data saved under it is found only by the
         * exact string "mobile_number".
         */
        const val PREFERENCE_MOBILE_NUMBER = "mobile_number"
        const val PREFERENCE_SAMPLE_ID = "preference_sample_id"
        const val PREFERENCE_USER_ONBOARDING = "preference_user_onboarding"
        /**
         * It is a different key from `KEY_LANGUAGE_PREFERENCE`, which `LocaleManager` reads and
         * writes, so a value saved under one is not seen through the other.
         */
        const val PREFERENCE_SELECTED_LANGUAGE = "preference_language"
        const val PREFERENCE_CAMPAIGN_LIST = "preference_campaign_list"
        const val PREFERENCE_ACTIVE_TAB = "preference_active_tab"
        const val PREFERENCE_OPEN_COUNT = "preference_open_count"
        const val PREFERENCE_CAMPAIGN_COUNTER_MAP = "preference_campaign_counter_map"
        const val PREFERENCE_IS_CAMPAIGN_OPENED_COUNTER_MAP = "preference_is_campaign_opened_counter_map"
        const val PREFERENCE_PEOPLE_LIST = "preference_people_list"
        const val PREFERENCE_COM_CARNOT_KRISHE_KISSAN_DIARY = "com_caltalio_krishe_kissan_diary"
        const val PREFERENCE_SHOW_RATING = "preference_show_rating"
        /**
         * These paths start and end with "/", so the base URL they are joined to must not end with
         * its own slash, or the result will contain "//".
         */
        const val IMPRESSION_ENDPOINT = "/logs/events/campaign_impression/"
        const val HANDSHAKE_ENDPOINT = "/logs/events/campaign/"
        const val HANDSHAKE_ENDPOINT_DEMO_PLOT = "/logs/events/handshake/"
        const val PREFERENCE_IS_NEW_USER = "preference_is_new_user"
        const val PREFERENCE_IS_DEMO_MODE = "preference_is_demo_mode"
        const val PREFERENCE_REWARD_ID = "preference_reward_id"
        const val PACKAGE_WHATSAPP = "com.whatsapp"
        const val DEMO_PLOT_PACKAGE_FIELD = "krishefield"
        /**
         * `LocaleManager` uses this key in the default shared preferences to save and read the
         * chosen language code.
         */
        const val KEY_LANGUAGE_PREFERENCE = "key_language_name"

        /**
         * The analytics names from here on are sent as they stand; an event logged under a changed
         * name is counted separately from earlier events.
         */
        const val ANALYTICS_LANGUAGE = "language"
        const val ANALYTICS_REFERRAL_CODE = "referral_code"
        const val ANALYTICS_EXPENSE_ENTRY_SCREEN_CATEGORY = "expense_entry_screen_cateogry"
        const val ANALYTICS_EVENT_VIDEO_CAMPAIGN = "video_campaign_play"
        const val ANALYTICS_PARAMETER_VIDEO_URL = "video_url"
        const val ANALYTICS_PARAMETER_WATCH_TIME = "watch_time"
        /**
         * It has the same value as `JSON_USER_ID` and `JSON_PARAM_USER_ID`, so all three refer to
         * the same "user_id" field.
         */
        const val ANALYTICS_USER_ID = "user_id"
        const val WALLET_SCREEN = "wallet"
        const val OFFERS_SCREEN = "offers_screen"
        const val STORE_SCREEN = "store_screen"
        const val INTENT_OFFER_ITEM = "intent_offer_item"
        const val ANALYTICS_KEYWORDS = "keywords"
        const val ANALYTICS_COUNT_CROPS = "count_crops"
        const val ANALYTICS_CROP_LOOKUP_NAME = "crop_lookup_name"
        const val ANALYTICS_MARKET_CROP_NAME = "market_crop_name"
        const val ANALYTICS_MARKET_STATE = "market_state"

        const val ANALYTICS_DISEASE_LOOKUP_NAME = "disease_lookup_name"
        const val ANALYTICS_HP_KHATA_BTN_CROP = "hp_khata_btn_crop"
        const val ANALYTICS_HP_ADV_BTN_CROP = "hp_adv_btn_crop"
        const val ANALYTICS_ADV_HP_MODULE_NAME = "adv_hp_module_name"
        const val ANALYTICS_ADV_HP_CROP_NAME = "adv_hp_crop_name"
        const val ANALYTICS_ADV_MODULE_CLK_MODULE = "adv_module_clk_module"
        const val ANALYTICS_SESSION_ID = "session_id"

        /**
         * The keys from here on are JSON field names, read from or written to payloads; each must
         * match the server's spelling exactly.
         */
        const val JSON_CROP_NAME = "crop_name"
        const val JSON_ON_CLICK_ICON = "on_click_icon"
        const val JSON_OFF_CLICK_ICON = "off_click_icon"
        const val JSON_SCREEN = "screen"
        const val JSON_SECTION = "section"
        const val JSON_SUB_TITLE = "sub_title"
        const val JSON_TITLE = "title"
        const val JSON_IMAGE_URL = "image_url"
        const val JSON_CLICK_URL = "click_url"
        const val JSON_TYPE = "type"
        const val JSON_VISIBLE = "visible"
        const val JSON_CHANNEL_ID = "channel_id"
        const val JSON_CHANGE_BANNER = "change_banner"
        const val JSON_DELAY = "delay"
        const val JSON_AREA_UNIT = "area_unit"
        const val JSON_FARM_NAME = "farm_name"
        const val JSON_FARM_AREA = "farm_area"
        const val JSON_LAST_UPDATED_AT = "last_updated_at"
        const val JSON_START_VIEW_COUNT = "start_view_count"
        const val JSON_END_VIEW_COUNT = "end_view_count"
        const val JSON_ACTION_KEY = "action_key"
        const val JSON_TOTAL_INCOME = "total_income"
        const val JSON_TOTAL_EXPENSE = "total_expense"
        const val JSON_AUTO_OPEN_COUNT = "auto_open_count"
        const val JSON_NOTIFICATION_COUNT = "notification_count"
        const val JSON_START_DATE = "start_date"
        const val JSON_END_DATE = "end_date"
        const val JSON_ARCHIVE = "archived"
        const val JSON_USER_ID = "user_id"
        const val JSON_IS_SYNCED = "is_synced"
        const val JSON_ADV_VERSION = "adv_version"
        const val JSON_CAMPAIGN_TYPE = "campaign_type"
        const val JSON_CROP = "crop"
        const val JSON_OTHER_CROP_NAME = "other_crop_name"
        const val JSON_CAMPAIGN_ID = "campaign_id"
        const val JSON_EVENT_TYPE_KEY = "event_type"
        const val JSON_DL_METADATA = "dl_metadata"
        const val JSON_EVENT_METADATA_KEY = "event_metadata"
        const val JSON_CAMPAIGN_METADATA_KEY = "campaign_metadata"
        const val JSON_PARAM_USER_ID = "user_id"
        const val JSON_PARAM_OFFER_ID = "offer_id"


        /**
         * Paths with "{user_id}" carry a placeholder that must be replaced with the real id before
         * the request is sent; the other paths have none.
         */
        const val POST_REWARDS_DATA = "/rewards/all/{user_id}/"
        const val GET_REWARD_DETAILS = "/rewards/detail/"
        const val GET_REVEAL_REWARD = "/rewards/reveal/"
        const val GET_REWARDS_HISTORY_DATA = "/wallet/transaction/history/{user_id}/"
        const val POST_OFFER_CLAIM = "/offers/claim/"
        const val GET_REWARDS_FAQ_DATA = "/wallet/faqs/"
        /**
         * This value has no scheme, so it can match a full URL only as a substring, not when the
         * two are compared for equality.
         */
        const val JOTFORM_EXIT_URL = "submit.jotform.com/submit"

        /**
         * There are three support form URLs, one for each suffix, and the caller chooses among
         * them.
         */
        const val JOTFORM_REWARDS_SUPPORT_HELP_EN = "https://www.jotform.com/form/223448603762458"
        const val JOTFORM_REWARDS_SUPPORT_HELP_HI = "https://www.jotform.com/form/223471835908463"
        const val JOTFORM_REWARDS_SUPPORT_HELP_MR = "https://www.jotform.com/build/223552446138456"

        /**
         * These are the values accepted for banner layout and size type tags; any other string
         * matches none of them.
         */
        const val SINGLE_BANNER = "single_banner"
        const val SCROLLING_BANNER_LIST = "scrolling_banner_list"
        const val LARGE_BANNER_SIZE = "large_banner"
        const val MEDIUM_BANNER_SIZE = "medium_banner"
        const val SMALL_BANNER_SIZE = "small_banner"
        /**
         * These are the video tile orientation tags, kept apart from the banner tags above.
         */
        const val VIDEO_TILE_VERTICAL = "video_vertical"
        const val VIDEO_TILE_SQUARE = "video_square"
        const val VIDEO_TILE_HORIZONTAL = "video_horizontal"
    }
}
