/*
 * Draws a filled triangle inside the view's padding. setData picks the shape and colour and asks
 * for a redraw, and onDraw builds the three-point path from the padded bounds on each draw.
 */
package com.quavavia.shopmanager.widget.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small filled shape in one colour (see GraphTypeEnum), sized to the view.
 */
public class GraphView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private GraphTypeEnum mType = GraphTypeEnum.TRIANGLE;

    public GraphView(Context context) {
        super(context);
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(GraphTypeEnum type, int color) {
        // A null type falls back to the apex-up triangle.
        mType = type == null ? GraphTypeEnum.TRIANGLE : type;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no area, for example a 10-wide view with 6
        // padding on each side.
        if (right <= left || bottom <= top) {
            return;
        }
        // The path is reused across draws, so it must be cleared first.
        mPath.reset();
        if (mType == GraphTypeEnum.RIGHT_ANGLE_TRIANGLE) {
            // Right angle at the bottom left.
            mPath.moveTo(left, top);
            mPath.lineTo(left, bottom);
            mPath.lineTo(right, bottom);
        } else {
            // Apex at the top centre.
            mPath.moveTo((left + right) / 2, top);
            mPath.lineTo(right, bottom);
            mPath.lineTo(left, bottom);
        }
        // Closing joins the last point back to the first, giving the third side of the filled
        // shape.
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
