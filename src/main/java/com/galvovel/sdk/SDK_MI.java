/*
 * Connects the game to the Xiaomi game center: the constructor stores the activity and immediately
 * starts a login, and the login result is reported to the static Unity activity. doBilling_mi
 * starts an offline purchase for one of twenty product codes and reports the outcome through
 * success and fail from SDK_Base. The chosen index, callback name and product code are kept in
 * instance fields that the UI-thread task and the pay listener read later. A second call made
 * before the first purchase finishes therefore replaces the values the first listener reports.
 */
package com.galvovel.sdk;

import android.app.Activity;

import com.telneria.zhuzhuxia.UnityPlayerActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.UUID;

public class SDK_MI extends SDK_Base { 
	
	private Activity activity = null;
	/**
	 * Login starts as soon as the object is built, so the activity passed in must already be
	 * usable for the login dialog.
	 */
	public SDK_MI(Activity activity){
		this.activity = activity;
		login();
    }
	
	public void login(){
	  	MiCommplatform.getInstance().miLogin(activity, new  OnLoginProcessListener() {  
	        @Override  
	         public void finishLoginProcess(int code,MiAccountInfo accountInfo) { 
	            // Code 0 passes the account uid with true; any other code passes an empty uid with
	            // false, and both depend on UnityPlayerActivity.unityPlayerActivity already being
	            // set.
	            switch (code) {  
	                case 0:  
	                	UnityPlayerActivity.unityPlayerActivity.loginSDKCallBack(accountInfo.getUid(), true);
	                    break;
	                default:
	                	UnityPlayerActivity.unityPlayerActivity.loginSDKCallBack("", false);
	                    break;  
	                }  
	            }  
	    }); 
	  }
	   
	private int payIndex = 0;
    private String callBack;
    /**
     * Index i selects the product code at position i, so valid indexes are 0 to 19; any other
     * index throws at the lookup below before any field is changed.
     */
    private String[] payCode = {"wlyx001",
    							"wlyx002",
    							"wlyx003",
    							"wlyx004",
    							"wlyx005",
    							"wlyx006",
    							"wlyx007",
    							"wlyx008",
    							"wlyx009",
    							"wlyx010",
    							"wlyx011",
    							"wlyx012",
    							"wlyx013",
    							"wlyx014",
    							"wlyx015",
    							"wlyx016",
    							"wlyx017",
    							"wlyx018",
    							"wlyx019",
    							"wlyx020"};
    String billingIndex = "";
	public void doBilling_mi(final int index,final String call)
	{ 
		billingIndex = payCode[index];
		payIndex = index;
		callBack = call;
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				MiBuyInfoOffline offlineInfo = new MiBuyInfoOffline();  
		         // The order id is a random UUID followed by "code:" and the index; for example
		         // index 3 gives the UUID text then "code:3".
		         offlineInfo.setCpOrderId(UUID.randomUUID().toString()+"code:"+payIndex);  
		         offlineInfo.setProductCode(billingIndex);
		         offlineInfo.setCount(1);  
		         MiCommplatform.getInstance().miUniPayOffline(activity, offlineInfo,new OnPayProcessListener() { @Override
			     public void finishPayProcess(int code) { 
			    	 System.out.println("PayCode:"+code);
			             // Code 0 reports success with the index as text and the callback name;
			             // -18006 reports nothing, and every other code, including -18003 and
			             // -18004, reports fail.
			             switch (code) {  
			                 case 0:  //success
			                	 success(payIndex+"",callBack);
			                     break;  
			                 case -18004:
			                	 fail(payIndex+"");
			                     break;  
			                 case -18003:
			                	 fail(payIndex+"");
			                     break;  
			                 case -18006: // no callback for this code
			                     break;  
			                 default://fail
			                	 fail(payIndex+"");
			                     break;  
			             }
			         } });
	 }});
	}
}
