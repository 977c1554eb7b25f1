/*
 * Stand-in for the Google Play purchase and subscription screen, which is not rebuilt here. It
 * answers unpaid: it finishes with RESULT_CANCELED and sets no purchase or subscription flag.
 */
package com.vellanex.androidcprogramming;

import android.app.Activity;
import android.os.Bundle;

public class MasterInAppClass extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
