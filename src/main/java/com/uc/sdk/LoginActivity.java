/*
 * Starts the SDK login as soon as the activity is created, returns the outcome to the caller as an
 * activity result, and closes. Every outcome returns RESULT_OK; only a successful login puts a
 * non-empty "name" extra of uid_session, while cancel, failure and any other code return an empty
 * string, with a toast for the first two.
 */
package com.uc.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

import com.telderia.sanguo.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;

public class LoginActivity extends Activity implements OnLoginProcessListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MiCommplatform.getInstance().miLogin(this, this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public void finishLoginProcess(int code) {
		switch(code){
		case -12:  //取消登录
			Toast.makeText(LoginActivity.this,"取消登录", Toast.LENGTH_LONG).show();
			startGame("");
			break;
		case -102: //登录失败
			Toast.makeText(LoginActivity.this,"登录失败", Toast.LENGTH_LONG).show();
			startGame("");
			break;
		case 0: //登录成功
			String uid = MiCommplatform.getInstance().getLoginUid();
			String session = MiCommplatform.getInstance().getSessionId();
			// For example, uid "123" and session "abc" give "123_abc".
			String sid = uid +"_"+ session; 
			startGame(sid);
			break;
		default:
			startGame("");
			break;
		
		}
	}
	
	/**
	 * Sets RESULT_OK even for an empty sid, so the caller has to check the "name" extra to tell
	 * whether login succeeded.
	 */
	private void startGame(String sid){
		Intent i = new Intent();
		Bundle b = new Bundle();
		b.putString("name", sid);
		i.putExtras(b);
		setResult(Activity.RESULT_OK, i); 
		finish();
	}

}
