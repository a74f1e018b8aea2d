/*
 * Holds resource id constants for the main module: two fixed numeric ids and a set of view ids
 * that alias R.id entries. The aliases take whatever value R.id holds when this class initialises,
 * while the first two are literals that do not follow R.
 */
package com.pelvinex.pstr.main;

public final class MainResourceIds {
    public static final int firstResourceId = 2131034179;
    public static final int secondResourceId = 2131034369;
    // View ids of the drawer and overview bindings.
    public static final int divider_view = R.id.divider_view;
    public static final int overlay_view = R.id.overlay_view;
    public static final int tab_layout = R.id.tab_layout;
    public static final int content_frame = R.id.content_frame;
    public static final int header_layout = R.id.header_layout;
    public static final int trailing_icon = R.id.trailing_icon;
    public static final int leading_icon = R.id.leading_icon;
    public static final int title_text = R.id.title_text;
    public static final int scroll_view = R.id.scroll_view;
    public static final int content_layout = R.id.content_layout;
    /**
     * The three section groups each carry layout, title, divider and list ids plus a count. Only
     * section_three has both a title and a title text, and it names its count count_text rather
     * than count.
     */
    public static final int section_three_layout = R.id.section_three_layout;
    public static final int section_three_count_text = R.id.section_three_count_text;
    public static final int section_three_title = R.id.section_three_title;
    public static final int divider_three = R.id.divider_three;
    public static final int section_three_title_text = R.id.section_three_title_text;
    public static final int section_three_list = R.id.section_three_list;
    public static final int section_two_layout = R.id.section_two_layout;
    public static final int section_two_count = R.id.section_two_count;
    public static final int section_one_count = R.id.section_one_count;
    public static final int divider_two = R.id.divider_two;
    public static final int section_two_title = R.id.section_two_title;
    public static final int section_two_list = R.id.section_two_list;
    public static final int section_one_layout = R.id.section_one_layout;
    public static final int section_one_title = R.id.section_one_title;
    /**
     * The title and subtitle ids sit next to the header and icon ids above and belong to the same
     * header area as the leading and trailing icons.
     */
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int divider_one = R.id.divider_one;
    public static final int section_one_list = R.id.section_one_list;
}
