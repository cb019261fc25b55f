/*
 * Builds and caches the lists of report entries shown on the report and statistics screens, and
 * styles each entry's icon and text according to permissions. Each list is put together by walking
 * parallel arrays by position and copying one element from each into a ReportItem: target activity
 * classes, title string ids, enabled and disabled icon ids, analytics events and primary/secondary
 * permission pairs. Which set of arrays is used depends on whether the current user model is a
 * head-office shop. Each of the four combinations has its own static cache, filled on first
 * request and reused afterwards. Callers then pass an item to setDrawable and setTextColor, which
 * ask the application object whether the item's permissions are held and pick the enabled or
 * disabled icon and a black or light silver text colour.
 */
package com.quavavia.shopmanager.utils;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.report.ChuzhiRecordActivity;
import com.quavavia.shopmanager.activity.report.GoodsSaleReportActivity;
import com.quavavia.shopmanager.activity.report.ReportBadListActivity;
import com.quavavia.shopmanager.activity.report.ReportBadRatioActivity;
import com.quavavia.shopmanager.activity.report.ReportInventoryActivity;
import com.quavavia.shopmanager.activity.report.ReportInventoryListActivity;
import com.quavavia.shopmanager.activity.report.ReportInventoryRatioActivity;
import com.quavavia.shopmanager.activity.report.ReportMemberActivity;
import com.quavavia.shopmanager.activity.report.ReportPurchaseGoodsDetailActivity;
import com.quavavia.shopmanager.activity.report.ReportPurchaseSupllierDetailActivity;
import com.quavavia.shopmanager.activity.report.ReportPurchaseTrendRatioActivity;
import com.quavavia.shopmanager.activity.report.ReportReturnGoodsDetailActivity;
import com.quavavia.shopmanager.activity.report.ReportReturnSupplierDetailActivity;
import com.quavavia.shopmanager.activity.report.ReportReturnTrendRatioActivity;
import com.quavavia.shopmanager.activity.report.ReportSaleOrderActivity;
import com.quavavia.shopmanager.activity.report.ReportSalesActivity;
import com.quavavia.shopmanager.activity.report.ReportSalesHeaderActivity;
import com.quavavia.shopmanager.activity.report.ReportSalesSortActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.utils.UmengManager.EventEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**报表管理器
 *
 */
public class ReportManager {

    /**
     * Lazily filled caches, one for each pairing of list kind (report or statistics) and shop kind
     * (head office or single shop). A null or empty list is rebuilt on the next getter call, so
     * setting one to null or clearing it forces a rebuild.
     */
    public static List<ReportItem> mReportItems;
	public static List<ReportItem> mReportSingleItems;
	public static List<ReportItem> mStatisticsItems;
	public static List<ReportItem> mStatisticsSingleItems;

	
	/**报表标题名字*/
	private static final int[] mReportContents = {
			R.string.purchase_lable,
			R.string.sale_lable,
			R.string.inventorys_lable,
			R.string.return_lable,
			R.string.bad_lable,
			R.string.member_lable
	};
	/**报表标题icon
	 * 要和名称一一对应*/
	private static final int[] mReportSingleHasAuthIcons = {
			
			R.mipmap.baobiao_icon_jinhuo_default,
			R.mipmap.baobiao_icon_xiaoshou_default,
			R.mipmap.baobiao_icon_kucun_default,
			R.mipmap.baobiao_icon_tuihuo_default,
			R.mipmap.baobiao_icon_baosun_default,
			R.mipmap.baobiao_icon_vip_default,
	};
	/**报表标题icon不可点击状态下显示的icon
	 * 要和名称一一对应*/
	private static final int[] mReportSingleNoAuthIcons = {
			
			R.mipmap.baobiao_icon_jinhuo_disabled,
			R.mipmap.baobiao_icon_xiaoshou_disabled,
			R.mipmap.baobiao_icon_kucun_disabled,
			R.mipmap.baobiao_icon_tuihuo_disabled,
			R.mipmap.baobiao_icon_baosun_disabled,
			R.mipmap.baobiao_icon_vip_disabled,
	};
	
