/*
 * Runs the "more" page. onCreateView makes this fragment the click listener for six rows of layout
 * setting, and onClick maps the clicked view id to an explicit Intent for the matching screen.
 * Adding a row needs its id both in the rows array and in the switch, because an id found only in
 * the array falls to default and starts nothing.
 */
package com.misato.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.misato.R;
import com.misato.activity.AboutActivity;
import com.misato.activity.GeneralSettingActivity;
import com.misato.activity.MainActivity;
import com.misato.activity.MyCardActivity;
import com.misato.activity.ServerProtocolActivity;
import com.misato.activity.ShareWeiboActivity;

/**
 * 更多页：每一行打开它的界面
 */
public class MoreFragment extends Fragment implements OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.setting, container, false);
		// Every id must exist in layout setting, since a null from findViewById would throw on
		// setOnClickListener.
		int[] rows = { R.id.my_pre, R.id.tb_general_setting, R.id.tb_share_app,
				R.id.tb_about, R.id.tb_yinsi, R.id.tb_welcome };
		for (int id : rows) {
			rootView.findViewById(id).setOnClickListener(this);
		}
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// Each case assigns intent, and default returns before startActivity, so an unknown id
		// starts nothing.
		Intent intent;
		switch (v.getId()) {
		case R.id.my_pre:
			intent = new Intent(getActivity(), MyCardActivity.class);
			break;
		case R.id.tb_general_setting:
			intent = new Intent(getActivity(), GeneralSettingActivity.class);
			break;
		case R.id.tb_share_app:
			intent = new Intent(getActivity(), ShareWeiboActivity.class);
			break;
		case R.id.tb_about:
			intent = new Intent(getActivity(), AboutActivity.class);
			break;
		case R.id.tb_yinsi:
			intent = new Intent(getActivity(), ServerProtocolActivity.class);
			break;
		case R.id.tb_welcome:
			// MainActivity shows the what's-new pages and closes after the last one.
			intent = new Intent(getActivity(), MainActivity.class);
			// The "from" extra is the only one set by any row, and the other screens start with no
			// extras.
			intent.putExtra("from", "from_MoreFragment");
			break;
		default:
			return;
		}
		startActivity(intent);
	}
}
