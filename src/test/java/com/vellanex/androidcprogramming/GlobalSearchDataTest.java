/*
 * Robolectric tests for GlobalSearchData, which turns Global.winobj or Global.rootarray into
 * Global.GlobalSearchList entries. They check each entry's id, title, image and action, the
 * searchflag left behind, and how the actions differ between phone and xlarge screens. The helpers
 * build chapters and videos by writing bean fields directly.
 */
package com.vellanex.androidcprogramming;

import static org.junit.Assert.assertEquals;

import com.securepreferences.SecurePreferences;

import java.io.FileInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import libraryserver.LibraryServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalSearchDataTest {
	/**
	 * Prefix of every expected action: phone actions add _slab after it, and xlarge actions have
	 * no suffix.
	 */
	private static final String ACTION = "com.vellanex.androidcprogramming.";
	private GlobalApplicationClass gas;

	@Before
	public void setUp() {
		gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();
		gas.subjectkey = "c1";
		// A fresh list and window for each run, because Global fields outlive a single test.
		Global.GlobalSearchList = new ArrayList<SearchBean>();
		Global.winobj = new WindowBean();
	}

	/**
	 * Builds an empty chapter whose image name is the lower-cased title, so Intro gets intro,
	 * which the one-module test expects as the entry image.
	 */
	private static ChepterBean chapter(String title, boolean video, boolean quiz, boolean tutorial, boolean card) {
		ChepterBean chapter = new ChepterBean();
		chapter.subtitle = title;
		chapter.subimageview = title.toLowerCase();
		chapter.videobool = video;
		chapter.quizbool = quiz;
		chapter.tutorialbool = tutorial;
		chapter.cardbool = card;
		return chapter;
	}

	private static VideoBean video(int orderno, int taskid, String streaming, String hd, String sd, String mobile, String http) {
		VideoBean video = new VideoBean();
		video.orderno = orderno;
		video.taskid = taskid;
		video.streamingvideo = streaming;
		video.hdvideo = hd;
		video.sdvideo = sd;
		video.mobilevideo = mobile;
		video.httpvideo = http;
		return video;
	}

	/** Intro: a video with its hd source, a quiz, a tutorial, a flash card; Pointers: a listed video with its flag off and a quiz. */
	private AppBean basics() {
		AppBean module = new AppBean();
		module.apptitle = "Basics";
		module.appimagename = "basics";
		// Order numbers 1 to 4 and task ids 11 to 14 reappear in the expected ids, as in
		// 1&1&2&12&quiz.html.
		ChepterBean intro = chapter("Intro", true, true, true, true);
		intro.videolist.add(video(1, 11, "rtsp://s/intro", "http://v/intro_hd.mp4", "http://v/intro_sd.mp4", "m", "h"));
		QuizBean quiz = new QuizBean();
		quiz.orderno = 2;
		quiz.taksid = 12;
		quiz.quizhtmlview = "quiz.html";
		intro.quizlist.add(quiz);
		TutorialBean tutorial = new TutorialBean();
		tutorial.orderno = 3;
		tutorial.taksid = 13;
		tutorial.tutorialhtmlview = "tutorial.html";
		intro.tutoriallist.add(tutorial);
		FlashcardBean card = new FlashcardBean();
		card.orderno = 4;
		card.taksid = 14;
		card.flashcardhtmlview = "card.html";
		intro.flashcardlist.add(card);
		// Pointers has its video flag off but still lists a video, so only its quiz reaches the
		// search list, as 1&2&2&12&quiz.html.
		ChepterBean pointers = chapter("Pointers", false, true, false, false);
		pointers.videolist.add(video(1, 15, "s", "hd", "sd", "m", "h"));
		pointers.quizlist.add(quiz);
		module.chepterlist.add(intro);
		module.chepterlist.add(pointers);
		return module;
	}

	/**
	 * Collects the ids in list order, so the assertions check order as well as content.
	 */
	private static List<String> ids() {
		List<String> ids = new ArrayList<String>();
		for (SearchBean bean : Global.GlobalSearchList) {
			ids.add(bean.id);
		}
		return ids;
	}

	private static String target(int index) {
		return Global.GlobalSearchList.get(index).targetIntent;
	}

	@Test
	public void severalModulesListModulesSubmodulesAndContent() {
		// Seeds the totalsubmodule key for subject c1 and module 1 with 2, the chapter count of
		// Basics, in the file the app opens.
		new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName()).edit()
				.putInt("totalsubmodule_c1_1__", 2).commit();
		AppBean files = new AppBean();
		files.apptitle = "Files";
		ChepterBean streams = chapter("Streams", true, false, false, false);
		// The hd source here is x, and the expected id below carries the sd URL, while Intro's id
		// carries its hd URL.
		streams.videolist.add(video(1, 21, "s", "x", "http://v/streams_sd.mp4", "m", "h"));
		files.chepterlist.add(streams);
		Global.winobj.appobj.addAll(Arrays.asList(basics(), files));
		// A third module that is not there ends the build; what was built is dropped
		gas.totalModule = 3;
		new GlobalSearchData(gas).getDataForGlobalSearch();
		assertEquals(0, Global.GlobalSearchList.size());

		gas.totalModule = 2;
		new GlobalSearchData(gas).getDataForGlobalSearch();
		// Ids run module, then module&chapter, then module&chapter&order&task&source, with modules
		// and chapters counted from 1. Basics gives 8 entries and Files gives 3, 11 in all.
		assertEquals(Arrays.asList("1", "1&1", "1&1&1&11&http://v/intro_hd.mp4", "1&1&2&12&quiz.html", "1&1&3&13&tutorial.html",
				"1&1&4&14&card.html", "1&2", "1&2&2&12&quiz.html", "2", "2&1", "2&1&1&21&http://v/streams_sd.mp4"), ids());
		// The first six actions follow the entry kinds in order: first-level module, chapter,
		// video, quiz, tutorial and flash card.
		assertEquals(Arrays.asList(ACTION + "halfCircleOuterActivityfirst_slab", ACTION + "halfCircleOuterActivity_slab",
				ACTION + "videoViewActivity_slab", ACTION + "newQuiz_slab", ACTION + "tutorialActivity_slab", ACTION + "flashcard_slab"),
				Arrays.asList(target(0), target(1), target(2), target(3), target(4), target(5)));
		// A content entry takes its chapter's title and names its kind as the image, while a
		// module entry uses the module's title and image name.
		SearchBean content = Global.GlobalSearchList.get(2);
		assertEquals("Intro", content.title);
		assertEquals("video", content.image);
		assertEquals("Basics", Global.GlobalSearchList.get(0).title);
		assertEquals("basics", Global.GlobalSearchList.get(0).image);
		assertEquals(3, Global.searchflag);

		// The list is kept until a caller clears it, whatever level is asked for next
		new GlobalSearchData(gas).getDataForGlobalSearchSubject();
		assertEquals(11, Global.GlobalSearchList.size());
		assertEquals(2, Global.searchflag);

		// On xlarge every action loses the _slab suffix; the list is cleared first because the
		// build adds to whatever is already there.
		RuntimeEnvironment.setQualifiers("xlarge");
		Global.GlobalSearchList.clear();
		new GlobalSearchData(gas).getDataForGlobalSearch();
		assertEquals(Arrays.asList(ACTION + "halfCircleOuterActivityfirst", ACTION + "halfCircleOuterActivity",
				ACTION + "videoViewActivity", ACTION + "newQuiz", ACTION + "tutorialActivity", ACTION + "flashcard"),
				Arrays.asList(target(0), target(1), target(2), target(3), target(4), target(5)));
	}

	@Test
	public void oneModuleListsItsChaptersAtTheTop() {
		Global.winobj.appobj.add(basics());
		// With a single module, totalModule 2 matches the two chapters of Basics, and those
		// chapters become the top entries.
		gas.totalModule = 2;

		new GlobalSearchData(gas).getDataForGlobalSearch();
		// These ids drop the module index: the chapter, then chapter&order&task&source. Intro's
		// video is therefore 1&1&11 followed by its hd URL.
		assertEquals(Arrays.asList("1", "1&1&11&http://v/intro_hd.mp4", "1&2&12&quiz.html", "1&3&13&tutorial.html",
				"1&4&14&card.html", "2", "2&2&12&quiz.html"), ids());
		assertEquals(ACTION + "halfCircleOuterActivity_slab", target(0));
		assertEquals("intro", Global.GlobalSearchList.get(0).image);
		assertEquals(ACTION + "flashcard_slab", target(4));
	}

	@Test
	public void libraryChannelsAndSubjects() throws Exception {
		// Parses the sample library shipped with LibraryServer, which fills Global.rootarray for
		// the channel and subject searches.
		new XmlParserNew().parseRootLibrary(new FileInputStream(new File(LibraryServer.SAMPLE, "library/xml/library_org_1.xml")));
		Global.rootid = 0;
		new GlobalSearchData(gas).getDataForGlobalSearchchannel();
		// Channels and subjects are counted from 0: root 0 holds two channels, the first with two
		// subjects and the second with one.
		assertEquals(Arrays.asList("0", "0&0", "0&1", "1", "1&0"), ids());
		assertEquals(ACTION + "goSalesTrainActivity_slab", target(0));
		assertEquals(ACTION + "module_slab", target(1));
		assertEquals("Data Structures in C", Global.GlobalSearchList.get(2).title);
		assertEquals("channel_systems", Global.GlobalSearchList.get(3).image);
		assertEquals(1, Global.searchflag);

		Global.GlobalSearchList.clear();
		Global.rootid = 1;
		// rootid picks which root is listed; root 1 has a single channel with two subjects.
		new GlobalSearchData(gas).getDataForGlobalSearchchannel();
		assertEquals(Arrays.asList("0", "0&0", "0&1"), ids());
		assertEquals("Linear Algebra", Global.GlobalSearchList.get(2).title);

		Global.GlobalSearchList.clear();
		Global.rootid = 0;
		Global.channelid = 1;
		RuntimeEnvironment.setQualifiers("xlarge");
		// The subject search lists only the subjects of channel 1 in root 0, and their ids restart
		// at 0.
		new GlobalSearchData(gas).getDataForGlobalSearchSubject();
		assertEquals(Arrays.asList("0"), ids());
		assertEquals("Operating Systems", Global.GlobalSearchList.get(0).title);
		assertEquals("subject_operating_systems", Global.GlobalSearchList.get(0).image);
		assertEquals(ACTION + "module", target(0));
		assertEquals(2, Global.searchflag);
	}
}