	/**
	 * Analytics events for the single-shop report entries, in the same order and count (six) as
	 * mReportContents and the single-shop classes from getReportIntentClasses.
	 */
	private static final EventEnum[] mSinleReportEventEnums = {
		
        EventEnum.DD_REPORT_PURCHASE,
        EventEnum.DD_REPORT_SALE,
        EventEnum.DD_REPORT_STOCK,
        EventEnum.DD_REPORT_RETURN,
        EventEnum.DD_REPORT_BAOSUN,
        EventEnum.DD_REPORT_MEMBER,
	};
	
	
	/**
	 * Head-office report titles: five entries, with no damage entry, and each position must match
	 * the head-office branch of getReportIntentClasses.
	 */
	private static final int[] mReportHeaderContents = {
		
		R.string.purchase_lable,
	    R.string.sale_lable,
	    R.string.inventorys_lable,
	    R.string.return_lable,
	    R.string.member_lable
	};
	/**
	 * Enabled icons for head-office report entries, indexed in step with mReportHeaderContents.
	 */
	private static final int[] mReportHeaderHasAuthIcons = {
		
		R.mipmap.baobiao_icon_jinhuo_default,
		R.mipmap.baobiao_icon_xiaoshou_default,
		R.mipmap.baobiao_icon_kucun_default,
		R.mipmap.baobiao_icon_tuihuo_default,
		R.mipmap.baobiao_icon_vip_default
	};
	/**
	 * Disabled icons shown when the head-office permission check fails, in the same order as
	 * mReportHeaderHasAuthIcons.
	 */
	private static final int[] mReportHeaderNoAuthIcons = {
		
		R.mipmap.baobiao_icon_jinhuo_disabled,
		R.mipmap.baobiao_icon_xiaoshou_disabled,
		R.mipmap.baobiao_icon_kucun_disabled,
		R.mipmap.baobiao_icon_tuihuo_disabled,
		R.mipmap.baobiao_icon_vip_disabled
	};
	
	/**
	 * Analytics events for head-office report entries; the getReportItems loop reads this array by
	 * the same index as the titles, so it needs at least five entries.
	 */
	private static final EventEnum[] mHeaderReportEventEnums = {
		
		EventEnum.ZB_REPORT_PURCHASE,
	    EventEnum.ZB_REPORT_SALE,
	    EventEnum.ZB_REPORT_STOCK,
	    EventEnum.ZB_REPORT_RETURN,
	    EventEnum.ZB_REPORT_MEMBER
	};
	
	
	/**报表标题名字*/
	private static final int[] mStatisticsContents = {
			R.string.sale_order_lable,
			R.string.sale_goods_lable,
			R.string.inventory_detali_lable,
			R.string.chuzhi_record_lable,
			R.string.bad_detail_lable,
			R.string.goods_purchase_lable,
			R.string.goods_return_lable,
			R.string.supplier_purchase_lable,
			R.string.supplier_return_lable
	};
	/**报表标题icon
	 * 要和名称一一对应*/
	private static final int[] mSingleHasAuthIcons = {
			R.mipmap.baobiao_icon_01_default,
			R.mipmap.baobiao_icon_02_default,
			R.mipmap.baobiao_icon_03_default,
			R.mipmap.baobiao_icon_09_default,
			R.mipmap.baobiao_icon_04_default,
			R.mipmap.baobiao_icon_07_default,
			R.mipmap.baobiao_icon_08_default,
			R.mipmap.baobiao_icon_05_default,
			R.mipmap.baobiao_icon_06_default
	};
	
	/**报表标题icon不可点击状态下显示的icon
	 * 要和名称一一对应*/
	private static final int[] mSingleNoAuthIcons = {
			R.mipmap.baobiao_icon_01_disabled,
			R.mipmap.baobiao_icon_02_disabled,
			R.mipmap.baobiao_icon_03_disabled,
			R.mipmap.baobiao_icon_09_disabled,
			R.mipmap.baobiao_icon_04_disabled,
			R.mipmap.baobiao_icon_07_disabled,
			R.mipmap.baobiao_icon_08_disabled,
			R.mipmap.baobiao_icon_05_disabled,
			R.mipmap.baobiao_icon_06_disabled
	};
	
