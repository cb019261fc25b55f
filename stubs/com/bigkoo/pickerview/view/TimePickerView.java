// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served: only the members this app calls.
package com.bigkoo.pickerview.view;

/**
 * The app only declares a field of this type and never builds or shows one, so no member is
 * needed.
 */
public class TimePickerView {
}
