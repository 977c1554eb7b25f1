/*
 * Holds one library root; XmlParserNew appends its channels in document order.
 */
package com.vellanex.androidcprogramming;

import java.util.ArrayList;

/** A root of the library and its channels. */
public class RootBean {
	ArrayList<ChannelBean> rootchannelBeans = new ArrayList<ChannelBean>();

	public ArrayList<ChannelBean> getRootchannelBeans() {
		return rootchannelBeans;
	}
}