	/**
	 * Analytics events for the nine single-shop statistics entries, matched by index to
	 * mStatisticsContents and to the classes from getStatisticsIntentClasses.
	 */
	private static final EventEnum[] mSinleStatisticsEventEnums = {
		
		EventEnum.DD_REPORT_ORDER_SALE,			//订单销售
		EventEnum.DD_REPORT_GOODS_SALE,			//商品销售
		EventEnum.DD_REPORT_STOCK_DETAIL,		//库存明细
		EventEnum.DD_REPORT_CHUZHI_DETAIL,
		EventEnum.DD_REPORT_BAOSUN_DETAIL,		//报损明细
		EventEnum.DD_REPORT_GOODS_PURCHASE,		//商品进货
		EventEnum.DD_REPORT_GOODS_RETURN,		//商品退货
		EventEnum.DD_REPORT_SUPPLIER_PURCHASE,	//供应商进货
		EventEnum.DD_REPORT_SUPPLIER_RETURN		//供应商退货
	};
	
	/**总店报表标题名字*/
	private static final int[] mStatisticsHeaderContents = {
			R.string.shop_sales_sort_lable,
			R.string.goods_purchase_lable,
			R.string.goods_return_lable,
			R.string.chuzhi_record_lable,
			R.string.supplier_purchase_lable,
			R.string.supplier_return_lable
	};
	
	/**总店报表标题icon
	 * 要和名称一一对应*/
	private static final int[] mHeaderHasAuthIcons = {
			R.mipmap.baobiao_icon_01_default,
			R.mipmap.baobiao_icon_07_default,
			R.mipmap.baobiao_icon_08_default,
			R.mipmap.baobiao_icon_09_default,
			R.mipmap.baobiao_icon_05_default,
			R.mipmap.baobiao_icon_06_default
	};
	
	/**总店报表标题icon不可点击状态下显示的icon
	 * 要和名称一一对应*/
	private static final int[] mHeaderNoAuthIcons = {
			R.mipmap.baobiao_icon_01_disabled,
			R.mipmap.baobiao_icon_07_disabled,
			R.mipmap.baobiao_icon_08_disabled,
			R.mipmap.baobiao_icon_09_disabled,
			R.mipmap.baobiao_icon_05_disabled,
			R.mipmap.baobiao_icon_06_disabled
	};
	
