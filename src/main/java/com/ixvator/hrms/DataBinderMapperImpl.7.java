package com.ixvator.hrms;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvator.hrms.databinding.RowSurveyItemsBindingImpl;
import com.ixvator.hrms.databinding.RowSurveyNamesBindingImpl;
import com.ixvator.hrms.databinding.RowTasksBindingImpl;
import com.ixvator.hrms.databinding.RowTeamMembersAttendanceDetailsBindingImpl;
import com.ixvator.hrms.databinding.RowTeamSurveysBindingImpl;
import com.ixvator.hrms.databinding.RowTextAreaExpenseBindingImpl;
import com.ixvator.hrms.databinding.RowTextAreaSurveyBindingImpl;
import com.ixvator.hrms.databinding.RowTextAreaTraveldeskBindingImpl;
import com.ixvator.hrms.databinding.RowThreadBindingImpl;
import com.ixvator.hrms.databinding.RowThreadReplyBindingImpl;
import com.ixvator.hrms.databinding.RowTimeCountBindingImpl;
import com.ixvator.hrms.databinding.RowTimelineLayoutBindingImpl;
import com.ixvator.hrms.databinding.RowTimesheetInputBindingImpl;
import com.ixvator.hrms.databinding.RowTitleCheckboxBindingImpl;
import com.ixvator.hrms.databinding.RowTravelPlanBindingImpl;
import com.ixvator.hrms.databinding.RowTraveldeskRequestBindingImpl;
import com.ixvator.hrms.databinding.RowTribeGroupMembersBindingImpl;
import com.ixvator.hrms.databinding.RowTribeGroupMembersDetailsBindingImpl;
import com.ixvator.hrms.databinding.RowTribeMessageBindingImpl;
import com.ixvator.hrms.databinding.RowTribeShareFileBindingImpl;
import com.ixvator.hrms.databinding.RowTripItemBindingImpl;
import com.ixvator.hrms.databinding.RowTripSummaryItemBindingImpl;
import com.ixvator.hrms.databinding.RowWeekoffListBindingImpl;
import com.ixvator.hrms.databinding.SalaryBreakupBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.ShareMessageBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.SsoLoginBottomSheetBindingImpl;
import com.ixvator.hrms.databinding.SubExpenseBottomSheetBindingImpl;
import com.ixvator.hrms.databinding.SummaryDataPlaceholderNewBindingImpl;
import com.ixvator.hrms.databinding.SummaryWidgetLayoutBindingImpl;
import com.ixvator.hrms.databinding.TeamPlaceholderBindingImpl;
import com.ixvator.hrms.databinding.TicketEditBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.TicketReAssignBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.TraveldeskCategoryDetailBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.TraveldeskHelpBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.TraveldeskItemBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.TribeEmployeeProfileBindingImpl;
import com.ixvator.hrms.databinding.TribeGroupMemberBottomSheetBindingImpl;
import com.ixvator.hrms.databinding.TribeGroupMemberListBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.TribeReplyBottomSheetBindingImpl;
import com.ixvator.hrms.databinding.TripMapBottomsheetBindingImpl;
import com.ixvator.hrms.databinding.WidgetAttendanceSummaryLayoutBindingImpl;
import com.ixvator.hrms.databinding.WorkboxWidgetLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to the binding classes for this module's layouts. Every lookup goes
 * through INTERNAL_LAYOUT_ID_LOOKUP first, and null is returned for any layout id that is not
 * found there.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a 1-based internal id in the range 1 to 242. The initial capacity
   * of 242 equals the highest internal id handled below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(242);

  /**
   * Handles internal ids 201 to 242, the fifth block of 50 (for example (201 - 1) / 50 = 4 and
   * (242 - 1) / 50 = 4). Each case accepts only the exact tag "layout/<name>_0". Any other tag for
   * that id throws IllegalArgumentException rather than returning null, so a view inflated from a
   * different layout variant fails loudly here.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
        case 201: {
          if ("layout/row_survey_items_0".equals(tag)) {
              return new RowSurveyItemsBindingImpl(component, view);
          }
          // The message includes the tag that was actually received, so a mismatched layout
          // variant can be identified from the exception text alone.
          throw new IllegalArgumentException("The tag for row_survey_items is invalid. Received: " + tag);
        }
        case 202: {
          if ("layout/row_survey_names_0".equals(tag)) {
              return new RowSurveyNamesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_survey_names is invalid. Received: " + tag);
        }
        case 203: {
          if ("layout/row_tasks_0".equals(tag)) {
              return new RowTasksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_tasks is invalid. Received: " + tag);
        }
        case 204: {
          if ("layout/row_team_members_attendance_details_0".equals(tag)) {
              return new RowTeamMembersAttendanceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_team_members_attendance_details is invalid. Received: " + tag);
        }
        case 205: {
          if ("layout/row_team_surveys_0".equals(tag)) {
              return new RowTeamSurveysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_team_surveys is invalid. Received: " + tag);
        }
        case 206: {
          if ("layout/row_text_area_expense_0".equals(tag)) {
              return new RowTextAreaExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_text_area_expense is invalid. Received: " + tag);
        }
        case 207: {
          if ("layout/row_text_area_survey_0".equals(tag)) {
              return new RowTextAreaSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_text_area_survey is invalid. Received: " + tag);
        }
        case 208: {
          if ("layout/row_text_area_traveldesk_0".equals(tag)) {
              return new RowTextAreaTraveldeskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_text_area_traveldesk is invalid. Received: " + tag);
        }
        case 209: {
          if ("layout/row_thread_0".equals(tag)) {
              return new RowThreadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_thread is invalid. Received: " + tag);
        }
        case 210: {
          if ("layout/row_thread_reply_0".equals(tag)) {
              return new RowThreadReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_thread_reply is invalid. Received: " + tag);
        }
        case 211: {
          if ("layout/row_time_count_0".equals(tag)) {
              return new RowTimeCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_time_count is invalid. Received: " + tag);
        }
        case 212: {
          if ("layout/row_timeline_layout_0".equals(tag)) {
              return new RowTimelineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_timeline_layout is invalid. Received: " + tag);
        }
        case 213: {
          if ("layout/row_timesheet_input_0".equals(tag)) {
              return new RowTimesheetInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_timesheet_input is invalid. Received: " + tag);
        }
        case 214: {
          if ("layout/row_title_checkbox_0".equals(tag)) {
              return new RowTitleCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_title_checkbox is invalid. Received: " + tag);
        }
        case 215: {
          if ("layout/row_travel_plan_0".equals(tag)) {
              return new RowTravelPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_travel_plan is invalid. Received: " + tag);
        }
        case 216: {
          if ("layout/row_traveldesk_request_0".equals(tag)) {
              return new RowTraveldeskRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_traveldesk_request is invalid. Received: " + tag);
        }
        case 217: {
          if ("layout/row_tribe_group_members_0".equals(tag)) {
              return new RowTribeGroupMembersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_tribe_group_members is invalid. Received: " + tag);
        }
        case 218: {
          if ("layout/row_tribe_group_members_details_0".equals(tag)) {
              return new RowTribeGroupMembersDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_tribe_group_members_details is invalid. Received: " + tag);
        }
        case 219: {
          if ("layout/row_tribe_message_0".equals(tag)) {
              return new RowTribeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_tribe_message is invalid. Received: " + tag);
        }
        case 220: {
          if ("layout/row_tribe_share_file_0".equals(tag)) {
              return new RowTribeShareFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_tribe_share_file is invalid. Received: " + tag);
        }
        case 221: {
          if ("layout/row_trip_item_0".equals(tag)) {
              return new RowTripItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_trip_item is invalid. Received: " + tag);
        }
        case 222: {
          if ("layout/row_trip_summary_item_0".equals(tag)) {
              return new RowTripSummaryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_trip_summary_item is invalid. Received: " + tag);
        }
        case 223: {
          if ("layout/row_weekoff_list_0".equals(tag)) {
              return new RowWeekoffListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_weekoff_list is invalid. Received: " + tag);
        }
        case 224: {
          if ("layout/salary_breakup_bottomsheet_0".equals(tag)) {
              return new SalaryBreakupBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for salary_breakup_bottomsheet is invalid. Received: " + tag);
        }
        case 225: {
          if ("layout/share_message_bottomsheet_0".equals(tag)) {
              return new ShareMessageBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_message_bottomsheet is invalid. Received: " + tag);
        }
        case 226: {
          if ("layout/sso_login_bottom_sheet_0".equals(tag)) {
              return new SsoLoginBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sso_login_bottom_sheet is invalid. Received: " + tag);
        }
        case 227: {
          if ("layout/sub_expense_bottom_sheet_0".equals(tag)) {
              return new SubExpenseBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_expense_bottom_sheet is invalid. Received: " + tag);
        }
        case 228: {
          if ("layout/summary_data_placeholder_new_0".equals(tag)) {
              return new SummaryDataPlaceholderNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for summary_data_placeholder_new is invalid. Received: " + tag);
        }
        case 229: {
          if ("layout/summary_widget_layout_0".equals(tag)) {
              return new SummaryWidgetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for summary_widget_layout is invalid. Received: " + tag);
        }
        case 230: {
          if ("layout/team_placeholder_0".equals(tag)) {
              return new TeamPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_placeholder is invalid. Received: " + tag);
        }
        case 231: {
          if ("layout/ticket_edit_bottomsheet_0".equals(tag)) {
              return new TicketEditBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_edit_bottomsheet is invalid. Received: " + tag);
        }
        case 232: {
          if ("layout/ticket_re_assign_bottomsheet_0".equals(tag)) {
              return new TicketReAssignBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_re_assign_bottomsheet is invalid. Received: " + tag);
        }
        case 233: {
          if ("layout/traveldesk_category_detail_bottomsheet_0".equals(tag)) {
              return new TraveldeskCategoryDetailBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for traveldesk_category_detail_bottomsheet is invalid. Received: " + tag);
        }
        case 234: {
          if ("layout/traveldesk_help_bottomsheet_0".equals(tag)) {
              return new TraveldeskHelpBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for traveldesk_help_bottomsheet is invalid. Received: " + tag);
        }
        case 235: {
          if ("layout/traveldesk_item_bottomsheet_0".equals(tag)) {
              return new TraveldeskItemBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for traveldesk_item_bottomsheet is invalid. Received: " + tag);
        }
        case 236: {
          if ("layout/tribe_employee_profile_0".equals(tag)) {
              return new TribeEmployeeProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tribe_employee_profile is invalid. Received: " + tag);
        }
        case 237: {
          if ("layout/tribe_group_member_bottom_sheet_0".equals(tag)) {
              return new TribeGroupMemberBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tribe_group_member_bottom_sheet is invalid. Received: " + tag);
        }
        case 238: {
          if ("layout/tribe_group_member_list_bottomsheet_0".equals(tag)) {
              return new TribeGroupMemberListBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tribe_group_member_list_bottomsheet is invalid. Received: " + tag);
        }
        case 239: {
          if ("layout/tribe_reply_bottom_sheet_0".equals(tag)) {
              return new TribeReplyBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tribe_reply_bottom_sheet is invalid. Received: " + tag);
        }
        case 240: {
          if ("layout/trip_map_bottomsheet_0".equals(tag)) {
              return new TripMapBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_map_bottomsheet is invalid. Received: " + tag);
        }
        case 241: {
          if ("layout/widget_attendance_summary_layout_0".equals(tag)) {
              return new WidgetAttendanceSummaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_attendance_summary_layout is invalid. Received: " + tag);
        }
        case 242: {
          if ("layout/workbox_widget_layout_0".equals(tag)) {
              return new WorkboxWidgetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for workbox_widget_layout is invalid. Received: " + tag);
        }
        // Ids in 201 to 250 that have no case here (243 to 250) return null instead of throwing,
        // unlike a known id with a wrong tag.
        default:
          return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so 0 means the layout id is not known to
    // this mapper. Internal ids therefore start at 1, and the > 0 check is what separates known
    // from unknown layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and checked once, before dispatch. For a known layout, a view with no tag
      // throws RuntimeException here, before any tag string comparison happens.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into blocks of 50, each handled by its own method
      int methodIndex = (localizedLayoutId - 1) / 50;
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      // Index 4 is the last block handled, so ids from 201 to 250 reach the method above.
      if(methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    // Unknown layout ids, and known ids whose block index has no branch, return null rather than
    // throwing.
    return null;
  }

  /**
   * This overload always returns null. Null or empty input returns at once. For a known layout id,
   * only the first view's tag is checked, and a null tag throws. The other views in the array are
   * never examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below against a null array and an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to the internal layout id. A null tag or an unknown tag gives
   * 0, the same "not found" value used by the layout id lookup above.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps the Integer from being auto-unboxed when it is null, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the lookup result unchanged. No default or fallback name is applied here for an id
   * that has no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list of new mapper instances on each call. The initial capacity of 8 matches
   * the eight mappers added below. A module whose mapper is not listed here is not returned as a
   * dependency of this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mv.engine.DataBinderMapperImpl());
    result.add(new com.ixvator.asset.DataBinderMapperImpl());
    result.add(new com.ixvator.ats.DataBinderMapperImpl());
    result.add(new com.ixvator.base.DataBinderMapperImpl());
    result.add(new com.ixvator.pms.DataBinderMapperImpl());
    result.add(new com.ixvator.timesheet.DataBinderMapperImpl());
    result.add(new com.ixvator.trip.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string and sized for the same 242 layouts as the id lookup above.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(242);
  }
}
