/*
 * Maps this app's layout resources to their binding classes for the data binding runtime, picking
 * among screen-size variants by the string tag on the inflated root view. A static SparseIntArray
 * turns each R.layout id into a dense number from 1 to 50. getDataBinder switches on that number,
 * then compares the root view's tag with the tag strings of that layout's variants (base, w600dp,
 * sw720dp and sw820dp folders) to choose the class it constructs. getLayoutId runs the other way,
 * from a tag string back to the R.layout id through a HashMap, and convertBrIdToString turns a
 * binding-variable number into its name. All tables are filled in static initializers and only
 * read by the methods shown.
 */
package com.branetix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branetix.R;
import com.branetix.databinding.ActivityAcceptedJobDetailBindingImpl;
import com.branetix.databinding.ActivityAcceptedJobDetailBindingSw720dpImpl;
import com.branetix.databinding.ActivityAcceptedJobDetailBindingSw820dpImpl;
import com.branetix.databinding.ActivityAcceptedJobDetailBindingW600dpImpl;
import com.branetix.databinding.ActivityActivationBindingImpl;
import com.branetix.databinding.ActivityActivationBindingSw720dpImpl;
import com.branetix.databinding.ActivityActivationBindingSw820dpImpl;
import com.branetix.databinding.ActivityActivationBindingW600dpImpl;
import com.branetix.databinding.ActivityAddEditDynamicBindingImpl;
import com.branetix.databinding.ActivityAddEditDynamicBindingSw720dpImpl;
import com.branetix.databinding.ActivityAddEditDynamicBindingSw820dpImpl;
import com.branetix.databinding.ActivityAddEditDynamicBindingW600dpImpl;
import com.branetix.databinding.ActivityAddLeaveBindingImpl;
import com.branetix.databinding.ActivityAddLeaveBindingSw720dpImpl;
import com.branetix.databinding.ActivityAddLeaveBindingSw820dpImpl;
import com.branetix.databinding.ActivityAddLeaveBindingW600dpImpl;
import com.branetix.databinding.ActivityBroadcastMessageBindingImpl;
import com.branetix.databinding.ActivityBroadcastMessageBindingSw720dpImpl;
import com.branetix.databinding.ActivityBroadcastMessageBindingSw820dpImpl;
import com.branetix.databinding.ActivityBroadcastMessageBindingW600dpImpl;
import com.branetix.databinding.ActivityCustomerFeedbackBindingImpl;
import com.branetix.databinding.ActivityCustomerFeedbackBindingSw720dpImpl;
import com.branetix.databinding.ActivityCustomerFeedbackBindingSw820dpImpl;
import com.branetix.databinding.ActivityCustomerFeedbackBindingW600dpImpl;
import com.branetix.databinding.ActivityDynamicTaskBindingImpl;
import com.branetix.databinding.ActivityDynamicTaskBindingSw720dpImpl;
import com.branetix.databinding.ActivityDynamicTaskBindingSw820dpImpl;
import com.branetix.databinding.ActivityDynamicTaskBindingW600dpImpl;
import com.branetix.databinding.ActivityJobDateBindingImpl;
import com.branetix.databinding.ActivityJobDateBindingSw720dpImpl;
import com.branetix.databinding.ActivityJobDateBindingSw820dpImpl;
import com.branetix.databinding.ActivityJobDateBindingW600dpImpl;
import com.branetix.databinding.ActivityJobNotesBindingImpl;
import com.branetix.databinding.ActivityJobNotesBindingSw720dpImpl;
import com.branetix.databinding.ActivityJobNotesBindingSw820dpImpl;
import com.branetix.databinding.ActivityJobNotesBindingW600dpImpl;
import com.branetix.databinding.ActivityMainBindingImpl;
import com.branetix.databinding.ActivityMainBindingSw720dpImpl;
import com.branetix.databinding.ActivityMainBindingSw820dpImpl;
import com.branetix.databinding.ActivityMainBindingW600dpImpl;
import com.branetix.databinding.ActivityMedicineDetailBindingImpl;
import com.branetix.databinding.ActivityMedicineDetailBindingSw720dpImpl;
import com.branetix.databinding.ActivityMedicineDetailBindingSw820dpImpl;
import com.branetix.databinding.ActivityMedicineDetailBindingW600dpImpl;
import com.branetix.databinding.ActivityNotesBindingImpl;
import com.branetix.databinding.ActivityNotesBindingSw720dpImpl;
import com.branetix.databinding.ActivityNotesBindingSw820dpImpl;
import com.branetix.databinding.ActivityNotesBindingW600dpImpl;
import com.branetix.databinding.ActivityOfferDetailsBindingImpl;
import com.branetix.databinding.ActivityOfferDetailsBindingSw720dpImpl;
import com.branetix.databinding.ActivityOfferDetailsBindingSw820dpImpl;
import com.branetix.databinding.ActivityOfferDetailsBindingW600dpImpl;
import com.branetix.databinding.ActivityOfferNotesBindingImpl;
import com.branetix.databinding.ActivityOfferNotesBindingSw720dpImpl;
import com.branetix.databinding.ActivityOliDetailsBindingImpl;
import com.branetix.databinding.ActivityOliDetailsBindingSw720dpImpl;
import com.branetix.databinding.ActivityOliDetailsBindingSw820dpImpl;
import com.branetix.databinding.ActivityOliDetailsBindingW600dpImpl;
import com.branetix.databinding.ActivityOliStatusBindingImpl;
import com.branetix.databinding.ActivityOliStatusBindingSw720dpImpl;
import com.branetix.databinding.ActivityOliStatusBindingSw820dpImpl;
import com.branetix.databinding.ActivityOliStatusBindingW600dpImpl;
import com.branetix.databinding.ActivityOrderLineItemsBindingImpl;
import com.branetix.databinding.ActivityOrderLineItemsBindingSw720dpImpl;
import com.branetix.databinding.ActivityOrderLineItemsBindingSw820dpImpl;
import com.branetix.databinding.ActivityOrderLineItemsBindingW600dpImpl;
import com.branetix.databinding.ActivityPatientDetailsBindingImpl;
import com.branetix.databinding.ActivityPatientDetailsBindingSw720dpImpl;
import com.branetix.databinding.ActivityPatientDetailsBindingSw820dpImpl;
import com.branetix.databinding.ActivityPatientDetailsBindingW600dpImpl;
import com.branetix.databinding.ActivityRequestScreenBindingImpl;
import com.branetix.databinding.ActivityRequestScreenBindingSw720dpImpl;
import com.branetix.databinding.ActivityRequestScreenBindingSw820dpImpl;
import com.branetix.databinding.ActivityRequestScreenBindingW600dpImpl;
import com.branetix.databinding.ActivitySplashBindingImpl;
import com.branetix.databinding.ActivitySplashBindingSw720dpImpl;
import com.branetix.databinding.ActivitySplashBindingSw820dpImpl;
import com.branetix.databinding.ActivitySplashBindingW600dpImpl;
import com.branetix.databinding.CustomRejectDialogBindingImpl;
import com.branetix.databinding.CustomRejectDialogBindingSw720dpImpl;
import com.branetix.databinding.CustomRejectDialogBindingSw820dpImpl;
import com.branetix.databinding.CustomRejectDialogBindingW600dpImpl;
import com.branetix.databinding.DialogAddCategoryBindingImpl;
import com.branetix.databinding.DialogAddCategoryBindingSw720dpImpl;
import com.branetix.databinding.DialogAddCategoryBindingSw820dpImpl;
import com.branetix.databinding.DialogAddCategoryBindingW600dpImpl;
import com.branetix.databinding.DialogAddSubCategoryBindingImpl;
import com.branetix.databinding.DialogAddSubCategoryBindingSw720dpImpl;
import com.branetix.databinding.DialogAddSubCategoryBindingSw820dpImpl;
import com.branetix.databinding.DialogAddSubCategoryBindingW600dpImpl;
import com.branetix.databinding.DialogHelpDeskListBindingImpl;
import com.branetix.databinding.DialogTechnicianListBindingImpl;
import com.branetix.databinding.FragmentAcceptedJobListBindingImpl;
import com.branetix.databinding.FragmentAcceptedJobListBindingSw720dpImpl;
import com.branetix.databinding.FragmentAcceptedJobListBindingSw820dpImpl;
import com.branetix.databinding.FragmentAcceptedJobListBindingW600dpImpl;
import com.branetix.databinding.FragmentAddLeaveBindingImpl;
import com.branetix.databinding.FragmentAddLeaveBindingSw720dpImpl;
import com.branetix.databinding.FragmentAddLeaveBindingSw820dpImpl;
import com.branetix.databinding.FragmentAddLeaveBindingW600dpImpl;
import com.branetix.databinding.FragmentAssignExceptionBindingImpl;
import com.branetix.databinding.FragmentAssignExceptionBindingSw720dpImpl;
import com.branetix.databinding.FragmentAssignExceptionBindingSw820dpImpl;
import com.branetix.databinding.FragmentAssignExceptionBindingW600dpImpl;
import com.branetix.databinding.FragmentClientNotesBindingImpl;
import com.branetix.databinding.FragmentClientNotesBindingSw720dpImpl;
import com.branetix.databinding.FragmentClientNotesBindingSw820dpImpl;
import com.branetix.databinding.FragmentClientNotesBindingW600dpImpl;
import com.branetix.databinding.FragmentClientScheduleBindingImpl;
import com.branetix.databinding.FragmentClientScheduleBindingSw720dpImpl;
import com.branetix.databinding.FragmentClientScheduleBindingSw820dpImpl;
import com.branetix.databinding.FragmentClientScheduleBindingW600dpImpl;
import com.branetix.databinding.FragmentClockHistoryBindingImpl;
import com.branetix.databinding.FragmentClockHistoryBindingSw720dpImpl;
import com.branetix.databinding.FragmentClockHistoryBindingSw820dpImpl;
import com.branetix.databinding.FragmentClockHistoryBindingW600dpImpl;
import com.branetix.databinding.FragmentEditClientShiftTimingsBindingImpl;
import com.branetix.databinding.FragmentEditClientShiftTimingsBindingSw720dpImpl;
import com.branetix.databinding.FragmentEditClientShiftTimingsBindingSw820dpImpl;
import com.branetix.databinding.FragmentEditClientShiftTimingsBindingW600dpImpl;
import com.branetix.databinding.FragmentEditEmployeeShiftTimingsBindingImpl;
import com.branetix.databinding.FragmentEditEmployeeShiftTimingsBindingSw720dpImpl;
import com.branetix.databinding.FragmentEditEmployeeShiftTimingsBindingSw820dpImpl;
import com.branetix.databinding.FragmentEditEmployeeShiftTimingsBindingW600dpImpl;
import com.branetix.databinding.FragmentEmployeeScheduleBindingImpl;
import com.branetix.databinding.FragmentEmployeeScheduleBindingSw720dpImpl;
import com.branetix.databinding.FragmentEmployeeScheduleBindingSw820dpImpl;
import com.branetix.databinding.FragmentEmployeeScheduleBindingW600dpImpl;
import com.branetix.databinding.FragmentHomeBindingImpl;
import com.branetix.databinding.FragmentHomeBindingSw720dpImpl;
import com.branetix.databinding.FragmentHomeBindingSw820dpImpl;
import com.branetix.databinding.FragmentHomeBindingW600dpImpl;
import com.branetix.databinding.FragmentJobHistoryBindingImpl;
import com.branetix.databinding.FragmentJobHistoryBindingSw720dpImpl;
import com.branetix.databinding.FragmentJobHistoryBindingSw820dpImpl;
import com.branetix.databinding.FragmentJobHistoryBindingW600dpImpl;
import com.branetix.databinding.FragmentJobHistoryDateSelectBindingImpl;
import com.branetix.databinding.FragmentJobHistoryDateSelectBindingSw720dpImpl;
import com.branetix.databinding.FragmentJobHistoryDateSelectBindingSw820dpImpl;
import com.branetix.databinding.FragmentJobHistoryDateSelectBindingW600dpImpl;
import com.branetix.databinding.FragmentLeaveListBindingImpl;
import com.branetix.databinding.FragmentLeaveListBindingSw720dpImpl;
import com.branetix.databinding.FragmentLeaveListBindingSw820dpImpl;
import com.branetix.databinding.FragmentLeaveListBindingW600dpImpl;
import com.branetix.databinding.FragmentMissedAppointmentBindingImpl;
import com.branetix.databinding.FragmentMissedAppointmentBindingSw720dpImpl;
import com.branetix.databinding.FragmentMissedAppointmentBindingSw820dpImpl;
import com.branetix.databinding.FragmentMissedAppointmentBindingW600dpImpl;
import com.branetix.databinding.FragmentMissedAppointmentDateSelectBindingImpl;
import com.branetix.databinding.FragmentMissedAppointmentDateSelectBindingSw720dpImpl;
import com.branetix.databinding.FragmentMissedAppointmentDateSelectBindingSw820dpImpl;
import com.branetix.databinding.FragmentMissedAppointmentDateSelectBindingW600dpImpl;
import com.branetix.databinding.FragmentOffersListBindingImpl;
import com.branetix.databinding.FragmentOffersListBindingSw720dpImpl;
import com.branetix.databinding.FragmentOffersListBindingSw820dpImpl;
import com.branetix.databinding.FragmentOffersListBindingW600dpImpl;
import com.branetix.databinding.FragmentOverdueTaskBindingImpl;
import com.branetix.databinding.FragmentOverdueTaskBindingSw720dpImpl;
import com.branetix.databinding.FragmentOverdueTaskBindingSw820dpImpl;
import com.branetix.databinding.FragmentOverdueTaskBindingW600dpImpl;
import com.branetix.databinding.FragmentOverdueTaskDateSelectBindingImpl;
import com.branetix.databinding.FragmentOverdueTaskDateSelectBindingSw720dpImpl;
import com.branetix.databinding.FragmentOverdueTaskDateSelectBindingSw820dpImpl;
import com.branetix.databinding.FragmentOverdueTaskDateSelectBindingW600dpImpl;
import com.branetix.databinding.FragmentScheduleExceptionBindingImpl;
import com.branetix.databinding.FragmentScheduleExceptionBindingSw720dpImpl;
import com.branetix.databinding.FragmentScheduleExceptionBindingSw820dpImpl;
import com.branetix.databinding.FragmentScheduleExceptionBindingW600dpImpl;
import com.branetix.databinding.FragmentScheduleExceptionDateSelectBindingImpl;
import com.branetix.databinding.FragmentScheduleExceptionDateSelectBindingSw720dpImpl;
import com.branetix.databinding.FragmentScheduleExceptionDateSelectBindingSw820dpImpl;
import com.branetix.databinding.FragmentScheduleExceptionDateSelectBindingW600dpImpl;
import com.branetix.databinding.FragmentSettingBindingImpl;
import com.branetix.databinding.FragmentSettingBindingSw720dpImpl;
import com.branetix.databinding.FragmentSettingBindingSw820dpImpl;
import com.branetix.databinding.FragmentSettingBindingW600dpImpl;
import com.branetix.databinding.FragmentTimeCardReportBindingImpl;
import com.branetix.databinding.FragmentTimeCardReportBindingSw720dpImpl;
import com.branetix.databinding.FragmentTimeCardReportBindingSw820dpImpl;
import com.branetix.databinding.FragmentTimeCardReportBindingW600dpImpl;
import com.branetix.databinding.FragmentViewNotesBindingImpl;
import com.branetix.databinding.FragmentViewNotesBindingSw720dpImpl;
import com.branetix.databinding.FragmentViewNotesBindingSw820dpImpl;
import com.branetix.databinding.FragmentViewNotesBindingW600dpImpl;
import com.branetix.databinding.SignatureLayoutBindingImpl;
import com.branetix.databinding.SignatureLayoutBindingSw720dpImpl;
import com.branetix.databinding.SignatureLayoutBindingSw820dpImpl;
import com.branetix.databinding.SignatureLayoutBindingW600dpImpl;
import com.branetix.databinding.ToolbarBindingImpl;
import com.branetix.databinding.ToolbarBindingSw720dpImpl;
import com.branetix.databinding.ToolbarBindingSw820dpImpl;
import com.branetix.databinding.ToolbarBindingW600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers layout, tag and variable-name lookups for this app's 50 layouts. It keeps no instance
 * fields, so every instance behaves the same and any can be used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run densely from 1 to 50. The switch in getDataBinder uses literal case
   * labels, not these names, so changing a constant's value without changing its label would send
   * that layout into another layout's branch. This first number, 1, has no returning case: case 1
   * breaks out and the tests after the switch handle it.
   */
  private static final int LAYOUT_ACTIVITYACCEPTEDJOBDETAIL = 1;
  
  /**
   * Number 2 is handled by case 2, which accepts the base, w600dp, sw720dp and sw820dp tags for
   * activity_activation.
   */
  private static final int LAYOUT_ACTIVITYACTIVATION = 2;
  
  private static final int LAYOUT_ACTIVITYADDEDITDYNAMIC = 3;
  
  private static final int LAYOUT_ACTIVITYADDLEAVE = 4;
  
  private static final int LAYOUT_ACTIVITYBROADCASTMESSAGE = 5;
  
  private static final int LAYOUT_ACTIVITYCUSTOMERFEEDBACK = 6;
  
  private static final int LAYOUT_ACTIVITYDYNAMICTASK = 7;
  
  private static final int LAYOUT_ACTIVITYJOBDATE = 8;
  
  private static final int LAYOUT_ACTIVITYJOBNOTES = 9;
  
  /**
   * Number 10 belongs to activity_main and is matched like most others against four folder tags.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 10;
  
  private static final int LAYOUT_ACTIVITYMEDICINEDETAIL = 11;
  
  private static final int LAYOUT_ACTIVITYNOTES = 12;
  
  private static final int LAYOUT_ACTIVITYOFFERDETAILS = 13;
  
  /**
   * Number 14 is one of the layouts with fewer variants: its case accepts only the base and
   * sw720dp tags, and InnerLayoutIdLookup lists just those two for it.
   */
  private static final int LAYOUT_ACTIVITYOFFERNOTES = 14;
  
  private static final int LAYOUT_ACTIVITYOLIDETAILS = 15;
  
  private static final int LAYOUT_ACTIVITYOLISTATUS = 16;
  
  private static final int LAYOUT_ACTIVITYORDERLINEITEMS = 17;
  
  private static final int LAYOUT_ACTIVITYPATIENTDETAILS = 18;
  
  private static final int LAYOUT_ACTIVITYREQUESTSCREEN = 19;
  
  private static final int LAYOUT_ACTIVITYSPLASH = 20;
  
  private static final int LAYOUT_CUSTOMREJECTDIALOG = 21;
  
  private static final int LAYOUT_DIALOGADDCATEGORY = 22;
  
  private static final int LAYOUT_DIALOGADDSUBCATEGORY = 23;
  
  /**
   * Number 24 and the one after it are the only layouts whose cases accept a single tag, the
   * base-folder one.
   */
  private static final int LAYOUT_DIALOGHELPDESKLIST = 24;
  
  /**
   * Number 25 likewise accepts only its base-folder tag; any folder-qualified tag for it ends in
   * the IllegalArgumentException of its case.
   */
  private static final int LAYOUT_DIALOGTECHNICIANLIST = 25;
  
  /**
   * Fragment layouts start at 26, after the activity and dialog layouts, keeping the alphabetical
   * order of the layout names.
   */
  private static final int LAYOUT_FRAGMENTACCEPTEDJOBLIST = 26;
  
  private static final int LAYOUT_FRAGMENTADDLEAVE = 27;
  
  private static final int LAYOUT_FRAGMENTASSIGNEXCEPTION = 28;
  
  private static final int LAYOUT_FRAGMENTCLIENTNOTES = 29;
  
  private static final int LAYOUT_FRAGMENTCLIENTSCHEDULE = 30;
  
  private static final int LAYOUT_FRAGMENTCLOCKHISTORY = 31;
  
  private static final int LAYOUT_FRAGMENTEDITCLIENTSHIFTTIMINGS = 32;
  
  private static final int LAYOUT_FRAGMENTEDITEMPLOYEESHIFTTIMINGS = 33;
  
  private static final int LAYOUT_FRAGMENTEMPLOYEESCHEDULE = 34;
  
  private static final int LAYOUT_FRAGMENTHOME = 35;
  
  private static final int LAYOUT_FRAGMENTJOBHISTORY = 36;
  
  private static final int LAYOUT_FRAGMENTJOBHISTORYDATESELECT = 37;
  
  private static final int LAYOUT_FRAGMENTLEAVELIST = 38;
  
  private static final int LAYOUT_FRAGMENTMISSEDAPPOINTMENT = 39;
  
  private static final int LAYOUT_FRAGMENTMISSEDAPPOINTMENTDATESELECT = 40;
  
  private static final int LAYOUT_FRAGMENTOFFERSLIST = 41;
  
  private static final int LAYOUT_FRAGMENTOVERDUETASK = 42;
  
  private static final int LAYOUT_FRAGMENTOVERDUETASKDATESELECT = 43;
  
  private static final int LAYOUT_FRAGMENTSCHEDULEEXCEPTION = 44;
  
  private static final int LAYOUT_FRAGMENTSCHEDULEEXCEPTIONDATESELECT = 45;
  
  private static final int LAYOUT_FRAGMENTSETTING = 46;
  
  private static final int LAYOUT_FRAGMENTTIMECARDREPORT = 47;
  
  private static final int LAYOUT_FRAGMENTVIEWNOTES = 48;
  
  private static final int LAYOUT_SIGNATURELAYOUT = 49;
  
  /**
   * Number 50 is the highest; INTERNAL_LAYOUT_ID_LOOKUP is sized for exactly these 50 entries.
   */
  private static final int LAYOUT_TOOLBAR = 50;
  
  /**
   * Keyed by R.layout id and valued by the internal number. SparseIntArray.get returns 0 for a
   * missing key, and no layout here is given 0, so a result of 0 means the id is not one of these
   * layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);
  
  static {
    // Adding a layout needs three edits kept in step: a put here, a case in getDataBinder under
    // the same number, and its tag strings in InnerLayoutIdLookup. Resource ids are distinct, so
    // no put here overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accepted_job_detail, LAYOUT_ACTIVITYACCEPTEDJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation, LAYOUT_ACTIVITYACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_edit_dynamic, LAYOUT_ACTIVITYADDEDITDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_leave, LAYOUT_ACTIVITYADDLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_broadcast_message, LAYOUT_ACTIVITYBROADCASTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_feedback, LAYOUT_ACTIVITYCUSTOMERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_task, LAYOUT_ACTIVITYDYNAMICTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_date, LAYOUT_ACTIVITYJOBDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_notes, LAYOUT_ACTIVITYJOBNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medicine_detail, LAYOUT_ACTIVITYMEDICINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notes, LAYOUT_ACTIVITYNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offer_details, LAYOUT_ACTIVITYOFFERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offer_notes, LAYOUT_ACTIVITYOFFERNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oli_details, LAYOUT_ACTIVITYOLIDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oli_status, LAYOUT_ACTIVITYOLISTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_line_items, LAYOUT_ACTIVITYORDERLINEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_details, LAYOUT_ACTIVITYPATIENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_screen, LAYOUT_ACTIVITYREQUESTSCREEN);
    // activity_splash maps to 20; the order of these puts does not matter to lookups, since
    // SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_reject_dialog, LAYOUT_CUSTOMREJECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_category, LAYOUT_DIALOGADDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_sub_category, LAYOUT_DIALOGADDSUBCATEGORY);
    // The two list dialogs get numbers 24 and 25 like any other layout, even though each has only
    // one variant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_help_desk_list, LAYOUT_DIALOGHELPDESKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_technician_list, LAYOUT_DIALOGTECHNICIANLIST);
    // From here the fragment layouts follow; fragment_accepted_job_list is 26, distinct from
    // activity_accepted_job_detail at 1 despite the shared accepted_job stem.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accepted_job_list, LAYOUT_FRAGMENTACCEPTEDJOBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_leave, LAYOUT_FRAGMENTADDLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_exception, LAYOUT_FRAGMENTASSIGNEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_client_notes, LAYOUT_FRAGMENTCLIENTNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_client_schedule, LAYOUT_FRAGMENTCLIENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clock_history, LAYOUT_FRAGMENTCLOCKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_client_shift_timings, LAYOUT_FRAGMENTEDITCLIENTSHIFTTIMINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_employee_shift_timings, LAYOUT_FRAGMENTEDITEMPLOYEESHIFTTIMINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_schedule, LAYOUT_FRAGMENTEMPLOYEESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_history, LAYOUT_FRAGMENTJOBHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_history_date_select, LAYOUT_FRAGMENTJOBHISTORYDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_list, LAYOUT_FRAGMENTLEAVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_missed_appointment, LAYOUT_FRAGMENTMISSEDAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_missed_appointment_date_select, LAYOUT_FRAGMENTMISSEDAPPOINTMENTDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers_list, LAYOUT_FRAGMENTOFFERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overdue_task, LAYOUT_FRAGMENTOVERDUETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overdue_task_date_select, LAYOUT_FRAGMENTOVERDUETASKDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_exception, LAYOUT_FRAGMENTSCHEDULEEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_exception_date_select, LAYOUT_FRAGMENTSCHEDULEEXCEPTIONDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_card_report, LAYOUT_FRAGMENTTIMECARDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_notes, LAYOUT_FRAGMENTVIEWNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signature_layout, LAYOUT_SIGNATURELAYOUT);
    // Last entry, toolbar at 50, completing the 50 puts the array was sized for.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }
  
  /**
   * Builds the binding object for one inflated root view. The layout id is first mapped to its
   * internal number: an unknown id returns null without reading the view, and a known id needs a
   * non-null tag that equals one of that layout's variant tags, or an IllegalArgumentException
   * names the layout and the tag received. Each matching branch constructs a new binding from the
   * component and view passed in; nothing is cached, so two calls for the same view give two
   * distinct objects.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.toolbar gives 50, R.layout.activity_main gives 10, and an id that was
    // never put, such as a layout from another module, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The guard keeps unknown layouts away from view.getTag(), so an unknown id returns null even
    // when view is null.
    if (localizedLayoutId > 0) {
      // The tag is expected to be one of the strings compared below, shaped as folder/layout_0,
      // for example layout-sw720dp/toolbar_0. The folder part is an Android resource qualifier
      // folder (w600dp, sw720dp, sw820dp or plain layout) and decides which variant class is
      // built.
      Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to any variant, so this fails
      // at once with a RuntimeException instead of returning null.
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // Within each case the equals tests compare whole strings that differ from each other, so at
      // most one can match and their order never changes the class chosen. The literal sits on the
      // left of equals, so a tag that is not a String fails every test and reaches the throw
      // instead of raising a ClassCastException.
      switch (localizedLayoutId) {
        // A number with no case returns null; number 1 does not come here, as its case breaks to
        // the code after the switch.
        default:
          return null;
        // Number 50, toolbar. Example: a root tagged layout/toolbar_0 gets ToolbarBindingImpl and
        // one tagged layout-w600dp/toolbar_0 gets ToolbarBindingW600dpImpl. A tag of another
        // layout, such as layout/fragment_home_0, throws here even though getLayoutId knows it,
        // because only this case's four strings are compared.
        case 50:
          if ("layout-w600dp/toolbar_0".equals(tag))
            return (ViewDataBinding)new ToolbarBindingW600dpImpl(component, view); 
          if ("layout-sw820dp/toolbar_0".equals(tag))
            return (ViewDataBinding)new ToolbarBindingSw820dpImpl(component, view); 
          if ("layout-sw720dp/toolbar_0".equals(tag))
            return (ViewDataBinding)new ToolbarBindingSw720dpImpl(component, view); 
          if ("layout/toolbar_0".equals(tag))
            return (ViewDataBinding)new ToolbarBindingImpl(component, view); 
          // The message includes the received tag, so a root inflated from a different layout than
          // the id passed in shows which tag actually arrived.
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        // Number 49, signature_layout, tested in the order sw720dp, w600dp, base, sw820dp.
        // Example: the tag layout/signature_layout_0 fails the first two equals tests and builds
        // SignatureLayoutBindingImpl on the third.
        case 49:
          if ("layout-sw720dp/signature_layout_0".equals(tag))
            return (ViewDataBinding)new SignatureLayoutBindingSw720dpImpl(component, view); 
          if ("layout-w600dp/signature_layout_0".equals(tag))
            return (ViewDataBinding)new SignatureLayoutBindingW600dpImpl(component, view); 
          if ("layout/signature_layout_0".equals(tag))
            return (ViewDataBinding)new SignatureLayoutBindingImpl(component, view); 
          if ("layout-sw820dp/signature_layout_0".equals(tag))
            return (ViewDataBinding)new SignatureLayoutBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for signature_layout is invalid. Received: " + tag);
        // Number 48, fragment_view_notes. A tag of layout-sw600dp/fragment_view_notes_0 matches
        // none of the four strings, since sw600dp and w600dp are different folder names, and ends
        // at the throw.
        case 48:
          if ("layout-w600dp/fragment_view_notes_0".equals(tag))
            return (ViewDataBinding)new FragmentViewNotesBindingW600dpImpl(component, view); 
          if ("layout/fragment_view_notes_0".equals(tag))
            return (ViewDataBinding)new FragmentViewNotesBindingImpl(component, view); 
          if ("layout-sw720dp/fragment_view_notes_0".equals(tag))
            return (ViewDataBinding)new FragmentViewNotesBindingSw720dpImpl(component, view); 
          if ("layout-sw820dp/fragment_view_notes_0".equals(tag))
            return (ViewDataBinding)new FragmentViewNotesBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_view_notes is invalid. Received: " + tag);
        // Number 47, fragment_time_card_report, with the base tag tested first. Each matching
        // branch returns a newly built binding over the view passed in; the caller holds the only
        // reference this method creates.
        case 47:
          if ("layout/fragment_time_card_report_0".equals(tag))
            return (ViewDataBinding)new FragmentTimeCardReportBindingImpl(component, view); 
          if ("layout-w600dp/fragment_time_card_report_0".equals(tag))
            return (ViewDataBinding)new FragmentTimeCardReportBindingW600dpImpl(component, view); 
          if ("layout-sw820dp/fragment_time_card_report_0".equals(tag))
            return (ViewDataBinding)new FragmentTimeCardReportBindingSw820dpImpl(component, view); 
          if ("layout-sw720dp/fragment_time_card_report_0".equals(tag))
            return (ViewDataBinding)new FragmentTimeCardReportBindingSw720dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_time_card_report is invalid. Received: " + tag);
        // Number 46, fragment_setting. String.equals is case-sensitive, so a tag such as
        // layout/Fragment_setting_0 matches nothing and throws.
        case 46:
          if ("layout-w600dp/fragment_setting_0".equals(tag))
            return (ViewDataBinding)new FragmentSettingBindingW600dpImpl(component, view); 
          if ("layout/fragment_setting_0".equals(tag))
            return (ViewDataBinding)new FragmentSettingBindingImpl(component, view); 
          if ("layout-sw720dp/fragment_setting_0".equals(tag))
            return (ViewDataBinding)new FragmentSettingBindingSw720dpImpl(component, view); 
          if ("layout-sw820dp/fragment_setting_0".equals(tag))
            return (ViewDataBinding)new FragmentSettingBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        // Number 45, fragment_schedule_exception_date_select. Its tags differ from those of number
        // 44 only by the _date_select part; equals needs the whole string, so a number-44 tag
        // arriving here throws instead of matching.
        case 45:
          if ("layout-sw820dp/fragment_schedule_exception_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentScheduleExceptionDateSelectBindingSw820dpImpl(component, view); 
          if ("layout-w600dp/fragment_schedule_exception_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentScheduleExceptionDateSelectBindingW600dpImpl(component, view); 
          if ("layout/fragment_schedule_exception_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentScheduleExceptionDateSelectBindingImpl(component, view); 
          if ("layout-sw720dp/fragment_schedule_exception_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentScheduleExceptionDateSelectBindingSw720dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_schedule_exception_date_select is invalid. Received: " + tag);
        // Number 44, fragment_schedule_exception. Trace: R.layout.fragment_schedule_exception
        // gives 44 from the lookup, and a root tagged layout-sw720dp/fragment_schedule_exception_0
        // skips the w600dp and base tests and yields FragmentScheduleExceptionBindingSw720dpImpl.
        case 44:
          if ("layout-w600dp/fragment_schedule_exception_0".equals(tag))
            return (ViewDataBinding)new FragmentScheduleExceptionBindingW600dpImpl(component, view); 
          if ("layout/fragment_schedule_exception_0".equals(tag))
            return (ViewDataBinding)new FragmentScheduleExceptionBindingImpl(component, view); 
          if ("layout-sw720dp/fragment_schedule_exception_0".equals(tag))
            return (ViewDataBinding)new FragmentScheduleExceptionBindingSw720dpImpl(component, view); 
          if ("layout-sw820dp/fragment_schedule_exception_0".equals(tag))
            return (ViewDataBinding)new FragmentScheduleExceptionBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_schedule_exception is invalid. Received: " + tag);
        // Number 43, fragment_overdue_task_date_select, tested sw820dp, sw720dp, base, then
        // w600dp; the same rule as number 45 keeps its tags apart from those of its sibling at 42.
        case 43:
          if ("layout-sw820dp/fragment_overdue_task_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentOverdueTaskDateSelectBindingSw820dpImpl(component, view); 
          if ("layout-sw720dp/fragment_overdue_task_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentOverdueTaskDateSelectBindingSw720dpImpl(component, view); 
          if ("layout/fragment_overdue_task_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentOverdueTaskDateSelectBindingImpl(component, view); 
          if ("layout-w600dp/fragment_overdue_task_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentOverdueTaskDateSelectBindingW600dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_overdue_task_date_select is invalid. Received: " + tag);
        // Number 42, fragment_overdue_task. The variant is chosen only from the tag, not from the
        // current screen, so a root inflated from the sw720dp folder gets the sw720dp binding
        // whatever the device configuration is when this runs.
        case 42:
          if ("layout-w600dp/fragment_overdue_task_0".equals(tag))
            return (ViewDataBinding)new FragmentOverdueTaskBindingW600dpImpl(component, view); 
          if ("layout-sw720dp/fragment_overdue_task_0".equals(tag))
            return (ViewDataBinding)new FragmentOverdueTaskBindingSw720dpImpl(component, view); 
          if ("layout/fragment_overdue_task_0".equals(tag))
            return (ViewDataBinding)new FragmentOverdueTaskBindingImpl(component, view); 
          if ("layout-sw820dp/fragment_overdue_task_0".equals(tag))
            return (ViewDataBinding)new FragmentOverdueTaskBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_overdue_task is invalid. Received: " + tag);
        // Number 41, fragment_offers_list. Example: layout-sw820dp/fragment_offers_list_0 fails
        // the sw720dp, w600dp and base tests and builds FragmentOffersListBindingSw820dpImpl on
        // the last one.
        case 41:
          if ("layout-sw720dp/fragment_offers_list_0".equals(tag))
            return (ViewDataBinding)new FragmentOffersListBindingSw720dpImpl(component, view); 
          if ("layout-w600dp/fragment_offers_list_0".equals(tag))
            return (ViewDataBinding)new FragmentOffersListBindingW600dpImpl(component, view); 
          if ("layout/fragment_offers_list_0".equals(tag))
            return (ViewDataBinding)new FragmentOffersListBindingImpl(component, view); 
          if ("layout-sw820dp/fragment_offers_list_0".equals(tag))
            return (ViewDataBinding)new FragmentOffersListBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_offers_list is invalid. Received: " + tag);
        // Number 40, fragment_missed_appointment_date_select; like 45 and 43, its date-select tags
        // cannot match the plain fragment_missed_appointment tags handled under 39.
        case 40:
          if ("layout-sw820dp/fragment_missed_appointment_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentMissedAppointmentDateSelectBindingSw820dpImpl(component, view); 
          if ("layout-sw720dp/fragment_missed_appointment_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentMissedAppointmentDateSelectBindingSw720dpImpl(component, view); 
          if ("layout/fragment_missed_appointment_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentMissedAppointmentDateSelectBindingImpl(component, view); 
          if ("layout-w600dp/fragment_missed_appointment_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentMissedAppointmentDateSelectBindingW600dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_missed_appointment_date_select is invalid. Received: " + tag);
        // Number 39, fragment_missed_appointment, with the base tag tested first. A tag with a
        // trailing _1 instead of _0 is a different string and reaches the throw.
        case 39:
          if ("layout/fragment_missed_appointment_0".equals(tag))
            return (ViewDataBinding)new FragmentMissedAppointmentBindingImpl(component, view); 
          if ("layout-sw820dp/fragment_missed_appointment_0".equals(tag))
            return (ViewDataBinding)new FragmentMissedAppointmentBindingSw820dpImpl(component, view); 
          if ("layout-w600dp/fragment_missed_appointment_0".equals(tag))
            return (ViewDataBinding)new FragmentMissedAppointmentBindingW600dpImpl(component, view); 
          if ("layout-sw720dp/fragment_missed_appointment_0".equals(tag))
            return (ViewDataBinding)new FragmentMissedAppointmentBindingSw720dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_missed_appointment is invalid. Received: " + tag);
        // Number 38, fragment_leave_list. Example: R.layout.fragment_leave_list gives 38, and the
        // tag layout-w600dp/fragment_leave_list_0 builds FragmentLeaveListBindingW600dpImpl after
        // the sw820dp test fails.
        case 38:
          if ("layout-sw820dp/fragment_leave_list_0".equals(tag))
            return (ViewDataBinding)new FragmentLeaveListBindingSw820dpImpl(component, view); 
          if ("layout-w600dp/fragment_leave_list_0".equals(tag))
            return (ViewDataBinding)new FragmentLeaveListBindingW600dpImpl(component, view); 
          if ("layout/fragment_leave_list_0".equals(tag))
            return (ViewDataBinding)new FragmentLeaveListBindingImpl(component, view); 
          if ("layout-sw720dp/fragment_leave_list_0".equals(tag))
            return (ViewDataBinding)new FragmentLeaveListBindingSw720dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_leave_list is invalid. Received: " + tag);
        // Number 37, fragment_job_history_date_select, separate from fragment_job_history at 36 in
        // the same way as the other date-select layouts.
        case 37:
          if ("layout/fragment_job_history_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentJobHistoryDateSelectBindingImpl(component, view); 
          if ("layout-sw720dp/fragment_job_history_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentJobHistoryDateSelectBindingSw720dpImpl(component, view); 
          if ("layout-w600dp/fragment_job_history_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentJobHistoryDateSelectBindingW600dpImpl(component, view); 
          if ("layout-sw820dp/fragment_job_history_date_select_0".equals(tag))
            return (ViewDataBinding)new FragmentJobHistoryDateSelectBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_job_history_date_select is invalid. Received: " + tag);
        // Number 36, fragment_job_history. A null tag cannot get here, having been stopped by the
        // RuntimeException above; an empty-string tag equals none of these and throws
        // IllegalArgumentException.
        case 36:
          if ("layout-w600dp/fragment_job_history_0".equals(tag))
            return (ViewDataBinding)new FragmentJobHistoryBindingW600dpImpl(component, view); 
          if ("layout/fragment_job_history_0".equals(tag))
            return (ViewDataBinding)new FragmentJobHistoryBindingImpl(component, view); 
          if ("layout-sw720dp/fragment_job_history_0".equals(tag))
            return (ViewDataBinding)new FragmentJobHistoryBindingSw720dpImpl(component, view); 
          if ("layout-sw820dp/fragment_job_history_0".equals(tag))
            return (ViewDataBinding)new FragmentJobHistoryBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_job_history is invalid. Received: " + tag);
        // Number 35, fragment_home. Trace: tag layout-sw720dp/fragment_home_0 fails the base,
        // sw820dp and w600dp tests and builds FragmentHomeBindingSw720dpImpl.
        case 35:
          if ("layout/fragment_home_0".equals(tag))
            return (ViewDataBinding)new FragmentHomeBindingImpl(component, view); 
          if ("layout-sw820dp/fragment_home_0".equals(tag))
            return (ViewDataBinding)new FragmentHomeBindingSw820dpImpl(component, view); 
          if ("layout-w600dp/fragment_home_0".equals(tag))
            return (ViewDataBinding)new FragmentHomeBindingW600dpImpl(component, view); 
          if ("layout-sw720dp/fragment_home_0".equals(tag))
            return (ViewDataBinding)new FragmentHomeBindingSw720dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        // Number 34, fragment_employee_schedule. Its tags share the _schedule suffix with number
        // 30 but differ in the employee part, so the two cases never accept each other's tags.
        case 34:
          if ("layout-w600dp/fragment_employee_schedule_0".equals(tag))
            return (ViewDataBinding)new FragmentEmployeeScheduleBindingW600dpImpl(component, view); 
          if ("layout-sw720dp/fragment_employee_schedule_0".equals(tag))
            return (ViewDataBinding)new FragmentEmployeeScheduleBindingSw720dpImpl(component, view); 
          if ("layout/fragment_employee_schedule_0".equals(tag))
            return (ViewDataBinding)new FragmentEmployeeScheduleBindingImpl(component, view); 
          if ("layout-sw820dp/fragment_employee_schedule_0".equals(tag))
            return (ViewDataBinding)new FragmentEmployeeScheduleBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_employee_schedule is invalid. Received: " + tag);
        // Number 33, fragment_edit_employee_shift_timings, base tag tested first.
        case 33:
          if ("layout/fragment_edit_employee_shift_timings_0".equals(tag))
            return (ViewDataBinding)new FragmentEditEmployeeShiftTimingsBindingImpl(component, view); 
          if ("layout-w600dp/fragment_edit_employee_shift_timings_0".equals(tag))
            return (ViewDataBinding)new FragmentEditEmployeeShiftTimingsBindingW600dpImpl(component, view); 
          if ("layout-sw720dp/fragment_edit_employee_shift_timings_0".equals(tag))
            return (ViewDataBinding)new FragmentEditEmployeeShiftTimingsBindingSw720dpImpl(component, view); 
          if ("layout-sw820dp/fragment_edit_employee_shift_timings_0".equals(tag))
            return (ViewDataBinding)new FragmentEditEmployeeShiftTimingsBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_edit_employee_shift_timings is invalid. Received: " + tag);
        // Number 32, fragment_edit_client_shift_timings; it differs from number 33 only by client
        // against employee, and the whole-string comparison keeps the two apart.
        case 32:
          if ("layout/fragment_edit_client_shift_timings_0".equals(tag))
            return (ViewDataBinding)new FragmentEditClientShiftTimingsBindingImpl(component, view); 
          if ("layout-sw820dp/fragment_edit_client_shift_timings_0".equals(tag))
            return (ViewDataBinding)new FragmentEditClientShiftTimingsBindingSw820dpImpl(component, view); 
          if ("layout-w600dp/fragment_edit_client_shift_timings_0".equals(tag))
            return (ViewDataBinding)new FragmentEditClientShiftTimingsBindingW600dpImpl(component, view); 
          if ("layout-sw720dp/fragment_edit_client_shift_timings_0".equals(tag))
            return (ViewDataBinding)new FragmentEditClientShiftTimingsBindingSw720dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_edit_client_shift_timings is invalid. Received: " + tag);
        // Number 31, fragment_clock_history; here the base tag is the last tested, which only
        // costs three failed comparisons for a base-folder root.
        case 31:
          if ("layout-sw720dp/fragment_clock_history_0".equals(tag))
            return (ViewDataBinding)new FragmentClockHistoryBindingSw720dpImpl(component, view); 
          if ("layout-w600dp/fragment_clock_history_0".equals(tag))
            return (ViewDataBinding)new FragmentClockHistoryBindingW600dpImpl(component, view); 
          if ("layout-sw820dp/fragment_clock_history_0".equals(tag))
            return (ViewDataBinding)new FragmentClockHistoryBindingSw820dpImpl(component, view); 
          if ("layout/fragment_clock_history_0".equals(tag))
            return (ViewDataBinding)new FragmentClockHistoryBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_clock_history is invalid. Received: " + tag);
        // Number 30, fragment_client_schedule. Example: layout/fragment_client_schedule_0 builds
        // FragmentClientScheduleBindingImpl on the third test.
        case 30:
          if ("layout-w600dp/fragment_client_schedule_0".equals(tag))
            return (ViewDataBinding)new FragmentClientScheduleBindingW600dpImpl(component, view); 
          if ("layout-sw720dp/fragment_client_schedule_0".equals(tag))
            return (ViewDataBinding)new FragmentClientScheduleBindingSw720dpImpl(component, view); 
          if ("layout/fragment_client_schedule_0".equals(tag))
            return (ViewDataBinding)new FragmentClientScheduleBindingImpl(component, view); 
          if ("layout-sw820dp/fragment_client_schedule_0".equals(tag))
            return (ViewDataBinding)new FragmentClientScheduleBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_client_schedule is invalid. Received: " + tag);
        // Number 29, fragment_client_notes, one of several notes layouts (12, 9, 48 and this one)
        // whose tags differ only in their prefix.
        case 29:
          if ("layout-sw820dp/fragment_client_notes_0".equals(tag))
            return (ViewDataBinding)new FragmentClientNotesBindingSw820dpImpl(component, view); 
          if ("layout-w600dp/fragment_client_notes_0".equals(tag))
            return (ViewDataBinding)new FragmentClientNotesBindingW600dpImpl(component, view); 
          if ("layout-sw720dp/fragment_client_notes_0".equals(tag))
            return (ViewDataBinding)new FragmentClientNotesBindingSw720dpImpl(component, view); 
          if ("layout/fragment_client_notes_0".equals(tag))
            return (ViewDataBinding)new FragmentClientNotesBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_client_notes is invalid. Received: " + tag);
        // Number 28, fragment_assign_exception. Example: layout-w600dp/fragment_assign_exception_0
        // is tested last and builds FragmentAssignExceptionBindingW600dpImpl.
        case 28:
          if ("layout/fragment_assign_exception_0".equals(tag))
            return (ViewDataBinding)new FragmentAssignExceptionBindingImpl(component, view); 
          if ("layout-sw820dp/fragment_assign_exception_0".equals(tag))
            return (ViewDataBinding)new FragmentAssignExceptionBindingSw820dpImpl(component, view); 
          if ("layout-sw720dp/fragment_assign_exception_0".equals(tag))
            return (ViewDataBinding)new FragmentAssignExceptionBindingSw720dpImpl(component, view); 
          if ("layout-w600dp/fragment_assign_exception_0".equals(tag))
            return (ViewDataBinding)new FragmentAssignExceptionBindingW600dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_assign_exception is invalid. Received: " + tag);
        // Number 27, fragment_add_leave; number 4, activity_add_leave, shares the add_leave stem,
        // but the fragment_ and activity_ prefixes keep their tags from matching each other.
        case 27:
          if ("layout-sw820dp/fragment_add_leave_0".equals(tag))
            return (ViewDataBinding)new FragmentAddLeaveBindingSw820dpImpl(component, view); 
          if ("layout-w600dp/fragment_add_leave_0".equals(tag))
            return (ViewDataBinding)new FragmentAddLeaveBindingW600dpImpl(component, view); 
          if ("layout/fragment_add_leave_0".equals(tag))
            return (ViewDataBinding)new FragmentAddLeaveBindingImpl(component, view); 
          if ("layout-sw720dp/fragment_add_leave_0".equals(tag))
            return (ViewDataBinding)new FragmentAddLeaveBindingSw720dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_add_leave is invalid. Received: " + tag);
        // Number 26, fragment_accepted_job_list, base tag first. The four folders checked here are
        // the same four the lookup table lists for it.
        case 26:
          if ("layout/fragment_accepted_job_list_0".equals(tag))
            return (ViewDataBinding)new FragmentAcceptedJobListBindingImpl(component, view); 
          if ("layout-sw820dp/fragment_accepted_job_list_0".equals(tag))
            return (ViewDataBinding)new FragmentAcceptedJobListBindingSw820dpImpl(component, view); 
          if ("layout-sw720dp/fragment_accepted_job_list_0".equals(tag))
            return (ViewDataBinding)new FragmentAcceptedJobListBindingSw720dpImpl(component, view); 
          if ("layout-w600dp/fragment_accepted_job_list_0".equals(tag))
            return (ViewDataBinding)new FragmentAcceptedJobListBindingW600dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_accepted_job_list is invalid. Received: " + tag);
        // Number 25, dialog_technician_list: only the base-folder tag builds a binding, so a root
        // tagged with a qualified folder, e.g. layout-w600dp/dialog_technician_list_0, throws.
        case 25:
          if ("layout/dialog_technician_list_0".equals(tag))
            return (ViewDataBinding)new DialogTechnicianListBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for dialog_technician_list is invalid. Received: " + tag);
        // Number 24, dialog_help_desk_list, also a single-variant layout; its only accepted tag is
        // the one listed for it in InnerLayoutIdLookup.
        case 24:
          if ("layout/dialog_help_desk_list_0".equals(tag))
            return (ViewDataBinding)new DialogHelpDeskListBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for dialog_help_desk_list is invalid. Received: " + tag);
        // Number 23, dialog_add_sub_category; its tags carry the extra sub_ part, so a number-22
        // tag such as layout/dialog_add_category_0 fails here and throws.
        case 23:
          if ("layout-w600dp/dialog_add_sub_category_0".equals(tag))
            return (ViewDataBinding)new DialogAddSubCategoryBindingW600dpImpl(component, view); 
          if ("layout-sw720dp/dialog_add_sub_category_0".equals(tag))
            return (ViewDataBinding)new DialogAddSubCategoryBindingSw720dpImpl(component, view); 
          if ("layout/dialog_add_sub_category_0".equals(tag))
            return (ViewDataBinding)new DialogAddSubCategoryBindingImpl(component, view); 
          if ("layout-sw820dp/dialog_add_sub_category_0".equals(tag))
            return (ViewDataBinding)new DialogAddSubCategoryBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for dialog_add_sub_category is invalid. Received: " + tag);
        // Number 22, dialog_add_category. Trace: the tag layout-sw820dp/dialog_add_category_0
        // fails the base, w600dp and sw720dp tests and builds DialogAddCategoryBindingSw820dpImpl.
        case 22:
          if ("layout/dialog_add_category_0".equals(tag))
            return (ViewDataBinding)new DialogAddCategoryBindingImpl(component, view); 
          if ("layout-w600dp/dialog_add_category_0".equals(tag))
            return (ViewDataBinding)new DialogAddCategoryBindingW600dpImpl(component, view); 
          if ("layout-sw720dp/dialog_add_category_0".equals(tag))
            return (ViewDataBinding)new DialogAddCategoryBindingSw720dpImpl(component, view); 
          if ("layout-sw820dp/dialog_add_category_0".equals(tag))
            return (ViewDataBinding)new DialogAddCategoryBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for dialog_add_category is invalid. Received: " + tag);
        // Number 21, custom_reject_dialog, the one dialog layout whose name does not start with
        // dialog_; its four variants are handled like any other layout.
        case 21:
          if ("layout-w600dp/custom_reject_dialog_0".equals(tag))
            return (ViewDataBinding)new CustomRejectDialogBindingW600dpImpl(component, view); 
          if ("layout-sw820dp/custom_reject_dialog_0".equals(tag))
            return (ViewDataBinding)new CustomRejectDialogBindingSw820dpImpl(component, view); 
          if ("layout/custom_reject_dialog_0".equals(tag))
            return (ViewDataBinding)new CustomRejectDialogBindingImpl(component, view); 
          if ("layout-sw720dp/custom_reject_dialog_0".equals(tag))
            return (ViewDataBinding)new CustomRejectDialogBindingSw720dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for custom_reject_dialog is invalid. Received: " + tag);
        // Number 20, activity_splash. Example: layout/activity_splash_0 fails the sw820dp and
        // w600dp tests and builds ActivitySplashBindingImpl.
        case 20:
          if ("layout-sw820dp/activity_splash_0".equals(tag))
            return (ViewDataBinding)new ActivitySplashBindingSw820dpImpl(component, view); 
          if ("layout-w600dp/activity_splash_0".equals(tag))
            return (ViewDataBinding)new ActivitySplashBindingW600dpImpl(component, view); 
          if ("layout/activity_splash_0".equals(tag))
            return (ViewDataBinding)new ActivitySplashBindingImpl(component, view); 
          if ("layout-sw720dp/activity_splash_0".equals(tag))
            return (ViewDataBinding)new ActivitySplashBindingSw720dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        // Number 19, activity_request_screen, with the base tag tested last.
        case 19:
          if ("layout-sw820dp/activity_request_screen_0".equals(tag))
            return (ViewDataBinding)new ActivityRequestScreenBindingSw820dpImpl(component, view); 
          if ("layout-w600dp/activity_request_screen_0".equals(tag))
            return (ViewDataBinding)new ActivityRequestScreenBindingW600dpImpl(component, view); 
          if ("layout-sw720dp/activity_request_screen_0".equals(tag))
            return (ViewDataBinding)new ActivityRequestScreenBindingSw720dpImpl(component, view); 
          if ("layout/activity_request_screen_0".equals(tag))
            return (ViewDataBinding)new ActivityRequestScreenBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_request_screen is invalid. Received: " + tag);
        // Number 18, activity_patient_details. Trace: R.layout.activity_patient_details gives 18,
        // and layout-sw820dp/activity_patient_details_0 reaches its match on the fourth
        // comparison.
        case 18:
          if ("layout-w600dp/activity_patient_details_0".equals(tag))
            return (ViewDataBinding)new ActivityPatientDetailsBindingW600dpImpl(component, view); 
          if ("layout/activity_patient_details_0".equals(tag))
            return (ViewDataBinding)new ActivityPatientDetailsBindingImpl(component, view); 
          if ("layout-sw720dp/activity_patient_details_0".equals(tag))
            return (ViewDataBinding)new ActivityPatientDetailsBindingSw720dpImpl(component, view); 
          if ("layout-sw820dp/activity_patient_details_0".equals(tag))
            return (ViewDataBinding)new ActivityPatientDetailsBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_patient_details is invalid. Received: " + tag);
        // Number 17, activity_order_line_items, sw820dp tested first.
        case 17:
          if ("layout-sw820dp/activity_order_line_items_0".equals(tag))
            return (ViewDataBinding)new ActivityOrderLineItemsBindingSw820dpImpl(component, view); 
          if ("layout/activity_order_line_items_0".equals(tag))
            return (ViewDataBinding)new ActivityOrderLineItemsBindingImpl(component, view); 
          if ("layout-sw720dp/activity_order_line_items_0".equals(tag))
            return (ViewDataBinding)new ActivityOrderLineItemsBindingSw720dpImpl(component, view); 
          if ("layout-w600dp/activity_order_line_items_0".equals(tag))
            return (ViewDataBinding)new ActivityOrderLineItemsBindingW600dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_order_line_items is invalid. Received: " + tag);
        // Number 16, activity_oli_status; its tags differ from those of number 15 only by status
        // against details.
        case 16:
          if ("layout-sw720dp/activity_oli_status_0".equals(tag))
            return (ViewDataBinding)new ActivityOliStatusBindingSw720dpImpl(component, view); 
          if ("layout-w600dp/activity_oli_status_0".equals(tag))
            return (ViewDataBinding)new ActivityOliStatusBindingW600dpImpl(component, view); 
          if ("layout/activity_oli_status_0".equals(tag))
            return (ViewDataBinding)new ActivityOliStatusBindingImpl(component, view); 
          if ("layout-sw820dp/activity_oli_status_0".equals(tag))
            return (ViewDataBinding)new ActivityOliStatusBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_oli_status is invalid. Received: " + tag);
        // Number 15, activity_oli_details. Example: layout-w600dp/activity_oli_details_0 is tested
        // last and builds ActivityOliDetailsBindingW600dpImpl.
        case 15:
          if ("layout-sw820dp/activity_oli_details_0".equals(tag))
            return (ViewDataBinding)new ActivityOliDetailsBindingSw820dpImpl(component, view); 
          if ("layout-sw720dp/activity_oli_details_0".equals(tag))
            return (ViewDataBinding)new ActivityOliDetailsBindingSw720dpImpl(component, view); 
          if ("layout/activity_oli_details_0".equals(tag))
            return (ViewDataBinding)new ActivityOliDetailsBindingImpl(component, view); 
          if ("layout-w600dp/activity_oli_details_0".equals(tag))
            return (ViewDataBinding)new ActivityOliDetailsBindingW600dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_oli_details is invalid. Received: " + tag);
        // Number 14, activity_offer_notes: only the base and sw720dp tags build a binding, so a
        // root tagged layout-w600dp/activity_offer_notes_0 or
        // layout-sw820dp/activity_offer_notes_0 reaches the throw.
        case 14:
          if ("layout/activity_offer_notes_0".equals(tag))
            return (ViewDataBinding)new ActivityOfferNotesBindingImpl(component, view); 
          if ("layout-sw720dp/activity_offer_notes_0".equals(tag))
            return (ViewDataBinding)new ActivityOfferNotesBindingSw720dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_offer_notes is invalid. Received: " + tag);
        // Number 13, activity_offer_details, which, unlike number 14, accepts all four folder
        // variants.
        case 13:
          if ("layout-w600dp/activity_offer_details_0".equals(tag))
            return (ViewDataBinding)new ActivityOfferDetailsBindingW600dpImpl(component, view); 
          if ("layout/activity_offer_details_0".equals(tag))
            return (ViewDataBinding)new ActivityOfferDetailsBindingImpl(component, view); 
          if ("layout-sw720dp/activity_offer_details_0".equals(tag))
            return (ViewDataBinding)new ActivityOfferDetailsBindingSw720dpImpl(component, view); 
          if ("layout-sw820dp/activity_offer_details_0".equals(tag))
            return (ViewDataBinding)new ActivityOfferDetailsBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_offer_details is invalid. Received: " + tag);
        // Number 12, activity_notes. Example: layout-w600dp/activity_notes_0 fails the sw820dp and
        // sw720dp tests and builds ActivityNotesBindingW600dpImpl.
        case 12:
          if ("layout-sw820dp/activity_notes_0".equals(tag))
            return (ViewDataBinding)new ActivityNotesBindingSw820dpImpl(component, view); 
          if ("layout-sw720dp/activity_notes_0".equals(tag))
            return (ViewDataBinding)new ActivityNotesBindingSw720dpImpl(component, view); 
          if ("layout-w600dp/activity_notes_0".equals(tag))
            return (ViewDataBinding)new ActivityNotesBindingW600dpImpl(component, view); 
          if ("layout/activity_notes_0".equals(tag))
            return (ViewDataBinding)new ActivityNotesBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_notes is invalid. Received: " + tag);
        // Number 11, activity_medicine_detail, base tag first.
        case 11:
          if ("layout/activity_medicine_detail_0".equals(tag))
            return (ViewDataBinding)new ActivityMedicineDetailBindingImpl(component, view); 
          if ("layout-sw720dp/activity_medicine_detail_0".equals(tag))
            return (ViewDataBinding)new ActivityMedicineDetailBindingSw720dpImpl(component, view); 
          if ("layout-w600dp/activity_medicine_detail_0".equals(tag))
            return (ViewDataBinding)new ActivityMedicineDetailBindingW600dpImpl(component, view); 
          if ("layout-sw820dp/activity_medicine_detail_0".equals(tag))
            return (ViewDataBinding)new ActivityMedicineDetailBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_medicine_detail is invalid. Received: " + tag);
        // Number 10, activity_main. Trace: R.layout.activity_main gives 10; a root tagged
        // layout/activity_main_0 fails three tests and builds ActivityMainBindingImpl.
        case 10:
          if ("layout-w600dp/activity_main_0".equals(tag))
            return (ViewDataBinding)new ActivityMainBindingW600dpImpl(component, view); 
          if ("layout-sw820dp/activity_main_0".equals(tag))
            return (ViewDataBinding)new ActivityMainBindingSw820dpImpl(component, view); 
          if ("layout-sw720dp/activity_main_0".equals(tag))
            return (ViewDataBinding)new ActivityMainBindingSw720dpImpl(component, view); 
          if ("layout/activity_main_0".equals(tag))
            return (ViewDataBinding)new ActivityMainBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        // Number 9, activity_job_notes; a tag of fragment_client_notes or activity_notes cannot
        // match here because the layout part of the string differs.
        case 9:
          if ("layout-w600dp/activity_job_notes_0".equals(tag))
            return (ViewDataBinding)new ActivityJobNotesBindingW600dpImpl(component, view); 
          if ("layout/activity_job_notes_0".equals(tag))
            return (ViewDataBinding)new ActivityJobNotesBindingImpl(component, view); 
          if ("layout-sw720dp/activity_job_notes_0".equals(tag))
            return (ViewDataBinding)new ActivityJobNotesBindingSw720dpImpl(component, view); 
          if ("layout-sw820dp/activity_job_notes_0".equals(tag))
            return (ViewDataBinding)new ActivityJobNotesBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_job_notes is invalid. Received: " + tag);
        // Number 8, activity_job_date, sw820dp tested first.
        case 8:
          if ("layout-sw820dp/activity_job_date_0".equals(tag))
            return (ViewDataBinding)new ActivityJobDateBindingSw820dpImpl(component, view); 
          if ("layout/activity_job_date_0".equals(tag))
            return (ViewDataBinding)new ActivityJobDateBindingImpl(component, view); 
          if ("layout-sw720dp/activity_job_date_0".equals(tag))
            return (ViewDataBinding)new ActivityJobDateBindingSw720dpImpl(component, view); 
          if ("layout-w600dp/activity_job_date_0".equals(tag))
            return (ViewDataBinding)new ActivityJobDateBindingW600dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_job_date is invalid. Received: " + tag);
        // Number 7, activity_dynamic_task; number 3, activity_add_edit_dynamic, has different tags
        // even though both names contain dynamic.
        case 7:
          if ("layout/activity_dynamic_task_0".equals(tag))
            return (ViewDataBinding)new ActivityDynamicTaskBindingImpl(component, view); 
          if ("layout-sw720dp/activity_dynamic_task_0".equals(tag))
            return (ViewDataBinding)new ActivityDynamicTaskBindingSw720dpImpl(component, view); 
          if ("layout-sw820dp/activity_dynamic_task_0".equals(tag))
            return (ViewDataBinding)new ActivityDynamicTaskBindingSw820dpImpl(component, view); 
          if ("layout-w600dp/activity_dynamic_task_0".equals(tag))
            return (ViewDataBinding)new ActivityDynamicTaskBindingW600dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_dynamic_task is invalid. Received: " + tag);
        // Number 6, activity_customer_feedback. Example:
        // layout-sw820dp/activity_customer_feedback_0 is tested last and builds
        // ActivityCustomerFeedbackBindingSw820dpImpl.
        case 6:
          if ("layout-sw720dp/activity_customer_feedback_0".equals(tag))
            return (ViewDataBinding)new ActivityCustomerFeedbackBindingSw720dpImpl(component, view); 
          if ("layout-w600dp/activity_customer_feedback_0".equals(tag))
            return (ViewDataBinding)new ActivityCustomerFeedbackBindingW600dpImpl(component, view); 
          if ("layout/activity_customer_feedback_0".equals(tag))
            return (ViewDataBinding)new ActivityCustomerFeedbackBindingImpl(component, view); 
          if ("layout-sw820dp/activity_customer_feedback_0".equals(tag))
            return (ViewDataBinding)new ActivityCustomerFeedbackBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_customer_feedback is invalid. Received: " + tag);
        // Number 5, activity_broadcast_message, base tag first.
        case 5:
          if ("layout/activity_broadcast_message_0".equals(tag))
            return (ViewDataBinding)new ActivityBroadcastMessageBindingImpl(component, view); 
          if ("layout-sw820dp/activity_broadcast_message_0".equals(tag))
            return (ViewDataBinding)new ActivityBroadcastMessageBindingSw820dpImpl(component, view); 
          if ("layout-sw720dp/activity_broadcast_message_0".equals(tag))
            return (ViewDataBinding)new ActivityBroadcastMessageBindingSw720dpImpl(component, view); 
          if ("layout-w600dp/activity_broadcast_message_0".equals(tag))
            return (ViewDataBinding)new ActivityBroadcastMessageBindingW600dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_broadcast_message is invalid. Received: " + tag);
        // Number 4, activity_add_leave, with the base tag tested last; see number 27 for the
        // fragment layout of similar name.
        case 4:
          if ("layout-sw820dp/activity_add_leave_0".equals(tag))
            return (ViewDataBinding)new ActivityAddLeaveBindingSw820dpImpl(component, view); 
          if ("layout-sw720dp/activity_add_leave_0".equals(tag))
            return (ViewDataBinding)new ActivityAddLeaveBindingSw720dpImpl(component, view); 
          if ("layout-w600dp/activity_add_leave_0".equals(tag))
            return (ViewDataBinding)new ActivityAddLeaveBindingW600dpImpl(component, view); 
          if ("layout/activity_add_leave_0".equals(tag))
            return (ViewDataBinding)new ActivityAddLeaveBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_add_leave is invalid. Received: " + tag);
        // Number 3, activity_add_edit_dynamic. Trace: layout-sw720dp/activity_add_edit_dynamic_0
        // fails three comparisons and builds ActivityAddEditDynamicBindingSw720dpImpl.
        case 3:
          if ("layout/activity_add_edit_dynamic_0".equals(tag))
            return (ViewDataBinding)new ActivityAddEditDynamicBindingImpl(component, view); 
          if ("layout-w600dp/activity_add_edit_dynamic_0".equals(tag))
            return (ViewDataBinding)new ActivityAddEditDynamicBindingW600dpImpl(component, view); 
          if ("layout-sw820dp/activity_add_edit_dynamic_0".equals(tag))
            return (ViewDataBinding)new ActivityAddEditDynamicBindingSw820dpImpl(component, view); 
          if ("layout-sw720dp/activity_add_edit_dynamic_0".equals(tag))
            return (ViewDataBinding)new ActivityAddEditDynamicBindingSw720dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_add_edit_dynamic is invalid. Received: " + tag);
        // Number 2, activity_activation. Example: layout/activity_activation_0 matches on the
        // first test and builds ActivityActivationBindingImpl.
        case 2:
          if ("layout/activity_activation_0".equals(tag))
            return (ViewDataBinding)new ActivityActivationBindingImpl(component, view); 
          if ("layout-w600dp/activity_activation_0".equals(tag))
            return (ViewDataBinding)new ActivityActivationBindingW600dpImpl(component, view); 
          if ("layout-sw720dp/activity_activation_0".equals(tag))
            return (ViewDataBinding)new ActivityActivationBindingSw720dpImpl(component, view); 
          if ("layout-sw820dp/activity_activation_0".equals(tag))
            return (ViewDataBinding)new ActivityActivationBindingSw820dpImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_activation is invalid. Received: " + tag);
        // Number 1, activity_accepted_job_detail: the only case that neither returns nor throws
        // inside the switch.
        case 1:
          // The break leads to the four tests after the switch; every other case ends in return or
          // throw, so none of them can run into that code.
          break;
      } 
      // Only LAYOUT_ACTIVITYACCEPTEDJOBDETAIL reaches this point
      if ("layout-sw720dp/activity_accepted_job_detail_0".equals(tag))
        return (ViewDataBinding)new ActivityAcceptedJobDetailBindingSw720dpImpl(component, view); 
      // Same four-folder matching as the cases above, only written outside the switch; the sw720dp
      // tag is tested first.
      if ("layout-sw820dp/activity_accepted_job_detail_0".equals(tag))
        return (ViewDataBinding)new ActivityAcceptedJobDetailBindingSw820dpImpl(component, view); 
      if ("layout/activity_accepted_job_detail_0".equals(tag))
        return (ViewDataBinding)new ActivityAcceptedJobDetailBindingImpl(component, view); 
      if ("layout-w600dp/activity_accepted_job_detail_0".equals(tag))
        return (ViewDataBinding)new ActivityAcceptedJobDetailBindingW600dpImpl(component, view); 
      // Thrown for number 1 when no tag matches, for example a root tagged
      // layout-land/activity_accepted_job_detail_0, which is none of the four strings.
      throw new IllegalArgumentException("The tag for activity_accepted_job_detail is invalid. Received: " + tag);
    } 
    // Reached only when the lookup gave 0, meaning the id is not one of the 50 layouts put above;
    // every known number returns or throws before this point.
    return null;
  }
  
  /**
   * Overload for a layout given as several root views; only the first view's tag is read. The
   * outcomes are: null for a null or empty array, null for an unknown layout id, a
   * RuntimeException for a known id whose first view has no tag, and null for a known id with a
   * tagged first view, as no binding is constructed on this path.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of raising
    // ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0)
      return null; 
    // Same lookup as the single-view overload: 0 for an id not put in INTERNAL_LAYOUT_ID_LOOKUP,
    // otherwise a number from 1 to 50.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only views[0] is examined; later elements are never read, and a null first element would
      // raise a NullPointerException from getTag.
      Object tag = views[0].getTag();
      // Same rule as the single-view method: a known layout must have its first root tagged.
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
    } 
    // Returned both for unknown ids and for known ids that passed the tag check.
    return null;
  }
  
  /**
   * Reverse of the tag checks: maps a root view's tag string to its layout's R.layout id, so all
   * folder variants of one layout give the same id. Example: layout/toolbar_0 and
   * layout-sw820dp/toolbar_0 both give R.layout.toolbar.
   */
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; the map holds no null key, so the early return gives the
    // answer the lookup would also lead to.
    if (tag == null)
      return 0; 
    // The first access to InnerLayoutIdLookup triggers its class initialization, so the 192-entry
    // map is built only when a tag is first looked up, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag that is not a key, such as layout-land/toolbar_0, gives a null Integer; the
    // conditional turns that into 0 instead of unboxing null, which would throw a
    // NullPointerException.
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  /**
   * Turns a binding-variable number into its name via InnerBrLookup: 0 to 4 are known, for example
   * 3 gives medication, and any other number, negative ones included, gives null, as
   * SparseArray.get returns null for a missing key.
   */
  public String convertBrIdToString(int localId) {
    // Like getLayoutId, this first use loads InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  
  /**
   * Returns the mappers of two libraries that this module depends on. A new list with new mapper
   * instances is built on every call, so a caller may keep or change the list without affecting
   * later calls.
   */
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base adapters mapper comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The signature pad library's mapper is the second and last entry.
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for binding-variable names, initialized on first use from convertBrIdToString.
   * The keys are dense from 0, matching the numbers callers pass.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);
    
    static {
      // Index 0 holds _all, the name data binding uses for a change to every property at once.
      sKeys.put(0, "_all");
      // Indexes 1 to 4 hold the variable names in alphabetical order; a number given to a binding
      // must keep the same name here or convertBrIdToString reports the wrong name.
      sKeys.put(1, "client");
      sKeys.put(2, "job");
      sKeys.put(3, "medication");
      sKeys.put(4, "title");
    }
  }
  
  /**
   * Holder class for the tag-to-layout map used by getLayoutId, initialized on first use just like
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 192 equals the number of puts below: four folder tags for each of 47 layouts, two for
     * activity_offer_notes and one each for the two list dialogs (188 + 2 + 1 + 1).
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(192);
    
    static {
      // The map is many-to-one: the four keys here all give R.layout.activity_accepted_job_detail.
      // Each key must match letter for letter a string compared in getDataBinder, or getLayoutId
      // would accept a tag that getDataBinder rejects, or the other way round.
      sKeys.put("layout-sw720dp/activity_accepted_job_detail_0", Integer.valueOf(R.layout.activity_accepted_job_detail));
      sKeys.put("layout-sw820dp/activity_accepted_job_detail_0", Integer.valueOf(R.layout.activity_accepted_job_detail));
      sKeys.put("layout/activity_accepted_job_detail_0", Integer.valueOf(R.layout.activity_accepted_job_detail));
      sKeys.put("layout-w600dp/activity_accepted_job_detail_0", Integer.valueOf(R.layout.activity_accepted_job_detail));
      // Key order in these puts has no effect; HashMap lookups depend only on the exact string.
      sKeys.put("layout/activity_activation_0", Integer.valueOf(R.layout.activity_activation));
      sKeys.put("layout-w600dp/activity_activation_0", Integer.valueOf(R.layout.activity_activation));
      sKeys.put("layout-sw720dp/activity_activation_0", Integer.valueOf(R.layout.activity_activation));
      sKeys.put("layout-sw820dp/activity_activation_0", Integer.valueOf(R.layout.activity_activation));
      sKeys.put("layout/activity_add_edit_dynamic_0", Integer.valueOf(R.layout.activity_add_edit_dynamic));
      sKeys.put("layout-w600dp/activity_add_edit_dynamic_0", Integer.valueOf(R.layout.activity_add_edit_dynamic));
      sKeys.put("layout-sw820dp/activity_add_edit_dynamic_0", Integer.valueOf(R.layout.activity_add_edit_dynamic));
      sKeys.put("layout-sw720dp/activity_add_edit_dynamic_0", Integer.valueOf(R.layout.activity_add_edit_dynamic));
      sKeys.put("layout-sw820dp/activity_add_leave_0", Integer.valueOf(R.layout.activity_add_leave));
      sKeys.put("layout-sw720dp/activity_add_leave_0", Integer.valueOf(R.layout.activity_add_leave));
      sKeys.put("layout-w600dp/activity_add_leave_0", Integer.valueOf(R.layout.activity_add_leave));
      sKeys.put("layout/activity_add_leave_0", Integer.valueOf(R.layout.activity_add_leave));
      sKeys.put("layout/activity_broadcast_message_0", Integer.valueOf(R.layout.activity_broadcast_message));
      sKeys.put("layout-sw820dp/activity_broadcast_message_0", Integer.valueOf(R.layout.activity_broadcast_message));
      sKeys.put("layout-sw720dp/activity_broadcast_message_0", Integer.valueOf(R.layout.activity_broadcast_message));
      sKeys.put("layout-w600dp/activity_broadcast_message_0", Integer.valueOf(R.layout.activity_broadcast_message));
      sKeys.put("layout-sw720dp/activity_customer_feedback_0", Integer.valueOf(R.layout.activity_customer_feedback));
      sKeys.put("layout-w600dp/activity_customer_feedback_0", Integer.valueOf(R.layout.activity_customer_feedback));
      sKeys.put("layout/activity_customer_feedback_0", Integer.valueOf(R.layout.activity_customer_feedback));
      sKeys.put("layout-sw820dp/activity_customer_feedback_0", Integer.valueOf(R.layout.activity_customer_feedback));
      sKeys.put("layout/activity_dynamic_task_0", Integer.valueOf(R.layout.activity_dynamic_task));
      sKeys.put("layout-sw720dp/activity_dynamic_task_0", Integer.valueOf(R.layout.activity_dynamic_task));
      sKeys.put("layout-sw820dp/activity_dynamic_task_0", Integer.valueOf(R.layout.activity_dynamic_task));
      sKeys.put("layout-w600dp/activity_dynamic_task_0", Integer.valueOf(R.layout.activity_dynamic_task));
      sKeys.put("layout-sw820dp/activity_job_date_0", Integer.valueOf(R.layout.activity_job_date));
      sKeys.put("layout/activity_job_date_0", Integer.valueOf(R.layout.activity_job_date));
      sKeys.put("layout-sw720dp/activity_job_date_0", Integer.valueOf(R.layout.activity_job_date));
      sKeys.put("layout-w600dp/activity_job_date_0", Integer.valueOf(R.layout.activity_job_date));
      sKeys.put("layout-w600dp/activity_job_notes_0", Integer.valueOf(R.layout.activity_job_notes));
      sKeys.put("layout/activity_job_notes_0", Integer.valueOf(R.layout.activity_job_notes));
      sKeys.put("layout-sw720dp/activity_job_notes_0", Integer.valueOf(R.layout.activity_job_notes));
      sKeys.put("layout-sw820dp/activity_job_notes_0", Integer.valueOf(R.layout.activity_job_notes));
      // activity_main's four tags all lead to R.layout.activity_main; getDataBinder then tells
      // them apart again by the same strings.
      sKeys.put("layout-w600dp/activity_main_0", Integer.valueOf(R.layout.activity_main));
      sKeys.put("layout-sw820dp/activity_main_0", Integer.valueOf(R.layout.activity_main));
      sKeys.put("layout-sw720dp/activity_main_0", Integer.valueOf(R.layout.activity_main));
      sKeys.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
      sKeys.put("layout/activity_medicine_detail_0", Integer.valueOf(R.layout.activity_medicine_detail));
      sKeys.put("layout-sw720dp/activity_medicine_detail_0", Integer.valueOf(R.layout.activity_medicine_detail));
      sKeys.put("layout-w600dp/activity_medicine_detail_0", Integer.valueOf(R.layout.activity_medicine_detail));
      sKeys.put("layout-sw820dp/activity_medicine_detail_0", Integer.valueOf(R.layout.activity_medicine_detail));
      sKeys.put("layout-sw820dp/activity_notes_0", Integer.valueOf(R.layout.activity_notes));
      sKeys.put("layout-sw720dp/activity_notes_0", Integer.valueOf(R.layout.activity_notes));
      sKeys.put("layout-w600dp/activity_notes_0", Integer.valueOf(R.layout.activity_notes));
      sKeys.put("layout/activity_notes_0", Integer.valueOf(R.layout.activity_notes));
      sKeys.put("layout-w600dp/activity_offer_details_0", Integer.valueOf(R.layout.activity_offer_details));
      sKeys.put("layout/activity_offer_details_0", Integer.valueOf(R.layout.activity_offer_details));
      sKeys.put("layout-sw720dp/activity_offer_details_0", Integer.valueOf(R.layout.activity_offer_details));
      sKeys.put("layout-sw820dp/activity_offer_details_0", Integer.valueOf(R.layout.activity_offer_details));
      // Only two tags exist for activity_offer_notes, matching the two branches of case 14;
      // getLayoutId gives 0 for its w600dp or sw820dp tag.
      sKeys.put("layout/activity_offer_notes_0", Integer.valueOf(R.layout.activity_offer_notes));
      sKeys.put("layout-sw720dp/activity_offer_notes_0", Integer.valueOf(R.layout.activity_offer_notes));
      sKeys.put("layout-sw820dp/activity_oli_details_0", Integer.valueOf(R.layout.activity_oli_details));
      sKeys.put("layout-sw720dp/activity_oli_details_0", Integer.valueOf(R.layout.activity_oli_details));
      sKeys.put("layout/activity_oli_details_0", Integer.valueOf(R.layout.activity_oli_details));
      sKeys.put("layout-w600dp/activity_oli_details_0", Integer.valueOf(R.layout.activity_oli_details));
      sKeys.put("layout-sw720dp/activity_oli_status_0", Integer.valueOf(R.layout.activity_oli_status));
      sKeys.put("layout-w600dp/activity_oli_status_0", Integer.valueOf(R.layout.activity_oli_status));
      sKeys.put("layout/activity_oli_status_0", Integer.valueOf(R.layout.activity_oli_status));
      sKeys.put("layout-sw820dp/activity_oli_status_0", Integer.valueOf(R.layout.activity_oli_status));
      sKeys.put("layout-sw820dp/activity_order_line_items_0", Integer.valueOf(R.layout.activity_order_line_items));
      sKeys.put("layout/activity_order_line_items_0", Integer.valueOf(R.layout.activity_order_line_items));
      sKeys.put("layout-sw720dp/activity_order_line_items_0", Integer.valueOf(R.layout.activity_order_line_items));
      sKeys.put("layout-w600dp/activity_order_line_items_0", Integer.valueOf(R.layout.activity_order_line_items));
      sKeys.put("layout-w600dp/activity_patient_details_0", Integer.valueOf(R.layout.activity_patient_details));
      sKeys.put("layout/activity_patient_details_0", Integer.valueOf(R.layout.activity_patient_details));
      sKeys.put("layout-sw720dp/activity_patient_details_0", Integer.valueOf(R.layout.activity_patient_details));
      sKeys.put("layout-sw820dp/activity_patient_details_0", Integer.valueOf(R.layout.activity_patient_details));
      sKeys.put("layout-sw820dp/activity_request_screen_0", Integer.valueOf(R.layout.activity_request_screen));
      sKeys.put("layout-w600dp/activity_request_screen_0", Integer.valueOf(R.layout.activity_request_screen));
      sKeys.put("layout-sw720dp/activity_request_screen_0", Integer.valueOf(R.layout.activity_request_screen));
      sKeys.put("layout/activity_request_screen_0", Integer.valueOf(R.layout.activity_request_screen));
      sKeys.put("layout-sw820dp/activity_splash_0", Integer.valueOf(R.layout.activity_splash));
      sKeys.put("layout-w600dp/activity_splash_0", Integer.valueOf(R.layout.activity_splash));
      sKeys.put("layout/activity_splash_0", Integer.valueOf(R.layout.activity_splash));
      sKeys.put("layout-sw720dp/activity_splash_0", Integer.valueOf(R.layout.activity_splash));
      sKeys.put("layout-w600dp/custom_reject_dialog_0", Integer.valueOf(R.layout.custom_reject_dialog));
      sKeys.put("layout-sw820dp/custom_reject_dialog_0", Integer.valueOf(R.layout.custom_reject_dialog));
      sKeys.put("layout/custom_reject_dialog_0", Integer.valueOf(R.layout.custom_reject_dialog));
      sKeys.put("layout-sw720dp/custom_reject_dialog_0", Integer.valueOf(R.layout.custom_reject_dialog));
      sKeys.put("layout/dialog_add_category_0", Integer.valueOf(R.layout.dialog_add_category));
      sKeys.put("layout-w600dp/dialog_add_category_0", Integer.valueOf(R.layout.dialog_add_category));
      sKeys.put("layout-sw720dp/dialog_add_category_0", Integer.valueOf(R.layout.dialog_add_category));
      sKeys.put("layout-sw820dp/dialog_add_category_0", Integer.valueOf(R.layout.dialog_add_category));
      sKeys.put("layout-w600dp/dialog_add_sub_category_0", Integer.valueOf(R.layout.dialog_add_sub_category));
      sKeys.put("layout-sw720dp/dialog_add_sub_category_0", Integer.valueOf(R.layout.dialog_add_sub_category));
      sKeys.put("layout/dialog_add_sub_category_0", Integer.valueOf(R.layout.dialog_add_sub_category));
      sKeys.put("layout-sw820dp/dialog_add_sub_category_0", Integer.valueOf(R.layout.dialog_add_sub_category));
      // The two list dialogs each get a single base-folder entry, matching cases 24 and 25.
      sKeys.put("layout/dialog_help_desk_list_0", Integer.valueOf(R.layout.dialog_help_desk_list));
      sKeys.put("layout/dialog_technician_list_0", Integer.valueOf(R.layout.dialog_technician_list));
      // Fragment tags follow; their base tag, like layout/fragment_accepted_job_list_0, lacks any
      // qualifier after layout.
      sKeys.put("layout/fragment_accepted_job_list_0", Integer.valueOf(R.layout.fragment_accepted_job_list));
      sKeys.put("layout-sw820dp/fragment_accepted_job_list_0", Integer.valueOf(R.layout.fragment_accepted_job_list));
      sKeys.put("layout-sw720dp/fragment_accepted_job_list_0", Integer.valueOf(R.layout.fragment_accepted_job_list));
      sKeys.put("layout-w600dp/fragment_accepted_job_list_0", Integer.valueOf(R.layout.fragment_accepted_job_list));
      sKeys.put("layout-sw820dp/fragment_add_leave_0", Integer.valueOf(R.layout.fragment_add_leave));
      sKeys.put("layout-w600dp/fragment_add_leave_0", Integer.valueOf(R.layout.fragment_add_leave));
      sKeys.put("layout/fragment_add_leave_0", Integer.valueOf(R.layout.fragment_add_leave));
      sKeys.put("layout-sw720dp/fragment_add_leave_0", Integer.valueOf(R.layout.fragment_add_leave));
      sKeys.put("layout/fragment_assign_exception_0", Integer.valueOf(R.layout.fragment_assign_exception));
      sKeys.put("layout-sw820dp/fragment_assign_exception_0", Integer.valueOf(R.layout.fragment_assign_exception));
      sKeys.put("layout-sw720dp/fragment_assign_exception_0", Integer.valueOf(R.layout.fragment_assign_exception));
      sKeys.put("layout-w600dp/fragment_assign_exception_0", Integer.valueOf(R.layout.fragment_assign_exception));
      sKeys.put("layout-sw820dp/fragment_client_notes_0", Integer.valueOf(R.layout.fragment_client_notes));
      sKeys.put("layout-w600dp/fragment_client_notes_0", Integer.valueOf(R.layout.fragment_client_notes));
      sKeys.put("layout-sw720dp/fragment_client_notes_0", Integer.valueOf(R.layout.fragment_client_notes));
      sKeys.put("layout/fragment_client_notes_0", Integer.valueOf(R.layout.fragment_client_notes));
      sKeys.put("layout-w600dp/fragment_client_schedule_0", Integer.valueOf(R.layout.fragment_client_schedule));
      sKeys.put("layout-sw720dp/fragment_client_schedule_0", Integer.valueOf(R.layout.fragment_client_schedule));
      sKeys.put("layout/fragment_client_schedule_0", Integer.valueOf(R.layout.fragment_client_schedule));
      sKeys.put("layout-sw820dp/fragment_client_schedule_0", Integer.valueOf(R.layout.fragment_client_schedule));
      sKeys.put("layout-sw720dp/fragment_clock_history_0", Integer.valueOf(R.layout.fragment_clock_history));
      sKeys.put("layout-w600dp/fragment_clock_history_0", Integer.valueOf(R.layout.fragment_clock_history));
      sKeys.put("layout-sw820dp/fragment_clock_history_0", Integer.valueOf(R.layout.fragment_clock_history));
      sKeys.put("layout/fragment_clock_history_0", Integer.valueOf(R.layout.fragment_clock_history));
      sKeys.put("layout/fragment_edit_client_shift_timings_0", Integer.valueOf(R.layout.fragment_edit_client_shift_timings));
      sKeys.put("layout-sw820dp/fragment_edit_client_shift_timings_0", Integer.valueOf(R.layout.fragment_edit_client_shift_timings));
      sKeys.put("layout-w600dp/fragment_edit_client_shift_timings_0", Integer.valueOf(R.layout.fragment_edit_client_shift_timings));
      sKeys.put("layout-sw720dp/fragment_edit_client_shift_timings_0", Integer.valueOf(R.layout.fragment_edit_client_shift_timings));
      sKeys.put("layout/fragment_edit_employee_shift_timings_0", Integer.valueOf(R.layout.fragment_edit_employee_shift_timings));
      sKeys.put("layout-w600dp/fragment_edit_employee_shift_timings_0", Integer.valueOf(R.layout.fragment_edit_employee_shift_timings));
      sKeys.put("layout-sw720dp/fragment_edit_employee_shift_timings_0", Integer.valueOf(R.layout.fragment_edit_employee_shift_timings));
      sKeys.put("layout-sw820dp/fragment_edit_employee_shift_timings_0", Integer.valueOf(R.layout.fragment_edit_employee_shift_timings));
      sKeys.put("layout-w600dp/fragment_employee_schedule_0", Integer.valueOf(R.layout.fragment_employee_schedule));
      sKeys.put("layout-sw720dp/fragment_employee_schedule_0", Integer.valueOf(R.layout.fragment_employee_schedule));
      sKeys.put("layout/fragment_employee_schedule_0", Integer.valueOf(R.layout.fragment_employee_schedule));
      sKeys.put("layout-sw820dp/fragment_employee_schedule_0", Integer.valueOf(R.layout.fragment_employee_schedule));
      sKeys.put("layout/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
      sKeys.put("layout-sw820dp/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
      sKeys.put("layout-w600dp/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
      sKeys.put("layout-sw720dp/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
      sKeys.put("layout-w600dp/fragment_job_history_0", Integer.valueOf(R.layout.fragment_job_history));
      sKeys.put("layout/fragment_job_history_0", Integer.valueOf(R.layout.fragment_job_history));
      sKeys.put("layout-sw720dp/fragment_job_history_0", Integer.valueOf(R.layout.fragment_job_history));
      sKeys.put("layout-sw820dp/fragment_job_history_0", Integer.valueOf(R.layout.fragment_job_history));
      sKeys.put("layout/fragment_job_history_date_select_0", Integer.valueOf(R.layout.fragment_job_history_date_select));
      sKeys.put("layout-sw720dp/fragment_job_history_date_select_0", Integer.valueOf(R.layout.fragment_job_history_date_select));
      sKeys.put("layout-w600dp/fragment_job_history_date_select_0", Integer.valueOf(R.layout.fragment_job_history_date_select));
      sKeys.put("layout-sw820dp/fragment_job_history_date_select_0", Integer.valueOf(R.layout.fragment_job_history_date_select));
      sKeys.put("layout-sw820dp/fragment_leave_list_0", Integer.valueOf(R.layout.fragment_leave_list));
      sKeys.put("layout-w600dp/fragment_leave_list_0", Integer.valueOf(R.layout.fragment_leave_list));
      sKeys.put("layout/fragment_leave_list_0", Integer.valueOf(R.layout.fragment_leave_list));
      sKeys.put("layout-sw720dp/fragment_leave_list_0", Integer.valueOf(R.layout.fragment_leave_list));
      sKeys.put("layout/fragment_missed_appointment_0", Integer.valueOf(R.layout.fragment_missed_appointment));
      sKeys.put("layout-sw820dp/fragment_missed_appointment_0", Integer.valueOf(R.layout.fragment_missed_appointment));
      sKeys.put("layout-w600dp/fragment_missed_appointment_0", Integer.valueOf(R.layout.fragment_missed_appointment));
      sKeys.put("layout-sw720dp/fragment_missed_appointment_0", Integer.valueOf(R.layout.fragment_missed_appointment));
      // The date-select tags map to their own layouts, not to the layout of the plain fragment
      // with the same stem.
      sKeys.put("layout-sw820dp/fragment_missed_appointment_date_select_0", Integer.valueOf(R.layout.fragment_missed_appointment_date_select));
      sKeys.put("layout-sw720dp/fragment_missed_appointment_date_select_0", Integer.valueOf(R.layout.fragment_missed_appointment_date_select));
      sKeys.put("layout/fragment_missed_appointment_date_select_0", Integer.valueOf(R.layout.fragment_missed_appointment_date_select));
      sKeys.put("layout-w600dp/fragment_missed_appointment_date_select_0", Integer.valueOf(R.layout.fragment_missed_appointment_date_select));
      sKeys.put("layout-sw720dp/fragment_offers_list_0", Integer.valueOf(R.layout.fragment_offers_list));
      sKeys.put("layout-w600dp/fragment_offers_list_0", Integer.valueOf(R.layout.fragment_offers_list));
      sKeys.put("layout/fragment_offers_list_0", Integer.valueOf(R.layout.fragment_offers_list));
      sKeys.put("layout-sw820dp/fragment_offers_list_0", Integer.valueOf(R.layout.fragment_offers_list));
      sKeys.put("layout-w600dp/fragment_overdue_task_0", Integer.valueOf(R.layout.fragment_overdue_task));
      sKeys.put("layout-sw720dp/fragment_overdue_task_0", Integer.valueOf(R.layout.fragment_overdue_task));
      sKeys.put("layout/fragment_overdue_task_0", Integer.valueOf(R.layout.fragment_overdue_task));
      sKeys.put("layout-sw820dp/fragment_overdue_task_0", Integer.valueOf(R.layout.fragment_overdue_task));
      sKeys.put("layout-sw820dp/fragment_overdue_task_date_select_0", Integer.valueOf(R.layout.fragment_overdue_task_date_select));
      sKeys.put("layout-sw720dp/fragment_overdue_task_date_select_0", Integer.valueOf(R.layout.fragment_overdue_task_date_select));
      sKeys.put("layout/fragment_overdue_task_date_select_0", Integer.valueOf(R.layout.fragment_overdue_task_date_select));
      sKeys.put("layout-w600dp/fragment_overdue_task_date_select_0", Integer.valueOf(R.layout.fragment_overdue_task_date_select));
      sKeys.put("layout-w600dp/fragment_schedule_exception_0", Integer.valueOf(R.layout.fragment_schedule_exception));
      sKeys.put("layout/fragment_schedule_exception_0", Integer.valueOf(R.layout.fragment_schedule_exception));
      sKeys.put("layout-sw720dp/fragment_schedule_exception_0", Integer.valueOf(R.layout.fragment_schedule_exception));
      sKeys.put("layout-sw820dp/fragment_schedule_exception_0", Integer.valueOf(R.layout.fragment_schedule_exception));
      sKeys.put("layout-sw820dp/fragment_schedule_exception_date_select_0", Integer.valueOf(R.layout.fragment_schedule_exception_date_select));
      sKeys.put("layout-w600dp/fragment_schedule_exception_date_select_0", Integer.valueOf(R.layout.fragment_schedule_exception_date_select));
      sKeys.put("layout/fragment_schedule_exception_date_select_0", Integer.valueOf(R.layout.fragment_schedule_exception_date_select));
      sKeys.put("layout-sw720dp/fragment_schedule_exception_date_select_0", Integer.valueOf(R.layout.fragment_schedule_exception_date_select));
      sKeys.put("layout-w600dp/fragment_setting_0", Integer.valueOf(R.layout.fragment_setting));
      sKeys.put("layout/fragment_setting_0", Integer.valueOf(R.layout.fragment_setting));
      sKeys.put("layout-sw720dp/fragment_setting_0", Integer.valueOf(R.layout.fragment_setting));
      sKeys.put("layout-sw820dp/fragment_setting_0", Integer.valueOf(R.layout.fragment_setting));
      sKeys.put("layout/fragment_time_card_report_0", Integer.valueOf(R.layout.fragment_time_card_report));
      sKeys.put("layout-w600dp/fragment_time_card_report_0", Integer.valueOf(R.layout.fragment_time_card_report));
      sKeys.put("layout-sw820dp/fragment_time_card_report_0", Integer.valueOf(R.layout.fragment_time_card_report));
      sKeys.put("layout-sw720dp/fragment_time_card_report_0", Integer.valueOf(R.layout.fragment_time_card_report));
      sKeys.put("layout-w600dp/fragment_view_notes_0", Integer.valueOf(R.layout.fragment_view_notes));
      sKeys.put("layout/fragment_view_notes_0", Integer.valueOf(R.layout.fragment_view_notes));
      sKeys.put("layout-sw720dp/fragment_view_notes_0", Integer.valueOf(R.layout.fragment_view_notes));
      sKeys.put("layout-sw820dp/fragment_view_notes_0", Integer.valueOf(R.layout.fragment_view_notes));
      sKeys.put("layout-sw720dp/signature_layout_0", Integer.valueOf(R.layout.signature_layout));
      sKeys.put("layout-w600dp/signature_layout_0", Integer.valueOf(R.layout.signature_layout));
      sKeys.put("layout/signature_layout_0", Integer.valueOf(R.layout.signature_layout));
      sKeys.put("layout-sw820dp/signature_layout_0", Integer.valueOf(R.layout.signature_layout));
      // Last group: the four toolbar tags, completing the 192 entries.
      sKeys.put("layout-w600dp/toolbar_0", Integer.valueOf(R.layout.toolbar));
      sKeys.put("layout-sw820dp/toolbar_0", Integer.valueOf(R.layout.toolbar));
      sKeys.put("layout-sw720dp/toolbar_0", Integer.valueOf(R.layout.toolbar));
      sKeys.put("layout/toolbar_0", Integer.valueOf(R.layout.toolbar));
    }
  }
}
