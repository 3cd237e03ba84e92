/*
 * Enumerates the grand item kinds, each paired with an Int in value that is marked @LayoutRes, so
 * lint checks that callers pass it where a layout resource ID is expected. Callers can get from an
 * item kind straight to the layout it names without a separate lookup table.
 */
package com.cyneria.ligtv.entity.viewEntity

import androidx.annotation.LayoutRes
import com.cyneria.ligtv.R

/**
 * Constants keep their declared order as ordinal, so adding a constant anywhere but the end shifts
 * the ordinal of every constant after it.
 */
enum class GrandItemType(
        @LayoutRes val value: Int
){
    GRAND_HORIZONTAL(R.layout.item_grand_horizontal),
    GRAND_HORIZONTAL_WRAP_CONTENT(R.layout.item_grand_horizontal_wrap_content),
    AD(R.layout.item_grand_ad_view),
    GRAND_BASIC(R.layout.item_grand_basic),
    GRAND_BASIC2(2131558528),
    GRAND_WATCH_VIDEO_BACIS(2131558557),
    GRAND_HORIZONTAL_IMAGE(R.layout.item_grand_horizontal_image),
    GRAND_VERTICAL_IMAGE(R.layout.item_grand_vertical_image),
    GRAND_CAPTION(R.layout.item_grand_image_caption_view),
    GRAND_HORIZONTAL_SHORTCUT(R.layout.item_grand_horizontal_shortcut_view),
    GRAND_BEIN_CONNECT(R.layout.item_grand_beinconnect),
    GRAND_BEIN_CONNECT1(R.layout.item_grand_beinconnect2),
    GRAND_BEIN_CONNECT2(R.layout.item_grand_beinconnect3),
    GRAND_NEXT_MATCHES_PARENT(R.layout.item_grand_next_matches_parent),
    GRAND_NEXT_MATCHES_ELEMENT(R.layout.item_grand_next_matches_element),
    GRAND_GOOL_OF_WEEK_PARENT(R.layout.item_grand_gool_of_week_parent),
    GRAND_GOOL_OF_WEEK_ELEMENT(R.layout.item_grand_gool_of_week_element),
    GRAND_NEWS_DETAIL_IMAGE(R.layout.item_grand_news_details_image),
    GRAND_HEADER_TITLE_LABEL_DATE(R.layout.item_grand_header_title_label_date),
    GRAND_FIXTURE(R.layout.item_fixture_2),
    GRAND_VIDEO(R.layout.item_grand_videos),
    GRAND_VIDEO_COMING_SOON_ELEMENT(R.layout.item_grand_video_coming_soon_element),
    GRAND_HORIZONTAL_CIRCLE(R.layout.item_grand_horizontal_circle),
    GRAND_WATCH_COMING_SOON(R.layout.item_grand_video_coming_soon),
    /**
     * value need not be unique. This constant and GRAND_BASIC both point to item_grand_basic, so
     * any code that maps a layout ID back to a constant cannot tell these two apart.
     */
    GRAND_WATCH_VIDEOS_ELEMENT(R.layout.item_grand_basic),
    GRAND_CYNERIA_APPLY(R.layout.item_grand_cyneria_apply),
    GRAND_VIDEO_PLAYER(R.layout.item_video_player),
    GRAND_VIDEO_TITLE(R.layout.item_video_title),
    GRAND_VIDEO_DESCRIPTION(R.layout.item_video_description),
    GRAND_VIDEO_BODY(R.layout.video_template),
    GRAND_TEXT_ONLY_BODY(R.layout.item_text_only_body),
    GRAND_AUTHOR_HEADER(R.layout.item_grand_author_header),
    GRAND_AUTHOR_HEADER_TITLE(R.layout.item_grand_author_header_title),
    /**
     * The fully qualified R here is the same class as the imported R, so it resolves exactly like
     * the other entries.
     */
    GRAND_ERROR_MESSAGE(com.cyneria.ligtv.R.layout.item_grand_error_message),
    GRAND_MENU_ITEM(R.layout.item_grand_menu_item),
    GRAND_FORMULA_ONE_FIXTURE(R.layout.item_grand_formula_one_fixture)
}
