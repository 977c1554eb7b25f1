/*
 * Holds one library channel. XmlParserNew fills it from a channel element's title and image
 * attributes, then appends each later subject element to subjectlist.
 */
package com.vellanex.androidcprogramming;

import java.util.ArrayList;

/** A channel of the library and its subjects. */
public class ChannelBean {
	String channelTitle;
	String channelimage;
	ArrayList<SubjectBean> subjectlist = new ArrayList<SubjectBean>();

	public String getChannelTitle() {
		return channelTitle;
	}

	public String getChannelimage() {
		return channelimage;
	}

	public ArrayList<SubjectBean> getSubjectlist() {
		return subjectlist;
	}
}
