/*
 * Describes one campaign entry (banners, tiles, dialogs, tabs and similar) that can be filled by
 * Gson from JSON, by Firebase Realtime Database from a snapshot, or rebuilt from an Android
 * Parcel. Every property carries its JSON key, its Firebase key and a Room @Ignore. The custom
 * getter on visible decides at read time whether the entry is shown, using view-count bounds, a
 * per-campaign count from SdkPreferenceUtil and the start and end dates. The companion object acts
 * as the Parcelable CREATOR and also holds filter helpers that pick entries from a list or
 * snapshot by screen, campaignType and, for most of them, that computed visibility.
 */
package com.caltalio.android.sdk.cointech.features.data.vo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Ignore

import com.caltalio.android.sdk.cointech.utils.DateTimeUtil
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import com.google.firebase.database.DataSnapshot

import com.google.firebase.database.PropertyName

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
open class BaseCampaignChannel() : Parcelable {

    @Expose
    @PropertyName("type")
    @SerializedName("type")
    @Ignore
    open var type: String? = ""

    @Expose
    @SerializedName("screen")
    @Ignore
    open var screen: String? = ""

    @Expose
    @SerializedName("title")
    @Ignore
    open var title: String? = ""

    @Expose
    @SerializedName("click_url")
    @get:PropertyName("click_url")
    @set:PropertyName("click_url")
    @Ignore
    open var clickUrl: String? = ""

    @Expose
    @SerializedName("sub_title")
    @get:PropertyName("sub_title")
    @set:PropertyName("sub_title")
    @Ignore
    open var subTitle: String? = ""

    @Expose
    @SerializedName("campaign_type")
    @get:PropertyName("campaign_type")
    @set:PropertyName("campaign_type")
    @Ignore
    open var campaignType: String? = ""

    /**
     * campaignId is non-null and is the key passed to SdkPreferenceUtil.getCampaignCount in the
     * visible getter, so the view-count window is tracked per id.
     */
    @Expose
    @SerializedName("campaign_id")
    @get:PropertyName("campaign_id")
    @set:PropertyName("campaign_id")
    @Ignore
    open var campaignId: String = ""

    @Expose
    @SerializedName("image_url")
    @get:PropertyName("image_url")
    @set:PropertyName("image_url")
    @Ignore
    open var imageUrl: String? = ""

    @Expose
    @SerializedName("auto_open_count")
    @get:PropertyName("auto_open_count")
    @set:PropertyName("auto_open_count")
    @Ignore
    open var autoOpenCount: Int = 0

    /**
     * startViewCount and endViewCount form an inclusive range checked against the stored campaign
     * count; a value of 0 in either one enables the blank-date shortcut in the visible getter.
     */
    @Expose
    @SerializedName("start_view_count")
    @get:PropertyName("start_view_count")
    @set:PropertyName("start_view_count")
    @Ignore
    open var startViewCount: Int = 0

    @Expose
    @SerializedName("end_view_count")
    @get:PropertyName("end_view_count")
    @set:PropertyName("end_view_count")
    @Ignore
    open var endViewCount: Int = 0

    /**
     * dlMetadata starts as an empty MetaData rather than null, and it is parceled with
     * writeParcelable, so MetaData must itself be Parcelable.
     */
    @Expose
    @SerializedName("dl_metadata")
    @get:PropertyName("dl_metadata")
    @set:PropertyName("dl_metadata")
    @Ignore
    open var dlMetadata: MetaData? = MetaData()

