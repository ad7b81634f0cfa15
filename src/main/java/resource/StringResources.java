/*
 * Holds int identifiers for string resources as public static final fields, with no methods. All
 * fields but read_more are inline compile-time constants that referencing classes copy at compile
 * time. read_more is a blank final set once in the static initializer, so it is read from the
 * field at run time and cannot serve as a switch case label.
 */
package resource;

/**
 *r.string class abstraction
 *
 * r.string 类的抽象
 */


public final class StringResources {

    /**
     * The 27 abc_ ids from here through abc_toolbar_collapse_description run one apart, from
     * 2131886110 to 2131886136, with no gaps.
     */
    public static final int abc_action_bar_home_description=2131886110;
    public static final int abc_action_bar_up_description=2131886111;
    public static final int abc_action_menu_overflow_description=2131886112;
    public static final int abc_action_mode_done=2131886113;
    public static final int abc_activity_chooser_view_see_all=2131886114;
    public static final int abc_activitychooserview_choose_application=2131886115;
    public static final int abc_capital_off=2131886116;
    public static final int abc_capital_on=2131886117;
    public static final int abc_menu_alt_shortcut_label=2131886118;
    public static final int abc_menu_ctrl_shortcut_label=2131886119;
    public static final int abc_menu_delete_shortcut_label=2131886120;
    public static final int abc_menu_enter_shortcut_label=2131886121;
    public static final int abc_menu_function_shortcut_label=2131886122;
    public static final int abc_menu_meta_shortcut_label=2131886123;
    public static final int abc_menu_shift_shortcut_label=2131886124;
    public static final int abc_menu_space_shortcut_label=2131886125;
    public static final int abc_menu_sym_shortcut_label=2131886126;
    public static final int abc_prepend_shortcut_label=2131886127;
    public static final int abc_search_hint=2131886128;
    public static final int abc_searchview_description_clear=2131886129;
    public static final int abc_searchview_description_query=2131886130;
    public static final int abc_searchview_description_search=2131886131;
    public static final int abc_searchview_description_submit=2131886132;
    public static final int abc_searchview_description_voice=2131886133;
    public static final int abc_shareactionprovider_share_with=2131886134;
    public static final int abc_shareactionprovider_share_with_application=2131886135;
    public static final int abc_toolbar_collapse_description=2131886136;
    public static final int read_more;
    public static final int search_menu_title=2131887481;
    public static final int status_bar_notification_info_overflow=2131887569;

    // assigned here so the value is not inlined as a compile-time constant
    static {
        // 2131887372 falls between abc_toolbar_collapse_description and search_menu_title, so here
        // numeric order matches declaration order. ColorResources has its own read_more with a
        // different value, so code using both must qualify the class name.
        read_more = 2131887372;
    }
}
