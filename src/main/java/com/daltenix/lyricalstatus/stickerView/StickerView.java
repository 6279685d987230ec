package com.daltenix.lyricalstatus.stickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the stickers added to it over its children. addSticker fits a sticker into the given
 * width and height, centred in the view; a finger drags the last added sticker around.
 */
public class StickerView extends FrameLayout {
    private final List<DrawableSticker> stickers = new ArrayList<>();
    private float lastX, lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void addSticker(DrawableSticker sticker, int width, int height) {
        float scale = Math.min(width / (float) sticker.getWidth(), height / (float) sticker.getHeight());
        float viewWidth = getWidth() > 0 ? getWidth() : width;
        float viewHeight = getHeight() > 0 ? getHeight() : height;
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((viewWidth - sticker.getWidth() * scale) / 2f,
                (viewHeight - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (stickers.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            stickers.get(stickers.size() - 1).getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
