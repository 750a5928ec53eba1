/*
 * Interpolates linearly between two PointF values for property animators. Each coordinate is start
 * + (end - start) * fraction, so fraction 0.5 from (0,0) to (10,4) gives (5,2).
 */
package app.util;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class PointFEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue){
        PointF start = (PointF)startValue;
        PointF end = (PointF)endValue;

        float x = start.x + (end.x - start.x) * fraction;
        float y = start.y + (end.y - start.y) * fraction;

        return new PointF(x,y);
    }
}
