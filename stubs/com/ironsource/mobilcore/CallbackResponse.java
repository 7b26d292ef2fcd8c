// Stand-in for the ad SDK (not rebuilt): answers a request to show an interstitial.
package com.ironsource.mobilcore;

public interface CallbackResponse {
	enum TYPE { SHOWN, CLOSED, NOT_READY }

	void onConfirmation(TYPE type);
}
