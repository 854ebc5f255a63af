/*
 * Builds the binding object for a layout's root view by checking the layout resource id and the
 * view's tag, and answers the reverse questions from tag to layout id and from BR id to name.
 * getDataBinder turns the resource id into a local number 1 to 17 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then compares the root view's tag with the exact "layout/<name>_0"
 * string for that layout before constructing the matching binding class. getLayoutId and
 * convertBrIdToString read two lazily loaded static tables. collectDependencies returns a list
 * holding one androidx base adapters mapper.
 */
package com.ixvator.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.databinding.BottomsheetClockinBindingImpl;
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBindingImpl;
import com.ixvator.base.databinding.DialogDateTimeBindingImpl;
import com.ixvator.base.databinding.DialogImageBindingImpl;
import com.ixvator.base.databinding.FragmentAvailableSoonBindingImpl;
import com.ixvator.base.databinding.RejectRequestBottomsheetBindingImpl;
import com.ixvator.base.databinding.RowAddFileBindingImpl;
import com.ixvator.base.databinding.RowCalenderBindingImpl;
import com.ixvator.base.databinding.RowCalenderLargeBindingImpl;
import com.ixvator.base.databinding.RowInputBindingImpl;
import com.ixvator.base.databinding.RowItemMakerCheckerBindingImpl;
import com.ixvator.base.databinding.RowItemMakerCheckerHorizontalBindingImpl;
import com.ixvator.base.databinding.RowPlaceholderBindingImpl;
import com.ixvator.base.databinding.RowSpinnerMaterialBindingImpl;
import com.ixvator.base.databinding.RowTextAreaBindingImpl;
import com.ixvator.base.databinding.RowTribeImageBindingImpl;
import com.ixvator.base.databinding.ViewLottiePlaceholderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table here is static and filled once in a static initializer, and no method writes to it
 * afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 means
   * the layout is not one of these seventeen.
   */
  private static final int LAYOUT_BOTTOMSHEETCLOCKIN = 1;

  private static final int LAYOUT_COMMONBOTTOMSHEETWITHOUTBACK = 2;

  private static final int LAYOUT_DIALOGDATETIME = 3;

  private static final int LAYOUT_DIALOGIMAGE = 4;

  private static final int LAYOUT_FRAGMENTAVAILABLESOON = 5;

  private static final int LAYOUT_REJECTREQUESTBOTTOMSHEET = 6;

  private static final int LAYOUT_ROWADDFILE = 7;

  private static final int LAYOUT_ROWCALENDER = 8;

  private static final int LAYOUT_ROWCALENDERLARGE = 9;

  private static final int LAYOUT_ROWINPUT = 10;

  private static final int LAYOUT_ROWITEMMAKERCHECKER = 11;

  private static final int LAYOUT_ROWITEMMAKERCHECKERHORIZONTAL = 12;

  private static final int LAYOUT_ROWPLACEHOLDER = 13;

  private static final int LAYOUT_ROWSPINNERMATERIAL = 14;

  private static final int LAYOUT_ROWTEXTAREA = 15;

  private static final int LAYOUT_ROWTRIBEIMAGE = 16;

  private static final int LAYOUT_VIEWLOTTIEPLACEHOLDER = 17;

  /**
   * Keys are R.layout resource ids and values are the local numbers above, and the capacity of 17
   * matches the seventeen puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Adding a layout needs three matching edits: a put here, a case in the switch with its tag
    // string, and an entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_clockin, LAYOUT_BOTTOMSHEETCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_bottomsheet_without_back, LAYOUT_COMMONBOTTOMSHEETWITHOUTBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_time, LAYOUT_DIALOGDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image, LAYOUT_DIALOGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_available_soon, LAYOUT_FRAGMENTAVAILABLESOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reject_request_bottomsheet, LAYOUT_REJECTREQUESTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_add_file, LAYOUT_ROWADDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_calender, LAYOUT_ROWCALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_calender_large, LAYOUT_ROWCALENDERLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_input, LAYOUT_ROWINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_maker_checker, LAYOUT_ROWITEMMAKERCHECKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_maker_checker_horizontal, LAYOUT_ROWITEMMAKERCHECKERHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_placeholder, LAYOUT_ROWPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_spinner_material, LAYOUT_ROWSPINNERMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_text_area, LAYOUT_ROWTEXTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_tribe_image, LAYOUT_ROWTRIBEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lottie_placeholder, LAYOUT_VIEWLOTTIEPLACEHOLDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.row_input gives 10, while an unknown id gives 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view for an unknown layout still
      // just yields null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch, because every value the lookup can return other than 0
      // has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETCLOCKIN: {
          // The tag string has the form "layout/" plus the layout name plus "_0". Calling equals
          // on the literal keeps a non-String tag from throwing here; it simply fails the match
          // and reaches the exception below. For example, tag "layout/row_input_0" with layout id
          // R.layout.row_input builds a RowInputBindingImpl.
          if ("layout/bottomsheet_clockin_0".equals(tag)) {
            return new BottomsheetClockinBindingImpl(component, view);
          }
          // A wrong tag is an error rather than a null result, so the caller learns that the view
          // was inflated from a different layout.
          throw new IllegalArgumentException("The tag for bottomsheet_clockin is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBOTTOMSHEETWITHOUTBACK: {
          if ("layout/common_bottomsheet_without_back_0".equals(tag)) {
            return new CommonBottomsheetWithoutBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_bottomsheet_without_back is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATETIME: {
          if ("layout/dialog_date_time_0".equals(tag)) {
            return new DialogDateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGE: {
          if ("layout/dialog_image_0".equals(tag)) {
            return new DialogImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVAILABLESOON: {
          if ("layout/fragment_available_soon_0".equals(tag)) {
            return new FragmentAvailableSoonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_available_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_REJECTREQUESTBOTTOMSHEET: {
          if ("layout/reject_request_bottomsheet_0".equals(tag)) {
            return new RejectRequestBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reject_request_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWADDFILE: {
          if ("layout/row_add_file_0".equals(tag)) {
            return new RowAddFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_add_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCALENDER: {
          if ("layout/row_calender_0".equals(tag)) {
            return new RowCalenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_calender is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCALENDERLARGE: {
          if ("layout/row_calender_large_0".equals(tag)) {
            return new RowCalenderLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_calender_large is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINPUT: {
          if ("layout/row_input_0".equals(tag)) {
            return new RowInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMMAKERCHECKER: {
          if ("layout/row_item_maker_checker_0".equals(tag)) {
            return new RowItemMakerCheckerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_maker_checker is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMMAKERCHECKERHORIZONTAL: {
          if ("layout/row_item_maker_checker_horizontal_0".equals(tag)) {
            return new RowItemMakerCheckerHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_maker_checker_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPLACEHOLDER: {
          if ("layout/row_placeholder_0".equals(tag)) {
            return new RowPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSPINNERMATERIAL: {
          if ("layout/row_spinner_material_0".equals(tag)) {
            return new RowSpinnerMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_spinner_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTEXTAREA: {
          if ("layout/row_text_area_0".equals(tag)) {
            return new RowTextAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_text_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTRIBEIMAGE: {
          if ("layout/row_tribe_image_0".equals(tag)) {
            return new RowTribeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_tribe_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOTTIEPLACEHOLDER: {
          if ("layout/view_lottie_placeholder_0".equals(tag)) {
            return new ViewLottiePlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_lottie_placeholder is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for known layout ids.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload never returns a binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for an unknown tag, and that null is turned into 0. For example,
    // "layout/row_text_area_0" yields R.layout.row_text_area, while "layout/row_text_area_1"
    // yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id not put below converts to null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, so callers do not share one mapper object through
    // this list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested static class, its table is built the first time convertBrIdToString reads
   * sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The keys are the ids BR gives these names, and only these four names can be converted.
     * The capacity 4 equals the number of entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // These ids must stay equal to BR._all, BR.data, BR.dateFormat and BR.item; if BR is
      // renumbered, this table would return the wrong names.
      sKeys.put(0, "_all");
      sKeys.put(5, "data");
      sKeys.put(6, "dateFormat");
      sKeys.put(17, "item");
    }
  }

  /**
   * The nested class delays building the tag table until getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * This is the reverse of the switch tags: each exact tag string maps to its R.layout id, and
     * the capacity is 17.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key must match the string that getDataBinder compares the tag against, or getLayoutId
      // and getDataBinder would disagree on the same view.
      sKeys.put("layout/bottomsheet_clockin_0", R.layout.bottomsheet_clockin);
      sKeys.put("layout/common_bottomsheet_without_back_0", R.layout.common_bottomsheet_without_back);
      sKeys.put("layout/dialog_date_time_0", R.layout.dialog_date_time);
      sKeys.put("layout/dialog_image_0", R.layout.dialog_image);
      sKeys.put("layout/fragment_available_soon_0", R.layout.fragment_available_soon);
      sKeys.put("layout/reject_request_bottomsheet_0", R.layout.reject_request_bottomsheet);
      sKeys.put("layout/row_add_file_0", R.layout.row_add_file);
      sKeys.put("layout/row_calender_0", R.layout.row_calender);
      sKeys.put("layout/row_calender_large_0", R.layout.row_calender_large);
      sKeys.put("layout/row_input_0", R.layout.row_input);
      sKeys.put("layout/row_item_maker_checker_0", R.layout.row_item_maker_checker);
      sKeys.put("layout/row_item_maker_checker_horizontal_0", R.layout.row_item_maker_checker_horizontal);
      sKeys.put("layout/row_placeholder_0", R.layout.row_placeholder);
      sKeys.put("layout/row_spinner_material_0", R.layout.row_spinner_material);
      sKeys.put("layout/row_text_area_0", R.layout.row_text_area);
      sKeys.put("layout/row_tribe_image_0", R.layout.row_tribe_image);
      sKeys.put("layout/view_lottie_placeholder_0", R.layout.view_lottie_placeholder);
    }
  }
}
