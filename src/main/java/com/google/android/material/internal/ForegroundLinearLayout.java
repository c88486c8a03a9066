/*
 * Linear layout that draws an extra foreground Drawable above its children, placed by a gravity
 * within either the full view or the padded area. setForeground connects the drawable's callback
 * and state, so animations and pressed states reach it. onLayout and onSizeChanged only mark
 * boundsChanged, and draw recomputes the drawable's bounds on the next frame, after the children
 * are painted.
 */
package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;

public class ForegroundLinearLayout extends LinearLayoutCompat {
   private Drawable foreground;
   /**
    * When true, the foreground spans the whole view; when false, it is confined to the area inside
    * the padding (see draw).
    */
   protected boolean foregroundInsidePadding;
   private int foregroundGravity;
   /**
    * Set by layout or size changes and cleared in draw once the bounds are recomputed, so the
    * gravity work runs only after a change.
    */
   boolean boundsChanged;
   /**
    * Reused on every recompute, so draw allocates nothing.
    */
   private final Rect selfBounds;
   private final Rect overlayBounds;

   public ForegroundLinearLayout(Context context) {
      this(context, (AttributeSet)null);
   }

   public ForegroundLinearLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.selfBounds = new Rect();
      this.overlayBounds = new Rect();
      // By default the foreground is stretched over its whole bounds.
      this.foregroundGravity = Gravity.FILL;
      this.foregroundInsidePadding = true;
      this.boundsChanged = false;
      // These attributes override the defaults just set; the foreground goes through setForeground
      // so that its callback and state are wired.
      TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
      this.foregroundGravity = array.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.foregroundGravity);
      Drawable drawable = array.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
      if (drawable != null) {
         this.setForeground(drawable);
      }

      this.foregroundInsidePadding = array.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
      array.recycle();
   }

   @Override
   protected boolean verifyDrawable(Drawable drawable) {
      return super.verifyDrawable(drawable) || drawable == this.foreground;
   }

   @Override
   public void jumpDrawablesToCurrentState() {
      super.jumpDrawablesToCurrentState();
      if (this.foreground != null) {
         this.foreground.jumpToCurrentState();
      }

   }

   @Override
   protected void drawableStateChanged() {
      super.drawableStateChanged();
      if (this.foreground != null && this.foreground.isStateful()) {
         this.foreground.setState(this.getDrawableState());
      }

   }

   @Override
   public Drawable getForeground() {
      return this.foreground;
   }

   @Override
   public int getForegroundGravity() {
      return this.foregroundGravity;
   }

   /**
    * Passing the current drawable again does nothing. Otherwise the old drawable loses its
    * callback and scheduled frames, so it stops invalidating this view. The new drawable gets this
    * view and the current state, and drawing stays enabled only while a foreground exists.
    */
   @Override
   public void setForeground(Drawable drawable) {
      if (this.foreground != drawable) {
         if (this.foreground != null) {
            this.foreground.setCallback(null);
            this.unscheduleDrawable(this.foreground);
         }

         this.foreground = drawable;
         if (drawable != null) {
            this.setWillNotDraw(false);
            drawable.setCallback(this);
            if (drawable.isStateful()) {
               drawable.setState(this.getDrawableState());
            }

            if (this.foregroundGravity == Gravity.FILL && drawable.getPadding(new Rect())) {
               ;
            }
         } else {
            this.setWillNotDraw(true);
         }

         this.requestLayout();
         this.invalidate();
      }

   }

   /**
    * Example: Gravity.CENTER_VERTICAL has no horizontal bits, so the start bits are added; its
    * vertical bits are already set, so top is not.
    */
   @Override
   public void setForegroundGravity(int gravity) {
      if (this.foregroundGravity != gravity) {
         // Fall back to start / top when no horizontal or vertical gravity is given.
         if ((8388615 & gravity) == 0) {
            gravity |= 8388611;
         }

         if ((gravity & 112) == 0) {
            gravity |= 48;
         }

         this.foregroundGravity = gravity;
         if (this.foregroundGravity == Gravity.FILL && this.foreground != null) {
            Rect padding = new Rect();
            if (this.foreground.getPadding(padding)) {
               ;
            }
         }

         this.requestLayout();
      }

   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // OR-ing keeps a pending change from being lost if a later layout reports no change before
      // draw runs.
      this.boundsChanged |= changed;
   }

   @Override
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      this.boundsChanged = true;
   }

   /**
    * super.draw paints the background and children first, so the foreground lands on top.
    */
   @Override
   public void draw(Canvas canvas) {
      super.draw(canvas);
      if (this.foreground != null) {
         Drawable foreground = this.foreground;
         if (this.boundsChanged) {
            this.boundsChanged = false;
            Rect selfBounds = this.selfBounds;
            Rect overlayBounds = this.overlayBounds;
            int width = this.getRight() - this.getLeft();
            int height = this.getBottom() - this.getTop();
            if (this.foregroundInsidePadding) {
               selfBounds.set(0, 0, width, height);
            } else {
               selfBounds.set(this.getPaddingLeft(), this.getPaddingTop(), width - this.getPaddingRight(), height - this.getPaddingBottom());
            }

            // Fits a box of the drawable's intrinsic size into selfBounds: a 24x24 drawable with
            // CENTER in a 100x60 view gets 38,18 to 62,42, and with FILL it takes all of
            // selfBounds.
            Gravity.apply(this.foregroundGravity, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(), selfBounds, overlayBounds);
            foreground.setBounds(overlayBounds);
         }

         foreground.draw(canvas);
      }

   }

   /**
    * Forwards touch hotspot moves so that hotspot-aware drawables follow the finger.
    */
   @Override
   @TargetApi(21)
   public void drawableHotspotChanged(float x, float y) {
      super.drawableHotspotChanged(x, y);
      if (this.foreground != null) {
         this.foreground.setHotspot(x, y);
      }

   }
}
