/*
 * Settings screen with three guarded actions and two audio switches. Save, clear and reset each
 * need their checkbox ticked before their button appears; ticking one box unticks the other two
 * and hides their buttons. Save and clear hand off to Save. Reset clears Global, stops the music
 * and returns to TitleActivity. The BGM and chime switches write Global.sound and Global.chime,
 * which Save's on-stop methods persist.
 */
package com.cyraren.tesshi_esroomescape;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.Switch;

public class SetupActivity extends Activity {

	Global global;
	Switch sw1,sw2;
	CheckBox checkBox_save, checkBox_clr, checkBox_rst;
	Button btn_save, btn_clr, btn_rst, back;
	Save save;
	Intent intent;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_setup);

		global = (Global) getApplication();
		btn_save = (Button) findViewById(R.id.setup_btn_save);
		checkBox_save = (CheckBox) findViewById(R.id.setup_cb_save);
		btn_clr = (Button) findViewById(R.id.setup_btn_clr);
		checkBox_clr = (CheckBox) findViewById(R.id.setup_cb_clr);
		btn_rst = (Button) findViewById(R.id.setup_btn_rst);
		checkBox_rst = (CheckBox) findViewById(R.id.setup_cb_rst);

		save = new Save(SetupActivity.this);

		// When savable is false the save checkbox is hidden, so the save button can never be
		// revealed.
		if (global.savable == false) {
			checkBox_save.setVisibility(View.INVISIBLE);
		}
		checkBox_save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (checkBox_save.isChecked()) {
					btn_save.setVisibility(View.VISIBLE);
					// setChecked does not fire the other boxes' click listeners, which react only
					// to taps, so their buttons are hidden explicitly on the following lines.
					checkBox_clr.setChecked(false);
					checkBox_rst.setChecked(false);
					btn_clr.setVisibility(View.INVISIBLE);
					btn_rst.setVisibility(View.INVISIBLE);

				} else {
					btn_save.setVisibility(View.INVISIBLE);

				}

			}
		});

		btn_save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// After saving, the button hides and the box unticks, so each further save needs
				// the box ticked again.
				save.onSave();
				btn_save.setVisibility(View.INVISIBLE);
				checkBox_save.setChecked(false);
			}
		});

		checkBox_clr.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (checkBox_clr.isChecked()) {
					btn_clr.setVisibility(View.VISIBLE);
					checkBox_save.setChecked(false);
					checkBox_rst.setChecked(false);
					btn_save.setVisibility(View.INVISIBLE);
					btn_rst.setVisibility(View.INVISIBLE);
				} else {
					btn_clr.setVisibility(View.INVISIBLE);

				}

			}
		});

		btn_clr.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				save.onClear();
				btn_clr.setVisibility(View.INVISIBLE);
				checkBox_clr.setChecked(false);
			}
		});

		checkBox_rst.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Reset can be armed only while back is 1; StartActivity and onGlobalClear set it
				// to 0, and in that case ticking the box shows no button.
				if (global.back == 1) {
					if (checkBox_rst.isChecked()) {
						btn_rst.setVisibility(View.VISIBLE);
						checkBox_save.setChecked(false);
						checkBox_clr.setChecked(false);
						btn_save.setVisibility(View.INVISIBLE);
						btn_clr.setVisibility(View.INVISIBLE);
					} else {
						btn_rst.setVisibility(View.INVISIBLE);

					}
				}

			}
		});

		btn_rst.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Global is cleared before navigating away, so the title screen starts from fresh
				// state; the stored preferences are left as they are.
				global.onGlobalClear();

				// The music is stopped only when sound is enabled.
				if(global.sound == true){
					global.musicStop();
				}


				btn_rst.setVisibility(View.INVISIBLE);
				checkBox_clr.setChecked(false);


				intent = new Intent(getApplicationContext(), TitleActivity.class);
				// CLEAR_TOP removes any activities above an existing TitleActivity instead of
				// stacking a new one on top of them.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
						Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				// Detaching the listener keeps a second tap from launching TitleActivity again
				// before finish takes effect.
				v.setOnClickListener(null);
				finish();

			}
		});

		sw1 = (Switch) findViewById(R.id.setup_sw_bgm);

		// The switch state is set before its listener is attached, so this initial sync never
		// starts or stops music.
		if (global.sound == true) {
			sw1.setChecked(true);

		}else{
			sw1.setChecked(false);
		}

		sw1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					// setChecked with the value the switch already has does not notify the
					// listener again, so this line causes no recursion.
					sw1.setChecked(true);
					global.sound = true;
					// Music starts or stops at once only while back is 1; otherwise only the sound
					// flag changes.
					if (global.back == 1) {
						global.musicStart();
					}
				} else {
					sw1.setChecked(false);
					global.sound = false;
					if (global.back == 1) {
						global.musicStop();
					}
				}
			}
		});
		
		sw2 = (Switch) findViewById(R.id.setup_sw_chm);

		if (global.chime == true) {
			sw2.setChecked(true);

		}else{
			sw2.setChecked(false);
		}

		sw2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					sw2.setChecked(true);
					global.chime = true;
				} else {
					sw2.setChecked(false);
					global.chime = false;
				}
			}
		});

		back = (Button) findViewById(R.id.setup_btn_back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setOnClickListener(null);
				finish();

			}
		});
	}

	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onStop() {
		super.onStop();
		
		sw1 = null;
		sw2 = null;
		global = null;
		checkBox_save = null;
		btn_save = null;
		checkBox_clr = null;
		btn_clr = null;
		checkBox_rst = null;
		btn_rst = null;
		intent = null;
		save = null;
		back = null;
		// Finishing in onStop ends the settings screen whenever it stops, for example when the app
		// goes to the background, so it is never resumed later.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Repeats the clearing done in onStop.
		sw1 = null;
		sw2 = null;
		global = null;
		checkBox_save = null;
		btn_save = null;
		checkBox_clr = null;
		btn_clr = null;
		checkBox_rst = null;
		btn_rst = null;
		intent = null;
		save = null;
		back = null;
		

	}

}
