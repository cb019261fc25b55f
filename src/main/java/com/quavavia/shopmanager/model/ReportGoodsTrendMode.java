/*
 * Adds a list of sales data nodes to a Goods bean for trend charts.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Goods;

import java.util.List;

public class ReportGoodsTrendMode extends Goods {

    public List<SalesNodeModel> analysis;
}