	/**
	 * Head-office statistics events: six entries aligned with mStatisticsHeaderContents, where the
	 * fourth goes with chuzhi_record_lable and ChuzhiRecordActivity.
	 */
	private static final EventEnum[] mHeaderStatisticsEventEnums = {
		
			EventEnum.ZB_REPORT_SHOP_SALE,				//门店销售排行
			EventEnum.ZB_REPORT_GOODS_PURCHASE,			//商品进货
			EventEnum.ZB_REPORT_GOODS_RETURN,			//商品退货
			EventEnum.ZB_REPORT_CHUZHI_RECORD,
			EventEnum.ZB_REPORT_SUPPLIER_PURCHASE,		//供应商进货
			EventEnum.ZB_REPORT_SUPPLIER_RETURN,		//供应商退货
	};
	
	
	/**
	 * 根据是否有总店权限选择相应报表封装的对象集合
	 * @param context
	 * @return 报表对象集合
	 */
	public static List<ReportItem> getReportItems(Activity context){
	    List<ReportItem> items;
	    // The shop kind is read on every call, so one process can hand out either cache.
	    // getReportIntentClasses and getReportAuthEnums read it again, which keeps their array
	    // lengths in line with the branch taken here.
	    if (AppApplication.getInstance().mUserModel.isHeaderShop()){
	        // Built only on first use for each shop kind. For a head-office user the loop walks
	        // the five classes, so item 0 gets ReportPurchaseTrendRatioActivity, purchase_lable,
	        // the jinhuo icons, ZB_REPORT_PURCHASE and the HEADQUARTERS_MODULE/HEADQUARTERS_REPORT
	        // pair.
	        if (mReportItems == null || mReportItems.isEmpty()) {
	            final Class[] classed = getReportIntentClasses(context);
	            final List<List<RoleAuthEnum[]>> authEnums = getReportAuthEnums();
	            mReportItems = new ArrayList<>();
	            // The loop length comes from the class array. Every other array needs at least
	            // that many entries, or the indexed read throws ArrayIndexOutOfBoundsException. An
	            // array in a different order would pair a report with the wrong title, icon, event
	            // or permission.
	            int index = 0;
	            for (Class clazz : classed) {
	                ReportItem reportItem = new ReportItem();
	                reportItem.mClass = clazz;
	                reportItem.content = mReportHeaderContents[index];
	                reportItem.hasAuthIcon = mReportHeaderHasAuthIcons[index];
	                reportItem.noAuthIcon = mReportHeaderNoAuthIcons[index];
	                // Element 0 of each inner list is the primary permission array and element 1
	                // the secondary one, as laid down by setAuth; either may be null.
	                reportItem.primaryAuthEnums = authEnums.get(index).get(0);
	                reportItem.secondaryAuthEnums = authEnums.get(index).get(1);
	                reportItem.eventEnum = mHeaderReportEventEnums[index];
	                index++;
	                mReportItems.add(reportItem);
	            }
	        }
	        // The cached list itself is returned, not a copy, so changes a caller makes to it
	        // persist into later calls.
	        items = mReportItems;
	        
	    } else {
	        // Single-shop branch with six entries; for example, index 4 gives
	        // ReportBadRatioActivity with bad_lable, the baosun icons, DD_REPORT_BAOSUN and
	        // REPORT_MODULE plus DAMAGE_REPORT.
	        if (mReportSingleItems == null || mReportSingleItems.isEmpty()) {
	            final Class[] classed = getReportIntentClasses(context);
	            final List<List<RoleAuthEnum[]>> authEnums = getReportAuthEnums();
	            mReportSingleItems = new ArrayList<>();
	            int index = 0;
	            for (Class clazz : classed) {
	                ReportItem reportItem = new ReportItem();
	                reportItem.mClass = clazz;
	                reportItem.content = mReportContents[index];
	                reportItem.hasAuthIcon = mReportSingleHasAuthIcons[index];
	                reportItem.noAuthIcon = mReportSingleNoAuthIcons[index];
	                reportItem.primaryAuthEnums = authEnums.get(index).get(0);
	                reportItem.secondaryAuthEnums = authEnums.get(index).get(1);
	                reportItem.eventEnum = mSinleReportEventEnums[index];
	                index++;
	                mReportSingleItems.add(reportItem);
	            }
	        }
	        items = mReportSingleItems;
	    }
	    
		
		return items;
	}
	
