/*
 * Collects a handwritten signature in a fullscreen dialog. takePictrues builds the dialog around a
 * SignView and three buttons. The view records touch strokes into one Path and sets a signed flag,
 * which the OK button checks before rendering the view to a bitmap and posting it. Cancel only
 * dismisses, so the handler hears only about a finished signature.
 */
package takepictrue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * 手写签名：弹出全屏签名板，点“确定”后把签名图片以 what = 1、obj = Bitmap 发给 handler
 */
public class TakePictrueCommon {

	public static void takePictrues(FragmentActivity activity, final Handler handler) {
		final Dialog dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		final SignView signView = new SignView(activity);

		Button clearBtn = new Button(activity);
		clearBtn.setText("重写");
		clearBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				signView.clear();
			}
		});
		Button cancelBtn = new Button(activity);
		cancelBtn.setText("取消");
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button okBtn = new Button(activity);
		okBtn.setText("确定");
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a drag sets signed, so a bare tap still counts as unsigned.
				if (!signView.signed) {
					Toast.makeText(v.getContext(), "请先签名", Toast.LENGTH_SHORT).show();
					return;
				}
				// Renders the view at its on-screen size, which is set because the dialog is
				// showing. The message goes to the handler's thread.
				handler.obtainMessage(1, signView.getBitmap()).sendToTarget();
				dialog.dismiss();
			}
		});

		LinearLayout buttons = new LinearLayout(activity);
		// Width 0 with weight 1 on each button gives them equal thirds of the row; the three share
		// one params object.
		LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
		buttons.addView(clearBtn, btnParams);
		buttons.addView(cancelBtn, btnParams);
		buttons.addView(okBtn, btnParams);

		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		// Height 0 with weight 1 lets the pad take all the height the button row leaves.
		root.addView(signView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setContentView(root);
		dialog.show();
	}

	/**
	 * 签名板：白底黑笔
	 */
	static class SignView extends View {

		private Path path = new Path();
		private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		/**
		 * Set by the first move and cleared by clear(); the OK button reads it directly.
		 */
		boolean signed;

		SignView(Context context) {
			super(context);
			paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.STROKE);
			// Four density-independent pixels, so strokes look equally thick across screens.
			paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeJoin(Paint.Join.ROUND);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// DOWN starts a new subpath at the finger and MOVE extends it; other actions only
			// redraw. Earlier strokes stay in the same path.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					path.moveTo(event.getX(), event.getY());
					break;
				case MotionEvent.ACTION_MOVE:
					path.lineTo(event.getX(), event.getY());
					signed = true;
					break;
				default:
					break;
			}
			invalidate();
			// Returning true claims the gesture, so later MOVE events arrive here.
			return true;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Painting white first gives the exported bitmap a white background instead of a
			// transparent one.
			canvas.drawColor(Color.WHITE);
			canvas.drawPath(path, paint);
		}

		void clear() {
			path.reset();
			signed = false;
			invalidate();
		}

		Bitmap getBitmap() {
			// Width and height are 0 before layout, and createBitmap rejects a zero size, so call
			// this only once the view is laid out.
			Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			draw(new Canvas(bitmap));
			return bitmap;
		}
	}
}
