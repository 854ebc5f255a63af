/*
 * Builds the typed binding object for an inflated root view of one of this module's fourteen
 * layouts, and maps layout tags and property ids back to resource ids and names. getDataBinder
 * turns the resource layout id into a local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root's tag against the expected "layout/<name>_0" string, and constructs the binding.
 * getLayoutId runs the other way, from tag to resource id through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. Unknown layouts and tags give null or 0, and
 * collectDependencies names two further mappers.
 */
package com.ixvator.ats;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.ats.databinding.ActivityCanditateDetailBindingImpl;
import com.ixvator.ats.databinding.ActivityInterviewsListBindingImpl;
import com.ixvator.ats.databinding.ActivityRescheduleInterviewBindingImpl;
import com.ixvator.ats.databinding.ActivityUpdateInterviewStatusBindingImpl;
import com.ixvator.ats.databinding.RowEducationItemBindingImpl;
import com.ixvator.ats.databinding.RowExperienceItemBindingImpl;
import com.ixvator.ats.databinding.RowGenericDetailItemBindingImpl;
import com.ixvator.ats.databinding.RowInternalJobPostingBindingImpl;
import com.ixvator.ats.databinding.RowInterviewsBindingImpl;
import com.ixvator.ats.databinding.RowInterviewsDetailItemBindingImpl;
import com.ixvator.ats.databinding.RowItemBasicDetailsBindingImpl;
import com.ixvator.ats.databinding.RowItemBasicDetailsVertBindingImpl;
import com.ixvator.ats.databinding.RowItemBasicLabelBindingImpl;
import com.ixvator.ats.databinding.RowReviewCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as a layout that is not handled here; each id also needs its own switch
   * case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCANDITATEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYINTERVIEWSLIST = 2;

  private static final int LAYOUT_ACTIVITYRESCHEDULEINTERVIEW = 3;

  private static final int LAYOUT_ACTIVITYUPDATEINTERVIEWSTATUS = 4;

  private static final int LAYOUT_ROWEDUCATIONITEM = 5;

  private static final int LAYOUT_ROWEXPERIENCEITEM = 6;

  private static final int LAYOUT_ROWGENERICDETAILITEM = 7;

  private static final int LAYOUT_ROWINTERNALJOBPOSTING = 8;

  private static final int LAYOUT_ROWINTERVIEWS = 9;

  private static final int LAYOUT_ROWINTERVIEWSDETAILITEM = 10;

  private static final int LAYOUT_ROWITEMBASICDETAILS = 11;

  private static final int LAYOUT_ROWITEMBASICDETAILSVERT = 12;

  private static final int LAYOUT_ROWITEMBASICLABEL = 13;

  private static final int LAYOUT_ROWREVIEWCARD = 14;

  /**
   * Maps R.layout resource ids to the local ids above, which the switch in getDataBinder runs on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // One entry per local id; a layout left out here gets 0 from get and is never bound by this
    // class, even if its case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_canditate_detail, LAYOUT_ACTIVITYCANDITATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interviews_list, LAYOUT_ACTIVITYINTERVIEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reschedule_interview, LAYOUT_ACTIVITYRESCHEDULEINTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_interview_status, LAYOUT_ACTIVITYUPDATEINTERVIEWSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_education_item, LAYOUT_ROWEDUCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_experience_item, LAYOUT_ROWEXPERIENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_generic_detail_item, LAYOUT_ROWGENERICDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_internal_job_posting, LAYOUT_ROWINTERNALJOBPOSTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_interviews, LAYOUT_ROWINTERVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_interviews_detail_item, LAYOUT_ROWINTERVIEWSDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_basic_details, LAYOUT_ROWITEMBASICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_basic_details_vert, LAYOUT_ROWITEMBASICDETAILSVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_basic_label, LAYOUT_ROWITEMBASICLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_review_card, LAYOUT_ROWREVIEWCARD);
  }

  /**
   * Returns the binding for a single-root layout. Example: R.layout.row_interviews maps to 9, the
   * root's tag must equal "layout/row_interviews_0", and a RowInterviewsBindingImpl is built on
   * that view; any other tag on that layout throws IllegalArgumentException, while a layout id
   * missing from the lookup returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of this module's, so the method falls through to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout whose root has no tag fails with
      // RuntimeException rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCANDITATEDETAIL: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw below.
          if ("layout/activity_canditate_detail_0".equals(tag)) {
            return new ActivityCanditateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canditate_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERVIEWSLIST: {
          if ("layout/activity_interviews_list_0".equals(tag)) {
            return new ActivityInterviewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interviews_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESCHEDULEINTERVIEW: {
          if ("layout/activity_reschedule_interview_0".equals(tag)) {
            return new ActivityRescheduleInterviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reschedule_interview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEINTERVIEWSTATUS: {
          if ("layout/activity_update_interview_status_0".equals(tag)) {
            return new ActivityUpdateInterviewStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_interview_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEDUCATIONITEM: {
          if ("layout/row_education_item_0".equals(tag)) {
            return new RowEducationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_education_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEXPERIENCEITEM: {
          if ("layout/row_experience_item_0".equals(tag)) {
            return new RowExperienceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_experience_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGENERICDETAILITEM: {
          if ("layout/row_generic_detail_item_0".equals(tag)) {
            return new RowGenericDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_generic_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINTERNALJOBPOSTING: {
          if ("layout/row_internal_job_posting_0".equals(tag)) {
            return new RowInternalJobPostingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_internal_job_posting is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINTERVIEWS: {
          if ("layout/row_interviews_0".equals(tag)) {
            return new RowInterviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_interviews is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINTERVIEWSDETAILITEM: {
          if ("layout/row_interviews_detail_item_0".equals(tag)) {
            return new RowInterviewsDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_interviews_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMBASICDETAILS: {
          if ("layout/row_item_basic_details_0".equals(tag)) {
            return new RowItemBasicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_basic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMBASICDETAILSVERT: {
          if ("layout/row_item_basic_details_vert_0".equals(tag)) {
            return new RowItemBasicDetailsVertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_basic_details_vert is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMBASICLABEL: {
          if ("layout/row_item_basic_label_0".equals(tag)) {
            return new RowItemBasicLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_basic_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWREVIEWCARD: {
          if ("layout/row_review_card_0".equals(tag)) {
            return new RowReviewCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_review_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null, and for a known layout it only
   * requires views[0] to carry a tag, throwing when it is null; every path then returns null, so
   * no binding is built here for these layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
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
   * Reverse of the tag check in getDataBinder: "layout/row_review_card_0" yields
   * R.layout.row_review_card, while a null tag or one not in InnerLayoutIdLookup yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and unboxing that null would throw
    // NullPointerException, hence the check.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a BR id's property name, e.g. 17 gives "item" and 36 gives "title".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no entry, so callers get null for any id
    // not put below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the mappers this one depends on, one from the data binding library's base adapters and
   * one from the com.ixvator.base package, so the library can also consult them for layouts and
   * ids this class answers with null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvator.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class it is initialized on first use, so the table below is filled the
   * first time convertBrIdToString runs rather than when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * BR's ids map to property names. Sizing the array at 14 matches the entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Each key equals the matching BR constant; only 14 of BR's 40 ids appear, so BR.adapter (1)
      // or BR.model (24), for instance, has no name here and convertBrIdToString returns null for
      // it.
      sKeys.put(0, "_all");
      sKeys.put(3, "completedStatuses");
      sKeys.put(5, "data");
      sKeys.put(6, "dateFormat");
      sKeys.put(13, "interview");
      sKeys.put(16, "isPreviousDate");
      sKeys.put(17, "item");
      sKeys.put(19, "label");
      sKeys.put(26, "onlineMeetings");
      sKeys.put(30, "rating");
      sKeys.put(32, "response");
      sKeys.put(34, "sendEmail");
      sKeys.put(36, "title");
      sKeys.put(38, "value");
    }
  }

  /**
   * Filled on first use like InnerBrLookup, which means on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Keys must match the tag literals tested in getDataBinder character for character; adding a
      // layout means keeping a local id constant, INTERNAL_LAYOUT_ID_LOOKUP, a switch case and
      // this map in step.
      sKeys.put("layout/activity_canditate_detail_0", com.ixvator.ats.R.layout.activity_canditate_detail);
      sKeys.put("layout/activity_interviews_list_0", com.ixvator.ats.R.layout.activity_interviews_list);
      sKeys.put("layout/activity_reschedule_interview_0", com.ixvator.ats.R.layout.activity_reschedule_interview);
      sKeys.put("layout/activity_update_interview_status_0", com.ixvator.ats.R.layout.activity_update_interview_status);
      sKeys.put("layout/row_education_item_0", com.ixvator.ats.R.layout.row_education_item);
      sKeys.put("layout/row_experience_item_0", com.ixvator.ats.R.layout.row_experience_item);
      sKeys.put("layout/row_generic_detail_item_0", com.ixvator.ats.R.layout.row_generic_detail_item);
      sKeys.put("layout/row_internal_job_posting_0", com.ixvator.ats.R.layout.row_internal_job_posting);
      sKeys.put("layout/row_interviews_0", com.ixvator.ats.R.layout.row_interviews);
      sKeys.put("layout/row_interviews_detail_item_0", com.ixvator.ats.R.layout.row_interviews_detail_item);
      sKeys.put("layout/row_item_basic_details_0", com.ixvator.ats.R.layout.row_item_basic_details);
      sKeys.put("layout/row_item_basic_details_vert_0", com.ixvator.ats.R.layout.row_item_basic_details_vert);
      sKeys.put("layout/row_item_basic_label_0", com.ixvator.ats.R.layout.row_item_basic_label);
      sKeys.put("layout/row_review_card_0", com.ixvator.ats.R.layout.row_review_card);
    }
  }
}
