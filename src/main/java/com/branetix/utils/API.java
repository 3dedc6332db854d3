/*
 * Declares the server endpoints as a Retrofit service interface. Retrofit builds the
 * implementation at runtime and turns each annotated method into an HTTP request. Each relative
 * path is resolved against the base URL that the Retrofit instance was built with. Most endpoints
 * are form-encoded POSTs that carry a device id field, a few send multipart uploads, and three are
 * parameterless GETs. Every method returns an unexecuted Call of raw ResponseBody, so callers
 * choose execute or enqueue and parse the body themselves. Paths come from two prefixes plus one
 * path outside both.
 */
package com.branetix.utils;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit reads only the annotations, so a method name need not match its path: get_time_report
 * posts to get_timereport/ and get_offline_data posts to get_offline_data_new/. Overloads with one
 * name are separate methods and may send different field sets to the same path.
 */
public interface API {
    /**
     * Prefix for nearly all endpoints. It has no leading slash, so Retrofit appends it to the base
     * URL's path instead of replacing that path, which also means the base URL must end in a
     * slash. Interface constants are implicitly public static final, and being compile-time
     * constants lets them be concatenated inside annotations.
     */
    String URLPrefix = "index.php/api_v11/";
    /**
     * Prefix for the checklist endpoints; only the four methods that concatenate it move if it
     * changes.
     */
    String GREEN_Prefix = "dsat_dds/_api6/";

    @POST(URLPrefix + "country_code/")
    Call<ResponseBody> country_code();


    @FormUrlEncoded
    @POST(URLPrefix + "client_schedules_client_list/")
    Call<ResponseBody> client_schedules_client_list(@Field("imei") String imei,
                                                    @Field("cmd") String cmd);

