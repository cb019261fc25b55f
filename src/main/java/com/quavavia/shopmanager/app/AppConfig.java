/*
 * Holds the app's shared configuration as static members of one class: a server host, runtime
 * switches, base address templates, local key names, and a long set of relative request paths
 * grouped by feature. Nothing here runs logic, and other code reads the fields directly. The
 * request paths are relative and have no leading slash, so they are meant to follow a base that
 * ends in a slash, such as BASE_URL once its placeholder is filled. A few fields are non-final and
 * can be changed at runtime. The upload and goods bases, by contrast, copy IP once when the class
 * is initialized.
 */
package com.quavavia.shopmanager.app;

public class AppConfig {
    /**
     * Public and non-final, so any code can reassign it at runtime. Readers get the current value,
     * because only constant finals are inlined by the compiler.
     */
    public static boolean TOKEN_OUT_LOGOUT = false;         // token超时退出

	/**
	 * Non-final, so the host can be reassigned. BASE_UPLOAD_URL and BASE_GOODS_URL are built from
	 * it once, during class initialization, so a host assigned afterwards leaves those two strings
	 * unchanged.
	 */
	public static String IP = "cs.shopserver.example";
	/**
	 * Starts true and is non-final, so it can be switched at runtime. Every read sees the latest
	 * assignment rather than a copy fixed at compile time.
	 */
	public static boolean IS_ENCRYPT = true; 			//请求参数
													// 是否加密
	public static final String BASE_URL = "https://%s/server/shop/web/app/";

	public static final String BASE_UPLOAD_URL = "http://" + AppConfig.IP + "/upload/";
	/**
	 * Adds shop/ to the upload base and, like it, keeps the IP value seen at initialization. The
	 * trailing slash lets a relative file name be appended directly.
	 */
	public static final String BASE_GOODS_URL = "http://" + AppConfig.IP + "/upload/shop/";
	/**
	 * A complete fixed address with its own host, so it does not follow changes to IP.
	 */
	public static final String APP_FUNCTION_INTRODUCE = "http://assets.shopserver.example/default/introduce/index.html";
	/**
	 * A relative directory with no leading or trailing slash. Because it is non-final, reads get
	 * whatever value was last assigned.
	 */
	public static String FILE_PHOTO_SAVE_PATH = "shopmanager/photo";

	/**
	 * This and the three SP_ keys below are underscore names with no slash, unlike the
	 * module/action request paths further down.
	 */
	public static final String SP_NAME = "shopmanager";
	/**
	 * Entries saved under a key can only be found with the exact same string, so changing a key's
	 * spelling would stop earlier entries from matching. The misspellings in these keys are part
	 * of the value.
	 */
	public static final String SP_AREA_VERSION_KEY = "area_verison_key";
	public static final String SP_SHORT_CUT_MARK_KEY = "short_cut_mark_key";
	public static final String SP_SHORT_CUT_POSTION_KEY = "short_cut_postion_key";
	// 销售管理
	public static final String GOODS_INVENTORY_DISTRIBUTION = "analysis/goods-inventory-distribution";// 库存库销详情
	/**
	 * Carries the same trailing note as the line above, but the path differs: -detail here against
	 * -distribution there.
	 */
	public static final String GOODS_INVENTORY_DETAIL = "analysis/goods-inventory-detail";// 库存库销详情
	public static final String GOODS_INVENTORY = "analysis/goods-inventory";// 库存柱状图
	public static final String GOODS_COUNT = "analysis/goods-analysis";// 销售--①单品销售统计
	public static final String GOODS_SALES = "analysis/goods-sales";// 销售--商品销售统计②
	public static final String GOODS_SALES_DETAIL = "analysis/goods-sales-detail";// 销售
	// --商品销售明细
	public static final String GOODS_SALES_TREND = "analysis/goods-sales-trend";// 销售--趋势图
	public static final String GOODS_SALES_DISTRIBUTION = "analysis/goods-sales-distribution";// 销售更多中的③商品销售分布
	public static final String SALES_HEAD = "analysis/sales-head";// 销售--销售概览
	public static final String SALES_LIST = "analysis/sales-list";// 销售--销售列表
	public static final String SINGLE_SALES_RATIO = "analysis/sales-ratio";// 销售--单品销售占比

	// 库存盘点 header
	public static final String INVENTORY_SUMMARY = "inventory-report/summary";// 库存盘点--数据headerVo
	public static final String INVENTORY_GOODS_LIST = "inventory-report/goods-list";// 库存盘点--库存明细
	public static final String GOODS_INVENTORY_RATIO = "inventory-report/goods-ratio";// 单品库存占比详情
	/**
	 * The module prefix is hanalysis, not analysis. It is used exactly as written.
	 */
	public static final String REPORT_ZB_INVENTORY = "hanalysis/inventory-shop-ratio";// 大网盘点

