/*
 * Holds one subject, filled by XmlParserNew from a subject element's name and image attributes.
 */
package com.vellanex.androidcprogramming;

/** A subject of a library channel. */
public class SubjectBean {
	String subjectname;
	String imagename;

	public String getSubjectname() {
		return subjectname;
	}

	public String getImagename() {
		return imagename;
	}
}
