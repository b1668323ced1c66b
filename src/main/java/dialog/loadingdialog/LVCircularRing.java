/*
 * Draws a full ring in translucent white with a 100-degree white arc over it, and spins the arc by
 * redrawing at a new start angle on every animator frame.
 */
package dialog.loadingdialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载中的转圈动画：灰色圆环上一段白色圆弧不停旋转
 */
public class LVCircularRing extends View {

	private Paint ringPaint;
	private Paint arcPaint;
	private RectF rect = new RectF();
	private float startAngle = 0;
	private ValueAnimator animator;

	public LVCircularRing(Context context) {
		this(context, null);
	}

	public LVCircularRing(Context context, AttributeSet attrs) {
		super(context, attrs);
		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setColor(Color.argb(100, 255, 255, 255));
		arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setColor(Color.WHITE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// E.g. a 100 by 80 view gives size 80, stroke 8 and an oval from 8 to 72; the stroke is
		// centered on that oval, so a 4-pixel margin stays around the ring.
		float size = Math.min(getWidth(), getHeight());
		float stroke = size / 10;
		ringPaint.setStrokeWidth(stroke);
		arcPaint.setStrokeWidth(stroke);
		rect.set(stroke, stroke, size - stroke, size - stroke);
		canvas.drawArc(rect, 0, 360, false, ringPaint);
		canvas.drawArc(rect, startAngle, 100, false, arcPaint);
	}

	public void startAnim() {
		// Cancels any running animator first, so repeated calls never stack; one full turn takes
		// 1000 ms and repeats until stopAnim.
		stopAnim();
		animator = ValueAnimator.ofFloat(0f, 360f);
		animator.setDuration(1000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				startAngle = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	public void stopAnim() {
		if (animator != null) {
			// Cancelling leaves startAngle at its last value, so the arc stays where it stopped.
			animator.cancel();
			animator = null;
		}
	}
}
