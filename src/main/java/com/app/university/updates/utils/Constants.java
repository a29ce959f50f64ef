/*
 * Holds the app's shared values in one class: request action names with their matching success and
 * failure reply strings, keys for fields, intents and stored settings, user-facing messages,
 * server endpoint addresses and numeric or string ids. Every field is static, so other classes
 * read them through the class name and no instance is ever needed. Most fields are final, but a
 * few address bases and TAG_SYLLABUS are not and can be reassigned while the app runs. Many keys
 * share one string value, so what matters wherever they are matched is the value, not the Java
 * name.
 */
package com.app.university.updates.utils;

public class Constants {
    /**
     * EXTRA_MESSAGE and TAG_MESSAGE both hold "message", so either constant names the same entry
     * wherever string keys are matched.
     */
    public static final String EXTRA_MESSAGE = "message";
    public static final String PROPERTY_REG_ID = "registration_id";
    /**
     * PROPERTY_APP_VERSION ("appVersion"), TAG_APP_VERSION ("app_version") and
     * APP_VERSION_CONFIG_KEY are three different strings, so a value stored under one is not found
     * under another.
     */
    public static final String PROPERTY_APP_VERSION = "appVersion";
    /**
     * If used as a log tag, its fourteen characters fit the 23-character limit that older Android
     * releases enforce in Log.isLoggable.
     */
    public static final String TAG = "campusnews GCM";
    public static final int REQ_NOTIFICATION_LIST = 1000;
    public static final String INTENT_ACTION_REGISTRATION_COMPLETE = "gcm_registrationComplete";
    public static final String INTENT_ACTION_PAGE_SELECTED = "onPageSelected";

    // Sender ID in the Google Developers Console project
    public static final String SENDER_ID = "YOUR_SENDER_ID";

    public static final String KEY_HEADERS = "key_headers";

    /**
     * Each of the eleven action names here has a RESPONSE_..._SUCCESS and RESPONSE_..._FAILURE
     * partner below, but the reply strings are not the action plus a suffix:
     * REQ_ACTION_UPDATE_USER_MARKS is "updateCurrentUsermarks" while its success string is
     * "updateusermarksSuccess". Compare against the constants rather than building the names.
     */
    public static final String REQ_ACTION_ALL_REGIONS_AND_COURSES = "allRegionsAndCourses";
    public static final String REQ_ACTION_NOTIFICATIONS_FOR_COURSES = "notificationsForCourses";
    public static final String REQ_ACTION_REGISTRATION = "userRegistration";
    public static final String REQ_ACTION_UPDATE_REGIONS_AND_COURSES = "userUpdate";
    public static final String REQ_ACTION_CALENDAR_FOR_COURSES = "calendarForCourses";
    public static final String REQ_ACTION_ALL_HTDATA = "HtData";
    public static final String REQ_ACTION_RESULTS_GET_EXAMS_BY_REGION = "getExamsByRegion";
    public static final String REQ_ACTION_RESULTS_FETCH_RESULTS = "fectchResults";
    public static final String REQ_ACTION_UPDATE_USER_MARKS = "updateCurrentUsermarks";
    public static final String REQ_ACTION_UPDATE_USER_INFO = "updateCurrentUserinfo";
    public static final String REQ_ACTION_GET_CURRENT_USER_BY_REGULATION_ID = "getCurrentUser";

    public static final Object KEY_PARAMS = "key_params";
    public static final String REQUEST_TYPE = "request_type";
    public static final String FORCE_SELECTION = "force_selection";

