/*
 * Evaluates a quadratic Bézier curve between two points for point animations. For fraction t it
 * blends the start point, the fixed control point and the end point with weights (1-t)², 2t(1-t)
 * and t².
 */
package com.elnedex.yuebaobao.ui.widget;

public class BezierEvaluator implements com.nineoldandroids.animation.TypeEvaluator<android.graphics.Point> {
    private android.graphics.Point controlPoint;

    public BezierEvaluator(android.graphics.Point controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public android.graphics.Point evaluate(float t, android.graphics.Point startPoint, android.graphics.Point endPoint) {
        // At t=0.5 with x values start 0, control 100 and end 0, this gives 0.25·0 + 0.5·100 +
        // 0.25·0 = 50. The int cast truncates toward zero.
        int x = (int) ((1 - t) * (1 - t) * startPoint.x + 2 * t * (1 - t) * controlPoint.x + t * t * endPoint.x);
        int y = (int) ((1 - t) * (1 - t) * startPoint.y + 2 * t * (1 - t) * controlPoint.y + t * t * endPoint.y);
        return new android.graphics.Point(x, y);
    }
}
