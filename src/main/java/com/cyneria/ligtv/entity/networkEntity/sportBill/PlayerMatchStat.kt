/*
 * Holds one player's statistics for a match as a flat set of mutable, nullable properties, with no
 * logic of its own. Every property starts as null, so an instance made with the no-argument
 * constructor carries no data until something assigns it. Null therefore means a value was never
 * set, which is different from a count of zero. Most properties are Int? counters, a few are
 * String?, and one holds a Player, so readers must null-check every field they use and convert the
 * String ones before doing arithmetic. Nothing in the class links or validates the identity fields
 * match_id, sport_id and period against the counters.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

/**
 * This is a plain class, not a data class, and declares no equals, hashCode or toString. Two
 * instances with identical field values therefore compare by reference and print as object
 * identities.
 */
class PlayerMatchStat {
    /**
     * match_id, sport_id and period are nullable Ints like the counters below. Nothing requires
     * them to be set before the statistics, so a record with filled counters and a null match_id
     * can exist.
     */
    var match_id: Int? = null
    var sport_id: Int? = null
    var period: Int? = null
    /**
     * The accurate_ properties share suffixes with total_ properties further down, for example
     * accurate_cross with total_cross and accurate_long_balls with total_long_balls. The class
     * does not check that an accurate count stays at or below its matching total.
     */
    var accurate_back_zone_pass: Int? = null
    var accurate_chipped_pass: Int? = null
    var accurate_corners_intobox: Int? = null
    var accurate_cross: Int? = null
    var accurate_cross_nocorner: Int? = null
    var accurate_flick_on: Int? = null
    var accurate_freekick_cross: Int? = null
    var accurate_fwd_zone_pass: Int? = null
    var accurate_goal_kicks: Int? = null
    var accurate_keeper_sweeper: Int? = null
    var accurate_keeper_throws: Int? = null
    var accurate_launches: Int? = null
    var accurate_layoffs: Int? = null
    var accurate_long_balls: Int? = null
    /**
     * A pass success rate needs accurate_pass and total_pass both non-null and total_pass above
     * zero. Both are Int, so 30 / 40 evaluates to 0; convert to Double first to get 0.75.
     */
    var accurate_pass: Int? = null
    var accurate_pull_back: Int? = null
    var accurate_through_ball: Int? = null
    var accurate_throws: Int? = null
    var aerial_lost: Int? = null
    var aerial_won: Int? = null
    var assist_attempt_saved: Int? = null
    var assist_blocked_shot: Int? = null
    var assist_free_kick_won: Int? = null
    var assist_handball_won: Int? = null
    var assist_own_goal: Int? = null
    var assist_pass_lost: Int? = null
    var assist_penalty_won: Int? = null
    var assist_post: Int? = null
    var att_assist_openplay: Int? = null
    var att_assist_setplay: Int? = null
    var att_bx_centre: Int? = null
    var att_corner: Int? = null
    var att_fastbreak: Int? = null
    var att_freekick_goal: Int? = null
    var att_freekick_target: Int? = null
    var att_freekick_total: Int? = null
    /**
     * The six att_goal_ properties split by height (high, low) and side (left, centre, right), and
     * the att_sv_ group below uses the same split. Kotlin will not add Int? values directly, so a
     * total needs each one handled first, e.g. (att_goal_low_left ?: 0).
     */
    var att_goal_high_centre: Int? = null
    var att_goal_high_left: Int? = null
    var att_goal_high_right: Int? = null
    var att_goal_low_centre: Int? = null
    var att_goal_low_left: Int? = null
    var att_goal_low_right: Int? = null
    var att_hd_goal: Int? = null
    var att_hd_miss: Int? = null
    var att_hd_post: Int? = null
    var att_hd_target: Int? = null
    var att_hd_total: Int? = null
    var att_ibox_blocked: Int? = null
    var att_ibox_goal: Int? = null
    var att_ibox_miss: Int? = null
    var att_ibox_own_goal: Int? = null
    var att_ibox_post: Int? = null
    var att_ibox_target: Int? = null
    var att_lf_goal: Int? = null
    var att_lf_target: Int? = null
    var att_lf_total: Int? = null
    var att_miss_high: Int? = null
    var att_miss_high_left: Int? = null
    var att_miss_high_right: Int? = null
    var att_miss_left: Int? = null
    var att_miss_right: Int? = null
    /**
     * att_obox_blocked and att_obox_goal are String? while their att_ibox_ counterparts are Int?.
     * Combining inside-box and outside-box figures means parsing these first, e.g. with
     * toIntOrNull, which returns null for text that is not a whole number.
     */
    var att_obox_blocked: String? = null
    var att_obox_goal: String? = null
    var att_obox_miss: Int? = null
    var att_obox_own_goal: Int? = null
    var att_obox_post: Int? = null
    var att_obox_target: Int? = null
    var att_obp_goal: Int? = null
    var att_obx_centre: Int? = null
    var att_one_on_one: Int? = null
    var att_openplay: Int? = null
    var att_pen_goal: Int? = null
    var att_pen_miss: Int? = null
    var att_pen_post: Int? = null
    var att_pen_target: Int? = null
    var att_post_high: Int? = null
    var att_post_left: Int? = null
    var att_post_right: Int? = null
    var att_rf_goal: Int? = null
    var att_rf_target: Int? = null
    var att_rf_total: Int? = null
    var att_setpiece: Int? = null
    var att_sv_high_centre: Int? = null
    var att_sv_high_left: Int? = null
    var att_sv_high_right: Int? = null
    var att_sv_low_centre: Int? = null
    var att_sv_low_left: Int? = null
    var att_sv_low_right: Int? = null
    var attempted_tackle_foul: Int? = null
    var attempts_conceded_ibox: Int? = null
    var attempts_conceded_obox: Int? = null
    /**
     * avg_speed and max_speed are Int, so they cannot hold fractional speeds. The unit is not
     * stated anywhere in this class.
     */
    var avg_speed: Int? = null
    var back_pass: Int? = null
    var backward_pass: Int? = null
    var ball_recovery: Int? = null
    var big_chance_created: Int? = null
    var big_chance_missed: Int? = null
    var big_chance_scored: Int? = null
    var blocked_cross: Int? = null
    var blocked_pass: Int? = null
    var blocked_scoring_att: Int? = null
    var challenge_lost: Int? = null
    var clean_sheet: Int? = null
    var clearance_off_line: Int? = null
    var contentious_decision: Int? = null
    var corner_taken: Int? = null
    var cross_not_claimed: Int? = null
    var crosses_18yard: Int? = null
    var crosses_18yardplus: Int? = null
    var dangerous_play: Int? = null
    var defender_goals: Int? = null
    var dispossessed: Int? = null
    /**
     * distance, running_distance, sprint_distance and walking_distance are separate Int? values
     * with no computed link between them. Nothing checks that the parts add up to distance.
     */
    var distance: Int? = null
    var dive_catch: Int? = null
    var dive_save: Int? = null
    var diving_save: Int? = null
    var duel_lost: Int? = null
    var duel_won: Int? = null
    var duration: Int? = null
    var effective_blocked_cross: Int? = null
    var effective_clearance: Int? = null
    var effective_head_clearance: Int? = null
    var error_lead_to_goal: Int? = null
    var error_lead_to_shot: Int? = null
    var failed_to_block: Int? = null
    var fifty_fifty: Int? = null
    var final_third_entries: Int? = null
    var final_third_entry: Int? = null
    var fk_foul_lost: Int? = null
    var fk_foul_won: Int? = null
    var forward_goals: Int? = null
    var foul_throw_in: Int? = null
    var fouled_final_third: Int? = null
    var fouls: Int? = null
    var freekick_cross: Int? = null
    var fwd_pass: Int? = null
    var game_started: Int? = null
    var gk_smother: Int? = null
    var goal_assist: Int? = null
    var goal_assist_deadball: Int? = null
    var goal_assist_intentional: Int? = null
    var goal_assist_openplay: Int? = null
    var goal_assist_setplay: Int? = null
    var goal_fastbreak: Int? = null
    var goal_kicks: Int? = null
    var goals: Int? = null
    var goals_conc_onfield: Int? = null
    var goals_conceded: Int? = null
    var goals_conceded_ibox: Int? = null
    var goals_conceded_obox: Int? = null
    var goals_openplay: Int? = null
    var good_high_claim: Int? = null
    var good_one_on_one: Int? = null
    var hand_ball: Int? = null
    var head_clearance: Int? = null
    var head_pass: Int? = null
    var hit_woodwork: Int? = null
    /**
     * interception is String?, while interception_won and interceptions_in_box beside it are Int?.
     * Code that reads all three must convert this one before comparing or summing.
     */
    var interception: String? = null
    var interception_won: Int? = null
    var interceptions_in_box: Int? = null
    var keeper_pick_up: Int? = null
    var keeper_throws: Int? = null
    var last_man_contest: Int? = null
    var last_man_tackle: Int? = null
    var leftside_pass: Int? = null
    var long_pass_own_to_opp: Int? = null
    var long_pass_own_to_opp_success: Int? = null
    var long_pass_own_to_opp_uccess: Int? = null
    var lost_corners: Int? = null
    var max_speed: Int? = null
    var midfielder_goals: Int? = null
    var mins_played: Int? = null
    var offside_provoked: Int? = null
    var offtarget_att_assist: Int? = null
    var ontarget_att_assist: Int? = null
    var ontarget_scoring_att: Int? = null
    var open_play_pass: Int? = null
    var outfielder_block: Int? = null
    var overrun: Int? = null
    var own_goals: Int? = null
    var passes_left: Int? = null
    var passes_right: Int? = null
    var pen_area_entries: Int? = null
    var pen_goals_conceded: Int? = null
    var penalty_conceded: Int? = null
    var penalty_faced: Int? = null
    var penalty_save: Int? = null
    var penalty_won: Int? = null
    /**
     * player is the only property whose type is a class rather than Int or String. It is a
     * nullable reference, so reaching into it needs a safe call such as player?. or an explicit
     * null check.
     */
    var player: Player? = null
    var poss_lost_all: Int? = null
    var poss_lost_ctrl: Int? = null
    var poss_won_att_3rd: Int? = null
    var poss_won_def_3rd: Int? = null
    var poss_won_mid_3rd: Int? = null
    /**
     * possession_percentage is an Int, so a value such as 52.5 cannot be stored exactly. Nothing
     * limits it to the 0 to 100 range.
     */
    var possession_percentage: Int? = null
    var post_scoring_att: Int? = null
    var punches: Int? = null
    var put_through: Int? = null
    var red_card: Int? = null
    var rescinded_red_card: Int? = null
    var rightside_pass: Int? = null
    var running_distance: Int? = null
    var saved_ibox: Int? = null
    var saved_obox: Int? = null
    var saved_setpiece: Int? = null
    var saves: Int? = null
    var second_goal_assist: Int? = null
    var second_yellow: Int? = null
    var shield_ball_oop: Int? = null
    var shot_fastbreak: Int? = null
    var shot_off_target: Int? = null
    var shots_conc_onfield: Int? = null
    var six_second_violation: Int? = null
    var six_yard_block: Int? = null
    /**
     * speed_dist is String?, and this class gives its contents no structure or parsing. It is
     * carried as text.
     */
    var speed_dist: String? = null
    var sprint_count: Int? = null
    var sprint_distance: Int? = null
    var stand_catch: Int? = null
    var stand_save: Int? = null
    var subs_made: Int? = null
    var successful_fifty_fifty: Int? = null
    var successful_final_third_passes: Int? = null
    var successful_open_play_pass: Int? = null
    var successful_put_through: Int? = null
    var total_att_assist: Int? = null
    var total_attacking_pass: Int? = null
    var total_back_zone_pass: Int? = null
    var total_chipped_pass: Int? = null
    var total_clearance: Int? = null
    var total_contest: Int? = null
    var total_corners_intobox: Int? = null
    var total_cross: Int? = null
    var total_cross_nocorner: Int? = null
    var total_fastbreak: Int? = null
    var total_final_third_passes: Int? = null
    var total_flick_on: Int? = null
    var total_fwd_zone_pass: Int? = null
    /**
     * total_high_claim is String? while good_high_claim is Int?. A ratio of good to total claims
     * needs total_high_claim parsed first and a check that the parsed value is above zero before
     * dividing.
     */
    var total_high_claim: String? = null
    var total_keeper_sweeper: Int? = null
    var total_launches: Int? = null
    var total_layoffs: Int? = null
    var total_long_balls: Int? = null
    var total_offside: Int? = null
    var total_one_on_one: Int? = null
    var total_pass: Int? = null
    var total_pull_back: Int? = null
    var total_red_card: Int? = null
    var total_scoring_att: Int? = null
    var total_sub_off: Int? = null
    var total_sub_on: Int? = null
    var total_tackle: Int? = null
    var total_through_ball: Int? = null
    var total_throws: Int? = null
    /**
     * total_yel_card, total_red_card, yellow_card, red_card and second_yellow are independent
     * fields. None is recomputed from the others, so whatever fills the object must set each one
     * separately for them to agree.
     */
    var total_yel_card: Int? = null
    /**
     * touches and touches_in_opp_box are stored separately. Nothing keeps the in-box count at or
     * below the overall count.
     */
    var touches: Int? = null
    var touches_in_opp_box: Int? = null
    var turnover: Int? = null
    var unsuccessful_touch: Int? = null
    var walking_distance: Int? = null
    var was_fouled: Int? = null
    var won_contest: Int? = null
    var won_corners: Int? = null
    var won_tackle: Int? = null
    var yellow_card: Int? = null
}
