/*
 * Holds the app's shared constants: string keys for intent extras, request parameters and JSON
 * fields, int request and result codes for activity and permission round trips, page sizes, prompt
 * sound file names and the local database name. The class has no behavior of its own. Two screens
 * exchange data only when both sides use the same constant, since keys and codes are matched by
 * exact value. Request codes mostly sit in a 1000s block, a 2000s block and a 9000s block, all
 * below the 16-bit limit Android puts on request codes from a FragmentActivity.
 */
package com.quavavia.shopmanager.app;

import android.Manifest;

public class Constant {
    public static final String IMG = "img";
    public static final String PIC = "pic";
    public static final int XVIEW_PAGER_HEADER_POSITION = 0; //首页hander
    /**
     * Page size for paged lists; REQUEST_COUNT below holds the same value, 10, as the default
     * request count.
     */
    public static final int PAGE_NUM = 10; //10个一页
    public static final String LIMIT = "limit";
    public static final String ORDER_KEY = "order"; //排序
    public static final String ORDER_STATUS = "order_status";
    public static final String PASSWORD = "password"; // 密码
    public static final String TOKEN = "token"; //Token
    public static final String EMPTY = ""; // 空
    public static final String GOODS_ID_KEY = "goods_id"; // 商品ID
    /**
     * The stored text is "googds_key". Sender and receiver must both use this constant, since a
     * retyped "goods_key" would not match.
     */
    public static final String GOOGDS_KEY = "googds_key"; // 商品实体类
    public static final String OSUPPLIER_KEY = "osupplier"; //配件供应商key
    public static final String REPORT_DETAIL_KEY = "report_detail"; //售卖详情key
    public static final String START_DATE_KEY = "start_date_key"; //售卖详情起始时间key
    public static final String END_DATE_KEY = "end_date_key"; //售卖详情结束时间key
    public static final String EXPIRATION_REMIND_KEY = "expiration_remind_key"; //到期提醒
    public static final String KEYWORDS_KEY = "keywords_key"; //搜索请求关键字
    public static final String SHOP_KEY = "shop_key"; //门店key
    public static final String SALE_DATA_KEY = "sale_data_key";
    public static final String NEW_MESSAGE_KEY = "new_message_key";//消息
    public static final int INVALIDATE = -1;
    public static final String S_INVALIDATE = "0";
    public static final int I_ZERO = 0;
    public static final String S_ZERO = "0";
    public static final float F_ZERO = 0;
    /**
     * Boxed Double rather than a double literal, so it can be assigned straight to nullable Double
     * fields such as ActivityData.activity_price.
     */
    public static final Double DOUBLE_ZERO = 0d;

    public static final String PHONE_LABEL = "17000000000";
    /**
     * Typed as CharSequence so it can be passed to String.contains or String.replace(CharSequence,
     * CharSequence), which match the dot literally, not as a regex wildcard.
     */
    public static final CharSequence DOT = "."; //国家分隔符
    public static final String API_VERSION_KEY = "api_version"; //版本号key
    /**
     * Value sent under API_VERSION_KEY; the two are used as one name/value pair.
     */
    public static final int API_VERSION_VALUE = 1; //版本号
    public static final String ENUM_KEY = "enum_key"; //enum 枚举值
    public static final String BASE_MODELS_KEY = "base_models_key"; //枚举列表
    public static final String GOODS_MODEL_KEY = "goods_model"; // 商品模型
    public static final String IS_EDIT_KEY = "is_edit_key"; //是否编辑
    public static final String GOODS_MODEL_LIST_KEY = "goods_model_list_key"; //添加商品模型列表
    public static final String SUPPLIER_MODEL_KEY = "supplier_model"; // 供应商模型
    public static final String TARGET_CLASS = "target_class";
    /**
     * Same text, "list", as RESPONSE_LIST, so either constant names the same JSON field.
     */
    public static final String ACCOUNT_LIST = "list";
    public static final String HAS_MORE_KEY = "has_more_key"; //是否有下一页
    public static final String ADDRESS_KEY = "address_key"; //地址key
    public static final String RELATION_GOODS_MODEL_KEY = "RELATION_GOODS_MODEL_KEY"; // 相关商品模型
    public static final String RECEIVED_MSG = "received_msg";//新的推送消息
    /**
     * ALARM, HUMAN_VOICE and CAR_WHISTLE are the prompt sound file names that
     * AppSetConfig.sound_name chooses among, per its comment.
     */
    public static final String ALARM = "alarm.wav";//提示音
    public static final String HUMAN_VOICE = "human_voice.wav";//提示音
    public static final String CAR_WHISTLE = "car_whistle.wav";//提示音
    public static final String FIRST_KEY = "first_key";//第一次登录
    public static final int FIRST = 1;
    public static final int VERSION = 1;
    public static final String DB_NAME = "shopmanager.db";
    //图片选择
    public static final String BITMAP_URI_PARAM = "path";
    public static final String BITMAP_LOCALPATH_PARAM = "dataUri";
    //钱包
    public static final String WALLET_KEY = "wallet_key"; //Wallet
    public static final String WITHDRAW_KEY = "withdraw_key";
    public static final String BANK_CARD_KEY = "bank_card_key";
    public static final String SHOP_ID_KEY = "shop_id_key";
    
