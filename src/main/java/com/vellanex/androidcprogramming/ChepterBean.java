/*
 * Holds one submodule with four kinds of content, each kept as a display flag beside its own list.
 * The getters return the live lists, not copies, so items added through them change this chapter.
 */
package com.vellanex.androidcprogramming;

import java.util.ArrayList;

/** A submodule and its videos, quizzes, tutorials and flash cards; each kind is shown only when its flag is set. */
public class ChepterBean {
	String subtitle;
	String subimageview;
	/**
	 * Each flag is set apart from its list, so a list can hold items while its flag is false. In
	 * the search test, the Pointers chapter lists a video that never reaches the search list for
	 * this reason.
	 */
	boolean videobool;
	ArrayList<VideoBean> videolist = new ArrayList<VideoBean>();
	boolean quizbool;
	ArrayList<QuizBean> quizlist = new ArrayList<QuizBean>();
	boolean tutorialbool;
	ArrayList<TutorialBean> tutoriallist = new ArrayList<TutorialBean>();
	boolean cardbool;
	ArrayList<FlashcardBean> flashcardlist = new ArrayList<FlashcardBean>();

	public String getSubtitle() {
		return subtitle;
	}

	public String getSubimageview() {
		return subimageview;
	}

	public boolean isVideobool() {
		return videobool;
	}

	public ArrayList<VideoBean> getVideolist() {
		return videolist;
	}

	public boolean isQuizbool() {
		return quizbool;
	}

	public ArrayList<QuizBean> getQuizlist() {
		return quizlist;
	}

	public boolean isTutorialbool() {
		return tutorialbool;
	}

	public ArrayList<TutorialBean> getTutoriallist() {
		return tutoriallist;
	}

	public boolean isCardbool() {
		return cardbool;
	}

	public ArrayList<FlashcardBean> getFlashcardlist() {
		return flashcardlist;
	}
}
