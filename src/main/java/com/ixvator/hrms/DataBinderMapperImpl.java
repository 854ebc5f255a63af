/*
 * Turns a layout resource id and an inflated root view into the matching data binding object for
 * this module's 242 layouts. INTERNAL_LAYOUT_ID_LOOKUP first maps the resource id to a dense
 * internal id from 1 to 242. getDataBinder splits that id into blocks of 50 and calls one of five
 * switch methods, whose case checks the root view's tag and constructs the binding. getLayoutId
 * goes the other way, from a tag string to a resource id, and convertBrIdToString names property
 * ids. The tables are filled once in static initializers and only read afterwards.
 */
package com.ixvator.hrms;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseArray;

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
import com.ixvator.hrms.databinding.RowApproverGenericBindingImpl;
import com.ixvator.hrms.databinding.RowApproverLeaveBindingImpl;
import com.ixvator.hrms.databinding.RowApproverMakerCheckerBindingImpl;
import com.ixvator.hrms.databinding.RowApproverOvertimeBindingImpl;
import com.ixvator.hrms.databinding.RowApproverProbationConfirmationBindingImpl;
import com.ixvator.hrms.databinding.RowApproverRegularisationBindingImpl;
import com.ixvator.hrms.databinding.RowApproverResignationBindingImpl;
import com.ixvator.hrms.databinding.RowAttendanceInsightsLayoutBindingImpl;
import com.ixvator.hrms.databinding.RowAttendanceListBindingImpl;
import com.ixvator.hrms.databinding.RowAttendanceSummaryBindingImpl;
import com.ixvator.hrms.databinding.RowBeneiftsCardAdsBindingImpl;
import com.ixvator.hrms.databinding.RowCalenderExpenseBindingImpl;
import com.ixvator.hrms.databinding.RowCalenderSurveyBindingImpl;
import com.ixvator.hrms.databinding.RowCalenderTraveldeskBindingImpl;
import com.ixvator.hrms.databinding.RowCelebrationsHolidayBindingImpl;
import com.ixvator.hrms.databinding.RowChatBindingImpl;
import com.ixvator.hrms.databinding.RowChatNotificationBindingImpl;
import com.ixvator.hrms.databinding.RowCollapsingTravedeskCategoryBindingImpl;
import com.ixvator.hrms.databinding.RowCommentBindingImpl;
import com.ixvator.hrms.databinding.RowCtcApprovalBindingImpl;
import com.ixvator.hrms.databinding.RowDashboardCelebrationsBindingImpl;
import com.ixvator.hrms.databinding.RowDashboardSummaryBindingImpl;
import com.ixvator.hrms.databinding.RowDocumentRequestBindingImpl;
import com.ixvator.hrms.databinding.RowDynamicRequestDetailsBindingImpl;
import com.ixvator.hrms.databinding.RowEmployeesBindingImpl;
import com.ixvator.hrms.databinding.RowExpenseChildBindingImpl;
import com.ixvator.hrms.databinding.RowExpenseFileLocalBindingImpl;
import com.ixvator.hrms.databinding.RowExpenseRequestItemBindingImpl;
import com.ixvator.hrms.databinding.RowFeedChildBindingImpl;
import com.ixvator.hrms.databinding.RowFeedParentItemBindingImpl;
import com.ixvator.hrms.databinding.RowFintechAdsBindingImpl;
import com.ixvator.hrms.databinding.RowFormDataExpenseBindingImpl;
import com.ixvator.hrms.databinding.RowFutureListBindingImpl;
import com.ixvator.hrms.databinding.RowGraceCountBindingImpl;
import com.ixvator.hrms.databinding.RowGridSummaryItemBindingImpl;
import com.ixvator.hrms.databinding.RowHelpdeskConversationBindingImpl;
import com.ixvator.hrms.databinding.RowHolidayBindingImpl;
import com.ixvator.hrms.databinding.RowHolidayNewBindingImpl;
import com.ixvator.hrms.databinding.RowInputExpenseBindingImpl;
import com.ixvator.hrms.databinding.RowInputSurveyBindingImpl;
import com.ixvator.hrms.databinding.RowInputTraveldeskBindingImpl;
import com.ixvator.hrms.databinding.RowLeaderboardItemsBindingImpl;
import com.ixvator.hrms.databinding.RowLeaveAttendenceSummaryBindingImpl;
import com.ixvator.hrms.databinding.RowLeaveCountBindingImpl;
import com.ixvator.hrms.databinding.RowLeaveHistoryBindingImpl;
import com.ixvator.hrms.databinding.RowLeaveListBindingImpl;
import com.ixvator.hrms.databinding.RowLeaveSummaryExpansionLayoutBindingImpl;
import com.ixvator.hrms.databinding.RowLeaveSummaryParentBindingImpl;
import com.ixvator.hrms.databinding.RowLeaveTypeBindingImpl;
import com.ixvator.hrms.databinding.RowLocalImageBindingImpl;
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
 * Data binder mapper holding the layout-id constants and the shared lookup table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key that was
   * never put, and getDataBinder reads 0 as a layout that does not belong to this table.
   */
  private static final int LAYOUT_ACTIVITYADDEXPENSENEW = 1;

  /**
   * Each constant equals the number the static table stores for its layout and the case label that
   * constructs its binding. If one of the three changes alone, the layout maps either to a case
   * that expects a different tag, which throws, or to no case at all, which returns null.
   */
  private static final int LAYOUT_ACTIVITYAPPLYCOMPOFF = 2;

  /**
   * activity_apply_leave (3) and row_apply_leave (95) are separate layouts with different tag
   * strings, so a root view of one always fails the other's tag check.
   */
  private static final int LAYOUT_ACTIVITYAPPLYLEAVE = 3;

  private static final int LAYOUT_ACTIVITYAPPLYONDUTYRANGE = 4;

  /**
   * This value (5) and the next (6) belong to layouts whose names share the prefix
   * activity_apply_onduty. Tags are compared as whole strings, so neither case accepts the other's
   * view.
   */
  private static final int LAYOUT_ACTIVITYAPPLYONDUTY = 5;

  private static final int LAYOUT_ACTIVITYAPPLYONDUTYNEW = 6;

  private static final int LAYOUT_ACTIVITYAPPLYREGULARIZATION = 7;

  private static final int LAYOUT_ACTIVITYAPPLYRESTRICTEDHOLIDAY = 8;

  private static final int LAYOUT_ACTIVITYAPPLYSHORTLEAVE = 9;

  /**
   * (10 - 1) / 50 = 0 in integer division, so this layout is built by internalGetViewDataBinding0,
   * as is every id from 1 through 50.
   */
  private static final int LAYOUT_ACTIVITYAPPLYWORKFROMHOME = 10;

  private static final int LAYOUT_ACTIVITYAPPLYWORKFROMHOMENEW = 11;

  private static final int LAYOUT_ACTIVITYCALENDER = 12;

  /**
   * (13 - 1) / 50 = 0, so case 13 of the first dispatcher is the one that checks this layout's
   * tag.
   */
  private static final int LAYOUT_ACTIVITYCREATESCHEDULEDTRIP = 13;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 14;

  private static final int LAYOUT_ACTIVITYDOCUMENTREQUEST = 15;

  private static final int LAYOUT_ACTIVITYFINANCE = 16;

  /**
   * A lookup of R.layout.activity_login returns 17, and (17 - 1) / 50 = 0 sends it to case 17 of
   * the first dispatcher. That case requires the tag "layout/activity_login_0".
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYMYTEAMCALENDER = 18;

  private static final int LAYOUT_ACTIVITYOFFLINELIST = 19;

  private static final int LAYOUT_ACTIVITYPETTYCASH = 20;

  private static final int LAYOUT_ACTIVITYPROFILE = 21;

  private static final int LAYOUT_ACTIVITYSCHEDULETRIPLIST = 22;

  /**
   * Values follow the alphabetical order of the layout names. Dispatch depends only on each value
   * being unique and positive, and on a case for it existing in the method for its block.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 23;

  private static final int LAYOUT_ACTIVITYSURVEYS = 24;

  private static final int LAYOUT_ACTIVITYTASKDETAIL = 25;

  private static final int LAYOUT_ACTIVITYTRIBEADDDIRECTMESSAGE = 26;

  private static final int LAYOUT_ACTIVITYTRIBEADDGROUP = 27;

  private static final int LAYOUT_ACTIVITYTRIPSUMMARY = 28;

  /**
   * (29 - 1) / 50 = 0. The kind of layout makes no difference; only the number picks the
   * dispatcher.
   */
  private static final int LAYOUT_ADDTASKCATEGORYBOTTOMSHEET = 29;

  private static final int LAYOUT_ANNOUNCEMENTBOTTOMSHEET = 30;

  /**
   * The id decides only which dispatcher and case are used. The binding class built there is named
   * after the layout, AttendanceRegularisationBottomSheetBindingImpl for this one.
   */
  private static final int LAYOUT_ATTENDANCEREGULARISATIONBOTTOMSHEET = 31;

  private static final int LAYOUT_BOTTOMSHEETWITHPLACEHOLDERWITHOUTBACK = 32;

  private static final int LAYOUT_CELEBRATIONSWIDGETLAYOUT = 33;

  /**
   * The three clock_in_card layouts (34, 35, 36) each have their own id and tag, so a view
   * inflated from one is never bound with another's binding class.
   */
  private static final int LAYOUT_CLOCKINCARD = 34;

  private static final int LAYOUT_CLOCKINCARDNEW = 35;

  private static final int LAYOUT_CLOCKINCARDSHIMMER = 36;

  private static final int LAYOUT_CLOCKINBOTTOMSHEET = 37;

  private static final int LAYOUT_COMPANYFILTERBOTTOMSHEET = 38;

  private static final int LAYOUT_DIALOGCATEGORYFILTER = 39;

  private static final int LAYOUT_DIALOGIMAGE = 40;

  private static final int LAYOUT_DIALOGPROFILEIMAGE = 41;

  private static final int LAYOUT_DOCUMENTDETAILBOTTOMSHEET = 42;

  private static final int LAYOUT_EXPENSEDETAILSNEWBOTTOMSHEET = 43;

  private static final int LAYOUT_EXPENSEDYNAMICFORMBOTTOMSHEET = 44;

  /**
   * (45 - 1) / 50 = 0. Every id below 51 is handled by the first dispatcher.
   */
  private static final int LAYOUT_FORGOTPASSWORDBOTTOMSHEET = 45;

  private static final int LAYOUT_FRAGMENTACTIVETEAMTRIP = 46;

  private static final int LAYOUT_FRAGMENTAPPLYLEAVEFRAGMENT = 47;

  private static final int LAYOUT_FRAGMENTAPPLYSHORTLEAVE = 48;

  private static final int LAYOUT_FRAGMENTATTENDANCECALENDER = 49;

  /**
   * 50 is the top of the first block. (50 - 1) / 50 = 0, so this is the last id
   * internalGetViewDataBinding0 handles.
   */
  private static final int LAYOUT_FRAGMENTATTENDANCEDIALOGDETAIL = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1. An id
   * moved across a multiple of 50 needs its case moved to the matching dispatcher as well.
   */
  private static final int LAYOUT_FRAGMENTATTENDENCEDIALOG = 51;

  private static final int LAYOUT_FRAGMENTCREATETASKASSIGNEE = 52;

  private static final int LAYOUT_FRAGMENTCREATETASKBASIC = 53;

  private static final int LAYOUT_FRAGMENTCREATETASKCONFIG = 54;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 55;

  private static final int LAYOUT_FRAGMENTEXPENSEOVERVIEW = 56;

  /**
   * (57 - 1) / 50 = 1, so case 57 lives in the second dispatcher.
   */
  private static final int LAYOUT_FRAGMENTEXPENSEPOLICIES = 57;

  private static final int LAYOUT_FRAGMENTFEED = 58;

  private static final int LAYOUT_FRAGMENTFINANCEOVERVIEW = 59;

  private static final int LAYOUT_FRAGMENTFULLSCREENRECYLERVIEW = 60;

  private static final int LAYOUT_FRAGMENTHOLIDAYS = 61;

  private static final int LAYOUT_FRAGMENTLEAVEBALANCE = 62;

  private static final int LAYOUT_FRAGMENTLEAVES = 63;

  private static final int LAYOUT_FRAGMENTMYTEAMATTENDANCECALENDER = 64;

  private static final int LAYOUT_FRAGMENTNEWDASHBOARD = 65;

  private static final int LAYOUT_FRAGMENTNPSDIALOG = 66;

  private static final int LAYOUT_FRAGMENTREPORTESTRIP = 67;

  private static final int LAYOUT_FRAGMENTREQUEST = 68;

  private static final int LAYOUT_FRAGMENTREQUESTCHILD = 69;

  private static final int LAYOUT_FRAGMENTTIMELINE = 70;

  private static final int LAYOUT_FRAGMENTTIMESHEETS = 71;

  /**
   * (72 - 1) / 50 = 1, so case 72 also lives in the second dispatcher.
   */
  private static final int LAYOUT_FRAGMENTTRIBE = 72;

  private static final int LAYOUT_GRACETIMELAYOUT = 73;

  private static final int LAYOUT_GRACETIMEWIDGET = 74;

  private static final int LAYOUT_INSIGHTWIDGETLAYOUT = 75;

  private static final int LAYOUT_INSIGHTSBOTTOMSHEET = 76;

  /**
   * (77 - 1) / 50 = 1. The second block covers every id from 51 through 100.
   */
  private static final int LAYOUT_LAYOUTEMPLOYEEDETAIL = 77;

  private static final int LAYOUT_LOGINBOTTOMSHEET = 78;

  private static final int LAYOUT_MOREBOTTOMSHEET = 79;

  private static final int LAYOUT_OKTALOGINBOTTOMSHEET = 80;

  private static final int LAYOUT_OVERVIEWDATAPLACEHOLDERLAYOUT = 81;

  private static final int LAYOUT_POLICIESACKBOTTOMSHEET = 82;

  private static final int LAYOUT_POLICYDETAILLIST = 83;

  private static final int LAYOUT_RAISEPETTYCASHREQUESTBOTTOMSHEET = 84;

  private static final int LAYOUT_RAISEPETTYEXPENSEBOTTOMSHEET = 85;

  private static final int LAYOUT_RAISETICKETBOTTOMSHEET = 86;

  private static final int LAYOUT_RECENTACTIONSWIDGETLAYOUT = 87;

  private static final int LAYOUT_REMARKSREQUESTBOTTOMSHEET = 88;

  private static final int LAYOUT_REQUESTBOTTOMSHEET = 89;

  private static final int LAYOUT_REQUESTNEWBOTTOMSHEET = 90;

  private static final int LAYOUT_REQUESTREGULARISATIONDETAILBOTTOMSHEET = 91;

  /**
   * 92 is the first layout whose name starts with row_. Those ids run up to 223 and so spread over
   * blocks 1, 2, 3 and 4.
   */
  private static final int LAYOUT_ROWABSENTLIST = 92;

  private static final int LAYOUT_ROWADDDOCUMENT = 93;

  private static final int LAYOUT_ROWADDFILEWITHCOLUMN = 94;

  private static final int LAYOUT_ROWAPPLYLEAVE = 95;

  private static final int LAYOUT_ROWAPPLYLEAVENEW = 96;

  private static final int LAYOUT_ROWAPPLYNEWWFH = 97;

  private static final int LAYOUT_ROWAPPROVERASSETS = 98;

  private static final int LAYOUT_ROWAPPROVERATTENDANCEAPPROVAL = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ROWAPPROVEREXPENSE = 100;

  /**
   * 101 opens the third block. (101 - 1) / 50 = 2, so it is handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ROWAPPROVERGENERIC = 101;

  private static final int LAYOUT_ROWAPPROVERLEAVE = 102;

  private static final int LAYOUT_ROWAPPROVERMAKERCHECKER = 103;

  private static final int LAYOUT_ROWAPPROVEROVERTIME = 104;

  private static final int LAYOUT_ROWAPPROVERPROBATIONCONFIRMATION = 105;

  private static final int LAYOUT_ROWAPPROVERREGULARISATION = 106;

  private static final int LAYOUT_ROWAPPROVERRESIGNATION = 107;

  /**
   * (108 - 1) / 50 = 2, which selects the third dispatcher's case 108.
   */
  private static final int LAYOUT_ROWATTENDANCEINSIGHTSLAYOUT = 108;

  private static final int LAYOUT_ROWATTENDANCELIST = 109;

  private static final int LAYOUT_ROWATTENDANCESUMMARY = 110;

  private static final int LAYOUT_ROWBENEIFTSCARDADS = 111;

  private static final int LAYOUT_ROWCALENDEREXPENSE = 112;

  private static final int LAYOUT_ROWCALENDERSURVEY = 113;

  private static final int LAYOUT_ROWCALENDERTRAVELDESK = 114;

  private static final int LAYOUT_ROWCELEBRATIONSHOLIDAY = 115;

  private static final int LAYOUT_ROWCHAT = 116;

  private static final int LAYOUT_ROWCHATNOTIFICATION = 117;

  private static final int LAYOUT_ROWCOLLAPSINGTRAVEDESKCATEGORY = 118;

  private static final int LAYOUT_ROWCOMMENT = 119;

  /**
   * (120 - 1) / 50 = 2, so this id is resolved by the third dispatcher's case 120.
   */
  private static final int LAYOUT_ROWCTCAPPROVAL = 120;

  private static final int LAYOUT_ROWDASHBOARDCELEBRATIONS = 121;

  private static final int LAYOUT_ROWDASHBOARDSUMMARY = 122;

  private static final int LAYOUT_ROWDOCUMENTREQUEST = 123;

  private static final int LAYOUT_ROWDYNAMICREQUESTDETAILS = 124;

  private static final int LAYOUT_ROWEMPLOYEES = 125;

  private static final int LAYOUT_ROWEXPENSECHILD = 126;

  private static final int LAYOUT_ROWEXPENSEFILELOCAL = 127;

  private static final int LAYOUT_ROWEXPENSEREQUESTITEM = 128;

  private static final int LAYOUT_ROWFEEDCHILD = 129;

  /**
   * (130 - 1) / 50 = 2. Ids 101 through 150 all go to the same method.
   */
  private static final int LAYOUT_ROWFEEDPARENTITEM = 130;

  private static final int LAYOUT_ROWFINTECHADS = 131;

  private static final int LAYOUT_ROWFORMDATAEXPENSE = 132;

  private static final int LAYOUT_ROWFUTURELIST = 133;

  private static final int LAYOUT_ROWGRACECOUNT = 134;

  private static final int LAYOUT_ROWGRIDSUMMARYITEM = 135;

  private static final int LAYOUT_ROWHELPDESKCONVERSATION = 136;

  private static final int LAYOUT_ROWHOLIDAY = 137;

  private static final int LAYOUT_ROWHOLIDAYNEW = 138;

  private static final int LAYOUT_ROWINPUTEXPENSE = 139;

  private static final int LAYOUT_ROWINPUTSURVEY = 140;

  private static final int LAYOUT_ROWINPUTTRAVELDESK = 141;

  private static final int LAYOUT_ROWLEADERBOARDITEMS = 142;

  private static final int LAYOUT_ROWLEAVEATTENDENCESUMMARY = 143;

  private static final int LAYOUT_ROWLEAVECOUNT = 144;

  private static final int LAYOUT_ROWLEAVEHISTORY = 145;

  private static final int LAYOUT_ROWLEAVELIST = 146;

  private static final int LAYOUT_ROWLEAVESUMMARYEXPANSIONLAYOUT = 147;

  private static final int LAYOUT_ROWLEAVESUMMARYPARENT = 148;

  private static final int LAYOUT_ROWLEAVETYPE = 149;

  /**
   * 150 is the last id of the third block: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ROWLOCALIMAGE = 150;

  /**
   * 151 opens the fourth block. (151 - 1) / 50 = 3, so it is handled by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ROWMEMBERSONLEAVE = 151;

  private static final int LAYOUT_ROWMULTIFILE = 152;

  private static final int LAYOUT_ROWMULTIFILETRAVELDESK = 153;

  private static final int LAYOUT_ROWMYASSETS = 154;

  private static final int LAYOUT_ROWMYATTENDANCEAPPROVAL = 155;

  private static final int LAYOUT_ROWMYDOCUMENTAPPROVAL = 156;

  private static final int LAYOUT_ROWMYEXPENSE = 157;

  private static final int LAYOUT_ROWMYGENERIC = 158;

  private static final int LAYOUT_ROWMYLEAVE = 159;

  /**
   * (160 - 1) / 50 = 3, so case 160 of the fourth dispatcher builds this binding.
   */
  private static final int LAYOUT_ROWMYMAKERANDCHECKER = 160;

  private static final int LAYOUT_ROWMYOVERTIME = 161;

  private static final int LAYOUT_ROWMYPROBATIONCONFIRMATION = 162;

  private static final int LAYOUT_ROWMYREGULARIZATION = 163;

  private static final int LAYOUT_ROWMYRESIGNATION = 164;

  private static final int LAYOUT_ROWMYTEAMDASHBOARDOVERVIEW = 165;

  private static final int LAYOUT_ROWMYTEAMLEADERBOARD = 166;

  private static final int LAYOUT_ROWMYTEAMMEMBERS = 167;

  private static final int LAYOUT_ROWMYTEAMOVERVIEW = 168;

  private static final int LAYOUT_ROWMYTIMESHEET = 169;

  /**
   * (170 - 1) / 50 = 3, still inside the fourth block.
   */
  private static final int LAYOUT_ROWMYVENDOR = 170;

  private static final int LAYOUT_ROWNEWAPPROVERLAYOUT = 171;

  private static final int LAYOUT_ROWNEWATTENDANCEAPPROVALDATE = 172;

  private static final int LAYOUT_ROWNEWGRACECOUNT = 173;

  private static final int LAYOUT_ROWNEWONDUTY = 174;

  private static final int LAYOUT_ROWNEWONDUTYDATES = 175;

  private static final int LAYOUT_ROWNEWREGULARIZATIONDATES = 176;

  private static final int LAYOUT_ROWNEWTRIPHISTORY = 177;

  private static final int LAYOUT_ROWOFFLINEITEM = 178;

  private static final int LAYOUT_ROWONDUTYINTERVALS = 179;

  /**
   * (180 - 1) / 50 = 3, still inside the fourth block.
   */
  private static final int LAYOUT_ROWPAGERINSIGHTS = 180;

  private static final int LAYOUT_ROWPETTYCASH = 181;

  private static final int LAYOUT_ROWPETTYCASHEXPENSE = 182;

  private static final int LAYOUT_ROWPETTYEXPENSE = 183;

  private static final int LAYOUT_ROWPIPREVIEWDATEANDTIME = 184;

  private static final int LAYOUT_ROWPOLL = 185;

  private static final int LAYOUT_ROWPOST = 186;

  private static final int LAYOUT_ROWPROFILESECTIONS = 187;

  private static final int LAYOUT_ROWPUNCHLOCATION = 188;

  private static final int LAYOUT_ROWQUICKLINK = 189;

  private static final int LAYOUT_ROWRATEITEM = 190;

  /**
   * The layouts at 191 and 192 have different names and tags, so each tag check accepts only its
   * own root view even though the names look alike.
   */
  private static final int LAYOUT_ROWREGULARISATIONLIST = 191;

  private static final int LAYOUT_ROWREGULARIZATION = 192;

  private static final int LAYOUT_ROWREQUESTCHILDITEM = 193;

  private static final int LAYOUT_ROWREQUESTITEM = 194;

  private static final int LAYOUT_ROWREQUESTPARENT = 195;

  private static final int LAYOUT_ROWRESPONSIVEIMAGE = 196;

  private static final int LAYOUT_ROWRESTRICTEDHOLIDAY = 197;

  private static final int LAYOUT_ROWSHORTLEAVE = 198;

  private static final int LAYOUT_ROWSPINNERMATERIALEXPENSE = 199;

  /**
   * 200 ends the fourth block: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ROWSPINNERMATERIALTRAVELDESK = 200;

  /**
   * 201 opens the fifth block. (201 - 1) / 50 = 4, so it is handled by
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_ROWSURVEYITEMS = 201;

  private static final int LAYOUT_ROWSURVEYNAMES = 202;

  private static final int LAYOUT_ROWTASKS = 203;

  private static final int LAYOUT_ROWTEAMMEMBERSATTENDANCEDETAILS = 204;

  private static final int LAYOUT_ROWTEAMSURVEYS = 205;

  private static final int LAYOUT_ROWTEXTAREAEXPENSE = 206;

  private static final int LAYOUT_ROWTEXTAREASURVEY = 207;

  private static final int LAYOUT_ROWTEXTAREATRAVELDESK = 208;

  private static final int LAYOUT_ROWTHREAD = 209;

  /**
   * (210 - 1) / 50 = 4, so case 210 is found in the fifth dispatcher.
   */
  private static final int LAYOUT_ROWTHREADREPLY = 210;

  private static final int LAYOUT_ROWTIMECOUNT = 211;

  private static final int LAYOUT_ROWTIMELINELAYOUT = 212;

  private static final int LAYOUT_ROWTIMESHEETINPUT = 213;

  private static final int LAYOUT_ROWTITLECHECKBOX = 214;

  private static final int LAYOUT_ROWTRAVELPLAN = 215;

  private static final int LAYOUT_ROWTRAVELDESKREQUEST = 216;

  private static final int LAYOUT_ROWTRIBEGROUPMEMBERS = 217;

  private static final int LAYOUT_ROWTRIBEGROUPMEMBERSDETAILS = 218;

  private static final int LAYOUT_ROWTRIBEMESSAGE = 219;

  private static final int LAYOUT_ROWTRIBESHAREFILE = 220;

  private static final int LAYOUT_ROWTRIPITEM = 221;

  private static final int LAYOUT_ROWTRIPSUMMARYITEM = 222;

  /**
   * 223 is the last row_ layout. Ids 224 to 242 belong to layouts with other name prefixes, and
   * all of them are still in block 4.
   */
  private static final int LAYOUT_ROWWEEKOFFLIST = 223;

  private static final int LAYOUT_SALARYBREAKUPBOTTOMSHEET = 224;

  private static final int LAYOUT_SHAREMESSAGEBOTTOMSHEET = 225;

  private static final int LAYOUT_SSOLOGINBOTTOMSHEET = 226;

  private static final int LAYOUT_SUBEXPENSEBOTTOMSHEET = 227;

  private static final int LAYOUT_SUMMARYDATAPLACEHOLDERNEW = 228;

  private static final int LAYOUT_SUMMARYWIDGETLAYOUT = 229;

  /**
   * (230 - 1) / 50 = 4, so this layout is handled by the fifth dispatcher.
   */
  private static final int LAYOUT_TEAMPLACEHOLDER = 230;

  private static final int LAYOUT_TICKETEDITBOTTOMSHEET = 231;

  private static final int LAYOUT_TICKETREASSIGNBOTTOMSHEET = 232;

  private static final int LAYOUT_TRAVELDESKCATEGORYDETAILBOTTOMSHEET = 233;

  private static final int LAYOUT_TRAVELDESKHELPBOTTOMSHEET = 234;

  private static final int LAYOUT_TRAVELDESKITEMBOTTOMSHEET = 235;

  private static final int LAYOUT_TRIBEEMPLOYEEPROFILE = 236;

  private static final int LAYOUT_TRIBEGROUPMEMBERBOTTOMSHEET = 237;

  private static final int LAYOUT_TRIBEGROUPMEMBERLISTBOTTOMSHEET = 238;

  private static final int LAYOUT_TRIBEREPLYBOTTOMSHEET = 239;

  private static final int LAYOUT_TRIPMAPBOTTOMSHEET = 240;

  private static final int LAYOUT_WIDGETATTENDANCESUMMARYLAYOUT = 241;

  /**
   * 242 is the highest internal id and the number of layouts in the table, which is why both
   * lookup structures are sized 242. The fifth block therefore holds 42 ids, not 50.
   */
  private static final int LAYOUT_WORKBOXWIDGETLAYOUT = 242;

  /**
   * Maps each layout resource id to its internal id. The capacity 242 matches the number of put
   * calls in the static block, so the array does not have to grow while it is filled.
   * SparseIntArray keeps its keys sorted and finds them by binary search. It returns 0 for any key
   * never put, which is how getDataBinder recognises layouts that belong elsewhere.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(242);


  /**
   * Static lookup table that maps each layout resource id to its internal
   * binding id.
   */

  static {
    // Every internal id from 1 to 242 must be put exactly once and have a case with the same
    // number. If a layout's put were absent, get would return 0 and getDataBinder would return
    // null. SparseIntArray.put on a key already present replaces its value, so a repeated layout
    // key keeps only the last id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_add_expense_new, 1);
    // The keys are R.layout resource ids, and their numeric order need not match the internal ids.
    // SparseIntArray sorts keys as they are inserted, so the order of these puts does not change
    // any lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_apply_comp_off, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_apply_leave, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_apply_on_duty_range, 4);
    // The values here are plain literals, not the LAYOUT_ constants, so changing a constant does
    // not reach this table on its own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.activity_apply_onduty, 5);
    // activity_apply_onduty_new gets 6, one above activity_apply_onduty. Both are in block 0, and
    // each id selects a case with its own tag string.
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
    // activity_login maps to 17. The same number is the case label in internalGetViewDataBinding0
    // that checks for "layout/activity_login_0".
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
    // add_task_category_bottomsheet maps to 29. (29 - 1) / 50 = 0 keeps it in the first dispatcher
    // alongside the activity layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.add_task_category_bottomsheet, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.announcement_bottomsheet, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.attendance_regularisation_bottom_sheet, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.bottomsheet_with_placeholder_without_back, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.celebrations_widget_layout, 33);
    // clock_in_card (34), clock_in_card_new (35) and clock_in_card_shimmer (36) are three
    // different keys, and each resolves to its own case.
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
    // fragment_active_team_trip maps to 46, the first of the fragment_ layouts. Those run to 72
    // and cross from block 0 into block 1 after id 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_active_team_trip, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_apply_leave_fragment, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_apply_short_leave, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_attendance_calender, 49);
    // This is the last entry of block 0. Id 50 is still below 51, so its binding comes from the
    // first dispatcher.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_attendance_dialog_detail, 50);
    // This is the first entry of block 1. At 51, (id - 1) / 50 first reaches 1.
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
    // fragment_leaves maps to 63, and (63 - 1) / 50 = 1 routes it to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_leaves, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_my_team_attendance_calender, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_new_dashboard, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_nps_dialog, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_reportes_trip, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_request, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_request_child, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_timeline, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.fragment_timesheets, 71);
    // fragment_tribe maps to 72, the last fragment_ layout. It is still in block 1, since (72 - 1)
    // / 50 = 1.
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
    // row_absent_list is the first row_ entry, at 92. Nothing in the dispatch treats row_ layouts
    // differently from the rest.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_absent_list, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_add_document, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_add_file_with_column, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_apply_leave, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_apply_leave_new, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_apply_new_wfh, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_assets, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_attendance_approval, 99);
    // Id 100 is the last of block 1, and the next put starts block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_expense, 100);
    // Id 101: (101 - 1) / 50 = 2, which selects the third dispatcher.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_generic, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_leave, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_maker_checker, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_overtime, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_probation_confirmation, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_regularisation, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_approver_resignation, 107);
    // row_attendance_insights_layout maps to 108. It reaches case 108 in
    // internalGetViewDataBinding2, where its tag is checked.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_attendance_insights_layout, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_attendance_list, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_attendance_summary, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_beneifts_card_ads, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_calender_expense, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_calender_survey, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_calender_traveldesk, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_celebrations_holiday, 115);
    // row_chat (116) and row_chat_notification (117) are separate keys with separate tags.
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
    // row_expense_child maps to 126. (126 - 1) / 50 = 2 keeps it in the third dispatcher.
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
    // row_holiday (137) and row_holiday_new (138) have their own keys. The layout id passed in
    // picks the case, and the view's tag must then name that same layout.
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
    // Id 150 closes block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_local_image, 150);
    // Id 151 opens block 3, since (151 - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_members_on_leave, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_multi_file, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_multi_file_traveldesk, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_assets, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_attendance_approval, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_document_approval, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_expense, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_my_generic, 158);
    // row_my_leave maps to 159. (159 - 1) / 50 = 3, so case 159 of internalGetViewDataBinding3
    // builds its binding.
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
    // row_new_attendance_approval_date maps to 172, one of the row_new_ ids from 171 to 177, all
    // in block 3.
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
    // row_poll maps to 185. getLayoutId returns this same layout resource id for the tag
    // "layout/row_poll_0", so that tag leads to 185 through the two tables.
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
    // Id 200 closes block 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_spinner_material_traveldesk, 200);
    // Id 201 opens block 4, the last one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_survey_items, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_survey_names, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_tasks, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_team_members_attendance_details, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.row_team_surveys, 205);
    // row_text_area_expense maps to 206. (206 - 1) / 50 = 4 sends it to the fifth dispatcher.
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
    // salary_breakup_bottomsheet maps to 224, the first id after the row_ layouts. (224 - 1) / 50
    // = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.salary_breakup_bottomsheet, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.share_message_bottomsheet, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.sso_login_bottom_sheet, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.sub_expense_bottom_sheet, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.summary_data_placeholder_new, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.summary_widget_layout, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.team_placeholder, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.ticket_edit_bottomsheet, 231);
    // ticket_re_assign_bottomsheet maps to 232, which case 232 in internalGetViewDataBinding4
    // handles.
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
    // Final entry, id 242. The table holds 242 mappings, matching its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.hrms.R.layout.workbox_widget_layout, 242);
  }



  // Creates the binding for internal layout ids 1 to 50 after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only getDataBinder calls this, with an id from 1 to 50 and a non-null tag. Every case
    // compares the tag with one fixed string and either constructs that layout's binding or throws
    // IllegalArgumentException; no case falls through to another.
    switch(internalId) {
      case  1: {
        // The literal is the receiver, so String.equals is used. It returns false for any tag that
        // is not a String with exactly these characters, and such a tag reaches the throw.
        if ("layout/activity_add_expense_new_0".equals(tag)) {
          return new ActivityAddExpenseNewBindingImpl(component, view);
        }
        // A tag naming another layout means the view was not inflated from
        // activity_add_expense_new, so the case throws rather than returning null. The message is
        // built from the layout name and the received tag's string form.
        throw new IllegalArgumentException("The tag for activity_add_expense_new is invalid. Received: " + tag);
      }
      case  2: {
        // String.equals compares characters exactly, including letter case, so a tag that differs
        // only in case also ends in the throw.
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
      case  4: {
        if ("layout/activity_apply_on_duty_range_0".equals(tag)) {
          return new ActivityApplyOnDutyRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_on_duty_range is invalid. Received: " + tag);
      }
      case  5: {
        // Exact equality keeps "layout/activity_apply_onduty_new_0" out of this case even though
        // it shares this tag's prefix; that view belongs to case 6.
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
      // Trace for R.layout.activity_apply_restricted_holiday: table value 8, (8 - 1) / 50 = 0,
      // this method, then the tag test below. row_restricted_holiday never arrives here, because
      // its layout id maps to 197.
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
      case  10: {
        if ("layout/activity_apply_work_from_home_0".equals(tag)) {
          return new ActivityApplyWorkFromHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_work_from_home is invalid. Received: " + tag);
      }
      // (11 - 1) / 50 = 0. This case is reached for R.layout.activity_apply_work_from_home_new,
      // while the shorter name at case 10 has its own tag.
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
      // Trace for activity_login: the lookup yields 17, block (17 - 1) / 50 = 0 selects this
      // method, and the view's tag must equal "layout/activity_login_0" for
      // ActivityLoginBindingImpl to be built.
      case  17: {
        if ("layout/activity_login_0".equals(tag)) {
          // Each call constructs a new binding with the component and view passed in. Nothing in
          // this class stores or reuses the returned object.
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
      // (23 - 1) / 50 = 0. This case runs when getDataBinder is called with
      // R.layout.activity_splash and a view that carries the matching tag.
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
      // Ids 29 to 45 cover layouts whose names start with neither activity_ nor fragment_.
      // Dispatch handles them the same way as the others.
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
      case  34: {
        // "layout/clock_in_card_0" differs from the tags of cases 35 and 36 right after
        // clock_in_card, so each of the three cases accepts only its own view.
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
      // dialog_image (40) and dialog_profile_image (41) have different tags, so each case builds
      // only its own binding class.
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
      // 46 begins the fragment_ layouts, which run to 72 and straddle the boundary between this
      // method and the next.
      case  46: {
        if ("layout/fragment_active_team_trip_0".equals(tag)) {
          return new FragmentActiveTeamTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_team_trip is invalid. Received: " + tag);
      }
      case  47: {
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
      // Case 50 is the top of this method's range. Id 51 computes block 1 and never reaches here.
      case  50: {
        if ("layout/fragment_attendance_dialog_detail_0".equals(tag)) {
          return new FragmentAttendanceDialogDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attendance_dialog_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. getDataBinder picks this method by the same (id - 1)
    // / 50 rule, so it never passes such an id; if it did, the null would go back to its caller
    // unchanged.
    return null;
  }



  // Maps layout ids 51..100 and their layout tags to the generated binding implementations.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Receives the ids for which (id - 1) / 50 is 1, that is 51 through 100, with a non-null tag.
    // As in the first dispatcher, each id has one fixed tag.
    switch(internalId) {
        // First id of this block: 51 is where (id - 1) / 50 first gives 1.
        case  51: {
          // fragment_attendence_dialog (51) and fragment_attendance_dialog_detail (50) differ in
          // spelling and suffix. They sit on either side of the block boundary, so different
          // methods handle them.
          if ("layout/fragment_attendence_dialog_0".equals(tag)) {
            return new FragmentAttendenceDialogBindingImpl(component, view);
          }
          // The message names the layout without the "layout/" prefix or "_0" suffix and appends
          // the received tag's string form, which shows which layout the view came from.
          throw new IllegalArgumentException("The tag for fragment_attendence_dialog is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_create_task_assignee_0".equals(tag)) {
            return new FragmentCreateTaskAssigneeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_task_assignee is invalid. Received: " + tag);
        }
        case  53: {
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
        // fragment_dashboard (55) and fragment_new_dashboard (65) are separate cases. The number
        // passed in decides which tag is required.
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
          if ("layout/fragment_my_team_attendance_calender_0".equals(tag)) {
            return new FragmentMyTeamAttendanceCalenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_team_attendance_calender is invalid. Received: " + tag);
        }
        // (65 - 1) / 50 = 1. This case runs only for R.layout.fragment_new_dashboard, never for
        // fragment_dashboard at 55.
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
        // fragment_request (68) and fragment_request_child (69) each accept only their own tag, so
        // a child view passed with id 68 throws.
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
          // gracetime_layout (73) and gracetime_widget (74) are adjacent ids with different tags.
          // An id from one paired with a view from the other always ends in the throw below.
          if ("layout/gracetime_layout_0".equals(tag)) {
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
        // login_bottom_sheet is 78, separate from activity_login at 17 in the first method, so the
        // two never share a binding.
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
        // request_bottomsheet (89) and request_new_bottomsheet (90) each need views carrying their
        // own tags. Passing 89 with a view from request_new_bottomsheet throws here.
        case  89: {
          if ("layout/request_bottomsheet_0".equals(tag)) {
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
        // First row_ case. The rows from 92 to 100 are in this method, and the rest are in the
        // next three.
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
        // Ids 98, 99 and 100 are the approver rows in this block; 101 onward are in
        // internalGetViewDataBinding2.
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
        // 100 is the top of this block: (100 - 1) / 50 = 1.
        case  100: {
          if ("layout/row_approver_expense_0".equals(tag)) {
            return new RowApproverExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_approver_expense is invalid. Received: " + tag);
        }
    }
    // Reached only for ids outside 51 to 100, which getDataBinder never routes here.
    return null;
  }



    /**
     * Creates the row binding for the internal layout ids 101 to 150 after checking
     * the view's tag; returns null for any other id.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // Entered for ids 101 to 150. Here an unlisted id is caught by the default branch at the
        // end of the switch rather than by a return after it, with the same null result.
        switch (internalId) {
            // (101 - 1) / 50 = 2 makes 101 the first id of this block.
            case 101: {
                if ("layout/row_approver_generic_0".equals(tag)) {
                    return new RowApproverGenericBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_approver_generic is invalid. Received: " + tag);
            }
            // The approver row layouts occupy 98 to 107 and so straddle blocks 1 and 2. Ids 98 to
            // 100 are cases of the previous method, and 101 onward are cases of this one.
            case 102: {
                if ("layout/row_approver_leave_0".equals(tag)) {
                    return new RowApproverLeaveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_approver_leave is invalid. Received: " + tag);
            }
            case 103: {
                if ("layout/row_approver_maker_checker_0".equals(tag)) {
                    return new RowApproverMakerCheckerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_approver_maker_checker is invalid. Received: " + tag);
            }
            case 104: {
                if ("layout/row_approver_overtime_0".equals(tag)) {
                    return new RowApproverOvertimeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_approver_overtime is invalid. Received: " + tag);
            }
            case 105: {
                if ("layout/row_approver_probation_confirmation_0".equals(tag)) {
                    return new RowApproverProbationConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_approver_probation_confirmation is invalid. Received: " + tag);
            }
            case 106: {
                if ("layout/row_approver_regularisation_0".equals(tag)) {
                    return new RowApproverRegularisationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_approver_regularisation is invalid. Received: " + tag);
            }
            case 107: {
                if ("layout/row_approver_resignation_0".equals(tag)) {
                    return new RowApproverResignationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_approver_resignation is invalid. Received: " + tag);
            }
            case 108: {
                if ("layout/row_attendance_insights_layout_0".equals(tag)) {
                    return new RowAttendanceInsightsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_attendance_insights_layout is invalid. Received: " + tag);
            }
            case 109: {
                if ("layout/row_attendance_list_0".equals(tag)) {
                    return new RowAttendanceListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_attendance_list is invalid. Received: " + tag);
            }
            case 110: {
                if ("layout/row_attendance_summary_0".equals(tag)) {
                    return new RowAttendanceSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_attendance_summary is invalid. Received: " + tag);
            }
            // (111 - 1) / 50 = 2, so R.layout.row_beneifts_card_ads reaches this case. The tag
            // string spells the layout name exactly as it stands.
            case 111: {
                if ("layout/row_beneifts_card_ads_0".equals(tag)) {
                    return new RowBeneiftsCardAdsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_beneifts_card_ads is invalid. Received: " + tag);
            }
            case 112: {
                if ("layout/row_calender_expense_0".equals(tag)) {
                    return new RowCalenderExpenseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_calender_expense is invalid. Received: " + tag);
            }
            case 113: {
                if ("layout/row_calender_survey_0".equals(tag)) {
                    return new RowCalenderSurveyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_calender_survey is invalid. Received: " + tag);
            }
            case 114: {
                if ("layout/row_calender_traveldesk_0".equals(tag)) {
                    return new RowCalenderTraveldeskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_calender_traveldesk is invalid. Received: " + tag);
            }
            case 115: {
                if ("layout/row_celebrations_holiday_0".equals(tag)) {
                    return new RowCelebrationsHolidayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_celebrations_holiday is invalid. Received: " + tag);
            }
            // row_chat (116) and row_chat_notification (117) are both in this block, and exact tag
            // comparison keeps the two views apart.
            case 116: {
                if ("layout/row_chat_0".equals(tag)) {
                    return new RowChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_chat is invalid. Received: " + tag);
            }
            case 117: {
                if ("layout/row_chat_notification_0".equals(tag)) {
                    return new RowChatNotificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_chat_notification is invalid. Received: " + tag);
            }
            case 118: {
                if ("layout/row_collapsing_travedesk_category_0".equals(tag)) {
                    return new RowCollapsingTravedeskCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_collapsing_travedesk_category is invalid. Received: " + tag);
            }
            case 119: {
                if ("layout/row_comment_0".equals(tag)) {
                    return new RowCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_comment is invalid. Received: " + tag);
            }
            case 120: {
                if ("layout/row_ctc_approval_0".equals(tag)) {
                    return new RowCtcApprovalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_ctc_approval is invalid. Received: " + tag);
            }
            case 121: {
                if ("layout/row_dashboard_celebrations_0".equals(tag)) {
                    return new RowDashboardCelebrationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_dashboard_celebrations is invalid. Received: " + tag);
            }
            case 122: {
                if ("layout/row_dashboard_summary_0".equals(tag)) {
                    return new RowDashboardSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_dashboard_summary is invalid. Received: " + tag);
            }
            case 123: {
                if ("layout/row_document_request_0".equals(tag)) {
                    return new RowDocumentRequestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_document_request is invalid. Received: " + tag);
            }
            case 124: {
                if ("layout/row_dynamic_request_details_0".equals(tag)) {
                    return new RowDynamicRequestDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_dynamic_request_details is invalid. Received: " + tag);
            }
            case 125: {
                if ("layout/row_employees_0".equals(tag)) {
                    return new RowEmployeesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_employees is invalid. Received: " + tag);
            }
            case 126: {
                if ("layout/row_expense_child_0".equals(tag)) {
                    return new RowExpenseChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_expense_child is invalid. Received: " + tag);
            }
            case 127: {
                if ("layout/row_expense_file_local_0".equals(tag)) {
                    return new RowExpenseFileLocalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_expense_file_local is invalid. Received: " + tag);
            }
            case 128: {
                if ("layout/row_expense_request_item_0".equals(tag)) {
                    return new RowExpenseRequestItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_expense_request_item is invalid. Received: " + tag);
            }
            // row_feed_child (129) and row_feed_parent_item (130) each need their own tag, so a
            // parent view passed with id 129 throws.
            case 129: {
                if ("layout/row_feed_child_0".equals(tag)) {
                    return new RowFeedChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_feed_child is invalid. Received: " + tag);
            }
            case 130: {
                if ("layout/row_feed_parent_item_0".equals(tag)) {
                    return new RowFeedParentItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_feed_parent_item is invalid. Received: " + tag);
            }
            case 131: {
                if ("layout/row_fintech_ads_0".equals(tag)) {
                    return new RowFintechAdsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_fintech_ads is invalid. Received: " + tag);
            }
            case 132: {
                if ("layout/row_form_data_expense_0".equals(tag)) {
                    return new RowFormDataExpenseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_form_data_expense is invalid. Received: " + tag);
            }
            case 133: {
                if ("layout/row_future_list_0".equals(tag)) {
                    return new RowFutureListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_future_list is invalid. Received: " + tag);
            }
            case 134: {
                if ("layout/row_grace_count_0".equals(tag)) {
                    return new RowGraceCountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_grace_count is invalid. Received: " + tag);
            }
            case 135: {
                if ("layout/row_grid_summary_item_0".equals(tag)) {
                    return new RowGridSummaryItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_grid_summary_item is invalid. Received: " + tag);
            }
            case 136: {
                if ("layout/row_helpdesk_conversation_0".equals(tag)) {
                    return new RowHelpdeskConversationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_helpdesk_conversation is invalid. Received: " + tag);
            }
            // row_holiday accepts only "layout/row_holiday_0". A view inflated from
            // row_holiday_new fails here even though the two names start alike.
            case 137: {
                if ("layout/row_holiday_0".equals(tag)) {
                    return new RowHolidayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_holiday is invalid. Received: " + tag);
            }
            case 138: {
                if ("layout/row_holiday_new_0".equals(tag)) {
                    return new RowHolidayNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_holiday_new is invalid. Received: " + tag);
            }
            // row_input_expense (139), row_input_survey (140) and row_input_traveldesk (141) are
            // separate layouts, and each case constructs a different binding class.
            case 139: {
                if ("layout/row_input_expense_0".equals(tag)) {
                    return new RowInputExpenseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_input_expense is invalid. Received: " + tag);
            }
            case 140: {
                if ("layout/row_input_survey_0".equals(tag)) {
                    return new RowInputSurveyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_input_survey is invalid. Received: " + tag);
            }
            case 141: {
                if ("layout/row_input_traveldesk_0".equals(tag)) {
                    return new RowInputTraveldeskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_input_traveldesk is invalid. Received: " + tag);
            }
            case 142: {
                if ("layout/row_leaderboard_items_0".equals(tag)) {
                    return new RowLeaderboardItemsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_leaderboard_items is invalid. Received: " + tag);
            }
            case 143: {
                if ("layout/row_leave_attendence_summary_0".equals(tag)) {
                    return new RowLeaveAttendenceSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_leave_attendence_summary is invalid. Received: " + tag);
            }
            case 144: {
                if ("layout/row_leave_count_0".equals(tag)) {
                    return new RowLeaveCountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_leave_count is invalid. Received: " + tag);
            }
            case 145: {
                if ("layout/row_leave_history_0".equals(tag)) {
                    return new RowLeaveHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_leave_history is invalid. Received: " + tag);
            }
            case 146: {
                if ("layout/row_leave_list_0".equals(tag)) {
                    return new RowLeaveListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_leave_list is invalid. Received: " + tag);
            }
            case 147: {
                if ("layout/row_leave_summary_expansion_layout_0".equals(tag)) {
                    return new RowLeaveSummaryExpansionLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_leave_summary_expansion_layout is invalid. Received: " + tag);
            }
            case 148: {
                if ("layout/row_leave_summary_parent_0".equals(tag)) {
                    return new RowLeaveSummaryParentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_leave_summary_parent is invalid. Received: " + tag);
            }
            // (149 - 1) / 50 = 2, so this id is still handled by this method.
            case 149: {
                if ("layout/row_leave_type_0".equals(tag)) {
                    return new RowLeaveTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_leave_type is invalid. Received: " + tag);
            }
            // Case 150 ends this block. 151 computes (151 - 1) / 50 = 3 and goes to the next
            // method.
            case 150: {
                if ("layout/row_local_image_0".equals(tag)) {
                    return new RowLocalImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_local_image is invalid. Received: " + tag);
            }
            // Only ids outside 101 to 150 reach this branch, and getDataBinder never sends any.
            default:
                return null;
        }
    }


  /**
   * Maps internal layout ids 151 to 200 and their tag to the matching row
   * binding implementation.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Handles ids 151 to 200, which getDataBinder selects when (id - 1) / 50 is 3. The tag must
    // already be non-null on entry.
    switch(internalId) {
      // First id of the fourth block: (151 - 1) / 50 = 3.
      case 151: {
        if ("layout/row_members_on_leave_0".equals(tag)) {
          return new RowMembersOnLeaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_members_on_leave is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/row_multi_file_0".equals(tag)) {
          return new RowMultiFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multi_file is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/row_multi_file_traveldesk_0".equals(tag)) {
          return new RowMultiFileTraveldeskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_multi_file_traveldesk is invalid. Received: " + tag);
      }
      // The row_my_ layouts occupy 154 to 170 and all fall in this block, since (154 - 1) / 50 and
      // (170 - 1) / 50 both give 3.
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
      // The row_new_ layouts run from 171 to 177, all in block 3.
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
      // row_petty_cash (181), row_petty_cash_expense (182) and row_petty_expense (183) have
      // distinct tags, and each case accepts only its own.
      case 181: {
        if ("layout/row_petty_cash_0".equals(tag)) {
          return new RowPettyCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_petty_cash is invalid. Received: " + tag);
      }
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
      // Trace: R.layout.row_poll looks up to 185, (185 - 1) / 50 = 3 picks this method, and a root
      // tag of "layout/row_poll_0" yields RowPollBindingImpl. Any other tag throws.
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
      // row_regularisation_list (191) and row_regularization (192) have different tag strings, so
      // neither case accepts the other's view.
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
      // row_request_child_item (193), row_request_item (194) and row_request_parent (195) each
      // require their own tag.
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
      // row_spinner_material_expense (199) and row_spinner_material_traveldesk (200) are the last
      // two ids of this block.
      case 199: {
        if ("layout/row_spinner_material_expense_0".equals(tag)) {
          return new RowSpinnerMaterialExpenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_spinner_material_expense is invalid. Received: " + tag);
      }
      // Case 200 ends this block; 201 belongs to internalGetViewDataBinding4.
      case 200: {
        if ("layout/row_spinner_material_traveldesk_0".equals(tag)) {
          return new RowSpinnerMaterialTraveldeskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_spinner_material_traveldesk is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151 to 200, which getDataBinder never routes here.
    return null;
  }




  /**
   * Builds bindings for ids 201 to 242, the last and shortest block at 42 ids. Ids 243 to 250
   * would also compute block 4, but no layout maps to them; like any id without a case, they would
   * take the default branch and yield null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Same contract as the other four dispatchers: the tag is non-null on entry, each case accepts
    // one tag, and a mismatch throws IllegalArgumentException.
    switch(internalId) {
        // First id of the fifth block: (201 - 1) / 50 = 4.
        case 201: {
          if ("layout/row_survey_items_0".equals(tag)) {
              return new RowSurveyItemsBindingImpl(component, view);
          }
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
        // The three row_text_area_ layouts at 206, 207 and 208 share a prefix but have distinct
        // tags.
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
        // row_thread (209) and row_thread_reply (210) are distinct entries, and the tag shows
        // which of the two layouts the view came from.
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
        // row_tribe_group_members (217) and its _details variant (218) each require their own tag.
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
        // 224 is the first id past the row_ layouts. It is still in block 4, since (224 - 1) / 50
        // = 4.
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
        // The tribe_ layouts from 236 to 239 are separate cases, and each accepts only its own
        // tag.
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
        // (240 - 1) / 50 = 4, so this case sits in the fifth dispatcher with the other ids above
        // 200.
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
        // 242 is the highest internal id in the table, so this is the last case any lookup can
        // select.
        case 242: {
          if ("layout/workbox_widget_layout_0".equals(tag)) {
              return new WorkboxWidgetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for workbox_widget_layout is invalid. Received: " + tag);
        }
        // Reached only for ids other than 201 to 242. getDataBinder never passes 243 to 250,
        // because no layout maps to them.
        default:
          return null;
    }
  }

  /**
   * Main entry for one root view: it resolves layoutId to an internal id, requires a tag on the
   * view and lets the block dispatcher build the binding. It returns null for a layoutId not in
   * the table and throws RuntimeException for a known layout whose view has no tag. The dispatcher
   * throws IllegalArgumentException when the tag names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that was never put, which is why no internal id
    // is 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout not in this table skips everything below, including the tag read, and ends in the
    // final null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views from other layouts are never required
      // to carry one here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root view breaks a precondition rather than being a
        // miss, so this throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into blocks of 50, each handled by its own method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked: id 50 gives 49 / 50 = 0 and comes here; id 51 gives 50 / 50 = 1 and goes to the
      // next check.
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Ids 51 to 100 give index 1, for example 72 gives 71 / 50 = 1.
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Ids 101 to 150 give index 2, for example 120 gives 119 / 50 = 2.
      if(methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // Ids 151 to 200 give index 3, for example 185 gives 184 / 50 = 3.
      if(methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      // Ids 201 to 242 give index 4; 242 gives 241 / 50 = 4. No id in the table gives an index
      // above 4.
      if(methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    // Returned for layouts that are not in this table; no table id reaches here with a methodIndex
    // above 4.
    return null;
  }

  /**
   * Variant taking several root views. It returns null for a null or empty array, reads only
   * views[0] for the tag, throws RuntimeException if that tag is null for a known layout, and
   * otherwise returns null. None of this module's layouts gets a binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking null and length first keeps views[0] from being read on an empty array, where it
    // would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, and 0 again means the layout belongs
    // elsewhere.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; later views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known ones whose first view is tagged.
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id, or 0 when the tag is null or not one of this
   * module's 242 tags. Together with INTERNAL_LAYOUT_ID_LOOKUP, it lets a tag such as
   * "layout/row_poll_0" reach internal id 185.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 early keeps a null tag out of the map, so the inner lookup class is not even
    // loaded for it.
    if (tag == null) {
      return 0;
    }
    // The first call to reach this line loads InnerLayoutIdLookup, whose static block fills all
    // 242 entries. Java runs that initializer once, and the map is only read afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException. For example, "layout/row_poll_1" is not a key and yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding property id, or null for an id with no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First use loads InnerBrLookup. SparseArray.get returns null for a key never put, so any id
    // outside 0 to 39, such as 40, yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the binding mappers of the libraries and modules this one relies on, so layouts missing
   * from this class's tables can be looked up through them. This is also why this class answers
   * unknown ids with null or 0 rather than throwing.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 8 equals the number of add calls below, one per dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The data binding library's own base adapters mapper comes first, followed by seven mappers
    // from other packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mv.engine.DataBinderMapperImpl());
    result.add(new com.ixvator.asset.DataBinderMapperImpl());
    result.add(new com.ixvator.ats.DataBinderMapperImpl());
    result.add(new com.ixvator.base.DataBinderMapperImpl());
    result.add(new com.ixvator.pms.DataBinderMapperImpl());
    result.add(new com.ixvator.timesheet.DataBinderMapperImpl());
    result.add(new com.ixvator.trip.DataBinderMapperImpl());
    // Each call creates a new list with new mapper instances. The caller owns them, and nothing is
    // cached here.
    return result;
  }


  /**
   * Lookup table that maps data binding layout keys to their layout resource IDs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are complete tag strings, with prefix and suffix, exactly as the switch cases compare
     * them, and the capacity 242 equals the number of puts. As a static field of a nested class,
     * the map is built on first access from getLayoutId, not when the outer class loads.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(242);

    static {
      // Entry n here carries the same tag that case n of the dispatchers compares against, and the
      // layout resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to n, so the three tables line up
      // entry for entry.
      sKeys.put("layout/activity_add_expense_new_0", com.ixvator.hrms.R.layout.activity_add_expense_new);
      // HashMap.put replaces the value of an existing key, so a repeated tag would keep only its
      // last layout id.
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
      sKeys.put("layout/activity_calender_0", com.ixvator.hrms.R.layout.activity_calender);
      sKeys.put("layout/activity_create_scheduled_trip_0", com.ixvator.hrms.R.layout.activity_create_scheduled_trip);
      sKeys.put("layout/activity_dashboard_0", com.ixvator.hrms.R.layout.activity_dashboard);
      sKeys.put("layout/activity_document_request_0", com.ixvator.hrms.R.layout.activity_document_request);
      sKeys.put("layout/activity_finance_0", com.ixvator.hrms.R.layout.activity_finance);
      // Trace: getLayoutId("layout/activity_login_0") returns R.layout.activity_login, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 17.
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
      // Entry 29 pairs the tag tested by case 29 with add_task_category_bottomsheet's resource id.
      sKeys.put("layout/add_task_category_bottomsheet_0", com.ixvator.hrms.R.layout.add_task_category_bottomsheet);
      sKeys.put("layout/announcement_bottomsheet_0", com.ixvator.hrms.R.layout.announcement_bottomsheet);
      sKeys.put("layout/attendance_regularisation_bottom_sheet_0", com.ixvator.hrms.R.layout.attendance_regularisation_bottom_sheet);
      sKeys.put("layout/bottomsheet_with_placeholder_without_back_0", com.ixvator.hrms.R.layout.bottomsheet_with_placeholder_without_back);
      sKeys.put("layout/celebrations_widget_layout_0", com.ixvator.hrms.R.layout.celebrations_widget_layout);
      sKeys.put("layout/clock_in_card_0", com.ixvator.hrms.R.layout.clock_in_card);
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
      // Entries 50 and 51 sit on the block boundary. This map has no notion of blocks and holds
      // all 242 tags in one place.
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
      // Entry 92 is the first row_ tag. Its layout id maps back to 92 through
      // INTERNAL_LAYOUT_ID_LOOKUP.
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
      // Entry 151 pairs with case 151, the first case of internalGetViewDataBinding3.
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
      // row_poll's tag maps to R.layout.row_poll, which INTERNAL_LAYOUT_ID_LOOKUP turns into 185.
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
      // Entry 201 pairs with case 201, the first case of internalGetViewDataBinding4.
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
      // Entry 224 pairs with case 224, where (224 - 1) / 50 = 4.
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
      // Last of the 242 entries; its layout id maps to internal id 242.
      sKeys.put("layout/workbox_widget_layout_0", com.ixvator.hrms.R.layout.workbox_widget_layout);
    }
  }

  // Maps numeric binding IDs to their property names.
  private static class InnerBrLookup {
    /**
     * Capacity 40 matches the keys 0 through 39. Like the layout map, this table is built the
     * first time convertBrIdToString touches it and is only read afterwards.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      // Id 0 is named "_all" and does not name a single property.
      sKeys.put(0, "_all");
      // From id 1 on, ids follow the ascending order of the property names, with uppercase letters
      // sorting before lowercase, as in "empId" (8) before "employeesHash" (9).
      sKeys.put(1, "adapter");
      sKeys.put(2, "celebrationAdapter");
      sKeys.put(3, "completedStatuses");
      sKeys.put(4, "currentNode");
      // convertBrIdToString(5) returns "data". There is no reverse lookup from name to id here.
      sKeys.put(5, "data");
      sKeys.put(6, "dateFormat");
      sKeys.put(7, "document");
      sKeys.put(8, "empId");
      sKeys.put(9, "employeesHash");
      sKeys.put(10, "fileError");
      sKeys.put(11, "hasmap");
      sKeys.put(12, "holidayAdapter");
      sKeys.put(13, "interview");
      sKeys.put(14, "isAddVisible");
      sKeys.put(15, "isAgree");
      sKeys.put(16, "isPreviousDate");
      sKeys.put(17, "item");
      sKeys.put(18, "itemClickListener");
      sKeys.put(19, "label");
      sKeys.put(20, "listener");
      sKeys.put(21, "listner");
      sKeys.put(22, "logs");
      sKeys.put(23, "meeting");
      sKeys.put(24, "model");
      sKeys.put(25, "name");
      sKeys.put(26, "onlineMeetings");
      sKeys.put(27, "pendingOnMe");
      // "pos" (28) and "position" (29) are separate ids with separate names; each id returns
      // exactly one string.
      sKeys.put(28, "pos");
      sKeys.put(29, "position");
      sKeys.put(30, "rating");
      sKeys.put(31, "remarks");
      sKeys.put(32, "response");
      sKeys.put(33, "selectedItems");
      sKeys.put(34, "sendEmail");
      sKeys.put(35, "size");
      sKeys.put(36, "title");
      sKeys.put(37, "type");
      sKeys.put(38, "value");
      // 39 is the highest id, so convertBrIdToString(39) returns "viewModel" and
      // convertBrIdToString(40) returns null.
      sKeys.put(39, "viewModel");
    }
  }
}