    /**
     * TAG_USER_ID ("uid"), TAG_U_ID ("u_id") and TAG_USER_ID_SERVER ("userserverid") are three
     * separate keys despite their similar names, so each addresses a different entry.
     */
    public static final String TAG_USER_ID = "uid";
    public static final String TAG_GCMREGID = "gcmregistrationid";
    public static final String TAG_APP_VERSION = "app_version";
    public static final String TAG_DEVICE_ID = "DeviceId";
    public static final String TAG_REGISTRATION = "registration";
    public static final String TAG_MESSAGE = "message";
    public static final String TAG_SUCCESS = "success";
    public static final String TAG_EMAIL_ID = "email";
    public static final String TAG_REGIONS ="regions";
    /**
     * TAG_REGION, TAG_REGION_ID and RESULTS_PARAM_REGION all hold "region", so used together as
     * keys they address one and the same entry.
     */
    public static final String TAG_REGION = "region";
    /**
     * TAG_COURSES and TAG_COURSE_ID both hold "courses"; TAG_COURSE ("course") is a separate key.
     */
    public static final String TAG_COURSES = "courses";
    /**
     * TAG_COURSECODE, TAG_BCOURSECODE and TAG_CCOURSECODE are three names for the single value
     * "coursecode"; TAG_COURSE_CODE ("course_code") and TAG_COURSECODES ("coursecodes") are
     * distinct keys.
     */
    public static final String TAG_COURSECODE = "coursecode";
    public static final String TAG_BCOURSECODE = "coursecode";
    public static final String TAG_CCOURSECODE = "coursecode";
    public static final String TAG_CNAME = "cname";
    public static final String TAG_TID = "tid";
    public static final String TAG_YEAR = "year";
    public static final String TAG_YEAR_SEM = "year_sem";

    public static final String TAG_NOTIFICATION = "notifications";
    public static final String TAG_CALENDER = "calender";
    /**
     * TAG_NID and KEY_NID both hold "nid" and so name the same entry.
     */
    public static final String TAG_NID = "nid";
    public static final String TAG_TIME_TABLES = "time_tables";

    /**
     * TAG_U_ID, TAG_C_ID, TAG_ID and TAG_TITLE share their values with FCM_DATA_KEY_U_ID,
     * FCM_DATA_KEY_C_ID, FCM_DATA_KEY_ID and FCM_DATA_KEY_TITLE at the end of the class.
     */
    public static final String TAG_U_ID = "u_id";
    public static final String TAG_R_ID = "r_id";
    public static final String TAG_C_ID = "c_id";
    public static final String TAG_NAME = "name";
    public static final String TAG_TITLE = "title";
    public static final String TAG_MOBILE_NUMBER = "phone";
    public static final String TAG_DESCRIPTION = "description";
    public static final String TAG_READ_MORE_URL = "readmore";
    public static final String TAG_LINK1 = "link1";
    public static final String TAG_LINK2 = "link2";
    public static final String TAG_LINK3 = "link3";
    /**
     * TAG_RID and TAG_BRID both hold "rid"; TAG_CID ("cid") differs from TAG_C_ID ("c_id") only by
     * the underscore, which exact string matching does not ignore.
     */
    public static final String TAG_RID = "rid";
    public static final String TAG_CID = "cid";
    public static final String TAG_ID = "id";
    public static final String TAG_RESPONSE = "response";
    public static final String TAG_BRANCHES = "branches";
    public static final String TAG_P_ID = "p_id";
    public static final String TAG_PROCEDURES = "procedures";
    public static final String TAG_MODIFIED_TIME = "modifiedTime";

    public static final String TAG_ADDED_DATE = "added_date";
    public static final String TAG_COURSE_CODE = "course_code";
    public static final String TAG_UNIVERSITY_NAME = "university_name";
    public static final String TAG_UNIVERSITY_ID = "university_id";
    public static final String TAG_COURSETYPE_CODE = "course_type_code";
    public static final String TAG_EXAM_TYPE = "exam_type";
    public static final String TAG_EVENTS = "events";
    public static final String TAG_COURSETYPE_NAME = "course_type_name";
    public static final String TAG_EVENT_NAME = "event_name";
    public static final String TAG_FROM_DATE = "from_date";
    public static final String TAG_TO_DATE = "to_date";

    public static final String TAG_IMAGE_URL = "imageurl";
    public static final String TAG_EID = "eid";
    public static final String TAG_ENAME = "ename";
    public static final String TAG_EFROM = "efrom";
    public static final String TAG_ETO = "eto";
    public static final String TAG_IMAGE = "image";
    public static final String TAG_FILE = "file";
    public static final String TAG_SUBJECT = "subject";
    public static final String TAG_FILES = "files";

    public static final String TAG_TNAME = "tname";
    public static final String TAG_COURSENAME = "coursename";
    public static final String TAG_COURSECODES = "coursecodes";
    public static final String TAG_BRANCH = "branch";
    public static final String TAG_BRANCHCODE = "branchcode";
    public static final String TAG_BRANCHCODES = "branchcodes";
    public static final String TAG_BNAME = "bname";
    public static final String TAG_SNO = "sno";
    public static final String TAG_RNAME = "rname";
    public static final String TAG_COURSETYPES = "typeofcourses";
    public static final String TAG_DEGREES = "degrees";
    public static final String TAG_IMAGES = "images";
    public static final String TAG_REGULATION = "regulation";
    public static final String TAG_REGULATIONS = "regulations";

