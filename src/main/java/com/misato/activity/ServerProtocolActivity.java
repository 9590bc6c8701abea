/*
 * Shows the protocol_view layout and gives its back view a listener holding this activity; it
 * extends Activity directly, not BaseActivity.
 */
package com.misato.activity;

import android.app.Activity;
import android.os.Bundle;

import com.misato.R;

/**
 * 服务协议界面
 */
public class ServerProtocolActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protocol_view);
		findViewById(R.id.back).setOnClickListener(new ServerProtocolCloseListener(this));
	}
}
