/*
 * Shows the app's help documentation in a WebView under a toolbar. onCreate builds the views, then
 * reads an optional pageId extra and loads the matching page. setupViews must run first because it
 * assigns webView. pageClient keeps link clicks inside the view, reports load errors in a dialog
 * and shows a progress dialog from page start to page finish; it shares progressDialog with
 * onDestroy. Back walks the WebView history before leaving the activity.
 */
package com.elvedex.android.lib.app.support;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import unnamed.AppLog;
import unnamed.DialogHelper;
import unnamed.FeedbackSender;
import unnamed.LayoutIds;
import unnamed.MenuIds;
import unnamed.StringResources;
import unnamed.ViewIdResources;

public class HelpActivity extends AppCompatActivity {

	public WebView webView;
	public ProgressDialog progressDialog;
	
	/**
	 * A null pageId loads the base documentation address alone. Otherwise the id is appended
	 * unchanged, so "faq" gives the base address followed by faq.
	 */
	public final void loadDoc(String pageId) {
		final String baseDocUrl = "http://doc.helpdocs.example/doku.php?id=";
		String docUrl = baseDocUrl;
		if (pageId != null) {
			docUrl = baseDocUrl + pageId;
		}
		
		AppLog.debug("HelpActivity", "Load doc at url : " + docUrl);
		this.webView.loadUrl(docUrl);
	}

	public final void setupViews() {
		Toolbar myToolbar = findViewById(ViewIdResources.toolbar);
		setSupportActionBar(myToolbar);
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(true);
		// Shows the toolbar's up arrow, which arrives in onOptionsItemSelected as
		// android.R.id.home and finishes the activity.
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setSubtitle("App Doc");
		actionBar.setTitle(StringResources.AppName);
		
		this.webView = findViewById(ViewIdResources.webview);
		WebSettings webSettings = this.webView.getSettings();
		webSettings.setUseWideViewPort(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		// Without this client, link clicks would not reach shouldOverrideUrlLoading, and the
		// progress and error dialogs would never show.
		webView.setWebViewClient(pageClient);
	}

	/**
	 * Assigned during instance initialisation, so it is already set when onCreate calls
	 * setupViews.
	 */
	public final WebViewClient pageClient = new WebViewClient() {

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {

			// The dialog text is the description the WebView reports for the failed load.
			DialogHelper.createTextDialog(HelpActivity.this, description).show();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps navigation inside this WebView instead
			// of passing links to another app.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Dismissing first keeps redirects or quick clicks from stacking dialogs, since
			// progressDialog holds only the latest one.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			progressDialog = ProgressDialog.show(HelpActivity.this, null,
					getString(StringResources.Loading));
		}

	};

	@Override
	public void onBackPressed() {
		// Steps back through pages visited in the WebView before closing the activity.
		if (this.webView.canGoBack()) {
			this.webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutIds.help_activity);
		setupViews();
		
		Bundle extras = getIntent().getExtras();
		String pageId = extras != null ? extras.getString("pageId", null) : null;
		loadDoc(pageId);
	}

	@Override
	public void onDestroy() {
		// A page still loading leaves its dialog showing
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(MenuIds.help_activity, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
	
		if (id == ViewIdResources.actionFeedback) {
			// Uses the framework fragment manager, not the support one.
			FeedbackSender.showFeedbackDialog(getFragmentManager(), 0);
		} else if (id == android.R.id.home) {
			finish();
		} else {
			// Returning false leaves unknown items to other handlers.
			return false;
		}
	
		return true;
	}
}
