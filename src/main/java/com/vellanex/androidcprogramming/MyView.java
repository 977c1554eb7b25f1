/*
 * Draws a scroll-list row by hand. setBt and setText store the icon and the caption, then
 * invalidate the view so that onDraw repaints them.
 */
package com.vellanex.androidcprogramming;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of the half-circle screen's scroll list: the item's icon with its caption beside it. */
public class MyView extends View {
	private Bitmap bt;
	private String text = "";
	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setColor(Color.BLACK);
		// 16 scaled pixels converted to pixels, so the text follows the user's font scale; the
		// same size also sets the gap after the icon.
		textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setBt(Bitmap bt) {
		this.bt = bt;
		invalidate();
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float textLeft = 0;
		if (bt != null) {
			canvas.drawBitmap(bt, 0, (getHeight() - bt.getHeight()) / 2f, null);
			// The icon is centred vertically, and the caption starts one text size past its right
			// edge. A 40 px icon with 32 px text puts the caption at x 72; with no icon, the
			// caption starts at 0.
			textLeft = bt.getWidth() + textPaint.getTextSize();
		}
		// The baseline sits at (height + text size) / 2, which is 66 for a 100 px view with 32 px
		// text, and roughly centres the glyphs.
		canvas.drawText(text, textLeft, (getHeight() + textPaint.getTextSize()) / 2f, textPaint);
	}
}
