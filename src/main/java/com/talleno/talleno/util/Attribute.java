/*
 * String keys under which sub views pass values to one another through the controller's attribute
 * store, as WithdrawSubView does with setAttribute and getAttribute. Only the string value matters
 * for a lookup, so a writer and a reader must use the same field. The fields are static but not
 * final, so reassigning one changes the key for every later use in the process. Some keys, such as
 * "able_withdrawal_amount" and "isNew", are written as literals at their call sites and have no
 * field here.
 */
package com.talleno.talleno.util;

/**
 * 页面传递的属性
 */
public class Attribute {

    public static String CHOICE_BANK = "choice_bank";
    public static String REGISTER_PHONE = "register_phone";     /** 注册的手机号码 */
    public static String MESSAGE = "message";                   /** 消息中心 */
    public static String MONEY_COUNT = "money_count";           /** 加息收益 */
    public static String MONEY_AMOUNT = "money_amount";         /** 本金 */
    /**
     * The value is spelled "hasPayPasswrod", and any reader must use this exact text.
     */
    public static String HAS_PAY_PASSWROD = "hasPayPasswrod"; // 是否设置交易密码
    public static String HAS_REALNAME = "hasRealName"; // 是否已有实名认证帐号
    public static String HAS_ACCOUNT = "hasAccount"; // 是否已开通第三方帐号（新用户/老用户）

    public static String PRODUDT_DESC_PRODCT_ID = "productId_desc_id";           // 项目详情ID

    public static String PRO_ID = "pro_id";   // 项目ID
    public static String PRO_DETAIL = "pro_detail";  //项目详情

    public static String PRO_CHANNEL_ID = "product_channel_id";  //产品渠道ID

    /**
     * WithdrawSubView sets both of these flags to true just before it pushes CHOICELIST.
     */
    public static String IS_CHOOSE_CARD = "is_choose_card";
    public static String IS_CHOOSE_CARD_NEW = "is_choose_card_new";
    public static String IS_PAY = "is_pay";
    public static String PAY_PASSWORD = "pay_password";

    public static String WEBVIEW_TITLE = "webview_title";
    public static String WEBVIEW_TYPE = "webview_type";
    public static String WEBVIEW_URL = "webview_url";

    public static String USER_INFO = "user_info";

    public static String WEBVIEW_CONTENT = "webview_content";

    public static String PHONE_NUM = "phone_num";
    public static String FIND_PWD_BACK_CODE = "find_pwd_back_code";
    public static String TRANSATION_RECORDER_ITEM = "transation_recorder_item";
    public static String FORGET_LOGIN_CODE = "forget_login_code";
    public static String FORGET_LOGIN_PHONE = "forget_login_phone";

    public static String LOGIN_TIME_OUT = "login_time_out";       //登录超时

    /**
     * Carries the card list handed to the choice view; CHOOSE_RESULT is a separate key.
     */
    public static String CHOOSE_LIST = "choose_list";
    public static String CHOOSE_RESULT = "choose_result";
    public static String PRO_NAME = "pro_name";

    /**
     * 是否为更改交易密码
     */
    public static String IS_CHANGE_PAY_PWD = "is_change_pay_pwd";
    public static String IS_GO_TO_SET_PATTERN_PWD = "is_go_to_set_pattern_pwd";//标记登录成功以是否需要进行设置手势密码

    /**
     * 客服WebView路径
     */
    public static String CUSTOMER_WEB_VIEW_URL = "customer_web_view_url";
    /**
     * 红包WebView路径
     */
    public static String RED_PACKGE_WEB_VIEW_URL = "red_packge_web_view_url";
    /**
     * 当前选中的用户的票据名在队列中的位置
     */
    public static String CURRENT_SELECTED_USER_TICKET="ticket_name";

    /**
     * 当前使用投资券购买产品的投资券代码
     */
    public static String CURRENT_BUY_TICKRT_CODE = "ticket_Code";

    /**
     * 当前产品的千米币
     */
    public static String CURRENT_MILI = "current_mili";

    /**
     * 首页各入口网页的地址和标题
     */
    public static String WEBVIEW_URL1 = "webview_url1";
    /**
     * The numbered URL keys pair with the HOME_WEBVIEW_TITLE keys by suffix, so an entry added on
     * one side needs its match on the other.
     */
    public static String WEBVIEW_URL2 = "webview_url2";
    public static String WEBVIEW_URL3 = "webview_url3";
    public static String WEBVIEW_URL4 = "webview_url4";
    public static String WEBVIEW_URL10 = "webview_url10";
    public static String HOME_WEBVIEW_TITLE = "home_webview_title";
    public static String HOME_WEBVIEW_TITLE2 = "home_webview_title2";
    public static String HOME_WEBVIEW_TITLE3 = "home_webview_title3";
    public static String HOME_WEBVIEW_TITLE4 = "home_webview_title4";
    public static String HOME_WEBVIEW_TITLE10 = "home_webview_title10";
    public static String HOME_WEBVIEW_TITLE11 = "home_webview_title11";
    public static String IDENTITY_WEB_VIEW_URL = "identity_web_view_url";
    public static String SUMAPAY_WEB_VIEW_URL = "sumapay_web_view_url";

}
