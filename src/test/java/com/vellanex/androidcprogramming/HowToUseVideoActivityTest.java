/*
 * Tests for HowToUseVideoActivity, with a local LibraryServer acting as the HTTP proxy. They check
 * that the how-to video plays and opens the library when it ends, that launching downloads
 * library_org_1.xml to external storage and parses it into Global.rootarray, and that a failed
 * download or parse leaves that list untouched. setUp seeds the shared global state and makes the
 * download run synchronously, and tearDown undoes the JVM-wide proxy settings.
 */
package com.vellanex.androidcprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.widget.VideoView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;

import libraryserver.LibraryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class HowToUseVideoActivityTest {
	private LibraryServer server;

	@Before
	public void setUp() throws Exception {
		// The download runs in place, and its result is handed back on the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Global.rootarray is static and outlives each test, so it is reset to a fresh list
		// holding one RootBean; the failure test then checks that this same object survives.
		Global.rootarray = new ArrayList<RootBean>();
		Global.rootarray.add(new RootBean());
		server = new LibraryServer(LibraryServer.SAMPLE);
		server.useAsProxy();
	}

	@After
	public void tearDown() {
		server.stop();
		// The proxy properties are JVM-wide, so clearing them keeps later tests from being routed
		// to a stopped server's port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private Activity launch() {
		Activity activity = Robolectric.buildActivity(HowToUseVideoActivity.class).setup().get();
		// Idling the main looper delivers the download's result, which is posted there, before any
		// assertion runs.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void playsHowToVideoAndOpensLibraryWhenDone() {
		Activity activity = launch();
		VideoView video = (VideoView) activity.findViewById(R.id.howtouse_videoviewid);
		assertEquals("android.resource://com.vellanex.androidcprogramming/" + R.raw.howtouse_video, shadowOf(video).getVideoPath());
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
		assertTrue(Global.videologin);

		// Ends playback by calling the registered completion listener directly.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertEquals("com.vellanex.androidcprogramming.libraryactivity", shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void launchDownloadsSavesAndParsesTheLibrary() {
		launch();
		assertTrue(new File(Environment.getExternalStorageDirectory(), "comvellanexandroidcprogramming/library_org_1.xml").isFile());
		assertEquals(2, Global.rootarray.size());
		ChannelBean programming = Global.rootarray.get(0).getRootchannelBeans().get(0);
		assertEquals("Programming", programming.getChannelTitle());
		assertEquals("channel_programming", programming.getChannelimage());
		assertEquals("Data Structures in C", programming.getSubjectlist().get(1).getSubjectname());
		assertEquals("subject_data_structures", programming.getSubjectlist().get(1).getImagename());
		assertEquals("Systems", Global.rootarray.get(0).getRootchannelBeans().get(1).getChannelTitle());
		assertEquals("Linear Algebra", Global.rootarray.get(1).getRootchannelBeans().get(0).getSubjectlist().get(1).getSubjectname());
	}

	@Test
	public void libraryLeftAsItWasWhenServerIsDownOrFileIsBroken() {
		ArrayList<RootBean> before = Global.rootarray;
		// Stopping the server before launch makes the proxied download fail.
		server.stop();
		Activity activity = launch();
		assertSame(before, Global.rootarray);
		assertFalse(new File(Environment.getExternalStorageDirectory(), "comvellanexandroidcprogramming/library_org_1.xml").exists());
		// A failed download does not close the screen.
		assertFalse(activity.isFinishing());

		// Feeds truncated XML straight to the parser; the assertSame that follows shows that a
		// failed parse does not replace the list.
		new XmlParserNew().parseRootLibrary(new ByteArrayInputStream("<library><root><channel title=".getBytes()));
		assertSame(before, Global.rootarray);
	}
}
