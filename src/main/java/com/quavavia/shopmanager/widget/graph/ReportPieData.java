package com.quavavia.shopmanager.widget.graph;

import android.databinding.BaseObservable;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

import java.io.Serializable;

/**
 * One entry of a report pie: its name, formatted value and formatted share, and whether the value
 * is an amount or a count (ReportPieDataTypeEnum).
 */
public class ReportPieData extends BaseObservable implements Serializable {
    public String name;
    public String value;
    public String value_ratio;
    public IEnum iEnum;
}
