/*
 * Calls MobileCore.directToMarket with the context's activity and returns null to ActionScript.
 */
package com.lanvatia.plugin.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.ironsource.mobilcore.MobileCore;

public class MCdirectToMarket implements FREFunction{
	public static final String TAG = "AIR | MCdirectToMarket";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.i(TAG, "call");
		MobileCore.directToMarket (context.getActivity());
		return null;		
	}

}
