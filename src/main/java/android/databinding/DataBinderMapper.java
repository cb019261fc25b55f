/*
 * Maps Android layout resources to the binding classes that wrap them, using three independent
 * lookups. getLayoutId turns a root-view tag of the form "layout/<name>_0" into an R.layout id.
 * getDataBinder turns such an id, plus the inflated view, into the matching ViewDataBinding by
 * calling that binding class's static bind method. convertBrIdToString turns a small integer id
 * into a property name taken from the fixed table in InnerBrLookup. An unknown tag gives 0, an
 * unknown layout id gives null, any multi-view request gives null and an out-of-range property id
 * gives null, so callers must check every result.
 */
package android.databinding;

import android.view.View;

import com.quavavia.shopmanager.databinding.ActivityAboutUsBinding;
import com.quavavia.shopmanager.databinding.ActivityAdressManagerBinding;
import com.quavavia.shopmanager.databinding.ActivityAllocateDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityBankCardSaveBinding;
import com.quavavia.shopmanager.databinding.ActivityBaseAddGoodsBinding;
import com.quavavia.shopmanager.databinding.ActivityBaseBarCodeSearchBinding;
import com.quavavia.shopmanager.databinding.ActivityBaseCaptureBinding;
import com.quavavia.shopmanager.databinding.ActivityBaseEditGoodsBusinessBinding;
import com.quavavia.shopmanager.databinding.ActivityBaseGoodsSearchBinding;
import com.quavavia.shopmanager.databinding.ActivityBaseReportGoodsBinding;
import com.quavavia.shopmanager.databinding.ActivityBaseSgoodsDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityBaseSgoodsSearchBinding;
import com.quavavia.shopmanager.databinding.ActivityBatchPrintBinding;
import com.quavavia.shopmanager.databinding.ActivityBottomChoosePopBinding;
import com.quavavia.shopmanager.databinding.ActivityBottomDateNoEndPickerBinding;
import com.quavavia.shopmanager.databinding.ActivityBottomDatePickerBinding;
import com.quavavia.shopmanager.databinding.ActivityBottomDateTimePickerBinding;
import com.quavavia.shopmanager.databinding.ActivityBottomTimePickerBinding;
import com.quavavia.shopmanager.databinding.ActivityCalcaulatorBinding;
import com.quavavia.shopmanager.databinding.ActivityCashCaptureBinding;
import com.quavavia.shopmanager.databinding.ActivityCashListBinding;
import com.quavavia.shopmanager.databinding.ActivityCashWithOutBarcodeBinding;
import com.quavavia.shopmanager.databinding.ActivityChuchiRecordBinding;
import com.quavavia.shopmanager.databinding.ActivityChuzhiRecordBinding;
import com.quavavia.shopmanager.databinding.ActivityConsumptionDetailsBinding;
import com.quavavia.shopmanager.databinding.ActivityEditGoodsBinding;
import com.quavavia.shopmanager.databinding.ActivityEditMemberBinding;
import com.quavavia.shopmanager.databinding.ActivityEditStaffBinding;
import com.quavavia.shopmanager.databinding.ActivityFeedbackBinding;
import com.quavavia.shopmanager.databinding.ActivityGoodsActTimeBinding;
import com.quavavia.shopmanager.databinding.ActivityGoodsBadReportBinding;
import com.quavavia.shopmanager.databinding.ActivityGoodsBindBinding;
import com.quavavia.shopmanager.databinding.ActivityGoodsCashDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityGoodsDetailsBinding;
import com.quavavia.shopmanager.databinding.ActivityGoodsInventoryDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityGoodsLinkBinding;
import com.quavavia.shopmanager.databinding.ActivityGoodsSaleReportBinding;
import com.quavavia.shopmanager.databinding.ActivityGoodsSyncToShopBinding;
import com.quavavia.shopmanager.databinding.ActivityHomeBinding;
import com.quavavia.shopmanager.databinding.ActivityIdentityVerifyBinding;
import com.quavavia.shopmanager.databinding.ActivityInventoryCardDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityLoginBinding;
import com.quavavia.shopmanager.databinding.ActivityLoginDevicesBinding;
import com.quavavia.shopmanager.databinding.ActivityMemberDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityMemberManagementBinding;
import com.quavavia.shopmanager.databinding.ActivityModifyMusicBinding;
import com.quavavia.shopmanager.databinding.ActivityModifyOnLineInfoBinding;
import com.quavavia.shopmanager.databinding.ActivityModifyShopInfoBinding;
import com.quavavia.shopmanager.databinding.ActivityNoNetBinding;
import com.quavavia.shopmanager.databinding.ActivityNotificationSettingBinding;
import com.quavavia.shopmanager.databinding.ActivityOnlineOrderAlarmSettingBinding;
import com.quavavia.shopmanager.databinding.ActivityPickUpCashBinding;
import com.quavavia.shopmanager.databinding.ActivityPurcahseDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityPurchaseAddGoodsBinding;
import com.quavavia.shopmanager.databinding.ActivityPurchaseAddressListBinding;
import com.quavavia.shopmanager.databinding.ActivityPurchaseAddressManagerBinding;
import com.quavavia.shopmanager.databinding.ActivityPurchaseCheckBinding;
import com.quavavia.shopmanager.databinding.ActivityPurchaseConfirmBinding;
import com.quavavia.shopmanager.databinding.ActivityPurchaseDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityPurchaseOnlineBinding;
import com.quavavia.shopmanager.databinding.ActivityPurchaseOnlineGenerationBinding;
import com.quavavia.shopmanager.databinding.ActivityPurchasePriceChangeBinding;
import com.quavavia.shopmanager.databinding.ActivityPurchasePutBinding;
import com.quavavia.shopmanager.databinding.ActivityPushMessageBinding;
import com.quavavia.shopmanager.databinding.ActivityQrcodeBinding;
import com.quavavia.shopmanager.databinding.ActivityRefundDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityRepalceFragmentBinding;
import com.quavavia.shopmanager.databinding.ActivityReportBadDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityReportGoodsInventoryBinding;
import com.quavavia.shopmanager.databinding.ActivityReportInventoryBinding;
import com.quavavia.shopmanager.databinding.ActivityReportInventoryListBinding;
import com.quavavia.shopmanager.databinding.ActivityReportMemberBinding;
import com.quavavia.shopmanager.databinding.ActivityReportPurchaseDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityReportReturnDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityReportSaleGoodsBinding;
import com.quavavia.shopmanager.databinding.ActivityReportSaleMoreBinding;
import com.quavavia.shopmanager.databinding.ActivityReportSaleOrderBinding;
import com.quavavia.shopmanager.databinding.ActivityReportSalesHeaderBinding;
import com.quavavia.shopmanager.databinding.ActivityReportSalesSortBinding;
import com.quavavia.shopmanager.databinding.ActivitySaveAddressBinding;
import com.quavavia.shopmanager.databinding.ActivitySelectRatioBinding;
import com.quavavia.shopmanager.databinding.ActivitySelectShop2Binding;
import com.quavavia.shopmanager.databinding.ActivitySettingBinding;
import com.quavavia.shopmanager.databinding.ActivityShifitListBinding;
import com.quavavia.shopmanager.databinding.ActivityShiftRecordBinding;
import com.quavavia.shopmanager.databinding.ActivityShiftRecordDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityShiftRecordListBinding;
import com.quavavia.shopmanager.databinding.ActivityShopCommentBinding;
import com.quavavia.shopmanager.databinding.ActivityShopDetailInfoBinding;
import com.quavavia.shopmanager.databinding.ActivityShopIncomeRatioBinding;
import com.quavavia.shopmanager.databinding.ActivityShopInfoBinding;
import com.quavavia.shopmanager.databinding.ActivityShopInfoFragmentBinding;
import com.quavavia.shopmanager.databinding.ActivityShopManageBinding;
import com.quavavia.shopmanager.databinding.ActivityShopMapBinding;
import com.quavavia.shopmanager.databinding.ActivityShopNoticeBinding;
import com.quavavia.shopmanager.databinding.ActivityShopOnlineInfoFragmentBinding;
import com.quavavia.shopmanager.databinding.ActivityShopOnlineOrderBinding;
import com.quavavia.shopmanager.databinding.ActivityShopOnlineOrderListBinding;
import com.quavavia.shopmanager.databinding.ActivityShopOrderManagementBinding;
import com.quavavia.shopmanager.databinding.ActivityShopSalesDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityShortCutBinding;
import com.quavavia.shopmanager.databinding.ActivityStaffDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityStaffListBinding;
import com.quavavia.shopmanager.databinding.ActivitySupplierGoodsBinding;
import com.quavavia.shopmanager.databinding.ActivitySupplierSaveBinding;
import com.quavavia.shopmanager.databinding.ActivityUpdateDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityUpdateHistoyBinding;
import com.quavavia.shopmanager.databinding.ActivityWithdrawDetailBinding;
import com.quavavia.shopmanager.databinding.ActivityZiXuanPrintBinding;
import com.quavavia.shopmanager.databinding.FragmentBaseOnlineOrderBinding;
import com.quavavia.shopmanager.databinding.FragmentBaseReportRatioBinding;
import com.quavavia.shopmanager.databinding.FragmentBaseReportTrendBinding;
import com.quavavia.shopmanager.databinding.FragmentBusinessBinding;
import com.quavavia.shopmanager.databinding.FragmentConsumptionRecordBinding;
import com.quavavia.shopmanager.databinding.FragmentExchangeRecordBinding;
import com.quavavia.shopmanager.databinding.FragmentGoodsBinding;
import com.quavavia.shopmanager.databinding.FragmentHomeBinding;
import com.quavavia.shopmanager.databinding.FragmentRecordListBinding;
import com.quavavia.shopmanager.databinding.FragmentReportNewBinding;
import com.quavavia.shopmanager.databinding.FragmentShopCommentBinding;
import com.quavavia.shopmanager.databinding.FragmentShopDeletedBinding;
import com.quavavia.shopmanager.databinding.FragmentShopInUseBinding;
import com.quavavia.shopmanager.databinding.FragmentShopScoreDetailBinding;
import com.quavavia.shopmanager.databinding.FragmentWarehouseBinding;
import com.quavavia.shopmanager.databinding.HeaderCommonBinding;
import com.quavavia.shopmanager.databinding.ItemAppShortcutBinding;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.databinding.ItemBasePurchaseGoodsBinding;
import com.quavavia.shopmanager.databinding.ItemBillsBinding;
import com.quavavia.shopmanager.databinding.ItemBottomTextBinding;
import com.quavavia.shopmanager.databinding.ItemBusinessBinding;
import com.quavavia.shopmanager.databinding.ItemCardPicBinding;
import com.quavavia.shopmanager.databinding.ItemChuzhiRecordBinding;
import com.quavavia.shopmanager.databinding.ItemCompareShopBinding;
import com.quavavia.shopmanager.databinding.ItemDetailRatioBinding;
import com.quavavia.shopmanager.databinding.ItemEnumBinding;
import com.quavavia.shopmanager.databinding.ItemFindMoreBinding;
import com.quavavia.shopmanager.databinding.ItemGoodsInventoryBinding;
import com.quavavia.shopmanager.databinding.ItemIncomeRatioBinding;
import com.quavavia.shopmanager.databinding.ItemInventoryGoodsBinding;
import com.quavavia.shopmanager.databinding.ItemInventoryListBinding;
import com.quavavia.shopmanager.databinding.ItemInventoryRecordBinding;
import com.quavavia.shopmanager.databinding.ItemInventoryRelationGoodsBinding;
import com.quavavia.shopmanager.databinding.ItemInventoryReportBinding;
import com.quavavia.shopmanager.databinding.ItemMarkerBinding;
import com.quavavia.shopmanager.databinding.ItemMessageBinding;
import com.quavavia.shopmanager.databinding.ItemModifyMusicBinding;
import com.quavavia.shopmanager.databinding.ItemOrderListBinding;
import com.quavavia.shopmanager.databinding.ItemOrderListGroupBinding;
import com.quavavia.shopmanager.databinding.ItemPieHorizontalBinding;
import com.quavavia.shopmanager.databinding.ItemRecordScoreBinding;
import com.quavavia.shopmanager.databinding.ItemReportBadBinding;
import com.quavavia.shopmanager.databinding.ItemReportBadGoodsBinding;
import com.quavavia.shopmanager.databinding.ItemReportBargrahpBinding;
import com.quavavia.shopmanager.databinding.ItemReportBinding;
import com.quavavia.shopmanager.databinding.ItemReportCountStatisticsBinding;
import com.quavavia.shopmanager.databinding.ItemReportGoodsBinding;
import com.quavavia.shopmanager.databinding.ItemReportGoodsInvetoryBinding;
import com.quavavia.shopmanager.databinding.ItemReportIndexBinding;
import com.quavavia.shopmanager.databinding.ItemReportInventoryBinding;
import com.quavavia.shopmanager.databinding.ItemReportRatioBinding;
import com.quavavia.shopmanager.databinding.ItemReportRatioStatisticsBinding;
import com.quavavia.shopmanager.databinding.ItemReportSaleDataBinding;
import com.quavavia.shopmanager.databinding.ItemReportSalesOrderBinding;
import com.quavavia.shopmanager.databinding.ItemReportShopBinding;
import com.quavavia.shopmanager.databinding.ItemReportSupplierBinding;
import com.quavavia.shopmanager.databinding.ItemReportViewBinding;
import com.quavavia.shopmanager.databinding.ItemRevenueRecordBinding;
import com.quavavia.shopmanager.databinding.ItemRowVerticalBinding;
import com.quavavia.shopmanager.databinding.ItemSaleGoodsBinding;
import com.quavavia.shopmanager.databinding.ItemSalesShopSortBinding;
import com.quavavia.shopmanager.databinding.ItemSelectShopBinding;
import com.quavavia.shopmanager.databinding.ItemSelectSupplierBinding;
import com.quavavia.shopmanager.databinding.ItemSelectTrendBinding;
import com.quavavia.shopmanager.databinding.ItemShopIncomeBinding;
import com.quavavia.shopmanager.databinding.ItemShopIncomeRatioBinding;
import com.quavavia.shopmanager.databinding.ItemShopMessageBinding;
import com.quavavia.shopmanager.databinding.ItemShopSaleRankBinding;
import com.quavavia.shopmanager.databinding.ItemShopStatisticBinding;
import com.quavavia.shopmanager.databinding.ItemShortCutBinding;
import com.quavavia.shopmanager.databinding.ItemStatisticsBinding;
import com.quavavia.shopmanager.databinding.ItemSupplierBinding;
import com.quavavia.shopmanager.databinding.ItemUpdateHistoryBinding;
import com.quavavia.shopmanager.databinding.LayoutMenuBinding;
import com.quavavia.shopmanager.databinding.ViewAppShortcuntBinding;
import com.quavavia.shopmanager.databinding.ViewAutoSearchItemBinding;
import com.quavavia.shopmanager.databinding.ViewAutoYunSearchItemBinding;
import com.quavavia.shopmanager.databinding.ViewBidChangeBinding;
import com.quavavia.shopmanager.databinding.ViewBillsButtomBinding;
import com.quavavia.shopmanager.databinding.ViewBillsDetailHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewBottomDatePickerPopBinding;
import com.quavavia.shopmanager.databinding.ViewBottomGoodsBinding;
import com.quavavia.shopmanager.databinding.ViewBottonGoodsItemBinding;
import com.quavavia.shopmanager.databinding.ViewBusinessItemBinding;
import com.quavavia.shopmanager.databinding.ViewButtonBinding;
import com.quavavia.shopmanager.databinding.ViewBuyRecordItemBinding;
import com.quavavia.shopmanager.databinding.ViewCartBinding;
import com.quavavia.shopmanager.databinding.ViewCartEmptyBinding;
import com.quavavia.shopmanager.databinding.ViewCartGoodsHeaderItemBinding;
import com.quavavia.shopmanager.databinding.ViewCartGoodsItemBinding;
import com.quavavia.shopmanager.databinding.ViewCashGoodsNormalItemBinding;
import com.quavavia.shopmanager.databinding.ViewCashListHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewCategroyItemBinding;
import com.quavavia.shopmanager.databinding.ViewCheckResultHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewCheckedtextBinding;
import com.quavavia.shopmanager.databinding.ViewCommonDialogBinding;
import com.quavavia.shopmanager.databinding.ViewCommonLlvHorizontalBinding;
import com.quavavia.shopmanager.databinding.ViewCommonLlvVerticalBinding;
import com.quavavia.shopmanager.databinding.ViewComponentItemBinding;
import com.quavavia.shopmanager.databinding.ViewCurDatePickerBinding;
import com.quavavia.shopmanager.databinding.ViewCustomGirdBinding;
import com.quavavia.shopmanager.databinding.ViewDateCbBinding;
import com.quavavia.shopmanager.databinding.ViewDatePopBinding;
import com.quavavia.shopmanager.databinding.ViewDetailShopItemBinding;
import com.quavavia.shopmanager.databinding.ViewDividerBinding;
import com.quavavia.shopmanager.databinding.ViewDiyDateSelectBinding;
import com.quavavia.shopmanager.databinding.ViewEditButtonBinding;
import com.quavavia.shopmanager.databinding.ViewEditStaffBinding;
import com.quavavia.shopmanager.databinding.ViewEmptyBinding;
import com.quavavia.shopmanager.databinding.ViewExchangeRecordItemBinding;
import com.quavavia.shopmanager.databinding.ViewFilterCbBinding;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.databinding.ViewFundsItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsBidChangeItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsFreeNormalItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsGridItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsHasRuleTitleBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsLayoutHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsLinearItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsNoBarcodeItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsNormalItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsPrintItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordDetailItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendBackItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendBadItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendDataInputItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendDiaoboInItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendDiaoboOutItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendImportItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendLingyongItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendModifyInventoryItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendPandianItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendSaleBackItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsRecordExpendSaleItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsStatusBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsTitleBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsWareHouseBidHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsWareHouseItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsWareHouseLayoutHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewHeaderMainGoodsBinding;
import com.quavavia.shopmanager.databinding.ViewHomeGuidePageBinding;
import com.quavavia.shopmanager.databinding.ViewInventoryCardGuideBinding;
import com.quavavia.shopmanager.databinding.ViewInventoryChangeStatusBinding;
import com.quavavia.shopmanager.databinding.ViewInventoryDetailHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewInventoryGoodsContentBinding;
import com.quavavia.shopmanager.databinding.ViewInventoryGoodsContentSetBinding;
import com.quavavia.shopmanager.databinding.ViewInventoryHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewInventoryRecordHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewKeyBottomBinding;
import com.quavavia.shopmanager.databinding.ViewKeySelectBinding;
import com.quavavia.shopmanager.databinding.ViewLinearlayoutVerticalBinding;
import com.quavavia.shopmanager.databinding.ViewLoadingBinding;
import com.quavavia.shopmanager.databinding.ViewLocalGoodsItemBinding;
import com.quavavia.shopmanager.databinding.ViewLoginMobileItemBinding;
import com.quavavia.shopmanager.databinding.ViewMainBottomDividerBinding;
import com.quavavia.shopmanager.databinding.ViewMainDividerBinding;
import com.quavavia.shopmanager.databinding.ViewMediemButtonBinding;
import com.quavavia.shopmanager.databinding.ViewMediumButtonBinding;
import com.quavavia.shopmanager.databinding.ViewMemberListItemBinding;
import com.quavavia.shopmanager.databinding.ViewMenuItemBinding;
import com.quavavia.shopmanager.databinding.ViewMessageSwitchHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewOnlineOrderDetailHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewOnlineOrderItemBinding;
import com.quavavia.shopmanager.databinding.ViewOnlineOrderRefuseBinding;
import com.quavavia.shopmanager.databinding.ViewOrderGoodsItemBinding;
import com.quavavia.shopmanager.databinding.ViewOrderProgressBinding;
import com.quavavia.shopmanager.databinding.ViewOrderSwitchHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewPiechartBinding;
import com.quavavia.shopmanager.databinding.ViewPopItemBinding;
import com.quavavia.shopmanager.databinding.ViewPrimaryBinding;
import com.quavavia.shopmanager.databinding.ViewProgressBinding;
import com.quavavia.shopmanager.databinding.ViewPromtTvBinding;
import com.quavavia.shopmanager.databinding.ViewPurcahseAddressItemBinding;
import com.quavavia.shopmanager.databinding.ViewPurchaseConfirmHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewPurchaseConfirmItemBinding;
import com.quavavia.shopmanager.databinding.ViewPushMessageBinding;
import com.quavavia.shopmanager.databinding.ViewPushMessageItemBinding;
import com.quavavia.shopmanager.databinding.ViewRadioGroupBinding;
import com.quavavia.shopmanager.databinding.ViewRatioBinding;
import com.quavavia.shopmanager.databinding.ViewRecyclerviewBinding;
import com.quavavia.shopmanager.databinding.ViewReplaceContentBinding;
import com.quavavia.shopmanager.databinding.ViewReportCommonHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewReportCommonMoreBinding;
import com.quavavia.shopmanager.databinding.ViewReportPiechartBinding;
import com.quavavia.shopmanager.databinding.ViewReportTypeSelectBinding;
import com.quavavia.shopmanager.databinding.ViewRowEditBinding;
import com.quavavia.shopmanager.databinding.ViewRowTitleBinding;
import com.quavavia.shopmanager.databinding.ViewRowsColumnsBinding;
import com.quavavia.shopmanager.databinding.ViewSalesOrderDetailBinding;
import com.quavavia.shopmanager.databinding.ViewSearchBinding;
import com.quavavia.shopmanager.databinding.ViewSearchHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewSearchPurchaseGoodsItemBinding;
import com.quavavia.shopmanager.databinding.ViewSearchRecordsItemBinding;
import com.quavavia.shopmanager.databinding.ViewSearchYunLableBinding;
import com.quavavia.shopmanager.databinding.ViewSecondaryBinding;
import com.quavavia.shopmanager.databinding.ViewShiftListItemBinding;
import com.quavavia.shopmanager.databinding.ViewShiftRecordItemBinding;
import com.quavavia.shopmanager.databinding.ViewShiftRecordListAdapterBinding;
import com.quavavia.shopmanager.databinding.ViewShiftRecordPopBinding;
import com.quavavia.shopmanager.databinding.ViewShiftRecordSelectorBinding;
import com.quavavia.shopmanager.databinding.ViewShopCommentItemBinding;
import com.quavavia.shopmanager.databinding.ViewShopDeletedItemBinding;
import com.quavavia.shopmanager.databinding.ViewShopGoodsEmptyBinding;
import com.quavavia.shopmanager.databinding.ViewShopIncomeRatioBinding;
import com.quavavia.shopmanager.databinding.ViewShopInuseItemBinding;
import com.quavavia.shopmanager.databinding.ViewShortGridViewBinding;
import com.quavavia.shopmanager.databinding.ViewShortcutGuideViewBinding;
import com.quavavia.shopmanager.databinding.ViewShowPrintTagBinding;
import com.quavavia.shopmanager.databinding.ViewSignleGoodsDetailGuideBinding;
import com.quavavia.shopmanager.databinding.ViewStaffListItemBinding;
import com.quavavia.shopmanager.databinding.ViewStaticsHeaderSalesBinding;
import com.quavavia.shopmanager.databinding.ViewStockManagerBinding;
import com.quavavia.shopmanager.databinding.ViewSupplierDetailHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewSupplierListHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewSupplierListItemBinding;
import com.quavavia.shopmanager.databinding.ViewSupplierOrderDetailHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewSwitchHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewTelItemBinding;
import com.quavavia.shopmanager.databinding.ViewTextBinding;
import com.quavavia.shopmanager.databinding.ViewTitleBinding;
import com.quavavia.shopmanager.databinding.ViewTitleContentVerticalBinding;
import com.quavavia.shopmanager.databinding.ViewUnbindDialogBinding;
import com.quavavia.shopmanager.databinding.ViewUnbindMoreDialogBinding;
import com.quavavia.shopmanager.databinding.ViewUnionGoodsBinding;
import com.quavavia.shopmanager.databinding.ViewWalletHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewWareHouseDateSelectorBinding;
import com.quavavia.shopmanager.databinding.ViewWareHouseHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewWithdrawItemBinding;
import com.quavavia.shopmanager.databinding.ViewXviewpagerBinding;
import com.quavavia.shopmanager.databinding.ViewYunGoodsItemBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecycleCoordingatorlayoutBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;

