package com.ixvator.hrms;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps numeric binding IDs to their property names.
  private static class InnerBrLookup {
    /**
     * Capacity 40 matches the 40 entries below (ids 0 to 39), so the array never has to grow while
     * the static block runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      // Id 0 is the data binding id meaning every property changed. Ids are put in ascending
      // order, so each SparseArray put appends rather than shifting earlier entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "celebrationAdapter");
      sKeys.put(3, "completedStatuses");
      sKeys.put(4, "currentNode");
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
      sKeys.put(39, "viewModel");
    }
  }
}
