/*
 * Looks up one exam result by a 10-character hall ticket number. onCreate loads a banner ad, binds
 * the views and reads the ResultVO passed under Constants.EXAMVO_KEY. A click posts the result's
 * r_id and the hall ticket to the result's link1 through ConnectionManager with request id 102.
 * onSuccessResponse reads the JSON status and either toasts the error message or shows the
 * returned HTML in the WebView. The WebView stays hidden until the page finishes loading and is
 * hidden again on every edit.
 */
package com.app.university.updates.controller.results;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.university.updates.R;
import com.app.university.updates.model.ResultVO;
import com.app.university.updates.services.ConnectionManager;
import com.app.university.updates.services.ConnectionNotifier;
import com.app.university.updates.services.ConnectionResponse;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Constants;
import com.app.university.updates.utils.Logger;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;

import org.json.JSONObject;

public class JntuResultVC extends AppCompatActivity implements View.OnClickListener, TextWatcher, ConnectionNotifier {
   /**
    * Set in onCreate from the launching intent; its title is shown, and its r_id and link1 drive
    * the request.
    */
   ResultVO currExamVO;
   private TextView examTitle;
   private AdView mAdView;
   private ConnectionManager mConnectionManager;
   private EditText resultHtNumber;
   private WebView resultWebView;
   private Button sumbitButton;

   private void getAllViewRef() {
      this.examTitle = (TextView)this.findViewById(R.id.tv_exam_title);
      this.examTitle.setSelected(true);
      this.resultHtNumber = (EditText)this.findViewById(R.id.et_result_hallticket);
      this.sumbitButton = (Button)this.findViewById(R.id.btn_submit);
      this.sumbitButton.setOnClickListener(this);
      this.resultHtNumber.addTextChangedListener(this);
      this.resultWebView = (WebView)this.findViewById(R.id.webView_result);
      // Kept invisible until onPageFinished reveals a loaded result.
      this.resultWebView.setVisibility(View.INVISIBLE);
   }

   public void afterTextChanged(Editable editable) {
   }

   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   public void onBackPressed() {
      this.finish();
   }

   public void onClick(View view) {
      // Only the length is checked: exactly 10 characters sends the request, and any other length
      // shows the field error.
      if (this.resultHtNumber.getText().length() == 10) {
         HashMap params = new HashMap();
         params.put("apiKey", "YOUR_API_KEY");
         params.put("pageId", this.currExamVO.r_id);
         params.put("hallticketNumber", this.resultHtNumber.getText().toString());
         // true shows the progress loader, which onSuccessResponse stops.
         this.mConnectionManager.serviceApiwithParams(102, this.currExamVO.link1, params, true);
      } else {
         this.resultHtNumber.setError("Invalid HallTicket Number");
      }

   }

   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_jntu_result);

      try {
         this.mConnectionManager = new ConnectionManager(this, this);
         this.mAdView = (AdView)this.findViewById(R.id.adView);
         AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
         this.mAdView.loadAd(adRequestBuilder.build());
         // The ad view is made visible only once an ad has actually loaded.
         mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {
               super.onAdLoaded();
               JntuResultVC.this.mAdView.setVisibility(View.VISIBLE);
            }
         });
         this.getAllViewRef();
         this.currExamVO = this.getIntent().getParcelableExtra(Constants.EXAMVO_KEY);
         if (this.currExamVO != null) {
            this.examTitle.setText(this.currExamVO.title);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void onDestroy() {
      this.mAdView.destroy();
      super.onDestroy();
   }

   public void onFailureResponse(String message) {
      Toast.makeText(this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
   }

   public void onPause() {
      this.mAdView.pause();
      super.onPause();
   }

   public void onResume() {
      super.onResume();
      this.mAdView.resume();
   }

   public void onSuccessResponse(Object responseObject) {
      try {
         // A response of any other type throws ClassCastException here, and the outer catch still
         // stops the loader.
         ConnectionResponse result = (ConnectionResponse)responseObject;
         if (Constants.PRINT_LOGS) {
            Logger.i("Response Key", result.reqKey);
         }

         if (Constants.PRINT_LOGS) {
            Logger.i("response Value", result.response);
         }

         if (CommonUtilities.isJSONObject(result.response)) {
            try {
               JSONObject json = new JSONObject(result.response);
               String status = json.getString("status");
               if (status.equalsIgnoreCase("error")) {
                  Toast.makeText(this.getApplicationContext(), json.getString("errorMessage"), Toast.LENGTH_LONG).show();
               } else if (status.equalsIgnoreCase("success")) {
                  // The "result" string is wrapped in a minimal HTML page body.
                  String html = "<html><body>" + json.getString("result") + "</body></html>";
                  this.resultWebView.getSettings().setJavaScriptEnabled(true);
                  this.resultWebView.getSettings().setBuiltInZoomControls(true);
                  // A null base URL loads the markup with no origin of its own.
                  this.resultWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                  // Links clicked inside the result open in this same WebView, and the view is
                  // revealed once a page finishes.
                  this.resultWebView.setWebViewClient(new WebViewClient() {
                     public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        JntuResultVC.this.resultWebView.setVisibility(View.VISIBLE);
                     }

                     public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                     }
                  });
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            Toast.makeText(this.getApplicationContext(), result.response, Toast.LENGTH_SHORT).show();
         }
         // The loader is stopped for both JSON and non-JSON replies.
         CommonUtilities.stopProgressLoader();
      } catch (Exception e) {
         e.printStackTrace();
         CommonUtilities.stopProgressLoader();
      }

   }

   public void onTextChanged(CharSequence text, int start, int before, int count) {
      try {
         // The keyboard hides once 10 characters are typed. Every edit clears the field error and
         // hides the previous result.
         if (text.length() == 10) {
            CommonUtilities.hideSoftKeyboard(this);
         }

         this.resultHtNumber.setError(null);
         this.resultWebView.setVisibility(View.INVISIBLE);
      } catch (Exception e) {
         Toast.makeText(this.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
      }

   }
}