    /**
     * The date range travels as two opaque strings and no format is checked here, so callers must
     * produce whatever format the server parses.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "client_schedules_job_details/")
    Call<ResponseBody> client_schedules_job_details(@Field("imei") String imei,
                                                    @Field("sdate_s") String sdate_s,
                                                    @Field("edate_e") String edate_e,
                                                    @Field("client_id") String client_id);

    /**
     * Same date pair as client_schedules_job_details, but the employee id comes before the dates.
     * All four are Strings, so arguments passed in the client variant's order compile and send
     * wrong values.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "employee_schedules_job_details/")
    Call<ResponseBody> employee_schedules_job_details(@Field("imei") String imei,
                                                      @Field("emp_id") String emp_id,
                                                      @Field("sdate_s") String sdate_s,
                                                      @Field("edate_e") String edate_e);

    @FormUrlEncoded
    @POST(URLPrefix + "employee_schedules_req_employee/")
    Call<ResponseBody> employee_schedules_req_employee(@Field("imei") String imei,
                                                       @Field("job_id") String job_id);

    /**
     * sort_by is passed through as text; null leaves the pair out, and the server then applies
     * whatever ordering it uses by default.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "show_exceptions_details/")
    Call<ResponseBody> show_exceptions_details(@Field("imei") String imei,
                                               @Field("sdate_s") String sdate_s,
                                               @Field("edate_e") String edate_e,
                                               @Field("emp_id") String emp_id,
                                               @Field("sort_by") String sort_by);

    @FormUrlEncoded
    @POST(URLPrefix + "show_exceptions_employee_list/")
    Call<ResponseBody> show_exceptions_employee_list(@Field("imei") String imei,
                                                     @Field("job_id") String job_id);

    /**
     * Takes the same job_id as show_exceptions_employee_list plus the chosen emp_id, so a caller
     * typically lists first and then saves one id from that list.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "show_exceptions_employee_save/")
    Call<ResponseBody> show_exceptions_employee_save(@Field("imei") String imei,
                                                     @Field("job_id") String job_id,
                                                     @Field("emp_id") String emp_id);

    @FormUrlEncoded
    @POST(URLPrefix + "client_schedules_req_emp/")
    Call<ResponseBody> client_schedules_req_emp(@Field("imei") String imei,
                                                @Field("job_id") String job_id);

    /**
     * Date, start time and end time go as three separate strings rather than one timestamp, so the
     * caller is responsible for keeping them consistent with each other.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "client_schedules_save/")
    Call<ResponseBody> client_schedules_save(@Field("imei") String imei,
                                             @Field("job_id") String job_id,
                                             @Field("date") String date,
                                             @Field("stime") String stime,
                                             @Field("etime") String etime,
                                             @Field("emp_id") String emp_id);

    @FormUrlEncoded
    @POST(URLPrefix + "check_oli_open/")
    Call<ResponseBody> check_oli_open(@Field("imei") String imei,
                                      @Field("job_id") String job_id);



    @FormUrlEncoded
    @POST(URLPrefix + "get_notes_categorized/")
    Call<ResponseBody> get_notes_categorized(@Field("imei") String imei,
                                             @Field("cmd") String cmd);

    /**
     * The keys here are s_date and e_date, not the sdate_s/edate_e pair used elsewhere; the server
     * receives the annotation keys, not the Java parameter names.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "call_in_out_history/")
    Call<ResponseBody> call_in_out_history(@Field("imei") String imei,
                                           @Field("s_date") String s_date,
                                           @Field("e_date") String e_date);

    @FormUrlEncoded
    @POST(URLPrefix + "get_notes_sub_categorized/")
    Call<ResponseBody> get_notes_sub_categorized(@Field("imei") String imei,
                                                 @Field("cat_id") String cat_id);

    @FormUrlEncoded
    @POST(URLPrefix + "insert_text_note/")
    Call<ResponseBody> insert_text_note(@Field("imei") String imei,
                                        @Field("job_id") String job_id,
                                        @Field("note_category") String note_category,
                                        @Field("sub_category_id") String sub_category_id,
                                        @Field("notes") String notes);

    /**
     * The int medication_type is written in decimal string form, for example 2 becomes
     * medication_type=2. A primitive can never be null, so unlike the String fields this pair is
     * always present.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "overdue_task/")
    Call<ResponseBody> overdue_task(@Field("imei") String imei,
                                    @Field("client_id") String client_id,
                                    @Field("sdate_s") String sdate_s,
                                    @Field("edate_e") String edate_e,
                                    @Field("medication_type") int medication_type);

    @FormUrlEncoded
    @POST(URLPrefix + "get_all_notes_list/")
    Call<ResponseBody> get_all_notes_list(@Field("imei") String imei,
                                          @Field("client_id") String client_id);

    /**
     * The device field key here is staff_imei, and the date keys are sdate/edate without suffixes.
     */
    @FormUrlEncoded
    @POST(URLPrefix+"get_timereport/")
    Call<ResponseBody> get_time_report(@Field("staff_imei") String staff_imei,
                                       @Field("sdate") String sdate,
                                       @Field("edate") String edate);

    /**
     * page is an int and is always sent, for example page=0; sort and search are dropped from the
     * body when null.
     */
    @FormUrlEncoded
    @POST(URLPrefix+"get_notes/")
    Call<ResponseBody> get_notes(@Field("staff_imei") String staff_imei,
                                 @Field("page") int page,
                                 @Field("sort") String sort,
                                 @Field("search") String search);

