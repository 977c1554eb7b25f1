/*
 * Keeps app-wide static state that screens, the XML parser and the search build read and write
 * directly. Values last until something replaces them, which is why tests reset them before each
 * run.
 */
package com.vellanex.androidcprogramming;

import java.util.ArrayList;

/** Static state shared across the app's screens. */
public class Global {
	public static boolean serversideornot = true;
	public static WindowBean winobj = new WindowBean();
	public static ArrayList<WindowBean> windowobjlist;
	public static String type = "";
	public static int flag;
	public static boolean mainsubject = false;
	public static String market = "google";
	/**
	 * The search build sets this; the tests expect 1 after the channel search, 2 after the subject
	 * search and 3 after the module search.
	 */
	public static int searchflag;
	public static ArrayList<SearchBean> GlobalSearchList = new ArrayList<SearchBean>();
	public static String appid = "";
	/**
	 * parseRootLibrary replaces this whole list, but only after a parse that reaches the end of
	 * the document.
	 */
	public static ArrayList<RootBean> rootarray = new ArrayList<RootBean>();
	public static int rootid;
	public static int channelid;
	public static boolean videologin;
	public static boolean comboornot;
	public static int channelxml;
}