    /**
     * RESPONSE_CODE, RESPONSE_DATA and RESPONSE_LIST are JSON field names looked up in server
     * responses.
     */
    public static final String RESPONSE_CODE = "code";
    public static final String RESPONSE_DATA = "data";
    public static final String RESPONSE_LIST = "list";
    /**
     * Literal text of an empty JSON array and an empty object, for testing a raw field or body as
     * a string before it is parsed.
     */
    public static final String RESPONSE_EMPRY_ARRAY = "[]";
    public static final String RESPONSE_EMPRY_OBJECT = "{}";
    public static final String GOODS_SEARCH_SCAN_TYPE_KEY = "bills_type"; // 商品进货下单扫码页面的标识
    //申请权限
    public static final int REQUEST_EXTERNAL_STORAGE = 9001;
    public static final int REQUEST_READ_PHONE = 9002;
    public static final int REQUEST_SELECT_PICKER = 9003;
    public static final String REVENUE_TYPE_KEY = "revenue_type";
    //权限
    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    
    public static final String SELECTED_TREND_KEY = "selected_ratio";
    public static final int REQUEST_SELECT_SUPPLIER = 2004;  //选择供应商
    public static final int REQUEST_BILL_LIST = 2005;
    public static final int REQUEST_BILLS_MODIFY = 2006;
    public static final int REQUEST_INPUT = 2007;
    public static final int REQUEST_CHECK = 2008;
    public static final int REQUEST_SUPPLIER = 2012;
    public static final int REQUEST_SUPPLIER_EDIT = 2013;
    public static final String SELECT_SHOPS_KEY = "select_shops_key"; //选择的门店
    public static final int REQUEST_SHOP_MODIFY = 1037; //门店修改
    public static final int REQUEST_SCAN_BID_CHANGE = 1023; //批价变价扫码
    public static final int REQUEST_BID_CHANGE = 1024;//批价变价
    public static final int REQUEST_GOODS_ADD = 1025;  //商品添加，修改
    /**
     * RESULT_* codes are positive, so none equals Activity.RESULT_OK (-1) or RESULT_CANCELED (0)
     * when passed to setResult.
     */
    public static final int RESULT_GOODS_ADD_OK = 1026;

    public static final int RESULT_CODE_TIME = 1027;

    public static final String TREND_KEY = "ratio";
    public static final int REQUEST_SELECT_TREND = 1021;

    public static final int REQUEST_SCAN_STOCKING_MANAGE = 1022; //扫码库存管理页面搜索

    public static final int REQUEST_STAFF_DETAIL = 1028; //员工详情
    public static final int REQUEST_STAFF_EDIT = 1029; //员工编辑

    public static final int RESULT_STAFF_EDIT = 1030;
    public static final int RESULT_STAFF_DELETE = 1031;
    public static final int REQUEST_MEMBER_EDIT = 1032;
    public static final int RESULT_MEMBER_EDIT = 1033;
    public static final int REQUEST_ADDR_EDIT = 1034;
    /**
     * Equal to REQUEST_ADDR_EDIT (1034), as RESULT_ADDR_ADD equals REQUEST_ADDR_ADD (1035).
     * onActivityResult gets request and result codes in separate parameters, so the shared numbers
     * do not collide.
     */
    public static final int RESULT_ADDR_EDIT = 1034;
    public static final int REQUEST_ADDR_ADD = 1035;
    public static final int RESULT_ADDR_ADD = 1035;

