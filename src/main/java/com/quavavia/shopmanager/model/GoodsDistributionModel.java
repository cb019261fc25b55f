/*
 * A GoodsModel that also carries a list of ShopReportModel entries in distribution_shops.
 */
package com.quavavia.shopmanager.model;

import java.util.List;

public class GoodsDistributionModel extends GoodsModel {

    public List<ShopReportModel> distribution_shops;
}
