/*
 * Holds one video: its order number, task id and five source strings, all set by writing the
 * fields directly.
 */
package com.vellanex.androidcprogramming;

/** A video of a submodule with its sources. */
public class VideoBean {
	int orderno;
	/**
	 * orderno and taskid appear in the video's search id; in the search test, order 1 and task 11
	 * give 1&1&1&11 followed by the source.
	 */
	int taskid;
	String streamingvideo;
	String hdvideo;
	String sdvideo;
	String mobilevideo;
	String httpvideo;

	public int getOrderno() {
		return orderno;
	}

	public int getTaskid() {
		return taskid;
	}

	public String getStreamingvideo() {
		return streamingvideo;
	}

	public String getHdvideo() {
		return hdvideo;
	}

	public String getSdvideo() {
		return sdvideo;
	}

	public String getMobilevideo() {
		return mobilevideo;
	}

	public String getHttpvideo() {
		return httpvideo;
	}
}
