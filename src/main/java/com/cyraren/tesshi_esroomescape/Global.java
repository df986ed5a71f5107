/*
 * Holds the game's shared state as fields on the Application object, which every activity reaches
 * by casting getApplication() to Global. The state coves item flags, per-scene unlock values,
 * screen-selection values and the sound and chime switches. It also owns two MediaPlayer
 * instances: a looping background track and a one-shot chime. onGlobalClear puts the progress
 * fields listed in it back to their starting values, and Save copies most of the fields to and
 * from SharedPreferences.
 */
package com.cyraren.tesshi_esroomescape;

import android.app.Application;
import android.media.MediaPlayer;

public class Global extends Application {

	// 処理判定用
	int reshantei = 0;

	// ステージ２のゲーム進行用
	int first_stage = 0;

	// インタースティシャル広告用
	int interstitialAd = 0;

	// システム用
	int back = 1;
	boolean savable = true;

	// BGM用
	boolean sound = true;
	boolean chime = true;
	/**
	 * A null bgm means no background track exists; musicStart and musicStop rely on this null
	 * check as their only guard.
	 */
	MediaPlayer bgm, chm;

	// 移動後の画面判定用
	int selected = 0;
	String sceneBack = "r1";

	// 説明ページ画面判定用
	int aboutFrame = 1;

	// 表面の画面表示
	int msdisp = 0;

	// 入手
	int item1 = 0;
	int item2 = 0;
	int item3 = 0;
	int item4 = 0;
	int item5 = 0;
	int item6 = 0;
	int item7 = 0;
	int item8 = 0;
	int item9 = 0;
	int item10 = 0;
	int item11 = 0;
	int item12 = 0;
	int item13 = 0;
	int item14 = 0;
	int item15 = 0;
	int item16 = 0;

	// シーン3用解錠判定
	int kaba = 0;
	int pc = 0;
	// シーン1用解錠判定
	String kgpass = "";
	int kg = 0;
	// シーン2用解錠判定
	int tumami = 0;
	String s1pass = "";
	int s2a = 0;
	int s2b = 0;
	int s2c = 0;
	int s2d = 0;
	// シーン4用解錠判定
	int dr = 0;
	int bd1 = 0;
	int s4a = 0;
	int s4b = 0;
	int s4c = 0;
	int s4d = 0;

	// シーン2用解錠判定
	int himo = 0;
	int hik1 = 0;
	/**
	 * The hik3 values start at 1, unlike their neighbours; onGlobalClear and both load paths in
	 * Save also use 1, so all four places must change together.
	 */
	int hik3a = 1;
	int hik3b = 1;
	int hik3c = 1;

	// ステージ２ゲーム進行用
	int usbpass = 0;
	int usbpassa = 0;
	int usbpassb = 0;
	int usbpassc = 0;
	int usbpassd = 0;
	int usblock = 0;

	/**
	 * Creates and starts the looping track only when none exists, so repeated calls never stack
	 * players; only musicStop releases it and sets it back to null.
	 */
	public void musicStart() {
		if (bgm == null) {
			bgm = MediaPlayer.create(getApplicationContext(), R.raw.tw049);
			bgm.setLooping(true);
			bgm.start();
		}
	}

	public void musicStop() {
		if (bgm != null) {
			bgm.stop();
			bgm.release();
			bgm = null;
		}
	}

	/**
	 * Any earlier chime player is released first, so a chime requested while one is still playing
	 * restarts instead of overlapping.
	 */
	public void chmStart() {
		if (chm != null) {
			chm.release();
			chm = null;

		}

		chm = MediaPlayer.create(getApplicationContext(), R.raw.chm);
		chm.start();
	}

	void onGlobalClear() {
		first_stage = 0;
		// back becomes 0 here, although the field starts at 1; SetupActivity arms its reset
		// checkbox and starts or stops music from its switch only while back is 1.
		back = 0;

		selected = 0;
		aboutFrame = 1;
		sceneBack = "r1";
		savable = true;
		msdisp = 0;
		
		item1 = 0;
		item2 = 0;
		item3 = 0;
		item4 = 0;
		item5 = 0;
		item6 = 0;
		item7 = 0;
		item8 = 0;
		item9 = 0;
		item10 = 0;
		item11 = 0;
		item12 = 0;
		item13 = 0;
		item14 = 0;
		item15 = 0;
		item16 = 0;

		//シーン3用解錠判定
		kaba = 0;
		pc = 0;

		//シーン1用解錠判定
		kgpass = "";
		kg = 0;
		//シーン2用解錠判定
		tumami = 0;
		s1pass = "";
		s2a = 0;
		s2b = 0;
		s2c = 0;
		s2d = 0;
		//シーン4用解錠判定
		dr = 0;
		bd1 = 0;
		s4a = 0;
		s4b = 0;
		s4c = 0;
		s4d = 0;
		
		//シーン2用解錠判定
		himo = 0;
		hik1 = 0;
		hik3a = 1;
		hik3b = 1;
		hik3c = 1;
		
		usbpass = 0;
		usbpassa = 0;
		usbpassb = 0;
		usbpassc = 0;
		usbpassd = 0;
		usblock = 0;

	}

}