    // Visible only when the flag is set and either a date is missing, the
    // campaign view count is within range, or today falls between the dates.
    @Expose
    @SerializedName("visible")
    @Ignore
    var visible: Boolean? = false
        get() {
            // A false or null stored flag ends in the final return false, so the getter never
            // returns null even though the type is Boolean?.
            if (field == true) {
                var valid = false
                // The blank-date shortcut only applies when at least one view bound is 0. If both
                // bounds are nonzero, blank dates do not make the entry visible by themselves, and
                // the range or date check below still decides.
                if (startViewCount == 0 || endViewCount == 0) {

                    // Example: startViewCount 0, endViewCount 10, startDate "" returns true at
                    // once, without reading the stored campaign count.
                    valid = startDate.isNullOrBlank()

                    if (valid) {
                        return field
                    } else {
                        // When startDate is set, a blank endDate returns true in the same way;
                        // only when both dates are present does control fall through to the count
                        // check.
                        valid = endDate.isNullOrBlank()
                        if (valid) {
                            return field
                        }
                    }
                }
                // The stored count is read from preferences on every access that gets this far.
                // Each filter in the companion object that tests visible therefore triggers one
                // lookup per entry.
                val campaignCount = SdkPreferenceUtil.getCampaignCount(campaignId)
                // && binds tighter than ||, so the check is (start <= count <= end) or CheckDates.
                // Example: start 2, end 5, count 3 passes the range. With count 6 the range fails
                // and the result rests only on what DateTimeUtil.CheckDates returns for the two
                // dates.
                if (startViewCount <= campaignCount && campaignCount <= endViewCount
                    || DateTimeUtil.CheckDates(startDate, endDate)
                ) {
                    return field
                } else {
                    return false
                }
            }
            // Reached when the stored flag is false or null, whatever the counts and dates are.
            return false
        }

    @Expose
    @SerializedName("on_click_icon")
    @get:PropertyName("on_click_icon")
    @set:PropertyName("on_click_icon")
    @Ignore
    var onClickIcon: String? = ""

    @Expose
    @SerializedName("off_click_icon")
    @get:PropertyName("off_click_icon")
    @set:PropertyName("off_click_icon")
    @Ignore
    var offClickIcon: String? = ""

    /**
     * startDate is nullable, while endDate below is not. Both are passed together to
     * DateTimeUtil.CheckDates in the visible getter.
     */
    @Expose
    @SerializedName("start_date")
    @get:PropertyName("start_date")
    @set:PropertyName("start_date")
    @Ignore
    var startDate: String? = ""

    @Expose
    @SerializedName("end_date")
    @get:PropertyName("end_date")
    @set:PropertyName("end_date")
    @Ignore
    var endDate: String = ""

    @Expose
    @get:PropertyName("main_pos")
    @set:PropertyName("main_pos")
    @Ignore
    var mainPosition: String? = "bottom"

    @Expose
    @get:PropertyName("item_pos")
    @set:PropertyName("item_pos")
    @Ignore
    var itemPosition: Int? = 0

    /**
     * scrollTime is nullable, but writeToParcel writes null as 0, so a parceled copy always holds
     * a number.
     */
    @Expose
    @get:PropertyName("scroll_time")
    @set:PropertyName("scroll_time")
    @Ignore
    var scrollTime: Int? = 0

    @Expose
    @get:PropertyName("crop")
    @set:PropertyName("crop")
    @Ignore
    var crop: String = ""

    @Expose
    @get:PropertyName("title_key")
    @set:PropertyName("title_key")
    @Ignore
    var titleKey: String = ""

    @Expose
    @get:PropertyName("disease_ids")
    @set:PropertyName("disease_ids")
    @Ignore
    var diseaseIds: String = ""

    @Expose
    @get:PropertyName("section_bg")
    @set:PropertyName("section_bg")
    @Ignore
    var sectionBg: String = ""

    @Expose
    @get:PropertyName("title_visibility")
    @set:PropertyName("title_visibility")
    @Ignore
    var titleVisibility: Boolean = true

    @Expose
    @get:PropertyName("sub_title_visibility")
    @set:PropertyName("sub_title_visibility")
    @Ignore
    var subTitleVisibility: Boolean = true

    @Expose
    @get:PropertyName("view_text_visibility")
    @set:PropertyName("view_text_visibility")
    @Ignore
    var viewTextVisibility: Boolean = true

    @Expose
    @get:PropertyName("view_text")
    @set:PropertyName("view_text")
    @Ignore
    var viewText: String = ""

    @Expose
    @get:PropertyName("deeplink")
    @set:PropertyName("deeplink")
    @Ignore
    var deeplink: String = ""

    @Expose
    @get:PropertyName("referral_object_image_url")
    @set:PropertyName("referral_object_image_url")
    @Ignore
    var referralObjectImageUrl: String = ""

