/*
 * Holds one half-circle grid cell. HalfCircleOuterActivity builds one per item and sets greenflag
 * from that item's stored done flag.
 */
package com.vellanex.androidcprogramming;

import android.graphics.Bitmap;

/** A grid cell of the half-circle screen: image, caption and the done flag (1 shows the green tick). */
public class GridBean {
	/**
	 * Despite its name, this holds the decoded bitmap, not a resource id.
	 */
	private Bitmap imageId;
	private String imageText;
	private int greenflag;

	public GridBean(Bitmap imageId, String imageText, int greenflag) {
		this.imageId = imageId;
		this.imageText = imageText;
		this.greenflag = greenflag;
	}

	public Bitmap getImageId() {
		return imageId;
	}

	public String getImageText() {
		return imageText;
	}

	public int getGreenflag() {
		return greenflag;
	}
}