    /**
     * mins is a String, so a caller with a number must convert it, for example 15 to "15", before
     * calling.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "ot_timer_by_staff/")
    Call<ResponseBody> ot_timer_by_staff(@Field("imei") String imei,
                                         @Field("job_id") String job_id,
                                         @Field("mins") String mins);

    @FormUrlEncoded
    @POST(URLPrefix+"getschedule/")
    Call<ResponseBody> getschedule(@Field("imei") String imei,
                                   @Field("job_id") String job_id);

    /**
     * timezone is sent as free text alongside the job; the same key appears in offer_job_list.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "get_details/")
    Call<ResponseBody> get_details(@Field("imei") String imei,
                                   @Field("job_id") String job_id,
                                   @Field("timezone") String timezone);

    @FormUrlEncoded
    @POST(URLPrefix + "given_medicine/")
    Call<ResponseBody> given_medicine(@Field("imei") String imei,
                                      @Field("job_id") String job_id,
                                      @Field("medicine_id") String medicine_id);

    @FormUrlEncoded
    @POST(URLPrefix + "offer_job_list/")
    Call<ResponseBody> offer_job_list(@Field("imei") String imei,
                                      @Field("timezone") String timezone);


    @FormUrlEncoded
    @POST(URLPrefix + "accept_job/")
    Call<ResponseBody> accept_job(@Field("imei") String imei,
                                  @Field("job_id") String job_id);


    @FormUrlEncoded
    @POST(URLPrefix + "get_reason_categorized/")
    Call<ResponseBody> get_reason_categorized(@Field("imei") String imei);


    @FormUrlEncoded
    @POST(URLPrefix + "get_reject_medicine_categorized/")
    Call<ResponseBody> get_reject_medicine_categorized(@Field("imei") String imei,
                                                       @Field("cmd") String cmd);


    /**
     * Sends the push token and asset type together with the activation code in one form body.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "activation_code/")
    Call<ResponseBody> activation_code(@Field("imei") String imei,
                                       @Field("token_id") String token_id,
                                       @Field("asset_type") String asset_type,
                                       @Field("activation_code") String activation_code);


    /**
     * The device key is the uppercase IMEI while the Java parameter is imei; form keys are sent
     * exactly as written, so the body carries IMEI=... here.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "firstname_insert/")
    Call<ResponseBody> firstname_insert(@Field("IMEI") String imei,
                                        @Field("first_name") String first_name,
                                        @Field("last_name") String last_name,
                                        @Field("company_name") String company_name,
                                        @Field("sim_number") String sim_number,
                                        @Field("email_id") String email_id,
                                        @Field("asset_type") String asset_type,
                                        @Field("token_id") String token_id,
                                        @Field("off_air") String off_air);


    @FormUrlEncoded
    @POST(URLPrefix + "regenerate_code/")
    Call<ResponseBody> regenerate_code(@Field("imei") String imei);


    /**
     * version is sent with the device id, as it also is for dashboard_details.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "logout/")
    Call<ResponseBody> logout(@Field("imei") String imei, @Field("version") String version);


    @FormUrlEncoded
    @POST(URLPrefix + "get_job_list/")
    Call<ResponseBody> get_job_list(@Field("imei") String imei,
                                    @Field("cmd") String cmd);


    @FormUrlEncoded
    @POST(URLPrefix + "reject_job/")
    Call<ResponseBody> reject_job(@Field("imei") String imei,
                                  @Field("job_id") String job_id,
                                  @Field("reject_job_reason") String reject_job_reason);


    /**
     * category is an int and is always present; msg is dropped from the body when null.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "reject_accepted_job/")
    Call<ResponseBody> reject_accepted_job(@Field("imei") String imei,
                                           @Field("job_id") String job_id,
                                           @Field("msg") String msg,
                                           @Field("category") int category);


    @FormUrlEncoded
    @POST(URLPrefix + "reject_medicine/")
    Call<ResponseBody> reject_medicine(@Field("imei") String imei,
                                       @Field("job_id") String job_id,
                                       @Field("medicine_id") String medicine_id,
                                       @Field("reject_medicine_category_id") String reject_medicine_category_id,
                                       @Field("reject_medicine_text") String reject_medicine_text);


    @FormUrlEncoded
    @POST(URLPrefix + "get_online_web_users/")
    Call<ResponseBody> get_online_web_users(@Field("imei") String imei,
                                            @Field("shift_request_id") String shift_request_id);

    /**
     * This overload omits without_order entirely. Passing null as without_order to the
     * five-argument overload below produces the same body, because null fields are skipped.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "send_qc_request/")
    Call<ResponseBody> send_qc_request(@Field("imei") String imei,
                                       @Field("shift_request_id") String shift_request_id,
                                       @Field("requested_tech") String requested_tech,
                                       @Field("isAudio") String isAudio);


    @FormUrlEncoded
    @POST(URLPrefix + "send_qc_request/")
    Call<ResponseBody> send_qc_request(@Field("imei") String imei,
                                       @Field("shift_request_id") String shift_request_id,
                                       @Field("requested_tech") String requested_tech,
                                       @Field("isAudio") String isAudio,
                                       @Field("without_order") String without_order);


    /**
     * Two-field form. The overload below adds without_order and inserted_id, which also targets
     * accept_qc_request/.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "accept_qc_request/")
    Call<ResponseBody> accept_qc_request(@Field("imei") String imei,
                                         @Field("shift_request_id") String shift_request_id);


    /**
     * In this overload without_order comes before inserted_id, while the matching
     * reject_qc_request overload lists inserted_id first; all are Strings, so swapped arguments
     * compile silently.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "accept_qc_request/")
    Call<ResponseBody> accept_qc_request(@Field("imei") String imei,
                                         @Field("shift_request_id") String shift_request_id,
                                         @Field("without_order") String without_order,
                                         @Field("inserted_id") String inserted_id);


    @FormUrlEncoded
    @POST(URLPrefix + "reject_qc_request/")
    Call<ResponseBody> reject_qc_request(@Field("imei") String imei,
                                         @Field("shift_request_id") String shift_request_id);


    /**
     * inserted_id precedes without_order here, the reverse of accept_qc_request's longer overload.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "reject_qc_request/")
    Call<ResponseBody> reject_qc_request(@Field("imei") String imei,
                                         @Field("shift_request_id") String shift_request_id,
                                         @Field("inserted_id") String inserted_id,
                                         @Field("without_order") String without_order);


    /**
     * The form key is steaming_way as written, so a caller building the request elsewhere must use
     * that exact spelling.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "start_live_qc/")
    Call<ResponseBody> start_live_qc(@Field("imei") String imei,
                                     @Field("shift_request_id") String shift_request_id,
                                     @Field("steaming_way") String steaming_way,
                                     @Field("user_id") String user_id,
                                     @Field("isAudio") String isAudio,
                                     @Field("without_order") String without_order);


    /**
     * Three-field status check; the longer overload below adds inserted_id and without_order.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "status_qc_request/")
    Call<ResponseBody> status_qc_request(@Field("imei") String imei,
                                         @Field("shift_request_id") String shift_request_id,
                                         @Field("requested_tech") String requested_tech);


    @FormUrlEncoded
    @POST(URLPrefix + "status_qc_request/")
    Call<ResponseBody> status_qc_request(@Field("imei") String imei,
                                         @Field("shift_request_id") String shift_request_id,
                                         @Field("requested_tech") String requested_tech,
                                         @Field("inserted_id") String inserted_id,
                                         @Field("without_order") String without_order);


    /**
     * Unlike the other live-QC calls, this one carries no requested_tech field.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "stop_live_qc/")
    Call<ResponseBody> stop_live_qc(@Field("imei") String imei,
                                    @Field("shift_request_id") String shift_request_id,
                                    @Field("without_order") String without_order,
                                    @Field("inserted_id") String inserted_id);


    @FormUrlEncoded
    @POST(URLPrefix + "complete_mob_live_qc/")
    Call<ResponseBody> complete_mob_live_qc(@Field("imei") String imei,
                                            @Field("shift_request_id") String shift_request_id,
                                            @Field("requested_tech") String requested_tech,
                                            @Field("inserted_id") String inserted_id,
                                            @Field("without_order") String without_order);


    @FormUrlEncoded
    @POST(URLPrefix + "complete_app_to_app_qc/")
    Call<ResponseBody> complete_app_to_app_qc(@Field("imei") String imei,
                                              @Field("shift_request_id") String shift_request_id,
                                              @Field("inserted_id") String inserted_id,
                                              @Field("without_order") String without_order);


    @FormUrlEncoded
    @POST(URLPrefix + "accept_qc_request_web/")
    Call<ResponseBody> accept_qc_request_web(@Field("imei") String imei,
                                             @Field("shift_request_id") String shift_request_id);


    /**
     * Takes only the device id, so the server has no shift_request_id from this request to tell
     * requests apart.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "reject_qc_request_web/")
    Call<ResponseBody> reject_qc_request_web(@Field("imei") String imei);


    @FormUrlEncoded
    @POST(URLPrefix + "complete_qc_request_web/")
    Call<ResponseBody> complete_qc_request_web(@Field("imei") String imei,
                                               @Field("inserted_id") String inserted_id);


    @FormUrlEncoded
    @POST(URLPrefix + "get_twilio_number/")
    Call<ResponseBody> get_twilio_number(@Field("imei") String imei);


    /**
     * Identifies the device under the key device_id instead of imei.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "leave_application_insert/")
    Call<ResponseBody> leave_application_insert(@Field("device_id") String device_id,
                                                @Field("leave_details") String leave_details,
                                                @Field("start_date") String start_date,
                                                @Field("end_date") String end_date);

    @FormUrlEncoded
    @POST(URLPrefix + "employee_leave_details/")
    Call<ResponseBody> employee_leave_details(@Field("imei") String imei);


    @FormUrlEncoded
    @POST(URLPrefix + "send_notifications/")
    Call<ResponseBody> send_notifications(@Field("imei") String imei, @Field("assets_id") String assets_id);

    /**
     * Updates one oli_id per call; reason_id and oli_exception_text are dropped from the body when
     * null.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "oli_status_update/")
    Call<ResponseBody> oli_status_update(@Field("imei") String imei,
                                         @Field("oli_id") String oli_id,
                                         @Field("shift_request_id") String shift_request_id,
                                         @Field("oli_status") String oli_status,
                                         @Field("oli_exception_text") String oli_exception_text,
                                         @Field("reason_id") String reason_id);


    /**
     * oli_ids is a single string, so several ids must be joined into one value by the caller;
     * Retrofit sends it as one pair.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "oli_pickup_status_update/")
    Call<ResponseBody> oli_pickup_status_update(@Field("imei") String imei,
                                                @Field("shift_request_id") String shift_request_id,
                                                @Field("oli_ids") String oli_ids,
                                                @Field("note") String note);

    @FormUrlEncoded
    @POST(URLPrefix + "oli_pickup_status_NA_update/")
    Call<ResponseBody> oli_pickup_status_NA_update(@Field("imei") String imei,
                                                   @Field("shift_request_id") String shift_request_id,
                                                   @Field("oli_ids") String oli_ids,
                                                   @Field("note") String note);

    /**
     * Each map entry becomes one form pair, so the caller chooses every key. Retrofit throws
     * IllegalArgumentException when the request is built if the map, any key or any value is null.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "order_status_update/")
    Call<ResponseBody> order_status_update(@FieldMap Map<String, String> addressStr);


    /**
     * client_ids and job_id are single strings, so lists must be pre-joined. last_sync_time lets
     * the caller ask for changes since a point, and from_service marks where the call came from.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "get_offline_data_new/")
    Call<ResponseBody> get_offline_data(@Field("imei") String imei,
                                        @Field("last_sync_time") String last_sync_time,
                                        @Field("client_ids") String client_ids,
                                        @Field("job_id") String job_id,
                                        @Field("version") String version,
                                        @Field("os_version") String os_version,
                                        @Field("from_service") String from_service);


    /**
     * data is one string, so the caller must serialize the whole payload before passing it.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "upload_data/")
    Call<ResponseBody> upload_data(@Field("data") String data, @Field("version") String version);


    @Multipart
    @POST(URLPrefix + "upload_wo_qc_images/")
    Call<ResponseBody> upload_file(@Part("imei") RequestBody imei,
                                   @Part("job_id") RequestBody job_id,
                                   @Part MultipartBody.Part[] file);


    /**
     * Posts to the same upload_work_order_images/ path as upload_work_order_images, but adds an
     * is_signature part and has no voice array.
     */
    @Multipart
    @POST(URLPrefix + "upload_work_order_images/")
    Call<ResponseBody> upload_signature(@Part("imei") RequestBody imei,
                                        @Part("job_id") RequestBody job_id,
                                        @Part("is_signature") RequestBody is_signature,
                                        @Part MultipartBody.Part[] file);


