// Stand-in for the HTML5 game runtime's game screen (an engine, not rebuilt here): shows the url it runs.
package com.ucweb.h5runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class H5runtimeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView view = new TextView(this);
		view.setText(getIntent().getStringExtra("url"));
		setContentView(view);
	}
}
