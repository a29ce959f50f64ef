/*
 * Sends API calls as Volley POST string requests and hands results to a ConnectionNotifier. A
 * public entry point stores the request type, URL and optional params in the shared dictionary,
 * may start a progress loader, and then calls makeRequest. makeRequest builds the request, tags it
 * with the type and adds it to the app-wide request queue. A success arrives through a per-request
 * listener and is wrapped in a ConnectionResponse keyed by that type. An error is turned into a
 * message by VolleyErrorHelper. Headers are built once, in the constructor.
 */
package com.app.university.updates.services;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.app.university.updates.AppController;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Constants;
import com.app.university.updates.utils.Logger;
import com.app.university.updates.utils.VolleyErrorHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends every API call as a Volley POST and reports results to one ConnectionNotifier. Request
 * settings live in the shared dictionary, so each call overwrites the previous call's type, URL
 * and params; a request already made keeps its own type and params.
 */
public class ConnectionManager implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Used as the tag for the Volley error log and the debug log of each response body.
     */
    private static String TAG = ConnectionManager.class.getSimpleName();

    // request settings: type, URL, headers and params
    HashMap<Object, Object> dictionary;
    /**
     * Holds only the most recently built request; onResponse(String) reads its tag.
     */
    StringRequest strReq=null;
    private Context mContext;
    ConnectionNotifier mConnectionNotifier;

    /**
     * Reads "BaseURLApiKey" from Firebase Remote Config once, so a later change to the config
     * doesn't reach this instance's headers.
     */
    public ConnectionManager(Context context, ConnectionNotifier connectionNotifier) {
        this.mContext = context;
        this.dictionary = new HashMap<>();

        Map<String, String> mHeaders = new HashMap<>();
        String apiKeys = AppController.getInstance().getFirebaseRemoteConfig().getString("BaseURLApiKey");
        // "value" and "AccessToken" both get the remote key when it is non-empty, and otherwise
        // the fixed fallback string; "key" always carries the literal "AccessToken".
        mHeaders.put("value", !TextUtils.isEmpty(apiKeys) ? apiKeys : "YOUR_API_KEY");
        mHeaders.put("AccessToken", TextUtils.isEmpty(apiKeys) ? "YOUR_API_KEY" : apiKeys);
        mHeaders.put("key", "AccessToken");
        dictionary.put("key_headers", mHeaders);
        Logger.e("serviceApiwithParams headers--->", mHeaders.toString());
        this.mConnectionNotifier = connectionNotifier;

    }

    /**
     * Needs request_type and url_key set by putReqtypenUrlinDic. If either is missing, toString
     * throws a NullPointerException, the catch below prints it, no request is queued and the
     * notifier is never called.
     */
    private void makeRequest() {
        try {
            // Each request keeps the params and the type it was made with, so a later call on this
            // instance changes neither its body nor the key its response is reported under.
            final Map<String, String> params = (Map<String, String>) dictionary.get(Constants.KEY_PARAMS);
            // request_type is stored as an Integer, so a type of 105 becomes the key "105".
            final String requestKey = dictionary.get("request_type").toString();
            final Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ConnectionManager.this.onResponse(response, requestKey);
                }
            };
            // Cases 100 to 110 and the default all build the same POST request. The type only
            // changes the queue tag and the response key; for example, 105 and 999 produce
            // identical requests.
            switch ((int) dictionary.get("request_type")) {
                case 100:
                {
                    strReq = new StringRequest(Request.Method.POST, dictionary.get("url_key").toString(), listener, this) {

                        @Override
                        public Map<String, String> getHeaders() {
                            // The headers map is fetched when Volley asks for it, but only the
                            // constructor ever stores it, so it is the same map for every request.
                            return (Map<String, String>) dictionary.get("key_headers");
                        }
                        @Override
                        protected Map<String, String> getParams() {
                            return params;
                        }
                    };
                    break;
                }case 101:
                {
                    strReq = new StringRequest(Request.Method.POST, dictionary.get("url_key").toString(), listener, this) {

                        @Override
                        public Map<String, String> getHeaders() {
                            return (Map<String, String>) dictionary.get("key_headers");
                        }
                        @Override
                        protected Map<String, String> getParams() {
                            return params;
                        }
                    };

                    break;
                }case 102:
                {
                    strReq = new StringRequest(Request.Method.POST, dictionary.get("url_key").toString(), listener, this) {

                        @Override
                        public Map<String, String> getHeaders() {
                            return (Map<String, String>) dictionary.get("key_headers");
                        }
                        @Override
                        protected Map<String, String> getParams() {
                            return params;
                        }
                    };

                    break;
                }
                case 103:
                {
                    strReq = new StringRequest(Request.Method.POST, dictionary.get("url_key").toString(), listener, this) {

                        @Override
                        public Map<String, String> getHeaders() {
                            return (Map<String, String>) dictionary.get("key_headers");
                        }
                        @Override
                        protected Map<String, String> getParams() {
                            return params;
                        }
                    };
                    break;
                }
                case 104:
                {
                    strReq = new StringRequest(Request.Method.POST, dictionary.get("url_key").toString(), listener, this) {

                        @Override
                        public Map<String, String> getHeaders() {
                            return (Map<String, String>) dictionary.get("key_headers");
                        }
                        @Override
                        protected Map<String, String> getParams() {
                            return params;
                        }
                    };

                    break;
                }
                case 105:
                {
                    strReq = new StringRequest(Request.Method.POST, dictionary.get("url_key").toString(), listener, this) {

                        @Override
                        public Map<String, String> getHeaders() {
                            return (Map<String, String>) dictionary.get("key_headers");
                        }
                        @Override
                        protected Map<String, String> getParams() {
                            return params;
                        }
                    };
                    break;
                }case 106:
                {
                    strReq = new StringRequest(Request.Method.POST, dictionary.get("url_key").toString(), listener, this) {

                        @Override
                        public Map<String, String> getHeaders() {
                            return (Map<String, String>) dictionary.get("key_headers");
                        }
                        @Override
                        protected Map<String, String> getParams() {
                            return params;
                        }
                    };
                    break;
                }case 107:
                {
                    strReq = new StringRequest(Request.Method.POST, dictionary.get("url_key").toString(), listener, this) {

                        @Override
                        public Map<String, String> getHeaders() {
                            return (Map<String, String>) dictionary.get("key_headers");
                        }
                        @Override
                        protected Map<String, String> getParams() {
                            return params;
                        }
                    };
                    break;
                }
                case 108:
                {
                    strReq = new StringRequest(Request.Method.POST, dictionary.get("url_key").toString(), listener, this) {

                        @Override
                        public Map<String, String> getHeaders() {
                            return (Map<String, String>) dictionary.get("key_headers");
                        }
                        @Override
                        protected Map<String, String> getParams() {
                            return params;
                        }
                    };
                    break;
                }case 109:
                {
                    strReq = new StringRequest(Request.Method.POST, dictionary.get("url_key").toString(), listener, this) {

                        @Override
                        public Map<String, String> getHeaders() {
                            return (Map<String, String>) dictionary.get("key_headers");
                        }
                        @Override
                        protected Map<String, String> getParams() {
                            return params;
                        }
                    };
                    break;
                }case 110:
                {
                    strReq = new StringRequest(Request.Method.POST, dictionary.get("url_key").toString(), listener, this) {

                        @Override
                        public Map<String, String> getHeaders() {
                            return (Map<String, String>) dictionary.get("key_headers");
                        }
                        @Override
                        protected Map<String, String> getParams() {
                            return params;
                        }
                    };
                    break;
                }
                default:

                    strReq = new StringRequest(Request.Method.POST, dictionary.get("url_key").toString(), listener, this) {

                        @Override
                        public Map<String, String> getHeaders() {
                            return (Map<String, String>) dictionary.get("key_headers");
                        }
                        @Override
                        protected Map<String, String> getParams() {
                            return params;
                        }
                    };

                    break;


            }

            // The queue tag is the type string, and cancelRequest matches on it. Every request
            // uses a 60-second timeout with Volley's default retry count and backoff multiplier.
            AppController.getInstance().addToRequestQueue(strReq, dictionary.get("request_type").toString());
            strReq.setRetryPolicy(new DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 1000 * 60 = 60000 ms, one minute per attempt.
     */
    private final static int MY_SOCKET_TIMEOUT_MS = 1000 * 60;

    /**
     * Overwrites the type and URL that the next makeRequest will read; requests already built keep
     * their URL because it was passed to them at creation.
     */
    private void putReqtypenUrlinDic(int requestTag, String url) {
        dictionary.put("request_type", requestTag);
        dictionary.put("url_key", url);
    }

    /**
     * Requests are tagged with their type, so cancelling "103" passes that tag to AppController
     * for every pending request made with type 103.
     */
    public void cancelRequest(String reqtag){
        AppController.getInstance().cancelPendingRequests(reqtag);
    }

    /**
     * Every failure reaches the notifier only as text, without the request type, so the caller
     * can't tell from this callback which request failed.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        VolleyLog.e(TAG, "Error: " + volleyError.getMessage());
        mConnectionNotifier.onFailureResponse(VolleyErrorHelper.getMessage(volleyError,mContext));

    }

    @Override
    public void onResponse(String response) {
        // Takes the key from the tag of the last request built. Requests made by makeRequest
        // report through their own listener, with the key captured when they were created.
        onResponse(response, strReq.getTag().toString());
    }

    private void onResponse(String response, String requestKey) {
        // The full response body goes to the debug log before the notifier sees it.
        Logger.d(TAG, response);
        // reqKey is the type of the request this response answers.
        ConnectionResponse responce=new ConnectionResponse() ;
        responce.reqKey=requestKey;
        responce.response=response;
        mConnectionNotifier.onSuccessResponse(responce);
    }

    /**
     * Sends no params, whatever an earlier serviceApiwithParams call on this instance sent.
     */
    public void serviceApiWithoutParams(int requestTag, String url) {

        putReqtypenUrlinDic(requestTag, url);
        dictionary.remove(Constants.KEY_PARAMS);
        // Always shows the progress loader, while serviceApiwithParams shows it only when asked.
        CommonUtilities.starProgressLoader(mContext, "", "Loading...");
        makeRequest();

    }

    /**
     * params must not be null: params.toString() below would throw after the type and URL were
     * already overwritten, and no request would be sent.
     */
    public void serviceApiwithParams(int requestTag, String url, Map<?, ?> params,boolean showLoading) {

        putReqtypenUrlinDic(requestTag, url);
        Logger.e("serviceApiwithParams URL--->", url);
        Logger.e("serviceApiwithParams Prams--->", params.toString());
        // The map is stored as given and later cast to Map<String, String> for the request body.
        dictionary.put(Constants.KEY_PARAMS, params);
        if (showLoading) {
            CommonUtilities.starProgressLoader(mContext, "", "Loading...");
        }
        makeRequest();
    }

}
