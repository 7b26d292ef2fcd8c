/*
 * Passes a URL and a boolean flag from ActionScript to MobileCore.openUrl. A null or empty URL
 * only logs an error. Errors reading the arguments are logged, and the function returns null.
 */
package com.lanvatia.plugin.air.functions;

import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.ironsource.mobilcore.MobileCore;

public class MCOpenUrl implements FREFunction {
	public static final String TAG = "AIR | MCOpenUrl";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");
		try {
			String url = args[0].getAsString();
			if(TextUtils.isEmpty(url))
				Log.e(TAG, "call | url isEmpty");
			else{
				Log.i(TAG, "call | url=" + url);
				
				// The second argument is read only after the URL check passes, so a call with an
				// empty URL does not need it.
				boolean internally = args[1].getAsBool();
				Log.i(TAG, "call | internally=" + internally);
				
				MobileCore.openUrl(context.getActivity(), url, internally);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}
}