    public static final String TAG_REGION_ID = "region";
    public static final String TAG_ENTRYTYPE = "entrytype";
    public static final String TAG_SEMISTER = "semister";
    public static final String TAG_RESULTS = "results";
    public static final String TAG_USER_ID_SERVER = "userserverid";
    /**
     * Unlike its neighbours this field is not final, so any class may assign it and every later
     * read sees the new value.
     */
    public static String TAG_SYLLABUS = "syllabus";
    public static final String TAG_COURSE_TOPIC = "course_channel";
    public static final String TAG_UNI_TOPIC = "uni_channel_name";

    public static final String TAG_LATITUDE = "latitude";
    public static final String TAG_LONGITUDE = "longitude";
    /**
     * A new pager type needs a value other than 100 and 101, so that a comparison with either
     * constant still singles out one type.
     */
    public static final int PAGER_TYPE_NOTIFICATION = 100;
    public static final int PAGER_TYPE_RESULT = 101;

    /**
     * String.equals is case-sensitive, so a reply must match these letters exactly, for example
     * "allrgionsandcoursesSuccess" in that casing.
     */
    public static final String RESPONSE_REGISTRATION_SUCCESS = "userRegistrationSuccess";
    public static final String RESPONSE_ALL_REGIONS_AND_COURSES_SUCCESS = "allrgionsandcoursesSuccess";
    public static final String RESPONSE_NOTIFICATIONS_FOR_COURSES_SUCCESS = "notificationsForCoursesSuccess";
    public static final String RESPONSE_UPDATE_SUCCESS = "userUpdateSuccess";
    public static final String RESPONSE_CALENDAR_FOR_COURSES_SUCCESS = "calendarForCoursesSuccess";
    public static final String RESPONSE_ALL_HTDATA_SUCCESS = "htdataSuccess";

    /**
     * Each failure string is its success partner with Failure in place of Success, as
     * "userRegistrationSuccess" and "userRegistrationFailure"; all eleven pairs follow that
     * pattern.
     */
    public static final String RESPONSE_REGISTRATION_FAILURE = "userRegistrationFailure";
    public static final String RESPONSE_ALL_REGIONS_AND_COURSES_FAILURE = "allrgionsandcoursesFailure";
    public static final String RESPONSE_NOTIFICATIONS_FOR_COURSES_FAILURE = "notificationsForCoursesFailure";
    public static final String RESPONSE_UPDATE_FAILURE = "userUpdateFailure";
    public static final String RESPONSE_CALENDAR_FOR_COURSES_FAILURE = "calendarForCoursesFailure";
    public static final String RESPONSE_ALL_HTDATA_FAILURE = "htdataFailure";
    public static final String RESPONSE_GET_EXAMS_BY_REGION_SUCCESS = "getExamsByRegionSuccess";
    public static final String RESPONSE_FETCH_RESULTS_SUCCESS = "fectchResultsSuccess";
    public static final String RESPONSE_UPDATE_USER_MARKS_SUCCESS = "updateusermarksSuccess";
    public static final String RESPONSE_UPDATE_USER_INFO_SUCCESS = "updateuserinfoSuccess";
    public static final String RESPONSE_GET_CURRENT_USER_SUCCESS = "getcurrentuserSuccess";

    public static final String RESPONSE_GET_EXAMS_BY_REGION_FAILURE = "getExamsByRegionFailure";
    public static final String RESPONSE_FETCH_RESULTS_FAILURE = "fectchResultsFailure";
    public static final String RESPONSE_UPDATE_USER_MARKS_FAILURE = "updateusermarksFailure";
    public static final String RESPONSE_UPDATE_USER_INFO_FAILURE = "updateuserinfoFailure";
    public static final String RESPONSE_GET_CURRENT_USER_FAILURE = "getcurrentuserFailure";

    /**
     * A receiving side matches these parameter names by value, so renaming the constants is
     * harmless but changing the strings is not.
     */
    public static final String RESULTS_PARAM_PAGE_ID = "pageId";
    public static final String RESULTS_PARAM_REGION = "region";
    public static final String RESULTS_PARAM_API_KEY = "apiKey";
    public static final String RESULTS_PARAM_HALLTICKET_NUMBER = "hallticketNumber";

