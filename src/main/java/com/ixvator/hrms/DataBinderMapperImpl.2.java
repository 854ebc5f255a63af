package com.ixvator.hrms;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Static lookup table that maps each layout resource id to its internal
 * binding id.
 */
 public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout's resource id to a number from 1 to 242. The initial capacity of 242 equals
   * the number of entries below, so the static block fills the table without the backing arrays
   * ever growing. If a layout is added without raising this figure, the table still works, because
   * SparseIntArray grows as needed; it just costs one array copy. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so lookups are correct whatever order the entries are
   * inserted in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(242);

  static {
    // This block runs once, when the class is initialized. The JVM serializes class
    // initialization, so any thread that reaches this class sees the complete table. Nothing here
    // writes to the table afterwards. Entries are listed in alphabetical order of layout name and
    // numbered consecutively in that order. The values form a gapless run from 1 to 242, and 0 is
    // never used. A lookup that falls back to SparseIntArray's default of 0 for a missing key can
    // therefore always be told apart from a real layout. Inserting a layout in the middle of the
    // list shifts the value of every entry after it. Any code that branches on these numbers must
    // then be renumbered to match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_add_expense_new, 1);
    // Keys come from R.layout at build time, not from literal ids. The resource ids may change
    // between builds while the name-to-number pairing stays fixed. Because the list is sorted by
    // name and not by id, each put may have to shift part of the sorted key array. That only slows
    // down this one-time initialization; the result is the same.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_apply_comp_off, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_apply_leave, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_apply_on_duty_range, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_apply_onduty, 5);
    // Layouts with a _new suffix are separate resources with their own entries. Here
    // activity_apply_onduty maps to 5 and activity_apply_onduty_new maps to 6, so the two never
    // share a number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_apply_onduty_new, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_apply_regularization, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_apply_restricted_holiday, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_apply_short_leave, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_apply_work_from_home, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_apply_work_from_home_new, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_calender, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_create_scheduled_trip, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_dashboard, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_document_request, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_finance, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_login, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_my_team_calender, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_offline_list, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_petty_cash, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_profile, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_schedule_trip_list, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_splash, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_surveys, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_task_detail, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_tribe_add_direct_message, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_tribe_add_group, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_trip_summary, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.add_task_category_bottomsheet, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.announcement_bottomsheet, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.attendance_regularisation_bottom_sheet, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.bottomsheet_with_placeholder_without_back, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.celebrations_widget_layout, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.clock_in_card, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.clock_in_card_new, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.clock_in_card_shimmer, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.clockin_bottom_sheet, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.company_filter_bottomsheet, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.dialog_category_filter, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.dialog_image, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.dialog_profile_image, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.document_detail_bottomsheet, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.expense_details_new_bottomsheet, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.expense_dynamic_form_bottomsheet, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.forgot_password_bottom_sheet, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_active_team_trip, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_apply_leave_fragment, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_apply_short_leave, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_attendance_calender, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_attendance_dialog_detail, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_attendence_dialog, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_create_task_assignee, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_create_task_basic, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_create_task_config, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_dashboard, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_expense_overview, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_expense_policies, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_feed, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_finance_overview, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_fullscreen_recyler_view, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_holidays, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_leave_balance, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_leaves, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_my_team_attendance_calender, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_new_dashboard, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_nps_dialog, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_reportes_trip, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_request, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_request_child, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_timeline, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_timesheets, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_tribe, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.gracetime_layout, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.gracetime_widget, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.insight_widget_layout, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.insights_bottomsheet, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.layout_employee_detail, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.login_bottom_sheet, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.more_bottom_sheet, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.okta_login_bottomsheet, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.overview_data_placeholder_layout, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.policies_ack_bottom_sheet, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.policy_detail_list, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.raise_petty_cash_request_bottomsheet, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.raise_petty_expense_bottomsheet, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.raise_ticket_bottomsheet, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.recent_actions_widget_layout, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.remarks_request_bottomsheet, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.request_bottomsheet, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.request_new_bottomsheet, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.request_regularisation_detail_bottomsheet, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_absent_list, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_add_document, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_add_file_with_column, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_apply_leave, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_apply_leave_new, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_apply_new_wfh, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_assets, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_attendance_approval, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_expense, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_generic, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_leave, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_maker_checker, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_overtime, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_probation_confirmation, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_regularisation, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_resignation, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_attendance_insights_layout, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_attendance_list, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_attendance_summary, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_beneifts_card_ads, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_calender_expense, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_calender_survey, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_calender_traveldesk, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_celebrations_holiday, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_chat, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_chat_notification, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_collapsing_travedesk_category, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_comment, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_ctc_approval, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_dashboard_celebrations, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_dashboard_summary, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_document_request, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_dynamic_request_details, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_employees, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_expense_child, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_expense_file_local, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_expense_request_item, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_feed_child, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_feed_parent_item, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_fintech_ads, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_form_data_expense, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_future_list, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_grace_count, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_grid_summary_item, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_helpdesk_conversation, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_holiday, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_holiday_new, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_input_expense, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_input_survey, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_input_traveldesk, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_leaderboard_items, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_leave_attendence_summary, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_leave_count, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_leave_history, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_leave_list, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_leave_summary_expansion_layout, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_leave_summary_parent, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_leave_type, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_local_image, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_members_on_leave, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_multi_file, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_multi_file_traveldesk, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_assets, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_attendance_approval, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_document_approval, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_expense, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_generic, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_leave, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_maker_and_checker, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_overtime, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_probation_confirmation, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_regularization, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_resignation, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_team_dashboard_overview, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_team_leaderboard, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_team_members, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_team_overview, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_timesheet, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_vendor, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_new_approver_layout, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_new_attendance_approval_date, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_new_grace_count, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_new_on_duty, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_new_onduty_dates, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_new_regularization_dates, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_new_trip_history, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_offline_item, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_onduty_intervals, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_pager_insights, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_petty_cash, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_petty_cash_expense, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_petty_expense, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_pip_review_date_and_time, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_poll, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_post, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_profile_sections, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_punch_location, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_quick_link, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_rate_item, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_regularisation_list, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_regularization, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_request_child_item, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_request_item, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_request_parent, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_responsive_image, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_restricted_holiday, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_short_leave, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_spinner_material_expense, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_spinner_material_traveldesk, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_survey_items, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_survey_names, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_tasks, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_team_members_attendance_details, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_team_surveys, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_text_area_expense, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_text_area_survey, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_text_area_traveldesk, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_thread, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_thread_reply, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_time_count, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_timeline_layout, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_timesheet_input, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_title_checkbox, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_travel_plan, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_traveldesk_request, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_tribe_group_members, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_tribe_group_members_details, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_tribe_message, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_tribe_share_file, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_trip_item, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_trip_summary_item, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_weekoff_list, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.salary_breakup_bottomsheet, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.share_message_bottomsheet, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.sso_login_bottom_sheet, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.sub_expense_bottom_sheet, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.summary_data_placeholder_new, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.summary_widget_layout, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.team_placeholder, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.ticket_edit_bottomsheet, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.ticket_re_assign_bottomsheet, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.traveldesk_category_detail_bottomsheet, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.traveldesk_help_bottomsheet, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.traveldesk_item_bottomsheet, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.tribe_employee_profile, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.tribe_group_member_bottom_sheet, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.tribe_group_member_list_bottomsheet, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.tribe_reply_bottom_sheet, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.trip_map_bottomsheet, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.widget_attendance_summary_layout, 241);
    // This last entry's value, 242, must equal both the entry count and the capacity in the field
    // declaration. When a layout is appended, all three change together. A put on a key that is
    // already present overwrites the earlier value. If the same layout were listed twice, the
    // later number would silently win and the earlier one would never be returned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.workbox_widget_layout, 242);
  }

}
