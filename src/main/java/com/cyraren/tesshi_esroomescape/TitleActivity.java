package com.cyraren.tesshi_esroomescape;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Title screen: a new game, the manual save, or the settings. After a launch or an ending it shows
 * one interstitial.
 */
public class TitleActivity extends Activity {

	Global global;
	Button start, cont, setup;
	Save save;
	Intent intent;
	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_title);

		global = (Global) getApplication();
		save = new Save(TitleActivity.this);

		// There is no game to save here, so SetupActivity hides its save checkbox.
		global.savable = false;

		//インタースティシャル広告
		if (global.interstitialAd == 1) {
			global.interstitialAd = 0;
			interstitial = new InterstitialAd(this);
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					interstitial.show();
				}
			});
			interstitial.loadAd(new AdRequest.Builder().build());
		}

		start = (Button) findViewById(R.id.title_btn_start);
		start.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				global.onGlobalClear();
				// reshantei 1 plays the opening instead of restoring the stop-time save.
				global.reshantei = 1;
				global.back = 1;
				if (global.sound == true) {
					global.musicStart();
				}

				intent = new Intent(getApplicationContext(), GameActivity.class);
				startActivity(intent);
				v.setOnClickListener(null);
				finish();
			}
		});

		cont = (Button) findViewById(R.id.title_btn_continue);
		cont.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// first_stage 1 restores the items' icons and opens r1.
				global.reshantei = 1;
				global.first_stage = 1;
				global.back = 1;
				global.savable = true;
				if (global.sound == true) {
					global.musicStart();
				}

				v.setOnClickListener(null);
				// onLoad opens GameActivity and finishes this screen.
				save.onLoad();
			}
		});

		setup = (Button) findViewById(R.id.title_btn_setup);
		setup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				intent = new Intent(getApplicationContext(), SetupActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Back key does nothing, as on the other screens.
	 */
	@Override
	public void onBackPressed() {

	}
}