    /**
     * These messages are plain strings rather than resources, so the platform's locale handling
     * never translates them.
     */
    public static final String LOADING = "Loading...";
    public static final String NoConnectionError = "No internet Connection";
    public static final String ServerError = "Server error";
    public static final String NetworkError = "Network error";
    public static final String TimeoutError = "Connection Timeout error";
    public static final String AuthFailureError = "AuthFailure error";
    public static final String ERROR_MESSAGE = "Opps! Something went wrong!";
    public static final String KEY_SELECTED_REGULATION = "SelectedRegulation";
    public static final String KEY_SELECTED_COURSES = "SelectedCourses";
    public static final String KEY_SELECTED_REGION_ID = "SelectedRegionid";
    public static final String KEY_SELECTED_REGION_NAME = "SelectedRegionname";
    public static final String KEY_DB_DELETED = "pc_db_deleted";
    public static final String IS_SUBSCRIBED_TO_APP = "is_subscribed_to_app_uu_free";
    public static final String IS_USER_SELECTED_COURSES = "is_user_selected_courses";
    public static final String USER_SELECTED_COURSES_FOR_AC_CAL = "user_selected_courses_for_calender";
    /**
     * Most of these values repeat their constant names, but INTENT_KEY_TAB_TITLE ("TabTitle"),
     * INTENT_KEY_SELECTED_UNIVERSITY ("SelectedUniversity") and INTENT_KEY_UNIVERSITY
     * ("university") do not, so trace a key by its value, not its name.
     */
    public static final String INTENT_KEY_TAB_TITLE = "TabTitle";
    public static final String INTENT_KEY_SELECTED_UNIVERSITY = "SelectedUniversity";
    public static final String INTENT_KEY_CALENDAR_TITLE = "INTENT_KEY_CALENDAR_TITLE";
    public static final String INTENT_KEY_COURSE_TITLE = "INTENT_KEY_COURSE_TITLE";
    public static final String INTENT_KEY_UNIVERSITY_TITLE = "INTENT_KEY_UNIVERSITY_TITLE";
    public static final String INTENT_KEY_REGULATION_TITLE = "INTENT_KEY_REGULATION_TITLE";
    public static final String INTENT_KEY_COURSE_ID = "INTENT_KEY_COURSE_ID";
    public static final String INTENT_KEY_CALENDAR_TITLEID = "INTENT_KEY_CALENDAR_TITLEID";
    public static final String INTENT_KEY_UNIVERSITY_ID = "INTENT_KEY_UNIVERSITY_ID";
    public static final String INTENT_KEY_REGULATION_ID = "INTENT_KEY_REGULATION_ID";
    public static final String INTENT_KEY_NOTIFICATION = "INTENT_KEY_NOTIFICATION";
    public static final String INTENT_KEY_PROCEDURE = "INTENT_KEY_PROCEDURE";
    public static final String INTENT_KEY_UNIVERSITY = "university";
    public static final String SHARED_PREF_APP_UPDATE = "pref_check_app_update";
    public static final String SHARED_PREF_CHECK_GCM_AND_UPDATE_SERVER = "pref_check_gcm_server";
    /**
     * Lookups match these configuration keys by their string values, so changing a value here
     * stops it finding an entry stored under the old text.
     */
    public static final String CHECK_FORCE_APP_ANDROID_UPDATE_CONFIG_KEY = "force_app_android_update";
    public static final String CHECK_APP_ANDROID_UPDATE_CONFIG_KEY = "check_app_android_update";
    public static final String APP_VERSION_CONFIG_KEY = "app_version_android";
    /**
     * Declared as the boxed Boolean, so a condition on it unboxes to true.
     */
    public static final Boolean PRINT_LOGS = true;
    /**
     * OTHERS and OTHER_COURSES hold the same text, so either compares equal to a label built from
     * the other.
     */
    public static final String OTHERS = "Other Courses";
    public static final String URL_KEY = "url_key";

