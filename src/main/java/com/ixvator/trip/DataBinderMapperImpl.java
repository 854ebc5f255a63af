package com.ixvator.trip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.trip.databinding.ActivityPathTestMapsBindingImpl;
import com.ixvator.trip.databinding.ActivityTripMapBindingImpl;
import com.ixvator.trip.databinding.CustomTripFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the trip module's data-binding layouts to their binding classes; other layouts are left to
 * the mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPATHTESTMAPS = 1;

  private static final int LAYOUT_ACTIVITYTRIPMAP = 2;

  private static final int LAYOUT_CUSTOMTRIPFILTER = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.trip.R.layout.activity_path_test_maps, LAYOUT_ACTIVITYPATHTESTMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.trip.R.layout.activity_trip_map, LAYOUT_ACTIVITYTRIPMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvator.trip.R.layout.custom_trip_filter, LAYOUT_CUSTOMTRIPFILTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPATHTESTMAPS: {
          if ("layout/activity_path_test_maps_0".equals(tag)) {
            return new ActivityPathTestMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_path_test_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIPMAP: {
          if ("layout/activity_trip_map_0".equals(tag)) {
            return new ActivityTripMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trip_map is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTRIPFILTER: {
          if ("layout/custom_trip_filter_0".equals(tag)) {
            return new CustomTripFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_trip_filter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvator.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_path_test_maps_0", com.ixvator.trip.R.layout.activity_path_test_maps);
      sKeys.put("layout/activity_trip_map_0", com.ixvator.trip.R.layout.activity_trip_map);
      sKeys.put("layout/custom_trip_filter_0", com.ixvator.trip.R.layout.custom_trip_filter);
    }
  }
}
