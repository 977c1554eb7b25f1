/*
 * Robolectric tests that start HalfCircleOuterActivity under phone, large and xlarge qualifiers
 * and exercise the grid and scroll adapters it installs. Each test builds views straight from an
 * adapter, clicks them, and checks the next started intent, toast, dialog or preference. The
 * RingCanvas shadow records every stroked circle so the tests can read ring colours and widths.
 * setUp refills the GlobalApplicationClass item data and the Global statics, since both persist
 * between activities.
 */
package com.vellanex.androidcprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HalfCircleOuterActivityTest.RingCanvas.class)
public class HalfCircleOuterActivityTest {
	/**
	 * A normal-size phone, a large tablet and an xlarge tablet; routes and row sizes differ
	 * between them.
	 */
	private static final String PHONE = "w320dp-h470dp-normal";
	private static final String SMALL_TABLET = "w960dp-h600dp-large";
	private static final String TABLET = "w1280dp-h800dp-xlarge";
	private static final int GREEN = Color.parseColor("#008000");
	private static final int GREY = Color.parseColor("#787374");

	/** Records the colour and width of each ring that a canvas strokes. */
	@Implements(Canvas.class)
	public static class RingCanvas extends ShadowLegacyCanvas {
		/**
		 * Each entry is {colour, stroke width} stored as floats. An opaque colour is exact as a
		 * float because, as a signed int, its magnitude is at most 2^24, so casting back to int
		 * gives the same colour.
		 */
		static final List<float[]> rings = new ArrayList<float[]>();

		@Implementation
		@Override
		protected void drawCircle(float cx, float cy, float radius, Paint paint) {
			super.drawCircle(cx, cy, radius, paint);
			// Only stroked circles are recorded, so filled circles drawn on the same canvas do not
			// shift the ring's index.
			if (paint.getStyle() == Paint.Style.STROKE) {
				rings.add(new float[] {paint.getColor(), paint.getStrokeWidth()});
			}
		}
	}

