/*
 * Shows a job's status page in a WebView. The jobId extra is put into the URL template and loaded,
 * and a spinner dialog stays up until progress reaches 100. An SSL error cancels the load and
 * shows a dialog whose Cancel button closes the screen. The toolbar back button also finishes the
 * activity.
 */
package com.branetix.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.branetix.R;
import com.branetix.databinding.ActivityOliStatusBinding;

public class OliStatusActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityOliStatusBinding oliStatusBinding;
    /**
     * onCreate replaces the {jobId} placeholder with the intent's jobId extra.
     */
    private final String URL = "https://portal.example/portal//job_order/view_details.php?id={jobId}&key=YOUR_API_KEY";
    private Activity activity;
    private ProgressDialog loading = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        oliStatusBinding = (ActivityOliStatusBinding) DataBindingUtil.setContentView(this, R.layout.activity_oli_status);

        // The extra is required: String.replace throws a NullPointerException when the replacement
        // is null.
        String jobId = getIntent().getStringExtra("jobId");

        Log.d("TAG", "onCreate: " + URL.replace("{jobId}", jobId));
        oliStatusBinding.webView.loadUrl(URL.replace("{jobId}", jobId));
        // The dialog is cancelable, so the user can close it early. onProgressChanged also closes
        // it once progress reaches 100.
        loading = new ProgressDialog(activity);
        loading.setCancelable(true);
        loading.setMessage("Loading");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();


            WebSettings webSettings = oliStatusBinding.webView.getSettings();
            webSettings.setDatabaseEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(false);
            webSettings.setAllowFileAccess(true);
            oliStatusBinding.webView.getSettings().setJavaScriptEnabled(true);
            webSettings.setSupportMultipleWindows (false);

        oliStatusBinding.layoutToolbar.btnBack.setOnClickListener(this);

        oliStatusBinding.webView.setWebViewClient(new WebViewClient() {
            // The load is cancelled before the dialog appears. Primary errors other than the four
            // listed keep the generic message.
            public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError error) {
                handler.cancel();

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                String message = "SSL Certificate error. ";
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                builder.setTitle("SSL Certificate Error").setMessage(message)
                        .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                            }
                        });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        oliStatusBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // dismiss runs each time progress reports 100 or more, and closing a dialog that
                // is already closed does nothing.
                if (newProgress >= 100) {
                    loading.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other view is ignored.
        if (v.equals(oliStatusBinding.layoutToolbar.btnBack))
            finish();
    }
}