	/**
	 * Same lazy build as getReportItems but for the statistics lists: six head-office entries or
	 * nine single-shop entries, each combining a class, title, two icons, event and permission
	 * pair taken from the same index.
	 */
	public static List<ReportItem> getStatisticsItems(Activity context){
	    List<ReportItem> items;
	    if(AppApplication.getInstance().mUserModel.isHeaderShop()){
	        if (mStatisticsItems == null||mStatisticsItems.isEmpty()) {
	            final Class[] classes = getStatisticsIntentClasses(context);
	            final List<List<RoleAuthEnum[]>> authEnums = getStatisticsAuthEnums();
	            mStatisticsItems = new ArrayList<>();
	            int index = 0;
	            for (Class clazz : classes) {
	                ReportItem reportItem = new ReportItem();
	                reportItem.mClass = clazz;
	                // Head-office statistics entries receive null primary and secondary
	                // permissions from getStatisticsAuthEnums, so setDrawable and setTextColor
	                // take their no-permission branch for them.
	                reportItem.content = mStatisticsHeaderContents[index];
	                reportItem.hasAuthIcon = mHeaderHasAuthIcons[index];
	                reportItem.noAuthIcon = mHeaderNoAuthIcons[index];
	                reportItem.primaryAuthEnums = authEnums.get(index).get(0);
	                reportItem.secondaryAuthEnums = authEnums.get(index).get(1);
	                reportItem.eventEnum = mHeaderStatisticsEventEnums[index];
	                index++;
	                mStatisticsItems.add(reportItem);
	            }
	        }
	        items = mStatisticsItems;
	    }else{
	        // Example for a single-shop user: index 3 pairs ChuzhiRecordActivity with
	        // chuzhi_record_lable, the 09 icons, DD_REPORT_CHUZHI_DETAIL and whatever pair
	        // getStatisticsAuthEnums adds fourth.
	        if(mStatisticsSingleItems==null||mStatisticsSingleItems.isEmpty()){
	            final Class[] classes = getStatisticsIntentClasses(context);
	            final List<List<RoleAuthEnum[]>> authEnums = getStatisticsAuthEnums();
	            mStatisticsSingleItems=new ArrayList<>();
	            int index=0;
	            for(Class clazz:classes){
	                ReportItem reportItem = new ReportItem();
	                reportItem.mClass = clazz;
	                reportItem.content = mStatisticsContents[index];
	                reportItem.hasAuthIcon = mSingleHasAuthIcons[index];
	                reportItem.noAuthIcon = mSingleNoAuthIcons[index];
	                reportItem.primaryAuthEnums = authEnums.get(index).get(0);
	                reportItem.secondaryAuthEnums = authEnums.get(index).get(1);
	                reportItem.eventEnum = mSinleStatisticsEventEnums[index];
	                index++;
	                mStatisticsSingleItems.add(reportItem);
	            }
	        }
	        items = mStatisticsSingleItems;
	    }
	    return items;
	}
	
	private static Class[] getStatisticsIntentClasses(Activity context){
        
	    Class[] classes = null;
	    // Returns a new array of activity classes in display order. This order sets the index that
	    // every title, icon, event and permission array must follow.
	    if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
	        classes = new Class[]{
	                ReportSalesSortActivity.class,
	                ReportPurchaseGoodsDetailActivity.class,
	                ReportReturnGoodsDetailActivity.class,
	                ChuzhiRecordActivity.class,
	                ReportPurchaseSupllierDetailActivity.class,
	                ReportReturnSupplierDetailActivity.class
	        };
	    } else {
	        // Single-shop statistics classes: nine entries, starting with ReportSaleOrderActivity
	        // so that index 0 lines up with sale_order_lable and DD_REPORT_ORDER_SALE.
	        classes = new Class[]{
	                ReportSaleOrderActivity.class,
	                GoodsSaleReportActivity.class,
	                ReportInventoryListActivity.class,
	                ChuzhiRecordActivity.class,
	                ReportBadListActivity.class,
	                ReportPurchaseGoodsDetailActivity.class,
	                ReportReturnGoodsDetailActivity.class,
	                ReportPurchaseSupllierDetailActivity.class,
	                ReportReturnSupplierDetailActivity.class
	                
	        };
	    }
	
