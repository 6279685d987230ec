package com.google.android.gms.internal.base;

import android.graphics.Canvas;
import android.widget.ImageView;

/**
 * An {@link ImageView} whose measuring and drawing always throw {@link NoSuchMethodError}.
 */
public final class StubImageView extends ImageView {
  /**
   * Any layout pass over this view fails immediately.
   */
  @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    throw new NoSuchMethodError();
  }

  /**
   * Drawing fails the same way as measuring.
   */
  @Override public final void onDraw(Canvas canvas) {
    throw new NoSuchMethodError();
  }

  /**
   * Creates the view with a null context.
   */
  protected StubImageView() {
    super(null);
  }
}