    /**
     * Its path uses neither prefix; it is still relative, so it resolves under the base URL.
     */
    @FormUrlEncoded
    @POST("telnet/6003/index.php")
    Call<ResponseBody> upload_location(@Field("data") String data);


    /**
     * The first argument goes out under the part name imei whatever its Java name. The file and
     * voice arrays are appended in that order with no names of their own, so only each element's
     * name tells the server which is which.
     */
    @Multipart
    @POST(URLPrefix + "upload_work_order_images/")
    Call<ResponseBody> upload_work_order_images(@Part("imei") RequestBody image,
                                                @Part("job_id") RequestBody job_id,
                                                @Part MultipartBody.Part[] file,
                                                @Part MultipartBody.Part[] voice);

    /**
     * Same layout as upload_work_order_images, plus named oli_id and shift_request_id parts placed
     * ahead of the two part arrays.
     */
    @Multipart
    @POST(URLPrefix + "upload_oli_images/")
    Call<ResponseBody> upload_oli_images(@Part("imei") RequestBody image,
                                                @Part("oli_id") RequestBody oli_id,
                                                @Part("shift_request_id") RequestBody shift_request_id,
                                                @Part MultipartBody.Part[] file,
                                                @Part MultipartBody.Part[] voice);


    /**
     * Parameterless GET; the Java name differs from the get_version path.
     */
    @GET(URLPrefix + "get_version/")
    Call<ResponseBody> getApplicationVersion();

