/*
 * Inflates the dialpad view, hands it the host activity, and shows it again whenever the page
 * comes to the front, whether on resume or when a pager marks it visible to the user.
 */
package com.misato.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misato.R;
import com.misato.activity.views.DialpadIntegratedView;

/**
 * The home screen's dialpad page (layout dialpad). A pad that was closed (its close key, a call,
 * an option) shows again when the page is back in front.
 */
public class DialpadFragment extends Fragment {
	DialpadIntegratedView dialpad;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		dialpad = (DialpadIntegratedView) inflater.inflate(R.layout.dialpad, container, false);
		// attach receives the activity after inflation and before the view is handed back.
		dialpad.attach(getActivity());
		return dialpad;
	}

	@Override
	public void onResume() {
		super.onResume();
		showDialpad();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// setUserVisibleHint can run before onCreateView, which is why showDialpad checks dialpad
		// for null.
		if (isVisibleToUser) {
			showDialpad();
		}
	}

	private void showDialpad() {
		// Only a hidden pad is reopened, so calling this while the pad is already showing changes
		// nothing.
		if (dialpad != null && dialpad.getVisibility() != View.VISIBLE) {
			dialpad.setVisibility(View.VISIBLE);
			dialpad.showDialpad();
		}
	}
}
