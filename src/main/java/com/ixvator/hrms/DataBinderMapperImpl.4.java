package com.ixvator.hrms;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvator.hrms.databinding.FragmentAttendenceDialogBindingImpl;
import com.ixvator.hrms.databinding.FragmentCreateTaskAssigneeBindingImpl;
import com.ixvator.hrms.databinding.FragmentCreateTaskBasicBindingImpl;
import com.ixvator.hrms.databinding.FragmentCreateTaskConfigBindingImpl;
import com.ixvator.hrms.databinding.FragmentDashboardBindingImpl;
import com.ixvator.hrms.databinding.FragmentExpenseOverviewBindingImpl;
import com.ixvator.hrms.databinding.FragmentExpensePoliciesBindingImpl;
import com.ixvator.hrms.databinding.FragmentFeedBindingImpl;
import com.ixvator.hrms.databinding.FragmentFinanceOverviewBindingImpl;
import com.ixvator.hrms.databinding.FragmentFullscreenRecylerViewBindingImpl;
import com.ixvator.hrms.databinding.FragmentHolidaysBindingImpl;
import com.ixvator.hrms.databinding.FragmentLeaveBalanceBindingImpl;
import com.ixvator.hrms.databinding.FragmentLeavesBindingImpl;
import com.ixvator.hrms.databinding.FragmentMyTeamAttendanceCalenderBindingImpl;
import com.ixvator.hrms.databinding.FragmentNewDashboardBindingImpl;
import com.ixvator.hrms.databinding.FragmentNpsDialogBindingImpl;
import com.ixvator.hrms.databinding.FragmentReportesTripBindingImpl;
import com.ixvator.hrms.databinding.FragmentRequestBindingImpl;
import com.ixvator.hrms.databinding.FragmentRequestChildBindingImpl;
import com.ixvator.hrms.databinding.FragmentTimelineBindingImpl;
import com.ixvator.hrms.databinding.FragmentTimesheetsBindingImpl;
import com.ixvator.hrms.databinding.FragmentTribeBindingImpl;
import com.ixvator.hrms.databinding.GracetimeLayoutBindingImpl;
import com.ixvator.hrms.databinding.GracetimeWidgetBindingImpl;
import com.ixvator.hrms.databinding.InsightWidgetLayoutBindingImpl;
import com.ixvator.hrms.databinding.InsightsBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.LayoutEmployeeDetailBindingImpl;
import com.ixvator.hrms.databinding.LoginBottomSheetBindingImpl;
import com.ixvator.hrms.databinding.MoreBottomSheetBindingImpl;
import com.ixvator.hrms.databinding.OktaLoginBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.OverviewDataPlaceholderLayoutBindingImpl;
import com.ixvator.hrms.databinding.PoliciesAckBottomSheetBindingImpl;
import com.ixvator.hrms.databinding.PolicyDetailListBindingImpl;
import com.ixvator.hrms.databinding.RaisePettyCashRequestBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.RaisePettyExpenseBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.RaiseTicketBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.RecentActionsWidgetLayoutBindingImpl;
import com.ixvator.hrms.databinding.RemarksRequestBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.RequestBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.RequestNewBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.RequestRegularisationDetailBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.RowAbsentListBindingImpl;
import com.ixvator.hrms.databinding.RowAddDocumentBindingImpl;
import com.ixvator.hrms.databinding.RowAddFileWithColumnBindingImpl;
import com.ixvator.hrms.databinding.RowApplyLeaveBindingImpl;
import com.ixvator.hrms.databinding.RowApplyLeaveNewBindingImpl;
import com.ixvator.hrms.databinding.RowApplyNewWfhBindingImpl;
import com.ixvator.hrms.databinding.RowApproverAssetsBindingImpl;
import com.ixvator.hrms.databinding.RowApproverAttendanceApprovalBindingImpl;
import com.ixvator.hrms.databinding.RowApproverExpenseBindingImpl;

