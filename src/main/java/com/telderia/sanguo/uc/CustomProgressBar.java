/*
 * Paints a text line centred over the bar: the title, a space, then the progress value and a
 * percent sign. setTitle stores the title and calls invalidate, so onDraw repaints with it.
 */
package com.telderia.sanguo.uc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * 加载界面的进度条,在进度条上显示标题和进度
 */
public class CustomProgressBar extends ProgressBar {
	String title = "";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CustomProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
	}

	public void setTitle(String title) {
		this.title = title;
		invalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Paint.ascent is negative, so a height of 40 with ascent -13 and descent 3 gives a
		// baseline of (40+13-3)/2 = 25, which centres the glyphs vertically.
		float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
		canvas.drawText(title + " " + getProgress() + "%", getWidth() / 2, y, paint);
	}
}
