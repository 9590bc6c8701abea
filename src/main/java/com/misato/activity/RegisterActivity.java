/*
 * Registration screen: the user types a number, picks a country from a one-entry list, and the
 * submit button's RegisterClickListener takes it from there. Listeners share state with the screen
 * through package-visible fields such as phoneValid, submitButton and progressDialog. phoneNumber
 * and country are filled only by isFormReady, and showProgress hides the keyboard before it shows
 * the waiting dialog.
 */
package com.misato.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.misato.R;

/**
 * 注册界面: the user's mobile number is sent to the server, which answers with a code by SMS.
 */
public class RegisterActivity extends Activity {
	String[] countries;
	CountryViewHolder viewHolder;
	EditText phoneInput;
	boolean phoneValid = false;
	View submitButton;
	String phoneNumber;
	Dialog progressDialog;
	String imei;
	String country;
	Intent loginIntent = new Intent();
	private Spinner countrySpinner;

	/**
	 * Takes the number typed and the country chosen; an empty number is not sent.
	 */
	final boolean isFormReady() {
		phoneNumber = phoneInput.getText().toString();
		// The spinner position indexes countries, so the adapter's rows must line up with that
		// array.
		country = countries[countrySpinner.getSelectedItemPosition()];
		// Only emptiness is checked here: "1" passes.
		return phoneNumber.length() > 0;
	}

	final void showProgress() {
		new KeyboardToggleRunnable(this, false).run();
		// Indeterminate and not cancelable, so the user waits until something dismisses
		// progressDialog.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.register_tip_content), true, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		// The device's id goes with the number; the server ties the account to it.
		imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		countries = new String[] { getString(R.string.china) };
		countrySpinner = (Spinner) findViewById(R.id.country_sp);
		countrySpinner.setAdapter(new CountryListAdapter(this));
		phoneInput = (EditText) findViewById(R.id.register_phone_edt);
		phoneInput.addTextChangedListener(new PhoneNumberTextWatcher(this));
		submitButton = findViewById(R.id.nextout_btn);
		submitButton.setOnClickListener(new RegisterClickListener(this));
		findViewById(R.id.service_btn).setOnClickListener(new ProtocolClickListener(this));
		findViewById(R.id.back).setOnClickListener(new FinishRegisterClickListener(this));
		// Posted to the input's queue so the keyboard is asked for once the view is attached.
		phoneInput.post(new KeyboardToggleRunnable(this, true));
	}
}
