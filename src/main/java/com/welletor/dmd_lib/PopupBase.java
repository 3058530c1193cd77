/*
 * Wraps a PopupWindow that dismisses itself on a touch outside its bounds. A subclass supplies a
 * view through setContentView and then calls show, which checks that a view is set, runs the
 * onPrepare hook, and then fixes the background, wrap-content size, and touch and focus settings.
 * When no background is given, show uses an empty BitmapDrawable.
 */
package com.welletor.dmd_lib;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupBase {

	protected PopupWindow popupWindow;
	protected Context context;
	protected View contentView;
	protected Drawable background = null;
	protected WindowManager windowManager;
	
	public PopupBase(Context contxt) {
		context = contxt;
		popupWindow = new PopupWindow(context);
		popupWindow.setTouchInterceptor(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_OUTSIDE arrives only because show makes the window outside-touchable.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					popupWindow.dismiss();
					return true;
				}
				return false;
			}

		});
		windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
	}
	
	public void dismiss() {
		popupWindow.dismiss();
	}

	protected void show() {
		if (contentView == null) {
			// show fails fast when setContentView has not supplied a view.
			throw new IllegalStateException(
					"setContentView was not called with a view to display.");
		}
		onPrepare();
		
		if (background == null) {
			popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		} else {
			popupWindow.setBackgroundDrawable(background);
		}

		popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(contentView);
	}

	public void setContentView(View root) {
		contentView = root;
		popupWindow.setContentView(contentView);
	}
	
	/**
	 * Runs inside show after the view check and before the window settings are applied.
	 */
	protected void onPrepare() {
		
	}
}
