/*
 * Sends purchases through UnPay using the static Unity activity: doBilling_unPay stores the index,
 * maps it through mineCode and calls Pay. Success is reported with the runtimeScript name, while
 * both failure and cancellation are reported as fail.
 */
package com.galvovel.sdk;

import com.unity.util.PayCallBack;
import com.unity.util.UnPay;
import com.telneria.zhuzhuxia.UnityPlayerActivity;

public class SDK_UnPay extends SDK_Base{ 
	
	private int payIndex;
	/**
	 * mineCode[i] is i+1, so the valid indexes are 0 to 18; index 4 reaches Pay as 5 and is sent
	 * as "5".
	 */
	private int[] mineCode  = {1,
							   2,
							   3,
							   4,
							   5,
							   6,
							   7,
							   8,
							   9,
							   10,
							   11,
							   12,
							   13,
							   14,
							   15,
							   16,
							   17,
							   18,
							   19};   
	 
	 public void doBilling_unPay(final int index, final String runtimeScript) {
	 		payIndex= index;
			System.out.println("doBilling_unPay  index="+index+" runtimeScript="+runtimeScript);
			
			Pay(mineCode[index], runtimeScript);
	 }
	 public void Pay(final int billingIndex, final String runtimeScript){
		 
		 UnPay.pay(UnityPlayerActivity.unityPlayerActivity, billingIndex+"",
				 new PayCallBack() {
					 @Override
					 public void onSuccess(String result) {
						 // payIndex is read when the callback fires, so a later doBilling_unPay
						 // call made before this result arrives changes the index that is
						 // reported.
						 success(payIndex+"",runtimeScript);
						 System.out.println("onSuccess  payIndex="+payIndex+" runtimeScript="+runtimeScript);
					 }
					 @Override
					 public void onFail(String result) {
						 fail(payIndex+"");
						 System.out.println("onFail  payIndex="+payIndex+" runtimeScript="+runtimeScript);
					 }
					 @Override
					 public void onCancel(String result) {
						 fail(payIndex+"");
						 System.out.println("onCancel  payIndex="+payIndex+" runtimeScript="+runtimeScript);
					 }
				 });
	 }
}
