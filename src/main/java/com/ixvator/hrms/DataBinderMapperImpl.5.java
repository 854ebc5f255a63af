package com.ixvator.hrms;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Extends the androidx DataBinderMapper. This method covers only the row layouts numbered 101 to
 * 150 and gives null for every other id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Creates the row binding for the internal layout ids 101 to 150 after checking
     * the view's tag; returns null for any other id.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // Each case pairs one id with one exact tag string and one binding class. Renumbering a
        // case, or changing a tag without changing the layout it belongs to, makes that row fail
        // with the exception below instead of binding. Adding an id past 150 needs a new case
        // here, or it silently returns null.
        switch (internalId) {
            case 101: {
                // The literal is on the left of equals, so a null tag gives false instead of a
                // NullPointerException and falls to the throw below with the message ending
                // "Received: null". Since tag is typed Object, a tag of any other type, even one
                // whose toString prints the same text, also fails this test, because String.equals
                // accepts only a String.
                if ("layout/row_approver_generic_0".equals(tag)) {
                    // The binding is built only after the tag matches, so a view with a wrong tag
                    // never gets a half-made binding. The component may be null when no custom
                    // binding component is in use; it is passed on unchanged.
                    return new RowApproverGenericBindingImpl(component, view);
                }
                // A known id with a wrong tag is an error, not a miss: it throws rather than
                // returning null, so the caller cannot tell it apart from an id outside this range
                // by a null check. The message names the layout that was expected and shows the
                // tag it got.
                throw new IllegalArgumentException("The tag for row_approver_generic is invalid. Received: " + tag);
            }
            case 102: {
                // The match is whole-string and case-sensitive. The "layout/" prefix and the "_0"
                // suffix are both part of the required value, so "row_approver_leave_0",
                // "layout/row_approver_leave" or "layout/row_approver_leave_1" all throw for id
                // 102.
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
            case 111: {
                // The spelling "beneifts" has to stay the same in the tag, the error text and the
                // binding class name. Correcting only the tag string makes every view with this
                // layout throw here.
                if ("layout/row_beneifts_card_ads_0".equals(tag)) {
                    return new RowBeneiftsCardAdsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_beneifts_card_ads is invalid. Received: " + tag);
            }
            case 112: {
                // "calender" is spelled this way in the tag and in the class name, and this
                // spelling is repeated under ids 113 and 114. Any rename has to change all three
                // places together.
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
                // "travedesk" in this tag differs from "traveldesk" under ids 114 and 141. Each
                // tag is matched exactly as written, so making the spellings the same in one place
                // alone breaks that row.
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
            case 137: {
                // Because equals compares the whole string, "layout/row_holiday_0" here and
                // "layout/row_holiday_new_0" under id 138 never match each other even though one
                // name starts with the other. Each view has to carry the tag for its own id.
                if ("layout/row_holiday_0".equals(tag)) {
                    return new RowHolidayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_holiday is invalid. Received: " + tag);
            }
            case 138: {
                // Id 138 accepts only the "_new" tag. A view tagged "layout/row_holiday_0" that
                // arrives with id 138 throws instead of falling back to the binding for id 137.
                if ("layout/row_holiday_new_0".equals(tag)) {
                    return new RowHolidayNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_holiday_new is invalid. Received: " + tag);
            }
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
                // "attendence" here differs from "attendance" under ids 108 to 110. Both spellings
                // are required exactly as they stand for their own ids.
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
            case 149: {
                if ("layout/row_leave_type_0".equals(tag)) {
                    return new RowLeaveTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_leave_type is invalid. Received: " + tag);
            }
            // Id 150 is the highest id this method accepts. Id 151 or above takes the default
            // branch and returns null.
            case 150: {
                if ("layout/row_local_image_0".equals(tag)) {
                    return new RowLocalImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_local_image is invalid. Received: " + tag);
            }
            // Only ids 101 to 150 are handled here. Any other id, including 100, 151, zero or a
            // negative value, returns null without looking at the tag, so the caller decides what
            // an unmatched id means.
            default:
                return null;
        }
    }
}
