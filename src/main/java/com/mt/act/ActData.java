/*
 * Keeps the game's activities and gifts in two static lists and sends verification requests.
 * initActivity and initGift clear and refill the lists from JSON stored by LocalDataStore, and the
 * getters return the same list objects, so callers see later reloads. verifyExchangeCode and
 * verifyGiveStatu build a nested JSON request and send it to ApiConfig.verifyUrl. Each response
 * handler gets a Handler made on the calling thread, so results can be posted back to that thread.
 */
package com.mt.act;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.torsavio.ApiConfig;
import com.torsavio.GiveVerifyResponseHandler;
import com.torsavio.HttpClient;
import com.torsavio.DateUtil;
import com.torsavio.LocalDataStore;
import com.torsavio.PrefsUtil;
import com.torsavio.StringUtil;
import com.torsavio.VerifyCodeResponseHandler;
import com.mt.util.DataCenter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActData {
	private static ArrayList acts = new ArrayList();
	private static ArrayList gifts = new ArrayList();
	/**
	 * 获得活动列表
	 */
public static ArrayList getActs() {
		return acts;
	}

	/**
	 * 获得礼包码列表
	 */
	public static ArrayList getGifts() {
		return gifts;
	}

	/**
	 * 初始化活动列表
	 */
public static void initActivity(Context context) {
		// Clearing first means empty stored JSON leaves the list empty rather than stale; a
		// JSONException partway through keeps the entries added before the error.
		acts.clear();
	    String json=LocalDataStore.getActivityJson(context);
		if(!StringUtil.isEmpty(json)){
			try {
				JSONArray jarr=new JSONArray(json);
				if(jarr!=null&&jarr.length()>0){
					for(int i=0;i<jarr.length();i++){
						JSONObject jobj=jarr.getJSONObject(i);
						// Each group's from and to times are copied onto every Act in its
						// "activity" array; for example, a group listing two activities yields two
						// Acts sharing the same window.
						long from=DateUtil.toMillis(jobj.optString("from"));
						long to=DateUtil.toMillis(jobj.optString("to"));
						JSONArray jarr_act=jobj.optJSONArray("activity");
						if(jarr_act!=null&&jarr_act.length()>0){
							for(int j=0;j<jarr_act.length();j++){
								Act act=new Act();
								// The object returned by parseJson replaces act, and the times are
								// set on that returned object.
								act=act.parseJson(jarr_act.getJSONObject(j));
								act.from=from;
								act.to=to;
								acts.add(act);
							}
							
						}
					}
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}	
	}

	/**
	 * 初始化礼包列表
	 */
public static void initGift(Context context) {
		gifts.clear();
		String json=LocalDataStore.getGiftJson(context);
		if(!StringUtil.isEmpty(json)){
			try {
				JSONArray jarr=new JSONArray(json);
				if(jarr!=null&&jarr.length()>0){
					for (int i = 0; i < jarr.length(); i++) {
						Gift gift=new Gift();
						gift=gift.parseJson(jarr.getJSONObject(i));
						gifts.add(gift);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

/**
	 * 验证兑换码
	 */
public static void verifyExchangeCode(Activity activity, String code,VerifyCodeCallBack callBack) {
		try{
			JSONObject jobj=new JSONObject();
			JSONObject jobj_code=new JSONObject();
			jobj_code.put("appid", DataCenter.getAppId());
			jobj_code.put("code", code);
			jobj.put("verifyExchangeCode", jobj_code);
			// new Handler() binds to the calling thread's Looper, so this method must be called on
			// a thread that has one, such as the main thread, or it throws.
			Handler handler = new Handler();
			// The body has the form {"verifyExchangeCode":{"appid":...,"code":...}}.
			HttpClient.request(ApiConfig.verifyUrl, jobj.toString(), false,new VerifyCodeResponseHandler(callBack,handler));
		}catch (JSONException e) {
			e.printStackTrace();
		}
}

	/**
	 * 检测礼包状态
	 */
	public static void verifyGiveStatu(Activity activity,String giftId, GiveVerifyCallBack giveVerifyCallBack) {
		try {
			JSONObject jobj = new JSONObject();
			JSONObject jobj_give=new JSONObject();
			jobj_give.put("appid", DataCenter.getAppId());
			// The imsi value is read from preferences stored under the key "imsi".
			jobj_give.put("imsi", PrefsUtil.get(activity, "imsi"));
			jobj_give.put("giftId", giftId);
			jobj.put("verifyGiftGiveStatus", jobj_give);
			Handler handler=new Handler();
			HttpClient.request(ApiConfig.verifyUrl, jobj.toString(),
					false,new GiveVerifyResponseHandler(giveVerifyCallBack,handler));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
}
