/*
 * Maps each datum of type T to a section title string.
 */
package com.quavavia.shopmanager.listener;

public interface Sectionizer<T> {

    String getSectionTitle(T datum);
}
