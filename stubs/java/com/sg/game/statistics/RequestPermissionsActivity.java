// Stand-in for the channel SDK's permission step that YhxyActivity starts by name; the tree has no game Android launcher to go on to, so it finishes.
package com.sg.game.statistics;

import android.app.Activity;
import android.os.Bundle;

public class RequestPermissionsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