    /**
     * Every SERVER_URL_ below joins this base directly to a script name, which only works because
     * the base ends in a slash: SERVER_URL_UserUpdate becomes the base followed by userUpdate.php.
     * A new base must keep that trailing slash.
     */
    public static final String SERVER_BASE_URL = "http://www.campusnews.example/services/v1/";
    public static final String SERVER_URL_GET_ALL_REGIONS = SERVER_BASE_URL + "getAllRegionsAndCourses.php";
    public static final String SERVER_URL_GET_ACADEMIC_REGULATIONS = SERVER_BASE_URL + "getAcadamicRegulations.php";
    public static final String SERVER_URL_UserRegistration = SERVER_BASE_URL + "userRegistration.php";
    public static final String SERVER_URL_UserUpdate = SERVER_BASE_URL + "userUpdate.php";
    public static final String SERVER_URL_GET_ACADEMICCALENDAR = SERVER_BASE_URL + "getAcadamicCalender.php";
    public static final String SERVER_URL_GET_ALL_HTDATA = SERVER_BASE_URL + "getHTParseInfo.php";
    public static final String SERVER_URL_GET_REGULATIONS = SERVER_BASE_URL + "getRegulations.php";
    public static final String SERVER_URL_GET_PROCEDURES_BY_UNIVERSITY = SERVER_BASE_URL + "getProcedures.php";

    public static final String SERVER_URL_GET_TIME_TABLES = SERVER_BASE_URL + "getTimeTables.php";
    public static final String SERVER_URL_GET_NOTIFICATIONS_FOR_COURSEID = SERVER_BASE_URL + "getNotficationsForCourseId.php";
    public static final String SERVER_URL_GET_NOTIFICATION_DETAIL_FOR_NID = SERVER_BASE_URL + "getNotficationById.php";

    public static final String SERVER_URL_GET_SYLLABUS_REGULATIONS = SERVER_BASE_URL + "getSyllabus.php";
    public static final String SERVER_URL_GET_SYLLABUS_FILES = SERVER_BASE_URL + "getSyllabusRegulations.php";
    public static final String SERVER_URL_GET_EXAMS_BY_UNIVERSITY = SERVER_BASE_URL + "getResults.php";
    /**
     * This and the other BASE_ file and image addresses below are not final and can be reassigned
     * at run time; each ends in a slash, so a file name such as a.pdf appended to it forms a full
     * address.
     */
    public static String BASE_FILES_URL = "http://www.campusnews.example/images/gallery/files/";

    public static String BASE_SYLLABUS_FILE_URL = "http://campusnews.example/syllabus/";
    public static String BASE_REGULATION_FILE_URL = "http://campusnews.example/images/pdfs/";
    public static String BASE_CALENDAR_FILE_URL = "http://campusnews.example/images/acadamic_calender/pdfs/";
    public static String BASE_TIMETABLE_FILE_URL = "http://www.campusnews.example/timetable/";
    /**
     * These are upper case, and String.equals is case-sensitive, so RET_VAL_SUCCESS never equals
     * TAG_SUCCESS ("success").
     */
    public static final String RET_VAL_SUCCESS = "SUCCESS" ;
    public static final String RET_VAL_FAIL = "FAIL";

    /**
     * The five FROM_ values after FROM_TAG are pairwise distinct, so an equality test against one
     * of them matches none of the others.
     */
    public static final String FROM_TAG = "FROM";
    public static final String EXAMVO_KEY = "EXAMVO";
    public static final String FROM_RESULTS = "HTPARSING_ACTIVITY";
    public static final String FROM_PC = "PC_ACTIVITY";
    public static final String FROM_CALENDAR = "CALENDAR_ACTIVITY";
    public static final String FROM_PC_LAND = "PC_LAND";
    public static final String FROM_CAL_LAND = "CAL_LAND";
    public static final String TIME_TABLE_SORT_MID = "Mid Exam";
    public static final String TIME_TABLE_SORT_END = "End/Final Exam";
    public static final String OTHER_COURSES = "Other Courses";
    public static final String TAG_BRID = "rid";
    public static final String TAG_TITLES = "titles";
    public static final String TAG_COURSE_ID = "courses";
    public static final String APP_GURL = "http://goo.gl/iI1jUi";

    /**
     * If these values name stored preferences, changing one after data was saved leaves that data
     * under the old name, where the new code no longer looks.
     */
    public static final String PC_PREFS = "percentage_calculator";
    public static final String JNTU_PC_DB_VERSION_PREF = "pcdbVersion";
    public static final String NOTIFICATION_PREFS = "Notification";
    public static final String CALENDAR_PREFS = "Calendar";
    public static final String HTPARSING_PREFS = "HTParsing";
    public static final String REGISTRATION_STATUS_PREFS = "RegStatus";

