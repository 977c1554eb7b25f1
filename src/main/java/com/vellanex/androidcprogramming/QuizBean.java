/*
 * Holds one quiz: its order number, task id and HTML view, all set by writing the fields directly.
 */
package com.vellanex.androidcprogramming;

/** A quiz of a submodule. */
public class QuizBean {
	int orderno;
	int taksid;
	String quizhtmlview;

	public int getOrderno() {
		return orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public String getQuizhtmlview() {
		return quizhtmlview;
	}
}
