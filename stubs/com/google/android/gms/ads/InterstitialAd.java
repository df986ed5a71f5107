// Stand-in for the ad service (com.google.android.gms.ads), which no registry here serves: a loaded
// interstitial shows once, as a plain dialog over the activity that made it.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {

	private final Context context;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public void show() {
		if (loaded) {
			loaded = false;
			new AlertDialog.Builder(context).setMessage("Ad").setPositiveButton("Close", null).show();
		}
	}
}
