package com.ixvator.hrms;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvator.hrms.databinding.RowMembersOnLeaveBindingImpl;
import com.ixvator.hrms.databinding.RowMultiFileBindingImpl;
import com.ixvator.hrms.databinding.RowMultiFileTraveldeskBindingImpl;
import com.ixvator.hrms.databinding.RowMyAssetsBindingImpl;
import com.ixvator.hrms.databinding.RowMyAttendanceApprovalBindingImpl;
import com.ixvator.hrms.databinding.RowMyDocumentApprovalBindingImpl;
import com.ixvator.hrms.databinding.RowMyExpenseBindingImpl;
import com.ixvator.hrms.databinding.RowMyGenericBindingImpl;
import com.ixvator.hrms.databinding.RowMyLeaveBindingImpl;
import com.ixvator.hrms.databinding.RowMyMakerAndCheckerBindingImpl;
import com.ixvator.hrms.databinding.RowMyOvertimeBindingImpl;
import com.ixvator.hrms.databinding.RowMyProbationConfirmationBindingImpl;
import com.ixvator.hrms.databinding.RowMyRegularizationBindingImpl;
import com.ixvator.hrms.databinding.RowMyResignationBindingImpl;
import com.ixvator.hrms.databinding.RowMyTeamDashboardOverviewBindingImpl;
import com.ixvator.hrms.databinding.RowMyTeamLeaderboardBindingImpl;
import com.ixvator.hrms.databinding.RowMyTeamMembersBindingImpl;
import com.ixvator.hrms.databinding.RowMyTeamOverviewBindingImpl;
import com.ixvator.hrms.databinding.RowMyTimesheetBindingImpl;
import com.ixvator.hrms.databinding.RowMyVendorBindingImpl;
import com.ixvator.hrms.databinding.RowNewApproverLayoutBindingImpl;
import com.ixvator.hrms.databinding.RowNewAttendanceApprovalDateBindingImpl;
import com.ixvator.hrms.databinding.RowNewGraceCountBindingImpl;
import com.ixvator.hrms.databinding.RowNewOnDutyBindingImpl;
import com.ixvator.hrms.databinding.RowNewOndutyDatesBindingImpl;
import com.ixvator.hrms.databinding.RowNewRegularizationDatesBindingImpl;
import com.ixvator.hrms.databinding.RowNewTripHistoryBindingImpl;
import com.ixvator.hrms.databinding.RowOfflineItemBindingImpl;
import com.ixvator.hrms.databinding.RowOndutyIntervalsBindingImpl;
import com.ixvator.hrms.databinding.RowPagerInsightsBindingImpl;
import com.ixvator.hrms.databinding.RowPettyCashBindingImpl;
import com.ixvator.hrms.databinding.RowPettyCashExpenseBindingImpl;
import com.ixvator.hrms.databinding.RowPettyExpenseBindingImpl;
import com.ixvator.hrms.databinding.RowPipReviewDateAndTimeBindingImpl;
import com.ixvator.hrms.databinding.RowPollBindingImpl;
import com.ixvator.hrms.databinding.RowPostBindingImpl;
import com.ixvator.hrms.databinding.RowProfileSectionsBindingImpl;
import com.ixvator.hrms.databinding.RowPunchLocationBindingImpl;
import com.ixvator.hrms.databinding.RowQuickLinkBindingImpl;
import com.ixvator.hrms.databinding.RowRateItemBindingImpl;
import com.ixvator.hrms.databinding.RowRegularisationListBindingImpl;
import com.ixvator.hrms.databinding.RowRegularizationBindingImpl;
import com.ixvator.hrms.databinding.RowRequestChildItemBindingImpl;
import com.ixvator.hrms.databinding.RowRequestItemBindingImpl;
import com.ixvator.hrms.databinding.RowRequestParentBindingImpl;
import com.ixvator.hrms.databinding.RowResponsiveImageBindingImpl;
import com.ixvator.hrms.databinding.RowRestrictedHolidayBindingImpl;
import com.ixvator.hrms.databinding.RowShortLeaveBindingImpl;
import com.ixvator.hrms.databinding.RowSpinnerMaterialExpenseBindingImpl;
import com.ixvator.hrms.databinding.RowSpinnerMaterialTraveldeskBindingImpl;

