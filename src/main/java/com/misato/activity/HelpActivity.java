/*
 * Shows the bundled help.html page from the app's assets in a transparent WebView, with JavaScript
 * enabled and UTF-8 as the default encoding. Both the Back key and the header back button, through
 * BackClickListener, close the screen.
 */
package com.misato.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.misato.R;

public class HelpActivity extends Activity {

	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		// WebView的实例
		WebView webview = (WebView) findViewById(R.id.webview);
		webview.setBackgroundResource(R.color.fulltransparent);

		// 设置WebView同javascript交互
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// 设置编码
		webSettings.setDefaultTextEncodingName("utf-8");

		webview.loadUrl("file:///android_asset/help.html");
		
		ImageButton backButton = (ImageButton) findViewById(R.id.htnv_back);
		backButton.setOnClickListener(new BackClickListener(this));

	}

}
