package com.quavavia.shopmanager.widget.guide;

import android.graphics.RectF;
import android.view.View;

/**
 * A view the guide leaves uncovered, in the given shape.
 */
public class HighLight {

    public enum Type {
        RECTANGLE,
        CIRCLE
    }

    private final View mView;
    private final Type mType;

    public HighLight(View view, Type type) {
        mView = view;
        mType = type == null ? Type.RECTANGLE : type;
    }

    public Type getType() {
        return mType;
    }

    /**
     * The view's bounds relative to the given view (the guide layer), or null when it is not laid
     * out.
     */
    public RectF getRectF(View target) {
        if (mView == null || mView.getWidth() == 0 || mView.getHeight() == 0) {
            return null;
        }
        int[] location = new int[2];
        int[] targetLocation = new int[2];
        mView.getLocationInWindow(location);
        target.getLocationInWindow(targetLocation);
        float left = location[0] - targetLocation[0];
        float top = location[1] - targetLocation[1];
        return new RectF(left, top, left + mView.getWidth(), top + mView.getHeight());
    }
}