    /**
     * bannerSizeType and bannerRatio keep these defaults only when the source JSON or snapshot
     * leaves the keys out.
     */
    @Expose
    @get:PropertyName("banner_size_type")
    @set:PropertyName("banner_size_type")
    @Ignore
    var bannerSizeType: String = "small_banner"

    @Expose
    @get:PropertyName("banner_ratio")
    @set:PropertyName("banner_ratio")
    @Ignore
    var bannerRatio: String = "2.64:1"


    @Expose
    @SerializedName("section")
    @get:PropertyName("section")
    @set:PropertyName("section")
    @Ignore
    open var section: String? = ""

    @Expose
    @SerializedName("delay")
    @get:PropertyName("delay")
    @set:PropertyName("delay")
    @Ignore
    var delay: Int = 0

    @Expose
    @get:PropertyName("is_transparent")
    @set:PropertyName("is_transparent")
    @Ignore
    var isTransparent: Boolean? = false

    @Expose
    @get:PropertyName("play_confetti")
    @set:PropertyName("play_confetti")
    @Ignore
    var playConfetti: Boolean? = false

    @Expose
    @get:PropertyName("audio_share")
    @set:PropertyName("audio_share")
    @Ignore
    var audioShare: Boolean = false

    /**
     * cta is written with writeList and read with readList. A null list therefore comes back from
     * a Parcel as an empty ArrayList, not null.
     */
    @Expose
    @SerializedName("cta")
    @get:PropertyName("cta")
    @set:PropertyName("cta")
    @Ignore
    var cta: List<Cta>? = null

    /**
     * tileData nests further BaseCampaignChannel entries. Parceling recurses through this class's
     * CREATOR, and the nested entries also run their own visible getter when compared or parceled.
     */
    @Expose
    @SerializedName("tile_data")
    @get:PropertyName("tile_data")
    @set:PropertyName("tile_data")
    @Ignore
    var tileData: List<BaseCampaignChannel>? = null

    @Expose
    @get:PropertyName("title_top")
    @set:PropertyName("title_top")
    @Ignore
    var titleTop: Boolean = false

    @Expose
    @get:PropertyName("hand_cta")
    @set:PropertyName("hand_cta")
    @Ignore
    var handCta: Boolean = false

    @Expose
    @get:PropertyName("journey")
    @set:PropertyName("journey")
    @Ignore
    var journey: Long = 0

    @Expose
    @SerializedName("change_banner")
    @get:PropertyName("change_banner")
    @set:PropertyName("change_banner")
    @Ignore
    var shouldChangeBanner: Boolean = false

    /**
     * Reads values in exactly the order writeToParcel writes them. A property added to one method
     * must go to the same position in the other, or every later read will be shifted.
     */
    constructor(parcel: Parcel) : this() {
        campaignType = parcel.readString()
        campaignId = parcel.readString().toString()
        type = parcel.readString()
        screen = parcel.readString()
        title = parcel.readString()
        clickUrl = parcel.readString()
        imageUrl = parcel.readString()
        startViewCount = parcel.readInt()
        endViewCount = parcel.readInt()
        subTitle = parcel.readString()
        // visible is read back as a nullable Boolean and stored into the backing field through the
        // setter. The getter then applies its checks again when the property is read.
        visible = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // readParcelable needs MetaData's class loader to find its CREATOR.
        dlMetadata = parcel.readParcelable(MetaData::class.java.classLoader)
        onClickIcon = parcel.readString().toString()
        offClickIcon = parcel.readString().toString()
        startDate = parcel.readString().toString()
        endDate = parcel.readString().toString()
        delay = parcel.readInt()
        isTransparent = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        playConfetti = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        scrollTime = parcel.readInt()
        crop = parcel.readString().toString()
        titleKey = parcel.readString().toString()
        // Non-null Booleans were written with writeValue, so they are read as nullable and turned
        // back into false when the value is missing or not a Boolean.
        audioShare = (parcel.readValue(Boolean::class.java.classLoader) as? Boolean) == true
        diseaseIds = parcel.readString().toString()
        sectionBg = parcel.readString().toString()
        // Items are read with Cta's class loader. This works only if Cta can be written by
        // writeList, for example as a Parcelable.
        cta = ArrayList<Cta>().also { parcel.readList(it, Cta::class.java.classLoader) }
        tileData = ArrayList<BaseCampaignChannel>().also { parcel.readList(it, BaseCampaignChannel::class.java.classLoader) }
        titleTop = (parcel.readValue(Boolean::class.java.classLoader) as? Boolean) == true
        titleVisibility = (parcel.readValue(Boolean::class.java.classLoader) as? Boolean) == true
        subTitleVisibility = (parcel.readValue(Boolean::class.java.classLoader) as? Boolean) == true
        viewTextVisibility = (parcel.readValue(Boolean::class.java.classLoader) as? Boolean) == true
        viewText = parcel.readString().toString()
        deeplink = parcel.readString().toString()
        referralObjectImageUrl = parcel.readString().toString()
        bannerSizeType = parcel.readString().toString()
        handCta = (parcel.readValue(Boolean::class.java.classLoader) as? Boolean) == true
        bannerRatio = parcel.readString().toString()
        journey = parcel.readLong()
        section = parcel.readString().toString()
        autoOpenCount = parcel.readInt()
    }

