/*
 * Holds one module of the loaded subject, with its title, image name and submodules; code fills it
 * by writing the fields directly and reads it through the getters.
 */
package com.vellanex.androidcprogramming;

import java.util.ArrayList;

/** A module of the loaded subject and its submodules. */
public class AppBean {
	String apptitle;
	String appimagename;
	ArrayList<ChepterBean> chepterlist = new ArrayList<ChepterBean>();

	public String getApptitle() {
		return apptitle;
	}

	public String getAppimagename() {
		return appimagename;
	}

	public ArrayList<ChepterBean> getChepterlist() {
		return chepterlist;
	}
}
