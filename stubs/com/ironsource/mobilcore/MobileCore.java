// Stand-in for the ad SDK (not rebuilt): no ads are fetched or drawn. Its answers follow the calls
// made: init marks the units it is given ready and reports them, the queries tell what was set.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class MobileCore {
	public static final String TAG = "MobileCore";

	public enum AD_UNITS { INTERSTITIAL, STICKEEZ, DIRECT_TO_MARKET, NATIVE_ADS }

	public enum LOG_TYPE { DEBUG, PRODUCTION }

	public enum EStickeezPosition { TOP_LEFT, TOP_RIGHT, MIDDLE_LEFT, MIDDLE_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

	private static final Set<AD_UNITS> readyUnits = EnumSet.noneOf(AD_UNITS.class);
	private static final Map<AD_UNITS, OnReadyListener> readyListeners = new EnumMap<AD_UNITS, OnReadyListener>(AD_UNITS.class);
	private static AdUnitEventListener adUnitEventListener;
	private static boolean stickeeShowing;

	/**
	 * Readiness is reported synchronously, inside init, for every unit passed, whereas the real
	 * SDK fetches ads from its servers and can only report them ready later.
	 */
	public static void init(Activity activity, String token, UserProperties userProperties, LOG_TYPE logType, AD_UNITS... adUnits) {
		Log.i(TAG, "init | token=" + token + " | " + userProperties + " | logType=" + logType + " | adUnits=" + Arrays.toString(adUnits));
		readyUnits.clear();
		readyUnits.addAll(Arrays.asList(adUnits));
		stickeeShowing = false;
		reportReadyUnits();
	}

	/** Not public: the extension calls it through reflection. */
	private static void setMediationParams(String params) {
		Log.i(TAG, "setMediationParams | " + params);
	}

	public static void refreshOffers() {
		Log.i(TAG, "refreshOffers | " + readyUnits);
		reportReadyUnits();
	}

	private static void reportReadyUnits() {
		for (AD_UNITS adUnit : readyUnits) {
			OnReadyListener listener = readyListeners.get(adUnit);
			if (listener != null)
				listener.onReady(adUnit);
			report(adUnit, AdUnitEventListener.EVENT_TYPE.READY);
		}
	}

	private static void report(AD_UNITS adUnit, AdUnitEventListener.EVENT_TYPE eventType) {
		if (adUnitEventListener != null)
			adUnitEventListener.onAdUnitEvent(adUnit, eventType);
	}

	public static void setAdUnitEventListener(AdUnitEventListener listener) {
		adUnitEventListener = listener;
	}

	public static void setInterstitialReadyListener(OnReadyListener listener) {
		readyListeners.put(AD_UNITS.INTERSTITIAL, listener);
	}

	public static void setStickeezReadyListener(OnReadyListener listener) {
		readyListeners.put(AD_UNITS.STICKEEZ, listener);
	}

	public static void setDirectToMarketReadyListener(OnReadyListener listener) {
		readyListeners.put(AD_UNITS.DIRECT_TO_MARKET, listener);
	}

	public static boolean isInterstitialReady() {
		return readyUnits.contains(AD_UNITS.INTERSTITIAL);
	}

	public static boolean isStickeeReady() {
		return readyUnits.contains(AD_UNITS.STICKEEZ);
	}

	public static boolean isDirectToMarketReady() {
		return readyUnits.contains(AD_UNITS.DIRECT_TO_MARKET);
	}

	/**
	 * SHOWN and CLOSED follow each other at once here, while with the real SDK CLOSED comes only
	 * when the user dismisses the ad.
	 */
	public static void showInterstitial(Activity activity, CallbackResponse callback) {
		if (!isInterstitialReady()) {
			callback.onConfirmation(CallbackResponse.TYPE.NOT_READY);
			return;
		}
		report(AD_UNITS.INTERSTITIAL, AdUnitEventListener.EVENT_TYPE.SHOWN);
		callback.onConfirmation(CallbackResponse.TYPE.SHOWN);
		report(AD_UNITS.INTERSTITIAL, AdUnitEventListener.EVENT_TYPE.CLOSED);
		callback.onConfirmation(CallbackResponse.TYPE.CLOSED);
	}

	public static void showStickee(Activity activity) {
		if (isStickeeReady() && !stickeeShowing) {
			stickeeShowing = true;
			report(AD_UNITS.STICKEEZ, AdUnitEventListener.EVENT_TYPE.SHOWN);
		}
	}

	public static void hideStickee() {
		if (stickeeShowing) {
			stickeeShowing = false;
			report(AD_UNITS.STICKEEZ, AdUnitEventListener.EVENT_TYPE.CLOSED);
		}
	}

	public static boolean isStickeeShowing() {
		return stickeeShowing;
	}

	/** A showing stickee holds the offers loaded for it. */
	public static boolean isStickeeShowingOffers() {
		return stickeeShowing;
	}

	public static void setStickeezPosition(EStickeezPosition position) {
		Log.i(TAG, "setStickeezPosition | position=" + position);
	}

	public static void directToMarket(Activity activity) {
		if (isDirectToMarketReady())
			report(AD_UNITS.DIRECT_TO_MARKET, AdUnitEventListener.EVENT_TYPE.SHOWN);
		else
			Log.i(TAG, "directToMarket | not ready");
	}

	public static void openUrl(Activity activity, String url, boolean internally) {
		Log.i(TAG, "openUrl | url=" + url + " | internally=" + internally);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