    /**
     * Inside the class, reading visible goes through its getter, so the parcel holds the computed
     * visibility at write time, not the raw flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignType)
        parcel.writeString(campaignId)
        parcel.writeString(type)
        parcel.writeString(screen)
        parcel.writeString(title)
        parcel.writeString(clickUrl)
        parcel.writeString(imageUrl)
        parcel.writeInt(startViewCount)
        parcel.writeInt(endViewCount)
        parcel.writeString(subTitle)
        parcel.writeValue(visible)
        parcel.writeParcelable(dlMetadata, flags)
        parcel.writeString(onClickIcon)
        parcel.writeString(offClickIcon)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(delay)
        parcel.writeValue(isTransparent)
        parcel.writeValue(playConfetti)
        // Writing 0 for a null scrollTime keeps readInt in the constructor aligned.
        parcel.writeInt(scrollTime ?: 0)
        parcel.writeString(crop)
        parcel.writeString(titleKey)
        parcel.writeValue(audioShare)
        parcel.writeString(diseaseIds)
        parcel.writeString(sectionBg)
        parcel.writeList(cta)
        parcel.writeList(tileData)
        parcel.writeValue(titleTop)
        parcel.writeValue(titleVisibility)
        parcel.writeValue(subTitleVisibility)
        parcel.writeValue(viewTextVisibility)
        parcel.writeString(viewText)
        parcel.writeString(deeplink)
        parcel.writeString(referralObjectImageUrl)
        parcel.writeString(bannerSizeType)
        parcel.writeValue(handCta)
        parcel.writeString(bannerRatio)
        parcel.writeLong(journey)
        parcel.writeString(section)
        parcel.writeInt(autoOpenCount)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares identity first and then campaignId, the most selective field, before the rest. The
     * visible comparison uses the getter on both sides, so the result can change as stored counts
     * or the current date change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (campaignId != (other as BaseCampaignChannel).campaignId) return false
        if (campaignType != other.campaignType) return false
        if (type != other.type) return false
        if (screen != other.screen) return false
        if (title != other.title) return false
        if (clickUrl != other.clickUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (visible != other.visible) return false
        if (startViewCount != other.startViewCount) return false
        if (onClickIcon != other.onClickIcon) return false
        if (offClickIcon != other.offClickIcon) return false
        if (delay != other.delay) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (isTransparent != other.isTransparent) return false
        if (playConfetti != other.playConfetti) return false
        if (endViewCount != other.endViewCount) return false
        if (subTitle != other.subTitle) return false
        if (scrollTime != other.scrollTime) return false
        if (crop != other.crop) return false
        if (titleKey != other.titleKey) return false
        if (audioShare != other.audioShare) return false
        if (diseaseIds != other.diseaseIds) return false
        if (sectionBg != other.sectionBg) return false
        if (cta != other.cta) return false
        if (deeplink != other.deeplink) return false
        if (journey != other.journey) return false
        if (tileData != other.tileData) return false
        if (handCta != other.handCta) return false
        if (titleTop != other.titleTop) return false
        if (bannerRatio != other.bannerRatio) return false
        if (referralObjectImageUrl != other.referralObjectImageUrl) return false
        if (bannerSizeType != other.bannerSizeType) return false
        if (titleVisibility != other.titleVisibility) return false
        if (subTitleVisibility != other.subTitleVisibility) return false
        if (viewTextVisibility != other.viewTextVisibility) return false
        if (viewText != other.viewText) return false
        // When this object's dlMetadata is null, the safe call yields null, the check is skipped
        // and other.dlMetadata is not compared. Otherwise MetaData.equals decides.
        if (dlMetadata?.equals(other.dlMetadata) == false) return false
        if (section != other.section) return false
        if (autoOpenCount != other.autoOpenCount) return false

        return true
    }

    /**
     * The companion object is named CREATOR so Android finds the static Parcelable.Creator field
     * it needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BaseCampaignChannel> {

        override fun createFromParcel(parcel: Parcel): BaseCampaignChannel {
            return BaseCampaignChannel(parcel)
        }

        override fun newArray(size: Int): Array<BaseCampaignChannel?> {
            // Returns an array of nulls for the Parcel framework to fill.
            return arrayOfNulls(size)
        }

        /**
         * Keeps, in input order, the entries for the given screen whose campaignType is channel,
         * channel_image or banner and whose computed visible is true. Entries are cast to the
         * caller's T without conversion. An empty input yields an empty list, and the input list
         * is not modified.
         */
        fun <T : BaseCampaignChannel> getGenericChannel(
            screen: String,
            baseChannelList: List<BaseCampaignChannel>,
        ): List<T> {
            val baseChannel_ = ArrayList<T>()
            for (baseChannel in baseChannelList) {
                baseChannel_.add(baseChannel as T)
            }
            val genericChannelList = ArrayList<T>()
            for (baseChannel in baseChannel_) {
                // A null screen on an entry never matches the non-null screen argument.
                if (baseChannel.screen == screen && (baseChannel.campaignType == "channel" ||
                            baseChannel.campaignType == "channel_image" || baseChannel.campaignType == "banner") &&
                    baseChannel.visible == true
                ) {
                    genericChannelList.add(baseChannel)
                }
            }
            return genericChannelList
        }