    @GET(URLPrefix + "get_unique_key/")
    Call<ResponseBody> get_unique_key();

    /**
     * The path has no trailing slash, so the request URL ends at upload_live_qc_logs. The single
     * unnamed part must carry its own name and filename.
     */
    @Multipart
    @POST(URLPrefix + "upload_live_qc_logs")
    Call<ResponseBody> uploadFile(@Part MultipartBody.Part file);


    @GET(URLPrefix + "permission_switch/")
    Call<ResponseBody> permission_switch();


    @FormUrlEncoded
    @POST(URLPrefix + "dashboard_details/")
    Call<ResponseBody> dashboard_details(@Field("imei") String imei,
                                         @Field("version") String version);


    /**
     * format, tech_id and green_tech_id are sent on all four checklist calls. This one keys the
     * request by order_id, while get_checklist_items uses ticket_id.
     */
    @FormUrlEncoded
    @POST(GREEN_Prefix + "get_workorder_checklist/")
    Call<ResponseBody> getWorkOrderCheckList(@Field("format") String format,
                                           @Field("tech_id") String tech_id,
                                           @Field("green_tech_id") String green_tech_id,
                                           @Field("order_id") String order_id);

    @FormUrlEncoded
    @POST(GREEN_Prefix + "get_checklist_items/")
    Call<ResponseBody> get_checklist_items(@Field("format") String format,
                                           @Field("tech_id") String tech_id,
                                           @Field("green_tech_id") String green_tech_id,
                                           @Field("ticket_id") String ticket_id);

