/*
 * Shows the remind-time choices from the remind_resouce array in a list; the passed "pos" goes to
 * RemindListAdapter as the current choice, and row taps and both buttons go to listener classes
 * that hold this activity.
 */
package com.misato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.misato.R;

/**
 * 提前提醒时间：选中的序号（DateUtil的0–7）以结果码20和"pos"返回
 */
public class RemindActivity extends BaseActivity {
	Intent resultIntent = new Intent();
	BaseAdapter adapter;
	/**
	 * RemindHandler is given this activity so it can reach its fields.
	 */
	Handler handler = new RemindHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remind_view);

		// The opener passes the current choice under "pos", as it is returned
		adapter = new RemindListAdapter(this, getResources().getStringArray(R.array.remind_resouce),
				getIntent().getIntExtra("pos", 0));
		ListView list = (ListView) findViewById(R.id.remind_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new RemindItemClickListener(this));

		// One listener instance serves both the back and the add button.
		RemindClickListener listener = new RemindClickListener(this);
		findViewById(R.id.remindBackButton).setOnClickListener(listener);
		findViewById(R.id.remindAddButton).setOnClickListener(listener);
	}
}