	// 破损 header
	public static final String BREAKAGE_COUNT = "damage-report/count";
	public static final String BREAKAGE_GOODS_LIST = "damage-report/goods-list";
	public static final String BREAKAGE_RATIO = "damage-report/goods-ratio";
	// 采购
	public static final String PURCHASE_REPORT_COUNT = "purchase-report/count";
	public static final String PURCHASE_GOODS_DETAIL = "purchase-report/goods-list";
	public static final String PURCHASE_SUPPLIER_DETAIL = "purchase-report/supplier-list";
	public static final String PURCHASE_SINGLE_RATIO = "purchase-report/goods-ratio";
	public static final String PURCHASE_TREND = "purchase-report/trend-chart";
	public static final String PURCHASE_HEADER_RATIO = "purchase-report/shop-ratio";
	// 退货
	public static final String RETURN_REPORT_COUNT = "refund-report/count";
	public static final String RETURN_SINGLE_RATIO = "refund-report/goods-ratio";
	public static final String RETURN_TREND = "refund-report/trend-chart";
	public static final String RETURN_HEADER_RATIO = "refund-report/shop-ratio";
	public static final String RETURN_GOODS_DETAIL = "refund-report/goods-list";
	public static final String RETURN_SUPPLIER_DETAIL = "refund-report/supplier-list";

