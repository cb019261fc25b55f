/*
 * Chooses GraphView's shape: right-angled triangle or one with a top-centre apex.
 */
package com.quavavia.shopmanager.widget.graph;

/**
 * 图例的形状：直角三角形或三角形
 */
public enum GraphTypeEnum {
    RIGHT_ANGLE_TRIANGLE, TRIANGLE
}
