package com.quavavia.shopmanager.activity.base.enums;

/**
 * 文字颜色。布局用 name() 作为 html 的颜色名，如 RED 给出 "RED"。
 */
public enum ColorEnum {
    RED
}