	//首页
	public static final String MAIN_SHOP_INFO = "shop/count";
	public static final String MODIFY_SHOP = "shop/modify";
	public static final String SWITCH_SHOP = "shop/switch-shop";
	public static final String SWITCH_BUSINESS = "shop/switch-business";
	public static final String SHOP_ADMIN = "shop/admin";
	public static final String SHOP_LISTS = "shop/list";
	public static final String SHOP_ALL = "shop/list-all";
	public static final String SWITCH_ALIPAY = "shop/switch-alipay";
	public static final String SWITCH_WXPAY = "shop/switch-wxpay";
	public static final String MODIFY_ONLINE_SHOP = "shop/open-online";
	public static final String ONLINE_SHOP_DETAIL = "shop/online-shop-detail";
	public static final String SHOP_SCORE = "shop/shop-score";
	public static final String DELETE_SHOP = "shop/remove";
	public static final String SHOP_DETAILS = "shop/detail";
	/**
	 * Pairs with DELETE_SHOP above: remove and recover are both actions of the shop module.
	 */
	public static final String RESTORE_SHOP = "shop/recover";
	//  发送短信验证码
	public static final String SMS_GET = "shop/captcha-sms";
	//  验证并推荐成功
	public static final String SMS_CHECK = "shop/sms-check";
	// 公共部分
	public static final String GET_PUSH_PAYLOAD = "common/get-push-payload";
	/**
	 * A request path joined to the base like the others, whereas BASE_UPLOAD_URL is a complete
	 * address on its own.
	 */
	public static final String UPLOADPIC = "common/uploadpic";
	/**
	 * Sits under the common heading but uses the user/ module, and LOGOUT below uses login/. A
	 * heading does not decide a path's prefix.
	 */
	public static final String ROLES = "user/roles";
	public static final String APPSET = "common/appset";
	public static final String MODIFY_APPSET = "common/modify-appset";
	public static final String AUTH_LIST = "common/auth-list";
	public static final String LOGOUT = "login/logout";
	public static final String FEEDBACK = "common/feedback";
	//城市模块
	public static final String CITY = "public/region-list";
	//登陆模块
	public static final String LOGIN = "login/login";
	/**
	 * Grouped with login, but the path is in the wallet/ module.
	 */
	public static final String WALLET = "wallet/detail";
	public static final String GET_CODE = "login/send-code";
	public static final String VERIFY_CODE = "login/sure-code";
	public static final String RESET_PWD = "login/modify-pwd";
	//商品部分
	public static final String GOODS_LISTS = "goods/goods-lists";
	public static final String YUN_LISTS = "goods/yun-goods-lists";
	public static final String GOODS_DETAIL = "goods/goods-detail";
	public static final String YUN_DETAIL = "goods/yun-goods-detail";
	public static final String SYN_GOODS = "goods/sync-goods";
	public static final String GOODS_DELETE = "goods/delete-goods";
	public static final String GOODS_SAVE_UNITES = "goods/create-goods-unit";
	public static final String GOODS_SHELVES = "goods/switch-sale-status";
	public static final String GOODS_WAREHOUSE = "goods/warehouse";
	/**
	 * SAVE_GOODS here and CREATE_GOODS in the supplier group hold the same goods/save string.
	 * Editing one leaves the other untouched.
	 */
	public static final String SAVE_GOODS = "goods/save";
	public static final String GOODS_TYPE = "goods/goods-category";
	public static final String LOSS_GOODS = "goods/loss-goods";
	public static final String GOODS_UNITES = "goods/goods-unites";
	public static final String GOODS_UNITES_DELETE = "goods/delete-goods-unit";
	// main
	public static final String ORDER_INDEX = "online/order-index";
	public static final String SALES_INFO = "index/sales-volume";
	public static final String SALES_RATIO = "index/sales-ratio";
	public static final String INCOME_RATIO = "index/income-ratio";
	public static final String INCOME_RATIO_HEAD = "index/income-ratio-head";
	//采购
	public static final String CHECK_GOODS = "purchase/check-goods";
	/**
	 * These two actions use underscores where most actions use hyphens. Keep the spelling exactly
	 * as written.
	 */
	public static final String CHECK_GOODS_INFO = "purchase/check_goods_info";
	public static final String CHECK_RESULT = "purchase/check_result";
	public static final String PURCHASE_GOODS_LISTS = "purchase/goods-lists";
	public static final String PURCHASE_DELETE = "purchase/delete-order";
	/**
	 * Listed with purchase but uses the market/ module, like SUPPLIER_CATEGORY and the supplier
	 * goods paths.
	 */
	public static final String P_SUPPLIER_LISTS = "market/supplier-list";
	public static final String PURCHASE_CREATE_ORDER = "purchase/create-order";
	public static final String PURCHASE_MODIFY_ORDER = "purchase/modify-order";
	public static final String PURCHASE_ORDER_LISTS = "purchase/order-lists";
	public static final String PURCHASE_INPUT = "purchase/complete-order";
	public static final String PURCHASE_FIRM = "purchase/sure-order";
	public static final String PURCHASE_CANCEL = "purchase/cancel-order";
	/**
	 * A goods/ path placed in the purchase group.
	 */
	public static final String PRINT_PRICE_TAG = "goods/print-price-tag";
	public static final String PURCHASE_REFUSE = "purchase/refuse-order";
	// 退货
	public static final String REFUND_GOODS_LISTS = "refund/goods-lists";
	public static final String REFUND_CREATE_ORDER = "refund/create-order";
	public static final String REFUND_MODIFY_ORDER = "refund/modify-order";
	public static final String REFUND_ORDER_LISTS = "refund/order-lists";
	public static final String REFUND_FIRM = "refund/sure-order";
	public static final String REFUND_DELETE = "refund/delete-order";
	// 破损
	public static final String DAMAGE_GOODS_LISTS = "damage/goods-list";
	public static final String DAMAGE_CREATE_ORDER = "damage/create-order";
	public static final String DAMAGE_MODIFY_ORDER = "damage/modify-order";
	public static final String DAMAGE_ORDER_LIST = "damage/order-list";
	public static final String DAMAGE_FIRE = "damage/complete-order";
	public static final String DAMAGE_ORDER_DETAIL = "damage/order-detail";
	public static final String DAMAGE_DELETE = "damage/delete-order";
	// 单据详情
	public static final String BILLS_PURCHASE_DETAIL = "purchase/order-detail";
	public static final String BILLS_REFUND_DETAIL = "refund/order-detail";
	public static final String BILLS_ALLOCATE_DETAIL = "allocate/order-detail";

	// 自动完成输入框
	public static final String AUTO_COMPLETE = "goods/search-goods";

