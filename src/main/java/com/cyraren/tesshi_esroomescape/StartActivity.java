/*
 * Splash screen. It sets Global.interstitialAd to 1 and back to 0, then opens TitleActivity after
 * a 2000 ms delay and finishes itself.
 */
package com.cyraren.tesshi_esroomescape;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

public class StartActivity extends Activity {

	Handler handler = new Handler();
	Global global;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_start);
		
		//アプリ終了フラグ
		global = (Global)getApplication();
		global.interstitialAd = 1;
		global.back = 0;

		//ロゴ画面:2秒後にタイトル画面
		this.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(getApplicationContext(), TitleActivity.class);
				
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
     					Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		}, 2000L);
		
	}

	/**
	 * Left empty so the back key cannot dismiss the splash screen before the delay ends.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing pending callbacks cancels the delayed launch of TitleActivity if this screen is
		// destroyed within the two seconds.
		handler.removeCallbacksAndMessages(null);
		handler = null;

	}
}
