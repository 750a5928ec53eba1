/*
 * Horizontal progress bar whose track and fill colours come from XML attributes or from setColors.
 * The constructor reads the attributes first, because the rounded flag decides how the progress
 * layer is cast. It then installs the layered drawable resource and colours it. setColors expects
 * a GradientDrawable background layer. For the progress layer it expects a ScaleDrawable around a
 * GradientDrawable when rounded, or a ClipDrawable otherwise. Any other layer type throws
 * ClassCastException.
 */
package com.zendero.consumer.app.ui.custom.view.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import com.zendero.consumer.app.R;

public class RoundedHorizontalProgressBar extends ProgressBar {
	private int backgroundColor = Color.GRAY;
	private int progressColor = Color.BLUE;
	/**
	 * Selects which progress-layer type setColors expects; these defaults apply when an attribute
	 * is absent.
	 */
	private boolean rounded = true;

	public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		readAttributes(context, attrs);
		setProgressDrawable((LayerDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_progress_bar_horizontal, null));
		setColors(backgroundColor, progressColor);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedHorizontalProgress);
		backgroundColor = a.getColor(R.styleable.RoundedHorizontalProgress_backgroundColor, Color.GRAY);
		progressColor = a.getColor(R.styleable.RoundedHorizontalProgress_progressColor, Color.BLUE);
		rounded = a.getBoolean(R.styleable.RoundedHorizontalProgress_isRounded, true);

		// Returns the TypedArray for reuse; its values are already copied into fields.
		a.recycle();
	}

	public void setColors(int backgroundColor, int progressColor) {
		LayerDrawable box = (LayerDrawable) getProgressDrawable();
		GradientDrawable backgroundShape = (GradientDrawable) box.findDrawableByLayerId(android.R.id.background);
		backgroundShape.setColor(backgroundColor);

		if (rounded) {
			ScaleDrawable scaleProgressBar = (ScaleDrawable) box.findDrawableByLayerId(android.R.id.progress);
			GradientDrawable progress = (GradientDrawable) scaleProgressBar.getDrawable();
			// The rounded fill is recoloured directly on its shape.
			progress.setColor(progressColor);
			setProgressDrawable(box);
		} else {
			ClipDrawable clipDrawable = (ClipDrawable) box.findDrawableByLayerId(android.R.id.progress);
			// MULTIPLY multiplies the layer's own pixels by progressColor, so the colour shown
			// matches progressColor only where the clipped content is white.
			clipDrawable.setColorFilter(progressColor, PorterDuff.Mode.MULTIPLY);
			setProgressDrawable(box);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
}
