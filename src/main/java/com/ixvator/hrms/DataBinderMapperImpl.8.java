package com.ixvator.hrms;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Maps data binding layout keys to layout resource IDs through the nested InnerLayoutIdLookup
 * table. The table lives in a private nested class, so it is built the first time sKeys is read
 * rather than when this class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Lookup table that maps data binding layout keys to their layout resource IDs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity 242 equals the number of put calls in the static block below. HashMap
     * rounds it up to 256 buckets, and with the default load factor of 0.75 the resize threshold
     * is 192. The table therefore grows once, to 512 buckets, when the 193rd key is added during
     * the block. The capacity and the entry count are kept equal, so adding or removing a layout
     * means changing both.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(242);

    static {
      // Every key is "layout/" plus the layout file name plus "_0", and every value is the
      // R.layout constant of that same name. For example, "layout/activity_login_0" maps to
      // R.layout.activity_login. Any other string gets null from HashMap.get, so the key text must
      // match exactly. All writes to sKeys happen in this static initializer, which runs once.
      // Class initialization then makes the filled map visible to every thread that later reads
      // it. Entries are in alphabetical order by layout name. HashMap does not keep insertion
      // order, so this order only helps a reader find an entry.
      sKeys.put("layout/activity_add_expense_new_0", com.ixvator.hrms.R.layout.activity_add_expense_new);
      sKeys.put("layout/activity_apply_comp_off_0", com.ixvator.hrms.R.layout.activity_apply_comp_off);
      sKeys.put("layout/activity_apply_leave_0", com.ixvator.hrms.R.layout.activity_apply_leave);
      sKeys.put("layout/activity_apply_on_duty_range_0", com.ixvator.hrms.R.layout.activity_apply_on_duty_range);
      sKeys.put("layout/activity_apply_onduty_0", com.ixvator.hrms.R.layout.activity_apply_onduty);
      sKeys.put("layout/activity_apply_onduty_new_0", com.ixvator.hrms.R.layout.activity_apply_onduty_new);
      sKeys.put("layout/activity_apply_regularization_0", com.ixvator.hrms.R.layout.activity_apply_regularization);
      sKeys.put("layout/activity_apply_restricted_holiday_0", com.ixvator.hrms.R.layout.activity_apply_restricted_holiday);
      sKeys.put("layout/activity_apply_short_leave_0", com.ixvator.hrms.R.layout.activity_apply_short_leave);
      sKeys.put("layout/activity_apply_work_from_home_0", com.ixvator.hrms.R.layout.activity_apply_work_from_home);
      sKeys.put("layout/activity_apply_work_from_home_new_0", com.ixvator.hrms.R.layout.activity_apply_work_from_home_new);
      // Keys copy the layout file names letter for letter, including spellings such as "calender"
      // and "attendence". A key spelled differently from its layout file no longer matches, even
      // if the R.layout constant beside it is right.
      sKeys.put("layout/activity_calender_0", com.ixvator.hrms.R.layout.activity_calender);
      sKeys.put("layout/activity_create_scheduled_trip_0", com.ixvator.hrms.R.layout.activity_create_scheduled_trip);
      sKeys.put("layout/activity_dashboard_0", com.ixvator.hrms.R.layout.activity_dashboard);
      sKeys.put("layout/activity_document_request_0", com.ixvator.hrms.R.layout.activity_document_request);
      sKeys.put("layout/activity_finance_0", com.ixvator.hrms.R.layout.activity_finance);
      sKeys.put("layout/activity_login_0", com.ixvator.hrms.R.layout.activity_login);
      sKeys.put("layout/activity_my_team_calender_0", com.ixvator.hrms.R.layout.activity_my_team_calender);
      sKeys.put("layout/activity_offline_list_0", com.ixvator.hrms.R.layout.activity_offline_list);
      sKeys.put("layout/activity_petty_cash_0", com.ixvator.hrms.R.layout.activity_petty_cash);
      sKeys.put("layout/activity_profile_0", com.ixvator.hrms.R.layout.activity_profile);
      sKeys.put("layout/activity_schedule_trip_list_0", com.ixvator.hrms.R.layout.activity_schedule_trip_list);
      sKeys.put("layout/activity_splash_0", com.ixvator.hrms.R.layout.activity_splash);
      sKeys.put("layout/activity_surveys_0", com.ixvator.hrms.R.layout.activity_surveys);
      sKeys.put("layout/activity_task_detail_0", com.ixvator.hrms.R.layout.activity_task_detail);
      sKeys.put("layout/activity_tribe_add_direct_message_0", com.ixvator.hrms.R.layout.activity_tribe_add_direct_message);
      sKeys.put("layout/activity_tribe_add_group_0", com.ixvator.hrms.R.layout.activity_tribe_add_group);
      sKeys.put("layout/activity_trip_summary_0", com.ixvator.hrms.R.layout.activity_trip_summary);
      sKeys.put("layout/add_task_category_bottomsheet_0", com.ixvator.hrms.R.layout.add_task_category_bottomsheet);
      sKeys.put("layout/announcement_bottomsheet_0", com.ixvator.hrms.R.layout.announcement_bottomsheet);
      sKeys.put("layout/attendance_regularisation_bottom_sheet_0", com.ixvator.hrms.R.layout.attendance_regularisation_bottom_sheet);
      sKeys.put("layout/bottomsheet_with_placeholder_without_back_0", com.ixvator.hrms.R.layout.bottomsheet_with_placeholder_without_back);
      sKeys.put("layout/celebrations_widget_layout_0", com.ixvator.hrms.R.layout.celebrations_widget_layout);
      sKeys.put("layout/clock_in_card_0", com.ixvator.hrms.R.layout.clock_in_card);
      // Names that differ only by a suffix such as "_new" or "_shimmer" are separate layouts, each
      // with its own key. HashMap.put silently replaces the value of a repeated key, so every key
      // in this block has to stay distinct.
      sKeys.put("layout/clock_in_card_new_0", com.ixvator.hrms.R.layout.clock_in_card_new);
      sKeys.put("layout/clock_in_card_shimmer_0", com.ixvator.hrms.R.layout.clock_in_card_shimmer);
      sKeys.put("layout/clockin_bottom_sheet_0", com.ixvator.hrms.R.layout.clockin_bottom_sheet);
      sKeys.put("layout/company_filter_bottomsheet_0", com.ixvator.hrms.R.layout.company_filter_bottomsheet);
      sKeys.put("layout/dialog_category_filter_0", com.ixvator.hrms.R.layout.dialog_category_filter);
      sKeys.put("layout/dialog_image_0", com.ixvator.hrms.R.layout.dialog_image);
      sKeys.put("layout/dialog_profile_image_0", com.ixvator.hrms.R.layout.dialog_profile_image);
      sKeys.put("layout/document_detail_bottomsheet_0", com.ixvator.hrms.R.layout.document_detail_bottomsheet);
      sKeys.put("layout/expense_details_new_bottomsheet_0", com.ixvator.hrms.R.layout.expense_details_new_bottomsheet);
      sKeys.put("layout/expense_dynamic_form_bottomsheet_0", com.ixvator.hrms.R.layout.expense_dynamic_form_bottomsheet);
      sKeys.put("layout/forgot_password_bottom_sheet_0", com.ixvator.hrms.R.layout.forgot_password_bottom_sheet);
      sKeys.put("layout/fragment_active_team_trip_0", com.ixvator.hrms.R.layout.fragment_active_team_trip);
      sKeys.put("layout/fragment_apply_leave_fragment_0", com.ixvator.hrms.R.layout.fragment_apply_leave_fragment);
      sKeys.put("layout/fragment_apply_short_leave_0", com.ixvator.hrms.R.layout.fragment_apply_short_leave);
      sKeys.put("layout/fragment_attendance_calender_0", com.ixvator.hrms.R.layout.fragment_attendance_calender);
      sKeys.put("layout/fragment_attendance_dialog_detail_0", com.ixvator.hrms.R.layout.fragment_attendance_dialog_detail);
      sKeys.put("layout/fragment_attendence_dialog_0", com.ixvator.hrms.R.layout.fragment_attendence_dialog);
      sKeys.put("layout/fragment_create_task_assignee_0", com.ixvator.hrms.R.layout.fragment_create_task_assignee);
      sKeys.put("layout/fragment_create_task_basic_0", com.ixvator.hrms.R.layout.fragment_create_task_basic);
      sKeys.put("layout/fragment_create_task_config_0", com.ixvator.hrms.R.layout.fragment_create_task_config);
      sKeys.put("layout/fragment_dashboard_0", com.ixvator.hrms.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_expense_overview_0", com.ixvator.hrms.R.layout.fragment_expense_overview);
      sKeys.put("layout/fragment_expense_policies_0", com.ixvator.hrms.R.layout.fragment_expense_policies);
      sKeys.put("layout/fragment_feed_0", com.ixvator.hrms.R.layout.fragment_feed);
      sKeys.put("layout/fragment_finance_overview_0", com.ixvator.hrms.R.layout.fragment_finance_overview);
      sKeys.put("layout/fragment_fullscreen_recyler_view_0", com.ixvator.hrms.R.layout.fragment_fullscreen_recyler_view);
      sKeys.put("layout/fragment_holidays_0", com.ixvator.hrms.R.layout.fragment_holidays);
      sKeys.put("layout/fragment_leave_balance_0", com.ixvator.hrms.R.layout.fragment_leave_balance);
      sKeys.put("layout/fragment_leaves_0", com.ixvator.hrms.R.layout.fragment_leaves);
      sKeys.put("layout/fragment_my_team_attendance_calender_0", com.ixvator.hrms.R.layout.fragment_my_team_attendance_calender);
      sKeys.put("layout/fragment_new_dashboard_0", com.ixvator.hrms.R.layout.fragment_new_dashboard);
      sKeys.put("layout/fragment_nps_dialog_0", com.ixvator.hrms.R.layout.fragment_nps_dialog);
      sKeys.put("layout/fragment_reportes_trip_0", com.ixvator.hrms.R.layout.fragment_reportes_trip);
      sKeys.put("layout/fragment_request_0", com.ixvator.hrms.R.layout.fragment_request);
      sKeys.put("layout/fragment_request_child_0", com.ixvator.hrms.R.layout.fragment_request_child);
      sKeys.put("layout/fragment_timeline_0", com.ixvator.hrms.R.layout.fragment_timeline);
      sKeys.put("layout/fragment_timesheets_0", com.ixvator.hrms.R.layout.fragment_timesheets);
      sKeys.put("layout/fragment_tribe_0", com.ixvator.hrms.R.layout.fragment_tribe);
      sKeys.put("layout/gracetime_layout_0", com.ixvator.hrms.R.layout.gracetime_layout);
      sKeys.put("layout/gracetime_widget_0", com.ixvator.hrms.R.layout.gracetime_widget);
      sKeys.put("layout/insight_widget_layout_0", com.ixvator.hrms.R.layout.insight_widget_layout);
      sKeys.put("layout/insights_bottomsheet_0", com.ixvator.hrms.R.layout.insights_bottomsheet);
      sKeys.put("layout/layout_employee_detail_0", com.ixvator.hrms.R.layout.layout_employee_detail);
      sKeys.put("layout/login_bottom_sheet_0", com.ixvator.hrms.R.layout.login_bottom_sheet);
      sKeys.put("layout/more_bottom_sheet_0", com.ixvator.hrms.R.layout.more_bottom_sheet);
      sKeys.put("layout/okta_login_bottomsheet_0", com.ixvator.hrms.R.layout.okta_login_bottomsheet);
      sKeys.put("layout/overview_data_placeholder_layout_0", com.ixvator.hrms.R.layout.overview_data_placeholder_layout);
      sKeys.put("layout/policies_ack_bottom_sheet_0", com.ixvator.hrms.R.layout.policies_ack_bottom_sheet);
      sKeys.put("layout/policy_detail_list_0", com.ixvator.hrms.R.layout.policy_detail_list);
      sKeys.put("layout/raise_petty_cash_request_bottomsheet_0", com.ixvator.hrms.R.layout.raise_petty_cash_request_bottomsheet);
      sKeys.put("layout/raise_petty_expense_bottomsheet_0", com.ixvator.hrms.R.layout.raise_petty_expense_bottomsheet);
      sKeys.put("layout/raise_ticket_bottomsheet_0", com.ixvator.hrms.R.layout.raise_ticket_bottomsheet);
      sKeys.put("layout/recent_actions_widget_layout_0", com.ixvator.hrms.R.layout.recent_actions_widget_layout);
      sKeys.put("layout/remarks_request_bottomsheet_0", com.ixvator.hrms.R.layout.remarks_request_bottomsheet);
      sKeys.put("layout/request_bottomsheet_0", com.ixvator.hrms.R.layout.request_bottomsheet);
      sKeys.put("layout/request_new_bottomsheet_0", com.ixvator.hrms.R.layout.request_new_bottomsheet);
      sKeys.put("layout/request_regularisation_detail_bottomsheet_0", com.ixvator.hrms.R.layout.request_regularisation_detail_bottomsheet);
      sKeys.put("layout/row_absent_list_0", com.ixvator.hrms.R.layout.row_absent_list);
      sKeys.put("layout/row_add_document_0", com.ixvator.hrms.R.layout.row_add_document);
      sKeys.put("layout/row_add_file_with_column_0", com.ixvator.hrms.R.layout.row_add_file_with_column);
      sKeys.put("layout/row_apply_leave_0", com.ixvator.hrms.R.layout.row_apply_leave);
      sKeys.put("layout/row_apply_leave_new_0", com.ixvator.hrms.R.layout.row_apply_leave_new);
      sKeys.put("layout/row_apply_new_wfh_0", com.ixvator.hrms.R.layout.row_apply_new_wfh);
      sKeys.put("layout/row_approver_assets_0", com.ixvator.hrms.R.layout.row_approver_assets);
      sKeys.put("layout/row_approver_attendance_approval_0", com.ixvator.hrms.R.layout.row_approver_attendance_approval);
      sKeys.put("layout/row_approver_expense_0", com.ixvator.hrms.R.layout.row_approver_expense);
      sKeys.put("layout/row_approver_generic_0", com.ixvator.hrms.R.layout.row_approver_generic);
      sKeys.put("layout/row_approver_leave_0", com.ixvator.hrms.R.layout.row_approver_leave);
      sKeys.put("layout/row_approver_maker_checker_0", com.ixvator.hrms.R.layout.row_approver_maker_checker);
      sKeys.put("layout/row_approver_overtime_0", com.ixvator.hrms.R.layout.row_approver_overtime);
      sKeys.put("layout/row_approver_probation_confirmation_0", com.ixvator.hrms.R.layout.row_approver_probation_confirmation);
      sKeys.put("layout/row_approver_regularisation_0", com.ixvator.hrms.R.layout.row_approver_regularisation);
      sKeys.put("layout/row_approver_resignation_0", com.ixvator.hrms.R.layout.row_approver_resignation);
      sKeys.put("layout/row_attendance_insights_layout_0", com.ixvator.hrms.R.layout.row_attendance_insights_layout);
      sKeys.put("layout/row_attendance_list_0", com.ixvator.hrms.R.layout.row_attendance_list);
      sKeys.put("layout/row_attendance_summary_0", com.ixvator.hrms.R.layout.row_attendance_summary);
      sKeys.put("layout/row_beneifts_card_ads_0", com.ixvator.hrms.R.layout.row_beneifts_card_ads);
      sKeys.put("layout/row_calender_expense_0", com.ixvator.hrms.R.layout.row_calender_expense);
      sKeys.put("layout/row_calender_survey_0", com.ixvator.hrms.R.layout.row_calender_survey);
      sKeys.put("layout/row_calender_traveldesk_0", com.ixvator.hrms.R.layout.row_calender_traveldesk);
      sKeys.put("layout/row_celebrations_holiday_0", com.ixvator.hrms.R.layout.row_celebrations_holiday);
      sKeys.put("layout/row_chat_0", com.ixvator.hrms.R.layout.row_chat);
      sKeys.put("layout/row_chat_notification_0", com.ixvator.hrms.R.layout.row_chat_notification);
      sKeys.put("layout/row_collapsing_travedesk_category_0", com.ixvator.hrms.R.layout.row_collapsing_travedesk_category);
      sKeys.put("layout/row_comment_0", com.ixvator.hrms.R.layout.row_comment);
      sKeys.put("layout/row_ctc_approval_0", com.ixvator.hrms.R.layout.row_ctc_approval);
      sKeys.put("layout/row_dashboard_celebrations_0", com.ixvator.hrms.R.layout.row_dashboard_celebrations);
      sKeys.put("layout/row_dashboard_summary_0", com.ixvator.hrms.R.layout.row_dashboard_summary);
      sKeys.put("layout/row_document_request_0", com.ixvator.hrms.R.layout.row_document_request);
      sKeys.put("layout/row_dynamic_request_details_0", com.ixvator.hrms.R.layout.row_dynamic_request_details);
      sKeys.put("layout/row_employees_0", com.ixvator.hrms.R.layout.row_employees);
      sKeys.put("layout/row_expense_child_0", com.ixvator.hrms.R.layout.row_expense_child);
      sKeys.put("layout/row_expense_file_local_0", com.ixvator.hrms.R.layout.row_expense_file_local);
      sKeys.put("layout/row_expense_request_item_0", com.ixvator.hrms.R.layout.row_expense_request_item);
      sKeys.put("layout/row_feed_child_0", com.ixvator.hrms.R.layout.row_feed_child);
      sKeys.put("layout/row_feed_parent_item_0", com.ixvator.hrms.R.layout.row_feed_parent_item);
      sKeys.put("layout/row_fintech_ads_0", com.ixvator.hrms.R.layout.row_fintech_ads);
      sKeys.put("layout/row_form_data_expense_0", com.ixvator.hrms.R.layout.row_form_data_expense);
      sKeys.put("layout/row_future_list_0", com.ixvator.hrms.R.layout.row_future_list);
      sKeys.put("layout/row_grace_count_0", com.ixvator.hrms.R.layout.row_grace_count);
      sKeys.put("layout/row_grid_summary_item_0", com.ixvator.hrms.R.layout.row_grid_summary_item);
      sKeys.put("layout/row_helpdesk_conversation_0", com.ixvator.hrms.R.layout.row_helpdesk_conversation);
      sKeys.put("layout/row_holiday_0", com.ixvator.hrms.R.layout.row_holiday);
      sKeys.put("layout/row_holiday_new_0", com.ixvator.hrms.R.layout.row_holiday_new);
      sKeys.put("layout/row_input_expense_0", com.ixvator.hrms.R.layout.row_input_expense);
      sKeys.put("layout/row_input_survey_0", com.ixvator.hrms.R.layout.row_input_survey);
      sKeys.put("layout/row_input_traveldesk_0", com.ixvator.hrms.R.layout.row_input_traveldesk);
      sKeys.put("layout/row_leaderboard_items_0", com.ixvator.hrms.R.layout.row_leaderboard_items);
      sKeys.put("layout/row_leave_attendence_summary_0", com.ixvator.hrms.R.layout.row_leave_attendence_summary);
      sKeys.put("layout/row_leave_count_0", com.ixvator.hrms.R.layout.row_leave_count);
      sKeys.put("layout/row_leave_history_0", com.ixvator.hrms.R.layout.row_leave_history);
      sKeys.put("layout/row_leave_list_0", com.ixvator.hrms.R.layout.row_leave_list);
      sKeys.put("layout/row_leave_summary_expansion_layout_0", com.ixvator.hrms.R.layout.row_leave_summary_expansion_layout);
      sKeys.put("layout/row_leave_summary_parent_0", com.ixvator.hrms.R.layout.row_leave_summary_parent);
      sKeys.put("layout/row_leave_type_0", com.ixvator.hrms.R.layout.row_leave_type);
      sKeys.put("layout/row_local_image_0", com.ixvator.hrms.R.layout.row_local_image);
      sKeys.put("layout/row_members_on_leave_0", com.ixvator.hrms.R.layout.row_members_on_leave);
      sKeys.put("layout/row_multi_file_0", com.ixvator.hrms.R.layout.row_multi_file);
      sKeys.put("layout/row_multi_file_traveldesk_0", com.ixvator.hrms.R.layout.row_multi_file_traveldesk);
      sKeys.put("layout/row_my_assets_0", com.ixvator.hrms.R.layout.row_my_assets);
      sKeys.put("layout/row_my_attendance_approval_0", com.ixvator.hrms.R.layout.row_my_attendance_approval);
      sKeys.put("layout/row_my_document_approval_0", com.ixvator.hrms.R.layout.row_my_document_approval);
      sKeys.put("layout/row_my_expense_0", com.ixvator.hrms.R.layout.row_my_expense);
      sKeys.put("layout/row_my_generic_0", com.ixvator.hrms.R.layout.row_my_generic);
      sKeys.put("layout/row_my_leave_0", com.ixvator.hrms.R.layout.row_my_leave);
      sKeys.put("layout/row_my_maker_and_checker_0", com.ixvator.hrms.R.layout.row_my_maker_and_checker);
      sKeys.put("layout/row_my_overtime_0", com.ixvator.hrms.R.layout.row_my_overtime);
      sKeys.put("layout/row_my_probation_confirmation_0", com.ixvator.hrms.R.layout.row_my_probation_confirmation);
      sKeys.put("layout/row_my_regularization_0", com.ixvator.hrms.R.layout.row_my_regularization);
      sKeys.put("layout/row_my_resignation_0", com.ixvator.hrms.R.layout.row_my_resignation);
      sKeys.put("layout/row_my_team_dashboard_overview_0", com.ixvator.hrms.R.layout.row_my_team_dashboard_overview);
      sKeys.put("layout/row_my_team_leaderboard_0", com.ixvator.hrms.R.layout.row_my_team_leaderboard);
      sKeys.put("layout/row_my_team_members_0", com.ixvator.hrms.R.layout.row_my_team_members);
      sKeys.put("layout/row_my_team_overview_0", com.ixvator.hrms.R.layout.row_my_team_overview);
      sKeys.put("layout/row_my_timesheet_0", com.ixvator.hrms.R.layout.row_my_timesheet);
      sKeys.put("layout/row_my_vendor_0", com.ixvator.hrms.R.layout.row_my_vendor);
      sKeys.put("layout/row_new_approver_layout_0", com.ixvator.hrms.R.layout.row_new_approver_layout);
      sKeys.put("layout/row_new_attendance_approval_date_0", com.ixvator.hrms.R.layout.row_new_attendance_approval_date);
      sKeys.put("layout/row_new_grace_count_0", com.ixvator.hrms.R.layout.row_new_grace_count);
      sKeys.put("layout/row_new_on_duty_0", com.ixvator.hrms.R.layout.row_new_on_duty);
      sKeys.put("layout/row_new_onduty_dates_0", com.ixvator.hrms.R.layout.row_new_onduty_dates);
      sKeys.put("layout/row_new_regularization_dates_0", com.ixvator.hrms.R.layout.row_new_regularization_dates);
      sKeys.put("layout/row_new_trip_history_0", com.ixvator.hrms.R.layout.row_new_trip_history);
      sKeys.put("layout/row_offline_item_0", com.ixvator.hrms.R.layout.row_offline_item);
      sKeys.put("layout/row_onduty_intervals_0", com.ixvator.hrms.R.layout.row_onduty_intervals);
      sKeys.put("layout/row_pager_insights_0", com.ixvator.hrms.R.layout.row_pager_insights);
      sKeys.put("layout/row_petty_cash_0", com.ixvator.hrms.R.layout.row_petty_cash);
      sKeys.put("layout/row_petty_cash_expense_0", com.ixvator.hrms.R.layout.row_petty_cash_expense);
      sKeys.put("layout/row_petty_expense_0", com.ixvator.hrms.R.layout.row_petty_expense);
      sKeys.put("layout/row_pip_review_date_and_time_0", com.ixvator.hrms.R.layout.row_pip_review_date_and_time);
      sKeys.put("layout/row_poll_0", com.ixvator.hrms.R.layout.row_poll);
      sKeys.put("layout/row_post_0", com.ixvator.hrms.R.layout.row_post);
      sKeys.put("layout/row_profile_sections_0", com.ixvator.hrms.R.layout.row_profile_sections);
      sKeys.put("layout/row_punch_location_0", com.ixvator.hrms.R.layout.row_punch_location);
      sKeys.put("layout/row_quick_link_0", com.ixvator.hrms.R.layout.row_quick_link);
      sKeys.put("layout/row_rate_item_0", com.ixvator.hrms.R.layout.row_rate_item);
      sKeys.put("layout/row_regularisation_list_0", com.ixvator.hrms.R.layout.row_regularisation_list);
      sKeys.put("layout/row_regularization_0", com.ixvator.hrms.R.layout.row_regularization);
      sKeys.put("layout/row_request_child_item_0", com.ixvator.hrms.R.layout.row_request_child_item);
      sKeys.put("layout/row_request_item_0", com.ixvator.hrms.R.layout.row_request_item);
      sKeys.put("layout/row_request_parent_0", com.ixvator.hrms.R.layout.row_request_parent);
      sKeys.put("layout/row_responsive_image_0", com.ixvator.hrms.R.layout.row_responsive_image);
      sKeys.put("layout/row_restricted_holiday_0", com.ixvator.hrms.R.layout.row_restricted_holiday);
      sKeys.put("layout/row_short_leave_0", com.ixvator.hrms.R.layout.row_short_leave);
      sKeys.put("layout/row_spinner_material_expense_0", com.ixvator.hrms.R.layout.row_spinner_material_expense);
      sKeys.put("layout/row_spinner_material_traveldesk_0", com.ixvator.hrms.R.layout.row_spinner_material_traveldesk);
      sKeys.put("layout/row_survey_items_0", com.ixvator.hrms.R.layout.row_survey_items);
      sKeys.put("layout/row_survey_names_0", com.ixvator.hrms.R.layout.row_survey_names);
      sKeys.put("layout/row_tasks_0", com.ixvator.hrms.R.layout.row_tasks);
      sKeys.put("layout/row_team_members_attendance_details_0", com.ixvator.hrms.R.layout.row_team_members_attendance_details);
      sKeys.put("layout/row_team_surveys_0", com.ixvator.hrms.R.layout.row_team_surveys);
      sKeys.put("layout/row_text_area_expense_0", com.ixvator.hrms.R.layout.row_text_area_expense);
      sKeys.put("layout/row_text_area_survey_0", com.ixvator.hrms.R.layout.row_text_area_survey);
      sKeys.put("layout/row_text_area_traveldesk_0", com.ixvator.hrms.R.layout.row_text_area_traveldesk);
      sKeys.put("layout/row_thread_0", com.ixvator.hrms.R.layout.row_thread);
      sKeys.put("layout/row_thread_reply_0", com.ixvator.hrms.R.layout.row_thread_reply);
      sKeys.put("layout/row_time_count_0", com.ixvator.hrms.R.layout.row_time_count);
      sKeys.put("layout/row_timeline_layout_0", com.ixvator.hrms.R.layout.row_timeline_layout);
      sKeys.put("layout/row_timesheet_input_0", com.ixvator.hrms.R.layout.row_timesheet_input);
      sKeys.put("layout/row_title_checkbox_0", com.ixvator.hrms.R.layout.row_title_checkbox);
      sKeys.put("layout/row_travel_plan_0", com.ixvator.hrms.R.layout.row_travel_plan);
      sKeys.put("layout/row_traveldesk_request_0", com.ixvator.hrms.R.layout.row_traveldesk_request);
      sKeys.put("layout/row_tribe_group_members_0", com.ixvator.hrms.R.layout.row_tribe_group_members);
      sKeys.put("layout/row_tribe_group_members_details_0", com.ixvator.hrms.R.layout.row_tribe_group_members_details);
      sKeys.put("layout/row_tribe_message_0", com.ixvator.hrms.R.layout.row_tribe_message);
      sKeys.put("layout/row_tribe_share_file_0", com.ixvator.hrms.R.layout.row_tribe_share_file);
      sKeys.put("layout/row_trip_item_0", com.ixvator.hrms.R.layout.row_trip_item);
      sKeys.put("layout/row_trip_summary_item_0", com.ixvator.hrms.R.layout.row_trip_summary_item);
      sKeys.put("layout/row_weekoff_list_0", com.ixvator.hrms.R.layout.row_weekoff_list);
      sKeys.put("layout/salary_breakup_bottomsheet_0", com.ixvator.hrms.R.layout.salary_breakup_bottomsheet);
      sKeys.put("layout/share_message_bottomsheet_0", com.ixvator.hrms.R.layout.share_message_bottomsheet);
      sKeys.put("layout/sso_login_bottom_sheet_0", com.ixvator.hrms.R.layout.sso_login_bottom_sheet);
      sKeys.put("layout/sub_expense_bottom_sheet_0", com.ixvator.hrms.R.layout.sub_expense_bottom_sheet);
      sKeys.put("layout/summary_data_placeholder_new_0", com.ixvator.hrms.R.layout.summary_data_placeholder_new);
      sKeys.put("layout/summary_widget_layout_0", com.ixvator.hrms.R.layout.summary_widget_layout);
      sKeys.put("layout/team_placeholder_0", com.ixvator.hrms.R.layout.team_placeholder);
      sKeys.put("layout/ticket_edit_bottomsheet_0", com.ixvator.hrms.R.layout.ticket_edit_bottomsheet);
      sKeys.put("layout/ticket_re_assign_bottomsheet_0", com.ixvator.hrms.R.layout.ticket_re_assign_bottomsheet);
      sKeys.put("layout/traveldesk_category_detail_bottomsheet_0", com.ixvator.hrms.R.layout.traveldesk_category_detail_bottomsheet);
      sKeys.put("layout/traveldesk_help_bottomsheet_0", com.ixvator.hrms.R.layout.traveldesk_help_bottomsheet);
      sKeys.put("layout/traveldesk_item_bottomsheet_0", com.ixvator.hrms.R.layout.traveldesk_item_bottomsheet);
      sKeys.put("layout/tribe_employee_profile_0", com.ixvator.hrms.R.layout.tribe_employee_profile);
      sKeys.put("layout/tribe_group_member_bottom_sheet_0", com.ixvator.hrms.R.layout.tribe_group_member_bottom_sheet);
      sKeys.put("layout/tribe_group_member_list_bottomsheet_0", com.ixvator.hrms.R.layout.tribe_group_member_list_bottomsheet);
      sKeys.put("layout/tribe_reply_bottom_sheet_0", com.ixvator.hrms.R.layout.tribe_reply_bottom_sheet);
      sKeys.put("layout/trip_map_bottomsheet_0", com.ixvator.hrms.R.layout.trip_map_bottomsheet);
      sKeys.put("layout/widget_attendance_summary_layout_0", com.ixvator.hrms.R.layout.widget_attendance_summary_layout);
      // This is the last of the 242 entries. Adding a layout needs one more put in this block and
      // a matching rise in the capacity passed when sKeys is created.
      sKeys.put("layout/workbox_widget_layout_0", com.ixvator.hrms.R.layout.workbox_widget_layout);
    }
  }
}
