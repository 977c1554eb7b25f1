/*
 * Holds one flash card: its order number, task id and the HTML view it shows, all set by writing
 * the fields directly.
 */
package com.vellanex.androidcprogramming;

/** A flash card of a submodule. */
public class FlashcardBean {
	int orderno;
	int taksid;
	String flashcardhtmlview;

	public int getOrderno() {
		return orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public String getFlashcardhtmlview() {
		return flashcardhtmlview;
	}
}