/**
 * Hands out generated binding classes by numeric layout id, checking each id against the tag found
 * on the inflated root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 51..100 and their layout tags to the generated binding implementations.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The id alone picks the one candidate binding; the tag only confirms it. For example, id 51
    // with tag "layout/fragment_dashboard_0" throws, even though that tag is accepted under id 55.
    switch(internalId) {
        // Each case pairs one id with one tag string and one binding class. Renumbering a case
        // without moving its tag and constructor along with it makes that layout throw on every
        // bind.
        case  51: {
          // The literal is the receiver of equals, so a null tag does not cause a
          // NullPointerException. It fails the check and reaches the throw below with "Received:
          // null".
          if ("layout/fragment_attendence_dialog_0".equals(tag)) {
            return new FragmentAttendenceDialogBindingImpl(component, view);
          }
          // A known id with a mismatched tag is treated as an error, not as "not handled". This
          // differs from an unknown id, which returns null at the end of the method.
          throw new IllegalArgumentException("The tag for fragment_attendence_dialog is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_create_task_assignee_0".equals(tag)) {
            return new FragmentCreateTaskAssigneeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_task_assignee is invalid. Received: " + tag);
        }
        case  53: {
          // The tag must match exactly, including the "_0" suffix. Any other suffix on the same
          // layout name fails here and throws.
          if ("layout/fragment_create_task_basic_0".equals(tag)) {
            return new FragmentCreateTaskBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_task_basic is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_create_task_config_0".equals(tag)) {
            return new FragmentCreateTaskConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_task_config is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_expense_overview_0".equals(tag)) {
            return new FragmentExpenseOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expense_overview is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/fragment_expense_policies_0".equals(tag)) {
            return new FragmentExpensePoliciesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expense_policies is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_feed_0".equals(tag)) {
            return new FragmentFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_finance_overview_0".equals(tag)) {
            return new FragmentFinanceOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finance_overview is invalid. Received: " + tag);
        }
        case  60: {
          // Tag strings are compared as spelled, so these names must stay exactly as the layout
          // resources are named. Changing the spelling here alone would make every bind of that
          // layout throw.
          if ("layout/fragment_fullscreen_recyler_view_0".equals(tag)) {
            return new FragmentFullscreenRecylerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fullscreen_recyler_view is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_holidays_0".equals(tag)) {
            return new FragmentHolidaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_holidays is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_leave_balance_0".equals(tag)) {
            return new FragmentLeaveBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leave_balance is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/fragment_leaves_0".equals(tag)) {
            return new FragmentLeavesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leaves is invalid. Received: " + tag);
        }
        case  64: {
          // Like the other cases, this string must match the layout name character for character,
          // including its spelling.
          if ("layout/fragment_my_team_attendance_calender_0".equals(tag)) {
            return new FragmentMyTeamAttendanceCalenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_team_attendance_calender is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/fragment_new_dashboard_0".equals(tag)) {
            return new FragmentNewDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_dashboard is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/fragment_nps_dialog_0".equals(tag)) {
            return new FragmentNpsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nps_dialog is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/fragment_reportes_trip_0".equals(tag)) {
            return new FragmentReportesTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reportes_trip is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/fragment_request_0".equals(tag)) {
            return new FragmentRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/fragment_request_child_0".equals(tag)) {
            return new FragmentRequestChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_child is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/fragment_timeline_0".equals(tag)) {
            return new FragmentTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/fragment_timesheets_0".equals(tag)) {
            return new FragmentTimesheetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timesheets is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/fragment_tribe_0".equals(tag)) {
            return new FragmentTribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tribe is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/gracetime_layout_0".equals(tag)) {
            // Both the gracetime layouts share a prefix but are checked by full string, so one can
            // never be bound with the other's class.
            return new GracetimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gracetime_layout is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/gracetime_widget_0".equals(tag)) {
            return new GracetimeWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gracetime_widget is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/insight_widget_layout_0".equals(tag)) {
            return new InsightWidgetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insight_widget_layout is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/insights_bottomsheet_0".equals(tag)) {
            return new InsightsBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insights_bottomsheet is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/layout_employee_detail_0".equals(tag)) {
            return new LayoutEmployeeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_employee_detail is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/login_bottom_sheet_0".equals(tag)) {
            return new LoginBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_bottom_sheet is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/more_bottom_sheet_0".equals(tag)) {
            return new MoreBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_bottom_sheet is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/okta_login_bottomsheet_0".equals(tag)) {
            return new OktaLoginBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for okta_login_bottomsheet is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/overview_data_placeholder_layout_0".equals(tag)) {
            return new OverviewDataPlaceholderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_data_placeholder_layout is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/policies_ack_bottom_sheet_0".equals(tag)) {
            return new PoliciesAckBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for policies_ack_bottom_sheet is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/policy_detail_list_0".equals(tag)) {
            return new PolicyDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for policy_detail_list is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/raise_petty_cash_request_bottomsheet_0".equals(tag)) {
            return new RaisePettyCashRequestBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raise_petty_cash_request_bottomsheet is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/raise_petty_expense_bottomsheet_0".equals(tag)) {
            return new RaisePettyExpenseBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raise_petty_expense_bottomsheet is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/raise_ticket_bottomsheet_0".equals(tag)) {
            return new RaiseTicketBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raise_ticket_bottomsheet is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/recent_actions_widget_layout_0".equals(tag)) {
            return new RecentActionsWidgetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_actions_widget_layout is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/remarks_request_bottomsheet_0".equals(tag)) {
            return new RemarksRequestBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remarks_request_bottomsheet is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/request_bottomsheet_0".equals(tag)) {
            // Both the request bottom sheet layouts share a prefix but are checked by full string.
            // Ids 89 and 90 therefore stay distinct even though one tag name contains the other.
            return new RequestBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_bottomsheet is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/request_new_bottomsheet_0".equals(tag)) {
            return new RequestNewBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_new_bottomsheet is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/request_regularisation_detail_bottomsheet_0".equals(tag)) {
            return new RequestRegularisationDetailBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_regularisation_detail_bottomsheet is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/row_absent_list_0".equals(tag)) {
            return new RowAbsentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_absent_list is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/row_add_document_0".equals(tag)) {
            return new RowAddDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_add_document is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/row_add_file_with_column_0".equals(tag)) {
            return new RowAddFileWithColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_add_file_with_column is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/row_apply_leave_0".equals(tag)) {
            // Ids 95 and 96 differ only by the "_new" part of the tag. Swapping the two tag
            // strings would bind each row layout with the other's class.
            return new RowApplyLeaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_apply_leave is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/row_apply_leave_new_0".equals(tag)) {
            return new RowApplyLeaveNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_apply_leave_new is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/row_apply_new_wfh_0".equals(tag)) {
            return new RowApplyNewWfhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_apply_new_wfh is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/row_approver_assets_0".equals(tag)) {
            return new RowApproverAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_approver_assets is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/row_approver_attendance_approval_0".equals(tag)) {
            return new RowApproverAttendanceApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_approver_attendance_approval is invalid. Received: " + tag);
        }
        case  100: {
          if ("layout/row_approver_expense_0".equals(tag)) {
            return new RowApproverExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_approver_expense is invalid. Received: " + tag);
        }
    }
    // Reached only for ids outside 51..100, because every case inside that range either returns or
    // throws. Callers must read null as "id not covered here", not as a failed tag check.
    return null;
  }

}