        /**
         * Uses the same screen, type and visibility test as getGenericChannel, but returns plain
         * BaseCampaignChannel objects with no cast.
         */
        fun getCoinChannel(
            screen: String,
            baseChannelList: List<BaseCampaignChannel>,
        ): List<BaseCampaignChannel> {
            val baseChannel_ = ArrayList<BaseCampaignChannel>()
            for (baseChannel in baseChannelList) {
                baseChannel_.add(baseChannel)
            }
            val coinChannelList = ArrayList<BaseCampaignChannel>()
            for (coinChannel in baseChannel_) {
                if (coinChannel.screen == screen && (coinChannel.campaignType == "channel" ||
                            coinChannel.campaignType == "channel_image" || coinChannel.campaignType == "banner") &&
                    coinChannel.visible == true
                ) {
                    coinChannelList.add(coinChannel)
                }
            }
            return coinChannelList
        }

        /**
         * Filters only by screen and the community_banner type. The visible getter is not
         * consulted here, so hidden entries are also returned.
         */
        fun getCommunityBanner(
            screen: String,
            baseChannelList: List<BaseCampaignChannel>,
        ): List<BaseCampaignChannel> {
            val baseChannel_ = ArrayList<BaseCampaignChannel>()
            for (baseChannel in baseChannelList) {
                if (baseChannel.screen == screen && baseChannel.campaignType == "community_banner") {
                    baseChannel_.add(baseChannel)
                }
            }
            return baseChannel_
        }

