/*
 * TextView that trims the font's extra vertical space. It turns font padding off and recomputes
 * the height from a scratch TextView measure minus an estimated extra padding. Drawing is then
 * shifted up by a sixth of that padding, using the value from the last measure.
 */
package com.zendero.consumer.app.ui.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends AppCompatTextView {

    private int additionalPadding;

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableFontPadding();
    }

    private void disableFontPadding() {
        /*
         * To disable top and bottom padding that appears around every TextView
         * that is created regardless the textsize.
         */
        setIncludeFontPadding(false);
    }

    private int measureTextHeight(String text, int widthMeasureSpec) {
        float textSize = getTextSize();
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setText(text);
        tv.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
        return tv.getMeasuredHeight();
    }

    /**
     * Measures a one-line TextView at the same size and takes its height minus the text size; a 60
     * px line at 48 px text gives 12. A result of zero or less leaves the previous field value in
     * place.
     */
    private int getAdditionalPadding() {
        float textSize = getTextSize();
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setLines(1);
        tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int measuredLine = tv.getMeasuredHeight();
        float padding = measuredLine - textSize;
        if (padding > 0)
            additionalPadding = (int) padding;
        return additionalPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division: padding 12 moves the text up by 2 pixels, and padding under 6 moves it
        // not at all.
        canvas.translate(0,  -additionalPadding/6);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int additionalPadding = getAdditionalPadding();
        // this will override the given 'wrap_content' or match_parent'
        // to avoid it just compare if the specification is not 'exactly'
        int heightSize = MeasureSpec.getMode(heightMeasureSpec);
        // Only non-exact heights are replaced, by an exact height of the measured text height
        // minus the extra padding plus the view's own top and bottom padding.
        if (heightSize != MeasureSpec.EXACTLY) {
            heightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(measureTextHeight(getText().toString(),
                            widthMeasureSpec)-additionalPadding+ getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
