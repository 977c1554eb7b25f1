/*
 * Starts the app through the manifest's launcher intent with the sample library server as proxy.
 * It prints the application class, the launcher activity, the video path, the parsed channels with
 * their subjects, and the next screen once the video ends.
 */
package com.vellanex.androidcprogramming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import libraryserver.LibraryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does: the application class and the launcher screen of the manifest,
 * with the library server stand-in running. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		LibraryServer server = new LibraryServer(LibraryServer.SAMPLE);
		server.useAsProxy();
		Context app = RuntimeEnvironment.getApplication();
		// The launcher activity is taken from the manifest rather than named, so the run follows
		// whatever the manifest declares.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("Application: " + app.getClass().getName());
		System.out.println("Launcher screen: " + activity.getClass().getName());
		VideoView video = (VideoView) activity.findViewById(R.id.howtouse_videoviewid);
		System.out.println("Playing: " + shadowOf(video).getVideoPath());

		// The download is not made synchronous here, so the loop polls up to 100 times at 50 ms,
		// about five seconds in total, idling the main looper each time so the result is
		// delivered. If the list is still empty, no channels are printed.
		for (int i = 0; i < 100 && Global.rootarray.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		for (RootBean root : Global.rootarray) {
			for (ChannelBean channel : root.getRootchannelBeans()) {
				System.out.print("Library channel: " + channel.getChannelTitle() + " -");
				for (SubjectBean subject : channel.getSubjectlist()) {
					System.out.print(" " + subject.getSubjectname() + ";");
				}
				System.out.println();
			}
		}

		shadowOf(video).getOnCompletionListener().onCompletion(null);
		System.out.println("Video done, next screen: " + shadowOf(activity).getNextStartedActivity().getAction());
		server.stop();
	}
}
