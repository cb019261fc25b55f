/*
 * Builds the flat list of rows shown in the detail panel when a report chart is tapped. Each
 * public entry point takes a sales, purchase or return trend model, a list of ratio models, or
 * pie-slice data, and appends rows in display order through the small add* helpers. Each helper
 * tags its row with a ReportDetailDataEnum type: title, count, ratio, divider, empty or bottom
 * divider. Numbers are formatted by FormatUtils and wrapped in the price or ratio string resources
 * by ResourceUtils. Ratio lists are rendered twice, once in their incoming order for amounts and
 * once after being re-sorted in place by count, so the caller's list is reordered. No state is
 * kept between calls, and each call builds a new list.
 */
package com.quavavia.shopmanager.utils;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.report.enums.PieChartEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.model.ReportPurchaseTrendModel;
import com.quavavia.shopmanager.model.ReportRatioModel;
import com.quavavia.shopmanager.model.ReportReturnTrendModel;
import com.quavavia.shopmanager.model.ReportSaleTrendModel;
import com.quavavia.shopmanager.model.SaleDistributionModel;
import com.quavavia.shopmanager.model.SalesHeaderModel;
import com.quavavia.shopmanager.widget.graph.ReportPieData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 报表详细(柱状图点击展示)
 */
public class ReportDetailManager {

