/*
 * Builds the half-circle screen from the item names, images and count kept in
 * GlobalApplicationClass. For each item it adds a scroll row and a grid cell carrying the decoded
 * image, the caption and the stored done flag, then hands both lists to ScrollAdapter and
 * CustomGridAdapter.
 */
package com.vellanex.androidcprogramming;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/** Shows the items of the module chosen on the previous screen as a scroll list and a grid. */
public class HalfCircleOuterActivity extends Activity {
	// Finished by the adapters once they have started the next screen
	public static Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.half_circle_outer);
		GlobalApplicationClass gas = (GlobalApplicationClass) getApplicationContext();
		// Opens the preferences file named after the package, the same file the tests seed.
		// user_key defaults to empty when no user is stored.
		SharedPreferences sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
		String userKey = sharedPreferences.getString("user_key", "");

		ArrayList<MyBean> scrollViews = new ArrayList<MyBean>();
		ArrayList<GridBean> gridItems = new ArrayList<GridBean>();
		for (int i = 0; i < gas.getInnerlengthOfTextArrayforOuterHalfCircle(); i++) {
			// MyBean carries no data, so this list only sets how many rows there are.
			scrollViews.add(new MyBean());
			int imageId = getResources().getIdentifier(gas.getImagename().get(i), "drawable", getPackageName());
			// The done key joins the module number, the item index and the user key. With
			// tagIdModule 0, item 1 and no user key, the key is ModuleDone_1_1_. A missing key
			// counts as not done.
			boolean done = sharedPreferences.getBoolean("ModuleDone_" + (gas.getTagIdModule() + 1) + "_" + i + "_" + userKey, false);
			gridItems.add(new GridBean(BitmapFactory.decodeResource(getResources(), imageId),
					gas.getInnerTextArrayforOuterHalfCircle().get(i), done ? 1 : 0));
		}
		((ListView) findViewById(R.id.scrollList)).setAdapter(new ScrollAdapter(scrollViews, this));
		((GridView) findViewById(R.id.gridView)).setAdapter(new CustomGridAdapter(this, R.layout.grid_item, gridItems));
	}
}
