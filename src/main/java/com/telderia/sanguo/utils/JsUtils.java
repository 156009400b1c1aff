/*
 * Static fields shared between the JS side and the payment screen: setPayInfo fills them from a
 * JSON message, and RechargeActivity reads them and then resets them.
 */
package com.telderia.sanguo.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS适配
 * 
 */
public class JsUtils {
	public static String type = "";

	public static int cpid = 0;

	public static final String GamePath = "Android/data/com.telderia.sanguo.mi/files/Games/";

	/**
	 * 充值金额
	 */
	public static int RechargeAmount = 0;
	/**
	 * 充入的服务器ID
	 */
	public static int ServerID = 0;

	public static int Uid = 0;

	public JsUtils() {
	}

	public static String setPayInfo(JSONObject jsmsg) throws JSONException {
		// getInt throws if a key is missing, and any fields set before that point stay changed.
		RechargeAmount = jsmsg.getInt("amount");
		ServerID = jsmsg.getInt("serverID");
		Uid = jsmsg.getInt("uid");
		return "1";
	}

	public static String getPlatData() throws JSONException {
		// For example, type "mi_client" and cpid 0 give "mi_client|0".
		return type + "|" + cpid;
	}
}