    /**
     * The method name differs from the get_online_tech path it posts to.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "get_online_tech/")
    Call<ResponseBody> getOnlineMembers(@Field("imei") String imei);

    /**
     * The path spelling supervisor_empolyee_list is what the server receives.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "supervisor_empolyee_list/")
    Call<ResponseBody> supervisor_empolyee_list(@Field("imei") String imei,
                                                @Field("cmd") String cmd);

    /**
     * Status-only form without any attachment. The overload below adds filename and attachment as
     * plain form strings, so file content must already be text when it is passed; all parameters
     * are Strings, so order is checked only by position.
     */
    @FormUrlEncoded
    @POST(GREEN_Prefix + "put_checklist_attachment/")
    Call<ResponseBody> put_checklist_attachment(@Field("format") String format,
                                                 @Field("tech_id") String tech_id,
                                                 @Field("green_tech_id") String green_tech_id,
                                                 @Field("comment") String comment,
                                                 @Field("status") String status,
                                                 @Field("checklist_id") String checklist_id,
                                                 @Field("ticket_id") String ticket_id
    );


    @FormUrlEncoded
    @POST(GREEN_Prefix + "put_checklist_attachment/")
    Call<ResponseBody> put_checklist_attachment(@Field("format") String format,
                                                @Field("tech_id") String tech_id,
                                                @Field("green_tech_id") String green_tech_id,
                                                @Field("filename") String filename,
                                                @Field("attachment") String attachment,
                                                @Field("comment") String comment,
                                                @Field("status") String status,
                                                @Field("checklist_id") String checklist_id,
                                                @Field("ticket_id") String ticket_id
    );


