/*
 * Robolectric tests that drive HowToUseActivityforSetting with synthetic horizontal swipes and
 * clicks, and check which slide image and which of four indicator dots are shown. start sets the
 * resource qualifiers before building the activity, so the screen-size bucket decides which
 * drawable set and which next action the tests expect. swipe sends a down and up pair, shown reads
 * back the resource id behind a view's drawable, and assertPage uses shown to check the slide
 * image and every dot.
 */
package com.vellanex.androidcprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HowToUseActivityforSettingTest {
	/**
	 * The dots in page order; assertPage expects exactly one of them to show point_enable.
	 */
	private static final int[] DOTS = {R.id.leftPointImage, R.id.centerPointImage, R.id.rightPointImage, R.id.lastPointImage};

	private Activity start(String qualifiers) {
		// Qualifiers must be set before buildActivity, because resources are resolved when the
		// activity inflates its layout.
		RuntimeEnvironment.setQualifiers(qualifiers);
		return Robolectric.buildActivity(HowToUseActivityforSetting.class).setup().get();
	}

	private void swipe(Activity activity, float from, float to) {
		// Both events use y=300, so only the x movement counts: 600 to 100 (leftward) moves
		// forward a page and 100 to 600 moves back.
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 300, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, to, 300, 0));
	}

	private int shown(Activity activity, int id) {
		// getCreatedFromResId gives the resource id the drawable was loaded from, so pages are
		// compared by id rather than by bitmap.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private void assertPage(Activity activity, int image, int enabledDot) {
		assertEquals(image, shown(activity, R.id.ImageView01));
		for (int dot : DOTS) {
			// Every dot other than enabledDot must show point_desable.
			assertEquals(dot == enabledDot ? R.drawable.point_enable : R.drawable.point_desable, shown(activity, dot));
		}
	}

	@Test
	public void swipesStepThroughFourPagesAndTheDotsFollow() {
		Activity activity = start("normal");
		assertPage(activity, R.drawable.splash_landscape_1_slab, R.id.leftPointImage);
		swipe(activity, 600, 100);
		assertPage(activity, R.drawable.splash_landscape_2_slab, R.id.centerPointImage);
		swipe(activity, 600, 100);
		assertPage(activity, R.drawable.splash_landscape_3_slab, R.id.rightPointImage);
		swipe(activity, 600, 100);
		assertPage(activity, R.drawable.splash_landscape_4_slab, R.id.lastPointImage);
		// A fifth leftward swipe keeps page four; paging does not wrap.
		swipe(activity, 600, 100);
		assertPage(activity, R.drawable.splash_landscape_4_slab, R.id.lastPointImage);

		swipe(activity, 100, 600);
		assertPage(activity, R.drawable.splash_landscape_3_slab, R.id.rightPointImage);
		// A 170-pixel rightward move leaves the page unchanged, while the 500-pixel moves around
		// it turn it, so the swipe threshold lies between the two.
		swipe(activity, 100, 270);
		assertPage(activity, R.drawable.splash_landscape_3_slab, R.id.rightPointImage);
		swipe(activity, 100, 600);
		assertPage(activity, R.drawable.splash_landscape_2_slab, R.id.centerPointImage);
		swipe(activity, 100, 600);
		assertPage(activity, R.drawable.splash_landscape_1_slab, R.id.leftPointImage);
	}

	@Test
	public void nextOpensSignInByDeviceAndFinishes() {
		Activity phone = start("normal");
		phone.findViewById(R.id.next_imageView).performClick();
		assertEquals("com.vellanex.androidcprogramming.createAccountAndSignInActivity_slab",
				shadowOf(phone).getNextStartedActivity().getAction());
		assertTrue(phone.isFinishing());

		// With xlarge the activity uses the drawables and action without the _slab suffix.
		Activity tablet = start("xlarge");
		swipe(tablet, 600, 100);
		assertPage(tablet, R.drawable.splash_landscape_2, R.id.centerPointImage);
		tablet.findViewById(R.id.next_imageView).performClick();
		assertEquals("com.vellanex.androidcprogramming.createAccountAndSignInActivity",
				shadowOf(tablet).getNextStartedActivity().getAction());
	}
}
