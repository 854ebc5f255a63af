package com.ixvator.hrms;

/**
 * Ids of the data-binding variables and bindable properties, shared by every part of the app.
 * Id 0 (_all) stands for every property.
 */
public class BR {
  public static final int _all = 0;
  public static final int adapter = 1;
  public static final int celebrationAdapter = 2;
  public static final int completedStatuses = 3;
  public static final int currentNode = 4;
  public static final int data = 5;
  public static final int dateFormat = 6;
  public static final int document = 7;
  public static final int empId = 8;
  public static final int employeesHash = 9;
  public static final int fileError = 10;
  public static final int hasmap = 11;
  public static final int holidayAdapter = 12;
  public static final int interview = 13;
  public static final int isAddVisible = 14;
  public static final int isAgree = 15;
  public static final int isPreviousDate = 16;
  public static final int item = 17;
  public static final int itemClickListener = 18;
  public static final int label = 19;
  public static final int listener = 20;
  public static final int listner = 21;
  public static final int logs = 22;
  public static final int meeting = 23;
  public static final int model = 24;
  public static final int name = 25;
  public static final int onlineMeetings = 26;
  public static final int pendingOnMe = 27;
  public static final int pos = 28;
  public static final int position = 29;
  public static final int rating = 30;
  public static final int remarks = 31;
  public static final int response = 32;
  public static final int selectedItems = 33;
  public static final int sendEmail = 34;
  public static final int size = 35;
  public static final int title = 36;
  public static final int type = 37;
  public static final int value = 38;
  public static final int viewModel = 39;
}