    public static final int REQUEST_ADDR_CHOOSE = 1036;
    public static final int REQUEST_SUPPLIER_PICKER = 1038;
    public static final int REQUEST_CASH_ORDER = 1039;
    public static final int RESULT_CASH_ORDER = 1040;
    public static final int REQUEST_SCAN_ADD_ZENG = 1012; //赠品搜索界面
    public static final int REQUEST_GOODS_MODIFY = 1020; //商品详情进入修改
    public static final int REQUEST_ADD_SON = 1002; //子商品添加
    public static final int REQUEST_SCAN_ADD_SON = 1003; //子商品扫码添加
    public static final int REQUEST_ADD_ZENG = 1013; //赠品添加
    public static final int RESULT_GOODS_DELETE = 1014;
    public static final int REQUEST_SELECT_SHORT_CUT = 1000; //通用快捷入口
    public static final int REQUEST_SELECT_SHOPS= 1001;
    public static final int SCAN_BARCODE_CODE = 1004; //通用条码
    public static final int SCAN_BARCODE_RELATED = 1045; //关联商品条码
    public static final int REQUEST_GOODS_DETAIL = 1005; //商品详情
    public static final int REQUEST_COUNT = 10; //默认请求个数
    public static final int REQUEST_CODE_ACT = 1006; //活动价
    public static final int REQUEST_CODE_UNIT = 1007; //选择计量单位
    public static final int REQUEST_CODE_EDIT = 1008; //编辑页面
    public static final int REQUEST_CASH_DETAIL = 1041; //提现详情
    public static final int REQUEST_ENABLE_NETSHOP = 1042;
    public static final int REQUEST_PHONE_CALL = 1043;
    public static final int REQUEST_EXIT_COMMEND = 1044;
    public static final int REQUEST_CODE_ACT_TIME = 1009; //活动时间
    public static final int REQUEST_DATE_AND_TIME_START = 1010; // 动态设备,开始时间
    public static final int REQUEST_DATE_AND_TIME_END = 1011; // 动态设备,结束时间
    public static final int RESULT_CODE_PHONE_NUM= 1017; //选择手机联系人
    public static final int REQUEST_CODE_TAKE= 1015; //调用系统相机
    public static final int RESULT_CODE_TAKE_SUCCESS= 1016; //系统相机拍照成功
    public static final int REQUEST_GENERATION_EDIT= 2025; //套系编辑
    /**
     * Shares 1017 with RESULT_CODE_PHONE_NUM, so a result-code check for either also matches the
     * other.
     */
    public static final int RESULT_CODE_AMBUM_SUCCESS= 1017; //系统相册选取成功
    public static final int RESULT_CODE_SHOP_NOTICE= 1018; //门店公告
    public static final int RESULT_CODE_SHOP_MAP= 1019; //门店地图
    /**
     * Caps the goods sent in one request: 1000 goods would go as 400, 400 and 200, three requests.
     */
    public static final int INVENTORY_SET_NUM_ASYNC = 400; //设置安全库存，修改库存、修改过期时间 申请一次传递的商品个数
    public static final int REQUEST_ADD_REVENUE = 2009;
    public static final int REQUEST_SELECT_REVENUE_TYPE = 2010;
    public static final int REQUEST_INVENTORY_GOODS = 2011; //进入盘点
    public static final int REQUEST_SYSTEM_ALERT = 2014; //浮窗权限
    public static final int REQUEST_CODE_CREATE_REVENTUE = 2015; //创建购买记录流水
    public static final int REQUEST_CODE_CONTACT_CUSTOMER = 2016; //联系上账用户
    public static final int REQUEST_CALL_PHONE = 2017; //打电话
    /**
     * These _KEY names are int codes, not string keys. The six values up to 2027 are all distinct,
     * and none repeats another code in this class.
     */
    public static final int BILLS_EIDT_GOODS_KEY = 2018; // 单据里面编辑商品
    public static final int BILLS_AUTO_EIDT_GOODS_KEY = 2019; // 单据里面编辑商品， 自动录入方式
    public static final int INVENTORY_EIDT_GOODS_KEY = 2020; // 盘点里面编辑商品
    public static final int INVENTORY_AUTO_EIDT_GOODS_KEY = 2021; // 盘点里面编辑商品 ,自动录入方式
    public static final int GENERATION_EIDT_GOODS_KEY = 2027; // 进货单 上下架时编辑商品
    public static final int GENERATION_AUTO_EIDT_GOODS_KEY = 2026; // 进货单中编辑商品， 自动录入方式
    public static final int INVENTORY_UNION_GOODS = 491; // 盘点里面编辑商品
    public static final int REQUEST_CALCULATOR = 2022; //计算器
    public static final int REQUEST_SET_STOCK = 2023; //设置安全库存
    public static final int REQUEST_SUPPLIER_ORDER_DETAIL = 2024; //验证码详情，单据列表，下架
    public static final int REQUEST_GENERATION_SCAN = 2028; //进货扫码单
    public static final int REQUEST_GENERATION_INPUT_BARCODE = 2029; //进货单扫码录入条码
    public static final int REEUEST_PICK_UP_CASH = 2030;
    public static final int REQUEST_MODIFY_BANK_CARD = 2031; //提现银行卡修改
    //单据请求code
    public static final int REQUEST_PURCHASE_GOODS_DETAIL = 2001; //采购单商品详情
    public static final int REQUEST_ALLOCATE_GOODS_DETAIL = 2002; //调拨单商品详情
    public static final int REQUEST_REFUND_GOODS_DETAIL = 2003; //退货单商品详情
    //im
    public static final String IM_APP_ID = "YOUR_IM_APP_ID"; //im appId

}
