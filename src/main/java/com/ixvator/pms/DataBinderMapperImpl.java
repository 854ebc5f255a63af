/*
 * Maps layout resource ids and root-view tags to binding classes for 32 layouts, and maps bindable
 * ids to property names. A static table turns each R.layout id into a private number from 1 to 32.
 * getDataBinder switches on that number, checks the root view's tag against the one string that
 * layout expects, and builds the matching binding over the view. getLayoutId runs the reverse path
 * from tag string to R.layout id, and convertBrIdToString looks up a name by BR number. Ids this
 * class does not know give null or 0.
 */
package com.ixvator.pms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.databinding.ActivityCreateCheckInBindingImpl;
import com.ixvator.pms.databinding.ActivityMeetingDetailsBindingImpl;
import com.ixvator.pms.databinding.ActivityReviewSettingsBindingImpl;
import com.ixvator.pms.databinding.ActivityReviewsBindingImpl;
import com.ixvator.pms.databinding.AddKpiBottomsheetBindingImpl;
import com.ixvator.pms.databinding.AddKraBottomsheetBindingImpl;
import com.ixvator.pms.databinding.CommonManagerDetailsBindingImpl;
import com.ixvator.pms.databinding.EmployeeReviewDetailsBindingImpl;
import com.ixvator.pms.databinding.FragmentSelfBindingImpl;
import com.ixvator.pms.databinding.LayoutTeamEmployeeDetailBindingImpl;
import com.ixvator.pms.databinding.PmsReviewFilterBindingImpl;
import com.ixvator.pms.databinding.RowAppreciationsBindingImpl;
import com.ixvator.pms.databinding.RowBadgesBindingImpl;
import com.ixvator.pms.databinding.RowBadgesCountBindingImpl;
import com.ixvator.pms.databinding.RowCommonFilterRadioBindingImpl;
import com.ixvator.pms.databinding.RowEmployeeFeebacksBindingImpl;
import com.ixvator.pms.databinding.RowFileSmallBindingImpl;
import com.ixvator.pms.databinding.RowFilterCheckboxBindingImpl;
import com.ixvator.pms.databinding.RowKeyResultsBindingImpl;
import com.ixvator.pms.databinding.RowKpiListItemBindingImpl;
import com.ixvator.pms.databinding.RowKraListItemBindingImpl;
import com.ixvator.pms.databinding.RowKraSelectionItemBindingImpl;
import com.ixvator.pms.databinding.RowLevelItemBindingImpl;
import com.ixvator.pms.databinding.RowObjectiveBindingImpl;
import com.ixvator.pms.databinding.RowOkrPercentBindingImpl;
import com.ixvator.pms.databinding.RowOneToOneBindingImpl;
import com.ixvator.pms.databinding.RowOneToOneRemarksItemsBindingImpl;
import com.ixvator.pms.databinding.RowReviewListItemBindingImpl;
import com.ixvator.pms.databinding.RowSelectedKraItemBindingImpl;
import com.ixvator.pms.databinding.RowSelectedKraKpiBindingImpl;
import com.ixvator.pms.databinding.RowStructureListItemBindingImpl;
import com.ixvator.pms.databinding.RowTimesheetRadioBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private layout numbers run from 1 to 32 and are all positive, because getDataBinder treats
   * 0 as a layout this class does not handle. They follow the sorted order of the layout names.
   */
  private static final int LAYOUT_ACTIVITYCREATECHECKIN = 1;

  private static final int LAYOUT_ACTIVITYMEETINGDETAILS = 2;

  /**
   * activity_review_settings sorts before activity_reviews because '_' comes before 's', so
   * activity_reviews has 4 and the settings layout has 3, even though they are declared in the
   * other order.
   */
  private static final int LAYOUT_ACTIVITYREVIEWS = 4;

  private static final int LAYOUT_ACTIVITYREVIEWSETTINGS = 3;

  private static final int LAYOUT_ADDKPIBOTTOMSHEET = 5;

  private static final int LAYOUT_ADDKRABOTTOMSHEET = 6;

  private static final int LAYOUT_COMMONMANAGERDETAILS = 7;

  private static final int LAYOUT_EMPLOYEEREVIEWDETAILS = 8;

  private static final int LAYOUT_FRAGMENTSELF = 9;

  private static final int LAYOUT_LAYOUTTEAMEMPLOYEEDETAIL = 10;

  private static final int LAYOUT_PMSREVIEWFILTER = 11;

  private static final int LAYOUT_ROWAPPRECIATIONS = 12;

  private static final int LAYOUT_ROWBADGES = 13;

  private static final int LAYOUT_ROWBADGESCOUNT = 14;

  private static final int LAYOUT_ROWCOMMONFILTERRADIO = 15;

  private static final int LAYOUT_ROWEMPLOYEEFEEBACKS = 16;

  private static final int LAYOUT_ROWFILESMALL = 17;

  private static final int LAYOUT_ROWFILTERCHECKBOX = 18;

  private static final int LAYOUT_ROWKEYRESULTS = 19;

  private static final int LAYOUT_ROWKPILISTITEM = 20;

  private static final int LAYOUT_ROWKRALISTITEM = 21;

  private static final int LAYOUT_ROWKRASELECTIONITEM = 22;

  private static final int LAYOUT_ROWLEVELITEM = 23;

  private static final int LAYOUT_ROWOBJECTIVE = 24;

  private static final int LAYOUT_ROWOKRPERCENT = 25;

  private static final int LAYOUT_ROWONETOONE = 26;

  private static final int LAYOUT_ROWONETOONEREMARKSITEMS = 27;

  private static final int LAYOUT_ROWREVIEWLISTITEM = 28;

  private static final int LAYOUT_ROWSELECTEDKRAITEM = 29;

  private static final int LAYOUT_ROWSELECTEDKRAKPI = 30;

  private static final int LAYOUT_ROWSTRUCTURELISTITEM = 31;

  private static final int LAYOUT_ROWTIMESHEETRADIO = 32;

  /**
   * Keys are R.layout ids and values are the private numbers above; the capacity of 32 matches the
   * 32 puts in the static block. SparseIntArray.get returns 0 for a missing key, and no private
   * number is 0, so a result of 0 means the layout is not one of these.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // The table is filled once when the class is initialized, before any getDataBinder call can
    // read it. Nothing else writes to this private table, so reads only see these 32 pairs, and
    // the order of the puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_check_in, LAYOUT_ACTIVITYCREATECHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_details, LAYOUT_ACTIVITYMEETINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reviews, LAYOUT_ACTIVITYREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_settings, LAYOUT_ACTIVITYREVIEWSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_kpi_bottomsheet, LAYOUT_ADDKPIBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_kra_bottomsheet, LAYOUT_ADDKRABOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_manager_details, LAYOUT_COMMONMANAGERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.employee_review_details, LAYOUT_EMPLOYEEREVIEWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self, LAYOUT_FRAGMENTSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_team_employee_detail, LAYOUT_LAYOUTTEAMEMPLOYEEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pms_review_filter, LAYOUT_PMSREVIEWFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_appreciations, LAYOUT_ROWAPPRECIATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_badges, LAYOUT_ROWBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_badges_count, LAYOUT_ROWBADGESCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_common_filter_radio, LAYOUT_ROWCOMMONFILTERRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_employee_feebacks, LAYOUT_ROWEMPLOYEEFEEBACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_file_small, LAYOUT_ROWFILESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_filter_checkbox, LAYOUT_ROWFILTERCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_key_results, LAYOUT_ROWKEYRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_kpi_list_item, LAYOUT_ROWKPILISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_kra_list_item, LAYOUT_ROWKRALISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_kra_selection_item, LAYOUT_ROWKRASELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_level_item, LAYOUT_ROWLEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_objective, LAYOUT_ROWOBJECTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_okr_percent, LAYOUT_ROWOKRPERCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_one_to_one, LAYOUT_ROWONETOONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_one_to_one_remarks_items, LAYOUT_ROWONETOONEREMARKSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_review_list_item, LAYOUT_ROWREVIEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_selected_kra_item, LAYOUT_ROWSELECTEDKRAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_selected_kra_kpi, LAYOUT_ROWSELECTEDKRAKPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_structure_list_item, LAYOUT_ROWSTRUCTURELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_timesheet_radio, LAYOUT_ROWTIMESHEETRADIO);
  }

  /**
   * Builds the binding for a single-root layout in four steps: R.layout id to private number, a
   * switch on that number, a tag check, then the binding constructor. A layout not in the table
   * skips all of this and returns null rather than throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_self gives 9 and lands in the LAYOUT_FRAGMENTSELF case, while
    // an id that is not in the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the 32, so views of other
      // layouts are never checked for a tag here. A null tag throws before the switch, so every
      // case below compares against a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, made of "layout/", the layout name and "_0", and
      // otherwise throws IllegalArgumentException naming the layout and the tag received. equals
      // is called on the string literal, so a tag that is not a String fails the check instead of
      // throwing ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATECHECKIN: {
          // Worked case: a root tagged "layout/activity_create_check_in_0" gets an
          // ActivityCreateCheckInBindingImpl. A root tagged "layout/activity_create_check_in_1"
          // fails equals and reaches the throw below.
          if ("layout/activity_create_check_in_0".equals(tag)) {
            return new ActivityCreateCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGDETAILS: {
          if ("layout/activity_meeting_details_0".equals(tag)) {
            return new ActivityMeetingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWS: {
          if ("layout/activity_reviews_0".equals(tag)) {
            return new ActivityReviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reviews is invalid. Received: " + tag);
        }
        // Number 3 is activity_review_settings, not activity_reviews. A switch matches by value,
        // so the order of the cases has no effect.
        case  LAYOUT_ACTIVITYREVIEWSETTINGS: {
          if ("layout/activity_review_settings_0".equals(tag)) {
            return new ActivityReviewSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDKPIBOTTOMSHEET: {
          if ("layout/add_kpi_bottomsheet_0".equals(tag)) {
            return new AddKpiBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_kpi_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDKRABOTTOMSHEET: {
          if ("layout/add_kra_bottomsheet_0".equals(tag)) {
            return new AddKraBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_kra_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONMANAGERDETAILS: {
          if ("layout/common_manager_details_0".equals(tag)) {
            return new CommonManagerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_manager_details is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPLOYEEREVIEWDETAILS: {
          if ("layout/employee_review_details_0".equals(tag)) {
            return new EmployeeReviewDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for employee_review_details is invalid. Received: " + tag);
        }
        // Every case has the same shape: the binding class is chosen only by the private number,
        // and it is built only when the tag is that layout's own. Adding a layout therefore takes
        // a new constant, a lookup put, a case here and a tag entry in InnerLayoutIdLookup, all
        // spelled with the same layout name.
        case  LAYOUT_FRAGMENTSELF: {
          if ("layout/fragment_self_0".equals(tag)) {
            return new FragmentSelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEAMEMPLOYEEDETAIL: {
          if ("layout/layout_team_employee_detail_0".equals(tag)) {
            return new LayoutTeamEmployeeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_team_employee_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PMSREVIEWFILTER: {
          if ("layout/pms_review_filter_0".equals(tag)) {
            return new PmsReviewFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pms_review_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAPPRECIATIONS: {
          if ("layout/row_appreciations_0".equals(tag)) {
            return new RowAppreciationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_appreciations is invalid. Received: " + tag);
        }
        // row_badges (13) and row_badges_count (14) have distinct numbers and tags. equals
        // compares whole strings, so "layout/row_badges_count_0" does not match this case even
        // though it starts with the same text.
        case  LAYOUT_ROWBADGES: {
          if ("layout/row_badges_0".equals(tag)) {
            return new RowBadgesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_badges is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBADGESCOUNT: {
          if ("layout/row_badges_count_0".equals(tag)) {
            return new RowBadgesCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_badges_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCOMMONFILTERRADIO: {
          if ("layout/row_common_filter_radio_0".equals(tag)) {
            return new RowCommonFilterRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_common_filter_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEMPLOYEEFEEBACKS: {
          if ("layout/row_employee_feebacks_0".equals(tag)) {
            return new RowEmployeeFeebacksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_employee_feebacks is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFILESMALL: {
          if ("layout/row_file_small_0".equals(tag)) {
            return new RowFileSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_file_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFILTERCHECKBOX: {
          if ("layout/row_filter_checkbox_0".equals(tag)) {
            return new RowFilterCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_filter_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWKEYRESULTS: {
          if ("layout/row_key_results_0".equals(tag)) {
            return new RowKeyResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_key_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWKPILISTITEM: {
          if ("layout/row_kpi_list_item_0".equals(tag)) {
            return new RowKpiListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_kpi_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWKRALISTITEM: {
          if ("layout/row_kra_list_item_0".equals(tag)) {
            return new RowKraListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_kra_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWKRASELECTIONITEM: {
          if ("layout/row_kra_selection_item_0".equals(tag)) {
            return new RowKraSelectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_kra_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLEVELITEM: {
          if ("layout/row_level_item_0".equals(tag)) {
            return new RowLevelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_level_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOBJECTIVE: {
          if ("layout/row_objective_0".equals(tag)) {
            return new RowObjectiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_objective is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOKRPERCENT: {
          if ("layout/row_okr_percent_0".equals(tag)) {
            return new RowOkrPercentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_okr_percent is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWONETOONE: {
          if ("layout/row_one_to_one_0".equals(tag)) {
            return new RowOneToOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_one_to_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWONETOONEREMARKSITEMS: {
          if ("layout/row_one_to_one_remarks_items_0".equals(tag)) {
            return new RowOneToOneRemarksItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_one_to_one_remarks_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWREVIEWLISTITEM: {
          if ("layout/row_review_list_item_0".equals(tag)) {
            return new RowReviewListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_review_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSELECTEDKRAITEM: {
          if ("layout/row_selected_kra_item_0".equals(tag)) {
            return new RowSelectedKraItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_selected_kra_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSELECTEDKRAKPI: {
          if ("layout/row_selected_kra_kpi_0".equals(tag)) {
            return new RowSelectedKraKpiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_selected_kra_kpi is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSTRUCTURELISTITEM: {
          if ("layout/row_structure_list_item_0".equals(tag)) {
            return new RowStructureListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_structure_list_item is invalid. Received: " + tag);
        }
        // This is the last of the 32 cases. The switch has no default, so a private number without
        // a case would drop out of the switch and reach the return null below.
        case  LAYOUT_ROWTIMESHEETRADIO: {
          if ("layout/row_timesheet_radio_0".equals(tag)) {
            return new RowTimesheetRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_timesheet_radio is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gave 0; with every number from 1 to 32 covered above, this is the
    // unknown-layout path.
    return null;
  }

  /**
   * Handles a layout whose binding spans several root views. For a layout in the table it only
   * checks that the first view has a tag, and throws RuntimeException when that tag is null. Every
   * path that does not throw returns null, including a tagged view of a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; reading it would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, for example mapping "layout/row_objective_0" to
   * R.layout.row_objective. The result is 0 for a null tag or for any tag not among the 32 keys,
   * including a right layout name with a different suffix.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early gives 0 without touching InnerLayoutIdLookup, so its table is not built for
    // a null tag.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is the only use of that nested class, so its static
    // block runs on the first non-null call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing matters: returning tmpVal directly for an unknown tag
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a bindable id from InnerBrLookup; an id not in it gives null because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup numbers this module's names as BR does.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // For example, 29 gives "position" and 21 gives "listner", while 1 (BR.adapter) gives null
    // because InnerBrLookup holds only 15 of BR's 40 ids.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below, and each call builds new mapper
    // instances and a new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper comes first, followed by the com.ixvator.base mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvator.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: its static block runs only when sKeys is first read, which happens only
   * in convertBrIdToString. BR ids absent here, such as 1 or 39, have no name in this mapper.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 15 covers the 15 entries exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Each number equals the BR constant of the same name, for example BR.empId is 8 and BR.size
      // is 35. A name put under another number would make convertBrIdToString report the wrong
      // property.
      sKeys.put(0, "_all");
      sKeys.put(4, "currentNode");
      sKeys.put(5, "data");
      sKeys.put(6, "dateFormat");
      sKeys.put(8, "empId");
      sKeys.put(9, "employeesHash");
      sKeys.put(14, "isAddVisible");
      sKeys.put(17, "item");
      // "listener" (20) and "listner" (21) are separate ids with separate names, as in BR, and a
      // lookup never returns one for the other.
      sKeys.put(20, "listener");
      sKeys.put(21, "listner");
      sKeys.put(23, "meeting");
      sKeys.put(29, "position");
      sKeys.put(31, "remarks");
      sKeys.put(32, "response");
      sKeys.put(35, "size");
    }
  }

  /**
   * Tag-to-layout table read only by getLayoutId; like InnerBrLookup, it is built on first access
   * to sKeys. Its 32 keys are the same strings the switch in getDataBinder accepts, one for each
   * layout in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each value is the layout's R.layout id. So getLayoutId followed by
      // INTERNAL_LAYOUT_ID_LOOKUP gives back the private number for the same layout, for example
      // "layout/row_level_item_0" to R.layout.row_level_item to 23.
      sKeys.put("layout/activity_create_check_in_0", R.layout.activity_create_check_in);
      sKeys.put("layout/activity_meeting_details_0", R.layout.activity_meeting_details);
      sKeys.put("layout/activity_reviews_0", R.layout.activity_reviews);
      sKeys.put("layout/activity_review_settings_0", R.layout.activity_review_settings);
      sKeys.put("layout/add_kpi_bottomsheet_0", R.layout.add_kpi_bottomsheet);
      sKeys.put("layout/add_kra_bottomsheet_0", R.layout.add_kra_bottomsheet);
      sKeys.put("layout/common_manager_details_0", R.layout.common_manager_details);
      sKeys.put("layout/employee_review_details_0", R.layout.employee_review_details);
      sKeys.put("layout/fragment_self_0", R.layout.fragment_self);
      sKeys.put("layout/layout_team_employee_detail_0", R.layout.layout_team_employee_detail);
      sKeys.put("layout/pms_review_filter_0", R.layout.pms_review_filter);
      sKeys.put("layout/row_appreciations_0", R.layout.row_appreciations);
      sKeys.put("layout/row_badges_0", R.layout.row_badges);
      sKeys.put("layout/row_badges_count_0", R.layout.row_badges_count);
      sKeys.put("layout/row_common_filter_radio_0", R.layout.row_common_filter_radio);
      sKeys.put("layout/row_employee_feebacks_0", R.layout.row_employee_feebacks);
      sKeys.put("layout/row_file_small_0", R.layout.row_file_small);
      sKeys.put("layout/row_filter_checkbox_0", R.layout.row_filter_checkbox);
      sKeys.put("layout/row_key_results_0", R.layout.row_key_results);
      sKeys.put("layout/row_kpi_list_item_0", R.layout.row_kpi_list_item);
      sKeys.put("layout/row_kra_list_item_0", R.layout.row_kra_list_item);
      sKeys.put("layout/row_kra_selection_item_0", R.layout.row_kra_selection_item);
      sKeys.put("layout/row_level_item_0", R.layout.row_level_item);
      sKeys.put("layout/row_objective_0", R.layout.row_objective);
      sKeys.put("layout/row_okr_percent_0", R.layout.row_okr_percent);
      sKeys.put("layout/row_one_to_one_0", R.layout.row_one_to_one);
      sKeys.put("layout/row_one_to_one_remarks_items_0", R.layout.row_one_to_one_remarks_items);
      sKeys.put("layout/row_review_list_item_0", R.layout.row_review_list_item);
      sKeys.put("layout/row_selected_kra_item_0", R.layout.row_selected_kra_item);
      sKeys.put("layout/row_selected_kra_kpi_0", R.layout.row_selected_kra_kpi);
      sKeys.put("layout/row_structure_list_item_0", R.layout.row_structure_list_item);
      // This is the last of the 32 entries. A tag added to the switch in getDataBinder without a
      // matching entry here would still bind, but getLayoutId would return 0 for it.
      sKeys.put("layout/row_timesheet_radio_0", R.layout.row_timesheet_radio);
    }
  }
}
