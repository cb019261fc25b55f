package com.quavavia.shopmanager.widget.guide;

/**
 * Told when a guide is put on screen and when it is taken off.
 */
public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
