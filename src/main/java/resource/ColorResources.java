/*
 * Holds int identifiers for color resources as public static final fields, one per name, most of
 * them in dark and light pairs. There are no methods, so callers read the fields directly. Every
 * field except read_more has an inline literal and is a compile-time constant, so Java copies its
 * value into each class that references it, and a changed value reaches those callers only after
 * they are recompiled. read_more is assigned by the static initializer when the class is
 * initialized, so reads of it go through the field. Values rise in declaration order, with
 * read_more as the one exception.
 */
package resource;

public final class ColorResources {
    /**
     * Written in hexadecimal while the rest are decimal. 0x7f060000 equals 2131099648 and
     * 0x7f060001 equals 2131099649, so with the next field at 2131099650 the first three ids run
     * one apart.
     */
    public static final int abc_background_cache_hint_selector_material_dark=0x7f060000;
    public static final int abc_background_cache_hint_selector_material_light=0x7f060001;
    public static final int abc_btn_colored_borderless_text_material=2131099650;
    public static final int abc_btn_colored_text_material=2131099651;

    public static final int abc_color_highlight_material=2131099652;

    /**
     * Ids are not always one apart: abc_color_highlight_material is 2131099652 and this one is
     * 2131099655, a step of 3.
     */
    public static final int abc_hint_foreground_material_dark=2131099655;
    public static final int abc_hint_foreground_material_light=2131099656;
    public static final int abc_primary_text_disable_only_material_dark=2131099657;
    public static final int abc_primary_text_disable_only_material_light=2131099658;
    public static final int abc_primary_text_material_dark=2131099659;
    public static final int abc_primary_text_material_light=2131099660;
    public static final int abc_search_url_text=2131099661;
    public static final int abc_search_url_text_normal=2131099662;
    public static final int abc_search_url_text_pressed=2131099663;
    public static final int abc_search_url_text_selected=2131099664;
    public static final int abc_secondary_text_material_dark=2131099665;
    public static final int abc_secondary_text_material_light=2131099666;
    public static final int abc_tint_btn_checkable=2131099667;

    public static final int abc_tint_default=2131099668;
    public static final int abc_tint_edittext=2131099669;
    public static final int abc_tint_seek_thumb=2131099670;
    public static final int abc_tint_spinner=2131099671;
    public static final int abc_tint_switch_track=2131099672;

    public static final int accent_material_dark=2131099674;
    public static final int accent_material_light=2131099675;

    public static final int androidx_core_ripple_material_light=2131099689;
    public static final int androidx_core_secondary_text_default_material_light=2131099690;

    public static final int background_floating_material_dark=2131099703;
    public static final int background_floating_material_light=2131099704;
    public static final int background_material_dark=2131099705;
    public static final int background_material_light=2131099706;

    public static final int bright_foreground_disabled_material_dark=2131099721;
    public static final int bright_foreground_disabled_material_light=2131099722;
    public static final int bright_foreground_inverse_material_dark=2131099723;
    public static final int bright_foreground_inverse_material_light=2131099724;
    public static final int bright_foreground_material_dark=2131099725;
    public static final int bright_foreground_material_light=2131099726;

    public static final int button_material_dark=2131099733;
    public static final int button_material_light=2131099734;


    public static final int dim_foreground_disabled_material_dark=2131099854;
    public static final int dim_foreground_disabled_material_light=2131099855;
    public static final int dim_foreground_material_dark=2131099856;
    public static final int dim_foreground_material_light=2131099857;

    public static final int error_color_material_dark=2131099873;
    public static final int error_color_material_light=2131099874;

    public static final int foreground_material_dark=2131099888;
    public static final int foreground_material_light=2131099889;
    public static final int highlighted_text_material_dark=2131099902;
    public static final int highlighted_text_material_light=2131099903;

    public static final int material_blue_grey_800=2131100231;
    public static final int material_blue_grey_900=2131100232;
    public static final int material_blue_grey_950=2131100233;
    public static final int material_deep_teal_200=2131100235;
    public static final int material_deep_teal_500=2131100236;
    /**
     * Values follow declaration order rather than the number in the name: grey_100 is 2131100303,
     * grey_300 is 2131100304 and grey_50 is 2131100305.
     */
    public static final int material_grey_100=2131100303;
    public static final int material_grey_300=2131100304;
    public static final int material_grey_50=2131100305;
    public static final int material_grey_600=2131100306;
    public static final int material_grey_800=2131100307;
    public static final int material_grey_850=2131100308;
    public static final int material_grey_900=2131100309;


    public static final int notification_action_color_filter=2131100395;
    public static final int notification_icon_bg_color=2131100396;

    public static final int primary_dark_material_dark=2131100422;
    public static final int primary_dark_material_light=2131100423;
    public static final int primary_material_dark=2131100424;
    public static final int primary_material_light=2131100425;
    public static final int primary_text_default_material_dark=2131100426;
    public static final int primary_text_default_material_light=2131100427;
    public static final int primary_text_disabled_material_dark=2131100428;
    public static final int primary_text_disabled_material_light=2131100429;

    public static final int ripple_material_dark=2131100796;
    public static final int ripple_material_light=2131100797;
    public static final int secondary_text_default_material_dark=2131100798;
    public static final int secondary_text_default_material_light=2131100799;
    public static final int secondary_text_disabled_material_dark=2131100800;
    public static final int secondary_text_disabled_material_light=2131100801;

    public static final int switch_thumb_disabled_material_dark=2131100807;
    public static final int switch_thumb_disabled_material_light=2131100808;
    public static final int switch_thumb_material_dark=2131100809;
    public static final int switch_thumb_material_light=2131100810;
    public static final int switch_thumb_normal_material_dark=2131100811;
    public static final int switch_thumb_normal_material_light=2131100812;

    /**
     * tooltip_background_light at 2131100834 is the largest value in the class, above read_more's
     * 2131100782.
     */
    public static final int tooltip_background_dark=2131100833;
    public static final int tooltip_background_light=2131100834;
    /**
     * Declared without an initializer, so it is a blank final that Java requires to be assigned
     * exactly once, here in the static block. Unlike the other fields it is not a constant
     * expression, so it cannot be used as a switch case label or an annotation value.
     */
    public static final int read_more;

    // assigned here so the value is not inlined as a compile-time constant
    static {
        // 2131100782 lies between primary_text_disabled_material_light at 2131100429 and
        // ripple_material_dark at 2131100796, so it is the only field out of ascending declaration
        // order. StringResources has a field with the same name and a different value, so code
        // that uses both must qualify each one by its class.
        read_more = 2131100782;
    }
}
