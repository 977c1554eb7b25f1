/*
 * Reads the library XML with a pull parser and builds roots, channels and subjects from the root,
 * channel and subject start tags. Each channel is attached to the latest root and each subject to
 * the latest channel; all other events and tags are skipped.
 */
package com.vellanex.androidcprogramming;

import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/** Parses the library XML: roots holding channels, channels holding subjects. */
public class XmlParserNew {

	/** Replaces Global.rootarray with the roots of the library, in document order. */
	public void parseRootLibrary(InputStream inputStream) {
		ArrayList<RootBean> roots = new ArrayList<RootBean>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			// A null encoding lets the parser detect the encoding from the stream.
			parser.setInput(inputStream, null);
			RootBean root = null;
			ChannelBean channel = null;
			// Walks every event up to the end of the document. Only start tags matter, because
			// nesting is tracked through the latest root and channel rather than through end tags.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("root")) {
					root = new RootBean();
					roots.add(root);
				} else if (parser.getName().equals("channel")) {
					channel = new ChannelBean();
					channel.channelTitle = parser.getAttributeValue(null, "title");
					channel.channelimage = parser.getAttributeValue(null, "image");
					// The channel joins the most recent root, so a root start tag must come before
					// any channel.
					root.rootchannelBeans.add(channel);
				} else if (parser.getName().equals("subject")) {
					SubjectBean subject = new SubjectBean();
					subject.subjectname = parser.getAttributeValue(null, "name");
					subject.imagename = parser.getAttributeValue(null, "image");
					// The subject likewise joins the most recent channel.
					channel.subjectlist.add(subject);
				}
			}
			// The roots are published only after the whole document has been read. On a parse or
			// read error, the previous Global.rootarray stays and the partial list is dropped.
			Global.rootarray = roots;
			Log.d("XmlParserNew", "roots " + roots.size());
		} catch (XmlPullParserException e) {
			Log.e("XmlParserNew", "library not parsed", e);
		} catch (IOException e) {
			Log.e("XmlParserNew", "library not read", e);
		}
	}
}
