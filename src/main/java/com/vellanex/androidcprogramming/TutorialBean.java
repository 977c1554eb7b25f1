/*
 * Holds one tutorial: its order number, task id and HTML view, all set by writing the fields
 * directly.
 */
package com.vellanex.androidcprogramming;

/** A tutorial of a submodule. */
public class TutorialBean {
	int orderno;
	int taksid;
	String tutorialhtmlview;

	public int getOrderno() {
		return orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public String getTutorialhtmlview() {
		return tutorialhtmlview;
	}
}
