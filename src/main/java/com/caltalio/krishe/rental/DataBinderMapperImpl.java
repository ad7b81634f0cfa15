/*
 * Resolves the 175 data-bound layouts of this module for the AndroidX data binding library: given
 * a layout id and its inflated root view it builds the matching ViewDataBinding, and given a root
 * tag it returns the layout id. A static SparseIntArray turns each R.layout id into a local id
 * from 1 to 175, and getDataBinder switches on that local id, checks that the root view's tag
 * equals the exact tag string for that layout, and constructs the binding around the view.
 * getLayoutId goes the other way through a HashMap from tag string to R.layout id, and
 * convertBrIdToString reads names from a second table keyed 0 to 54; both tables live in nested
 * holder classes that are built on first use. The lookup table, the switch and the tag map have to
 * list the same layouts with the same tag strings, because a gap in any of them ends in null, 0 or
 * an exception. collectDependencies returns two further mappers for the caller to consult.
 */
package com.caltalio.krishe.rental;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

import app.databinding.ActivityAccountingChatBinding;
import databinding.ActivityAddImplementBindingImpl;
import databinding.ActivityRentalHomeBindingImpl;
import app.databinding.TractorHeaderBindingImpl;
import app.databinding.ActivitySelectImageBindingImpl;
import databinding.ActivityModifyRentalTractorsBindingImpl;
import databinding.ActivityDealerImplementBindingImpl;
import app.databinding.IncomeBinding;
import app.databinding.HomeTipBinding;
import app.databinding.AlertSafeBinding;
import app.databinding.EmptyLinearBinding;
import app.databinding.GroupedOrderItemBinding;
import app.databinding.OrderDetailBindingImpl;
import app.databinding.NoInternetBinding;
import app.databinding.CongratsDialogBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.DeviceTemperedCardBindingImpl;
import app.databinding.PlaceholderBindingImpl;
import databinding.RealtimeView;
import app.databinding.TractorItemBinding;
import app.databinding.ServiceCardBinding;
import app.databinding.LayoutRecyclerSplitAreaBinding;
import app.databinding.LayoutNoGeofenceAlertsBinding;
import app.databinding.LayoutMadeInIndiaBinding;
import app.databinding.ExpenseInputBinding;
import app.databinding.ItemUntaggedFarmsBinding;
import app.databinding.ItemTractorPageBinding;
import app.databinding.TripCardBinding;
import app.databinding.ServiceItemBinding;
import app.databinding.ItemSelectImageBinding;
import app.databinding.OrderItemRowBinding;
import app.databinding.ItemLanguageBinding;
import app.databinding.ItemGeofenceMapBinding;
import app.databinding.EditCardBinding;
import app.databinding.ItemAddTractorBinding;
import app.databinding.ServiceDescriptionBinding;
import app.databinding.ItemAccountingTranscationsRightBinding;
import app.databinding.VideoDialogBinding;
import app.databinding.DialogTractorHelpBinding;
import app.databinding.DialogStatusMessageBinding;
import app.databinding.DialogSelectTractorBinding;
import app.databinding.TractorDetailBinding;
import app.databinding.PaymentPlanBinding;
import app.databinding.PermissionDialogBinding;
import app.databinding.DialogPatchDetailsBindingImpl;
import app.databinding.DialogOrderFilterBinding;
import app.databinding.DeleteOrderBinding;
import app.databinding.OrderCompletedBindingImpl;
import app.databinding.TractorDialogBinding;
import app.databinding.LoaderBinding;
import app.databinding.DialogInfoBinding;
import app.databinding.DialogHelpConfirmationBinding;
import app.databinding.DialogHelpBinding;
import app.databinding.PermissionBinding;
import app.databinding.OtpDialogBindingImpl;
import app.databinding.DialogChangeAreaUnitBinding;
import app.databinding.DialogAreaRequestedNotificationDialogBinding;
import app.databinding.DialogAddImplementBindingImpl;
import app.databinding.AddImplementBinding;
import app.databinding.AddDealerDialogBindingImpl;
import app.databinding.AddWorkDialogBinding;
import app.databinding.WorkAreaDialogBinding;
import app.databinding.BusinessCardTypeTwoBindingImpl;
import app.databinding.BusinessCardTypeSixBindingImpl;
import app.databinding.BusinessServicesBinding;
import app.databinding.BusinessCardBinding;
import app.databinding.ContactInfoBinding;
import app.databinding.TractorSubscriptionDialog;
import app.databinding.Lazy;
import app.databinding.ExpenseReportBinding;
import app.databinding.AddReminderBindingImpl;
import app.databinding.ActivityAddGivenBinding;
import app.databinding.OrderFormBinding;
import app.databinding.RentalBookingFormBinding;
import app.databinding.AddRentalTractorBindingImpl;
import app.databinding.ReceivedEntryFormBinding;
import app.databinding.ActivityAllRemindersBinding;
import app.databinding.FarmTagsBinding;
import app.databinding.ShareBusinessCardBinding;
import app.databinding.ActivityCreateBusinessCardsBinding;
import app.databinding.NotificationSettingsBindingImpl;
import app.databinding.ActivityDealerDashboardBinding;
import app.databinding.ActivityDealerImplementListBinding;
import app.databinding.ActivityDealerOrdersBinding;
import app.databinding.MapFragmentBindingImpl;
import app.databinding.ProfileFormBindingImpl;
import app.databinding.EditTransactionBindingImpl;
import app.databinding.RateCardsBindingImpl;
import app.databinding.GeofenceAlertsBinding;
import app.databinding.GeofenceMapFragmentBinding;
import app.databinding.ActivityImplementBinding;
import app.databinding.DealerDetailBinding;
import app.databinding.OnboardingLanguageBinding;
import app.databinding.ActivityLocationMarkerBinding;
import app.databinding.AboutOfferBinding;
import app.databinding.ActivityOrderValueInputBinding;
import app.databinding.OrdersFragmentBinding;
import app.databinding.ActivityOverSpeedingBinding;
import app.databinding.MapListBindingImpl;
import app.databinding.RealtimeTractorBindingImpl;
import app.databinding.AutoCompleteFormBindingImpl;
import app.databinding.AlertsDashboardBinding;
import app.databinding.ActivitySelectContactBinding;
import app.databinding.ActivityShareTripBinding;
import app.databinding.ActivitySplashBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.ShareCardBinding;
import app.databinding.BottomSheetDialogEditRateCardBinding;
import app.databinding.ServiceDoneBindingImpl;
import databinding.BusinessCardTypeThreeBindingImpl;
import databinding.CustomDialogLoadingBindingImpl;
import databinding.DailogFuelQuestionBindingImpl;
import databinding.DailogTicketResolvedBindingImpl;
import databinding.DailogTrackingQuestionInputBindingImpl;
import databinding.DialogSyveNiaRequestInReviewBindingImpl;
import databinding.DialogCurfewAlertBindingImpl;
import databinding.DialogDealerOrderDetailsBindingImpl;
import databinding.DialogDeleteConfirmationBindingImpl;
import databinding.DialogDeviceTamperedBindingImpl;
import databinding.DialogFragmentSaveRateCardBindingImpl;
import databinding.DialogImageViewerBindingImpl;
import databinding.DialogModifyOrdersBindingImpl;
import databinding.DialogOrderAcceptBindingImpl;
import databinding.DialogOrderCalenderBindingImpl;
import databinding.DialogOrderPaymentBindingImpl;
import databinding.DialogOrderSucessBindingImpl;
import databinding.DialogPatchOtpBindingImpl;
import databinding.DialogRechargePaymentBindingImpl;
import databinding.DialogRechargeSuccessfulBindingImpl;
import databinding.DialogReplayQuestionInputBindingImpl;
import databinding.DialogSecurityQuestionInputBindingImpl;
import databinding.DialogSuccesSyveNiaRequestSubmittedBindingImpl;
import databinding.DialogSuccesRefreshFarmSubmittedBindingImpl;
import databinding.DialogYoutubeLocalBindingImpl;
import databinding.ImageDialogBindingImpl;
import databinding.InappBannerDialogBindingImpl;
import databinding.IncludeEmptyTagFarmsBindingImpl;
import databinding.IncludeNoAlertOverSpeedingBindingImpl;
import databinding.InternetUnavailableLayoutBindingImpl;
import databinding.ItemAccountingTranscationsLeftBindingImpl;
import databinding.ItemActivityReminderRightBindingImpl;
import databinding.ItemAddPeopleBindingImpl;
import databinding.ItemBannerBindingImpl;
import databinding.ItemCardviewMapBindingImpl;
import databinding.ItemChannelBindingImpl;
import databinding.ItemDealerImplementBindingImpl;
import databinding.ItemDealerOrdersLayoutBindingImpl;
import databinding.ItemFuelServiceExpenseBindingImpl;
import databinding.ItemGeofenceAlertsBindingImpl;
import databinding.ItemHelpQuestionBindingImpl;
import databinding.ItemImplementLayoutBindingImpl;
import databinding.ItemMenuWalletBindingImpl;
import databinding.ItemOverspeedingBindingImpl;
import databinding.ItemPeopleBindingImpl;
import databinding.ItemRecyclerviewCurfewAlertsBindingImpl;
import databinding.ItemRecyclerviewRechargePlanBindingImpl;
import databinding.ItemRecyclerviewSecuirtyAlertNotificationsBindingImpl;
import databinding.ItemReminderBindingImpl;
import databinding.ItemServiceExpenseBindingImpl;
import databinding.LayoutBusinessCardShareBindingImpl;
import databinding.LayoutCardDeviceUnpluggedBindingImpl;
import databinding.LayoutCustomErrorToastBindingImpl;
import databinding.LayoutEngineAndDeviceBindingImpl;
import databinding.LayoutEventSeekbarIndicatorBindingImpl;
import databinding.LayoutMadeInTanzaniaBindingImpl;
import databinding.LayoutMapEventCardBindingImpl;
import databinding.MapForTripsScreenBindingImpl;
import databinding.MapsScreenDayFuelSummaryBindingImpl;
import databinding.OnboardingRateCardBindingImpl;
import databinding.RationalDialogBindingImpl;
import databinding.RecyclerviewContactListItemBindingImpl;
import databinding.RecyclerviewItemEditRateCardBindingImpl;
import databinding.ShareScreenDayFuelSummaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides both getDataBinder forms plus getLayoutId, convertBrIdToString and collectDependencies
 * of androidx DataBinderMapper. The three static tables it reads are filled only in static
 * initializers and are private to this file, so nothing in the code shown changes them after
 * loading.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local ids run from 1 to 175 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for an absent key, so 0 must stay free to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTINGCHAT = 1;

  /**
   * Values only need to be distinct and above zero. They serve both as SparseIntArray values and
   * as switch case labels, and a repeated value would be rejected by the compiler as a duplicate
   * case label.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTINGMAIN = 2;

  private static final int LAYOUT_ACTIVITYADDEDITREMINDER = 3;

  private static final int LAYOUT_ACTIVITYADDGEOFENCE = 4;

  private static final int LAYOUT_ACTIVITYADDGIVEN = 5;

  private static final int LAYOUT_ACTIVITYADDIMPLEMENT = 6;

  private static final int LAYOUT_ACTIVITYADDIMPLEMENTBOOKING = 7;

  /**
   * The compat_v2 layout gets 8 and the plain v2 layout gets 9 because the numbering follows
   * layout names in alphabetical order. After the shared prefix activity_add_implement_booking_,
   * 'compat_v2' sorts before 'v2' at the letter c.
   */
  private static final int LAYOUT_ACTIVITYADDIMPLEMENTBOOKINGCOMPATV2 = 8;

  private static final int LAYOUT_ACTIVITYADDIMPLEMENTBOOKINGV2 = 9;

  private static final int LAYOUT_ACTIVITYADDORDER = 10;

  private static final int LAYOUT_ACTIVITYADDRENTALTRACTOR = 11;

  private static final int LAYOUT_ACTIVITYADDTAKEN = 12;

  private static final int LAYOUT_ACTIVITYALLREMINDERS = 13;

  private static final int LAYOUT_ACTIVITYALLTRIPS = 14;

  private static final int LAYOUT_ACTIVITYBUSINESSCARDVIEW = 15;

  private static final int LAYOUT_ACTIVITYCREATEBUSINESSCARDS = 16;

  /**
   * Every constant is private and read only in this file, and both the SparseIntArray puts and the
   * case labels refer to them by name. Renumbering one therefore moves its lookup value and its
   * switch case together.
   */
  private static final int LAYOUT_ACTIVITYCURFEWALERTS = 17;

  private static final int LAYOUT_ACTIVITYDEALERDASHBOARD = 18;

  private static final int LAYOUT_ACTIVITYDEALERIMPLEMENT = 19;

  private static final int LAYOUT_ACTIVITYDEALERIMPLEMENTLIST = 20;

  private static final int LAYOUT_ACTIVITYDEALERORDERS = 21;

  private static final int LAYOUT_ACTIVITYDEVICETAMPERED = 22;

  private static final int LAYOUT_ACTIVITYEDITBUSINESSCARD = 23;

  private static final int LAYOUT_ACTIVITYEDITPEOPLE = 24;

  private static final int LAYOUT_ACTIVITYEDITRATECARD = 25;

  private static final int LAYOUT_ACTIVITYGEOFENCEALERTS = 26;

  private static final int LAYOUT_ACTIVITYGEOFENCEMAP = 27;

  /**
   * activity_implement (28) and activity_implement_bank (29) are separate layouts with separate
   * tags. The shorter name sorts first because it is a prefix of the longer one.
   */
  private static final int LAYOUT_ACTIVITYIMPLEMENT = 28;

  private static final int LAYOUT_ACTIVITYIMPLEMENTBANK = 29;

  private static final int LAYOUT_ACTIVITYLANGUAGESELECTION = 30;

  private static final int LAYOUT_ACTIVITYLOCATIONMARKER = 31;

  private static final int LAYOUT_ACTIVITYMODIFYRENTALTRACTORS = 32;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 33;

  private static final int LAYOUT_ACTIVITYORDERVALUEINPUT = 34;

  /**
   * activity_orders is 35, after activity_order_value_input at 34. In the alphabetical numbering,
   * the underscore after 'order' (0x5F) sorts before the 's' of 'orders' (0x73).
   */
  private static final int LAYOUT_ACTIVITYORDERS = 35;

  private static final int LAYOUT_ACTIVITYOVERSPEEDING = 36;

  private static final int LAYOUT_ACTIVITYOVERSPEEDINGMAP = 37;

  private static final int LAYOUT_ACTIVITYREALTIME = 38;

  private static final int LAYOUT_ACTIVITYREGISTRATIONLINKSIMHA = 39;

  private static final int LAYOUT_ACTIVITYRENTALHOME = 40;

  private static final int LAYOUT_ACTIVITYSECURITY = 41;

  private static final int LAYOUT_ACTIVITYSELECTCONTACT = 42;

  private static final int LAYOUT_ACTIVITYSELECTIMAGE = 43;

  private static final int LAYOUT_ACTIVITYSHARETRIP = 44;

  private static final int LAYOUT_ACTIVITYSPLASH = 45;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 46;

  private static final int LAYOUT_AVAILABLEKRISHECOINS = 47;

  private static final int LAYOUT_BOTTOMSHEETBUSINESSCARDNAVIGATION = 48;

  private static final int LAYOUT_BOTTOMSHEETDIALOGEDITRATECARD = 49;

  private static final int LAYOUT_BOTTOMSHEETDIALOGSELECTSERVICE = 50;

  private static final int LAYOUT_BUSINESSCARDBASICDETAILSCOMPONENT = 51;

  /**
   * The business card constants run five, four, one, six, three, two (52 to 57). That is the
   * alphabetical order of the spelled-out words, not numeric order, so the value says nothing
   * about the card's number.
   */
  private static final int LAYOUT_BUSINESSCARDTYPEFIVE = 52;

  private static final int LAYOUT_BUSINESSCARDTYPEFOUR = 53;

  private static final int LAYOUT_BUSINESSCARDTYPEONE = 54;

  private static final int LAYOUT_BUSINESSCARDTYPESIX = 55;

  private static final int LAYOUT_BUSINESSCARDTYPETHREE = 56;

  private static final int LAYOUT_BUSINESSCARDTYPETWO = 57;

  private static final int LAYOUT_CUSTOMDIALOGLOADING = 58;

  /**
   * The constant copies the resource's dailog spelling. The constant's own name could change
   * freely, but the tag literal and the R.layout field must keep the resource name exactly, or
   * neither lookup will match.
   */
  private static final int LAYOUT_DAILOGFARMQUESTION = 59;

  private static final int LAYOUT_DAILOGFUELQUESTION = 60;

  private static final int LAYOUT_DAILOGQUESTIONINPUT = 61;

  private static final int LAYOUT_DAILOGTICKETRESOLVED = 62;

  private static final int LAYOUT_DAILOGTRACKINGQUESTIONINPUT = 63;

  private static final int LAYOUT_DEVICETAMPEREDCOMPONENT = 64;

  private static final int LAYOUT_DIALOGADDDEALERCOMPATIMPLEMENT = 65;

  private static final int LAYOUT_DIALOGADDDEALERIMPLEMENT = 66;

  private static final int LAYOUT_DIALOGADDIMPLEMENT = 67;

  private static final int LAYOUT_DIALOGAREAREQUESTEDNOTIFICATIONDIALOG = 68;

  private static final int LAYOUT_DIALOGAREATOOLREQUESTINREVIEW = 69;

  private static final int LAYOUT_DIALOGCHANGEAREAUNIT = 70;

  private static final int LAYOUT_DIALOGCONFIRMEDITBUSINESSCARD = 71;

  private static final int LAYOUT_DIALOGCONGRATS = 72;

  private static final int LAYOUT_DIALOGCURFEWALERT = 73;

  private static final int LAYOUT_DIALOGDEALERORDERDETAILS = 74;

  private static final int LAYOUT_DIALOGDELETECONFIRMATION = 75;

  private static final int LAYOUT_DIALOGDEVICETAMPERED = 76;

  private static final int LAYOUT_DIALOGENTEROTP = 77;

  private static final int LAYOUT_DIALOGFRAGMENTCONTACTPERMISSION = 78;

  private static final int LAYOUT_DIALOGFRAGMENTSAVERATECARD = 79;

  private static final int LAYOUT_DIALOGHELP = 80;

  private static final int LAYOUT_DIALOGHELPCONFIRMATION = 81;

  private static final int LAYOUT_DIALOGIMAGEVIEWER = 82;

  private static final int LAYOUT_DIALOGINFO = 83;

  private static final int LAYOUT_DIALOGINTERNETCONNECTION = 84;

  private static final int LAYOUT_DIALOGLOADINGMAPSDIALOG = 85;

  private static final int LAYOUT_DIALOGMODIFYORDERS = 86;

  private static final int LAYOUT_DIALOGMODIFYTRACTOR = 87;

  private static final int LAYOUT_DIALOGORDERACCEPT = 88;

  private static final int LAYOUT_DIALOGORDERCALENDER = 89;

  private static final int LAYOUT_DIALOGORDERCOMPLETE = 90;

  private static final int LAYOUT_DIALOGORDERDELETE = 91;

  private static final int LAYOUT_DIALOGORDERDETAILS = 92;

  private static final int LAYOUT_DIALOGORDERFILTER = 93;

  private static final int LAYOUT_DIALOGORDERPAYMENT = 94;

  /**
   * SUCESS mirrors the resource name dialog_order_sucess. The tag 'layout/dialog_order_sucess_0'
   * and R.layout.dialog_order_sucess must keep that spelling for both directions of lookup to line
   * up.
   */
  private static final int LAYOUT_DIALOGORDERSUCESS = 95;

  private static final int LAYOUT_DIALOGPATCHDETAILS = 96;

  private static final int LAYOUT_DIALOGPATCHOTP = 97;

  private static final int LAYOUT_DIALOGRATIONALPERMISSION = 98;

  private static final int LAYOUT_DIALOGRECHARGEPAYMENT = 99;

  private static final int LAYOUT_DIALOGRECHARGEPENDING = 100;

  private static final int LAYOUT_DIALOGRECHARGESUCCESSFUL = 101;

  private static final int LAYOUT_DIALOGREPLAYQUESTIONINPUT = 102;

  private static final int LAYOUT_DIALOGSECURITYQUESTIONINPUT = 103;

  private static final int LAYOUT_DIALOGSELECTRECHARGE = 104;

  private static final int LAYOUT_DIALOGSELECTTRACTOR = 105;

  private static final int LAYOUT_DIALOGSTATUSMESSAGE = 106;

  private static final int LAYOUT_DIALOGSUCCESAREATOOLREQUESTSUBMITTED = 107;

  private static final int LAYOUT_DIALOGSUCCESREFRESHFARMSUBMITTED = 108;

  private static final int LAYOUT_DIALOGTRACTORHELP = 109;

  private static final int LAYOUT_DIALOGYOUTUBELOCAL = 110;

  /**
   * From here the numbering continues through names beginning with e and i, then the item_
   * layouts, still in alphabetical order by layout name.
   */
  private static final int LAYOUT_EDUCATIONMEDIADIALOG = 111;

  private static final int LAYOUT_IMAGEDIALOG = 112;

  private static final int LAYOUT_INAPPBANNERDIALOG = 113;

  private static final int LAYOUT_INCLUDEEMPTYTAGFARMS = 114;

  private static final int LAYOUT_INCLUDENOALERTOVERSPEEDING = 115;

  private static final int LAYOUT_INTERNETUNAVAILABLELAYOUT = 116;

  private static final int LAYOUT_ITEMACCOUNTINGTRANSCATIONSLEFT = 117;

  private static final int LAYOUT_ITEMACCOUNTINGTRANSCATIONSRIGHT = 118;

  private static final int LAYOUT_ITEMACTIVITYMESSAGELEFT = 119;

  private static final int LAYOUT_ITEMACTIVITYREMINDERRIGHT = 120;

  private static final int LAYOUT_ITEMADDPEOPLE = 121;

  private static final int LAYOUT_ITEMADDTRACTOR = 122;

  private static final int LAYOUT_ITEMBANNER = 123;

  private static final int LAYOUT_ITEMBUSINESSCARD = 124;

  private static final int LAYOUT_ITEMCARDVIEWMAP = 125;

  private static final int LAYOUT_ITEMCHANNEL = 126;

  private static final int LAYOUT_ITEMDEALERIMPLEMENT = 127;

  private static final int LAYOUT_ITEMDEALERORDERSLAYOUT = 128;

  private static final int LAYOUT_ITEMFUELSERVICEEXPENSE = 129;

  private static final int LAYOUT_ITEMGEOFENCEALERTS = 130;

  private static final int LAYOUT_ITEMGEOFENCEMAP = 131;

  private static final int LAYOUT_ITEMGROUPORDERLAYOUT = 132;

  private static final int LAYOUT_ITEMHELPQUESTION = 133;

  private static final int LAYOUT_ITEMIMPLEMENTLAYOUT = 134;

  private static final int LAYOUT_ITEMLANGUAGE = 135;

  private static final int LAYOUT_ITEMMENUWALLET = 136;

  private static final int LAYOUT_ITEMORDERLAYOUT = 137;

  private static final int LAYOUT_ITEMOVERSPEEDING = 138;

  private static final int LAYOUT_ITEMPEOPLE = 139;

  private static final int LAYOUT_ITEMRECYCLERVIEWCURFEWALERTS = 140;

  private static final int LAYOUT_ITEMRECYCLERVIEWRECHARGEPLAN = 141;

  private static final int LAYOUT_ITEMRECYCLERVIEWSECUIRTYALERTNOTIFICATIONS = 142;

  private static final int LAYOUT_ITEMREMINDER = 143;

  private static final int LAYOUT_ITEMSELECTIMAGE = 144;

  private static final int LAYOUT_ITEMSELECTMULTIPLESERVICES = 145;

  private static final int LAYOUT_ITEMSERVICEEXPENSE = 146;

  private static final int LAYOUT_ITEMTAGGEDFARMS = 147;

  private static final int LAYOUT_ITEMTRACTORPAGE = 148;

  private static final int LAYOUT_ITEMUNTAGGEDFARMS = 149;

  private static final int LAYOUT_LAYOUTADDAMOUNTEDITTEXT = 150;

  private static final int LAYOUT_LAYOUTBUSINESSCARDSHARE = 151;

  private static final int LAYOUT_LAYOUTBUTTONCHANGE = 152;

  private static final int LAYOUT_LAYOUTCARDDEVICEUNPLUGGED = 153;

  private static final int LAYOUT_LAYOUTCUSTOMERRORTOAST = 154;

  private static final int LAYOUT_LAYOUTENGINEANDDEVICE = 155;

  private static final int LAYOUT_LAYOUTEVENTSEEKBARINDICATOR = 156;

  private static final int LAYOUT_LAYOUTMADEININDIA = 157;

  private static final int LAYOUT_LAYOUTMADEINTANZANIA = 158;

  private static final int LAYOUT_LAYOUTMAPEVENTCARD = 159;

  private static final int LAYOUT_LAYOUTNOCURFEWALERTS = 160;

  private static final int LAYOUT_LAYOUTNOGEOFENCEALERTS = 161;

  private static final int LAYOUT_LAYOUTRECYCLERSPLITAREA = 162;

  private static final int LAYOUT_LAYOUTTIPS = 163;

  private static final int LAYOUT_MAPFORTRIPSSCREEN = 164;

  private static final int LAYOUT_MAPSSCREENDAYFUELSUMMARY = 165;

  private static final int LAYOUT_ONBOARDINGRATECARD = 166;

  private static final int LAYOUT_RATIONALDIALOG = 167;

  private static final int LAYOUT_RECYCLERVIEWCONTACTLISTITEM = 168;

  private static final int LAYOUT_RECYCLERVIEWITEMEDITRATECARD = 169;

  private static final int LAYOUT_RECYCLERVIEWITEMSERVICELIST = 170;

  private static final int LAYOUT_ROWSWITCHTRACTORPANEL = 171;

  private static final int LAYOUT_SHARESCREENDAYFUELSUMMARY = 172;

  /**
   * At 173, total_work_value_block closes the alphabetical run; it is the last name in that order.
   */
  private static final int LAYOUT_TOTALWORKVALUEBLOCK = 173;

  /**
   * 174 and 175 break the alphabetical pattern because they are appended after the run. This does
   * no harm: lookups go by key and the switch goes by value, and appending lets a layout be added
   * without renumbering the others.
   */
  private static final int LAYOUT_LAYOUTHOMECONTENT = 174;

  /**
   * For the no-gaps rule to hold, the highest value must equal the number of constants, 175. The
   * next layout would take 176.
   */
  private static final int LAYOUT_LAYOUTDEVICESTATUS = 175;

  /**
   * The capacity of 175 equals the number of LAYOUT_ constants. When a layout is added, raise it
   * as well, or the array will grow on insert.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(175);

  static {
    // Runs once when DataBinderMapperImpl is initialized, so the table is complete before either
    // getDataBinder can read it. Each put maps an R.layout id to its local id. A put on a key that
    // is already present replaces the old value, so a repeated R.layout id would keep only its
    // last mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accounting_chat, LAYOUT_ACTIVITYACCOUNTINGCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accounting_main, LAYOUT_ACTIVITYACCOUNTINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_edit_reminder, LAYOUT_ACTIVITYADDEDITREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_geofence, LAYOUT_ACTIVITYADDGEOFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_given, LAYOUT_ACTIVITYADDGIVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_implement, LAYOUT_ACTIVITYADDIMPLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_implement_booking, LAYOUT_ACTIVITYADDIMPLEMENTBOOKING);
    // The order of these lines does not matter: SparseIntArray.put uses a binary search to place
    // each key in sorted position, so lookups work however the puts are arranged.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_implement_booking_compat_v2, LAYOUT_ACTIVITYADDIMPLEMENTBOOKINGCOMPATV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_implement_booking_v2, LAYOUT_ACTIVITYADDIMPLEMENTBOOKINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_order, LAYOUT_ACTIVITYADDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_rental_tractor, LAYOUT_ACTIVITYADDRENTALTRACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_taken, LAYOUT_ACTIVITYADDTAKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_reminders, LAYOUT_ACTIVITYALLREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_trips, LAYOUT_ACTIVITYALLTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_card_view, LAYOUT_ACTIVITYBUSINESSCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_business_cards, LAYOUT_ACTIVITYCREATEBUSINESSCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_curfew_alerts, LAYOUT_ACTIVITYCURFEWALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dealer_dashboard, LAYOUT_ACTIVITYDEALERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dealer_implement, LAYOUT_ACTIVITYDEALERIMPLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dealer_implement_list, LAYOUT_ACTIVITYDEALERIMPLEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dealer_orders, LAYOUT_ACTIVITYDEALERORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_tampered, LAYOUT_ACTIVITYDEVICETAMPERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_business_card, LAYOUT_ACTIVITYEDITBUSINESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_people, LAYOUT_ACTIVITYEDITPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_rate_card, LAYOUT_ACTIVITYEDITRATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_geofence_alerts, LAYOUT_ACTIVITYGEOFENCEALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_geofence_map, LAYOUT_ACTIVITYGEOFENCEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_implement, LAYOUT_ACTIVITYIMPLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_implement_bank, LAYOUT_ACTIVITYIMPLEMENTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_selection, LAYOUT_ACTIVITYLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_marker, LAYOUT_ACTIVITYLOCATIONMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_rental_tractors, LAYOUT_ACTIVITYMODIFYRENTALTRACTORS);
    // activity_order_details maps to 33. dialog_order_details is a different resource and maps to
    // 92 further down, so the two reach different switch cases and different binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_value_input, LAYOUT_ACTIVITYORDERVALUEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_over_speeding, LAYOUT_ACTIVITYOVERSPEEDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_over_speeding_map, LAYOUT_ACTIVITYOVERSPEEDINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_realtime, LAYOUT_ACTIVITYREALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_link_simha, LAYOUT_ACTIVITYREGISTRATIONLINKSIMHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rental_home, LAYOUT_ACTIVITYRENTALHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security, LAYOUT_ACTIVITYSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_contact, LAYOUT_ACTIVITYSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_image, LAYOUT_ACTIVITYSELECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_trip, LAYOUT_ACTIVITYSHARETRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.available_krishe_coins, LAYOUT_AVAILABLEKRISHECOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_business_card_navigation, LAYOUT_BOTTOMSHEETBUSINESSCARDNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_edit_rate_card, LAYOUT_BOTTOMSHEETDIALOGEDITRATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_select_service, LAYOUT_BOTTOMSHEETDIALOGSELECTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_card_basic_details_component, LAYOUT_BUSINESSCARDBASICDETAILSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_card_type_five, LAYOUT_BUSINESSCARDTYPEFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_card_type_four, LAYOUT_BUSINESSCARDTYPEFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_card_type_one, LAYOUT_BUSINESSCARDTYPEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_card_type_six, LAYOUT_BUSINESSCARDTYPESIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_card_type_three, LAYOUT_BUSINESSCARDTYPETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_card_type_two, LAYOUT_BUSINESSCARDTYPETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_loading, LAYOUT_CUSTOMDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_farm_question, LAYOUT_DAILOGFARMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_fuel_question, LAYOUT_DAILOGFUELQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_question_input, LAYOUT_DAILOGQUESTIONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_ticket_resolved, LAYOUT_DAILOGTICKETRESOLVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_tracking_question_input, LAYOUT_DAILOGTRACKINGQUESTIONINPUT);
    // device_tampered_component (64), activity_device_tampered (22) and dialog_device_tampered
    // (76) are three distinct keys, and each is found only by its own R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_tampered_component, LAYOUT_DEVICETAMPEREDCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_dealer_compat_implement, LAYOUT_DIALOGADDDEALERCOMPATIMPLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_dealer_implement, LAYOUT_DIALOGADDDEALERIMPLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_implement, LAYOUT_DIALOGADDIMPLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_area_requested_notification_dialog, LAYOUT_DIALOGAREAREQUESTEDNOTIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_area_tool_request_in_review, LAYOUT_DIALOGAREATOOLREQUESTINREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_area_unit, LAYOUT_DIALOGCHANGEAREAUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_edit_business_card, LAYOUT_DIALOGCONFIRMEDITBUSINESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_congrats, LAYOUT_DIALOGCONGRATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_curfew_alert, LAYOUT_DIALOGCURFEWALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dealer_order_details, LAYOUT_DIALOGDEALERORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_confirmation, LAYOUT_DIALOGDELETECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_tampered, LAYOUT_DIALOGDEVICETAMPERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enter_otp, LAYOUT_DIALOGENTEROTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_contact_permission, LAYOUT_DIALOGFRAGMENTCONTACTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_save_rate_card, LAYOUT_DIALOGFRAGMENTSAVERATECARD);
    // Worked lookup: INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.dialog_help) returns 80, and
    // getDataBinder then enters the LAYOUT_DIALOGHELP case. A layout id with no put here returns 0
    // and never reaches the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_help, LAYOUT_DIALOGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_help_confirmation, LAYOUT_DIALOGHELPCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_viewer, LAYOUT_DIALOGIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_internet_connection, LAYOUT_DIALOGINTERNETCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_maps_dialog, LAYOUT_DIALOGLOADINGMAPSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_orders, LAYOUT_DIALOGMODIFYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_tractor, LAYOUT_DIALOGMODIFYTRACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_accept, LAYOUT_DIALOGORDERACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_calender, LAYOUT_DIALOGORDERCALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_complete, LAYOUT_DIALOGORDERCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_delete, LAYOUT_DIALOGORDERDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_details, LAYOUT_DIALOGORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_filter, LAYOUT_DIALOGORDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_payment, LAYOUT_DIALOGORDERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_sucess, LAYOUT_DIALOGORDERSUCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_patch_details, LAYOUT_DIALOGPATCHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_patch_otp, LAYOUT_DIALOGPATCHOTP);
    // dialog_rational_permission (98) and rational_dialog (167) are separate entries, and the
    // switch gives them different binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rational_permission, LAYOUT_DIALOGRATIONALPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_payment, LAYOUT_DIALOGRECHARGEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_pending, LAYOUT_DIALOGRECHARGEPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_successful, LAYOUT_DIALOGRECHARGESUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_replay_question_input, LAYOUT_DIALOGREPLAYQUESTIONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_security_question_input, LAYOUT_DIALOGSECURITYQUESTIONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_recharge, LAYOUT_DIALOGSELECTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_tractor, LAYOUT_DIALOGSELECTTRACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_status_message, LAYOUT_DIALOGSTATUSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_succes_area_tool_request_submitted, LAYOUT_DIALOGSUCCESAREATOOLREQUESTSUBMITTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_succes_refresh_farm_submitted, LAYOUT_DIALOGSUCCESREFRESHFARMSUBMITTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tractor_help, LAYOUT_DIALOGTRACTORHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_youtube_local, LAYOUT_DIALOGYOUTUBELOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.education_media_dialog, LAYOUT_EDUCATIONMEDIADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_dialog, LAYOUT_IMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inapp_banner_dialog, LAYOUT_INAPPBANNERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty_tag_farms, LAYOUT_INCLUDEEMPTYTAGFARMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_no_alert_over_speeding, LAYOUT_INCLUDENOALERTOVERSPEEDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.internet_unavailable_layout, LAYOUT_INTERNETUNAVAILABLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accounting_transcations_left, LAYOUT_ITEMACCOUNTINGTRANSCATIONSLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accounting_transcations_right, LAYOUT_ITEMACCOUNTINGTRANSCATIONSRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_message_left, LAYOUT_ITEMACTIVITYMESSAGELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_reminder_right, LAYOUT_ITEMACTIVITYREMINDERRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_people, LAYOUT_ITEMADDPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_tractor, LAYOUT_ITEMADDTRACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_card, LAYOUT_ITEMBUSINESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cardview_map, LAYOUT_ITEMCARDVIEWMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dealer_implement, LAYOUT_ITEMDEALERIMPLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dealer_orders_layout, LAYOUT_ITEMDEALERORDERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fuel_service_expense, LAYOUT_ITEMFUELSERVICEEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_geofence_alerts, LAYOUT_ITEMGEOFENCEALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_geofence_map, LAYOUT_ITEMGEOFENCEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_order_layout, LAYOUT_ITEMGROUPORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_question, LAYOUT_ITEMHELPQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_implement_layout, LAYOUT_ITEMIMPLEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_wallet, LAYOUT_ITEMMENUWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_layout, LAYOUT_ITEMORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overspeeding, LAYOUT_ITEMOVERSPEEDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_people, LAYOUT_ITEMPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_curfew_alerts, LAYOUT_ITEMRECYCLERVIEWCURFEWALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_recharge_plan, LAYOUT_ITEMRECYCLERVIEWRECHARGEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_secuirty_alert_notifications, LAYOUT_ITEMRECYCLERVIEWSECUIRTYALERTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reminder, LAYOUT_ITEMREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_image, LAYOUT_ITEMSELECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_multiple_services, LAYOUT_ITEMSELECTMULTIPLESERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_expense, LAYOUT_ITEMSERVICEEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tagged_farms, LAYOUT_ITEMTAGGEDFARMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tractor_page, LAYOUT_ITEMTRACTORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_untagged_farms, LAYOUT_ITEMUNTAGGEDFARMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_amount_edittext, LAYOUT_LAYOUTADDAMOUNTEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_business_card_share, LAYOUT_LAYOUTBUSINESSCARDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_button_change, LAYOUT_LAYOUTBUTTONCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_device_unplugged, LAYOUT_LAYOUTCARDDEVICEUNPLUGGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_error_toast, LAYOUT_LAYOUTCUSTOMERRORTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_engine_and_device, LAYOUT_LAYOUTENGINEANDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_seekbar_indicator, LAYOUT_LAYOUTEVENTSEEKBARINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_made_in_india, LAYOUT_LAYOUTMADEININDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_made_in_tanzania, LAYOUT_LAYOUTMADEINTANZANIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_map_event_card, LAYOUT_LAYOUTMAPEVENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_curfew_alerts, LAYOUT_LAYOUTNOCURFEWALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_geofence_alerts, LAYOUT_LAYOUTNOGEOFENCEALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recycler_split_area, LAYOUT_LAYOUTRECYCLERSPLITAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tips, LAYOUT_LAYOUTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_for_trips_screen, LAYOUT_MAPFORTRIPSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maps_screen_day_fuel_summary, LAYOUT_MAPSSCREENDAYFUELSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_rate_card, LAYOUT_ONBOARDINGRATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rational_dialog, LAYOUT_RATIONALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_contact_list_item, LAYOUT_RECYCLERVIEWCONTACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_edit_rate_card, LAYOUT_RECYCLERVIEWITEMEDITRATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_service_list, LAYOUT_RECYCLERVIEWITEMSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_switch_tractor_panel, LAYOUT_ROWSWITCHTRACTORPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_screen_day_fuel_summary, LAYOUT_SHARESCREENDAYFUELSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.total_work_value_block, LAYOUT_TOTALWORKVALUEBLOCK);
    // These last two puts carry the appended local ids 174 and 175. A layout with a switch case
    // but no put here could never be matched, because get would return 0 for its id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_content, LAYOUT_LAYOUTHOMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_status, LAYOUT_LAYOUTDEVICESTATUS);
  }

  /**
   * Builds the binding object for one inflated root view. The layout id picks a case through the
   * local-id table, the view's tag must equal that layout's exact tag string, and on a match a new
   * binding is built from the component and the view. Layout ids outside this table give null. A
   * known layout whose root has a missing or wrong tag throws rather than returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for an absent key, which is why the local ids
    // start at 1. For example, a layout id that no put added yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 175 pass. Unknown layouts skip the tag check and go straight to the final
    // return null, so their view is never touched.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in the table. A null view throws
      // NullPointerException on this call. The tag is held as Object because View.getTag returns
      // Object.
      final Object tag = view.getTag();
      // An untagged root fails here, before the switch, with a plain RuntimeException. The
      // per-case mismatch below throws IllegalArgumentException, which is also a RuntimeException,
      // so catching RuntimeException covers both failures.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case block ends in return or throw, so control never falls through into the next
      // case. There is no default: a local id with no case leaves the switch and reaches return
      // null.
      switch(localizedLayoutId) {
        // Local id 1. Each case compares by calling equals on the literal, so a tag of another
        // type simply compares unequal and goes to the throw; no cast is attempted.
        case  LAYOUT_ACTIVITYACCOUNTINGCHAT: {
          if ("layout/activity_accounting_chat_0".equals(tag)) {
            // Every binding in this switch is built from the same (component, view) pair. This
            // mapper forwards the component without inspecting it.
            return new ActivityAccountingChatBinding(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which calls the tag's toString. Example: a view tagged
          // 'layout/dialog_info_0' on this layout gives "The tag for activity_accounting_chat is
          // invalid. Received: layout/dialog_info_0".
          throw new IllegalArgumentException("The tag for activity_accounting_chat is invalid. Received: " + tag);
        }
        // activity_accounting_main resolves to ExpenseReportBinding. Binding class names in this
        // switch often differ from their layout names, so trace a screen's binding by its layout
        // name here rather than by guessing the class.
        case  LAYOUT_ACTIVITYACCOUNTINGMAIN: {
          if ("layout/activity_accounting_main_0".equals(tag)) {
            return new ExpenseReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_accounting_main is invalid. Received: " + tag);
        }
        // activity_add_edit_reminder returns AddReminderBindingImpl. The reminder item layouts at
        // 120 and 143 have their own cases and classes.
        case  LAYOUT_ACTIVITYADDEDITREMINDER: {
          if ("layout/activity_add_edit_reminder_0".equals(tag)) {
            return new AddReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_reminder is invalid. Received: " + tag);
        }
        // activity_add_geofence returns the Lazy class. Whatever its name, it must extend
        // ViewDataBinding for this return to compile, and it takes the same two constructor
        // arguments as every other case.
        case  LAYOUT_ACTIVITYADDGEOFENCE: {
          if ("layout/activity_add_geofence_0".equals(tag)) {
            return new Lazy(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_geofence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDGIVEN: {
          if ("layout/activity_add_given_0".equals(tag)) {
            return new ActivityAddGivenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_given is invalid. Received: " + tag);
        }
        // ActivityAddImplementBindingImpl comes from the databinding package rather than
        // app.databinding. The switch mixes classes from both imported packages, so check the
        // import when swapping a class.
        case  LAYOUT_ACTIVITYADDIMPLEMENT: {
          if ("layout/activity_add_implement_0".equals(tag)) {
            return new ActivityAddImplementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_implement is invalid. Received: " + tag);
        }
        // activity_add_implement_booking returns OrderFormBinding, while its variants at 8 and 9
        // return RealtimeView and TractorSubscriptionDialog. The three tags share a long prefix
        // and must each be matched in full.
        case  LAYOUT_ACTIVITYADDIMPLEMENTBOOKING: {
          if ("layout/activity_add_implement_booking_0".equals(tag)) {
            return new OrderFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_implement_booking is invalid. Received: " + tag);
        }
        // RealtimeView, imported from the databinding package, is returned only for
        // activity_add_implement_booking_compat_v2. activity_realtime, at 38, returns
        // RealtimeTractorBindingImpl instead.
        case  LAYOUT_ACTIVITYADDIMPLEMENTBOOKINGCOMPATV2: {
          if ("layout/activity_add_implement_booking_compat_v2_0".equals(tag)) {
            return new RealtimeView(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_implement_booking_compat_v2 is invalid. Received: " + tag);
        }
        // activity_add_implement_booking_v2 returns TractorSubscriptionDialog. Like Lazy, this
        // class must be a ViewDataBinding subtype to satisfy the method's return type.
        case  LAYOUT_ACTIVITYADDIMPLEMENTBOOKINGV2: {
          if ("layout/activity_add_implement_booking_v2_0".equals(tag)) {
            return new TractorSubscriptionDialog(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_implement_booking_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDORDER: {
          if ("layout/activity_add_order_0".equals(tag)) {
            return new RentalBookingFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_order is invalid. Received: " + tag);
        }
        // activity_add_rental_tractor returns AddRentalTractorBindingImpl from app.databinding.
        // The modify screen at 32 returns a class from the other package.
        case  LAYOUT_ACTIVITYADDRENTALTRACTOR: {
          if ("layout/activity_add_rental_tractor_0".equals(tag)) {
            return new AddRentalTractorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_rental_tractor is invalid. Received: " + tag);
        }
        // activity_add_taken returns ReceivedEntryFormBinding, and activity_add_given at 5 returns
        // ActivityAddGivenBinding. The two layouts look like a pair, but their classes are named
        // independently.
        case  LAYOUT_ACTIVITYADDTAKEN: {
          if ("layout/activity_add_taken_0".equals(tag)) {
            return new ReceivedEntryFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_taken is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLREMINDERS: {
          if ("layout/activity_all_reminders_0".equals(tag)) {
            return new ActivityAllRemindersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_reminders is invalid. Received: " + tag);
        }
        // activity_all_trips is served by FarmTagsBinding. When a tag check fails, the exception
        // names the layout, here activity_all_trips, which is the quickest clue to which case was
        // hit.
        case  LAYOUT_ACTIVITYALLTRIPS: {
          if ("layout/activity_all_trips_0".equals(tag)) {
            return new FarmTagsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINESSCARDVIEW: {
          if ("layout/activity_business_card_view_0".equals(tag)) {
            return new ShareBusinessCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_card_view is invalid. Received: " + tag);
        }
        // activity_create_business_cards returns ActivityCreateBusinessCardsBinding. The viewing
        // screen at 15 and the edit screen at 23 return unrelated class names.
        case  LAYOUT_ACTIVITYCREATEBUSINESSCARDS: {
          if ("layout/activity_create_business_cards_0".equals(tag)) {
            return new ActivityCreateBusinessCardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_business_cards is invalid. Received: " + tag);
        }
        // activity_curfew_alerts yields NotificationSettingsBindingImpl. The dialog_curfew_alert
        // layout at 73 and the curfew item layout at 140 have their own cases and classes.
        case  LAYOUT_ACTIVITYCURFEWALERTS: {
          if ("layout/activity_curfew_alerts_0".equals(tag)) {
            return new NotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_curfew_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALERDASHBOARD: {
          if ("layout/activity_dealer_dashboard_0".equals(tag)) {
            return new ActivityDealerDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dealer_dashboard is invalid. Received: " + tag);
        }
        // activity_dealer_implement uses an Impl class from the databinding package, while the
        // neighbouring dealer list and orders screens use app.databinding classes.
        case  LAYOUT_ACTIVITYDEALERIMPLEMENT: {
          if ("layout/activity_dealer_implement_0".equals(tag)) {
            return new ActivityDealerImplementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dealer_implement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALERIMPLEMENTLIST: {
          if ("layout/activity_dealer_implement_list_0".equals(tag)) {
            return new ActivityDealerImplementListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dealer_implement_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALERORDERS: {
          if ("layout/activity_dealer_orders_0".equals(tag)) {
            return new ActivityDealerOrdersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dealer_orders is invalid. Received: " + tag);
        }
        // activity_device_tampered returns MapFragmentBindingImpl. dialog_device_tampered (76) and
        // device_tampered_component (64) return their own, different classes.
        case  LAYOUT_ACTIVITYDEVICETAMPERED: {
          if ("layout/activity_device_tampered_0".equals(tag)) {
            return new MapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_tampered is invalid. Received: " + tag);
        }
        // activity_edit_business_card maps to ProfileFormBindingImpl, and activity_user_profile at
        // 46 maps to ProfileEditBinding. These similar-sounding classes belong to different
        // layouts.
        case  LAYOUT_ACTIVITYEDITBUSINESSCARD: {
          if ("layout/activity_edit_business_card_0".equals(tag)) {
            return new ProfileFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_business_card is invalid. Received: " + tag);
        }
        // activity_edit_people maps to EditTransactionBindingImpl. A tag from a related layout,
        // such as 'layout/item_people_0', fails this check and throws.
        case  LAYOUT_ACTIVITYEDITPEOPLE: {
          if ("layout/activity_edit_people_0".equals(tag)) {
            return new EditTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_people is invalid. Received: " + tag);
        }
        // activity_edit_rate_card returns RateCardsBindingImpl. The rate-card bottom sheet, dialog
        // and row layouts each have separate cases.
        case  LAYOUT_ACTIVITYEDITRATECARD: {
          if ("layout/activity_edit_rate_card_0".equals(tag)) {
            return new RateCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_rate_card is invalid. Received: " + tag);
        }
        // activity_geofence_alerts returns GeofenceAlertsBinding, and activity_geofence_map
        // returns GeofenceMapFragmentBinding. Each is matched only by its own tag literal.
        case  LAYOUT_ACTIVITYGEOFENCEALERTS: {
          if ("layout/activity_geofence_alerts_0".equals(tag)) {
            return new GeofenceAlertsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_geofence_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGEOFENCEMAP: {
          if ("layout/activity_geofence_map_0".equals(tag)) {
            return new GeofenceMapFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_geofence_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPLEMENT: {
          if ("layout/activity_implement_0".equals(tag)) {
            return new ActivityImplementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_implement is invalid. Received: " + tag);
        }
        // activity_implement_bank returns DealerDetailBinding, while activity_implement at 28
        // returns ActivityImplementBinding. The two tag literals differ only by the _bank part.
        case  LAYOUT_ACTIVITYIMPLEMENTBANK: {
          if ("layout/activity_implement_bank_0".equals(tag)) {
            return new DealerDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_implement_bank is invalid. Received: " + tag);
        }
        // activity_language_selection returns OnboardingLanguageBinding. The per-language row
        // layout at 135 uses ItemLanguageBinding.
        case  LAYOUT_ACTIVITYLANGUAGESELECTION: {
          if ("layout/activity_language_selection_0".equals(tag)) {
            return new OnboardingLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONMARKER: {
          if ("layout/activity_location_marker_0".equals(tag)) {
            return new ActivityLocationMarkerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYRENTALTRACTORS: {
          if ("layout/activity_modify_rental_tractors_0".equals(tag)) {
            return new ActivityModifyRentalTractorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_rental_tractors is invalid. Received: " + tag);
        }
        // activity_order_details returns AboutOfferBinding. The separate dialog_order_details case
        // at 92 returns OrderDetailBindingImpl.
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new AboutOfferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERVALUEINPUT: {
          if ("layout/activity_order_value_input_0".equals(tag)) {
            return new ActivityOrderValueInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_value_input is invalid. Received: " + tag);
        }
        // activity_orders returns OrdersFragmentBinding. The case is chosen by the layout id alone
        // and the tag only confirms it, so a view tagged 'layout/activity_order_details_0'
        // arriving with this id throws.
        case  LAYOUT_ACTIVITYORDERS: {
          if ("layout/activity_orders_0".equals(tag)) {
            return new OrdersFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERSPEEDING: {
          if ("layout/activity_over_speeding_0".equals(tag)) {
            return new ActivityOverSpeedingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_over_speeding is invalid. Received: " + tag);
        }
        // activity_over_speeding_map returns MapListBindingImpl, while the list screen at 36
        // returns ActivityOverSpeedingBinding.
        case  LAYOUT_ACTIVITYOVERSPEEDINGMAP: {
          if ("layout/activity_over_speeding_map_0".equals(tag)) {
            return new MapListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_over_speeding_map is invalid. Received: " + tag);
        }
        // activity_realtime returns RealtimeTractorBindingImpl; despite the similar name,
        // RealtimeView belongs to local id 8.
        case  LAYOUT_ACTIVITYREALTIME: {
          if ("layout/activity_realtime_0".equals(tag)) {
            return new RealtimeTractorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_realtime is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATIONLINKSIMHA: {
          if ("layout/activity_registration_link_simha_0".equals(tag)) {
            return new AutoCompleteFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_link_simha is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(c, v, R.layout.activity_rental_home) reads local id 40 and enters
        // this case. If v is tagged 'layout/activity_rental_home_0', it returns a new
        // ActivityRentalHomeBindingImpl from the databinding package.
        case  LAYOUT_ACTIVITYRENTALHOME: {
          if ("layout/activity_rental_home_0".equals(tag)) {
            return new ActivityRentalHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rental_home is invalid. Received: " + tag);
        }
        // activity_security returns AlertsDashboardBinding.
        case  LAYOUT_ACTIVITYSECURITY: {
          if ("layout/activity_security_0".equals(tag)) {
            return new AlertsDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCONTACT: {
          if ("layout/activity_select_contact_0".equals(tag)) {
            return new ActivitySelectContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_contact is invalid. Received: " + tag);
        }
        // activity_select_image returns an Impl class. The per-image row at 144 returns
        // ItemSelectImageBinding.
        case  LAYOUT_ACTIVITYSELECTIMAGE: {
          if ("layout/activity_select_image_0".equals(tag)) {
            return new ActivitySelectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARETRIP: {
          if ("layout/activity_share_trip_0".equals(tag)) {
            return new ActivityShareTripBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if ("layout/activity_user_profile_0".equals(tag)) {
            return new ProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_AVAILABLEKRISHECOINS: {
          if ("layout/available_krishe_coins_0".equals(tag)) {
            return new TractorHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for available_krishe_coins is invalid. Received: " + tag);
        }
        // bottom_sheet_business_card_navigation returns ShareCardBinding, and
        // activity_business_card_view at 15 returns ShareBusinessCardBinding. Keep the two apart
        // when editing either case.
        case  LAYOUT_BOTTOMSHEETBUSINESSCARDNAVIGATION: {
          if ("layout/bottom_sheet_business_card_navigation_0".equals(tag)) {
            return new ShareCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_business_card_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGEDITRATECARD: {
          if ("layout/bottom_sheet_dialog_edit_rate_card_0".equals(tag)) {
            return new BottomSheetDialogEditRateCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_edit_rate_card is invalid. Received: " + tag);
        }
        // bottom_sheet_dialog_select_service returns ServiceDoneBindingImpl, a class name
        // unrelated to the layout name.
        case  LAYOUT_BOTTOMSHEETDIALOGSELECTSERVICE: {
          if ("layout/bottom_sheet_dialog_select_service_0".equals(tag)) {
            return new ServiceDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_select_service is invalid. Received: " + tag);
        }
        // business_card_basic_details_component returns PlaceholderBindingImpl.
        case  LAYOUT_BUSINESSCARDBASICDETAILSCOMPONENT: {
          if ("layout/business_card_basic_details_component_0".equals(tag)) {
            return new PlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_card_basic_details_component is invalid. Received: " + tag);
        }
        // The six business card cases return six different classes from both packages. Type five
        // returns ContactInfoBinding, four BusinessCardBinding and one BusinessServicesBinding;
        // six and two return Impl classes from app.databinding, and three an Impl class from
        // databinding.
        case  LAYOUT_BUSINESSCARDTYPEFIVE: {
          if ("layout/business_card_type_five_0".equals(tag)) {
            return new ContactInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for business_card_type_five is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSCARDTYPEFOUR: {
          if ("layout/business_card_type_four_0".equals(tag)) {
            return new BusinessCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for business_card_type_four is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSCARDTYPEONE: {
          if ("layout/business_card_type_one_0".equals(tag)) {
            return new BusinessServicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for business_card_type_one is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSCARDTYPESIX: {
          if ("layout/business_card_type_six_0".equals(tag)) {
            return new BusinessCardTypeSixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_card_type_six is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSCARDTYPETHREE: {
          if ("layout/business_card_type_three_0".equals(tag)) {
            return new BusinessCardTypeThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_card_type_three is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSCARDTYPETWO: {
          if ("layout/business_card_type_two_0".equals(tag)) {
            return new BusinessCardTypeTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_card_type_two is invalid. Received: " + tag);
        }
        // custom_dialog_loading returns CustomDialogLoadingBindingImpl, while
        // dialog_loading_maps_dialog at 85 returns LoaderBinding.
        case  LAYOUT_CUSTOMDIALOGLOADING: {
          if ("layout/custom_dialog_loading_0".equals(tag)) {
            return new CustomDialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_loading is invalid. Received: " + tag);
        }
        // The dailog_ cases keep the resource's spelling in their tag literals.
        // dailog_farm_question returns WorkAreaDialogBinding, and dailog_question_input at 61
        // returns AddWorkDialogBinding.
        case  LAYOUT_DAILOGFARMQUESTION: {
          if ("layout/dailog_farm_question_0".equals(tag)) {
            return new WorkAreaDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_farm_question is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGFUELQUESTION: {
          if ("layout/dailog_fuel_question_0".equals(tag)) {
            return new DailogFuelQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_fuel_question is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGQUESTIONINPUT: {
          if ("layout/dailog_question_input_0".equals(tag)) {
            return new AddWorkDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_question_input is invalid. Received: " + tag);
        }
        // dailog_ticket_resolved returns a databinding-package Impl class, as do the fuel and
        // tracking question layouts around it.
        case  LAYOUT_DAILOGTICKETRESOLVED: {
          if ("layout/dailog_ticket_resolved_0".equals(tag)) {
            return new DailogTicketResolvedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_ticket_resolved is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGTRACKINGQUESTIONINPUT: {
          if ("layout/dailog_tracking_question_input_0".equals(tag)) {
            return new DailogTrackingQuestionInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_tracking_question_input is invalid. Received: " + tag);
        }
        // device_tampered_component returns DeviceTemperedCardBindingImpl. The class name's
        // spelling differs from the layout's, so search for it exactly as written.
        case  LAYOUT_DEVICETAMPEREDCOMPONENT: {
          if ("layout/device_tampered_component_0".equals(tag)) {
            return new DeviceTemperedCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_tampered_component is invalid. Received: " + tag);
        }
        // dialog_add_dealer_compat_implement returns AddDealerDialogBindingImpl, and
        // dialog_add_dealer_implement at 66 returns AddImplementBinding, not a class with Dealer
        // in its name.
        case  LAYOUT_DIALOGADDDEALERCOMPATIMPLEMENT: {
          if ("layout/dialog_add_dealer_compat_implement_0".equals(tag)) {
            return new AddDealerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_dealer_compat_implement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDDEALERIMPLEMENT: {
          if ("layout/dialog_add_dealer_implement_0".equals(tag)) {
            return new AddImplementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_dealer_implement is invalid. Received: " + tag);
        }
        // dialog_add_implement returns DialogAddImplementBindingImpl from app.databinding. It is
        // distinct from ActivityAddImplementBindingImpl, which serves activity_add_implement.
        case  LAYOUT_DIALOGADDIMPLEMENT: {
          if ("layout/dialog_add_implement_0".equals(tag)) {
            return new DialogAddImplementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_implement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAREAREQUESTEDNOTIFICATIONDIALOG: {
          if ("layout/dialog_area_requested_notification_dialog_0".equals(tag)) {
            return new DialogAreaRequestedNotificationDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_area_requested_notification_dialog is invalid. Received: " + tag);
        }
        // dialog_area_tool_request_in_review returns DialogSyveNiaRequestInReviewBindingImpl. The
        // submitted counterpart at 107 returns DialogSuccesSyveNiaRequestSubmittedBindingImpl.
        case  LAYOUT_DIALOGAREATOOLREQUESTINREVIEW: {
          if ("layout/dialog_area_tool_request_in_review_0".equals(tag)) {
            return new DialogSyveNiaRequestInReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_area_tool_request_in_review is invalid. Received: " + tag);
        }
        // dialog_change_area_unit returns DialogChangeAreaUnitBinding from app.databinding.
        case  LAYOUT_DIALOGCHANGEAREAUNIT: {
          if ("layout/dialog_change_area_unit_0".equals(tag)) {
            return new DialogChangeAreaUnitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_area_unit is invalid. Received: " + tag);
        }
        // dialog_confirm_edit_business_card returns ConfirmDialogBinding, and dialog_congrats next
        // returns CongratsDialogBinding.
        case  LAYOUT_DIALOGCONFIRMEDITBUSINESSCARD: {
          if ("layout/dialog_confirm_edit_business_card_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_edit_business_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONGRATS: {
          if ("layout/dialog_congrats_0".equals(tag)) {
            return new CongratsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_congrats is invalid. Received: " + tag);
        }
        // dialog_curfew_alert returns an Impl class from the databinding package, unlike
        // activity_curfew_alerts at 17.
        case  LAYOUT_DIALOGCURFEWALERT: {
          if ("layout/dialog_curfew_alert_0".equals(tag)) {
            return new DialogCurfewAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_curfew_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEALERORDERDETAILS: {
          if ("layout/dialog_dealer_order_details_0".equals(tag)) {
            return new DialogDealerOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dealer_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETECONFIRMATION: {
          if ("layout/dialog_delete_confirmation_0".equals(tag)) {
            return new DialogDeleteConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICETAMPERED: {
          if ("layout/dialog_device_tampered_0".equals(tag)) {
            return new DialogDeviceTamperedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_tampered is invalid. Received: " + tag);
        }
        // dialog_enter_otp returns OtpDialogBindingImpl, while dialog_patch_otp at 97 returns
        // DialogPatchOtpBindingImpl.
        case  LAYOUT_DIALOGENTEROTP: {
          if ("layout/dialog_enter_otp_0".equals(tag)) {
            return new OtpDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enter_otp is invalid. Received: " + tag);
        }
        // dialog_fragment_contact_permission returns PermissionBinding. dialog_rational_permission
        // at 98 returns PermissionDialogBinding, a different class.
        case  LAYOUT_DIALOGFRAGMENTCONTACTPERMISSION: {
          if ("layout/dialog_fragment_contact_permission_0".equals(tag)) {
            return new PermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_contact_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSAVERATECARD: {
          if ("layout/dialog_fragment_save_rate_card_0".equals(tag)) {
            return new DialogFragmentSaveRateCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_save_rate_card is invalid. Received: " + tag);
        }
        // Trace: R.layout.dialog_help looks up to 80 and lands here. The tag
        // 'layout/dialog_help_0' returns a DialogHelpBinding, while the same id arriving with a
        // view tagged 'layout/dialog_info_0' throws with that tag in the message.
        case  LAYOUT_DIALOGHELP: {
          if ("layout/dialog_help_0".equals(tag)) {
            return new DialogHelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_help is invalid. Received: " + tag);
        }
        // dialog_help_confirmation has its own local id, 81. Its tag literal extends
        // dialog_help's, but equals needs the whole string, so neither tag passes the other's
        // check.
        case  LAYOUT_DIALOGHELPCONFIRMATION: {
          if ("layout/dialog_help_confirmation_0".equals(tag)) {
            return new DialogHelpConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_help_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGEVIEWER: {
          if ("layout/dialog_image_viewer_0".equals(tag)) {
            return new DialogImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFO: {
          if ("layout/dialog_info_0".equals(tag)) {
            return new DialogInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
        }
        // dialog_internet_connection returns NoInternetBinding. internet_unavailable_layout at 116
        // has its own case, returning InternetUnavailableLayoutBindingImpl.
        case  LAYOUT_DIALOGINTERNETCONNECTION: {
          if ("layout/dialog_internet_connection_0".equals(tag)) {
            return new NoInternetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_internet_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGMAPSDIALOG: {
          if ("layout/dialog_loading_maps_dialog_0".equals(tag)) {
            return new LoaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_maps_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODIFYORDERS: {
          if ("layout/dialog_modify_orders_0".equals(tag)) {
            return new DialogModifyOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modify_orders is invalid. Received: " + tag);
        }
        // dialog_modify_tractor returns TractorDialogBinding. The orders variant at 86 returns
        // DialogModifyOrdersBindingImpl.
        case  LAYOUT_DIALOGMODIFYTRACTOR: {
          if ("layout/dialog_modify_tractor_0".equals(tag)) {
            return new TractorDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modify_tractor is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERACCEPT: {
          if ("layout/dialog_order_accept_0".equals(tag)) {
            return new DialogOrderAcceptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_accept is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERCALENDER: {
          if ("layout/dialog_order_calender_0".equals(tag)) {
            return new DialogOrderCalenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_calender is invalid. Received: " + tag);
        }
        // dialog_order_complete returns OrderCompletedBindingImpl, and dialog_order_delete, the
        // next case, returns DeleteOrderBinding.
        case  LAYOUT_DIALOGORDERCOMPLETE: {
          if ("layout/dialog_order_complete_0".equals(tag)) {
            return new OrderCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERDELETE: {
          if ("layout/dialog_order_delete_0".equals(tag)) {
            return new DeleteOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_delete is invalid. Received: " + tag);
        }
        // dialog_order_details returns OrderDetailBindingImpl from app.databinding.
        case  LAYOUT_DIALOGORDERDETAILS: {
          if ("layout/dialog_order_details_0".equals(tag)) {
            return new OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERFILTER: {
          if ("layout/dialog_order_filter_0".equals(tag)) {
            return new DialogOrderFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERPAYMENT: {
          if ("layout/dialog_order_payment_0".equals(tag)) {
            return new DialogOrderPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERSUCESS: {
          if ("layout/dialog_order_sucess_0".equals(tag)) {
            return new DialogOrderSucessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_sucess is invalid. Received: " + tag);
        }
        // dialog_patch_details returns an Impl class from app.databinding, and dialog_patch_otp
        // returns one from the databinding package.
        case  LAYOUT_DIALOGPATCHDETAILS: {
          if ("layout/dialog_patch_details_0".equals(tag)) {
            return new DialogPatchDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_patch_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPATCHOTP: {
          if ("layout/dialog_patch_otp_0".equals(tag)) {
            return new DialogPatchOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_patch_otp is invalid. Received: " + tag);
        }
        // dialog_rational_permission returns PermissionDialogBinding; rational_dialog at 167
        // returns RationalDialogBindingImpl.
        case  LAYOUT_DIALOGRATIONALPERMISSION: {
          if ("layout/dialog_rational_permission_0".equals(tag)) {
            return new PermissionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rational_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGEPAYMENT: {
          if ("layout/dialog_recharge_payment_0".equals(tag)) {
            return new DialogRechargePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_payment is invalid. Received: " + tag);
        }
        // dialog_recharge_pending returns PaymentPlanBinding, while its neighbours at 99 and 101
        // return DialogRecharge Impl classes.
        case  LAYOUT_DIALOGRECHARGEPENDING: {
          if ("layout/dialog_recharge_pending_0".equals(tag)) {
            return new PaymentPlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGESUCCESSFUL: {
          if ("layout/dialog_recharge_successful_0".equals(tag)) {
            return new DialogRechargeSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPLAYQUESTIONINPUT: {
          if ("layout/dialog_replay_question_input_0".equals(tag)) {
            return new DialogReplayQuestionInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_replay_question_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSECURITYQUESTIONINPUT: {
          if ("layout/dialog_security_question_input_0".equals(tag)) {
            return new DialogSecurityQuestionInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_security_question_input is invalid. Received: " + tag);
        }
        // dialog_select_recharge returns TractorDetailBinding, and dialog_select_tractor next
        // returns DialogSelectTractorBinding.
        case  LAYOUT_DIALOGSELECTRECHARGE: {
          if ("layout/dialog_select_recharge_0".equals(tag)) {
            return new TractorDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTRACTOR: {
          if ("layout/dialog_select_tractor_0".equals(tag)) {
            return new DialogSelectTractorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_tractor is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTATUSMESSAGE: {
          if ("layout/dialog_status_message_0".equals(tag)) {
            return new DialogStatusMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_status_message is invalid. Received: " + tag);
        }
        // dialog_succes_area_tool_request_submitted keeps the resource's 'succes' spelling in its
        // tag literal. It returns DialogSuccesSyveNiaRequestSubmittedBindingImpl.
        case  LAYOUT_DIALOGSUCCESAREATOOLREQUESTSUBMITTED: {
          if ("layout/dialog_succes_area_tool_request_submitted_0".equals(tag)) {
            return new DialogSuccesSyveNiaRequestSubmittedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_succes_area_tool_request_submitted is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUCCESREFRESHFARMSUBMITTED: {
          if ("layout/dialog_succes_refresh_farm_submitted_0".equals(tag)) {
            return new DialogSuccesRefreshFarmSubmittedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_succes_refresh_farm_submitted is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRACTORHELP: {
          if ("layout/dialog_tractor_help_0".equals(tag)) {
            return new DialogTractorHelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tractor_help is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYOUTUBELOCAL: {
          if ("layout/dialog_youtube_local_0".equals(tag)) {
            return new DialogYoutubeLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_youtube_local is invalid. Received: " + tag);
        }
        // education_media_dialog returns VideoDialogBinding; dialog_youtube_local just above
        // returns DialogYoutubeLocalBindingImpl.
        case  LAYOUT_EDUCATIONMEDIADIALOG: {
          if ("layout/education_media_dialog_0".equals(tag)) {
            return new VideoDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for education_media_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEDIALOG: {
          if ("layout/image_dialog_0".equals(tag)) {
            return new ImageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INAPPBANNERDIALOG: {
          if ("layout/inapp_banner_dialog_0".equals(tag)) {
            return new InappBannerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inapp_banner_dialog is invalid. Received: " + tag);
        }
        // include_empty_tag_farms and include_no_alert_over_speeding return Impl classes from the
        // databinding package.
        case  LAYOUT_INCLUDEEMPTYTAGFARMS: {
          if ("layout/include_empty_tag_farms_0".equals(tag)) {
            return new IncludeEmptyTagFarmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_empty_tag_farms is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENOALERTOVERSPEEDING: {
          if ("layout/include_no_alert_over_speeding_0".equals(tag)) {
            return new IncludeNoAlertOverSpeedingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_no_alert_over_speeding is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERNETUNAVAILABLELAYOUT: {
          if ("layout/internet_unavailable_layout_0".equals(tag)) {
            return new InternetUnavailableLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for internet_unavailable_layout is invalid. Received: " + tag);
        }
        // The left and right accounting item layouts return classes from different packages: the
        // left from databinding, the right from app.databinding.
        case  LAYOUT_ITEMACCOUNTINGTRANSCATIONSLEFT: {
          if ("layout/item_accounting_transcations_left_0".equals(tag)) {
            return new ItemAccountingTranscationsLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_accounting_transcations_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTINGTRANSCATIONSRIGHT: {
          if ("layout/item_accounting_transcations_right_0".equals(tag)) {
            return new ItemAccountingTranscationsRightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_accounting_transcations_right is invalid. Received: " + tag);
        }
        // item_activity_message_left returns ServiceDescriptionBinding, while
        // item_activity_reminder_right returns ItemActivityReminderRightBindingImpl.
        case  LAYOUT_ITEMACTIVITYMESSAGELEFT: {
          if ("layout/item_activity_message_left_0".equals(tag)) {
            return new ServiceDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_message_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYREMINDERRIGHT: {
          if ("layout/item_activity_reminder_right_0".equals(tag)) {
            return new ItemActivityReminderRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_reminder_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDPEOPLE: {
          if ("layout/item_add_people_0".equals(tag)) {
            return new ItemAddPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_people is invalid. Received: " + tag);
        }
        // item_add_tractor returns ItemAddTractorBinding from app.databinding. item_add_people,
        // the case above, returns an Impl class from databinding.
        case  LAYOUT_ITEMADDTRACTOR: {
          if ("layout/item_add_tractor_0".equals(tag)) {
            return new ItemAddTractorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_tractor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        // item_business_card returns EditCardBinding.
        case  LAYOUT_ITEMBUSINESSCARD: {
          if ("layout/item_business_card_0".equals(tag)) {
            return new EditCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDVIEWMAP: {
          if ("layout/item_cardview_map_0".equals(tag)) {
            return new ItemCardviewMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cardview_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNEL: {
          if ("layout/item_channel_0".equals(tag)) {
            return new ItemChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEALERIMPLEMENT: {
          if ("layout/item_dealer_implement_0".equals(tag)) {
            return new ItemDealerImplementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dealer_implement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEALERORDERSLAYOUT: {
          if ("layout/item_dealer_orders_layout_0".equals(tag)) {
            return new ItemDealerOrdersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dealer_orders_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELSERVICEEXPENSE: {
          if ("layout/item_fuel_service_expense_0".equals(tag)) {
            return new ItemFuelServiceExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fuel_service_expense is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGEOFENCEALERTS: {
          if ("layout/item_geofence_alerts_0".equals(tag)) {
            return new ItemGeofenceAlertsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_geofence_alerts is invalid. Received: " + tag);
        }
        // item_geofence_map returns ItemGeofenceMapBinding, and item_geofence_alerts above returns
        // an Impl class from the other package.
        case  LAYOUT_ITEMGEOFENCEMAP: {
          if ("layout/item_geofence_map_0".equals(tag)) {
            return new ItemGeofenceMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_geofence_map is invalid. Received: " + tag);
        }
        // item_group_order_layout returns GroupedOrderItemBinding, and item_order_layout at 137
        // returns OrderItemRowBinding.
        case  LAYOUT_ITEMGROUPORDERLAYOUT: {
          if ("layout/item_group_order_layout_0".equals(tag)) {
            return new GroupedOrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPQUESTION: {
          if ("layout/item_help_question_0".equals(tag)) {
            return new ItemHelpQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMPLEMENTLAYOUT: {
          if ("layout/item_implement_layout_0".equals(tag)) {
            return new ItemImplementLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_implement_layout is invalid. Received: " + tag);
        }
        // item_language returns ItemLanguageBinding; the language selection screen at 30 uses
        // OnboardingLanguageBinding.
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUWALLET: {
          if ("layout/item_menu_wallet_0".equals(tag)) {
            return new ItemMenuWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLAYOUT: {
          if ("layout/item_order_layout_0".equals(tag)) {
            return new OrderItemRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERSPEEDING: {
          if ("layout/item_overspeeding_0".equals(tag)) {
            return new ItemOverspeedingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overspeeding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPEOPLE: {
          if ("layout/item_people_0".equals(tag)) {
            return new ItemPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERVIEWCURFEWALERTS: {
          if ("layout/item_recyclerview_curfew_alerts_0".equals(tag)) {
            return new ItemRecyclerviewCurfewAlertsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recyclerview_curfew_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERVIEWRECHARGEPLAN: {
          if ("layout/item_recyclerview_recharge_plan_0".equals(tag)) {
            return new ItemRecyclerviewRechargePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recyclerview_recharge_plan is invalid. Received: " + tag);
        }
        // The tag literal keeps the resource's 'secuirty' spelling, as does the binding class
        // name.
        case  LAYOUT_ITEMRECYCLERVIEWSECUIRTYALERTNOTIFICATIONS: {
          if ("layout/item_recyclerview_secuirty_alert_notifications_0".equals(tag)) {
            return new ItemRecyclerviewSecuirtyAlertNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recyclerview_secuirty_alert_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMINDER: {
          if ("layout/item_reminder_0".equals(tag)) {
            return new ItemReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTIMAGE: {
          if ("layout/item_select_image_0".equals(tag)) {
            return new ItemSelectImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_image is invalid. Received: " + tag);
        }
        // item_select_multiple_services returns ServiceItemBinding, and
        // recyclerview_item_service_list at 170 returns ServiceCardBinding.
        case  LAYOUT_ITEMSELECTMULTIPLESERVICES: {
          if ("layout/item_select_multiple_services_0".equals(tag)) {
            return new ServiceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_multiple_services is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEEXPENSE: {
          if ("layout/item_service_expense_0".equals(tag)) {
            return new ItemServiceExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_expense is invalid. Received: " + tag);
        }
        // item_tagged_farms returns TripCardBinding, but item_untagged_farms at 149 returns
        // ItemUntaggedFarmsBinding.
        case  LAYOUT_ITEMTAGGEDFARMS: {
          if ("layout/item_tagged_farms_0".equals(tag)) {
            return new TripCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tagged_farms is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACTORPAGE: {
          if ("layout/item_tractor_page_0".equals(tag)) {
            return new ItemTractorPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tractor_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNTAGGEDFARMS: {
          if ("layout/item_untagged_farms_0".equals(tag)) {
            return new ItemUntaggedFarmsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_untagged_farms is invalid. Received: " + tag);
        }
        // layout_add_amount_edittext returns ExpenseInputBinding.
        case  LAYOUT_LAYOUTADDAMOUNTEDITTEXT: {
          if ("layout/layout_add_amount_edittext_0".equals(tag)) {
            return new ExpenseInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_amount_edittext is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUSINESSCARDSHARE: {
          if ("layout/layout_business_card_share_0".equals(tag)) {
            return new LayoutBusinessCardShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_business_card_share is invalid. Received: " + tag);
        }
        // layout_button_change returns EmptyLinearBinding.
        case  LAYOUT_LAYOUTBUTTONCHANGE: {
          if ("layout/layout_button_change_0".equals(tag)) {
            return new EmptyLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_change is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDDEVICEUNPLUGGED: {
          if ("layout/layout_card_device_unplugged_0".equals(tag)) {
            return new LayoutCardDeviceUnpluggedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_device_unplugged is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMERRORTOAST: {
          if ("layout/layout_custom_error_toast_0".equals(tag)) {
            return new LayoutCustomErrorToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_error_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENGINEANDDEVICE: {
          if ("layout/layout_engine_and_device_0".equals(tag)) {
            return new LayoutEngineAndDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_engine_and_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEVENTSEEKBARINDICATOR: {
          if ("layout/layout_event_seekbar_indicator_0".equals(tag)) {
            return new LayoutEventSeekbarIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_seekbar_indicator is invalid. Received: " + tag);
        }
        // layout_made_in_india returns an app.databinding class, and layout_made_in_tanzania next
        // returns a databinding-package Impl class.
        case  LAYOUT_LAYOUTMADEININDIA: {
          if ("layout/layout_made_in_india_0".equals(tag)) {
            return new LayoutMadeInIndiaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_made_in_india is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMADEINTANZANIA: {
          if ("layout/layout_made_in_tanzania_0".equals(tag)) {
            return new LayoutMadeInTanzaniaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_made_in_tanzania is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAPEVENTCARD: {
          if ("layout/layout_map_event_card_0".equals(tag)) {
            return new LayoutMapEventCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_map_event_card is invalid. Received: " + tag);
        }
        // layout_no_curfew_alerts returns AlertSafeBinding, while layout_no_geofence_alerts, the
        // next case, returns LayoutNoGeofenceAlertsBinding.
        case  LAYOUT_LAYOUTNOCURFEWALERTS: {
          if ("layout/layout_no_curfew_alerts_0".equals(tag)) {
            return new AlertSafeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_curfew_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOGEOFENCEALERTS: {
          if ("layout/layout_no_geofence_alerts_0".equals(tag)) {
            return new LayoutNoGeofenceAlertsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_geofence_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERSPLITAREA: {
          if ("layout/layout_recycler_split_area_0".equals(tag)) {
            return new LayoutRecyclerSplitAreaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_split_area is invalid. Received: " + tag);
        }
        // layout_tips returns HomeTipBinding.
        case  LAYOUT_LAYOUTTIPS: {
          if ("layout/layout_tips_0".equals(tag)) {
            return new HomeTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPFORTRIPSSCREEN: {
          if ("layout/map_for_trips_screen_0".equals(tag)) {
            return new MapForTripsScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_for_trips_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPSSCREENDAYFUELSUMMARY: {
          if ("layout/maps_screen_day_fuel_summary_0".equals(tag)) {
            return new MapsScreenDayFuelSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maps_screen_day_fuel_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGRATECARD: {
          if ("layout/onboarding_rate_card_0".equals(tag)) {
            return new OnboardingRateCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_rate_card is invalid. Received: " + tag);
        }
        // rational_dialog returns RationalDialogBindingImpl.
        case  LAYOUT_RATIONALDIALOG: {
          if ("layout/rational_dialog_0".equals(tag)) {
            return new RationalDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rational_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWCONTACTLISTITEM: {
          if ("layout/recyclerview_contact_list_item_0".equals(tag)) {
            return new RecyclerviewContactListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_contact_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWITEMEDITRATECARD: {
          if ("layout/recyclerview_item_edit_rate_card_0".equals(tag)) {
            return new RecyclerviewItemEditRateCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_item_edit_rate_card is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWITEMSERVICELIST: {
          if ("layout/recyclerview_item_service_list_0".equals(tag)) {
            return new ServiceCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_item_service_list is invalid. Received: " + tag);
        }
        // row_switch_tractor_panel returns TractorItemBinding.
        case  LAYOUT_ROWSWITCHTRACTORPANEL: {
          if ("layout/row_switch_tractor_panel_0".equals(tag)) {
            return new TractorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_switch_tractor_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARESCREENDAYFUELSUMMARY: {
          if ("layout/share_screen_day_fuel_summary_0".equals(tag)) {
            return new ShareScreenDayFuelSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_screen_day_fuel_summary is invalid. Received: " + tag);
        }
        // total_work_value_block returns IncomeBinding.
        case  LAYOUT_TOTALWORKVALUEBLOCK: {
          if ("layout/total_work_value_block_0".equals(tag)) {
            return new IncomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for total_work_value_block is invalid. Received: " + tag);
        }
        // Local id 174, one of the two appended layouts.
        case  LAYOUT_LAYOUTHOMECONTENT: {
          if ("layout/layout_home_content_0".equals(tag)) {
            // Qualified inline because LayoutHomeContentBindingImpl is not among the imports.
            // Dropping the package prefix without adding an import would not compile.
            return new databinding.LayoutHomeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEVICESTATUS: {
          if ("layout/layout_device_status_0".equals(tag)) {
            return new databinding.LayoutDeviceStatusBindingImpl(component, view);
          }
          // Every case throws when the tag differs. A local id that has a put in the lookup table
          // but no case here leaves the switch silently and the method returns null, so each new
          // put needs a matching case.
          throw new IllegalArgumentException("The tag for layout_device_status is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP and for a local id with no
    // case. Null tells the caller this mapper has no binding for that layout.
    return null;
  }

  /**
   * Takes the root views as an array. It returns null for a null or empty array. For a layout id
   * in the table, it throws if the first view has no tag; otherwise it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before the lookup so that views[0] below cannot throw
    // ArrayIndexOutOfBoundsException. The length test runs only when views is non-null, because ||
    // short-circuits.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; it gives 0 for an id this mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is inspected. A null first element would throw
      // NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether or not the id is known.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. A null or unrecognized tag returns
   * 0, the same value that means "not found" in the forward table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early also leaves InnerLayoutIdLookup untouched, so its static block does not run
    // for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes the holder class and fills all 175 entries; later calls
    // are plain HashMap lookups. Example: 'layout/dialog_info_0' yields R.layout.dialog_info.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly would throw
    // NullPointerException for an unknown tag. Round trip: the id returned here, passed to
    // getDataBinder, selects the case whose literal equals this same tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored in InnerBrLookup for localId. Ids 0 to 54 have names: 22 gives 'item'
   * and 54 gives 'viewModel'. Any other id gives null, because SparseArray.get returns null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list holding two newly constructed mappers on each call. Callers can keep or
   * change the returned list without affecting any state in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the AndroidX data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper from another package, instantiated directly. Its class must be present at run time,
    // or this call fails with NoClassDefFoundError.
    result.add(new com.caltalio.android.sdk.cointech.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built on the first access to sKeys, not when DataBinderMapperImpl
   * loads, so a process that never calls convertBrIdToString never builds it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 55 equals the number of puts: keys 0 to 54, with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(55);

    static {
      // '_all' sits at 0, and the rest follow in code-point order of their names; '_' (0x5F) sorts
      // before every lowercase letter.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityTs");
      sKeys.put(2, "adapter");
      sKeys.put(3, "adaptercompat");
      sKeys.put(4, "addLayout");
      sKeys.put(5, "alertCount");
      sKeys.put(6, "amount");
      sKeys.put(7, "data");
      sKeys.put(8, "dealerImplement");
      sKeys.put(9, "dialog");
      sKeys.put(10, "groupedOrderItem");
      sKeys.put(11, "hubMode");
      sKeys.put(12, "isAddMode");
      sKeys.put(13, "isCalendarViewVisible");
      sKeys.put(14, "isDateRange");
      sKeys.put(15, "isEditModeOn");
      sKeys.put(16, "isExpired");
      sKeys.put(17, "isHubManager");
      sKeys.put(18, "isSelected");
      sKeys.put(19, "isSimhaDeviceConnected");
      sKeys.put(20, "isTractorOn");
      // 'isloading' comes after 'isTractorOn' because the order is by code point, and uppercase
      // 'T' (0x54) sorts before lowercase 'l' (0x6C).
      sKeys.put(21, "isloading");
      sKeys.put(22, "item");
      sKeys.put(23, "krisheDealerMode");
      sKeys.put(24, "language");
      sKeys.put(25, "letter");
      sKeys.put(26, "listener");
      sKeys.put(27, "model");
      sKeys.put(28, "offerItem");
      sKeys.put(29, "order");
      sKeys.put(30, "orderFilter");
      sKeys.put(31, "orderItem");
      sKeys.put(32, "overSpeedCount");
      sKeys.put(33, "paymentType");
      sKeys.put(34, "peopleChannel");
      sKeys.put(35, "questionCode");
      sKeys.put(36, "reminder");
      sKeys.put(37, "reminderTsMili");
      sKeys.put(38, "rentMode");
      sKeys.put(39, "rentalTractor");
      sKeys.put(40, "showHandCTA");
      // 'show_with_dividers' comes after 'showHandCTA' because 'H' (0x48) sorts before '_' (0x5F).
      sKeys.put(41, "show_with_dividers");
      sKeys.put(42, "speed");
      sKeys.put(43, "tabno");
      sKeys.put(44, "thresholdSpeed");
      sKeys.put(45, "time");
      sKeys.put(46, "tip");
      sKeys.put(47, "title");
      sKeys.put(48, "topSpeed");
      sKeys.put(49, "totalExpense");
      sKeys.put(50, "tractor");
      sKeys.put(51, "tractorNumber");
      sKeys.put(52, "transaction");
      sKeys.put(53, "view");
      // 54 is the highest key. Adding a name at 55 would also call for raising the capacity above,
      // so it keeps matching the entry count.
      sKeys.put(54, "viewModel");
    }
  }

  /**
   * Second holder class, initialized on the first getLayoutId call with a non-null tag. Each key
   * is the same literal that the matching getDataBinder case compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 175 up to a 256-slot table, whose resize threshold at the
     * default 0.75 load factor is 192. All 175 puts therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(175);

    static {
      // There is one entry per layout in INTERNAL_LAYOUT_ID_LOOKUP, 175 in all. The two tables
      // have to be kept the same size and stay in step.
      sKeys.put("layout/activity_accounting_chat_0", R.layout.activity_accounting_chat);
      sKeys.put("layout/activity_accounting_main_0", R.layout.activity_accounting_main);
      sKeys.put("layout/activity_add_edit_reminder_0", R.layout.activity_add_edit_reminder);
      sKeys.put("layout/activity_add_geofence_0", R.layout.activity_add_geofence);
      sKeys.put("layout/activity_add_given_0", R.layout.activity_add_given);
      sKeys.put("layout/activity_add_implement_0", R.layout.activity_add_implement);
      sKeys.put("layout/activity_add_implement_booking_0", R.layout.activity_add_implement_booking);
      sKeys.put("layout/activity_add_implement_booking_compat_v2_0", R.layout.activity_add_implement_booking_compat_v2);
      sKeys.put("layout/activity_add_implement_booking_v2_0", R.layout.activity_add_implement_booking_v2);
      sKeys.put("layout/activity_add_order_0", R.layout.activity_add_order);
      sKeys.put("layout/activity_add_rental_tractor_0", R.layout.activity_add_rental_tractor);
      sKeys.put("layout/activity_add_taken_0", R.layout.activity_add_taken);
      sKeys.put("layout/activity_all_reminders_0", R.layout.activity_all_reminders);
      sKeys.put("layout/activity_all_trips_0", R.layout.activity_all_trips);
      sKeys.put("layout/activity_business_card_view_0", R.layout.activity_business_card_view);
      sKeys.put("layout/activity_create_business_cards_0", R.layout.activity_create_business_cards);
      sKeys.put("layout/activity_curfew_alerts_0", R.layout.activity_curfew_alerts);
      sKeys.put("layout/activity_dealer_dashboard_0", R.layout.activity_dealer_dashboard);
      sKeys.put("layout/activity_dealer_implement_0", R.layout.activity_dealer_implement);
      sKeys.put("layout/activity_dealer_implement_list_0", R.layout.activity_dealer_implement_list);
      sKeys.put("layout/activity_dealer_orders_0", R.layout.activity_dealer_orders);
      sKeys.put("layout/activity_device_tampered_0", R.layout.activity_device_tampered);
      sKeys.put("layout/activity_edit_business_card_0", R.layout.activity_edit_business_card);
      sKeys.put("layout/activity_edit_people_0", R.layout.activity_edit_people);
      sKeys.put("layout/activity_edit_rate_card_0", R.layout.activity_edit_rate_card);
      sKeys.put("layout/activity_geofence_alerts_0", R.layout.activity_geofence_alerts);
      sKeys.put("layout/activity_geofence_map_0", R.layout.activity_geofence_map);
      sKeys.put("layout/activity_implement_0", R.layout.activity_implement);
      sKeys.put("layout/activity_implement_bank_0", R.layout.activity_implement_bank);
      sKeys.put("layout/activity_language_selection_0", R.layout.activity_language_selection);
      sKeys.put("layout/activity_location_marker_0", R.layout.activity_location_marker);
      sKeys.put("layout/activity_modify_rental_tractors_0", R.layout.activity_modify_rental_tractors);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_order_value_input_0", R.layout.activity_order_value_input);
      sKeys.put("layout/activity_orders_0", R.layout.activity_orders);
      sKeys.put("layout/activity_over_speeding_0", R.layout.activity_over_speeding);
      sKeys.put("layout/activity_over_speeding_map_0", R.layout.activity_over_speeding_map);
      sKeys.put("layout/activity_realtime_0", R.layout.activity_realtime);
      sKeys.put("layout/activity_registration_link_simha_0", R.layout.activity_registration_link_simha);
      sKeys.put("layout/activity_rental_home_0", R.layout.activity_rental_home);
      sKeys.put("layout/activity_security_0", R.layout.activity_security);
      sKeys.put("layout/activity_select_contact_0", R.layout.activity_select_contact);
      sKeys.put("layout/activity_select_image_0", R.layout.activity_select_image);
      sKeys.put("layout/activity_share_trip_0", R.layout.activity_share_trip);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/available_krishe_coins_0", R.layout.available_krishe_coins);
      sKeys.put("layout/bottom_sheet_business_card_navigation_0", R.layout.bottom_sheet_business_card_navigation);
      sKeys.put("layout/bottom_sheet_dialog_edit_rate_card_0", R.layout.bottom_sheet_dialog_edit_rate_card);
      sKeys.put("layout/bottom_sheet_dialog_select_service_0", R.layout.bottom_sheet_dialog_select_service);
      sKeys.put("layout/business_card_basic_details_component_0", R.layout.business_card_basic_details_component);
      sKeys.put("layout/business_card_type_five_0", R.layout.business_card_type_five);
      sKeys.put("layout/business_card_type_four_0", R.layout.business_card_type_four);
      sKeys.put("layout/business_card_type_one_0", R.layout.business_card_type_one);
      sKeys.put("layout/business_card_type_six_0", R.layout.business_card_type_six);
      sKeys.put("layout/business_card_type_three_0", R.layout.business_card_type_three);
      sKeys.put("layout/business_card_type_two_0", R.layout.business_card_type_two);
      sKeys.put("layout/custom_dialog_loading_0", R.layout.custom_dialog_loading);
      // The dailog_ spelling appears identically in this key, in the R.layout field and in the
      // switch literal. All three must agree character for character.
      sKeys.put("layout/dailog_farm_question_0", R.layout.dailog_farm_question);
      sKeys.put("layout/dailog_fuel_question_0", R.layout.dailog_fuel_question);
      sKeys.put("layout/dailog_question_input_0", R.layout.dailog_question_input);
      sKeys.put("layout/dailog_ticket_resolved_0", R.layout.dailog_ticket_resolved);
      sKeys.put("layout/dailog_tracking_question_input_0", R.layout.dailog_tracking_question_input);
      sKeys.put("layout/device_tampered_component_0", R.layout.device_tampered_component);
      sKeys.put("layout/dialog_add_dealer_compat_implement_0", R.layout.dialog_add_dealer_compat_implement);
      sKeys.put("layout/dialog_add_dealer_implement_0", R.layout.dialog_add_dealer_implement);
      sKeys.put("layout/dialog_add_implement_0", R.layout.dialog_add_implement);
      sKeys.put("layout/dialog_area_requested_notification_dialog_0", R.layout.dialog_area_requested_notification_dialog);
      sKeys.put("layout/dialog_area_tool_request_in_review_0", R.layout.dialog_area_tool_request_in_review);
      sKeys.put("layout/dialog_change_area_unit_0", R.layout.dialog_change_area_unit);
      sKeys.put("layout/dialog_confirm_edit_business_card_0", R.layout.dialog_confirm_edit_business_card);
      sKeys.put("layout/dialog_congrats_0", R.layout.dialog_congrats);
      sKeys.put("layout/dialog_curfew_alert_0", R.layout.dialog_curfew_alert);
      sKeys.put("layout/dialog_dealer_order_details_0", R.layout.dialog_dealer_order_details);
      sKeys.put("layout/dialog_delete_confirmation_0", R.layout.dialog_delete_confirmation);
      sKeys.put("layout/dialog_device_tampered_0", R.layout.dialog_device_tampered);
      sKeys.put("layout/dialog_enter_otp_0", R.layout.dialog_enter_otp);
      sKeys.put("layout/dialog_fragment_contact_permission_0", R.layout.dialog_fragment_contact_permission);
      sKeys.put("layout/dialog_fragment_save_rate_card_0", R.layout.dialog_fragment_save_rate_card);
      sKeys.put("layout/dialog_help_0", R.layout.dialog_help);
      sKeys.put("layout/dialog_help_confirmation_0", R.layout.dialog_help_confirmation);
      sKeys.put("layout/dialog_image_viewer_0", R.layout.dialog_image_viewer);
      sKeys.put("layout/dialog_info_0", R.layout.dialog_info);
      sKeys.put("layout/dialog_internet_connection_0", R.layout.dialog_internet_connection);
      sKeys.put("layout/dialog_loading_maps_dialog_0", R.layout.dialog_loading_maps_dialog);
      sKeys.put("layout/dialog_modify_orders_0", R.layout.dialog_modify_orders);
      sKeys.put("layout/dialog_modify_tractor_0", R.layout.dialog_modify_tractor);
      sKeys.put("layout/dialog_order_accept_0", R.layout.dialog_order_accept);
      sKeys.put("layout/dialog_order_calender_0", R.layout.dialog_order_calender);
      sKeys.put("layout/dialog_order_complete_0", R.layout.dialog_order_complete);
      sKeys.put("layout/dialog_order_delete_0", R.layout.dialog_order_delete);
      // Key and value must name the same layout. If this tag were paired with another R.layout id,
      // getLayoutId would return an id whose switch case then rejects this very tag.
      sKeys.put("layout/dialog_order_details_0", R.layout.dialog_order_details);
      sKeys.put("layout/dialog_order_filter_0", R.layout.dialog_order_filter);
      sKeys.put("layout/dialog_order_payment_0", R.layout.dialog_order_payment);
      sKeys.put("layout/dialog_order_sucess_0", R.layout.dialog_order_sucess);
      sKeys.put("layout/dialog_patch_details_0", R.layout.dialog_patch_details);
      sKeys.put("layout/dialog_patch_otp_0", R.layout.dialog_patch_otp);
      sKeys.put("layout/dialog_rational_permission_0", R.layout.dialog_rational_permission);
      sKeys.put("layout/dialog_recharge_payment_0", R.layout.dialog_recharge_payment);
      sKeys.put("layout/dialog_recharge_pending_0", R.layout.dialog_recharge_pending);
      sKeys.put("layout/dialog_recharge_successful_0", R.layout.dialog_recharge_successful);
      sKeys.put("layout/dialog_replay_question_input_0", R.layout.dialog_replay_question_input);
      sKeys.put("layout/dialog_security_question_input_0", R.layout.dialog_security_question_input);
      sKeys.put("layout/dialog_select_recharge_0", R.layout.dialog_select_recharge);
      sKeys.put("layout/dialog_select_tractor_0", R.layout.dialog_select_tractor);
      sKeys.put("layout/dialog_status_message_0", R.layout.dialog_status_message);
      sKeys.put("layout/dialog_succes_area_tool_request_submitted_0", R.layout.dialog_succes_area_tool_request_submitted);
      sKeys.put("layout/dialog_succes_refresh_farm_submitted_0", R.layout.dialog_succes_refresh_farm_submitted);
      sKeys.put("layout/dialog_tractor_help_0", R.layout.dialog_tractor_help);
      sKeys.put("layout/dialog_youtube_local_0", R.layout.dialog_youtube_local);
      sKeys.put("layout/education_media_dialog_0", R.layout.education_media_dialog);
      sKeys.put("layout/image_dialog_0", R.layout.image_dialog);
      sKeys.put("layout/inapp_banner_dialog_0", R.layout.inapp_banner_dialog);
      sKeys.put("layout/include_empty_tag_farms_0", R.layout.include_empty_tag_farms);
      sKeys.put("layout/include_no_alert_over_speeding_0", R.layout.include_no_alert_over_speeding);
      sKeys.put("layout/internet_unavailable_layout_0", R.layout.internet_unavailable_layout);
      sKeys.put("layout/item_accounting_transcations_left_0", R.layout.item_accounting_transcations_left);
      sKeys.put("layout/item_accounting_transcations_right_0", R.layout.item_accounting_transcations_right);
      sKeys.put("layout/item_activity_message_left_0", R.layout.item_activity_message_left);
      sKeys.put("layout/item_activity_reminder_right_0", R.layout.item_activity_reminder_right);
      sKeys.put("layout/item_add_people_0", R.layout.item_add_people);
      sKeys.put("layout/item_add_tractor_0", R.layout.item_add_tractor);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_business_card_0", R.layout.item_business_card);
      sKeys.put("layout/item_cardview_map_0", R.layout.item_cardview_map);
      sKeys.put("layout/item_channel_0", R.layout.item_channel);
      sKeys.put("layout/item_dealer_implement_0", R.layout.item_dealer_implement);
      sKeys.put("layout/item_dealer_orders_layout_0", R.layout.item_dealer_orders_layout);
      sKeys.put("layout/item_fuel_service_expense_0", R.layout.item_fuel_service_expense);
      sKeys.put("layout/item_geofence_alerts_0", R.layout.item_geofence_alerts);
      sKeys.put("layout/item_geofence_map_0", R.layout.item_geofence_map);
      sKeys.put("layout/item_group_order_layout_0", R.layout.item_group_order_layout);
      sKeys.put("layout/item_help_question_0", R.layout.item_help_question);
      sKeys.put("layout/item_implement_layout_0", R.layout.item_implement_layout);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_menu_wallet_0", R.layout.item_menu_wallet);
      sKeys.put("layout/item_order_layout_0", R.layout.item_order_layout);
      sKeys.put("layout/item_overspeeding_0", R.layout.item_overspeeding);
      sKeys.put("layout/item_people_0", R.layout.item_people);
      sKeys.put("layout/item_recyclerview_curfew_alerts_0", R.layout.item_recyclerview_curfew_alerts);
      sKeys.put("layout/item_recyclerview_recharge_plan_0", R.layout.item_recyclerview_recharge_plan);
      sKeys.put("layout/item_recyclerview_secuirty_alert_notifications_0", R.layout.item_recyclerview_secuirty_alert_notifications);
      sKeys.put("layout/item_reminder_0", R.layout.item_reminder);
      sKeys.put("layout/item_select_image_0", R.layout.item_select_image);
      sKeys.put("layout/item_select_multiple_services_0", R.layout.item_select_multiple_services);
      sKeys.put("layout/item_service_expense_0", R.layout.item_service_expense);
      sKeys.put("layout/item_tagged_farms_0", R.layout.item_tagged_farms);
      sKeys.put("layout/item_tractor_page_0", R.layout.item_tractor_page);
      sKeys.put("layout/item_untagged_farms_0", R.layout.item_untagged_farms);
      sKeys.put("layout/layout_add_amount_edittext_0", R.layout.layout_add_amount_edittext);
      sKeys.put("layout/layout_business_card_share_0", R.layout.layout_business_card_share);
      sKeys.put("layout/layout_button_change_0", R.layout.layout_button_change);
      sKeys.put("layout/layout_card_device_unplugged_0", R.layout.layout_card_device_unplugged);
      sKeys.put("layout/layout_custom_error_toast_0", R.layout.layout_custom_error_toast);
      sKeys.put("layout/layout_engine_and_device_0", R.layout.layout_engine_and_device);
      sKeys.put("layout/layout_event_seekbar_indicator_0", R.layout.layout_event_seekbar_indicator);
      sKeys.put("layout/layout_made_in_india_0", R.layout.layout_made_in_india);
      sKeys.put("layout/layout_made_in_tanzania_0", R.layout.layout_made_in_tanzania);
      sKeys.put("layout/layout_map_event_card_0", R.layout.layout_map_event_card);
      sKeys.put("layout/layout_no_curfew_alerts_0", R.layout.layout_no_curfew_alerts);
      sKeys.put("layout/layout_no_geofence_alerts_0", R.layout.layout_no_geofence_alerts);
      sKeys.put("layout/layout_recycler_split_area_0", R.layout.layout_recycler_split_area);
      sKeys.put("layout/layout_tips_0", R.layout.layout_tips);
      sKeys.put("layout/map_for_trips_screen_0", R.layout.map_for_trips_screen);
      sKeys.put("layout/maps_screen_day_fuel_summary_0", R.layout.maps_screen_day_fuel_summary);
      sKeys.put("layout/onboarding_rate_card_0", R.layout.onboarding_rate_card);
      sKeys.put("layout/rational_dialog_0", R.layout.rational_dialog);
      sKeys.put("layout/recyclerview_contact_list_item_0", R.layout.recyclerview_contact_list_item);
      sKeys.put("layout/recyclerview_item_edit_rate_card_0", R.layout.recyclerview_item_edit_rate_card);
      sKeys.put("layout/recyclerview_item_service_list_0", R.layout.recyclerview_item_service_list);
      sKeys.put("layout/row_switch_tractor_panel_0", R.layout.row_switch_tractor_panel);
      sKeys.put("layout/share_screen_day_fuel_summary_0", R.layout.share_screen_day_fuel_summary);
      sKeys.put("layout/total_work_value_block_0", R.layout.total_work_value_block);
      // These two keys correspond to local ids 174 and 175. They sit at the end here too, in the
      // same appended position as in the constants and the SparseIntArray.
      sKeys.put("layout/layout_home_content_0", R.layout.layout_home_content);
      sKeys.put("layout/layout_device_status_0", R.layout.layout_device_status);
    }
  }
}