/**
 * Turns a view and its layout tag into the binding class generated for that layout. Within the
 * method shown, each id stands for exactly one layout name and one binding class. The id, the tag
 * string and the class in a case must therefore be changed together. Changing only one of them
 * makes valid views throw or builds the wrong binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps internal layout ids 151 to 200 and their tag to the matching row
   * binding implementation.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The id is checked first and the tag second, and the two failures are handled differently. An
    // id inside 151 to 200 with a tag that doesn't belong to it throws. An id outside this block
    // is not treated as an error here and yields null.
    switch(internalId) {
      // The ids in this block rise in the alphabetical order of the layout names. For example, 151
      // is row_members_on_leave and 200 is row_spinner_material_traveldesk.
      case 151: {
        // equals is called on the string literal, so a null tag never causes a
        // NullPointerException. It simply fails the match and reaches the throw below, whose
        // message then reads "Received: null". The match is exact and case-sensitive, covering the
        // "layout/" prefix, the layout name and the trailing "_0". A tag that differs in any
        // character, including the suffix, is rejected.
        if ("layout/row_members_on_leave_0".equals(tag)) {
          // Each successful match constructs a new binding over the given view and nothing is
          // cached. Two calls with the same view and tag return two distinct binding objects.
          return new RowMembersOnLeaveBindingImpl(component, view);
        }
        // The message includes the received tag so a mismatched or stale view tag can be traced
        // back. Every later case throws the same way, naming its own layout.
        throw new IllegalArgumentException("The tag for row_members_on_leave is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/row_multi_file_0".equals(tag)) {
          return new RowMultiFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multi_file is invalid. Received: " + tag);
      }
      // row_multi_file (152) and row_multi_file_traveldesk (153) are separate layouts with
      // separate binding classes. A tag for one never builds the other. The same holds for the two
      // spinner rows at 199 and 200.
      case 153: {
        if ("layout/row_multi_file_traveldesk_0".equals(tag)) {
          return new RowMultiFileTraveldeskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multi_file_traveldesk is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/row_my_assets_0".equals(tag)) {
          return new RowMyAssetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_assets is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/row_my_attendance_approval_0".equals(tag)) {
          return new RowMyAttendanceApprovalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_attendance_approval is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/row_my_document_approval_0".equals(tag)) {
          return new RowMyDocumentApprovalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_document_approval is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/row_my_expense_0".equals(tag)) {
          return new RowMyExpenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_expense is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/row_my_generic_0".equals(tag)) {
          return new RowMyGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_generic is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/row_my_leave_0".equals(tag)) {
          return new RowMyLeaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_leave is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/row_my_maker_and_checker_0".equals(tag)) {
          return new RowMyMakerAndCheckerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_maker_and_checker is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/row_my_overtime_0".equals(tag)) {
          return new RowMyOvertimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_overtime is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/row_my_probation_confirmation_0".equals(tag)) {
          return new RowMyProbationConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_probation_confirmation is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/row_my_regularization_0".equals(tag)) {
          return new RowMyRegularizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_regularization is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/row_my_resignation_0".equals(tag)) {
          return new RowMyResignationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_resignation is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/row_my_team_dashboard_overview_0".equals(tag)) {
          return new RowMyTeamDashboardOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_team_dashboard_overview is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/row_my_team_leaderboard_0".equals(tag)) {
          return new RowMyTeamLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_team_leaderboard is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/row_my_team_members_0".equals(tag)) {
          return new RowMyTeamMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_team_members is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/row_my_team_overview_0".equals(tag)) {
          return new RowMyTeamOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_team_overview is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/row_my_timesheet_0".equals(tag)) {
          return new RowMyTimesheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_timesheet is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/row_my_vendor_0".equals(tag)) {
          return new RowMyVendorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_vendor is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/row_new_approver_layout_0".equals(tag)) {
          return new RowNewApproverLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_new_approver_layout is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/row_new_attendance_approval_date_0".equals(tag)) {
          return new RowNewAttendanceApprovalDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_new_attendance_approval_date is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/row_new_grace_count_0".equals(tag)) {
          return new RowNewGraceCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_new_grace_count is invalid. Received: " + tag);
      }
      // row_new_on_duty (174), row_new_onduty_dates (175) and row_onduty_intervals (179) spell the
      // same words two ways, "on_duty" and "onduty". The tag strings must keep these spellings for
      // the match to succeed.
      case 174: {
        if ("layout/row_new_on_duty_0".equals(tag)) {
          return new RowNewOnDutyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_new_on_duty is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/row_new_onduty_dates_0".equals(tag)) {
          return new RowNewOndutyDatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_new_onduty_dates is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/row_new_regularization_dates_0".equals(tag)) {
          return new RowNewRegularizationDatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_new_regularization_dates is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/row_new_trip_history_0".equals(tag)) {
          return new RowNewTripHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_new_trip_history is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/row_offline_item_0".equals(tag)) {
          return new RowOfflineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_offline_item is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/row_onduty_intervals_0".equals(tag)) {
          return new RowOndutyIntervalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_onduty_intervals is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/row_pager_insights_0".equals(tag)) {
          return new RowPagerInsightsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_pager_insights is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/row_petty_cash_0".equals(tag)) {
          return new RowPettyCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_petty_cash is invalid. Received: " + tag);
      }
      // row_petty_cash_expense (182) and row_petty_expense (183) are separate layouts. Neither tag
      // matches the other's case, and row_petty_cash (181) is a third distinct layout.
      case 182: {
        if ("layout/row_petty_cash_expense_0".equals(tag)) {
          return new RowPettyCashExpenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_petty_cash_expense is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/row_petty_expense_0".equals(tag)) {
          return new RowPettyExpenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_petty_expense is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/row_pip_review_date_and_time_0".equals(tag)) {
          return new RowPipReviewDateAndTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_pip_review_date_and_time is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/row_poll_0".equals(tag)) {
          return new RowPollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_poll is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/row_post_0".equals(tag)) {
          return new RowPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_post is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/row_profile_sections_0".equals(tag)) {
          return new RowProfileSectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_profile_sections is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/row_punch_location_0".equals(tag)) {
          return new RowPunchLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_punch_location is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/row_quick_link_0".equals(tag)) {
          return new RowQuickLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_quick_link is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/row_rate_item_0".equals(tag)) {
          return new RowRateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_rate_item is invalid. Received: " + tag);
      }
      // row_regularisation_list (191, with "s") and row_regularization (192, with "z") are
      // different layouts with different binding classes. So are row_my_regularization (163) and
      // row_new_regularization_dates (176). Each tag must keep its spelling exactly as written, or
      // the view falls into the throw.
      case 191: {
        if ("layout/row_regularisation_list_0".equals(tag)) {
          return new RowRegularisationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_regularisation_list is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/row_regularization_0".equals(tag)) {
          return new RowRegularizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_regularization is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/row_request_child_item_0".equals(tag)) {
          return new RowRequestChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_request_child_item is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/row_request_item_0".equals(tag)) {
          return new RowRequestItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_request_item is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/row_request_parent_0".equals(tag)) {
          return new RowRequestParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_request_parent is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/row_responsive_image_0".equals(tag)) {
          return new RowResponsiveImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_responsive_image is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/row_restricted_holiday_0".equals(tag)) {
          return new RowRestrictedHolidayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_restricted_holiday is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/row_short_leave_0".equals(tag)) {
          return new RowShortLeaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_short_leave is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/row_spinner_material_expense_0".equals(tag)) {
          return new RowSpinnerMaterialExpenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_spinner_material_expense is invalid. Received: " + tag);
      }
      // Case 200 is the upper end of this block. A layout with id 201 or above is not handled here
      // and gets null, as does any id below 151.
      case 200: {
        if ("layout/row_spinner_material_traveldesk_0".equals(tag)) {
          return new RowSpinnerMaterialTraveldeskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_spinner_material_traveldesk is invalid. Received: " + tag);
      }
    }
    // Reached only when the id is outside 151 to 200. Every case in the switch either returns a
    // binding or throws, so no case falls through to here. A null result therefore means this
    // block has no layout for the id, never that a known id carried a wrong tag.
    return null;
  }

}
