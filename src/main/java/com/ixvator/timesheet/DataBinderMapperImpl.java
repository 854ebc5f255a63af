/*
 * Builds the binding object for an inflated root view of this module's eleven layouts. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding class is built. getLayoutId goes the other way, from tag string to resource id,
 * and convertBrIdToString turns a BR id into its property name. collectDependencies supplies two
 * further mappers.
 */
package com.ixvator.timesheet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.timesheet.databinding.ActivityTimesheetBindingImpl;
import com.ixvator.timesheet.databinding.AddWorklogBottomsheetBindingImpl;
import com.ixvator.timesheet.databinding.FragmentTimesheetTaskDetailBindingImpl;
import com.ixvator.timesheet.databinding.RowAutocompleteBindingImpl;
import com.ixvator.timesheet.databinding.RowCreateTimesheetBindingImpl;
import com.ixvator.timesheet.databinding.RowFileLocalBindingImpl;
import com.ixvator.timesheet.databinding.RowFilterCheckboxBindingImpl;
import com.ixvator.timesheet.databinding.RowTimesheetBindingImpl;
import com.ixvator.timesheet.databinding.RowTimesheetRadioBindingImpl;
import com.ixvator.timesheet.databinding.TimesheetFilterBindingImpl;
import com.ixvator.timesheet.databinding.WorklogSuccessBottomsheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYTIMESHEET = 1;

  private static final int LAYOUT_ADDWORKLOGBOTTOMSHEET = 2;

  private static final int LAYOUT_FRAGMENTTIMESHEETTASKDETAIL = 3;

  private static final int LAYOUT_ROWAUTOCOMPLETE = 4;

  private static final int LAYOUT_ROWCREATETIMESHEET = 5;

  private static final int LAYOUT_ROWFILELOCAL = 6;

  private static final int LAYOUT_ROWFILTERCHECKBOX = 7;

  private static final int LAYOUT_ROWTIMESHEET = 8;

  private static final int LAYOUT_ROWTIMESHEETRADIO = 9;

  private static final int LAYOUT_TIMESHEETFILTER = 10;

  private static final int LAYOUT_WORKLOGSUCCESSBOTTOMSHEET = 11;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above; the capacity of 11
   * matches the eleven entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each layout needs a constant, an entry here, a case in getDataBinder and a tag in
    // InnerLayoutIdLookup; leaving one out makes that layout return null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timesheet, LAYOUT_ACTIVITYTIMESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_worklog_bottomsheet, LAYOUT_ADDWORKLOGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timesheet_task_detail, LAYOUT_FRAGMENTTIMESHEETTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_autocomplete, LAYOUT_ROWAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_create_timesheet, LAYOUT_ROWCREATETIMESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_file_local, LAYOUT_ROWFILELOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_filter_checkbox, LAYOUT_ROWFILTERCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_timesheet, LAYOUT_ROWTIMESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_timesheet_radio, LAYOUT_ROWTIMESHEETRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timesheet_filter, LAYOUT_TIMESHEETFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worklog_success_bottomsheet, LAYOUT_WORKLOGSUCCESSBOTTOMSHEET);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * module's layouts. It throws when the view has no tag or the tag does not match the layout,
   * e.g. a root tagged anything but "layout/activity_timesheet_0" for activity_timesheet.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views of other layouts
      // never reach the missing-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTIMESHEET: {
          // Only the tag ending in _0 is accepted; any other tag on a known layout throws instead
          // of falling through to null.
          if ("layout/activity_timesheet_0".equals(tag)) {
            return new ActivityTimesheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timesheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDWORKLOGBOTTOMSHEET: {
          if ("layout/add_worklog_bottomsheet_0".equals(tag)) {
            return new AddWorklogBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_worklog_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMESHEETTASKDETAIL: {
          if ("layout/fragment_timesheet_task_detail_0".equals(tag)) {
            return new FragmentTimesheetTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timesheet_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAUTOCOMPLETE: {
          if ("layout/row_autocomplete_0".equals(tag)) {
            return new RowAutocompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_autocomplete is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCREATETIMESHEET: {
          if ("layout/row_create_timesheet_0".equals(tag)) {
            return new RowCreateTimesheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_create_timesheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFILELOCAL: {
          if ("layout/row_file_local_0".equals(tag)) {
            return new RowFileLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_file_local is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFILTERCHECKBOX: {
          if ("layout/row_filter_checkbox_0".equals(tag)) {
            return new RowFilterCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_filter_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTIMESHEET: {
          if ("layout/row_timesheet_0".equals(tag)) {
            return new RowTimesheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_timesheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTIMESHEETRADIO: {
          if ("layout/row_timesheet_radio_0".equals(tag)) {
            return new RowTimesheetRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_timesheet_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMESHEETFILTER: {
          if ("layout/timesheet_filter_0".equals(tag)) {
            return new TimesheetFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timesheet_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKLOGSUCCESSBOTTOMSHEET: {
          if ("layout/worklog_success_bottomsheet_0".equals(tag)) {
            return new WorklogSuccessBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worklog_success_bottomsheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root form: the switch has no cases, so the result is null. The one exception is a known
   * layout whose first view has no tag, which throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id, e.g. "layout/row_timesheet_0" gives
   * R.layout.row_timesheet. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only when the map held the key; an unknown tag gets null from the map, and
    // this check turns it into 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id. For an id outside the six in InnerBrLookup, such as 1
   * (adapter), SparseArray.get returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 for the two mappers added below: the data binding library's base adapters mapper
    // and the com.ixvator.base module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvator.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Only six BR ids are mapped. Each key must equal the matching constant in BR, e.g. 5 for data
   * and 10 for fileError, so the two must change together.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(5, "data");
      sKeys.put(6, "dateFormat");
      sKeys.put(10, "fileError");
      sKeys.put(17, "item");
      sKeys.put(22, "logs");
    }
  }

  /**
   * Holds the same eleven tag strings that getDataBinder checks, each mapped to its R.layout id.
   * As a nested class, it builds the map only on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_timesheet_0", com.ixvator.timesheet.R.layout.activity_timesheet);
      sKeys.put("layout/add_worklog_bottomsheet_0", com.ixvator.timesheet.R.layout.add_worklog_bottomsheet);
      sKeys.put("layout/fragment_timesheet_task_detail_0", com.ixvator.timesheet.R.layout.fragment_timesheet_task_detail);
      sKeys.put("layout/row_autocomplete_0", com.ixvator.timesheet.R.layout.row_autocomplete);
      sKeys.put("layout/row_create_timesheet_0", com.ixvator.timesheet.R.layout.row_create_timesheet);
      sKeys.put("layout/row_file_local_0", com.ixvator.timesheet.R.layout.row_file_local);
      sKeys.put("layout/row_filter_checkbox_0", com.ixvator.timesheet.R.layout.row_filter_checkbox);
      sKeys.put("layout/row_timesheet_0", com.ixvator.timesheet.R.layout.row_timesheet);
      sKeys.put("layout/row_timesheet_radio_0", com.ixvator.timesheet.R.layout.row_timesheet_radio);
      sKeys.put("layout/timesheet_filter_0", com.ixvator.timesheet.R.layout.timesheet_filter);
      sKeys.put("layout/worklog_success_bottomsheet_0", com.ixvator.timesheet.R.layout.worklog_success_bottomsheet);
    }
  }
}