	    return classes;
	}

	private static Class[] getReportIntentClasses(Activity context) {
	
		Class[] classes = null;
		// Report-screen counterpart with five head-office classes or six single-shop classes. Both
		// start with ReportPurchaseTrendRatioActivity, have ReportReturnTrendRatioActivity at
		// index 3 and end with ReportMemberActivity.
		if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
			classes = new Class[]{
					ReportPurchaseTrendRatioActivity.class,
					ReportSalesHeaderActivity.class, 
					ReportInventoryActivity.class,
	                ReportReturnTrendRatioActivity.class,
					ReportMemberActivity.class
			};
		} else {
			// The single-shop variant adds ReportBadRatioActivity at index 4 and uses
			// ReportSalesActivity and ReportInventoryRatioActivity where the head-office list has
			// its own sales and inventory screens.
			classes = new Class[]{
					ReportPurchaseTrendRatioActivity.class,
					ReportSalesActivity.class,
					ReportInventoryRatioActivity.class,
	                ReportReturnTrendRatioActivity.class,
					ReportBadRatioActivity.class,
					ReportMemberActivity.class
			};	
		}
	
		return classes;
	}

	/**报表统计 隶属于Module*/
	private static List<List<RoleAuthEnum[]>> getStatisticsAuthEnums() {

		// Each setAuth call appends one [primary, secondary] pair, so the number and order of
		// calls must match the statistics class arrays: six for head office, nine for a single
		// shop.
		List<List<RoleAuthEnum[]>> roleAuthEnums = new ArrayList<>();
		if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
			// Head-office statistics entries carry no permission arrays; setAuth stores two nulls
			// for each of the six entries.
			setAuth(roleAuthEnums, null, null);
			setAuth(roleAuthEnums, null, null);
			setAuth(roleAuthEnums, null, null);
			setAuth(roleAuthEnums, null, null);
			setAuth(roleAuthEnums, null, null);
			setAuth(roleAuthEnums, null, null);
		} else {
			// 查看销售单列表
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.SALE_LIST_REPORT});
			// 商品销售统计
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.SALE_LIST_REPORT});
			// 查看库存
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.INVENTORY_REPORT});
			// 查看会员
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
                    new RoleAuthEnum[]{RoleAuthEnum.MEMBER_REPORT});
			// 查看报损明细
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.DAMAGE_REPORT});
			// 查看进货
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.PURCHASE_REPORT});
			// 查看退货
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.REFUND_REPORT});
			// 查看进货
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.PURCHASE_REPORT});
			// 查看退货
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.REFUND_REPORT});
		}
		return roleAuthEnums;
	}

	/**报表统计 隶属于Module*/
	private static List<List<RoleAuthEnum[]>> getReportAuthEnums() {
	
		List<List<RoleAuthEnum[]>> roleAuthEnums = new ArrayList<>();
		// Five head-office pairs, each requiring HEADQUARTERS_MODULE then HEADQUARTERS_REPORT,
		// matching the five head-office report classes.
		if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
			// 查看总店进货趋势占比报表
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_REPORT});
			// 查看总店商品销售报表
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_REPORT});
			// 查看总店库存报表
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_REPORT});
			// 查看总店退货趋势占比报表
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_REPORT});
			// 查看总店会员分析报表
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_REPORT});
		} else {
			// Six single-shop pairs, all under REPORT_MODULE, with the secondary permission
			// following the class order: purchase, sale list, inventory, refund, damage, member.
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.PURCHASE_REPORT});
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.SALE_LIST_REPORT});
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.INVENTORY_REPORT});
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.REFUND_REPORT});
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.DAMAGE_REPORT});
			setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.REPORT_MODULE},
					new RoleAuthEnum[]{RoleAuthEnum.MEMBER_REPORT});
		}
		return roleAuthEnums;
	}

	/**
	 * Appends one two-element list to roleAuthEnums: index 0 holds a copy of primaryAuthEnums and
	 * index 1 a copy of secondaryAuthEnums. A null or zero-length argument is stored as null
	 * rather than as an empty array, so readers need only a null check. Because the copy is made
	 * element by element, later changes to the caller's array do not reach the stored one.
	 */
	public static void setAuth(List<List<RoleAuthEnum[]>> roleAuthEnums, RoleAuthEnum[] primaryAuthEnums, RoleAuthEnum[] secondaryAuthEnums) {
		List<RoleAuthEnum[]> listShopAuths;
		listShopAuths = new ArrayList<>();
		RoleAuthEnum[] roleAuthEnumPrimaryShop = null;
		if (primaryAuthEnums != null && primaryAuthEnums.length > 0) {
			roleAuthEnumPrimaryShop = new RoleAuthEnum[primaryAuthEnums.length];
			for (int index = 0; index < primaryAuthEnums.length; index++) {
				roleAuthEnumPrimaryShop[index] = primaryAuthEnums[index];
			}
		}
		// Added even when null, so the inner list always has exactly two slots and get(0)/get(1)
		// in the item builders never go out of range.
		listShopAuths.add(roleAuthEnumPrimaryShop);

		RoleAuthEnum[] roleAuthEnumSecondaryShop = null;
		if (secondaryAuthEnums != null && secondaryAuthEnums.length > 0) {
			roleAuthEnumSecondaryShop = new RoleAuthEnum[secondaryAuthEnums.length];
			for (int index = 0; index < secondaryAuthEnums.length; index++) {
				roleAuthEnumSecondaryShop[index] = secondaryAuthEnums[index];
			}
		}
		listShopAuths.add(roleAuthEnumSecondaryShop);
		roleAuthEnums.add(listShopAuths);
	}

	/**
	 * 设置报表Icon
	 * @param tvContent TextView
	 * @param viewLayout LinearLayout
	 * @param business ReportItem
	 * @param type 类型:1,表示Top;0表示Left
	 */
	public static void setDrawable(TextView tvContent, LinearLayout viewLayout, ReportItem business, int type) {

		// A null item leaves the TextView unchanged.
		if (business != null) {
			// With a non-empty primary array, the item's own permissions go to authsController
			// together with viewLayout and AuthOperaEnum.PROMPT. Its boolean result picks
			// hasAuthIcon when true and noAuthIcon when false.
			if (business.primaryAuthEnums != null && business.primaryAuthEnums.length != 0) {
				setWidget(tvContent, AppApplication.getInstance().authsController(business.primaryAuthEnums, business.secondaryAuthEnums, AuthOperaEnum.PROMPT, viewLayout) ? business.hasAuthIcon : business.noAuthIcon, type);
			} else {
				// Items without primary permissions, such as the head-office statistics entries,
				// are checked through authController with null permissions, and its result picks
				// the icon the same way.
				setWidget(tvContent, AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, viewLayout) ? business.hasAuthIcon
						: business.noAuthIcon, type);
			}
		}
	}

	 /**
    * 设置控件的可点击状态
    * @param textView TextView
    * @param icon 图标
    * @param type 类型:1,表示Top;0表示Left
    */
   private static void setWidget(TextView textView, int icon, int type) {

	   // A type of 1 puts the icon in the top drawable slot, and any other value, including 0,
	   // puts it on the left. setCompoundDrawablesWithIntrinsicBounds sizes the drawable to its
	   // intrinsic width and height and clears the other three slots.
	   if (type == 1) {
		   textView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableAsId(icon), null, null);
	   } else {
		   textView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableAsId(icon), null, null, null);
	   }
   }
    
	/**
	 * Colours the title to match the icon state: black when the permission check passes,
	 * extra_light_silver when it fails. A null item leaves the colour unchanged.
	 */
	public static void setTextColor(TextView tvContent, ReportItem business) {

		if (business != null) {
			if (business.primaryAuthEnums != null && business.primaryAuthEnums.length != 0) {
				// The check here goes through hasAuths with just the two permission arrays, not
				// through the controller calls with a view and AuthOperaEnum.PROMPT that
				// setDrawable uses.
				if (AppApplication.getInstance().hasAuths(business.primaryAuthEnums, business.secondaryAuthEnums)) {
					tvContent.setTextColor(ResourceUtils.getColorAsId(R.color.black));
				} else {
					tvContent.setTextColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
				}
			} else {
				// Items with no primary permissions are judged by the user model's isHasAuth with
				// null arguments.
				if (AppApplication.getInstance().mUserModel.isHasAuth(null, null)) {
					tvContent.setTextColor(ResourceUtils.getColorAsId(R.color.black));
				} else {
					tvContent.setTextColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
				}
			}
		}
	}
	
	/**
	 * Plain data holder for one menu entry, filled field by field by the builders above.
	 * Implementing Serializable lets it be placed in an Intent or Bundle extra.
	 */
	public static class ReportItem implements Serializable{

		/**
		 * Activity class for this entry, taken from getReportIntentClasses or
		 * getStatisticsIntentClasses at the entry's index.
		 */
		public Class mClass;
		/**标题名字*/
		public int content;
		/**带权限 可点击图标*/
		public int hasAuthIcon;
		/**没权限 不可点击图标*/
		public int noAuthIcon;
		/**一级权限*/
		public RoleAuthEnum[] primaryAuthEnums;
		/**二级权限*/
		public RoleAuthEnum[] secondaryAuthEnums;
		/**友盟统计触发事件id*/
		public EventEnum eventEnum;
		
	}
}
