/*
 * Holds one global search entry. The setters fill it and other code reads the fields directly; id
 * encodes the entry's place, for example 1&1 for module 1, chapter 1.
 */
package com.vellanex.androidcprogramming;

/** An entry of the global search: its title, image, id and the action of the screen it opens. */
public class SearchBean {
	String title;
	String image;
	String id;
	String targetIntent;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTargetIntent(String targetIntent) {
		this.targetIntent = targetIntent;
	}
}
