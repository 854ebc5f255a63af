package com.ixvator.hrms;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.databinding.ActivityAddExpenseNewBindingImpl;
import com.ixvator.hrms.databinding.ActivityApplyCompOffBindingImpl;
import com.ixvator.hrms.databinding.ActivityApplyLeaveBindingImpl;
import com.ixvator.hrms.databinding.ActivityApplyOnDutyRangeBindingImpl;
import com.ixvator.hrms.databinding.ActivityApplyOndutyBindingImpl;
import com.ixvator.hrms.databinding.ActivityApplyOndutyNewBindingImpl;
import com.ixvator.hrms.databinding.ActivityApplyRegularizationBindingImpl;
import com.ixvator.hrms.databinding.ActivityApplyRestrictedHolidayBindingImpl;
import com.ixvator.hrms.databinding.ActivityApplyShortLeaveBindingImpl;
import com.ixvator.hrms.databinding.ActivityApplyWorkFromHomeBindingImpl;
import com.ixvator.hrms.databinding.ActivityApplyWorkFromHomeNewBindingImpl;
import com.ixvator.hrms.databinding.ActivityCalenderBindingImpl;
import com.ixvator.hrms.databinding.ActivityCreateScheduledTripBindingImpl;
import com.ixvator.hrms.databinding.ActivityDashboardBindingImpl;
import com.ixvator.hrms.databinding.ActivityDocumentRequestBindingImpl;
import com.ixvator.hrms.databinding.ActivityFinanceBindingImpl;
import com.ixvator.hrms.databinding.ActivityLoginBindingImpl;
import com.ixvator.hrms.databinding.ActivityMyTeamCalenderBindingImpl;
import com.ixvator.hrms.databinding.ActivityOfflineListBindingImpl;
import com.ixvator.hrms.databinding.ActivityPettyCashBindingImpl;
import com.ixvator.hrms.databinding.ActivityProfileBindingImpl;
import com.ixvator.hrms.databinding.ActivityScheduleTripListBindingImpl;
import com.ixvator.hrms.databinding.ActivitySplashBindingImpl;
import com.ixvator.hrms.databinding.ActivitySurveysBindingImpl;
import com.ixvator.hrms.databinding.ActivityTaskDetailBindingImpl;
import com.ixvator.hrms.databinding.ActivityTribeAddDirectMessageBindingImpl;
import com.ixvator.hrms.databinding.ActivityTribeAddGroupBindingImpl;
import com.ixvator.hrms.databinding.ActivityTripSummaryBindingImpl;
import com.ixvator.hrms.databinding.AddTaskCategoryBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.AnnouncementBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.AttendanceRegularisationBottomSheetBindingImpl;
import com.ixvator.hrms.databinding.BottomsheetWithPlaceholderWithoutBackBindingImpl;
import com.ixvator.hrms.databinding.CelebrationsWidgetLayoutBindingImpl;
import com.ixvator.hrms.databinding.ClockInCardBindingImpl;
import com.ixvator.hrms.databinding.ClockInCardNewBindingImpl;
import com.ixvator.hrms.databinding.ClockInCardShimmerBindingImpl;
import com.ixvator.hrms.databinding.ClockinBottomSheetBindingImpl;
import com.ixvator.hrms.databinding.CompanyFilterBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.DialogCategoryFilterBindingImpl;
import com.ixvator.hrms.databinding.DialogImageBindingImpl;
import com.ixvator.hrms.databinding.DialogProfileImageBindingImpl;
import com.ixvator.hrms.databinding.DocumentDetailBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.ExpenseDetailsNewBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.ExpenseDynamicFormBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.ForgotPasswordBottomSheetBindingImpl;
import com.ixvator.hrms.databinding.FragmentActiveTeamTripBindingImpl;
import com.ixvator.hrms.databinding.FragmentApplyLeaveFragmentBindingImpl;
import com.ixvator.hrms.databinding.FragmentApplyShortLeaveBindingImpl;
import com.ixvator.hrms.databinding.FragmentAttendanceCalenderBindingImpl;
import com.ixvator.hrms.databinding.FragmentAttendanceDialogDetailBindingImpl;

