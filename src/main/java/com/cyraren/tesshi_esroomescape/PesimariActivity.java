/*
 * Shows the activity_pesimari layout and adds no behaviour of its own.
 */
package com.cyraren.tesshi_esroomescape;

import android.app.Activity;
import android.os.Bundle;

public class PesimariActivity extends Activity {

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_pesimari);
	}

	
	
	
}
