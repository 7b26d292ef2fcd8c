// Stand-in for the AIR runtime's Java API for native extensions: the context the runtime creates.
// The host hands it its Activity and reads the status events it queues for the ActionScript side.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	private Activity activity;
	private final List<String[]> statusEvents = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** Called by the host, as the runtime does when it creates the context. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public synchronized void dispatchStatusEventAsync(String code, String level) {
		statusEvents.add(new String[] { code, level });
	}

	/** Called by the host: the events sent since its last call, each as { code, level }. */
	public synchronized List<String[]> takeStatusEvents() {
		List<String[]> events = new ArrayList<String[]>(statusEvents);
		statusEvents.clear();
		return events;
	}
}