    /**
     * This overload takes task_id as an int before imei, while the other takes two Strings, imei
     * then task_id. Java picks by argument types, so delete_tasks(5, imei) selects this one and
     * writes task_id=5 first.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "delete_tasks/")
    Call<ResponseBody> delete_tasks(@Field("task_id") int task_id,
                                    @Field("imei") String imei);


    /**
     * The task_id form always sends task_id; the overload below omits that pair entirely.
     * category_id and sub_category_id are ints and so are always present.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "add_tasks/")
    Call<ResponseBody> add_tasks(@Field("task_id") int task_id,
                                 @Field("imei") String imei,
                                 @Field("category_id") int category_id,
                                 @Field("sub_category_id") int sub_category_id,
                                 @Field("title") String title,
                                 @Field("client_id") String client_id,
                                 @Field("notes") String notes,
                                 @Field("datetime") String datetime,
                                 @Field("address") String address,
                                 @Field("lat") String lat,
                                 @Field("lng") String lng,
                                 @Field("duration") String duration);


    @FormUrlEncoded
    @POST(URLPrefix + "delete_tasks/")
    Call<ResponseBody> delete_tasks(@Field("imei") String imei,
                                    @Field("task_id") String task_id);


    @FormUrlEncoded
    @POST(URLPrefix + "add_tasks/")
    Call<ResponseBody> add_tasks(@Field("imei") String imei,
                                 @Field("category_id") int category_id,
                                 @Field("sub_category_id") int sub_category_id,
                                 @Field("title") String title,
                                 @Field("client_id") String client_id,
                                 @Field("notes") String notes,
                                 @Field("datetime") String datetime,
                                 @Field("address") String address,
                                 @Field("lat") String lat,
                                 @Field("lng") String lng,
                                 @Field("duration") String duration);


    /**
     * Sends only a name; the created category's id, if any, comes back in the raw response body.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "add_tasks_categorized/")
    Call<ResponseBody> add_tasks_categorized(@Field("imei") String imei,
                                             @Field("category_name") String category_name);



    /**
     * category_id is an int and is always sent, so a subcategory is always posted under some
     * category value.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "add_tasks_subcategorized/")
    Call<ResponseBody> add_tasks_subcategorized(@Field("imei") String imei,
                                                @Field("category_id") int category_id,
                                                @Field("sub_category_name") String sub_category_name);


    @FormUrlEncoded
    @POST(URLPrefix + "get_tasks_categorized/")
    Call<ResponseBody> get_tasks_categorized(@Field("imei") String imei);


    /**
     * cat_id is an int here, while get_notes_sub_categorized sends cat_id as a String.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "get_tasks_subcategorized/")
    Call<ResponseBody> get_tasks_subcategorized(@Field("imei") String imei,
                                                @Field("cat_id") int cat_id);


    /**
     * The parameters are named sdate and edate but are sent under the keys s_date and e_date.
     */
    @FormUrlEncoded
    @POST(URLPrefix + "get_all_scheduled_job_list/")
    Call<ResponseBody> get_all_scheduled_job_list(@Field("imei") String imei,
                                                  @Field("s_date") String sdate,
                                                  @Field("e_date") String edate);



    /**
     * Overloads the name upload_file but posts to upload_file/ with one unnamed part, unlike the
     * three-argument form that posts to upload_wo_qc_images/.
     */
    @Multipart
    @POST(URLPrefix + "upload_file/")
    Call<ResponseBody> upload_file(@Part MultipartBody.Part file);


    @FormUrlEncoded
    @POST(URLPrefix + "get_assets_details/")
    Call<ResponseBody> get_assets_details(@Field("imei") String imei);


    /**
     * requested_tech is a named RequestBody part, and the image part must carry its own name and
     * filename; a null image part is left out of the body.
     */
    @Multipart
    @POST(URLPrefix + "add_tech_profile/")
    Call<ResponseBody> add_tech_profile(@Part("requested_tech") RequestBody requested_tech,
                                        @Part MultipartBody.Part image);


}