	/**
	 * 获取单店点击柱状图的数据
	 *
	 * @param mTrendModel
	 * @return
	 */
	public static List<ReportDetailModel> getReportSinleSaleData(ReportSaleTrendModel mTrendModel) {
		// A null model gives back an empty list, never null, so callers can bind the result
		// directly.
		List<ReportDetailModel> reportDetailDatas = new ArrayList<>();
		if (mTrendModel != null) {
			//销售统计
			addTitleData(reportDetailDatas, R.string.sale_statistics);
			// The amount shown is net: sale_amount minus return_amount. For example, 500 sold and
			// 80 returned displays as 420 inside the price resource. The total count on the next
			// row is sale_num plus return_num as stored.
			addStatisticsData(reportDetailDatas, R.string.sales_amout,
					ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mTrendModel.sale_amount - mTrendModel.return_amount)));
			addStatisticsData(reportDetailDatas, R.string.sales_total_num,
					FormatUtils.getFormat(mTrendModel.sale_num + mTrendModel.return_num));
			addStatisticsData(reportDetailDatas, R.string.total_profit,
					ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mTrendModel.total_profit)));
			addStatisticsData(reportDetailDatas, R.string.profit_ratio,
					ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mTrendModel.total_profit_ratio)));
			addStatisticsData(reportDetailDatas, R.string.return_amout,
					ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mTrendModel.return_amount)));
			addStatisticsData(reportDetailDatas, R.string.return_num2,
					FormatUtils.getFormat(mTrendModel.return_num));
			addStatisticsData(reportDetailDatas, R.string.vip_amout,
					ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mTrendModel.vip_amount)));
			addStatisticsData(reportDetailDatas, R.string.vip_num,
					FormatUtils.getFormat(mTrendModel.vip_num));
			addStatisticsData(reportDetailDatas, R.string.disccount_amount,
					ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mTrendModel.discount_amount)));
			addStatisticsData(reportDetailDatas, R.string.customer_price,
					ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mTrendModel.customer_price)));

			// Each section follows the same pattern of title, data rows, then divider. The row
			// types alone tell the list renderer where one section ends and the next begins.
			addDividerData(reportDetailDatas);

			//支付统计
			addTitleData(reportDetailDatas, R.string.pay_ratio);
			// A null distribution leaves a single EMPTY row under the payment title, so the
			// section header never stands alone.
			SaleDistributionModel mSaleDistribution = mTrendModel.sale_distribution;
			if (mSaleDistribution != null) {
				// Seven payment rows are always written in this fixed order when the distribution
				// exists, including channels whose amount is zero. Each row pairs an icon and a
				// label resource with the amount in price format and the share to two decimals.
				addRatioData(reportDetailDatas, R.mipmap.common_img_xianjin, R.string.cash,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mSaleDistribution.cash)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mSaleDistribution.cash_ratio, FormatUtils.DecimalBitEnum.TWO)));
				addRatioData(reportDetailDatas, R.mipmap.common_img_xjl, R.string.xjlpay,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mSaleDistribution.lian_tuo_fu_amount)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mSaleDistribution.lian_tuo_fu_amount_ratio, FormatUtils.DecimalBitEnum.TWO)));
				addRatioData(reportDetailDatas, R.mipmap.common_img_zmpay, R.string.zmpay,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mSaleDistribution.pingan_amount)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mSaleDistribution.pingan_amount_ratio, FormatUtils.DecimalBitEnum.TWO)));
				addRatioData(reportDetailDatas, R.mipmap.common_img_zhifubao, R.string.alipay,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mSaleDistribution.alipay)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mSaleDistribution.al_ratio, FormatUtils.DecimalBitEnum.TWO)));
				addRatioData(reportDetailDatas, R.mipmap.common_img_weixin, R.string.weixin,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mSaleDistribution.wx)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mSaleDistribution.wx_ratio, FormatUtils.DecimalBitEnum.TWO)));
				addRatioData(reportDetailDatas, R.mipmap.common_img_card, R.string.card,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mSaleDistribution.member_amount)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mSaleDistribution.member_amount_ratio, FormatUtils.DecimalBitEnum.TWO)));
				addRatioData(reportDetailDatas, R.mipmap.common_img_qita, R.string.other,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mSaleDistribution.other)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mSaleDistribution.other_ratio, FormatUtils.DecimalBitEnum.TWO)));
			} else {
				addEmptyData(reportDetailDatas);
			}

			addDividerData(reportDetailDatas);

			//商品统计
			addTitleData(reportDetailDatas, R.string.report_goods_type_ratio);
			// Category rows are labelled by category_name and have no icon, because they go
			// through the String overload, which passes a null icon.
			List<ReportRatioModel> saleRatioModels = mTrendModel.sale_ratio;
			if (saleRatioModels != null && !saleRatioModels.isEmpty()) {
				for (ReportRatioModel mRatioModel : saleRatioModels) {
					addRatioData(reportDetailDatas, mRatioModel.category_name,
							ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mRatioModel.sale_amount)),
							ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mRatioModel.amount_ratio, FormatUtils.DecimalBitEnum.TWO)));
				}
			} else {
				addEmptyData(reportDetailDatas);
			}

			// DIVIDER_BOTTOM closes the list. Every builder ends with it except the purchase and
			// return count lists, which stay open so rows can be appended.
			addDividerBottomData(reportDetailDatas);
		}
		return reportDetailDatas;
	}

	/**
	 * 获取总店点击柱状图的数据
	 *
	 * @param mTrendModel
	 * @return
	 */
	public static List<ReportDetailModel> getReportHeaderSaleData(SalesHeaderModel mTrendModel) {
		// This has the same layout as the single-store version, but shows average_profit_ratio
		// instead of total_profit_ratio. It has no VIP rows and no category section.
		List<ReportDetailModel> reportDetailDatas = new ArrayList<>();
		if (mTrendModel != null) {
			//销售统计
			addTitleData(reportDetailDatas, R.string.sale_statistics);
			addStatisticsData(reportDetailDatas, R.string.sales_amout,
					ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mTrendModel.sale_amount - mTrendModel.return_amount)));
			addStatisticsData(reportDetailDatas, R.string.sales_total_num,
					FormatUtils.getFormat(mTrendModel.sale_num + mTrendModel.return_num));
			addStatisticsData(reportDetailDatas, R.string.total_profit,
					ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mTrendModel.total_profit)));
			addStatisticsData(reportDetailDatas, R.string.average_profit,
					ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mTrendModel.average_profit_ratio)));
			addStatisticsData(reportDetailDatas, R.string.return_amout,
					ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mTrendModel.return_amount)));
			addStatisticsData(reportDetailDatas, R.string.return_num2,
					FormatUtils.getFormat(mTrendModel.return_num));
			addStatisticsData(reportDetailDatas, R.string.disccount_amount,
					ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mTrendModel.discount_amount)));
			addStatisticsData(reportDetailDatas, R.string.customer_price,
					ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mTrendModel.customer_price)));

			addDividerData(reportDetailDatas);

			//支付统计
			addTitleData(reportDetailDatas, R.string.pay_ratio);
			SaleDistributionModel mSaleDistribution = mTrendModel.sale_distribution;
			if (mSaleDistribution != null) {
				addRatioData(reportDetailDatas, R.mipmap.common_img_xianjin, R.string.cash,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mSaleDistribution.cash)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mSaleDistribution.cash_ratio, FormatUtils.DecimalBitEnum.TWO)));
				addRatioData(reportDetailDatas, R.mipmap.common_img_xjl, R.string.xjlpay,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mSaleDistribution.lian_tuo_fu_amount)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mSaleDistribution.lian_tuo_fu_amount_ratio, FormatUtils.DecimalBitEnum.TWO)));
				addRatioData(reportDetailDatas, R.mipmap.common_img_zmpay, R.string.zmpay,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mSaleDistribution.pingan_amount)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mSaleDistribution.pingan_amount_ratio, FormatUtils.DecimalBitEnum.TWO)));
				addRatioData(reportDetailDatas, R.mipmap.common_img_zhifubao, R.string.alipay,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mSaleDistribution.alipay)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mSaleDistribution.al_ratio, FormatUtils.DecimalBitEnum.TWO)));
				addRatioData(reportDetailDatas, R.mipmap.common_img_weixin, R.string.weixin,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mSaleDistribution.wx)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mSaleDistribution.wx_ratio, FormatUtils.DecimalBitEnum.TWO)));
				addRatioData(reportDetailDatas, R.mipmap.common_img_card, R.string.card,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mSaleDistribution.member_amount)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mSaleDistribution.member_amount_ratio, FormatUtils.DecimalBitEnum.TWO)));
				addRatioData(reportDetailDatas, R.mipmap.common_img_qita, R.string.other,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mSaleDistribution.other)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mSaleDistribution.other_ratio, FormatUtils.DecimalBitEnum.TWO)));
			} else {
				addEmptyData(reportDetailDatas);
			}
			// The head-store list closes right after the payment section, with no plain divider
			// before the bottom one.
			addDividerBottomData(reportDetailDatas);
		}
		return reportDetailDatas;
	}

	/**
	 * 总店采购走势
	 *
	 * @param mTrendModel
	 * @return
	 */
	public static List<ReportDetailModel> getReportHeaderPurchaseData(ReportPurchaseTrendModel mTrendModel) {
		// Head-store purchase detail is just the shared title, amount and order-count rows.
		return getPurchaseCountData(mTrendModel);
	}

	/**
	 * 单店采购走势
	 *
	 * @param mTrendModel
	 * @return
	 */
	public static List<ReportDetailModel> getReportSinlePurchaseData(ReportPurchaseTrendModel mTrendModel) {
		// The single-store view appends a goods count after the shared rows. The null check is
		// repeated because a null model yields an empty list, and appending here would leave a
		// count row with no title.
		List<ReportDetailModel> reportDetailDatas = getPurchaseCountData(mTrendModel);
		if (mTrendModel != null) {
			addStatisticsData(reportDetailDatas, R.string.purchase_num,
					FormatUtils.getFormat(mTrendModel.goods_num));
		}
		return reportDetailDatas;
	}

	/**
	 * This is the shared base: a title, the total amount and the order count, or an empty list for
	 * a null model. It adds no closing divider, so callers may append more rows.
	 */
	private static List<ReportDetailModel> getPurchaseCountData(ReportPurchaseTrendModel mTrendModel) {
		List<ReportDetailModel> reportDetailDatas = new ArrayList<>();
		if (mTrendModel != null) {
			//采购统计
			addTitleData(reportDetailDatas, R.string.purchase_statistics);
			addStatisticsData(reportDetailDatas, R.string.purchase_amount,
					ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mTrendModel.total_amount)));
			addStatisticsData(reportDetailDatas, R.string.total_odd_s,
					FormatUtils.getFormat(mTrendModel.total_order));
		}
		return reportDetailDatas;
	}

	/**
	 * 获取总店采购占比数据
	 *
	 * @param mRatioModel
	 * @return
	 */
	public static List<ReportDetailModel> getReportHeaderPurchaseRatioData(List<ReportRatioModel> mRatioModel) {
		// Head-store ratios are broken down by shop, while the single-store variant below breaks
		// them down by category.
		return getHeaderAmountNumRatioData(mRatioModel);
	}

	/**
	 * 获取单店采购占比数据
	 *
	 * @param mRatioModel
	 * @return
	 */
	public static List<ReportDetailModel> getReportSinlePurchaseRatioData(List<ReportRatioModel> mRatioModel) {
		return getSinleAmountNumData(mRatioModel);
	}

	/**
	 * 总店退货走势
	 *
	 * @param mTrendModel
	 * @return
	 */
	public static List<ReportDetailModel> getReportHeaderReturnData(ReportReturnTrendModel mTrendModel) {
		return getReturnCountData(mTrendModel);
	}

	/**
	 * 单店退货走势
	 *
	 * @param mTrendModel
	 * @return
	 */
	public static List<ReportDetailModel> getReportSinleReturnData(ReportReturnTrendModel mTrendModel) {
		List<ReportDetailModel> reportDetailDatas = getReturnCountData(mTrendModel);
		if (mTrendModel != null) {
			addStatisticsData(reportDetailDatas, R.string.return_num3,
					FormatUtils.getFormat(mTrendModel.goods_num));
		}
		return reportDetailDatas;
	}

	private static List<ReportDetailModel> getReturnCountData(ReportReturnTrendModel mTrendModel) {
		List<ReportDetailModel> reportDetailDatas = new ArrayList<>();
		if (mTrendModel != null) {
			//退货统计
			addTitleData(reportDetailDatas, R.string.return_statistics);
			addStatisticsData(reportDetailDatas, R.string.return_amout3,
					ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mTrendModel.total_amount)));
			addStatisticsData(reportDetailDatas, R.string.total_odd_s,
					FormatUtils.getFormat(mTrendModel.total_order));
		}
		return reportDetailDatas;
	}

	/**
	 * 获取总店退货占比数据
	 *
	 * @param data
	 * @return
	 */
	public static List<ReportDetailModel> getReportHeaderReturnRatioData(List<ReportRatioModel> data) {
		return getHeaderAmountNumRatioData(data);
	}

	/**
	 * 获取总店图表点击数据
	 *
	 * @param data
	 * @return
	 */
	private static List<ReportDetailModel> getHeaderAmountNumRatioData(List<ReportRatioModel> data) {
		// Two sections are built over the same data, by amount and then by count. Each section
		// opens with a divider and a title.
		List<ReportDetailModel> reportDetailDatas = new ArrayList<>();
		//金额
		addDividerData(reportDetailDatas);
		addTitleData(reportDetailDatas, R.string.amount_shop_ratio_statistics);
		// Null or empty data puts an EMPTY placeholder in each of the two sections.
		if (data != null && !data.isEmpty()) {
			for (ReportRatioModel mRatioModel : data) {
				addRatioData(reportDetailDatas, mRatioModel.shop_name,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mRatioModel.amount)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mRatioModel.amount_ratio, FormatUtils.DecimalBitEnum.TWO)));
			}
		} else {
			addEmptyData(reportDetailDatas);
		}

		//数量
		addDividerData(reportDetailDatas);

		addTitleData(reportDetailDatas, R.string.order_num_shop_ratio_statistics);
		if (data != null && !data.isEmpty()) {
			//默认数据是按金额排序，需要调整一下，按数量排序
			Collections.sort(data, sortRatioNum());
			for (ReportRatioModel mRatioModel : data) {
				// The count column is a plain formatted number with no price wrapper. Only the
				// share gets the ratio resource.
				addRatioData(reportDetailDatas, mRatioModel.shop_name,
						FormatUtils.getFormat(mRatioModel.num),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mRatioModel.num_ratio, FormatUtils.DecimalBitEnum.TWO)));
			}
		} else {
			addEmptyData(reportDetailDatas);
		}

		addDividerBottomData(reportDetailDatas);
		return reportDetailDatas;
	}

	/**
	 * 获取单店退货占比数据
	 *
	 * @param data
	 * @return
	 */
	public static List<ReportDetailModel> getReportSinleReturnRatioData(List<ReportRatioModel> data) {
		return getSinleAmountNumData(data);
	}

	/**
	 * 获取单店点击图表点击数据
	 *
	 * @param data
	 * @return
	 */
	private static List<ReportDetailModel> getSinleAmountNumData(List<ReportRatioModel> data) {
		// This mirrors the head-store breakdown, but labels rows by category_name and uses the
		// category-oriented title resources.
		List<ReportDetailModel> reportDetailDatas = new ArrayList<>();

		//金额占比
		addDividerData(reportDetailDatas);
		addTitleData(reportDetailDatas, R.string.amount_type_ratio_statistics);
		if (data != null && !data.isEmpty()) {
			for (ReportRatioModel mRatioModel : data) {
				addRatioData(reportDetailDatas, mRatioModel.category_name,
						ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mRatioModel.amount)),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mRatioModel.amount_ratio, FormatUtils.DecimalBitEnum.TWO)));
			}
		} else {
			addEmptyData(reportDetailDatas);
		}

		//数量占比
		addDividerData(reportDetailDatas);
		addTitleData(reportDetailDatas, R.string.num_shop_ratio_statistics);
		if (data != null && !data.isEmpty()) {
			//默认数据是按金额排序，需要调整一下，按数量排序
			Collections.sort(data, sortRatioNum());
			for (ReportRatioModel mRatioModel : data) {
				addRatioData(reportDetailDatas, mRatioModel.category_name,
						FormatUtils.getFormat(mRatioModel.num),
						ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mRatioModel.num_ratio, FormatUtils.DecimalBitEnum.TWO)));
			}
		} else {
			addEmptyData(reportDetailDatas);
		}

		addDividerBottomData(reportDetailDatas);

		return reportDetailDatas;
	}

	//点击占比数据数量排序
	private static Comparator<ReportRatioModel> sortRatioNum() {
		// The comparator orders by num from largest to smallest, and equal counts are ordered by
		// id, also from largest to smallest.
		return new Comparator<ReportRatioModel>() {
			@Override
			public int compare(ReportRatioModel o1, ReportRatioModel o2) {
				// A positive difference means o2 has the larger count, so o1 sorts after it. For
				// example, o1.num 3 and o2.num 5 give sub 2, which returns 1 and puts o2 first.
				double sub = o2.num - o1.num;
				if (sub > 0) {
					return 1;
				} else if (sub == 0) {
					int aId;
					int bId;
					// The tie-break id is chosen from the logged-in user when compare runs:
					// shop_id for a head shop, category_id otherwise. This matches the field the
					// rows are labelled by. AppApplication's mUserModel must be set before
					// sorting.
					if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
						aId = o1.shop_id;
						bId = o2.shop_id;
					} else {
						aId = o1.category_id;
						bId = o2.category_id;
					}
					// For example, o1 id 7 and o2 id 4 give lastSub -3, which returns -1 and keeps
					// the higher id first. Equal ids return 0, and the stable sort then keeps
					// their incoming order.
					int lastSub = bId - aId;
					return (lastSub > 0) ? 1 : ((lastSub == 0) ? 0 : -1);
				} else {
					return -1;
				}
			}
		};
	}

	/**
	 * 获取饼图点击数据
	 *
	 * @param data
	 * @return
	 */
	public static List<ReportDetailModel> getReportRatioData(ArrayList<ReportPieData> data, IEnum iEnum) {
		// The title depends on the pie enum. A null enum or one outside these four cases adds no
		// title row, but the data rows and bottom divider are still written.
		List<ReportDetailModel> reportDetailDatas = new ArrayList<>();
		if (iEnum != null) {
			if (PieChartEnum.AMOUNT.equals(iEnum)) {

				addTitleData(reportDetailDatas, R.string.amount_type_ratio_statistics);
			} else if (PieChartEnum.NUM.equals(iEnum)) {

				addTitleData(reportDetailDatas, R.string.num_shop_ratio_statistics);
			} else if (PieChartEnum.TOTAL_COST.equals(iEnum)) {

				addTitleData(reportDetailDatas, R.string.cost_type_ratio_statistics);
			} else if (PieChartEnum.TOTAL_WORTH.equals(iEnum)) {

				addTitleData(reportDetailDatas, R.string.worth_type_ratio_statistics);
			}
		}
		// Pie rows reuse the slice's already-formatted value and value_ratio strings and get no
		// icon. Unlike other sections, empty data adds no EMPTY placeholder.
		if (data != null && !data.isEmpty()) {
			for (ReportPieData pieData : data) {
				addRatioData(reportDetailDatas, pieData.name, pieData.value, pieData.value_ratio);
			}
		}
		addDividerBottomData(reportDetailDatas);
		return reportDetailDatas;
	}

	/**
	 * Resolves the label resource to text, then delegates. The int icon is boxed into the Integer
	 * parameter of the full overload.
	 */
	private static void addRatioData(List<ReportDetailModel> reportDetailDatas, int icon, int title, String value, String ratio) {
		addRatioData(reportDetailDatas, icon, ResourceUtils.getStringAsId(title), value, ratio);
	}

	/**
	 * Passing null as the icon marks the row as having no icon. Category, shop and pie rows use
	 * this path.
	 */
	private static void addRatioData(List<ReportDetailModel> reportDetailDatas, String title, String value, String ratio) {
		addRatioData(reportDetailDatas, null, title, value, ratio);
	}

	/**
	 * Every ratio row is finally built here, so any new ratio field has to be set in this one
	 * place.
	 */
	private static void addRatioData(List<ReportDetailModel> reportDetailDatas, Integer icon, String title, String value, String ratio) {
		ReportDetailModel mRatioData = new ReportDetailModel();
		mRatioData.iEnum = ReportDetailDataEnum.RATIO_DATA;
		mRatioData.title = title;
		mRatioData.iconId = icon;
		mRatioData.ratio = ratio;
		mRatioData.value = value;
		reportDetailDatas.add(mRatioData);
	}

	/**
	 * Marker rows such as this one carry only their type. Title, value, ratio and iconId stay
	 * null.
	 */
	private static void addEmptyData(List<ReportDetailModel> reportDetailDatas) {
		ReportDetailModel reportDetalModel = new ReportDetailModel();
		reportDetalModel.iEnum = ReportDetailDataEnum.EMPTY;
		reportDetailDatas.add(reportDetalModel);
	}

	/**
	 * A plain divider between sections, as opposed to DIVIDER_BOTTOM, which ends a list.
	 */
	private static void addDividerData(List<ReportDetailModel> reportDetailDatas) {
		ReportDetailModel reportDetalModel = new ReportDetailModel();
		reportDetalModel.iEnum = ReportDetailDataEnum.DIVIDER;
		reportDetailDatas.add(reportDetalModel);
	}

	/**
	 * Appended as the last row by the builders that close their list.
	 */
	private static void addDividerBottomData(List<ReportDetailModel> reportDetailDatas) {
		ReportDetailModel reportDetalModel = new ReportDetailModel();
		reportDetalModel.iEnum = ReportDetailDataEnum.DIVIDER_BOTTOM;
		reportDetailDatas.add(reportDetalModel);
	}

	/**
	 * The title is resolved from its resource when the row is built, so each row holds display
	 * text rather than a resource id.
	 */
	private static void addTitleData(List<ReportDetailModel> reportDetailDatas, int id) {
		ReportDetailModel reportDetalModel = new ReportDetailModel();
		reportDetalModel.iEnum = ReportDetailDataEnum.TITLE;
		reportDetalModel.title = ResourceUtils.getStringAsId(id);
		reportDetailDatas.add(reportDetalModel);
	}

	/**
	 * A count row sets a title and value only. iconId and ratio stay null, and that is how it
	 * differs from a ratio row.
	 */
	private static void addStatisticsData(List<ReportDetailModel> reportDetailDatas, int title, String value) {
		ReportDetailModel mCountDetail = new ReportDetailModel();
		mCountDetail.iEnum = ReportDetailDataEnum.COUNT_DATA;
		mCountDetail.title = ResourceUtils.getStringAsId(title);
		mCountDetail.value = value;
		reportDetailDatas.add(mCountDetail);
	}


	/**
	 * One row of a detail list. Which fields are filled depends on iEnum: TITLE sets title,
	 * COUNT_DATA sets title and value, RATIO_DATA sets title, value, ratio and an optional iconId.
	 * Since it implements Serializable, lists of rows can be passed wherever Serializable is
	 * required.
	 */
	public static class ReportDetailModel implements Serializable {
		public ReportDetailDataEnum iEnum;
		/**
		 * A boxed Integer, so null can mean "no icon" as distinct from any resource id.
		 */
		public Integer iconId;
		public String title;
		public String value;
		public String ratio;
	}

	/**
	 * The row kinds the builders emit. value runs from 0 to 5 in declaration order, and type holds
	 * a short descriptive label.
	 */
	public enum ReportDetailDataEnum {
		/**
		 * 列表子项类型
		 */
		TITLE("title", 0),
		COUNT_DATA("统计数据", 1),
		RATIO_DATA("占比数据", 2),
		DIVIDER("分割线", 3),
		EMPTY("空视图", 4),
		DIVIDER_BOTTOM("底部分割", 5);

		public String type;
		public int value;

		ReportDetailDataEnum(String title, int value) {
			this.type = title;
			this.value = value;
		}
	}
}
