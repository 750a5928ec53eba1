/*
 * Lets the user pull a bound header view taller by dragging down while the content reports being
 * at the top, then animates it back toward its base height on release. onInterceptTouchEvent
 * watches each gesture from ACTION_DOWN and, once a downward vertical move passes the touch slop,
 * sets the shared dragging flag so the rest of the gesture goes to onTouchEvent. There each move
 * resizes the header through applyZoom and setHeaderHeight and notifies both listeners. ACTION_UP
 * or ACTION_CANCEL starts ZoomBackAnimator and sends onRelease. bindZoomView must be called first,
 * because until a header and a ZoomCallback are set, every event goes straight to
 * CoordinatorLayout.
 */
package com.zendero.consumer.app.ui.custom.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import zoom.ZoomCallback;

public class ZoomHeaderCoordinatorLayout extends CoordinatorLayout {
	
	/**
	 * Quintic ease-out: (t-1)^5+1 rises fast and flattens near 1, so t=0.5 already gives 0.96875
	 * and most of the shrink happens early.
	 */
	private static final Interpolator ZOOM_INTERPOLATOR = new Interpolator() {
		@Override
		public float getInterpolation(float t) {
			t -= 1.0f;
			return t * t * t * t * t + 1;
		}
	};
	
	private float downX;
	private float downY;
	private float lastX;
	private float lastY;
	private int touchSlop;
	
	private View headerView;
	private int headerHeight;
	/**
	 * Cap on the zoomed height; zero or below means no cap (see setHeaderHeight).
	 */
	private int maxHeaderHeight;
	private ZoomCallback zoomCallback;
	private boolean dragging = false;
	private boolean zooming = false;
	/**
	 * When setScrolling sets this to false, interception is turned off entirely and children
	 * receive every touch.
	 */
	private Boolean scrolling = true;
	
	private ZoomBackAnimator resetAnimator;
	private PullZoomListener pullZoomListener;
	
	public ZoomHeaderCoordinatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context) {
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		resetAnimator = new ZoomBackAnimator();
	}
	
	private void applyZoom() {
		// Only a downward pull counts: upward motion is clamped to 0, and the distance is divided
		// by 3 so the header grows at a third of finger travel. For example, downY 100 and lastY
		// 250 give -50, so the header becomes headerHeight+50 while listeners receive -50.
		final float diff = Math.min(downY - lastY, 0) / 3;
		final int newHeight = Math.round(diff);
		setHeaderHeight(newHeight);
		
		if (pullZoomListener != null) {
			pullZoomListener.onZoom(newHeight);
		}
		
		if(zoomCallback != null)zoomCallback.onZoom(newHeight);
	}
	
	private void setHeaderHeight(int offset) {
		// A live drag overrides a running shrink-back by marking the animator finished, so its
		// next posted frame stops instead of fighting this height.
		if(null != resetAnimator) {
			if(!resetAnimator.isFinished()) {
				resetAnimator.finish();
			}
		}
		
		final ViewGroup.LayoutParams lp = headerView.getLayoutParams();
		final int newHeight =  headerHeight + Math.abs(offset);
		// For example, base 200, offset -50 and max 240 give 250, which exceeds the cap, so 240 is
		// used.
		lp.height = (maxHeaderHeight <= 0 || newHeight <= maxHeaderHeight) ? newHeight : maxHeaderHeight;
		headerView.setLayoutParams(lp);
	}
	
	class ZoomBackAnimator implements Runnable {
		
		protected boolean finished = true;
		protected float startScale;
		protected long duration;
		protected long startTime;
		
		public void finish() {
			finished = true;
		}
		
		public boolean isFinished() {
			return finished;
		}
		
		public void start(long duration) {
			if (headerView != null) {
				startTime = SystemClock.uptimeMillis();
				this.duration = duration;
				// Scale is the header's current bottom edge over the base height, so the shrink
				// starts from wherever the drag left the header.
				startScale = (float) headerView.getBottom() / headerHeight;
				this.finished = false;
				ZoomHeaderCoordinatorLayout.this.post(this);
			}
		}
		
		@Override
		public void run() {
			// Runs once per posted frame; a start scale of 1 or less never resizes anything.
			if (headerView != null && !finished && startScale > 1.0) {
				float t = ((float) SystemClock.uptimeMillis() - startTime) / duration;
				// Moves from startScale toward 1 along the interpolator. With startScale 1.5 and
				// base 200, halfway through gives a scale of about 1.016 and a height of 203. Once
				// t reaches 1, the scale is 1 or less and no further frame is posted.
				float newScale = startScale - (startScale - 1) * ZOOM_INTERPOLATOR.getInterpolation(t);
				ViewGroup.LayoutParams lp = headerView.getLayoutParams();
				if (newScale > 1.0f) {
					lp.height = (int) (newScale * headerHeight);
					headerView.setLayoutParams(lp);
					post(this);
				} else {
					finished = true;
				}
			}
		}
	}
	
	private void resetZoom() {
		resetAnimator.start(100);
	}
	
	public boolean canZoom() {
		return headerView != null && null != zoomCallback;
	}
	
	/**
	 * Delegates to the callback with no null check, so the touch paths call it only after canZoom
	 * has passed.
	 */
	public boolean isAtTop() {
		return zoomCallback.isAtTop();
	}
	
	public boolean isZooming() {
		return zooming;
	}
	
	public void bindZoomView(View headerView, final int height, int maxHeight, ZoomCallback zoomCallback) {
		this.headerView = headerView;
		this.headerHeight = height;
		this.maxHeaderHeight = maxHeight;
		this.zoomCallback = zoomCallback;
		headerView.setClickable(true);
	}
	
	//从上往下拉的时候ScrollView要下滑就不能拦截. 通过onInterceptTouchEvent来拦截onTouch事件，通过该方法可以在consume该事件时拦截掉这种垂直的滑动。
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (scrolling==false) {
			return false;
		} else if (!canZoom()) {
			return super.onInterceptTouchEvent(ev);
		}
		
		final int action = ev.getAction();
		// Gesture end clears dragging so the next gesture starts undecided.
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			dragging = false;
			return super.onInterceptTouchEvent(ev);
		}
		
		if (action != MotionEvent.ACTION_DOWN && dragging) {
			// 已在拖动中，继续拦截
			return true;
		}
		
		switch (action) {
		case MotionEvent.ACTION_MOVE: {
			if (isAtTop()) {
				float y = ev.getY();
				float x = ev.getX();
				float diff = y - lastY;
				float oriDiff = x - lastX;
				
				// lastY moves only once a drag starts, so diff is measured from the down point.
				// The move must pass the slop and outweigh horizontal travel, and diff >= 1 means
				// the finger moved down, so upward swipes stay with the children.
				if (Math.abs(diff) > touchSlop && Math.abs(diff) > Math.abs(oriDiff)) {
					if (diff >= 1f && isAtTop()) {
						lastY = y;
						lastX = x;
						dragging = true;
					}
				} else {
					dragging = false;
				}
			}
			break;
		}
		case MotionEvent.ACTION_DOWN: {
			if (isAtTop()) {
				downY = ev.getY();
				lastY = downY;
				downX = ev.getX();
				lastX = downX;
				dragging = false;
			} else {
				dragging = false;
			}
			break;
		}
		}
		
		return dragging || super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!canZoom()) {
			return super.onTouchEvent(event);
		}
		
		// A down on a screen edge is left to the base class.
		if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
			return super.onTouchEvent(event);
		}
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE: {
			if (dragging) {
				lastY = event.getY();
				lastX = event.getX();
				applyZoom();
				zooming = true;
			} else {
				return super.onTouchEvent(event);
			}
			break;
		}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			if (dragging) {
				dragging = false;
				// zooming is set only by a move during a drag, so a drag released without any move
				// sends no release callbacks.
				if (isZooming()) {
					resetZoom();
					if (pullZoomListener != null) {
						pullZoomListener.onRelease();
					}
					
					if(zoomCallback != null)zoomCallback.onRelease();
					
					zooming = false;
				}
			} else {
				return super.onTouchEvent(event);
			}
			break;
		}
		case MotionEvent.ACTION_DOWN: {
			if (isAtTop()) {
				downY = event.getY();
				lastY = downY;
				downX = event.getX();
				lastX = downX;
			} else {
				return super.onTouchEvent(event);
			}
			break;
		}
		default: {
			return super.onTouchEvent(event);
		}
		}
		// Handled moves, releases and at-top downs are consumed here.
		return true;
	}
	
	public void setOnPullZoomListener(PullZoomListener listener) {
		this.pullZoomListener = listener;
	}
	
	public interface PullZoomListener {
		public void onZoom(int offset);
		
		public void onRelease();
	}
	
	public void setScrolling(boolean scroll){
		scrolling = scroll;
	}
}