/**
 * Turns a layout id plus the tag on a layout's root view into the matching binding object. Each
 * case ties four things together: the id, the tag string, the binding class and the layout name in
 * the error text. Renaming or renumbering a layout means changing all four in the same place.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 1 to 50 after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // There is no default branch. Any id without a case falls out of the switch and reaches the
    // final return.
    switch(internalId) {
      // Every case has the same shape. It builds the binding only when the tag matches exactly,
      // and throws otherwise, so a case never falls through into the next one.
      case  1: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException. The view then goes to the throw below with "Received: null". The
        // match is exact, so the "_0" suffix must be present too. Any other suffix, or a tag from
        // a different layout, is rejected.
        if ("layout/activity_add_expense_new_0".equals(tag)) {
          return new ActivityAddExpenseNewBindingImpl(component, view);
        }
        // A wrong tag means the view was not inflated from the layout this id stands for. Failing
        // here keeps the code from building a binding over an unrelated view tree. The received
        // tag is added to the message so the caller can tell which layout the view actually came
        // from.
        throw new IllegalArgumentException("The tag for activity_add_expense_new is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_apply_comp_off_0".equals(tag)) {
          return new ActivityApplyCompOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_comp_off is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_apply_leave_0".equals(tag)) {
          return new ActivityApplyLeaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_leave is invalid. Received: " + tag);
      }
      // Spelled "on_duty_range" with an underscore. Cases 5 and 6 spell it "onduty", so these
      // three tags are distinct strings and cannot be swapped.
      case  4: {
        if ("layout/activity_apply_on_duty_range_0".equals(tag)) {
          return new ActivityApplyOnDutyRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_on_duty_range is invalid. Received: " + tag);
      }
      // This tag and the one in case 6 differ only by "_new". Because the comparison is exact,
      // each id accepts only its own layout, even when the names overlap.
      case  5: {
        if ("layout/activity_apply_onduty_0".equals(tag)) {
          return new ActivityApplyOndutyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_onduty is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_apply_onduty_new_0".equals(tag)) {
          return new ActivityApplyOndutyNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_onduty_new is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_apply_regularization_0".equals(tag)) {
          return new ActivityApplyRegularizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_regularization is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_apply_restricted_holiday_0".equals(tag)) {
          return new ActivityApplyRestrictedHolidayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_restricted_holiday is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_apply_short_leave_0".equals(tag)) {
          return new ActivityApplyShortLeaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_short_leave is invalid. Received: " + tag);
      }
      // This tag and case 11 differ only by the "_new" suffix. As with the on-duty pair, each id
      // accepts only its own layout.
      case  10: {
        if ("layout/activity_apply_work_from_home_0".equals(tag)) {
          return new ActivityApplyWorkFromHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_work_from_home is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_apply_work_from_home_new_0".equals(tag)) {
          return new ActivityApplyWorkFromHomeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_work_from_home_new is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_calender_0".equals(tag)) {
          return new ActivityCalenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calender is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_create_scheduled_trip_0".equals(tag)) {
          return new ActivityCreateScheduledTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_scheduled_trip is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_document_request_0".equals(tag)) {
          return new ActivityDocumentRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_document_request is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_finance_0".equals(tag)) {
          return new ActivityFinanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_finance is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_my_team_calender_0".equals(tag)) {
          return new ActivityMyTeamCalenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_team_calender is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_offline_list_0".equals(tag)) {
          return new ActivityOfflineListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline_list is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_petty_cash_0".equals(tag)) {
          return new ActivityPettyCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_petty_cash is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_schedule_trip_list_0".equals(tag)) {
          return new ActivityScheduleTripListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_trip_list is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_surveys_0".equals(tag)) {
          return new ActivitySurveysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_surveys is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_task_detail_0".equals(tag)) {
          return new ActivityTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_tribe_add_direct_message_0".equals(tag)) {
          return new ActivityTribeAddDirectMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tribe_add_direct_message is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_tribe_add_group_0".equals(tag)) {
          return new ActivityTribeAddGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tribe_add_group is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_trip_summary_0".equals(tag)) {
          return new ActivityTripSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trip_summary is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/add_task_category_bottomsheet_0".equals(tag)) {
          return new AddTaskCategoryBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_task_category_bottomsheet is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/announcement_bottomsheet_0".equals(tag)) {
          return new AnnouncementBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for announcement_bottomsheet is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/attendance_regularisation_bottom_sheet_0".equals(tag)) {
          return new AttendanceRegularisationBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_regularisation_bottom_sheet is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/bottomsheet_with_placeholder_without_back_0".equals(tag)) {
          return new BottomsheetWithPlaceholderWithoutBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_with_placeholder_without_back is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/celebrations_widget_layout_0".equals(tag)) {
          return new CelebrationsWidgetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for celebrations_widget_layout is invalid. Received: " + tag);
      }
      // Cases 34, 35 and 36 share the "clock_in_card" prefix. A prefix match would confuse them,
      // so the exact equals check must stay.
      case  34: {
        if ("layout/clock_in_card_0".equals(tag)) {
          return new ClockInCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clock_in_card is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/clock_in_card_new_0".equals(tag)) {
          return new ClockInCardNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clock_in_card_new is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/clock_in_card_shimmer_0".equals(tag)) {
          return new ClockInCardShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clock_in_card_shimmer is invalid. Received: " + tag);
      }
      case  37: {
        // Spelled "clockin" with no underscore, unlike the "clock_in_card" tags above. The tag has
        // to match the layout name character for character.
        if ("layout/clockin_bottom_sheet_0".equals(tag)) {
          return new ClockinBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clockin_bottom_sheet is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/company_filter_bottomsheet_0".equals(tag)) {
          return new CompanyFilterBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for company_filter_bottomsheet is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/dialog_category_filter_0".equals(tag)) {
          return new DialogCategoryFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_category_filter is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/dialog_image_0".equals(tag)) {
          return new DialogImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/dialog_profile_image_0".equals(tag)) {
          return new DialogProfileImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile_image is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/document_detail_bottomsheet_0".equals(tag)) {
          return new DocumentDetailBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_detail_bottomsheet is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/expense_details_new_bottomsheet_0".equals(tag)) {
          return new ExpenseDetailsNewBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for expense_details_new_bottomsheet is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/expense_dynamic_form_bottomsheet_0".equals(tag)) {
          return new ExpenseDynamicFormBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for expense_dynamic_form_bottomsheet is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/forgot_password_bottom_sheet_0".equals(tag)) {
          return new ForgotPasswordBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password_bottom_sheet is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_active_team_trip_0".equals(tag)) {
          return new FragmentActiveTeamTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_team_trip is invalid. Received: " + tag);
      }
      case  47: {
        // The layout name ends in "_fragment", and that is part of the tag. The "_0" suffix
        // follows it, just as for every other layout.
        if ("layout/fragment_apply_leave_fragment_0".equals(tag)) {
          return new FragmentApplyLeaveFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apply_leave_fragment is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_apply_short_leave_0".equals(tag)) {
          return new FragmentApplyShortLeaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apply_short_leave is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_attendance_calender_0".equals(tag)) {
          return new FragmentAttendanceCalenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attendance_calender is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/fragment_attendance_dialog_detail_0".equals(tag)) {
          return new FragmentAttendanceDialogDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attendance_dialog_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case above, such as 0, a negative number or anything past
    // 50. A matched id always returns a binding or throws, so it never gets here. Callers must be
    // ready for null here and must not treat it as a bad tag.
    return null;
  }

}
