package com.quavavia.shopmanager.widget.pieChart;

/**
 * One slice of LPiechartView. value is its weight (all slices equal when left at 1); color 0 means
 * the colour ColorUtils gives the slice's position.
 */
public class PieChartData {
    public String name;
    public float value = 1;
    public int color;
}
