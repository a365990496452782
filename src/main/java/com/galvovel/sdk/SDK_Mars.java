/*
 * Routes purchases through MtPay and exit through GameInterface. The constructor starts MtPay, and
 * doBilling_Mars maps an index to a code string and forwards success, failure or cancellation to
 * the matching SDK_Base method. The index and callback name are stored in fields that the callback
 * reads when it fires.
 */
package com.galvovel.sdk;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.mt.pay.PayCallBack;
import com.mt.util.MtPay;

public class SDK_Mars extends SDK_Base { 
	
	Activity activity;
	public SDK_Mars(Activity activity){
		this.activity = activity;
		MtPay.start(activity);
    }
	
	private int payIndex = 0;
    private String callBack;
    /**
     * Position i holds the text of i+1, so index 0 sends "1"; with 19 entries the valid indexes
     * are 0 to 18.
     */
    private String[] payCode = {
    							"1",
    							"2",
    							"3",
    							"4",
    							"5",
    							"6",
    							"7",
    							"8",
    							"9",
    							"10",
    							"11",
    							"12",
    							"13",
								"14",
								"15",
								"16",
								"17",
								"18",
    							"19"};
    
    private String getBillingIndex(int index)
	{
		return payCode[index];
	 }
    
    public void doBilling_Mars(final int index,final String callfun)
	{
    	payIndex = index;
    	callBack = callfun;
    	String payCode = getBillingIndex(index);
    	System.out.println("=====================payCode="+payCode+"    "+"index=="+index);
	    MtPay.pay(activity,getBillingIndex(index),new PayCallBack() {
			@Override
			public void onSuccess(String result) {
				success(payIndex+"",callBack);
				System.out.println("=====================onSuccess="+result);
			}
			@Override
			public void onFail(String result) {
				fail(payIndex+"");
				System.out.println("=====================onFail="+result);
			}
			@Override
			public void onCancel(String result) {
				cancel(payIndex+"");
				System.out.println("=====================onCancel="+result);
			}

		});
	
	}
	
	@Override
	public void exit(){
		// Confirming ends the whole process with System.exit(0); cancelling does nothing, so the
		// game keeps running.
		GameInterface.exit(activity, new GameInterface.GameExitCallback() {
			
			@Override
			public void onConfirmExit() {
				System.exit(0);
				
			}
			
			@Override
			public void onCancelExit() {
				
			}
		});
	}
}
