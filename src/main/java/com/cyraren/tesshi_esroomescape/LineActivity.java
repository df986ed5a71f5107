package com.cyraren.tesshi_esroomescape;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

public class LineActivity extends Activity {

	/**
	 * Hands a LINE message link with the app's name to the system and finishes, so the game shows
	 * again behind it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Uri uri = Uri.parse("line://msg/text/" + Uri.encode(getString(R.string.app_name)));
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(), "LINE is not installed", Toast.LENGTH_SHORT).show();
		}
		finish();
	}
}
