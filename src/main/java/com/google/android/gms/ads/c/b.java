/*
 * Shows one child ad view, centred in this view group, and sizes itself from that child. When
 * there is no visible child, it sizes itself from the configured AdSize instead. The listener,
 * size and unit id accessors pass straight through to the bqu held in field a. Measuring reaches
 * that object through getAdSize, so a NullPointerException from it is caught and the view measures
 * as zero.
 */
package com.google.android.gms.ads.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ak;
import com.google.android.gms.internal.bqu;
import com.google.android.gms.internal.jw;

@ak
public final class b extends ViewGroup {
   private bqu a;

   public final AdListener getAdListener() {
      return a.e;
   }

   public final AdSize getAdSize() {
      return a.a();
   }

   public final String getAdUnitId() {
      return a.b();
   }

	@Override
	protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		View child = this.getChildAt(0);
		if(child != null && child.getVisibility() != View.GONE) {
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// Offsets are relative to this view, so right - left is its own width: a 320 px wide
			// parent and a 300 px child give childLeft 10. A child larger than the parent gets a
			// negative offset and overhangs evenly on both sides.
			int childLeft = (right - left - childWidth) / 2;
			int childTop = (bottom - top - childHeight) / 2;
			child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
		}

	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int adHeight = 0;
		int adWidth = 0;
		View child = this.getChildAt(0);
		int measuredWidth;
		int measuredHeight;
		// Only child 0 counts, and a GONE child is treated as absent.
		if(child != null && child.getVisibility() != View.GONE) {
			this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
			measuredWidth = child.getMeasuredWidth();
			measuredHeight = child.getMeasuredHeight();
		} else {
			AdSize adSize;
			// A NullPointerException from the accessor is logged and leaves the ad size at 0x0
			// instead of crashing measurement.
			try {
				adSize = this.getAdSize();
			} catch (NullPointerException e) {
				jw.b("Unable to retrieve ad size.", e);
				adSize = null;
			}

			if(adSize != null) {
				Context context = this.getContext();
				adWidth = adSize.getWidthInPixels(context);
				adHeight = adSize.getHeightInPixels(context);
			}

			measuredHeight = adHeight;
			measuredWidth = adWidth;
		}

		// Raises the size to the suggested minimum, then lets resolveSize apply the parent's spec:
		// a 320 px ad under AT_MOST 300 becomes 300, and under EXACTLY 400 becomes 400.
		int width = Math.max(measuredWidth, this.getSuggestedMinimumWidth());
		int height = Math.max(measuredHeight, this.getSuggestedMinimumHeight());
		this.setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

   public final void setAdListener(AdListener adListener) {
      this.a.a(adListener);
   }

   public final void setAdSize(AdSize adSize) {
      this.a.a(adSize);
   }

   public final void setAdUnitId(String adUnitId) {
      this.a.a(adUnitId);
   }

   protected b() {
      super(null);
   }
}
