package com.quavavia.shopmanager.widget.guide;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * First-use guides: a dimmed layer over the screen that leaves the highlighted views uncovered and
 * shows an explanation layout. A guide with a label is shown once (the label is remembered)
 * unless alwaysShow is set.
 *
 * NewbieGuide.with(activity).setLabel(..).addHighLight(view, HighLight.Type.RECTANGLE)
 * .setLayoutRes(layout, closeIds...).build().show();
 */
public class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        final Activity activity;
        String label;
        final List<HighLight> highLights = new ArrayList<>();
        boolean everyWhereCancelable = true;
        int layoutRes;
        int[] closeIds;
        boolean alwaysShow;
        int backgroundColor = 0xb2000000;
        OnGuideChangedListener onGuideChangedListener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The name under which the guide remembers it has been shown.
         */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addHighLight(View view, HighLight.Type type) {
            highLights.add(new HighLight(view, type));
            return this;
        }

        /**
         * Whether a tap anywhere on the guide closes it.
         */
        public Builder setEveryWhereCancelable(boolean cancelable) {
            this.everyWhereCancelable = cancelable;
            return this;
        }

        /**
         * The explanation layout and the ids of its views that close the guide.
         */
        public Builder setLayoutRes(int layoutRes, int... closeIds) {
            this.layoutRes = layoutRes;
            this.closeIds = closeIds;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
            this.onGuideChangedListener = listener;
            return this;
        }

        public Controller build() {
            return new Controller(this);
        }

        /**
         * Builds the guide and shows it.
         */
        public Controller show() {
            Controller controller = build();
            controller.show();
            return controller;
        }
    }
}