	// 调拨
	public static final String ALLOCATE_GOODS_LISTS = "allocate/goods-lists";
	public static final String ALLOCATE_CREATE_ORDER = "allocate/create-order";
	public static final String ALLOCATE_MODIFY_ORDER = "allocate/modify-order";
	public static final String ALLOCATE_ORDER_LISTS = "allocate/order-lists";
	public static final String ALLOCATE_FIRM = "allocate/sure-order";
	public static final String ALLOCATE_REJECT = "allocate/refuse-order";
	public static final String ALLOCATE_DELETE = "allocate/delete-order";
	public static final String ALLOCATE_FINISH = "allocate/complete-order";
	// 本地设置键
	public static final String ONLINE_ORDER_ALARMRING_SETTING = "online_order_alarmring_setting";
	/**
	 * Along with ONLINE_ORDER_ALARMRING_SETTING, these are underscore key names, not module/action
	 * request paths.
	 */
	public static final String ORDER_CHECK_PROMPT_DATE = "order_check_prompt_date";
	public static final String APK_UPDATE_PROMPT_DATE = "apk_update_prompt_date";
	// 待采购
	public static final String BUY_GOODS_LIST = "buy/goods-list";
	public static final String BUY_ORDER_DETAIL = "buy/order-detail";
	public static final String BUY_GOODS_SEARCH_LIST = "buy/goods-search";
	//版本更新、版本历史
	public static final String VERSION_UPDATE = "basic/version-check";
	public static final String VERSION_HISTORY = "basic/version-history";
	//补丁
	public static final String CHECK_PATCH = "basic/hotfix-check";
	//销售分析
	public static final String SALES_TREND = "analysis/sales-trend";
	public static final String SALES_SINGLE_LIST = "analysis/sales-single-list";
	public static final String SALES_SHOP_DETAIL = "analysis/sales-shop-detail";
	public static final String SALES_SINGLE_GOODS = "analysis/sales-single-goods";
	public static final String SALES_GOODS_LIST = "analysis/sales-goods-list";
	public static final String SALES_SHOP_RANK = "analysis/sales-shop-rank";

	//供应商
	public static final String SUPPLIER_GOODS_LISTS = "market/goods-list";
	public static final String SUPPLIER_GOODS_DETAIL = "market/goods-detail";
	public static final String SUPPLIER_DETAIL = "market/supplier-detail";
	/**
	 * The same goods/save string as SAVE_GOODS, so both constants reach one path.
	 */
	public static final String CREATE_GOODS = "goods/save";
	public static final String SUPPLIER_LISTS = "supplier/supplier-lists";
	public static final String SUPPLIER_LISTS_ALL = "supplier/list-all";
	public static final String SUPPLIER_DELETE = "supplier/delete-supplier";
	public static final String SUPPLIER_CREATE = "supplier/create-supplier";
    public static final String SUPPLIER_MODIFY = "supplier/modify-supplier";
    public static final String SUPPLIER_CATEGORY = "market/supplier-category";
    public static final String RELATE_SAVE = "supplier/relate-save";
    public static final String SUPPLIER_TRADE = "supplier/supplier-trade";
    public static final String SUPPLIER_MODULE_DETAIL = "supplier/supplier-detail";

	//员工模块
	public static final String USER_LISTS = "user/user-lists";
    public static final String MODIFY_USER = "user/modify-user";
    public static final String DELETE_USER = "user/delete-user";

	//wallet
	//钱包表
	public static final String WALLET_INCOME_COUNT = "wallet/count";
	//店铺收入占比
	public static final String INCOME_SHOP_RATIO = "wallet/shop-ratio";
	//钱包明细
	public static final String CASHING_LIST = "wallet/cashing-list";
	//钱包明细
	public static final String CHANGE_LIST = "wallet/change-list";
	//提现接口
	public static final String WALLET_CASH = "wallet/cash";
	//银行卡信息
	public static final String BANK_CARD = "wallet/bank-card";
	//绑定银行卡或支付宝账号
	public static final String SAVE_CARD = "wallet/save-card";

	// 在线
	public static final String ORDER_UNFINISH = "online/order-unfinish";
	/**
	 * Under the online heading, ORDER_LIST uses buy/ while ORDER_LISTS uses online/. The two names
	 * differ only by a final S.
	 */
	public static final String ORDER_LIST = "buy/order-list";
	public static final String ORDER_DETAIL = "online/order-detail";
	public static final String ORDER_LISTS = "online/order-list";
	/**
	 * SUBMIT_ORDER and PURCHASE_ONLINE_GERATION_CREATE_ORDER below both hold buy/order-save, so
	 * either one gives the same path.
	 */
	public static final String SUBMIT_ORDER = "buy/order-save";
	/**
	 * The only path here in the order/ module, and it has no sibling constants.
	 */
	public static final String CASHIER = "order/cashier";
	public static final String ONLINE_ORDER_COMPLETED = "online/order-finish";
	public static final String PURCHASE_ONLINE_COMPLETED = "buy/order-complete";
	public static final String ONLINE_ORDER_REFUSE = "online/order-refuse";
	public static final String PURCHASE_GENERATION_REFUSE = "buy/order-cancel";
	public static final String ONLINE_ORDER_SENDING = "online/order-send";
	public static final String ONLINE_ORDER_GOODS = "online/order-goods";
	public static final String PURCHASE_GENERATION_FIRM = "buy/order-sure";
	public static final String GENERATION_GOODS_DELETE = "buy/goods-delete";
	public static final String PURCHASE_ONLINE_GERATION_CREATE_ORDER = "buy/order-save";
	public static final String DELETE_PAYMENT = "payment/delete-payment";
	public static final String CREATE_PAYMENT = "payment/create-payment";
	public static final String PAYMENT_LISTS = "payment/payment-lists";
	public static final String CATEGORY_LISTS = "payment/category-lists";
	public static final String CREATE_CATEGORY = "payment/create-category";
	public static final String SHOP_MESSAGE = "message/shop-message";
	// 地址管理
	public static final String SHIPPING_ADDRESS_DEL = "purchase/shipping-address-del";
	public static final String SHIPPING_ADDRESS_EDIT = "purchase/shipping-address-edit";
	public static final String SHIPPING_ADDRESS_LISTS = "address/list";
	public static final String ADDRESS_CREATE = "address/create";
	public static final String ADDRESS_MODIFY = "address/modify";

