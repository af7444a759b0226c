/*
 * Full-screen activity that shows a bundled HTML asset in a WebView with JavaScript and DOM
 * storage enabled, but only when a connection is available. Links open inside the same WebView,
 * and a horizontal progress dialog tracks page loading. Back with WebView history asks whether to
 * exit or go to the previous page.
 */
package com.cynonex.live_cricket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alnera.utils.NetInfo;
import com.alnera.view.AlertMessage;

public class WebviewLoad extends Activity {
	Context con;
	public WebView webview;
	private ProgressDialog pDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Relaxes the StrictMode thread policy so any operation is allowed on the main thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.permitAll().build());
		setContentView(R.layout.webview_load);
		con = this;
		webview = (WebView) findViewById(R.id.webUrl);
		// Offline, nothing is loaded and the WebView stays blank behind the message.
		if (!NetInfo.isOnline(con)) {
			AlertMessage.showMessage(con, getString(R.string.app_name),
					"Sorry no internet connection available!");
		} else {
			openUrl("file:///android_asset/file.html");
		}
	}

	public void openUrl(String url) {
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setDomStorageEnabled(true);
		pDialog = new ProgressDialog(this);
		pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pDialog.setMessage("Loading...please wait");
		pDialog.setCancelable(true);
		// Returning false lets this WebView load every clicked link itself instead of passing it
		// to another app.
		webview.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view,
					String url1) {
				
				return false;
			}
			
		});
		
		webview.loadUrl(url);
		webview.setWebChromeClient(new WebChromeClient() {
					// Each report re-shows the dialog, resets it to 0 and then adds progress, so
					// the bar shows the latest value: 40 then 70 displays 70, not 110. The dialog
					// closes only when 100 arrives.
					public void onProgressChanged(WebView view, int progress) {
						pDialog.setCancelable(false);
						pDialog.show();
						pDialog.setProgress(0);
						WebviewLoad.this.setProgress(progress * 1000);
						pDialog.incrementProgressBy(progress);
						if (progress == 100 && pDialog.isShowing())
							pDialog.dismiss();
					}
				});

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Called from the Exit button; destroys the WebView and finishes, after which onDestroy also
	 * dismisses the progress dialog.
	 */
	public void exit() {
		System.gc();
		if(webview!=null)
			webview.destroy();
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (pDialog != null)
			pDialog.dismiss();
		if(webview!=null)
			webview.destroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is intercepted only when the WebView has history; otherwise default handling closes
		// the activity without asking.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
			alartboxCommon("Bangla Entertainment","Are you want to exit ?");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Previous Page steps back one history entry, which exists because this dialog is only shown
	 * after canGoBack returned true.
	 */
	public void alartboxCommon(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setIcon(R.drawable.icon);
		builder.setPositiveButton("Exit",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						exit();
					}
				});
		builder.setNegativeButton("Previous Page",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						webview.goBack();
					}
				});
		builder.show();
	}
}