    public static final String KEY_CALENDAR = "CAL";
    public static final String KEY_INDEX = "index";
    public static final String GOOGLE_PLUS_PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.google.android.apps.plus";
    public static final String ACTION_NOTIFICATIONS = "PC_NOTIFICATIONS";
    public static final String ACTION_CALCULATOR = "PC_CALCULATOR";
    public static final String ACTION_AC_CAL = "AC_CAL";
    /**
     * The platform identifies an installed app only by its exact package name, so these strings
     * must match character for character.
     */
    public static final String FACEBOOK_PKG = "com.facebook.katana";
    public static final String EMAIL_PKG = "com.google.android.gm";
    public static final String GPLUS_PKG = "com.google.android.apps.plus";
    public static final String TWITTER_PKG = "com.twitter.android";
    public static final String KEY_NID = "nid";
    /**
     * Ids are Strings, so compare them with equals(): == can be false for a String with the same
     * digits built at run time. Values repeat across kinds, since ID_JNTU_HYD and
     * ID_JNTU_HYD_BTECH are both "1" and ID_JNTU_KAKINADA and ID_JNTU_HYD_BPHARMACY are both "2",
     * so a bare value cannot tell which kind of id it is.
     */
    public static final String ID_JNTU_HYD = "1";
    public static final String ID_JNTU_KAKINADA = "2";
    public static final String ID_JNTU_ANANTAPUR = "3";
    public static final String ID_JNTU_KAKINADA_BTECH = "38";
    public static final String ID_JNTU_KAKINADA_BPHARMACY = "39";
    public static final String ID_JNTU_HYD_BTECH = "1";
    public static final String ID_JNTU_HYD_BPHARMACY = "2";
    public static final String ID_KRISHNA_UNIVERSITY = "7";
    public static final String ID_ANDHRA_UNIVERSITY = "8";
    public static final String TAG_COURSE = "course";
    public static String BASE_IMAGE_URL = "http://www.campusnews.example/images/gallery/";
    public static final String ENABLE_LOGGER_CONFIG_KEY = "enable_logger";

    /**
     * BASE_URL_ACCESS_CONFIG_KEY is the one mixed-case key in this group, and lookups match its
     * casing exactly.
     */
    public static final String NATIVE_AD_PER_CONFIG_KEY = "native_ad_per";
    public static final String FULL_SCREEN_AD_TIME_CONFIG_KEY = "full_screen_ad_time";
    public static final String FULL_SCREEN_AD_LANDING_TIME_CONFIG_KEY = "full_screen_ad_landing_time";
    public static final String BANNER_NOTIFICATION_TIME_CONFIG_KEY = "banner_notification_time";
    public static final String BANNER_NOTIFICATIONS_COUNT_CONFIG_KEY = "banner_notifications_count";
    public static final String SHOW_NATIVE_ADS_IN_SYLLABUS_CONFIG_KEY = "show_native_ads_in_syllabus";
    public static final String NATIVE_AD_PER_SYLLABUS_CONFIG_KEY = "native_ad_per_syllabus";
    public static final String FAN_BANNER_AD_CONFIG_KEY = "is_fan_banner_ad";
    public static final String BASE_URL_ACCESS_CONFIG_KEY = "BaseURLApiKey";
    /**
     * The second key extends the text of the first, so a prefix match would hit both while an
     * exact match finds only one.
     */
    public static final String SHARED_PREF_INTERSTITIAL = "pref_check_interstitial";
    public static final String SHARED_PREF_INTERSTITIAL_LANDING = "pref_check_interstitial_landing";
    public static final String CLICK_ACTION_ND = "NotificationDetail";
    public static final String FCM_DATA_KEY_ID = "id";
    public static final String FCM_DATA_KEY_C_ID = "c_id";
    public static final String FCM_DATA_KEY_U_ID = "u_id";
    public static final String FCM_DATA_KEY_TITLE = "title";
    /**
     * FCM_DATA_KEY_BODY and FCM_DATA_KEY_IMAGE_URL have no TAG_ twin; "image_url" differs from
     * TAG_IMAGE_URL ("imageurl") by its underscore.
     */
    public static final String FCM_DATA_KEY_BODY = "body";
    public static final String FCM_DATA_KEY_IMAGE_URL = "image_url";
}
