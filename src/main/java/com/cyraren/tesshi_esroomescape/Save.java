/*
 * Saves and restores Global's game state through a single private SharedPreferences file named
 * after the app_name string. There are two separate key sets. onSave and onLoad use bare keys for
 * the manual save. onSaveonStop and onLoadonStop use suffixed keys, plus the sound and chime
 * flags. No key appears in both sets, so writing one set leaves the other intact. Both load
 * methods write the values straight into Global, then start GameActivity and finish the calling
 * activity. onClear empties the whole file, both sets at once.
 */
package com.cyraren.tesshi_esroomescape;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

public class Save {

	Global global;
	Context context;
	Activity activity;

	SharedPreferences pref;
	SharedPreferences.Editor edit;

	/**
	 * The activity must belong to this app, because its Application is cast to Global; the
	 * activity is kept so the load methods can start GameActivity and finish it.
	 */
	public Save(Activity a) {
		activity = a;
		context = activity.getApplicationContext();
		global = (Global) activity.getApplication();

		String appName = activity.getResources().getString(R.string.app_name);
		// Every method in this class reads and writes this one MODE_PRIVATE file.
		pref = context.getSharedPreferences(appName, Activity.MODE_PRIVATE);
	}

	/**
	 * セーブ
	 */
	public void onSave() {
		// Each save opens a fresh editor; apply() at the end updates memory at once and writes to
		// disk in the background.
		edit = pref.edit();
		edit.putInt("first", global.first_stage);
		edit.putInt("item1", global.item1);
		edit.putInt("item2", global.item2);
		edit.putInt("item3", global.item3);
		edit.putInt("item4", global.item4);
		edit.putInt("item5", global.item5);
		edit.putInt("item6", global.item6);
		edit.putInt("item7", global.item7);
		edit.putInt("item8", global.item8);
		edit.putInt("item9", global.item9);
		edit.putInt("item10", global.item10);
		edit.putInt("item11", global.item11);
		edit.putInt("item12", global.item12);
		edit.putInt("item13", global.item13);
		edit.putInt("item14", global.item14);
		edit.putInt("item15", global.item15);
		edit.putInt("item16", global.item16);

		edit.putInt("kaba", global.kaba);
		edit.putInt("pc", global.pc);
		// kgpass and s1pass are the only String values; every other game value is stored as an
		// int.
		edit.putString("kgpass", global.kgpass);
		edit.putInt("kg", global.kg);
		edit.putInt("tumami", global.tumami);
		edit.putString("s1pass", global.s1pass);
		edit.putInt("s2a", global.s2a);
		edit.putInt("s2b", global.s2b);
		edit.putInt("s2c", global.s2c);
		edit.putInt("s2d", global.s2d);
		edit.putInt("dr", global.dr);
		edit.putInt("bd1", global.bd1);
		edit.putInt("s4a", global.s4a);
		edit.putInt("s4b", global.s4b);
		edit.putInt("s4c", global.s4c);
		edit.putInt("s4d", global.s4d);
		
		edit.putInt("himo", global.himo);
		edit.putInt("hik1", global.hik1);
		edit.putInt("hik3a", global.hik3a);
		edit.putInt("hik3b", global.hik3b);
		edit.putInt("hik3c", global.hik3c);
		
		edit.putInt("usbpass", global.usbpass);
		edit.putInt("usbpassa", global.usbpassa);
		edit.putInt("usbpassb", global.usbpassb);
		edit.putInt("usbpassc", global.usbpassc);
		edit.putInt("usbpassd", global.usbpassd);
		edit.putInt("usblock", global.usblock);

		edit.apply();
		// The chime plays only when it is enabled in Global; the toast shows either way.
		if (global.chime == true) {
			global.chmStart();

		}
		Toast.makeText(context, "Save Success", Toast.LENGTH_SHORT).show();

	}

