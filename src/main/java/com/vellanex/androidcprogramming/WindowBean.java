/*
 * Holds the modules of the loaded subject, kept in Global.winobj.
 */
package com.vellanex.androidcprogramming;

import java.util.ArrayList;

/** The loaded subject: its modules. */
public class WindowBean {
	public ArrayList<AppBean> appobj = new ArrayList<AppBean>();
}
