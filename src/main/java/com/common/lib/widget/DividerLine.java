/*
 * Creates a divider one pixel thick in the divider_dark colour, vertical and parent-high or
 * horizontal and parent-wide, with LinearLayout params, so its parent is expected to be a
 * LinearLayout.
 */
package com.common.lib.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.common.lib.R;

public class DividerLine extends View {

	public DividerLine(Context context) {
		this(context, false);
	}

	public DividerLine(Context context, boolean isVertical) {
		super(context);
		setBackgroundColor(context.getResources().getColor(R.color.divider_dark));
		LinearLayout.LayoutParams layoutParams;
		if (isVertical) {
			layoutParams = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
		} else {
			layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		}
		setLayoutParams(layoutParams);
	}
}