/**
 * Keeps no instance fields, so every instance gives the same answers and a caller can create one
 * and reuse it for all lookups. The lookups can be chained: getLayoutId returns values from
 * com.quavavia.shopmanager.R.layout, which are exactly the kind of value getDataBinder switches
 * on. convertBrIdToString reads only the static table in InnerBrLookup. That R class is always
 * written fully qualified because this class sits in the android.databinding package and does not
 * import it.
 */
class DataBinderMapper {
  /**
   * Static and package-private, so code in the android.databinding package can read the value 15
   * from the class itself without creating a DataBinderMapper.
   */
  final static int TARGET_MIN_SDK = 15;

  /**
   * Has nothing to set up because the class keeps no per-instance state; every answer comes from a
   * switch table or from the static name array.
   */
  public DataBinderMapper() {
  }

  /**
   * Returns the binding for a view inflated from the layout whose id is layoutId. It switches on
   * that id and passes the view and bindingComponent, unchanged, to the static bind method of the
   * binding class named after the layout. For example, R.layout.view_cart selects
   * ViewCartBinding.bind. Every case returns at once, so no case falls through into the next
   * layout. Nothing here checks that the view really came from that layout, so the caller must
   * pair them correctly. An id with no case gives null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java requires case labels to be compile-time constants, so every R.layout field used here
    // must be a static final int. If two layouts shared one value, the switch would not compile.
    // The cases follow the alphabetical order of the layout names; this only eases reading and
    // does not change which case matches. The switch holds 343 cases, the same count as the tag
    // switch in getLayoutId.
    switch(layoutId) {
                // The activity_ layouts come first, with 109 cases in all. A caller holding
                // R.layout.activity_about_us, for example the id getLayoutId returns for the tag
                // "layout/activity_about_us_0", gets here whatever ActivityAboutUsBinding.bind
                // returns for the given view.
                case com.quavavia.shopmanager.R.layout.activity_about_us:
                    return ActivityAboutUsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_adress_manager:
                    return ActivityAdressManagerBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_allocate_detail:
                    return ActivityAllocateDetailBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_bank_card_save:
                    return ActivityBankCardSaveBinding.bind(view, bindingComponent);
                // Eight activity_base_ layouts follow, each with its own binding type. The caller
                // must cast the returned ViewDataBinding to exactly that class, for example
                // activity_base_add_goods to ActivityBaseAddGoodsBinding. Casting to a sibling
                // such as ActivityBaseGoodsSearchBinding would throw ClassCastException.
                case com.quavavia.shopmanager.R.layout.activity_base_add_goods:
                    return ActivityBaseAddGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_base_bar_code_search:
                    return ActivityBaseBarCodeSearchBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_base_capture:
                    return ActivityBaseCaptureBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_base_edit_goods_business:
                    return ActivityBaseEditGoodsBusinessBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_base_goods_search:
                    return ActivityBaseGoodsSearchBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_base_report_goods:
                    return ActivityBaseReportGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_base_sgoods_detail:
                    return ActivityBaseSgoodsDetailBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_base_sgoods_search:
                    return ActivityBaseSgoodsSearchBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_batch_print:
                    return ActivityBatchPrintBinding.bind(view, bindingComponent);
                // Five activity_bottom_ layouts follow. Their names are close, but each id is
                // distinct and selects a distinct class, so activity_bottom_date_picker yields
                // ActivityBottomDatePickerBinding and never ActivityBottomDateTimePickerBinding or
                // ActivityBottomDateNoEndPickerBinding.
                case com.quavavia.shopmanager.R.layout.activity_bottom_choose_pop:
                    return ActivityBottomChoosePopBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_bottom_date_no_end_picker:
                    return ActivityBottomDateNoEndPickerBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_bottom_date_picker:
                    return ActivityBottomDatePickerBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_bottom_date_time_picker:
                    return ActivityBottomDateTimePickerBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_bottom_time_picker:
                    return ActivityBottomTimePickerBinding.bind(view, bindingComponent);
                // The id is matched exactly as R declares it, activity_calcaulator, and the class
                // chosen, ActivityCalcaulatorBinding, carries the same spelling. Renaming the
                // layout changes both the R field and the class name, and this case has to follow
                // both.
                case com.quavavia.shopmanager.R.layout.activity_calcaulator:
                    return ActivityCalcaulatorBinding.bind(view, bindingComponent);
                // activity_cash_capture, activity_cash_list and activity_cash_with_out_barcode are
                // three separate ids. Each returns its own binding, so a screen that inflated the
                // list layout must pass the list id to receive ActivityCashListBinding.
                case com.quavavia.shopmanager.R.layout.activity_cash_capture:
                    return ActivityCashCaptureBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_cash_list:
                    return ActivityCashListBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_cash_with_out_barcode:
                    return ActivityCashWithOutBarcodeBinding.bind(view, bindingComponent);
                // activity_chuchi_record and activity_chuzhi_record are two separate layouts with
                // separate ids and binding classes. Swapping these two cases would hand each
                // caller the other layout's binding type, and the caller's cast would then fail.
                case com.quavavia.shopmanager.R.layout.activity_chuchi_record:
                    return ActivityChuchiRecordBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_chuzhi_record:
                    return ActivityChuzhiRecordBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_consumption_details:
                    return ActivityConsumptionDetailsBinding.bind(view, bindingComponent);
                // The three activity_edit_ layouts map one to one. activity_edit_staff is not the
                // same layout as view_edit_staff further down; that one has its own id and yields
                // ViewEditStaffBinding.
                case com.quavavia.shopmanager.R.layout.activity_edit_goods:
                    return ActivityEditGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_edit_member:
                    return ActivityEditMemberBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_edit_staff:
                    return ActivityEditStaffBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_feedback:
                    return ActivityFeedbackBinding.bind(view, bindingComponent);
                // Nine activity_goods_ layouts follow, from activity_goods_act_time to
                // activity_goods_sync_to_shop. activity_goods_details and
                // activity_goods_cash_detail differ only partly in name, but each id still reaches
                // only its own case.
                case com.quavavia.shopmanager.R.layout.activity_goods_act_time:
                    return ActivityGoodsActTimeBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_goods_bad_report:
                    return ActivityGoodsBadReportBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_goods_bind:
                    return ActivityGoodsBindBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_goods_cash_detail:
                    return ActivityGoodsCashDetailBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_goods_details:
                    return ActivityGoodsDetailsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_goods_inventory_detail:
                    return ActivityGoodsInventoryDetailBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_goods_link:
                    return ActivityGoodsLinkBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_goods_sale_report:
                    return ActivityGoodsSaleReportBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_goods_sync_to_shop:
                    return ActivityGoodsSyncToShopBinding.bind(view, bindingComponent);
                // activity_home is a different id from fragment_home lower in this switch. This
                // case yields ActivityHomeBinding and that one yields FragmentHomeBinding, so code
                // inflating the fragment layout must pass the fragment id.
                case com.quavavia.shopmanager.R.layout.activity_home:
                    return ActivityHomeBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_identity_verify:
                    return ActivityIdentityVerifyBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_inventory_card_detail:
                    return ActivityInventoryCardDetailBinding.bind(view, bindingComponent);
                // activity_login and activity_login_devices are separate layouts. Passing the
                // login id with a view inflated from the devices layout would still take this
                // case, because only the id is examined.
                case com.quavavia.shopmanager.R.layout.activity_login:
                    return ActivityLoginBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_login_devices:
                    return ActivityLoginDevicesBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_member_detail:
                    return ActivityMemberDetailBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_member_management:
                    return ActivityMemberManagementBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_modify_music:
                    return ActivityModifyMusicBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_modify_on_line_info:
                    return ActivityModifyOnLineInfoBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_modify_shop_info:
                    return ActivityModifyShopInfoBinding.bind(view, bindingComponent);
                // These single-layout screens each have one case and one binding class. As
                // everywhere in this switch, an id missing from the list gives no error; it falls
                // out to the null at the end of the method.
                case com.quavavia.shopmanager.R.layout.activity_no_net:
                    return ActivityNoNetBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_notification_setting:
                    return ActivityNotificationSettingBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_online_order_alarm_setting:
                    return ActivityOnlineOrderAlarmSettingBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_pick_up_cash:
                    return ActivityPickUpCashBinding.bind(view, bindingComponent);
                // activity_purcahse_detail here and activity_purchase_detail a few cases later are
                // two different layouts as R declares them. Each resolves to its own binding,
                // ActivityPurcahseDetailBinding here and ActivityPurchaseDetailBinding there, and
                // getLayoutId keeps their tags apart in the same way.
                case com.quavavia.shopmanager.R.layout.activity_purcahse_detail:
                    return ActivityPurcahseDetailBinding.bind(view, bindingComponent);
                // Ten activity_purchase_ layouts follow. activity_purchase_online and
                // activity_purchase_online_generation share a prefix but are separate ids, so each
                // yields only its own binding class.
                case com.quavavia.shopmanager.R.layout.activity_purchase_add_goods:
                    return ActivityPurchaseAddGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_purchase_address_list:
                    return ActivityPurchaseAddressListBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_purchase_address_manager:
                    return ActivityPurchaseAddressManagerBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_purchase_check:
                    return ActivityPurchaseCheckBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_purchase_confirm:
                    return ActivityPurchaseConfirmBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_purchase_detail:
                    return ActivityPurchaseDetailBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_purchase_online:
                    return ActivityPurchaseOnlineBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_purchase_online_generation:
                    return ActivityPurchaseOnlineGenerationBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_purchase_price_change:
                    return ActivityPurchasePriceChangeBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_purchase_put:
                    return ActivityPurchasePutBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_push_message:
                    return ActivityPushMessageBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_qrcode:
                    return ActivityQrcodeBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_refund_detail:
                    return ActivityRefundDetailBinding.bind(view, bindingComponent);
                // The id name activity_repalce_fragment is matched as written, and
                // ActivityRepalceFragmentBinding carries the same spelling. It is unrelated to
                // view_replace_content later in the view_ group.
                case com.quavavia.shopmanager.R.layout.activity_repalce_fragment:
                    return ActivityRepalceFragmentBinding.bind(view, bindingComponent);
                // Twelve activity_report_ layouts follow. activity_report_inventory and
                // activity_report_inventory_list are distinct, and so are
                // activity_report_sale_order and activity_report_sales_header. Each case returns
                // only the class named after its own layout.
                case com.quavavia.shopmanager.R.layout.activity_report_bad_detail:
                    return ActivityReportBadDetailBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_report_goods_inventory:
                    return ActivityReportGoodsInventoryBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_report_inventory:
                    return ActivityReportInventoryBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_report_inventory_list:
                    return ActivityReportInventoryListBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_report_member:
                    return ActivityReportMemberBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_report_purchase_detail:
                    return ActivityReportPurchaseDetailBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_report_return_detail:
                    return ActivityReportReturnDetailBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_report_sale_goods:
                    return ActivityReportSaleGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_report_sale_more:
                    return ActivityReportSaleMoreBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_report_sale_order:
                    return ActivityReportSaleOrderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_report_sales_header:
                    return ActivityReportSalesHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_report_sales_sort:
                    return ActivityReportSalesSortBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_save_address:
                    return ActivitySaveAddressBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_select_ratio:
                    return ActivitySelectRatioBinding.bind(view, bindingComponent);
                // activity_select_shop2 keeps its trailing digit in both the R field and
                // ActivitySelectShop2Binding. No other select_shop activity layout appears in this
                // switch.
                case com.quavavia.shopmanager.R.layout.activity_select_shop2:
                    return ActivitySelectShop2Binding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_setting:
                    return ActivitySettingBinding.bind(view, bindingComponent);
                // activity_shifit_list, spelled as declared, sits beside three
                // activity_shift_record layouts: plain, _detail and _list. All four are separate
                // ids with separate bindings.
                case com.quavavia.shopmanager.R.layout.activity_shifit_list:
                    return ActivityShifitListBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shift_record:
                    return ActivityShiftRecordBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shift_record_detail:
                    return ActivityShiftRecordDetailBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shift_record_list:
                    return ActivityShiftRecordListBinding.bind(view, bindingComponent);
                // Thirteen activity_shop_ layouts follow. Several names differ only by a suffix,
                // for example activity_shop_info against activity_shop_info_fragment, or
                // activity_shop_online_order against activity_shop_online_order_list. Each pair
                // has two ids and two binding classes.
                case com.quavavia.shopmanager.R.layout.activity_shop_comment:
                    return ActivityShopCommentBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shop_detail_info:
                    return ActivityShopDetailInfoBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shop_income_ratio:
                    return ActivityShopIncomeRatioBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shop_info:
                    return ActivityShopInfoBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shop_info_fragment:
                    return ActivityShopInfoFragmentBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shop_manage:
                    return ActivityShopManageBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shop_map:
                    return ActivityShopMapBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shop_notice:
                    return ActivityShopNoticeBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shop_online_info_fragment:
                    return ActivityShopOnlineInfoFragmentBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shop_online_order:
                    return ActivityShopOnlineOrderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shop_online_order_list:
                    return ActivityShopOnlineOrderListBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shop_order_management:
                    return ActivityShopOrderManagementBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_shop_sales_detail:
                    return ActivityShopSalesDetailBinding.bind(view, bindingComponent);
                // activity_short_cut is a different id from item_short_cut further down. This case
                // yields ActivityShortCutBinding, not ItemShortCutBinding.
                case com.quavavia.shopmanager.R.layout.activity_short_cut:
                    return ActivityShortCutBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_staff_detail:
                    return ActivityStaffDetailBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_staff_list:
                    return ActivityStaffListBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_supplier_goods:
                    return ActivitySupplierGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_supplier_save:
                    return ActivitySupplierSaveBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_update_detail:
                    return ActivityUpdateDetailBinding.bind(view, bindingComponent);
                // activity_update_histoy is matched exactly as R declares it. The
                // item_update_history layout in the item_ group is a separate id with
                // ItemUpdateHistoryBinding.
                case com.quavavia.shopmanager.R.layout.activity_update_histoy:
                    return ActivityUpdateHistoyBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.activity_withdraw_detail:
                    return ActivityWithdrawDetailBinding.bind(view, bindingComponent);
                // This is the last of the 109 activity_ cases. The 15 fragment_ cases come next.
                case com.quavavia.shopmanager.R.layout.activity_zi_xuan_print:
                    return ActivityZiXuanPrintBinding.bind(view, bindingComponent);
                // The fragment_ group has 15 cases. Three of them share the fragment_base_ prefix
                // (online_order, report_ratio, report_trend), and each still selects its own
                // binding type.
                case com.quavavia.shopmanager.R.layout.fragment_base_online_order:
                    return FragmentBaseOnlineOrderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.fragment_base_report_ratio:
                    return FragmentBaseReportRatioBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.fragment_base_report_trend:
                    return FragmentBaseReportTrendBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.fragment_business:
                    return FragmentBusinessBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.fragment_consumption_record:
                    return FragmentConsumptionRecordBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.fragment_exchange_record:
                    return FragmentExchangeRecordBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.fragment_goods:
                    return FragmentGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.fragment_home:
                    return FragmentHomeBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.fragment_record_list:
                    return FragmentRecordListBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.fragment_report_new:
                    return FragmentReportNewBinding.bind(view, bindingComponent);
                // fragment_shop_comment here and activity_shop_comment above are different ids. A
                // fragment that inflated this layout receives FragmentShopCommentBinding only if
                // it passes this id.
                case com.quavavia.shopmanager.R.layout.fragment_shop_comment:
                    return FragmentShopCommentBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.fragment_shop_deleted:
                    return FragmentShopDeletedBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.fragment_shop_in_use:
                    return FragmentShopInUseBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.fragment_shop_score_detail:
                    return FragmentShopScoreDetailBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.fragment_warehouse:
                    return FragmentWarehouseBinding.bind(view, bindingComponent);
                // header_common is the only header_ layout in the switch. It sits between the
                // fragment_ and item_ groups because of alphabetical order, which does not affect
                // matching.
                case com.quavavia.shopmanager.R.layout.header_common:
                    return HeaderCommonBinding.bind(view, bindingComponent);
                // The item_ group starts here and has 58 cases. These ids are the ones a list
                // adapter would pass. The view argument then has to be an item's root view, and
                // bind receives it unchanged.
                case com.quavavia.shopmanager.R.layout.item_app_shortcut:
                    return ItemAppShortcutBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_base_goods:
                    return ItemBaseGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_base_purchase_goods:
                    return ItemBasePurchaseGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_bills:
                    return ItemBillsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_bottom_text:
                    return ItemBottomTextBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_business:
                    return ItemBusinessBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_card_pic:
                    return ItemCardPicBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_chuzhi_record:
                    return ItemChuzhiRecordBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_compare_shop:
                    return ItemCompareShopBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_detail_ratio:
                    return ItemDetailRatioBinding.bind(view, bindingComponent);
                // item_enum, item_find_more and item_goods_inventory each have one case.
                // item_goods_inventory differs from item_inventory_goods a few cases later; both
                // exist as separate ids with separate bindings.
                case com.quavavia.shopmanager.R.layout.item_enum:
                    return ItemEnumBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_find_more:
                    return ItemFindMoreBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_goods_inventory:
                    return ItemGoodsInventoryBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_income_ratio:
                    return ItemIncomeRatioBinding.bind(view, bindingComponent);
                // Five item_inventory_ layouts follow: goods, list, record, relation_goods and
                // report. Each returns only its own class, for example item_inventory_report gives
                // ItemInventoryReportBinding.
                case com.quavavia.shopmanager.R.layout.item_inventory_goods:
                    return ItemInventoryGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_inventory_list:
                    return ItemInventoryListBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_inventory_record:
                    return ItemInventoryRecordBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_inventory_relation_goods:
                    return ItemInventoryRelationGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_inventory_report:
                    return ItemInventoryReportBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_marker:
                    return ItemMarkerBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_message:
                    return ItemMessageBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_modify_music:
                    return ItemModifyMusicBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_order_list:
                    return ItemOrderListBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_order_list_group:
                    return ItemOrderListGroupBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_pie_horizontal:
                    return ItemPieHorizontalBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_record_score:
                    return ItemRecordScoreBinding.bind(view, bindingComponent);
                // The item_report entries form the largest item_ subgroup, starting with plain
                // item_report. item_report_bad and item_report_bad_goods are separate, and so are
                // item_report_ratio and item_report_ratio_statistics.
                case com.quavavia.shopmanager.R.layout.item_report:
                    return ItemReportBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_report_bad:
                    return ItemReportBadBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_report_bad_goods:
                    return ItemReportBadGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_report_bargrahp:
                    return ItemReportBargrahpBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_report_count_statistics:
                    return ItemReportCountStatisticsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_report_goods:
                    return ItemReportGoodsBinding.bind(view, bindingComponent);
                // item_report_goods_invetory is matched exactly as R spells it, and its class
                // ItemReportGoodsInvetoryBinding uses the same spelling. It is distinct from
                // item_report_inventory two cases later.
                case com.quavavia.shopmanager.R.layout.item_report_goods_invetory:
                    return ItemReportGoodsInvetoryBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_report_index:
                    return ItemReportIndexBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_report_inventory:
                    return ItemReportInventoryBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_report_ratio:
                    return ItemReportRatioBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_report_ratio_statistics:
                    return ItemReportRatioStatisticsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_report_sale_data:
                    return ItemReportSaleDataBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_report_sales_order:
                    return ItemReportSalesOrderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_report_shop:
                    return ItemReportShopBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_report_supplier:
                    return ItemReportSupplierBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_report_view:
                    return ItemReportViewBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_revenue_record:
                    return ItemRevenueRecordBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_row_vertical:
                    return ItemRowVerticalBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_sale_goods:
                    return ItemSaleGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_sales_shop_sort:
                    return ItemSalesShopSortBinding.bind(view, bindingComponent);
                // item_select_shop, item_select_supplier and item_select_trend are three ids with
                // three bindings. Each returned object must be cast to the class named after the
                // id that was passed.
                case com.quavavia.shopmanager.R.layout.item_select_shop:
                    return ItemSelectShopBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_select_supplier:
                    return ItemSelectSupplierBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_select_trend:
                    return ItemSelectTrendBinding.bind(view, bindingComponent);
                // item_shop_income and item_shop_income_ratio are separate layouts. They are also
                // separate from item_income_ratio above and from view_shop_income_ratio in the
                // view_ group.
                case com.quavavia.shopmanager.R.layout.item_shop_income:
                    return ItemShopIncomeBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_shop_income_ratio:
                    return ItemShopIncomeRatioBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_shop_message:
                    return ItemShopMessageBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_shop_sale_rank:
                    return ItemShopSaleRankBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_shop_statistic:
                    return ItemShopStatisticBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_short_cut:
                    return ItemShortCutBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_statistics:
                    return ItemStatisticsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_supplier:
                    return ItemSupplierBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.item_update_history:
                    return ItemUpdateHistoryBinding.bind(view, bindingComponent);
                // layout_menu is the only layout_ entry. Its case yields LayoutMenuBinding, and
                // the view_ group with 159 cases follows.
                case com.quavavia.shopmanager.R.layout.layout_menu:
                    return LayoutMenuBinding.bind(view, bindingComponent);
                // The view_ group starts here and holds 159 cases for reusable pieces such as
                // headers, list rows, dialogs and buttons. view_app_shortcunt is matched as R
                // declares it, and its class is ViewAppShortcuntBinding.
                case com.quavavia.shopmanager.R.layout.view_app_shortcunt:
                    return ViewAppShortcuntBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_auto_search_item:
                    return ViewAutoSearchItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_auto_yun_search_item:
                    return ViewAutoYunSearchItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_bid_change:
                    return ViewBidChangeBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_bills_buttom:
                    return ViewBillsButtomBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_bills_detail_header:
                    return ViewBillsDetailHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_bottom_date_picker_pop:
                    return ViewBottomDatePickerPopBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_bottom_goods:
                    return ViewBottomGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_botton_goods_item:
                    return ViewBottonGoodsItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_business_item:
                    return ViewBusinessItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_button:
                    return ViewButtonBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_buy_record_item:
                    return ViewBuyRecordItemBinding.bind(view, bindingComponent);
                // view_cart, view_cart_empty, view_cart_goods_header_item and view_cart_goods_item
                // are four ids. view_cart alone gives ViewCartBinding, and it never stands in for
                // the empty or item variants.
                case com.quavavia.shopmanager.R.layout.view_cart:
                    return ViewCartBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_cart_empty:
                    return ViewCartEmptyBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_cart_goods_header_item:
                    return ViewCartGoodsHeaderItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_cart_goods_item:
                    return ViewCartGoodsItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_cash_goods_normal_item:
                    return ViewCashGoodsNormalItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_cash_list_header:
                    return ViewCashListHeaderBinding.bind(view, bindingComponent);
                // view_categroy_item and view_custom_gird are matched exactly as R names them.
                // Their binding classes ViewCategroyItemBinding and ViewCustomGirdBinding use the
                // same spellings.
                case com.quavavia.shopmanager.R.layout.view_categroy_item:
                    return ViewCategroyItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_check_result_header:
                    return ViewCheckResultHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_checkedtext:
                    return ViewCheckedtextBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_common_dialog:
                    return ViewCommonDialogBinding.bind(view, bindingComponent);
                // view_common_llv_horizontal and view_common_llv_vertical are two ids that differ
                // only in orientation. Each gives its own binding, so passing the wrong one yields
                // a binding type the caller will not expect.
                case com.quavavia.shopmanager.R.layout.view_common_llv_horizontal:
                    return ViewCommonLlvHorizontalBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_common_llv_vertical:
                    return ViewCommonLlvVerticalBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_component_item:
                    return ViewComponentItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_cur_date_picker:
                    return ViewCurDatePickerBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_custom_gird:
                    return ViewCustomGirdBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_date_cb:
                    return ViewDateCbBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_date_pop:
                    return ViewDatePopBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_detail_shop_item:
                    return ViewDetailShopItemBinding.bind(view, bindingComponent);
                // view_divider here, and view_main_divider and view_main_bottom_divider later, are
                // three separate layouts with three binding classes.
                case com.quavavia.shopmanager.R.layout.view_divider:
                    return ViewDividerBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_diy_date_select:
                    return ViewDiyDateSelectBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_edit_button:
                    return ViewEditButtonBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_edit_staff:
                    return ViewEditStaffBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_empty:
                    return ViewEmptyBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_exchange_record_item:
                    return ViewExchangeRecordItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_filter_cb:
                    return ViewFilterCbBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_filter_text:
                    return ViewFilterTextBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_funds_item:
                    return ViewFundsItemBinding.bind(view, bindingComponent);
                // A run of view_goods_ layouts follows. Names such as view_goods_header,
                // view_goods_layout_header and view_goods_ware_house_layout_header are all
                // separate ids, each yielding only its own class.
                case com.quavavia.shopmanager.R.layout.view_goods_bid_change_item:
                    return ViewGoodsBidChangeItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_free_normal_item:
                    return ViewGoodsFreeNormalItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_grid_item:
                    return ViewGoodsGridItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_has_rule_title:
                    return ViewGoodsHasRuleTitleBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_header:
                    return ViewGoodsHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_layout_header:
                    return ViewGoodsLayoutHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_linear_item:
                    return ViewGoodsLinearItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_no_barcode_item:
                    return ViewGoodsNoBarcodeItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_normal_item:
                    return ViewGoodsNormalItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_print_item:
                    return ViewGoodsPrintItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_record_detail_item:
                    return ViewGoodsRecordDetailItemBinding.bind(view, bindingComponent);
                // Eleven view_goods_record_expend_ layouts follow, one per record kind, from
                // _back_item to _sale_item. _sale_item and _sale_back_item are separate, and so
                // are _diaobo_in_item and _diaobo_out_item.
                case com.quavavia.shopmanager.R.layout.view_goods_record_expend_back_item:
                    return ViewGoodsRecordExpendBackItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_record_expend_bad_item:
                    return ViewGoodsRecordExpendBadItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_record_expend_data_input_item:
                    return ViewGoodsRecordExpendDataInputItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_record_expend_diaobo_in_item:
                    return ViewGoodsRecordExpendDiaoboInItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_record_expend_diaobo_out_item:
                    return ViewGoodsRecordExpendDiaoboOutItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_record_expend_import_item:
                    return ViewGoodsRecordExpendImportItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_record_expend_lingyong_item:
                    return ViewGoodsRecordExpendLingyongItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_record_expend_modify_inventory_item:
                    return ViewGoodsRecordExpendModifyInventoryItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_record_expend_pandian_item:
                    return ViewGoodsRecordExpendPandianItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_record_expend_sale_back_item:
                    return ViewGoodsRecordExpendSaleBackItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_record_expend_sale_item:
                    return ViewGoodsRecordExpendSaleItemBinding.bind(view, bindingComponent);
                // view_goods_status and view_goods_title close the goods record run. The next
                // three ids, with the view_goods_ware_house_ prefix, each map to their own
                // binding.
                case com.quavavia.shopmanager.R.layout.view_goods_status:
                    return ViewGoodsStatusBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_title:
                    return ViewGoodsTitleBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_ware_house_bid_header:
                    return ViewGoodsWareHouseBidHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_ware_house_item:
                    return ViewGoodsWareHouseItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_goods_ware_house_layout_header:
                    return ViewGoodsWareHouseLayoutHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_header_main_goods:
                    return ViewHeaderMainGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_home_guide_page:
                    return ViewHomeGuidePageBinding.bind(view, bindingComponent);
                // Eight view_inventory_ layouts follow. view_inventory_goods_content and
                // view_inventory_goods_content_set are two ids, so the _set variant yields
                // ViewInventoryGoodsContentSetBinding and not the plain content binding.
                case com.quavavia.shopmanager.R.layout.view_inventory_card_guide:
                    return ViewInventoryCardGuideBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_inventory_change_status:
                    return ViewInventoryChangeStatusBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_inventory_detail_header:
                    return ViewInventoryDetailHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_inventory_goods_content:
                    return ViewInventoryGoodsContentBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_inventory_goods_content_set:
                    return ViewInventoryGoodsContentSetBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_inventory_header:
                    return ViewInventoryHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_inventory_record_header:
                    return ViewInventoryRecordHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_key_bottom:
                    return ViewKeyBottomBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_key_select:
                    return ViewKeySelectBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_linearlayout_vertical:
                    return ViewLinearlayoutVerticalBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_loading:
                    return ViewLoadingBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_local_goods_item:
                    return ViewLocalGoodsItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_login_mobile_item:
                    return ViewLoginMobileItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_main_bottom_divider:
                    return ViewMainBottomDividerBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_main_divider:
                    return ViewMainDividerBinding.bind(view, bindingComponent);
                // view_mediem_button and view_medium_button both exist in R as separate ids. This
                // case yields ViewMediemButtonBinding and the next yields ViewMediumButtonBinding,
                // so the spelling of the id decides which one the caller receives.
                case com.quavavia.shopmanager.R.layout.view_mediem_button:
                    return ViewMediemButtonBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_medium_button:
                    return ViewMediumButtonBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_member_list_item:
                    return ViewMemberListItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_menu_item:
                    return ViewMenuItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_message_switch_header:
                    return ViewMessageSwitchHeaderBinding.bind(view, bindingComponent);
                // view_online_order_detail_header, view_online_order_item and
                // view_online_order_refuse are three ids under one prefix, each with its own
                // binding class.
                case com.quavavia.shopmanager.R.layout.view_online_order_detail_header:
                    return ViewOnlineOrderDetailHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_online_order_item:
                    return ViewOnlineOrderItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_online_order_refuse:
                    return ViewOnlineOrderRefuseBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_order_goods_item:
                    return ViewOrderGoodsItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_order_progress:
                    return ViewOrderProgressBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_order_switch_header:
                    return ViewOrderSwitchHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_piechart:
                    return ViewPiechartBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_pop_item:
                    return ViewPopItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_primary:
                    return ViewPrimaryBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_progress:
                    return ViewProgressBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_promt_tv:
                    return ViewPromtTvBinding.bind(view, bindingComponent);
                // view_purcahse_address_item is matched as spelled in R, while
                // view_purchase_confirm_header and view_purchase_confirm_item use the other
                // spelling. All three are separate entries.
                case com.quavavia.shopmanager.R.layout.view_purcahse_address_item:
                    return ViewPurcahseAddressItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_purchase_confirm_header:
                    return ViewPurchaseConfirmHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_purchase_confirm_item:
                    return ViewPurchaseConfirmItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_push_message:
                    return ViewPushMessageBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_push_message_item:
                    return ViewPushMessageItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_radio_group:
                    return ViewRadioGroupBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_ratio:
                    return ViewRatioBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_recyclerview:
                    return ViewRecyclerviewBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_replace_content:
                    return ViewReplaceContentBinding.bind(view, bindingComponent);
                // Four view_report_ layouts follow: common_header, common_more, piechart and
                // type_select. view_report_piechart is distinct from view_piechart, which appears
                // earlier with ViewPiechartBinding.
                case com.quavavia.shopmanager.R.layout.view_report_common_header:
                    return ViewReportCommonHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_report_common_more:
                    return ViewReportCommonMoreBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_report_piechart:
                    return ViewReportPiechartBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_report_type_select:
                    return ViewReportTypeSelectBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_row_edit:
                    return ViewRowEditBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_row_title:
                    return ViewRowTitleBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_rows_columns:
                    return ViewRowsColumnsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_sales_order_detail:
                    return ViewSalesOrderDetailBinding.bind(view, bindingComponent);
                // view_search, view_search_header and the three view_search_ item or label layouts
                // are five ids. view_search_yun_lable is matched exactly as R spells it.
                case com.quavavia.shopmanager.R.layout.view_search:
                    return ViewSearchBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_search_header:
                    return ViewSearchHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_search_purchase_goods_item:
                    return ViewSearchPurchaseGoodsItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_search_records_item:
                    return ViewSearchRecordsItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_search_yun_lable:
                    return ViewSearchYunLableBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_secondary:
                    return ViewSecondaryBinding.bind(view, bindingComponent);
                // Five view_shift_ layouts follow, four of them with the view_shift_record_
                // prefix: item, list_adapter, pop and selector. Each id gives only its own
                // binding.
                case com.quavavia.shopmanager.R.layout.view_shift_list_item:
                    return ViewShiftListItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_shift_record_item:
                    return ViewShiftRecordItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_shift_record_list_adapter:
                    return ViewShiftRecordListAdapterBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_shift_record_pop:
                    return ViewShiftRecordPopBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_shift_record_selector:
                    return ViewShiftRecordSelectorBinding.bind(view, bindingComponent);
                // view_shop_comment_item, view_shop_deleted_item, view_shop_goods_empty,
                // view_shop_income_ratio and view_shop_inuse_item are five ids. Several of them
                // pair by name with fragment_ layouts above but use different binding classes.
                case com.quavavia.shopmanager.R.layout.view_shop_comment_item:
                    return ViewShopCommentItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_shop_deleted_item:
                    return ViewShopDeletedItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_shop_goods_empty:
                    return ViewShopGoodsEmptyBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_shop_income_ratio:
                    return ViewShopIncomeRatioBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_shop_inuse_item:
                    return ViewShopInuseItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_short_grid_view:
                    return ViewShortGridViewBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_shortcut_guide_view:
                    return ViewShortcutGuideViewBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_show_print_tag:
                    return ViewShowPrintTagBinding.bind(view, bindingComponent);
                // view_signle_goods_detail_guide is matched as R spells it, and
                // ViewSignleGoodsDetailGuideBinding uses the same spelling.
                case com.quavavia.shopmanager.R.layout.view_signle_goods_detail_guide:
                    return ViewSignleGoodsDetailGuideBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_staff_list_item:
                    return ViewStaffListItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_statics_header_sales:
                    return ViewStaticsHeaderSalesBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_stock_manager:
                    return ViewStockManagerBinding.bind(view, bindingComponent);
                // Four view_supplier_ layouts follow: detail_header, list_header, list_item and
                // order_detail_header. Each is its own id with its own binding.
                case com.quavavia.shopmanager.R.layout.view_supplier_detail_header:
                    return ViewSupplierDetailHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_supplier_list_header:
                    return ViewSupplierListHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_supplier_list_item:
                    return ViewSupplierListItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_supplier_order_detail_header:
                    return ViewSupplierOrderDetailHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_switch_header:
                    return ViewSwitchHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_tel_item:
                    return ViewTelItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_text:
                    return ViewTextBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_title:
                    return ViewTitleBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_title_content_vertical:
                    return ViewTitleContentVerticalBinding.bind(view, bindingComponent);
                // view_unbind_dialog and view_unbind_more_dialog are separate ids, so a dialog
                // built from the more variant has to pass that id to get
                // ViewUnbindMoreDialogBinding.
                case com.quavavia.shopmanager.R.layout.view_unbind_dialog:
                    return ViewUnbindDialogBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_unbind_more_dialog:
                    return ViewUnbindMoreDialogBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_union_goods:
                    return ViewUnionGoodsBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_wallet_header:
                    return ViewWalletHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_ware_house_date_selector:
                    return ViewWareHouseDateSelectorBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_ware_house_header:
                    return ViewWareHouseHeaderBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_withdraw_item:
                    return ViewWithdrawItemBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_xviewpager:
                    return ViewXviewpagerBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_yun_goods_item:
                    return ViewYunGoodsItemBinding.bind(view, bindingComponent);
                // The last two cases are view_zmrecycle_coordingatorlayout and
                // view_zmrecycler_view, matched exactly as R declares them. Each maps to the
                // binding class with the same spelling.
                case com.quavavia.shopmanager.R.layout.view_zmrecycle_coordingatorlayout:
                    return ViewZmrecycleCoordingatorlayoutBinding.bind(view, bindingComponent);
                case com.quavavia.shopmanager.R.layout.view_zmrecycler_view:
                    return ViewZmrecyclerViewBinding.bind(view, bindingComponent);
                }
    // Reached for any id that no case matches. That includes 0, the not-found result from
    // getLayoutId, since 0 is not an Android resource id. Callers receive null rather than an
    // exception.
    return null;
  }

  /**
   * The overload for several root views. Every call returns null whatever the arguments, so no
   * multi-root layout is bound by this mapper. It is package-private, unlike the public
   * single-view method above.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns without reading bindingComponent, views or layoutId.
    return null;
  }

  /**
   * Turns a root-view tag into an R.layout id. It hashes the tag once, switches on the hash and,
   * in the matching case, confirms the exact string with equals before returning the id. Every
   * accepted tag is "layout/" plus the layout name plus "_0", and the id returned is the R field
   * of that same name. Any other prefix or suffix, an unknown name, or null gives 0. Both switches
   * hold 343 cases, and this switch covers names from every group used in getDataBinder.
   */
  int getLayoutId(String tag) {
    // Without this guard, tag.hashCode() would throw NullPointerException. A view without a tag
    // therefore yields 0 like any unknown tag.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is defined by the Java platform as an int sum of characters times powers of
    // 31, with wrap-around on overflow. A given tag always gives the same value on every device
    // and run, which lets constant case labels stand for strings. Negative case values are normal
    // because of that wrap-around.
    final int code = tag.hashCode();
    // Switching on the int hash avoids comparing the tag against all 343 strings. Because two
    // different strings can share a hash, every case still checks equals; the hash only narrows
    // the choice to one candidate. The cases run in ascending order of their constants, which
    // makes a new entry's position easy to find but does not affect matching.
    switch(code) {
      // If "layout/view_primary_0" lands on this case, equals passes and the result is
      // R.layout.view_primary, the id getDataBinder turns into ViewPrimaryBinding.
      // "layout/view_primary_1" does not equal the expected string, so it never returns this id.
      case -2122901090: {
        if(tag.equals("layout/view_primary_0")) {
          return com.quavavia.shopmanager.R.layout.view_primary;
        }
        // Reached when the hash matched but the string did not, meaning some other string collided
        // on this hash. Leaving the switch leads to the final return 0. No other case could match
        // instead, because Java forbids two case labels with the same value.
        break;
      }
      // A tag of exactly "layout/activity_consumption_details_0" returns
      // R.layout.activity_consumption_details. Case matters for equals, so
      // "Layout/activity_consumption_details_0" or a version with the wrong letter case does not
      // pass and ends as 0.
      case -2110410716: {
        if(tag.equals("layout/activity_consumption_details_0")) {
          return com.quavavia.shopmanager.R.layout.activity_consumption_details;
        }
        break;
      }
      case -2099508042: {
        if(tag.equals("layout/activity_purchase_add_goods_0")) {
          return com.quavavia.shopmanager.R.layout.activity_purchase_add_goods;
        }
        break;
      }
      // "layout/view_menu_item_0" resolves to R.layout.view_menu_item, which getDataBinder maps to
      // ViewMenuItemBinding. The layout_menu tag is a different string under a different case
      // constant.
      case -2069690737: {
        if(tag.equals("layout/view_menu_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_menu_item;
        }
        break;
      }
      case -2063817335: {
        if(tag.equals("layout/item_report_bad_goods_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_bad_goods;
        }
        break;
      }
      case -2032314175: {
        if(tag.equals("layout/item_report_supplier_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_supplier;
        }
        break;
      }
      // "layout/activity_edit_staff_0" yields R.layout.activity_edit_staff. The similar
      // "layout/view_edit_staff_0" is handled by its own case further down and gives
      // R.layout.view_edit_staff, not this id.
      case -2031793305: {
        if(tag.equals("layout/activity_edit_staff_0")) {
          return com.quavavia.shopmanager.R.layout.activity_edit_staff;
        }
        break;
      }
      case -2019837956: {
        if(tag.equals("layout/view_report_type_select_0")) {
          return com.quavavia.shopmanager.R.layout.view_report_type_select;
        }
        break;
      }
      case -2019046645: {
        if(tag.equals("layout/view_goods_title_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_title;
        }
        break;
      }
      case -2007919213: {
        if(tag.equals("layout/activity_shop_sales_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shop_sales_detail;
        }
        break;
      }
      case -1993282257: {
        if(tag.equals("layout/item_pie_horizontal_0")) {
          return com.quavavia.shopmanager.R.layout.item_pie_horizontal;
        }
        break;
      }
      case -1985711567: {
        if(tag.equals("layout/fragment_shop_comment_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_shop_comment;
        }
        break;
      }
      case -1973529312: {
        if(tag.equals("layout/activity_identity_verify_0")) {
          return com.quavavia.shopmanager.R.layout.activity_identity_verify;
        }
        break;
      }
      // "layout/view_title_0" returns R.layout.view_title. Longer names such as
      // view_title_content_vertical are different strings with different hashes, so a shared
      // prefix never causes a false match.
      case -1968992460: {
        if(tag.equals("layout/view_title_0")) {
          return com.quavavia.shopmanager.R.layout.view_title;
        }
        break;
      }
      case -1955690766: {
        if(tag.equals("layout/activity_base_sgoods_search_0")) {
          return com.quavavia.shopmanager.R.layout.activity_base_sgoods_search;
        }
        break;
      }
      case -1953799200: {
        if(tag.equals("layout/view_search_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_search_header;
        }
        break;
      }
      case -1941875234: {
        if(tag.equals("layout/view_goods_normal_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_normal_item;
        }
        break;
      }
      case -1936856174: {
        if(tag.equals("layout/activity_shop_comment_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shop_comment;
        }
        break;
      }
      // The longest activity tag, "layout/activity_purchase_online_generation_0", still goes
      // through a single hash switch and one equals call. Its result,
      // R.layout.activity_purchase_online_generation, is distinct from the id for
      // "layout/activity_purchase_online_0".
      case -1889633022: {
        if(tag.equals("layout/activity_purchase_online_generation_0")) {
          return com.quavavia.shopmanager.R.layout.activity_purchase_online_generation;
        }
        break;
      }
      case -1886548757: {
        if(tag.equals("layout/view_botton_goods_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_botton_goods_item;
        }
        break;
      }
      case -1881166511: {
        if(tag.equals("layout/item_message_0")) {
          return com.quavavia.shopmanager.R.layout.item_message;
        }
        break;
      }
      // "layout/view_categroy_item_0" must be spelled exactly as here. A tag spelled "category"
      // would not equal this string and would return 0, even though the meaning is close.
      case -1881106710: {
        if(tag.equals("layout/view_categroy_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_categroy_item;
        }
        break;
      }
      case -1873201931: {
        if(tag.equals("layout/view_divider_0")) {
          return com.quavavia.shopmanager.R.layout.view_divider;
        }
        break;
      }
      case -1867207072: {
        if(tag.equals("layout/view_stock_manager_0")) {
          return com.quavavia.shopmanager.R.layout.view_stock_manager;
        }
        break;
      }
      case -1849252084: {
        if(tag.equals("layout/item_revenue_record_0")) {
          return com.quavavia.shopmanager.R.layout.item_revenue_record;
        }
        break;
      }
      case -1837061981: {
        if(tag.equals("layout/item_select_shop_0")) {
          return com.quavavia.shopmanager.R.layout.item_select_shop;
        }
        break;
      }
      case -1829447200: {
        if(tag.equals("layout/view_auto_search_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_auto_search_item;
        }
        break;
      }
      case -1800609201: {
        if(tag.equals("layout/activity_report_sale_goods_0")) {
          return com.quavavia.shopmanager.R.layout.activity_report_sale_goods;
        }
        break;
      }
      case -1799605413: {
        if(tag.equals("layout/activity_base_sgoods_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_base_sgoods_detail;
        }
        break;
      }
      // "layout/view_goods_record_expend_lingyong_item_0" maps to its own id. The other ten
      // view_goods_record_expend_ tags have separate cases, so a record row's tag resolves only to
      // the layout of its own kind.
      case -1795005491: {
        if(tag.equals("layout/view_goods_record_expend_lingyong_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_record_expend_lingyong_item;
        }
        break;
      }
      case -1788885567: {
        if(tag.equals("layout/activity_online_order_alarm_setting_0")) {
          return com.quavavia.shopmanager.R.layout.activity_online_order_alarm_setting;
        }
        break;
      }
      case -1782183298: {
        if(tag.equals("layout/activity_purchase_confirm_0")) {
          return com.quavavia.shopmanager.R.layout.activity_purchase_confirm;
        }
        break;
      }
      case -1774803234: {
        if(tag.equals("layout/item_sales_shop_sort_0")) {
          return com.quavavia.shopmanager.R.layout.item_sales_shop_sort;
        }
        break;
      }
      case -1773581122: {
        if(tag.equals("layout/view_custom_gird_0")) {
          return com.quavavia.shopmanager.R.layout.view_custom_gird;
        }
        break;
      }
      case -1768122905: {
        if(tag.equals("layout/item_order_list_group_0")) {
          return com.quavavia.shopmanager.R.layout.item_order_list_group;
        }
        break;
      }
      case -1763273337: {
        if(tag.equals("layout/fragment_base_report_trend_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_base_report_trend;
        }
        break;
      }
      case -1756515063: {
        if(tag.equals("layout/item_short_cut_0")) {
          return com.quavavia.shopmanager.R.layout.item_short_cut;
        }
        break;
      }
      case -1746081713: {
        if(tag.equals("layout/view_row_title_0")) {
          return com.quavavia.shopmanager.R.layout.view_row_title;
        }
        break;
      }
      // "layout/view_business_item_0" yields R.layout.view_business_item. "layout/item_business_0"
      // is a separate tag under a separate case and gives R.layout.item_business.
      case -1746055282: {
        if(tag.equals("layout/view_business_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_business_item;
        }
        break;
      }
      case -1733230093: {
        if(tag.equals("layout/view_shift_list_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_shift_list_item;
        }
        break;
      }
      case -1732568999: {
        if(tag.equals("layout/activity_goods_inventory_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_goods_inventory_detail;
        }
        break;
      }
      case -1716820902: {
        if(tag.equals("layout/view_inventory_change_status_0")) {
          return com.quavavia.shopmanager.R.layout.view_inventory_change_status;
        }
        break;
      }
      case -1706161092: {
        if(tag.equals("layout/view_goods_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_header;
        }
        break;
      }
      case -1705393223: {
        if(tag.equals("layout/item_enum_0")) {
          return com.quavavia.shopmanager.R.layout.item_enum;
        }
        break;
      }
      case -1688646788: {
        if(tag.equals("layout/activity_report_bad_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_report_bad_detail;
        }
        break;
      }
      case -1687334914: {
        if(tag.equals("layout/activity_report_sale_more_0")) {
          return com.quavavia.shopmanager.R.layout.activity_report_sale_more;
        }
        break;
      }
      case -1681092244: {
        if(tag.equals("layout/activity_base_edit_goods_business_0")) {
          return com.quavavia.shopmanager.R.layout.activity_base_edit_goods_business;
        }
        break;
      }
      case -1677388184: {
        if(tag.equals("layout/activity_cash_with_out_barcode_0")) {
          return com.quavavia.shopmanager.R.layout.activity_cash_with_out_barcode;
        }
        break;
      }
      case -1656859199: {
        if(tag.equals("layout/view_supplier_list_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_supplier_list_header;
        }
        break;
      }
      case -1626215037: {
        if(tag.equals("layout/activity_shop_order_management_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shop_order_management;
        }
        break;
      }
      // "layout/activity_report_sales_header_0" gives R.layout.activity_report_sales_header.
      // Although its name ends in header, it is an activity_ layout, and getDataBinder pairs it
      // with ActivityReportSalesHeaderBinding.
      case -1568525935: {
        if(tag.equals("layout/activity_report_sales_header_0")) {
          return com.quavavia.shopmanager.R.layout.activity_report_sales_header;
        }
        break;
      }
      case -1568028947: {
        if(tag.equals("layout/view_unbind_dialog_0")) {
          return com.quavavia.shopmanager.R.layout.view_unbind_dialog;
        }
        break;
      }
      case -1548214830: {
        if(tag.equals("layout/activity_report_inventory_list_0")) {
          return com.quavavia.shopmanager.R.layout.activity_report_inventory_list;
        }
        break;
      }
      case -1547547655: {
        if(tag.equals("layout/item_select_supplier_0")) {
          return com.quavavia.shopmanager.R.layout.item_select_supplier;
        }
        break;
      }
      case -1543942684: {
        if(tag.equals("layout/activity_report_goods_inventory_0")) {
          return com.quavavia.shopmanager.R.layout.activity_report_goods_inventory;
        }
        break;
      }
      // The digit before the suffix matters here. "layout/activity_select_shop2_0" returns
      // R.layout.activity_select_shop2, while "layout/activity_select_shop_0" matches no case and
      // returns 0.
      case -1524329547: {
        if(tag.equals("layout/activity_select_shop2_0")) {
          return com.quavavia.shopmanager.R.layout.activity_select_shop2;
        }
        break;
      }
      case -1499388348: {
        if(tag.equals("layout/item_supplier_0")) {
          return com.quavavia.shopmanager.R.layout.item_supplier;
        }
        break;
      }
      case -1496579996: {
        if(tag.equals("layout/activity_shop_income_ratio_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shop_income_ratio;
        }
        break;
      }
      case -1471911882: {
        if(tag.equals("layout/item_shop_message_0")) {
          return com.quavavia.shopmanager.R.layout.item_shop_message;
        }
        break;
      }
      case -1471161765: {
        if(tag.equals("layout/fragment_business_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_business;
        }
        break;
      }
      case -1462157374: {
        if(tag.equals("layout/activity_chuchi_record_0")) {
          return com.quavavia.shopmanager.R.layout.activity_chuchi_record;
        }
        break;
      }
      case -1460531659: {
        if(tag.equals("layout/view_row_edit_0")) {
          return com.quavavia.shopmanager.R.layout.view_row_edit;
        }
        break;
      }
      case -1444925834: {
        if(tag.equals("layout/view_inventory_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_inventory_header;
        }
        break;
      }
      case -1425763188: {
        if(tag.equals("layout/view_purchase_confirm_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_purchase_confirm_item;
        }
        break;
      }
      // "layout/activity_setting_0" resolves to R.layout.activity_setting.
      // "layout/activity_notification_setting_0" and
      // "layout/activity_online_order_alarm_setting_0" are other strings handled by their own
      // cases.
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return com.quavavia.shopmanager.R.layout.activity_setting;
        }
        break;
      }
      case -1394879037: {
        if(tag.equals("layout/item_report_goods_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_goods;
        }
        break;
      }
      case -1393783288: {
        if(tag.equals("layout/item_compare_shop_0")) {
          return com.quavavia.shopmanager.R.layout.item_compare_shop;
        }
        break;
      }
      case -1376484189: {
        if(tag.equals("layout/view_order_switch_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_order_switch_header;
        }
        break;
      }
      case -1369093495: {
        if(tag.equals("layout/view_goods_has_rule_title_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_has_rule_title;
        }
        break;
      }
      case -1361614141: {
        if(tag.equals("layout/activity_bottom_choose_pop_0")) {
          return com.quavavia.shopmanager.R.layout.activity_bottom_choose_pop;
        }
        break;
      }
      // "layout/view_goods_record_expend_data_input_item_0" returns its own id. Any tag that adds
      // or drops one underscore hashes differently and fails equals, so it comes back as 0.
      case -1341241507: {
        if(tag.equals("layout/view_goods_record_expend_data_input_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_record_expend_data_input_item;
        }
        break;
      }
      case -1324937814: {
        if(tag.equals("layout/activity_purchase_price_change_0")) {
          return com.quavavia.shopmanager.R.layout.activity_purchase_price_change;
        }
        break;
      }
      case -1322970376: {
        if(tag.equals("layout/view_common_dialog_0")) {
          return com.quavavia.shopmanager.R.layout.view_common_dialog;
        }
        break;
      }
      case -1293112178: {
        if(tag.equals("layout/item_inventory_relation_goods_0")) {
          return com.quavavia.shopmanager.R.layout.item_inventory_relation_goods;
        }
        break;
      }
      case -1281477620: {
        if(tag.equals("layout/item_inventory_record_0")) {
          return com.quavavia.shopmanager.R.layout.item_inventory_record;
        }
        break;
      }
      case -1277647569: {
        if(tag.equals("layout/view_unbind_more_dialog_0")) {
          return com.quavavia.shopmanager.R.layout.view_unbind_more_dialog;
        }
        break;
      }
      case -1265859004: {
        if(tag.equals("layout/activity_shop_online_info_fragment_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shop_online_info_fragment;
        }
        break;
      }
      // "layout/view_cart_0" yields R.layout.view_cart. "layout/view_cart_empty_0",
      // "layout/view_cart_goods_item_0" and "layout/view_cart_goods_header_item_0" are separate
      // cases, so a prefix match never returns view_cart for them.
      case -1250388410: {
        if(tag.equals("layout/view_cart_0")) {
          return com.quavavia.shopmanager.R.layout.view_cart;
        }
        break;
      }
      case -1239671968: {
        if(tag.equals("layout/item_report_bargrahp_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_bargrahp;
        }
        break;
      }
      case -1221412726: {
        if(tag.equals("layout/view_recyclerview_0")) {
          return com.quavavia.shopmanager.R.layout.view_recyclerview;
        }
        break;
      }
      case -1216846973: {
        if(tag.equals("layout/view_goods_record_expend_diaobo_out_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_record_expend_diaobo_out_item;
        }
        break;
      }
      case -1209743281: {
        if(tag.equals("layout/activity_shop_map_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shop_map;
        }
        break;
      }
      case -1206473498: {
        if(tag.equals("layout/view_shift_record_pop_0")) {
          return com.quavavia.shopmanager.R.layout.view_shift_record_pop;
        }
        break;
      }
      case -1192975742: {
        if(tag.equals("layout/view_goods_record_detail_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_record_detail_item;
        }
        break;
      }
      case -1191803744: {
        if(tag.equals("layout/activity_purchase_address_manager_0")) {
          return com.quavavia.shopmanager.R.layout.activity_purchase_address_manager;
        }
        break;
      }
      case -1164340083: {
        if(tag.equals("layout/activity_update_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_update_detail;
        }
        break;
      }
      // "layout/fragment_goods_0" gives R.layout.fragment_goods. The tag must include the
      // fragment_ prefix; "layout/goods_0" matches nothing and returns 0.
      case -1121739043: {
        if(tag.equals("layout/fragment_goods_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_goods;
        }
        break;
      }
      case -1117225772: {
        if(tag.equals("layout/activity_base_capture_0")) {
          return com.quavavia.shopmanager.R.layout.activity_base_capture;
        }
        break;
      }
      // "layout/fragment_home_0" returns R.layout.fragment_home. "layout/activity_home_0" has its
      // own case and returns R.layout.activity_home, so the two home layouts never share an id.
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_home;
        }
        break;
      }
      case -1114992663: {
        if(tag.equals("layout/view_search_purchase_goods_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_search_purchase_goods_item;
        }
        break;
      }
      case -1092511217: {
        if(tag.equals("layout/item_report_sale_data_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_sale_data;
        }
        break;
      }
      case -1065428052: {
        if(tag.equals("layout/view_show_print_tag_0")) {
          return com.quavavia.shopmanager.R.layout.view_show_print_tag;
        }
        break;
      }
      case -1054843447: {
        if(tag.equals("layout/view_inventory_goods_content_0")) {
          return com.quavavia.shopmanager.R.layout.view_inventory_goods_content;
        }
        break;
      }
      case -1008708235: {
        if(tag.equals("layout/view_goods_layout_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_layout_header;
        }
        break;
      }
      case -986878377: {
        if(tag.equals("layout/view_short_grid_view_0")) {
          return com.quavavia.shopmanager.R.layout.view_short_grid_view;
        }
        break;
      }
      case -967224790: {
        if(tag.equals("layout/activity_shift_record_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shift_record;
        }
        break;
      }
      case -925568628: {
        if(tag.equals("layout/activity_staff_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_staff_detail;
        }
        break;
      }
      case -922908132: {
        if(tag.equals("layout/view_signle_goods_detail_guide_0")) {
          return com.quavavia.shopmanager.R.layout.view_signle_goods_detail_guide;
        }
        break;
      }
      case -914081513: {
        if(tag.equals("layout/view_radio_group_0")) {
          return com.quavavia.shopmanager.R.layout.view_radio_group;
        }
        break;
      }
      case -910598475: {
        if(tag.equals("layout/view_shop_inuse_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_shop_inuse_item;
        }
        break;
      }
      case -909283281: {
        if(tag.equals("layout/item_inventory_report_0")) {
          return com.quavavia.shopmanager.R.layout.item_inventory_report;
        }
        break;
      }
      case -906238177: {
        if(tag.equals("layout/view_goods_grid_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_grid_item;
        }
        break;
      }
      case -881651525: {
        if(tag.equals("layout/view_component_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_component_item;
        }
        break;
      }
      case -877322776: {
        if(tag.equals("layout/view_bottom_goods_0")) {
          return com.quavavia.shopmanager.R.layout.view_bottom_goods;
        }
        break;
      }
      case -860262436: {
        if(tag.equals("layout/view_cur_date_picker_0")) {
          return com.quavavia.shopmanager.R.layout.view_cur_date_picker;
        }
        break;
      }
      // "layout/item_report_0" resolves to plain R.layout.item_report. The many item_report_ tags
      // are longer strings, each with its own case, and none of them falls back to this id.
      case -856912532: {
        if(tag.equals("layout/item_report_0")) {
          return com.quavavia.shopmanager.R.layout.item_report;
        }
        break;
      }
      case -852517036: {
        if(tag.equals("layout/view_cart_empty_0")) {
          return com.quavavia.shopmanager.R.layout.view_cart_empty;
        }
        break;
      }
      case -849400469: {
        if(tag.equals("layout/fragment_shop_deleted_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_shop_deleted;
        }
        break;
      }
      case -780094984: {
        if(tag.equals("layout/view_piechart_0")) {
          return com.quavavia.shopmanager.R.layout.view_piechart;
        }
        break;
      }
      case -770850396: {
        if(tag.equals("layout/activity_modify_on_line_info_0")) {
          return com.quavavia.shopmanager.R.layout.activity_modify_on_line_info;
        }
        break;
      }
      // "layout/view_text_0" yields R.layout.view_text. "layout/view_filter_text_0" and
      // "layout/item_bottom_text_0" end in the same word but are separate strings and separate
      // cases.
      case -759820013: {
        if(tag.equals("layout/view_text_0")) {
          return com.quavavia.shopmanager.R.layout.view_text;
        }
        break;
      }
      case -707723115: {
        if(tag.equals("layout/view_ware_house_date_selector_0")) {
          return com.quavavia.shopmanager.R.layout.view_ware_house_date_selector;
        }
        break;
      }
      case -698590927: {
        if(tag.equals("layout/activity_report_return_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_report_return_detail;
        }
        break;
      }
      case -694476921: {
        if(tag.equals("layout/view_goods_free_normal_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_free_normal_item;
        }
        break;
      }
      case -637915612: {
        if(tag.equals("layout/view_bills_detail_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_bills_detail_header;
        }
        break;
      }
      case -634581619: {
        if(tag.equals("layout/activity_purchase_put_0")) {
          return com.quavavia.shopmanager.R.layout.activity_purchase_put;
        }
        break;
      }
      case -618318536: {
        if(tag.equals("layout/item_report_ratio_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_ratio;
        }
        break;
      }
      // "layout/layout_menu_0" returns R.layout.layout_menu. The tag begins "layout/" like all
      // others, and its layout name also begins with layout_, so the full string reads
      // "layout/layout_menu_0".
      case -616009248: {
        if(tag.equals("layout/layout_menu_0")) {
          return com.quavavia.shopmanager.R.layout.layout_menu;
        }
        break;
      }
      case -602967463: {
        if(tag.equals("layout/view_report_piechart_0")) {
          return com.quavavia.shopmanager.R.layout.view_report_piechart;
        }
        break;
      }
      case -600175126: {
        if(tag.equals("layout/view_ware_house_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_ware_house_header;
        }
        break;
      }
      case -567620785: {
        if(tag.equals("layout/view_common_llv_vertical_0")) {
          return com.quavavia.shopmanager.R.layout.view_common_llv_vertical;
        }
        break;
      }
      case -554525404: {
        if(tag.equals("layout/view_buy_record_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_buy_record_item;
        }
        break;
      }
      case -538179971: {
        if(tag.equals("layout/view_supplier_order_detail_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_supplier_order_detail_header;
        }
        break;
      }
      case -530320567: {
        if(tag.equals("layout/activity_goods_sale_report_0")) {
          return com.quavavia.shopmanager.R.layout.activity_goods_sale_report;
        }
        break;
      }
      case -530031956: {
        if(tag.equals("layout/view_date_cb_0")) {
          return com.quavavia.shopmanager.R.layout.view_date_cb;
        }
        break;
      }
      case -515818059: {
        if(tag.equals("layout/activity_edit_member_0")) {
          return com.quavavia.shopmanager.R.layout.activity_edit_member;
        }
        break;
      }
      case -515404261: {
        if(tag.equals("layout/item_statistics_0")) {
          return com.quavavia.shopmanager.R.layout.item_statistics;
        }
        break;
      }
      case -504009037: {
        if(tag.equals("layout/view_auto_yun_search_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_auto_yun_search_item;
        }
        break;
      }
      case -501242487: {
        if(tag.equals("layout/activity_bottom_date_time_picker_0")) {
          return com.quavavia.shopmanager.R.layout.activity_bottom_date_time_picker;
        }
        break;
      }
      case -479253244: {
        if(tag.equals("layout/view_online_order_detail_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_online_order_detail_header;
        }
        break;
      }
      case -463872844: {
        if(tag.equals("layout/view_inventory_detail_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_inventory_detail_header;
        }
        break;
      }
      case -462934489: {
        if(tag.equals("layout/activity_purcahse_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_purcahse_detail;
        }
        break;
      }
      case -445176236: {
        if(tag.equals("layout/activity_shop_manage_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shop_manage;
        }
        break;
      }
      case -440235800: {
        if(tag.equals("layout/item_shop_income_ratio_0")) {
          return com.quavavia.shopmanager.R.layout.item_shop_income_ratio;
        }
        break;
      }
      case -439703984: {
        if(tag.equals("layout/fragment_consumption_record_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_consumption_record;
        }
        break;
      }
      // "layout/view_mediem_button_0" returns R.layout.view_mediem_button.
      // "layout/view_medium_button_0" has a separate case further down, so the spelling in the tag
      // decides which of the two ids comes back.
      case -430410744: {
        if(tag.equals("layout/view_mediem_button_0")) {
          return com.quavavia.shopmanager.R.layout.view_mediem_button;
        }
        break;
      }
      case -416279660: {
        if(tag.equals("layout/view_check_result_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_check_result_header;
        }
        break;
      }
      case -413049669: {
        if(tag.equals("layout/view_goods_record_expend_modify_inventory_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_record_expend_modify_inventory_item;
        }
        break;
      }
      case -403625452: {
        if(tag.equals("layout/view_goods_print_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_print_item;
        }
        break;
      }
      case -388817764: {
        if(tag.equals("layout/view_message_switch_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_message_switch_header;
        }
        break;
      }
      case -381867190: {
        if(tag.equals("layout/activity_qrcode_0")) {
          return com.quavavia.shopmanager.R.layout.activity_qrcode;
        }
        break;
      }
      case -357177579: {
        if(tag.equals("layout/activity_shift_record_list_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shift_record_list;
        }
        break;
      }
      case -350420739: {
        if(tag.equals("layout/item_goods_inventory_0")) {
          return com.quavavia.shopmanager.R.layout.item_goods_inventory;
        }
        break;
      }
      case -350096893: {
        if(tag.equals("layout/view_search_records_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_search_records_item;
        }
        break;
      }
      case -338692253: {
        if(tag.equals("layout/view_cart_goods_header_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_cart_goods_header_item;
        }
        break;
      }
      case -315231267: {
        if(tag.equals("layout/view_rows_columns_0")) {
          return com.quavavia.shopmanager.R.layout.view_rows_columns;
        }
        break;
      }
      case -315200217: {
        if(tag.equals("layout/view_main_bottom_divider_0")) {
          return com.quavavia.shopmanager.R.layout.view_main_bottom_divider;
        }
        break;
      }
      case -278490264: {
        if(tag.equals("layout/view_search_yun_lable_0")) {
          return com.quavavia.shopmanager.R.layout.view_search_yun_lable;
        }
        break;
      }
      case -258011180: {
        if(tag.equals("layout/view_switch_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_switch_header;
        }
        break;
      }
      case -253108057: {
        if(tag.equals("layout/view_pop_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_pop_item;
        }
        break;
      }
      // "layout/activity_login_0" resolves to R.layout.activity_login.
      // "layout/activity_login_devices_0" has its own case and gives the devices layout instead.
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.quavavia.shopmanager.R.layout.activity_login;
        }
        break;
      }
      case -214005961: {
        if(tag.equals("layout/view_cart_goods_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_cart_goods_item;
        }
        break;
      }
      case -207384743: {
        if(tag.equals("layout/activity_allocate_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_allocate_detail;
        }
        break;
      }
      case -195351279: {
        if(tag.equals("layout/view_edit_staff_0")) {
          return com.quavavia.shopmanager.R.layout.view_edit_staff;
        }
        break;
      }
      case -182902030: {
        if(tag.equals("layout/item_marker_0")) {
          return com.quavavia.shopmanager.R.layout.item_marker;
        }
        break;
      }
      case -182275889: {
        if(tag.equals("layout/activity_shop_detail_info_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shop_detail_info;
        }
        break;
      }
      case -164232178: {
        if(tag.equals("layout/activity_shop_online_order_list_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shop_online_order_list;
        }
        break;
      }
      case -147227496: {
        if(tag.equals("layout/view_button_0")) {
          return com.quavavia.shopmanager.R.layout.view_button;
        }
        break;
      }
      // "layout/item_report_count_statistics_0" returns its own id.
      // "layout/item_report_ratio_statistics_0" is handled separately, and getDataBinder gives the
      // two different binding classes.
      case -144204920: {
        if(tag.equals("layout/item_report_count_statistics_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_count_statistics;
        }
        break;
      }
      case -126064957: {
        if(tag.equals("layout/view_goods_ware_house_bid_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_ware_house_bid_header;
        }
        break;
      }
      case -92659232: {
        if(tag.equals("layout/view_goods_linear_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_linear_item;
        }
        break;
      }
      case -74019949: {
        if(tag.equals("layout/view_progress_0")) {
          return com.quavavia.shopmanager.R.layout.view_progress;
        }
        break;
      }
      case -63852920: {
        if(tag.equals("layout/item_report_sales_order_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_sales_order;
        }
        break;
      }
      case -48494412: {
        if(tag.equals("layout/view_inventory_record_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_inventory_record_header;
        }
        break;
      }
      case -44164308: {
        if(tag.equals("layout/view_shift_record_selector_0")) {
          return com.quavavia.shopmanager.R.layout.view_shift_record_selector;
        }
        break;
      }
      case -37682498: {
        if(tag.equals("layout/activity_refund_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_refund_detail;
        }
        break;
      }
      case -34313406: {
        if(tag.equals("layout/view_key_select_0")) {
          return com.quavavia.shopmanager.R.layout.view_key_select;
        }
        break;
      }
      case -21635486: {
        if(tag.equals("layout/view_filter_cb_0")) {
          return com.quavavia.shopmanager.R.layout.view_filter_cb;
        }
        break;
      }
      case -15839003: {
        if(tag.equals("layout/activity_base_goods_search_0")) {
          return com.quavavia.shopmanager.R.layout.activity_base_goods_search;
        }
        break;
      }
      case -8640018: {
        if(tag.equals("layout/view_home_guide_page_0")) {
          return com.quavavia.shopmanager.R.layout.view_home_guide_page;
        }
        break;
      }
      case -5321862: {
        if(tag.equals("layout/view_shop_income_ratio_0")) {
          return com.quavavia.shopmanager.R.layout.view_shop_income_ratio;
        }
        break;
      }
      // The case constants turn positive from here on. This is only where the hash values fall;
      // positive and negative labels work the same way in the switch.
      case 4831992: {
        if(tag.equals("layout/view_shop_comment_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_shop_comment_item;
        }
        break;
      }
      case 10935212: {
        if(tag.equals("layout/view_push_message_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_push_message_item;
        }
        break;
      }
      case 30945026: {
        if(tag.equals("layout/view_union_goods_0")) {
          return com.quavavia.shopmanager.R.layout.view_union_goods;
        }
        break;
      }
      case 37654795: {
        if(tag.equals("layout/view_goods_record_expend_sale_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_record_expend_sale_item;
        }
        break;
      }
      case 42033774: {
        if(tag.equals("layout/activity_batch_print_0")) {
          return com.quavavia.shopmanager.R.layout.activity_batch_print;
        }
        break;
      }
      case 48542856: {
        if(tag.equals("layout/activity_shift_record_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shift_record_detail;
        }
        break;
      }
      case 50160146: {
        if(tag.equals("layout/item_select_trend_0")) {
          return com.quavavia.shopmanager.R.layout.item_select_trend;
        }
        break;
      }
      case 66284175: {
        if(tag.equals("layout/view_yun_goods_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_yun_goods_item;
        }
        break;
      }
      case 72800861: {
        if(tag.equals("layout/activity_edit_goods_0")) {
          return com.quavavia.shopmanager.R.layout.activity_edit_goods;
        }
        break;
      }
      case 93065571: {
        if(tag.equals("layout/view_goods_no_barcode_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_no_barcode_item;
        }
        break;
      }
      case 108647948: {
        if(tag.equals("layout/item_report_ratio_statistics_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_ratio_statistics;
        }
        break;
      }
      case 109209838: {
        if(tag.equals("layout/activity_zi_xuan_print_0")) {
          return com.quavavia.shopmanager.R.layout.activity_zi_xuan_print;
        }
        break;
      }
      case 120743907: {
        if(tag.equals("layout/view_edit_button_0")) {
          return com.quavavia.shopmanager.R.layout.view_edit_button;
        }
        break;
      }
      case 122032193: {
        if(tag.equals("layout/view_shop_goods_empty_0")) {
          return com.quavavia.shopmanager.R.layout.view_shop_goods_empty;
        }
        break;
      }
      // "layout/view_zmrecycle_coordingatorlayout_0" must match exactly as written here. A tag
      // with another spelling of the name does not pass equals and returns 0.
      case 136996946: {
        if(tag.equals("layout/view_zmrecycle_coordingatorlayout_0")) {
          return com.quavavia.shopmanager.R.layout.view_zmrecycle_coordingatorlayout;
        }
        break;
      }
      case 153407382: {
        if(tag.equals("layout/item_bills_0")) {
          return com.quavavia.shopmanager.R.layout.item_bills;
        }
        break;
      }
      case 193627807: {
        if(tag.equals("layout/activity_supplier_goods_0")) {
          return com.quavavia.shopmanager.R.layout.activity_supplier_goods;
        }
        break;
      }
      case 199112851: {
        if(tag.equals("layout/item_card_pic_0")) {
          return com.quavavia.shopmanager.R.layout.item_card_pic;
        }
        break;
      }
      case 201729435: {
        if(tag.equals("layout/activity_no_net_0")) {
          return com.quavavia.shopmanager.R.layout.activity_no_net;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return com.quavavia.shopmanager.R.layout.activity_feedback;
        }
        break;
      }
      case 278732824: {
        if(tag.equals("layout/view_bid_change_0")) {
          return com.quavavia.shopmanager.R.layout.view_bid_change;
        }
        break;
      }
      case 280317006: {
        if(tag.equals("layout/activity_member_management_0")) {
          return com.quavavia.shopmanager.R.layout.activity_member_management;
        }
        break;
      }
      case 282696964: {
        if(tag.equals("layout/view_withdraw_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_withdraw_item;
        }
        break;
      }
      case 283705461: {
        if(tag.equals("layout/fragment_base_report_ratio_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_base_report_ratio;
        }
        break;
      }
      case 283771655: {
        if(tag.equals("layout/view_goods_ware_house_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_ware_house_item;
        }
        break;
      }
      case 284886842: {
        if(tag.equals("layout/view_statics_header_sales_0")) {
          return com.quavavia.shopmanager.R.layout.view_statics_header_sales;
        }
        break;
      }
      case 288931722: {
        if(tag.equals("layout/view_replace_content_0")) {
          return com.quavavia.shopmanager.R.layout.view_replace_content;
        }
        break;
      }
      // "layout/activity_home_0" yields R.layout.activity_home, which getDataBinder turns into
      // ActivityHomeBinding, while the fragment tag resolves separately as shown above. This is
      // the pairing a screen uses when it passes its root view tag through getLayoutId and then
      // getDataBinder.
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return com.quavavia.shopmanager.R.layout.activity_home;
        }
        break;
      }
      case 296346518: {
        if(tag.equals("layout/item_sale_goods_0")) {
          return com.quavavia.shopmanager.R.layout.item_sale_goods;
        }
        break;
      }
      case 300698914: {
        if(tag.equals("layout/activity_report_sales_sort_0")) {
          return com.quavavia.shopmanager.R.layout.activity_report_sales_sort;
        }
        break;
      }
      // "layout/activity_shifit_list_0" is matched as spelled. "layout/activity_shift_list_0"
      // matches no case and returns 0.
      case 307321798: {
        if(tag.equals("layout/activity_shifit_list_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shifit_list;
        }
        break;
      }
      case 321854503: {
        if(tag.equals("layout/view_ratio_0")) {
          return com.quavavia.shopmanager.R.layout.view_ratio;
        }
        break;
      }
      case 341375039: {
        if(tag.equals("layout/item_report_index_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_index;
        }
        break;
      }
      case 353597744: {
        if(tag.equals("layout/view_goods_record_expend_diaobo_in_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_record_expend_diaobo_in_item;
        }
        break;
      }
      case 358376946: {
        if(tag.equals("layout/view_app_shortcunt_0")) {
          return com.quavavia.shopmanager.R.layout.view_app_shortcunt;
        }
        break;
      }
      case 397480292: {
        if(tag.equals("layout/view_order_progress_0")) {
          return com.quavavia.shopmanager.R.layout.view_order_progress;
        }
        break;
      }
      case 399520927: {
        if(tag.equals("layout/activity_goods_act_time_0")) {
          return com.quavavia.shopmanager.R.layout.activity_goods_act_time;
        }
        break;
      }
      case 439615663: {
        if(tag.equals("layout/view_wallet_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_wallet_header;
        }
        break;
      }
      case 442500596: {
        if(tag.equals("layout/activity_shop_info_fragment_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shop_info_fragment;
        }
        break;
      }
      case 447113179: {
        if(tag.equals("layout/view_sales_order_detail_0")) {
          return com.quavavia.shopmanager.R.layout.view_sales_order_detail;
        }
        break;
      }
      case 468576253: {
        if(tag.equals("layout/item_inventory_goods_0")) {
          return com.quavavia.shopmanager.R.layout.item_inventory_goods;
        }
        break;
      }
      case 489670708: {
        if(tag.equals("layout/fragment_exchange_record_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_exchange_record;
        }
        break;
      }
      case 499947787: {
        if(tag.equals("layout/item_bottom_text_0")) {
          return com.quavavia.shopmanager.R.layout.item_bottom_text;
        }
        break;
      }
      case 507314727: {
        if(tag.equals("layout/activity_bottom_date_picker_0")) {
          return com.quavavia.shopmanager.R.layout.activity_bottom_date_picker;
        }
        break;
      }
      case 507405596: {
        if(tag.equals("layout/item_shop_income_0")) {
          return com.quavavia.shopmanager.R.layout.item_shop_income;
        }
        break;
      }
      case 576002381: {
        if(tag.equals("layout/activity_report_inventory_0")) {
          return com.quavavia.shopmanager.R.layout.activity_report_inventory;
        }
        break;
      }
      case 578651659: {
        if(tag.equals("layout/view_exchange_record_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_exchange_record_item;
        }
        break;
      }
      case 581926922: {
        if(tag.equals("layout/fragment_warehouse_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_warehouse;
        }
        break;
      }
      case 583733052: {
        if(tag.equals("layout/view_report_common_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_report_common_header;
        }
        break;
      }
      case 614170070: {
        if(tag.equals("layout/activity_supplier_save_0")) {
          return com.quavavia.shopmanager.R.layout.activity_supplier_save;
        }
        break;
      }
      case 614837909: {
        if(tag.equals("layout/view_member_list_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_member_list_item;
        }
        break;
      }
      case 656228093: {
        if(tag.equals("layout/view_shortcut_guide_view_0")) {
          return com.quavavia.shopmanager.R.layout.view_shortcut_guide_view;
        }
        break;
      }
      case 676077019: {
        if(tag.equals("layout/activity_goods_sync_to_shop_0")) {
          return com.quavavia.shopmanager.R.layout.activity_goods_sync_to_shop;
        }
        break;
      }
      case 685234168: {
        if(tag.equals("layout/activity_notification_setting_0")) {
          return com.quavavia.shopmanager.R.layout.activity_notification_setting;
        }
        break;
      }
      case 694500238: {
        if(tag.equals("layout/fragment_shop_score_detail_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_shop_score_detail;
        }
        break;
      }
      case 704308238: {
        if(tag.equals("layout/activity_modify_shop_info_0")) {
          return com.quavavia.shopmanager.R.layout.activity_modify_shop_info;
        }
        break;
      }
      case 711345834: {
        if(tag.equals("layout/view_bills_buttom_0")) {
          return com.quavavia.shopmanager.R.layout.view_bills_buttom;
        }
        break;
      }
      case 711746676: {
        if(tag.equals("layout/view_detail_shop_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_detail_shop_item;
        }
        break;
      }
      case 718902553: {
        if(tag.equals("layout/activity_staff_list_0")) {
          return com.quavavia.shopmanager.R.layout.activity_staff_list;
        }
        break;
      }
      case 724953730: {
        if(tag.equals("layout/view_linearlayout_vertical_0")) {
          return com.quavavia.shopmanager.R.layout.view_linearlayout_vertical;
        }
        break;
      }
      case 727790689: {
        if(tag.equals("layout/view_goods_status_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_status;
        }
        break;
      }
      case 731331985: {
        if(tag.equals("layout/activity_shop_online_order_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shop_online_order;
        }
        break;
      }
      case 732636310: {
        if(tag.equals("layout/view_login_mobile_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_login_mobile_item;
        }
        break;
      }
      case 756090376: {
        if(tag.equals("layout/activity_update_histoy_0")) {
          return com.quavavia.shopmanager.R.layout.activity_update_histoy;
        }
        break;
      }
      case 761289446: {
        if(tag.equals("layout/view_date_pop_0")) {
          return com.quavavia.shopmanager.R.layout.view_date_pop;
        }
        break;
      }
      case 772479935: {
        if(tag.equals("layout/item_shop_statistic_0")) {
          return com.quavavia.shopmanager.R.layout.item_shop_statistic;
        }
        break;
      }
      case 772556055: {
        if(tag.equals("layout/fragment_base_online_order_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_base_online_order;
        }
        break;
      }
      case 780327382: {
        if(tag.equals("layout/item_update_history_0")) {
          return com.quavavia.shopmanager.R.layout.item_update_history;
        }
        break;
      }
      case 798189443: {
        if(tag.equals("layout/activity_inventory_card_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_inventory_card_detail;
        }
        break;
      }
      case 834253288: {
        if(tag.equals("layout/activity_bottom_time_picker_0")) {
          return com.quavavia.shopmanager.R.layout.activity_bottom_time_picker;
        }
        break;
      }
      case 846289259: {
        if(tag.equals("layout/item_report_shop_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_shop;
        }
        break;
      }
      case 871283440: {
        if(tag.equals("layout/fragment_report_new_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_report_new;
        }
        break;
      }
      case 874632725: {
        if(tag.equals("layout/activity_purchase_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_purchase_detail;
        }
        break;
      }
      // "layout/view_medium_button_0" returns R.layout.view_medium_button, the counterpart of the
      // view_mediem_button case earlier. Both ids exist, and each leads getDataBinder to a
      // different binding class.
      case 883138584: {
        if(tag.equals("layout/view_medium_button_0")) {
          return com.quavavia.shopmanager.R.layout.view_medium_button;
        }
        break;
      }
      case 908808173: {
        if(tag.equals("layout/view_online_order_refuse_0")) {
          return com.quavavia.shopmanager.R.layout.view_online_order_refuse;
        }
        break;
      }
      case 911228728: {
        if(tag.equals("layout/item_business_0")) {
          return com.quavavia.shopmanager.R.layout.item_business;
        }
        break;
      }
      case 931020977: {
        if(tag.equals("layout/view_key_bottom_0")) {
          return com.quavavia.shopmanager.R.layout.view_key_bottom;
        }
        break;
      }
      case 932809050: {
        if(tag.equals("layout/item_report_view_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_view;
        }
        break;
      }
      // "layout/fragment_shop_in_use_0" yields R.layout.fragment_shop_in_use.
      // "layout/view_shop_inuse_item_0" spells inuse without an underscore and is a different case
      // with a different id.
      case 937998301: {
        if(tag.equals("layout/fragment_shop_in_use_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_shop_in_use;
        }
        break;
      }
      case 944077550: {
        if(tag.equals("layout/view_zmrecycler_view_0")) {
          return com.quavavia.shopmanager.R.layout.view_zmrecycler_view;
        }
        break;
      }
      case 956690771: {
        if(tag.equals("layout/fragment_record_list_0")) {
          return com.quavavia.shopmanager.R.layout.fragment_record_list;
        }
        break;
      }
      case 962184415: {
        if(tag.equals("layout/activity_calcaulator_0")) {
          return com.quavavia.shopmanager.R.layout.activity_calcaulator;
        }
        break;
      }
      case 978506821: {
        if(tag.equals("layout/view_goods_record_expend_pandian_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_record_expend_pandian_item;
        }
        break;
      }
      case 1007784691: {
        if(tag.equals("layout/view_promt_tv_0")) {
          return com.quavavia.shopmanager.R.layout.view_promt_tv;
        }
        break;
      }
      case 1013921286: {
        if(tag.equals("layout/activity_purchase_check_0")) {
          return com.quavavia.shopmanager.R.layout.activity_purchase_check;
        }
        break;
      }
      case 1016827655: {
        if(tag.equals("layout/activity_shop_notice_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shop_notice;
        }
        break;
      }
      case 1018757388: {
        if(tag.equals("layout/activity_about_us_0")) {
          return com.quavavia.shopmanager.R.layout.activity_about_us;
        }
        break;
      }
      case 1021304039: {
        if(tag.equals("layout/item_order_list_0")) {
          return com.quavavia.shopmanager.R.layout.item_order_list;
        }
        break;
      }
      case 1021313056: {
        if(tag.equals("layout/item_base_goods_0")) {
          return com.quavavia.shopmanager.R.layout.item_base_goods;
        }
        break;
      }
      case 1032833503: {
        if(tag.equals("layout/activity_goods_details_0")) {
          return com.quavavia.shopmanager.R.layout.activity_goods_details;
        }
        break;
      }
      case 1049872093: {
        if(tag.equals("layout/activity_shop_info_0")) {
          return com.quavavia.shopmanager.R.layout.activity_shop_info;
        }
        break;
      }
      case 1051343411: {
        if(tag.equals("layout/view_goods_bid_change_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_bid_change_item;
        }
        break;
      }
      case 1057632698: {
        if(tag.equals("layout/activity_goods_cash_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_goods_cash_detail;
        }
        break;
      }
      case 1057928032: {
        if(tag.equals("layout/view_shift_record_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_shift_record_item;
        }
        break;
      }
      case 1071441421: {
        if(tag.equals("layout/activity_login_devices_0")) {
          return com.quavavia.shopmanager.R.layout.activity_login_devices;
        }
        break;
      }
      case 1080210503: {
        if(tag.equals("layout/activity_report_sale_order_0")) {
          return com.quavavia.shopmanager.R.layout.activity_report_sale_order;
        }
        break;
      }
      case 1100633747: {
        if(tag.equals("layout/item_shop_sale_rank_0")) {
          return com.quavavia.shopmanager.R.layout.item_shop_sale_rank;
        }
        break;
      }
      case 1116769109: {
        if(tag.equals("layout/item_detail_ratio_0")) {
          return com.quavavia.shopmanager.R.layout.item_detail_ratio;
        }
        break;
      }
      case 1117980248: {
        if(tag.equals("layout/view_loading_0")) {
          return com.quavavia.shopmanager.R.layout.view_loading;
        }
        break;
      }
      case 1119758770: {
        if(tag.equals("layout/item_report_bad_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_bad;
        }
        break;
      }
      case 1136064976: {
        if(tag.equals("layout/view_secondary_0")) {
          return com.quavavia.shopmanager.R.layout.view_secondary;
        }
        break;
      }
      case 1139413673: {
        if(tag.equals("layout/view_title_content_vertical_0")) {
          return com.quavavia.shopmanager.R.layout.view_title_content_vertical;
        }
        break;
      }
      case 1166457849: {
        if(tag.equals("layout/view_main_divider_0")) {
          return com.quavavia.shopmanager.R.layout.view_main_divider;
        }
        break;
      }
      case 1173413680: {
        if(tag.equals("layout/view_filter_text_0")) {
          return com.quavavia.shopmanager.R.layout.view_filter_text;
        }
        break;
      }
      case 1185155981: {
        if(tag.equals("layout/activity_purchase_address_list_0")) {
          return com.quavavia.shopmanager.R.layout.activity_purchase_address_list;
        }
        break;
      }
      case 1210703722: {
        if(tag.equals("layout/view_purcahse_address_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_purcahse_address_item;
        }
        break;
      }
      case 1215637587: {
        if(tag.equals("layout/view_order_goods_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_order_goods_item;
        }
        break;
      }
      case 1230589316: {
        if(tag.equals("layout/view_report_common_more_0")) {
          return com.quavavia.shopmanager.R.layout.view_report_common_more;
        }
        break;
      }
      case 1246096586: {
        if(tag.equals("layout/view_funds_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_funds_item;
        }
        break;
      }
      case 1266306787: {
        if(tag.equals("layout/view_bottom_date_picker_pop_0")) {
          return com.quavavia.shopmanager.R.layout.view_bottom_date_picker_pop;
        }
        break;
      }
      case 1273224591: {
        if(tag.equals("layout/view_goods_record_expend_bad_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_record_expend_bad_item;
        }
        break;
      }
      case 1290680492: {
        if(tag.equals("layout/view_xviewpager_0")) {
          return com.quavavia.shopmanager.R.layout.view_xviewpager;
        }
        break;
      }
      // "layout/activity_adress_manager_0" is matched exactly as spelled here.
      // "layout/activity_purchase_address_manager_0" uses the other spelling and resolves through
      // its own case.
      case 1296477728: {
        if(tag.equals("layout/activity_adress_manager_0")) {
          return com.quavavia.shopmanager.R.layout.activity_adress_manager;
        }
        break;
      }
      case 1316790992: {
        if(tag.equals("layout/view_goods_ware_house_layout_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_ware_house_layout_header;
        }
        break;
      }
      case 1323694018: {
        if(tag.equals("layout/activity_goods_bind_0")) {
          return com.quavavia.shopmanager.R.layout.activity_goods_bind;
        }
        break;
      }
      case 1330021839: {
        if(tag.equals("layout/item_chuzhi_record_0")) {
          return com.quavavia.shopmanager.R.layout.item_chuzhi_record;
        }
        break;
      }
      case 1339538908: {
        if(tag.equals("layout/activity_member_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_member_detail;
        }
        break;
      }
      case 1340463464: {
        if(tag.equals("layout/view_cash_list_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_cash_list_header;
        }
        break;
      }
      case 1362168862: {
        if(tag.equals("layout/view_header_main_goods_0")) {
          return com.quavavia.shopmanager.R.layout.view_header_main_goods;
        }
        break;
      }
      case 1367456593: {
        if(tag.equals("layout/view_staff_list_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_staff_list_item;
        }
        break;
      }
      case 1372804857: {
        if(tag.equals("layout/activity_bottom_date_no_end_picker_0")) {
          return com.quavavia.shopmanager.R.layout.activity_bottom_date_no_end_picker;
        }
        break;
      }
      case 1395558661: {
        if(tag.equals("layout/activity_bank_card_save_0")) {
          return com.quavavia.shopmanager.R.layout.activity_bank_card_save;
        }
        break;
      }
      case 1402235013: {
        if(tag.equals("layout/activity_short_cut_0")) {
          return com.quavavia.shopmanager.R.layout.activity_short_cut;
        }
        break;
      }
      case 1407468683: {
        if(tag.equals("layout/activity_report_member_0")) {
          return com.quavavia.shopmanager.R.layout.activity_report_member;
        }
        break;
      }
      case 1408481671: {
        if(tag.equals("layout/view_supplier_list_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_supplier_list_item;
        }
        break;
      }
      case 1438936220: {
        if(tag.equals("layout/activity_base_bar_code_search_0")) {
          return com.quavavia.shopmanager.R.layout.activity_base_bar_code_search;
        }
        break;
      }
      case 1441361993: {
        if(tag.equals("layout/item_report_inventory_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_inventory;
        }
        // The break after an equals failure behaves like the others: control leaves the switch and
        // reaches return 0. So a colliding but unknown tag can never return
        // R.layout.item_report_inventory.
        break;
      }
      case 1450972166: {
        if(tag.equals("layout/activity_base_add_goods_0")) {
          return com.quavavia.shopmanager.R.layout.activity_base_add_goods;
        }
        break;
      }
      case 1474206621: {
        if(tag.equals("layout/view_tel_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_tel_item;
        }
        break;
      }
      case 1475205227: {
        if(tag.equals("layout/view_goods_record_expend_back_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_record_expend_back_item;
        }
        break;
      }
      case 1496115184: {
        if(tag.equals("layout/activity_cash_list_0")) {
          return com.quavavia.shopmanager.R.layout.activity_cash_list;
        }
        break;
      }
      case 1506745163: {
        if(tag.equals("layout/activity_chuzhi_record_0")) {
          return com.quavavia.shopmanager.R.layout.activity_chuzhi_record;
        }
        break;
      }
      case 1548205404: {
        if(tag.equals("layout/activity_modify_music_0")) {
          return com.quavavia.shopmanager.R.layout.activity_modify_music;
        }
        break;
      }
      case 1576296118: {
        if(tag.equals("layout/activity_cash_capture_0")) {
          return com.quavavia.shopmanager.R.layout.activity_cash_capture;
        }
        break;
      }
      case 1587159212: {
        if(tag.equals("layout/view_inventory_goods_content_set_0")) {
          return com.quavavia.shopmanager.R.layout.view_inventory_goods_content_set;
        }
        break;
      }
      case 1609992255: {
        if(tag.equals("layout/activity_goods_link_0")) {
          return com.quavavia.shopmanager.R.layout.activity_goods_link;
        }
        break;
      }
      case 1614844659: {
        if(tag.equals("layout/activity_goods_bad_report_0")) {
          return com.quavavia.shopmanager.R.layout.activity_goods_bad_report;
        }
        break;
      }
      case 1630365043: {
        if(tag.equals("layout/item_row_vertical_0")) {
          return com.quavavia.shopmanager.R.layout.item_row_vertical;
        }
        break;
      }
      case 1643885377: {
        if(tag.equals("layout/activity_repalce_fragment_0")) {
          return com.quavavia.shopmanager.R.layout.activity_repalce_fragment;
        }
        break;
      }
      case 1648688256: {
        if(tag.equals("layout/activity_report_purchase_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_report_purchase_detail;
        }
        break;
      }
      case 1665088240: {
        if(tag.equals("layout/view_checkedtext_0")) {
          return com.quavavia.shopmanager.R.layout.view_checkedtext;
        }
        break;
      }
      // "layout/header_common_0" returns R.layout.header_common, the only header_ layout in both
      // switches. getDataBinder pairs it with HeaderCommonBinding.
      case 1665754985: {
        if(tag.equals("layout/header_common_0")) {
          return com.quavavia.shopmanager.R.layout.header_common;
        }
        break;
      }
      case 1681732014: {
        if(tag.equals("layout/activity_save_address_0")) {
          return com.quavavia.shopmanager.R.layout.activity_save_address;
        }
        break;
      }
      case 1687197700: {
        if(tag.equals("layout/activity_select_ratio_0")) {
          return com.quavavia.shopmanager.R.layout.activity_select_ratio;
        }
        break;
      }
      case 1692291372: {
        if(tag.equals("layout/view_online_order_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_online_order_item;
        }
        break;
      }
      case 1693467088: {
        if(tag.equals("layout/item_base_purchase_goods_0")) {
          return com.quavavia.shopmanager.R.layout.item_base_purchase_goods;
        }
        break;
      }
      case 1711819144: {
        if(tag.equals("layout/view_push_message_0")) {
          return com.quavavia.shopmanager.R.layout.view_push_message;
        }
        break;
      }
      case 1765792831: {
        if(tag.equals("layout/activity_base_report_goods_0")) {
          return com.quavavia.shopmanager.R.layout.activity_base_report_goods;
        }
        break;
      }
      case 1793476636: {
        if(tag.equals("layout/item_record_score_0")) {
          return com.quavavia.shopmanager.R.layout.item_record_score;
        }
        break;
      }
      case 1802109852: {
        if(tag.equals("layout/item_app_shortcut_0")) {
          return com.quavavia.shopmanager.R.layout.item_app_shortcut;
        }
        break;
      }
      case 1815421849: {
        if(tag.equals("layout/item_inventory_list_0")) {
          return com.quavavia.shopmanager.R.layout.item_inventory_list;
        }
        break;
      }
      case 1849423246: {
        if(tag.equals("layout/view_search_0")) {
          return com.quavavia.shopmanager.R.layout.view_search;
        }
        break;
      }
      case 1849794107: {
        if(tag.equals("layout/view_shift_record_list_adapter_0")) {
          return com.quavavia.shopmanager.R.layout.view_shift_record_list_adapter;
        }
        break;
      }
      case 1866130580: {
        if(tag.equals("layout/item_report_goods_invetory_0")) {
          return com.quavavia.shopmanager.R.layout.item_report_goods_invetory;
        }
        break;
      }
      case 1870616821: {
        if(tag.equals("layout/activity_pick_up_cash_0")) {
          return com.quavavia.shopmanager.R.layout.activity_pick_up_cash;
        }
        break;
      }
      case 1892780588: {
        if(tag.equals("layout/activity_withdraw_detail_0")) {
          return com.quavavia.shopmanager.R.layout.activity_withdraw_detail;
        }
        break;
      }
      case 1909476789: {
        if(tag.equals("layout/view_goods_record_expend_sale_back_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_record_expend_sale_back_item;
        }
        break;
      }
      case 1922930718: {
        if(tag.equals("layout/view_diy_date_select_0")) {
          return com.quavavia.shopmanager.R.layout.view_diy_date_select;
        }
        break;
      }
      case 1937587373: {
        if(tag.equals("layout/item_income_ratio_0")) {
          return com.quavavia.shopmanager.R.layout.item_income_ratio;
        }
        break;
      }
      case 1938064262: {
        if(tag.equals("layout/view_purchase_confirm_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_purchase_confirm_header;
        }
        break;
      }
      // "layout/view_local_goods_item_0" returns R.layout.view_local_goods_item.
      // "layout/view_yun_goods_item_0" is a separate tag with its own case and id.
      case 1955571542: {
        if(tag.equals("layout/view_local_goods_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_local_goods_item;
        }
        break;
      }
      case 1958146648: {
        if(tag.equals("layout/item_modify_music_0")) {
          return com.quavavia.shopmanager.R.layout.item_modify_music;
        }
        break;
      }
      case 2009401577: {
        if(tag.equals("layout/view_empty_0")) {
          return com.quavavia.shopmanager.R.layout.view_empty;
        }
        break;
      }
      case 2023283804: {
        if(tag.equals("layout/view_cash_goods_normal_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_cash_goods_normal_item;
        }
        break;
      }
      case 2041772951: {
        if(tag.equals("layout/activity_purchase_online_0")) {
          return com.quavavia.shopmanager.R.layout.activity_purchase_online;
        }
        break;
      }
      case 2046090990: {
        if(tag.equals("layout/view_supplier_detail_header_0")) {
          return com.quavavia.shopmanager.R.layout.view_supplier_detail_header;
        }
        break;
      }
      case 2064494629: {
        if(tag.equals("layout/item_find_more_0")) {
          return com.quavavia.shopmanager.R.layout.item_find_more;
        }
        break;
      }
      case 2065612022: {
        if(tag.equals("layout/view_inventory_card_guide_0")) {
          return com.quavavia.shopmanager.R.layout.view_inventory_card_guide;
        }
        break;
      }
      case 2085401213: {
        if(tag.equals("layout/view_common_llv_horizontal_0")) {
          return com.quavavia.shopmanager.R.layout.view_common_llv_horizontal;
        }
        break;
      }
      case 2114253822: {
        if(tag.equals("layout/view_shop_deleted_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_shop_deleted_item;
        }
        break;
      }
      case 2122590814: {
        if(tag.equals("layout/activity_push_message_0")) {
          return com.quavavia.shopmanager.R.layout.activity_push_message;
        }
        break;
      }
      // The case with the largest constant handles
      // "layout/view_goods_record_expend_import_item_0". After it, any unmatched hash skips the
      // switch entirely.
      case 2124230701: {
        if(tag.equals("layout/view_goods_record_expend_import_item_0")) {
          return com.quavavia.shopmanager.R.layout.view_goods_record_expend_import_item;
        }
        break;
      }
    }
    // Reached when no case constant equals the hash, or when a case's equals check failed. 0 is
    // the not-found result; passed to getDataBinder it matches no case there and gives null.
    return 0;
  }

  /**
   * Returns the name stored at index id of InnerBrLookup.sKeys, so an id is simply a position in
   * that table. For example, 0 gives "_all", 3 gives "bankCard" and 55 gives "withdraw". The table
   * holds 56 names, so valid ids run from 0 to 55, and any other id returns null instead of
   * throwing.
   */
  String convertBrIdToString(int id) {
    // Both bounds are needed, because a negative id, or one of 56 or more, would make the array
    // access throw ArrayIndexOutOfBoundsException. With this check, -1 and 56 both return null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Returns the String object held in the table itself, so repeated calls with the same id give
    // the same instance.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * A nested holder class whose only member is the name table. By Java's class initialization
   * rules, the array is built the first time sKeys is read, which happens on the first in-range
   * call to convertBrIdToString, and not when DataBinderMapper itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The names sit in ASCII order, which is why "bankCard" comes before "bank_account" and
     * "shopModel" before "shop_phone": uppercase letters sort before the underscore. Because a
     * name's position is its id, inserting a name anywhere but the end moves every later name up
     * by one. Every id above that point would then return a different string.
     */
    static String[] sKeys = new String[]{
      "_all",
      "account_holder",
      "address",
      "bankCard",
      "bank_account",
      "bank_detail",
      "bank_name",
      "bank_owner",
      "boss_name",
      "bshop",
      "businessItem",
      "card_status",
      "checkModel",
      "contact_name",
      "contact_phone",
      "goods",
      "goodsModel",
      "groupBean",
      "handler",
      "incomeRatioModel",
      "isAmount",
      "linkman",
      "listReport",
      "markerData",
      "member",
      "message",
      "messageModel",
      "mobile",
      "online_supplier_account",
      "order",
      "orderModel",
      "payStatus",
      "pieData",
      "position",
      "record",
      "remark",
      "revenueRecord",
      "saddress",
      "salesInfo",
      "shop",
      "shopModel",
      "shop_phone",
      "staff",
      "stockOrderModel",
      "stockRecordModel",
      "supplier",
      "supplierModel",
      "supplier_name",
      "unique_code",
      "updateHistory",
      "user",
      "userModel",
      "value",
      "wallet",
      "walletIncome",
      "withdraw"
    };
  }
}
