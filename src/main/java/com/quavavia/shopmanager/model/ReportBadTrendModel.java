/*
 * Carries breakage report totals as doubles; the per-date analysis list and its BadTrend rows are
 * marked deprecated.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;

import java.util.List;

/**
 * @Description: 报损 趋势
 */
public class ReportBadTrendModel extends Base {
    public double total_order;//总单数
    public double total_goods;//总件数
    public double total_amount;//总金额

    @Deprecated
    public List<BadTrend> analysis;

    @Deprecated
    public class BadTrend {
        public String date_node;//时间点
        public double breakage_times;//报损次数
        public double breakage_num;//报损数量
    }
}
