/*
 * Holds state that screens share through the application context: the chosen module's item names,
 * images and count, the network status that NetworkStatus writes, and two screen-size helpers. The
 * item fields are package-visible, so screens and tests set them directly and
 * HalfCircleOuterActivity reads them back by index.
 */
package com.vellanex.androidcprogramming;

import android.app.Application;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import java.util.ArrayList;

/** Application-wide state shared by the screens of the app. */
public class GlobalApplicationClass extends Application {
	// Set by the screens that open the half-circle screen and the search
	int tagIdModule;
	int clickSubInnerCircleTagId;
	int totalModule;
	/**
	 * Subject key; the tests use c1, and it shows up at the end of preference keys such as Inappc1
	 * and totalsubmodule_c1_1__.
	 */
	String subjectkey = "";
	ArrayList<String> imagename = new ArrayList<String>();
	ArrayList<String> innerTextArrayforOuterHalfCircle = new ArrayList<String>();
	/**
	 * Number of items that HalfCircleOuterActivity builds. It must not exceed the sizes of
	 * imagename and innerTextArrayforOuterHalfCircle, because both lists are read at every index
	 * below it.
	 */
	int innerlengthOfTextArrayforOuterHalfCircle;

	private String networkStatus = "";
	private int clickInnerCircleTagId;
	private int statemanage;
	private String fromWhereSubscriptionCall;
	private int density;

	/** Large and extra large screens are tablets. */
	public boolean isTablet() {
		// Keeps only the size bits of screenLayout. The size constants rise with size, so
		// comparing with >= LARGE also accepts xlarge.
		return (getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/** Diagonal of the screen in inches. */
	public double getScreenInches() {
		// Divides each pixel dimension by its own dpi to get inches, then takes the diagonal. For
		// example, 1080 by 1920 px at 420 dpi gives about 2.57 and 4.57 inches, so about 5.2
		// inches.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		double x = dm.widthPixels / dm.xdpi;
		double y = dm.heightPixels / dm.ydpi;
		return Math.sqrt(x * x + y * y);
	}

	public String getNetworkStatus() {
		return networkStatus;
	}

	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	public void setClickInnerCircleTagId(int clickInnerCircleTagId) {
		this.clickInnerCircleTagId = clickInnerCircleTagId;
	}

	public int getClickSubInnerCircleTagId() {
		return clickSubInnerCircleTagId;
	}

	public int getTagIdModule() {
		return tagIdModule;
	}

	public String getSubjectkey() {
		return subjectkey;
	}

	public ArrayList<String> getImagename() {
		return imagename;
	}

	public ArrayList<String> getInnerTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle;
	}

	public int getInnerlengthOfTextArrayforOuterHalfCircle() {
		return innerlengthOfTextArrayforOuterHalfCircle;
	}

	public int getTotalModule() {
		return totalModule;
	}

	public void setStatemanage(int statemanage) {
		this.statemanage = statemanage;
	}

	public void setFromWhereSubscriptionCall(String fromWhereSubscriptionCall) {
		this.fromWhereSubscriptionCall = fromWhereSubscriptionCall;
	}

	public void setDensity(int density) {
		this.density = density;
	}
}