	/**
	 * ロード
	 */
	public void onLoad() {
		// Each key is read with the same default that Global starts with, so a missing key loads
		// as a fresh game would. For example, hik3a falls back to 1, not 0.
		global.item1 = pref.getInt("item1", 0);
		global.item2 = pref.getInt("item2", 0);
		global.item3 = pref.getInt("item3", 0);
		global.item4 = pref.getInt("item4", 0);
		global.item5 = pref.getInt("item5", 0);
		global.item6 = pref.getInt("item6", 0);
		global.item7 = pref.getInt("item7", 0);
		global.item8 = pref.getInt("item8", 0);
		global.item9 = pref.getInt("item9", 0);
		global.item10 = pref.getInt("item10", 0);
		global.item11 = pref.getInt("item11", 0);
		global.item12 = pref.getInt("item12", 0);
		global.item13 = pref.getInt("item13", 0);
		global.item14 = pref.getInt("item14", 0);
		global.item15 = pref.getInt("item15", 0);
		global.item16 = pref.getInt("item16", 0);
		global.msdisp = pref.getInt("msdisp", 0);

		global.kaba = pref.getInt("kaba", 0);
		global.pc = pref.getInt("pc", 0);
		global.kgpass = pref.getString("kgpass", "");
		global.kg = pref.getInt("kg", 0);
		global.tumami = pref.getInt("tumami", 0);
		global.s1pass = pref.getString("s1pass", "");
		global.s2a = pref.getInt("s2a", 0);
		global.s2b = pref.getInt("s2b", 0);
		global.s2c = pref.getInt("s2c", 0);
		global.s2d = pref.getInt("s2d", 0);
		global.dr = pref.getInt("dr", 0);
		global.bd1 = pref.getInt("bd1", 0);
		global.s4a = pref.getInt("s4a", 0);
		global.s4b = pref.getInt("s4b", 0);
		global.s4c = pref.getInt("s4c", 0);
		global.s4d = pref.getInt("s4d", 0);
		
		global.himo = pref.getInt("himo", 0);
		global.hik1 = pref.getInt("hik1", 0);
		global.hik3a = pref.getInt("hik3a", 1);
		global.hik3b = pref.getInt("hik3b", 1);
		global.hik3c = pref.getInt("hik3c", 1);
		
		global.usbpass = pref.getInt("usbpass", 0);
		global.usbpassa = pref.getInt("usbpassa", 0);
		global.usbpassb = pref.getInt("usbpassb", 0);
		global.usbpassc = pref.getInt("usbpassc", 0);
		global.usbpassd = pref.getInt("usbpassd", 0);
		global.usblock = pref.getInt("usblock", 0);

		if (global.chime == true) {
			global.chmStart();

		}

		// GameActivity is named by package and class string. Finishing the caller afterwards
		// removes it from the back stack.
		Intent mmIntent = new Intent();
		mmIntent.setClassName("com.cyraren.tesshi_esroomescape",
				"com.cyraren.tesshi_esroomescape.GameActivity");
		activity.startActivity(mmIntent);
		activity.finish();

	}

	/**
	 * onStopのとき用 セーブ
	 */
	public void onSaveonStop() {
		// Unlike onSave, this also stores the sound and chime switches, so restoring from this set
		// brings the audio settings back too.
		edit = pref.edit();

		edit.putBoolean("soundonStop", global.sound);
		edit.putBoolean("chmStop", global.chime);

		edit.putInt("item1onStop", global.item1);
		edit.putInt("item2onStop", global.item2);
		edit.putInt("item3onStop", global.item3);
		edit.putInt("item4onStop", global.item4);
		edit.putInt("item5onStop", global.item5);
		edit.putInt("item6onStop", global.item6);
		edit.putInt("item7onStop", global.item7);
		edit.putInt("item8onStop", global.item8);
		edit.putInt("item9onStop", global.item9);
		edit.putInt("item10onStop", global.item10);
		edit.putInt("item11onStop", global.item11);
		edit.putInt("item12onStop", global.item12);
		edit.putInt("item13onStop", global.item13);
		edit.putInt("item14onStop", global.item14);
		edit.putInt("item15onStop", global.item15);
		edit.putInt("item16onStop", global.item16);
		edit.putInt("msdispStop", global.msdisp);

		
		edit.putInt("kabaonStop", global.kaba);
		edit.putInt("pconStop", global.pc);
		edit.putString("kgpassonStop", global.kgpass);
		edit.putInt("kgonStop", global.kg);
		edit.putInt("tumamionStop", global.tumami);
		edit.putString("s1passonStop", global.s1pass);
		edit.putInt("s2aonStop", global.s2a);
		edit.putInt("s2bonStop", global.s2b);
		edit.putInt("s2conStop", global.s2c);
		edit.putInt("s2donStop", global.s2d);
		edit.putInt("dronStop", global.dr);
		edit.putInt("bd1onStop", global.bd1);
		edit.putInt("s4aonStop", global.s4a);
		edit.putInt("s4bonStop", global.s4b);
		edit.putInt("s4conStop", global.s4c);
		edit.putInt("s4donStop", global.s4d);
		
		edit.putInt("himoonStop", global.himo);
		edit.putInt("hik1onStop", global.hik1);
		edit.putInt("hik3aonStop", global.hik3a);
		edit.putInt("hik3bonStop", global.hik3b);
		edit.putInt("hik3conStop", global.hik3c);
		
		edit.putInt("usbpassonStop", global.usbpass);
		edit.putInt("usbpassaonStop", global.usbpassa);
		edit.putInt("usbpassbonStop", global.usbpassb);
		edit.putInt("usbpassconStop", global.usbpassc);
		edit.putInt("usbpassdonStop", global.usbpassd);
		edit.putInt("usblockonStop", global.usblock);

		edit.apply();
	}