        /**
         * Deserializes each direct child of the snapshot into this class with Firebase's
         * reflection mapper and skips children that map to null. It then keeps entries for the
         * screen whose computed visible is true, whatever their campaignType.
         */
        fun getBaseCampaignChannel(
            screen: String,
            dataSnapshot: DataSnapshot,
        ): List<BaseCampaignChannel> {
            val campaignList = ArrayList<BaseCampaignChannel>()
            for (data in dataSnapshot.children) {
                val channel: BaseCampaignChannel? = data.getValue(BaseCampaignChannel::class.java)
                if (channel != null) {
                    campaignList.add(channel)
                }
            }
            val allCampaignList = ArrayList<BaseCampaignChannel>()
            for (data in campaignList) {
                // visible == true evaluates the getter, so this step may read campaign counts from
                // preferences for every matching entry.
                if (data.screen == screen && data.visible == true) {
                    allCampaignList.add(data)
                }
            }
            return allCampaignList
        }

        /**
         * Dialog, back-press and FAB filters ignore screen: each keeps every visible entry of its
         * single campaignType, in input order.
         */
        fun getInAppDialogChannel(baseChannelList: List<BaseCampaignChannel>): List<BaseCampaignChannel> {
            val baseChannel_ = ArrayList<BaseCampaignChannel>()
            for (baseChannel in baseChannelList) {
                if (baseChannel.campaignType == "in_app_dialog" && baseChannel.visible == true) {
                    baseChannel_.add(baseChannel)
                }
            }
            return baseChannel_
        }

        fun getBackPressChannel(baseChannelList: List<BaseCampaignChannel>): List<BaseCampaignChannel> {
            val baseChannel_ = ArrayList<BaseCampaignChannel>()
            for (baseChannel in baseChannelList) {
                if (baseChannel.campaignType == "back_press" && baseChannel.visible == true) {
                    baseChannel_.add(baseChannel)
                }
            }
            return baseChannel_
        }

        fun getFabDialogChannel(baseChannelList: List<BaseCampaignChannel>): List<BaseCampaignChannel> {
            val baseChannel_ = ArrayList<BaseCampaignChannel>()
            for (baseChannel in baseChannelList) {
                if (baseChannel.campaignType == "fab_dialog" && baseChannel.visible == true) {
                    baseChannel_.add(baseChannel)
                }
            }
            return baseChannel_
        }

        /**
         * Keeps every bottom_tab entry regardless of screen and visibility, so callers get hidden
         * tabs too.
         */
        fun getTabChannel(baseChannelList: List<BaseCampaignChannel>): List<BaseCampaignChannel> {
            val baseChannel_ = ArrayList<BaseCampaignChannel>()
            for (baseChannel in baseChannelList) {
                if (baseChannel.campaignType == "bottom_tab") {
                    baseChannel_.add(baseChannel)
                }
            }
            return baseChannel_
        }

        /**
         * Copies the list and then keeps visible scrolling_banner entries for the screen. The loop
         * variable shadows the copied list's name, so inside the loop baseChannel_ refers to one
         * entry.
         */
        fun getScrollingChannel(
            screen: String,
            baseChannelList: List<BaseCampaignChannel>,
        ): List<BaseCampaignChannel> {
            val baseChannel_ = ArrayList<BaseCampaignChannel>()
            for (baseChannel in baseChannelList) {
                baseChannel_.add(baseChannel)
            }
            val mInlineChannelList = ArrayList<BaseCampaignChannel>()
            for (baseChannel_ in baseChannel_) {
                if (baseChannel_.screen == screen && baseChannel_.campaignType == "scrolling_banner" &&
                    baseChannel_.visible == true
                ) {
                    mInlineChannelList.add(baseChannel_)
                }
            }
            return mInlineChannelList
        }

        /**
         * Same as getScrollingChannel, but for the scrollable_tiles type, whose items are usually
         * carried in tileData.
         */
        fun getScrollingTile(
            screen: String,
            baseChannelList: List<BaseCampaignChannel>,
        ): List<BaseCampaignChannel> {
            val baseChannel_ = ArrayList<BaseCampaignChannel>()
            for (baseChannel in baseChannelList) {
                baseChannel_.add(baseChannel)
            }
            val mInlineChannelList = ArrayList<BaseCampaignChannel>()
            for (baseChannel_ in baseChannel_) {
                if (baseChannel_.screen == screen && baseChannel_.campaignType == "scrollable_tiles" &&
                    baseChannel_.visible == true
                ) {
                    mInlineChannelList.add(baseChannel_)
                }
            }
            return mInlineChannelList
        }

    }
}