	private GlobalApplicationClass gas;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();
		items(4, "video", "quiz", "tutorial", "flashcard");
		gas.subjectkey = "c1";
		Global.winobj = new WindowBean();
		Global.winobj.appobj.add(new AppBean());
		Global.winobj.appobj.add(new AppBean());
		Global.serversideornot = true;
		Global.mainsubject = false;
		Global.market = "google";
		// Appid 7 is the first number in the scroll rows' done keys, as in
		// InnerCircleQuizDoneOrNot_7_1_2_.
		Global.appid = "7";
		Global.type = "";
		RingCanvas.rings.clear();
		prefs = new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName());
	}

	/**
	 * Sets the item names and their captions with the first letter upper-cased, so quiz gives
	 * Quiz. The count is separate and may be lower than the number of names, which lets row tests
	 * ask for rows past the count.
	 */
	private void items(int count, String... names) {
		gas.imagename = new ArrayList<String>(Arrays.asList(names));
		gas.innerTextArrayforOuterHalfCircle = new ArrayList<String>();
		for (String name : names) {
			gas.innerTextArrayforOuterHalfCircle.add(name.substring(0, 1).toUpperCase() + name.substring(1));
		}
		gas.innerlengthOfTextArrayforOuterHalfCircle = count;
	}

	private Activity start(String qualifiers) {
		// Qualifiers are set before building, so resources and screen size resolve for that
		// device. Every call makes a new activity and replaces HalfCircleOuterActivity.activity.
		RuntimeEnvironment.setQualifiers(qualifiers);
		return Robolectric.buildActivity(HalfCircleOuterActivity.class,
				new Intent("com.vellanex.androidcprogramming.halfCircleOuterActivity_slab")).setup().get();
	}

	private View cell(Activity activity, int position) {
		GridView grid = (GridView) activity.findViewById(R.id.gridView);
		return grid.getAdapter().getView(position, null, grid);
	}

	private View row(Activity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.scrollList);
		return list.getAdapter().getView(position, null, list);
	}

	/** Action, or class name for an intent by class, of the next screen started; null if none. */
	private String started(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so each tap is read only once. An
		// intent built by class has no action, so the class name is returned instead.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		return intent.getAction() != null ? intent.getAction() : intent.getComponent().getClassName();
	}

	private String tapCell(String qualifiers, int position) {
		Activity activity = start(qualifiers);
		cell(activity, position).performClick();
		return started(activity);
	}

	private String tapRow(String qualifiers, int position) {
		Activity activity = start(qualifiers);
		row(activity, position).performClick();
		return started(activity);
	}

	/** Colour of the ring around the icon of one scroll row. */
	private int ring(Activity activity, int position) {
		// Cleared first, so index 0 is the ring drawn while this row is built.
		RingCanvas.rings.clear();
		row(activity, position);
		return (int) RingCanvas.rings.get(0)[0];
	}

	private void setSubscribed() {
		// The subscription flag lives in a plain preferences file named subscription, not in the
		// SecurePreferences file.
		gas.getSharedPreferences("subscription", Context.MODE_PRIVATE).edit().putBoolean("goslaes_subcription", true).commit();
	}

	@Test
	public void gridCellShowsImageCaptionInAppFontAndTickWhenDone() {
		// Key for module 1, item 1 and no user key. Cell 1 shows the tick, while cell 0, which has
		// no key, keeps the tick invisible rather than gone.
		prefs.edit().putBoolean("ModuleDone_1_1_", true).commit();
		Activity activity = start(PHONE);

		View done = cell(activity, 1);
		TextView caption = (TextView) done.findViewById(R.id.grid_textId);
		assertEquals("Quiz", caption.getText().toString());
		assertTrue(caption.getTypeface() != null);
		assertTrue(((ImageView) done.findViewById(R.id.grid_imageId)).getDrawable() != null);
		assertEquals(View.VISIBLE, done.findViewById(R.id.green_tick_image).getVisibility());
		assertEquals(View.INVISIBLE, cell(activity, 0).findViewById(R.id.green_tick_image).getVisibility());
	}

	@Test
	public void gridTapOnFreeItemRoutesByDeviceAndFinishes() {
		// Item 0 is one of the free items, so the tap routes straight to the video screen and the
		// activity finishes.
		assertEquals("com.vellanex.androidcprogramming.videoViewActivity_slab", tapCell(PHONE, 0));
		assertTrue(HalfCircleOuterActivity.activity.isFinishing());
		// On the xlarge tablet the action has no _slab suffix, and the tapped kind is stored in
		// Global.type.
		assertEquals("com.vellanex.androidcprogramming.tutorialActivity", tapCell(TABLET, 2));
		assertEquals("tutorial", Global.type);
	}

	@Test
	public void gridTapPastFreeItemsGoesToPurchaseUntilPaidOrMainSubject() {
		// With clickSubInnerCircleTagId 3, item 1 is past the free items. While unpaid, the tap
		// opens the purchase screen and leaves this screen running.
		gas.clickSubInnerCircleTagId = 3;
		assertEquals("com.vellanex.androidcprogramming.MasterInAppClass", tapCell(PHONE, 1));
		assertFalse(HalfCircleOuterActivity.activity.isFinishing());

		// A different market value opens InAppActivity by class instead.
		Global.market = "kindle";
		assertEquals(InAppActivity.class.getName(), tapCell(PHONE, 1));

		Global.mainsubject = true;
		assertEquals("com.vellanex.androidcprogramming.newQuiz_slab", tapCell(PHONE, 1));

		// The in-app answer recorded by one adapter is the purchase flag that the next one reads
		Global.mainsubject = false;
		prefs.edit().putBoolean("InappDoneornot", true).commit();
		assertEquals("com.vellanex.androidcprogramming.flashcard_slab", tapCell(PHONE, 3));
		prefs.edit().remove("InappDoneornot").commit();
		assertEquals("com.vellanex.androidcprogramming.newQuiz_slab", tapCell(PHONE, 1));
		// The purchase is kept under Inappc1, which ends in subject key c1. That is why the last
		// tap still opened the quiz after InappDoneornot was removed.
		assertTrue(new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName()).getBoolean("Inappc1", false));
	}

	@Test
	public void gridTapServerSideOffRoutesWithoutChecks() {
		// With server-side checks off, item 3 routes even though clickSubInnerCircleTagId is 3.
		Global.serversideornot = false;
		gas.clickSubInnerCircleTagId = 3;
		assertEquals("com.vellanex.androidcprogramming.flashcard_slab", tapCell(PHONE, 3));
	}

	@Test
	public void guestPastFreeItemsIsAskedToSignIn() {
		// A guest with a stored user key who taps past the free items gets a sign-in dialog
		// instead of a route.
		prefs.edit().putBoolean("GuestLogin", true).putString("user_key", "guest@mail.example").commit();
		gas.clickSubInnerCircleTagId = 3;
		Activity activity = start(PHONE);

		cell(activity, 1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You need to login for further access!", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling the main looper lets the dismissal run before isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(started(activity));

		cell(activity, 1).performClick();
		// The positive button signs the guest out by clearing GuestLogin and user_key, opens the
		// sign-in screen, finishes this one and sets Global.flag to 1.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.vellanex.androidcprogramming.createAccountAndSignInActivity_slab", started(activity));
		assertTrue(activity.isFinishing());
		assertFalse(prefs.getBoolean("GuestLogin", true));
		assertEquals("", prefs.getString("user_key", null));
		assertEquals(1, Global.flag);
	}

	@Test
	public void offlineTapsShowNetworkErrorAndStartNothing() {
		// With no active network, NetworkStatus reports Not connected to Internet, and both the
		// grid tap and the row tap stop at a toast.
		shadowOf((ConnectivityManager) gas.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity activity = start(PHONE);

		cell(activity, 0).performClick();
		row(activity, 0).performClick();
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertNull(started(activity));
		assertFalse(activity.isFinishing());
		assertEquals("Not connected to Internet", gas.getNetworkStatus());
	}

	@Test
	public void scrollRowShowsCaptionAndRingColouredByDoneFlag() {
		// Done key for appid 7, module 1 and row 1 plus one; a row with no key draws the grey
		// ring.
		prefs.edit().putBoolean("InnerCircleQuizDoneOrNot_7_1_2_", true).commit();
		Activity activity = start(PHONE);
		Canvas canvas = new Canvas();
		row(activity, 1).draw(canvas);
		assertEquals("Quiz", shadowOf(canvas).getDrawnTextEvent(0).text);
		assertEquals(GREEN, ring(activity, 1));
		assertEquals(GREY, ring(activity, 0));
	}

	@Test
	public void scrollRingReadsEveryDoneKeyWithAppId() {
		// Phone rows: the know-to-standards key has one underscore before the position
		prefs.edit().putBoolean("InnerCircleKnowtoStandardsDoneOrNot_7_1_1_", true).commit();
		assertEquals(GREEN, ring(start(PHONE), 0));
		// A one-item tablet module is green only when both video and quiz are done
		items(1, "video");
		// A one-item tablet row reads both the video key and the quiz key. The know-to-standards
		// key set above is still there, so the grey result also shows that key alone is not
		// enough.
		prefs.edit().putBoolean("InnerCircleVideoDoneOrNot_7_1_1_", true).commit();
		assertEquals(GREY, ring(start(TABLET), 0));
		prefs.edit().putBoolean("InnerCircleQuizDoneOrNot_7_1_1_", true).commit();
		assertEquals(GREEN, ring(start(TABLET), 0));
	}

	@Test
	public void scrollTapOnFreeFirstItemRoutes() {
		assertEquals("com.vellanex.androidcprogramming.videoViewActivity", tapRow(TABLET, 0));
		assertTrue(HalfCircleOuterActivity.activity.isFinishing());
		// Reordering the names changes where row 0 goes, so routing follows the item's image name,
		// not its position.
		items(4, "tutorial", "quiz", "video", "flashcard");
		assertEquals("com.vellanex.androidcprogramming.tutorialActivity_slab", tapRow(PHONE, 0));
		assertEquals("tutorial", Global.type);
	}

	@Test
	public void scrollTapPastFreeItemNeedsSubscription() {
		// Without a subscription, row 1 opens the purchase screen and, unlike the grid, finishes
		// this one.
		assertEquals(MasterInAppClass.class.getName(), tapRow(PHONE, 1));
		assertTrue(HalfCircleOuterActivity.activity.isFinishing());

		setSubscribed();
		assertEquals("com.vellanex.androidcprogramming.newQuiz_slab", tapRow(PHONE, 1));
		gas.tagIdModule = 1;
		assertEquals("com.vellanex.androidcprogramming.videoViewActivity_slab", tapRow(PHONE, 0));
		// A fifth item named knowstatnder opens the tutorial screen on the tablet and sets
		// Global.type to knowstanderd.
		items(5, "video", "quiz", "tutorial", "flashcard", "knowstatnder");
		assertEquals("com.vellanex.androidcprogramming.tutorialActivity", tapRow(TABLET, 4));
		assertEquals("knowstanderd", Global.type);
	}

	@Test
	public void completionItemOpensCongratulationAtNinetyNinePercent() {
		setSubscribed();
		Activity activity = start(PHONE);
		View completion = row(activity, 0);
		// Id 5 marks the completion item. It is set after the view is built, so the test relies on
		// the click reading the id at click time.
		completion.setId(5);
		// 98.9 is just below 99, so only the toast shows; exactly 99 below opens the
		// congratulation screen and finishes this one.
		prefs.edit().putFloat("modulePercentage_1_", 98.9f).commit();
		completion.performClick();
		assertEquals("Please complete all the levels", ShadowToast.getTextOfLatestToast());
		assertNull(started(activity));

		activity = start(PHONE);
		completion = row(activity, 0);
		completion.setId(5);
		prefs.edit().putFloat("modulePercentage_1_", 99f).commit();
		completion.performClick();
		assertEquals("com.vellanex.androidcprogramming.congratulation_slab", started(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rowLayoutFollowsDeviceScreenAndCount() {
		// A row past the item count keeps its layout's own id and height
		String[][] cases = {
				{PHONE, "4", "myv", "80"}, {PHONE, "3", "myv3", "100"}, {PHONE, "2", "myv2", "120"},
				{PHONE, "1", "myv2", "160"}, {SMALL_TABLET, "4", "myv", "100"}, {SMALL_TABLET, "3", "myv3", "130"},
				{SMALL_TABLET, "2", "myv2", "160"}, {TABLET, "4", "myv", "120"}, {TABLET, "3", "myv3", "160"},
				{TABLET, "2", "myv2", "200"}, {TABLET, "1", "myv", "120"}};
		// Each case holds device, item count, expected row id and height in pixels. Fewer items
		// mostly give taller rows, such as 80 px for four phone items and 160 for one, but a
		// one-item xlarge tablet goes back to myv at 120.
		for (String[] c : cases) {
			items(Integer.parseInt(c[1]), "video", "quiz", "tutorial", "flashcard");
			Activity activity = start(c[0]);
			View bare = row(activity, 4);
			assertEquals(c[0] + " " + c[1], activity.getResources().getIdentifier(c[2], "id", activity.getPackageName()), bare.getId());
			assertEquals(c[0] + " " + c[1], Integer.parseInt(c[3]), bare.getLayoutParams().height);
		}
	}

	@Test
	public void roundedBitmapIsEightPixelsLargerWithStrokeByDevice() {
		Bitmap icon = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
		// The phone is started first because the static method's stroke width follows the device
		// of the latest activity: 6 on the phone and 3 on the tablet.
		start(PHONE);
		RingCanvas.rings.clear();
		Bitmap output = ScrollAdapter.getRoundedCornerBitmap(icon, Color.RED);
		// The output is 8 px wider and taller than the input, so 100 by 80 becomes 108 by 88,
		// which leaves room for the ring.
		assertEquals(108, output.getWidth());
		assertEquals(88, output.getHeight());
		assertEquals(Color.RED, (int) RingCanvas.rings.get(0)[0]);
		assertEquals(6f, RingCanvas.rings.get(0)[1], 0f);
		start(TABLET);
		RingCanvas.rings.clear();
		ScrollAdapter.getRoundedCornerBitmap(icon, Color.RED);
		assertEquals(3f, RingCanvas.rings.get(0)[1], 0f);
	}
}