	// 库存盘点
	public static final String STOCK_GOODS = "stock/stock-goods";
	public static final String STOP_STOCK = "stock/stop-stock";
	public static final String CREATE_STOCK = "stock/create-stock";
	public static final String SEARCH_GOODS = "stock/search-goods";
	public static final String STOCK_DETAIL = "stock/stock-detail";
	public static final String STOCK_LISTS = "stock/stock-lists";
	public static final String STOCK_RECORD = "stock/stock-record";
	public static final String COMPLETE_STOCK = "stock/complete-stock";
	public static final String STOCKED_GOODS_LISTS = "stock/stocked-goods-lists";
	public static final String UNSTOCK_GOODS_LISTS = "stock/unstock-goods-lists";

	/**
	 * These two stock/ actions are grouped apart from the block above, but they follow the same
	 * module/action form.
	 */
	public static final String STOCK_SEARCH_GOODS_BARCODE = "stock/search-goods-barcode";
	public static final String STOCK_GOODS_SKU = "stock/goods-sku";
	// 会员
	public static final String MEMBER_LISTS = "member/member-lists";
	/**
	 * MONEY_COUNT here and MEMBER_MONEY_COUNT below are the same member/money-count string.
	 */
	public static final String MONEY_COUNT = "member/money-count";
	public static final String MEMBER_DETAIL = "member/member-detail";
	public static final String MODIFY_MEMBER = "member/modify-member";
	public static final String SCORE_RECORD = "member/score-logs";
	public static final String MONEY_RECORD = "member/money-logs";
	public static final String EXCHANGE_RECORD = "member/exchange-record";
	public static final String BUY_RECORD = "member/buy-record";
	public static final String MESSAGE_LISTS = "member/message-lists";
	public static final String SEND_MESSAGE = "member/send-message";
	public static final String PAY_RATIO = "member/pay-ratio";
	public static final String MONEY_RATIO = "member/money-ratio";
	public static final String MEMBER_MONEY_COUNT = "member/money-count";

	//新增商品
	public static final String GOODS_INVENTORY_CHANGE = "goods/goods-inventory-change";
	public static final String COST_PRICE_CHANGE = "goods/cost-price-change";
	public static final String MODIFY_SALE_PRICE = "goods/modify-sale-price";
	/**
	 * Sits in the new-goods group but uses the statistic/ module.
	 */
	public static final String STATISTIC_INDEX = "statistic/index";

	//店铺整体评分
	public static final String COMMENT_LISTS = "shop/comment-lists";
	/**
	 * The shift and on-duty paths use the user/ module even though they follow a comment-list path
	 * from shop/.
	 */
	public static final String SHIFT_LISTS = "user/shift-lists";
	public static final String SHIFT_DETAIL = "user/shift-detail";
	public static final String ONDUTY_INFO = "user/onduty-info";

	//拍货
	public static final String RESET_SALE_PRICE = "purchase/reset-sale-price";

	//收银新增商品部分
	public static final String STOCK_CATEGORY_LIST = "stock/category-list";
	/**
	 * Pairs with STOCK_CATEGORY_LIST above. Both are in the stock/ module, like the stocktaking
	 * paths.
	 */
	public static final String STOCK_GOODS_BY_INCREMENT = "stock/stock-goods-by-increment";

	//收银音乐名称
	public static final String MUSIC = "music";

	public static final String PUSH_MESSAGES = "push_messages";

	/**
	 * Returns to module/action form in the message/ module, shared with SHOP_MESSAGE.
	 */
	public static final String NOTICE_LIST = "message/notice-list";

	/**
	 * An underscore name with no slash, written in the style of the local keys rather than the
	 * request paths.
	 */
	public static final String LOGIN_DEVICES = "login_devices";
}