	/**
	 * onStopのとき用　ロード
	 */
	public void onLoadonStop() {
		// Both audio flags default to true, matching Global's initial values.
		global.sound = pref.getBoolean("soundonStop", true);
		global.chime = pref.getBoolean("chmStop", true);

		global.item1 = pref.getInt("item1onStop", 0);
		global.item2 = pref.getInt("item2onStop", 0);
		global.item3 = pref.getInt("item3onStop", 0);
		global.item4 = pref.getInt("item4onStop", 0);
		global.item5 = pref.getInt("item5onStop", 0);
		global.item6 = pref.getInt("item6onStop", 0);
		global.item7 = pref.getInt("item7onStop", 0);
		global.item8 = pref.getInt("item8onStop", 0);
		global.item9 = pref.getInt("item9onStop", 0);
		global.item10 = pref.getInt("item10onStop", 0);
		global.item11 = pref.getInt("item11onStop", 0);
		global.item12 = pref.getInt("item12onStop", 0);
		global.item13 = pref.getInt("item13onStop", 0);
		global.item14 = pref.getInt("item14onStop", 0);
		global.item15 = pref.getInt("item15onStop", 0);
		global.item16 = pref.getInt("item16onStop", 0);
		global.msdisp = pref.getInt("msdispStop", 0);

		global.kaba = pref.getInt("kabaonStop", 0);
		global.pc = pref.getInt("pconStop", 0);
		global.kgpass = pref.getString("kgpassonStop", "");
		global.kg = pref.getInt("kgonStop", 0);
		global.tumami = pref.getInt("tumamionStop", 0);
		global.s1pass = pref.getString("s1passonStop", "");
		global.s2a = pref.getInt("s2aonStop", 0);
		global.s2b = pref.getInt("s2bonStop", 0);
		global.s2c = pref.getInt("s2conStop", 0);
		global.s2d = pref.getInt("s2donStop", 0);
		global.dr = pref.getInt("dronStop", 0);
		global.bd1 = pref.getInt("bd1onStop", 0);
		global.s4a = pref.getInt("s4aonStop", 0);
		global.s4b = pref.getInt("s4bonStop", 0);
		global.s4c = pref.getInt("s4conStop", 0);
		global.s4d = pref.getInt("s4donStop", 0);
		
		global.himo = pref.getInt("himoonStop", 0);
		global.hik1 = pref.getInt("hik1onStop", 0);
		global.hik3a = pref.getInt("hik3aonStop", 1);
		global.hik3b = pref.getInt("hik3bonStop", 1);
		global.hik3c = pref.getInt("hik3conStop", 1);
		
		global.usbpass = pref.getInt("usbpassonStop", 0);
		global.usbpassa = pref.getInt("usbpassaonStop", 0);
		global.usbpassb = pref.getInt("usbpassbonStop", 0);
		global.usbpassc = pref.getInt("usbpassconStop", 0);
		global.usbpassd = pref.getInt("usbpassdonStop", 0);
		global.usblock = pref.getInt("usblockonStop", 0);

		// These two flags are set to 1 here, which onLoad leaves untouched, before GameActivity
		// starts.
		global.reshantei = 1;
		global.first_stage = 1;


		Intent mmIntent = new Intent();
		mmIntent.setClassName("com.cyraren.tesshi_esroomescape",
				"com.cyraren.tesshi_esroomescape.GameActivity");
		activity.startActivity(mmIntent);
		activity.finish();

	}

	public void onClear() {
		edit = pref.edit();
		// clear() removes every key in the file: the manual save, the on-stop set and the audio
		// flags. Global's in-memory values are not touched.
		edit.clear();

		edit.apply();
		if (global.chime == true) {
			global.chmStart();

		}
		Toast.makeText(context, "Delete data", Toast.LENGTH_SHORT).show();

	}

}
