package com.caltalio.krishe.rental;

/**
 * The app module's binding-variable ids, as the data binding compiler generates them: dense from 0,
 * in the order of the mapper's InnerBrLookup table. _all (0) stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int activityTs = 1;

  public static final int adapter = 2;

  public static final int adaptercompat = 3;

  public static final int addLayout = 4;

  public static final int alertCount = 5;

  public static final int amount = 6;

  public static final int data = 7;

  public static final int dealerImplement = 8;

  public static final int dialog = 9;

  public static final int groupedOrderItem = 10;

  public static final int hubMode = 11;

  public static final int isAddMode = 12;

  public static final int isCalendarViewVisible = 13;

  public static final int isDateRange = 14;

  public static final int isEditModeOn = 15;

  public static final int isExpired = 16;

  public static final int isHubManager = 17;

  public static final int isSelected = 18;

  public static final int isSimhaDeviceConnected = 19;

  public static final int isTractorOn = 20;

  public static final int isloading = 21;

  public static final int item = 22;

  public static final int krisheDealerMode = 23;

  public static final int language = 24;

  public static final int letter = 25;

  public static final int listener = 26;

  public static final int model = 27;

  public static final int offerItem = 28;

  public static final int order = 29;

  public static final int orderFilter = 30;

  public static final int orderItem = 31;

  public static final int overSpeedCount = 32;

  public static final int paymentType = 33;

  public static final int peopleChannel = 34;

  public static final int questionCode = 35;

  public static final int reminder = 36;

  public static final int reminderTsMili = 37;

  public static final int rentMode = 38;

  public static final int rentalTractor = 39;

  public static final int showHandCTA = 40;

  public static final int show_with_dividers = 41;

  public static final int speed = 42;

  public static final int tabno = 43;

  public static final int thresholdSpeed = 44;

  public static final int time = 45;

  public static final int tip = 46;

  public static final int title = 47;

  public static final int topSpeed = 48;

  public static final int totalExpense = 49;

  public static final int tractor = 50;

  public static final int tractorNumber = 51;

  public static final int transaction = 52;

  public static final int view = 53;

  public static final int viewModel = 54;
}
