/*
 * Starts an online payment as soon as the activity is created, using the amount and server ID held
 * in JsUtils. It then maps the SDK's result code to 1, 0 or 2, returns that in the "name" extra
 * and clears the amount and server ID.
 */
package com.uc.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.telderia.sanguo.mi.R;
import com.telderia.sanguo.utils.JsUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import java.util.UUID;

public class RechargeActivity extends Activity implements OnPayProcessListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		miSdkPay();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	private void miSdkPay() {
		MiBuyInfoOnline miBuyInfoOnline = new MiBuyInfoOnline();
		// A random UUID makes a new order ID for every attempt.
		miBuyInfoOnline.setCpOrderId(UUID.randomUUID().toString()); // 传入唯一的cp订单号
		// The server ID goes into the user-info field as decimal text; for example, 7 becomes "7".
		miBuyInfoOnline.setCpUserInfo(""+JsUtils.ServerID); // 传入充值的服务器ID
		miBuyInfoOnline.setMiBi(JsUtils.RechargeAmount); // 米币数量
		MiCommplatform.getInstance().miUniPayOnline(this, miBuyInfoOnline, this);
	}

	@Override
	public void finishPayProcess(int code) {
		// Codes not listed fall to default and keep 0, the same result as -12 and -18004.
		int result = 0;
		switch (code) {
		case 0: // 支付成功
			result = 1;
			break;
		case -12:
		case -18004:
			result = 0;
			break;
		case -18003:
			result = 2;
			break;
		default:
		}
			payResult(result);
		
	}

	private void payResult(int result) {
		// Cleared so that a later recharge does not reuse the amount or server ID from this one.
		JsUtils.ServerID = 0;
		JsUtils.RechargeAmount =0;
		Intent i = new Intent();
		Bundle b = new Bundle();
		b.putString("name", String.valueOf(result));
		i.putExtras(b);
		setResult(Activity.RESULT_OK, i);
		finish();
	}

}
