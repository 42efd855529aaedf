/*
 * Holds the app's network settings and its global state. It has the base and resource hosts and
 * the relative endpoint paths. It also has integer codes for network errors (999 for an unknown
 * host, 1000 to 1005 for other failures), the page size, a debug switch, the channel and version
 * strings, and three mutable static fields for the login state.
 */
package com.talleno.talleno.util;

/**
 * 网络接口及全局常量
 */
public class Constants {
	/**
	 * Endpoint paths below have no leading slash. NetWorkProjectControlled is the only complete
	 * URL, and NetWorkUserInvestHistoryWAP carries its own query string.
	 */
	public static final String QMMNetWorkBaseURL = "https://www.app-host.example/mobile/";

	/**
	 * A second host, on plain HTTP with an explicit port, kept apart from the HTTPS API base.
	 */
	public static final String QMMNetWorkResourceURL = "http://203.0.113.10:9999/";
	
	/**
	 * NetWorkRegAndroid and NetWorkRegister hold the same path, so either name reaches the same
	 * endpoint.
	 */
	public static final String NetWorkIsRegistered = "mobileRegistered";

	/**
	 * The agreement paths below all begin with "agreement/" except NetWorkOrderAgreement, which is
	 * under "account/".
	 */
	public static final String NetWorkRegisterAgreement = "agreement/registerAgreement";
	/** 设置新密码 POST */
	public static final String NetWorkSetNewPass = "account/resetLoginPassword";
	/** 设置新支付密码 POST */
	public static final String NetWorkSetNewPayPass = "account/resetPayPassword";
	
	/** 注册Android POST */
	public static final String  NetWorkRegAndroid = "registerForAndroid";
	/** 注册Android POST */
	public static final String  NetWorkRegAndroid2 = "registerForadAndroid";
	/**新注册接口*/
	public static final String  NetWorkRegister = "registerForAndroid";

	/**判断是否第三方实名认证*/
	 public static final String NetWorkIsAuthRealName = "isAuthRealName";

	/** 生成代金券的支付URL执行支付 GET*/
	public static final String NetWorkbuyWithTicket ="ticket/usableDJQ";
	/**
	 * Java names are case-sensitive, so NetWorkBuyWithTicket and NetWorkbuyWithTicket are two
	 * constants with different paths; a one-letter slip selects the other endpoint without any
	 * compile error.
	 */
	public static final String NetWorkBuyWithTicket = "product/buyWithTicket";

	/** 生成代金券的支付URL检测是否有实名帐号和交易密码 GET*/
  @Deprecated
	public static final String  NetWorkIsAuthRealNameIdAndPayPass ="product/isCanBuy";

	/** 是否有交易密码*/
	 public static final String NetWorkIsPayPass = "isPayPass";

	/** 检测交易密码*/
	public static final String  NetWorkCheckPayPass = "checkPayPass";

	/** 返回码字段*/
	public static final String NetWorkResCode = "code";

	/**
	 * 注册页面发送验证码POST
	 */
	public static final String NetWorkSendRegCode = "registerCode";
	/** 登录 POST */
	public static final String NetWorkLogin = "login";
	/** 退出 */
	public static final String NetWorkLogout = "logout";
	/** 找回密码 POST */
	public static final String  NetWorkSendBackPassCode = "resetLoginPasswordCode";
	/** 修改密码 POST */
	public static final String NetWorkUpdatePassword = "updatePassword";
	/** 发送找回支付密码验证码 POST */
	public static final String  NetWorkSendBackPayPassCode = "account/resetPayPasswordCode";

	/** 投资产品分页列表GET */
	public static final String  NetWorkProductList = "product/list";
	/** 我要预约被调用 以及产品详情里面调用*/
	public static final String NetNotice = "notice/index_list";

	/** 代金券
	 * TicketListAllUsableDJQ 可用的列表
	 * TicketListAllOverDJQ 失效的列表
	 */
	public static final String NetWorkTicketListAllUsableDJQ = "ticket/listAllUsableDJQ";
	/**
	 * Pairs with the usable-list path above: one fetches usable vouchers and this one fetches
	 * expired vouchers.
	 */
	public static final String NetWorkTicketListAllOverDJQ = "ticket/listAllOverDJQ";

	/** 网络超时3秒*/
	public static final int NetWorkLoginTimeout = 3;


	/** Socket网络超时*/
	public static final int NetWorkErrorSocketTimeout = 1000;
	/** 一般性未知网络错误*/
	public static final int NetWorkGeneralError = 1001;
	/** IO异常*/
	public static final int NetWorkErrorIOException = 1002;
	/** 连接超时*/
	public static final int NetWorkErrorConnectionTimeout = 1003;
	/** Socket网络错误*/
	public static final int NetWorkErrorSocketError = 1004;
	/** 一般性未知错误*/
	public static final int NetWorkErrorUnknown = 1005;

	/** 未知Host错误*/
	public static final int NetWorkErrorUnknownHost = 999;

	/** 红点信息 GET*/
	public static final String NetWorkMoreDotInfo = "more/dot";

	/** 推荐产品GET*/
	public static final String NetWorkRecommendedProduct = "recommend";

	/** 产品详情-介绍 GET*/
	public static final String NetWorkProductIntroduction = "product/productDesc";

	/** 全品详情-预览 GET*/
	public static final String NetWorkProductDetail = "product/productInfo";
	/** 红包详情/加载H5页面*/
	public static final String NetWorkProductDetailHTML = "product/detailProduct";
	/** 产品HTML */
	public static final String NetWorkGetProductHtml = "getProductHtml";

	/** 项目监控 */
	public static final String NetWorkProductWindControl = "product/productRisk";
	/**立即投资按钮回调*/
	public static final String NewOrOldBindBand = "rest/idauthpage";

	/** 项目监控(H5) */
	public static final String NetWorkProjectControlled = "https://m.app-host.example/wap/product/productDetail?showNav=0&productId=";

	/** 底部和侧栏关于 */
	public static final String NetWorkAbout = "rest/qianmamabout";

	/** 底部和侧栏实体物品详情啊 */
	public static final String NetCOMMODITY = "V2/prize/detail";

	/** 底部和侧栏兑换 */
	public static final String NetDUIHUAN = "winners/new_exchange";

	/** 底部和侧栏安全信息 */
	public static final String NetWorkSafeInfo = "template/securityTemplate";

	/** 底部与侧栏用户反馈提交 */
	public static final String NetWorkAddUserFeedback = "rest/customerservice/target";
	/** 提交订单POST */
	public static final String NetWorkAddOrder = "addOrder";
	/** 我的订单列表 */
	public static final String NetWorkMyOrderList = "myOrderList";
	/** 收银台 POST*/
	public static final String NetWorkPayWay = "pay/rechargeRounte";
	/** 获取绑定所有银行卡 GET*/
	public static final String NetWorkBankBind = "bankCard/addWithoutPrcptcd";
	/** 获取个人绑定所有银行卡 GET*/
	public static final String NetWorkMyBankCard = "userBankCard/list";

	/** 底部实体物品*/
	public static final String  NetWorkGoodsList = "prize/list";//底部商品列表
	/**
	 * A different path from NetWorkGoodsList despite the similar name; the trailing comments say
	 * which list each one serves.
	 */
	public static final String NetWorkGoodsListNew = "prize/listNew";//中间商品列表

	/** 获取个人银行卡列表 GET*/
	public static final String NetWorkMyBankCardList = "userBankCard/listByChannelId";

	/** 获取个人银行流水 */
	public static final String NetWorkMyBankWaterList = "myBankWaterList";
	/** 添加银行卡，校验绑卡 POST */
	public static final String NetWorkAddBankCard = "addBankCard";

	/** 获取给出序列号代表的省份列表 GET*/
	public static final String  NetWorkProvinceList = "province/list";

	/** 获取给出省份ID的城市列表 GET*/
	public static final String  NetWorkCityList = "city/list";

	/** 绑定银行卡*/
	public static final String NetWorkBindBankCard = "userBankCard/bindBankCard";
	/** 获取银行列表 GET*/
	public static final String  NetWorkbankList = "bank/listByProductChannel";

	/** 获取支行列表 GET*/
	public static final String NetWorkBranchList = "bank/branchQuery";

	/** 我的帮助中心 GET*/
	public static final String NetWorkHelpList = "help/list";

	/** 资金记录 GET*/
	public static final String NetWorkDealRecord = "account/customerPointHistory";

	/** 消息记录 GET*/
	public static final String  NetWorkMsgList = "message/list";

	/** 设置支付密码 POST*/
	public static final String NetWorkSetPayPass = "account/addPayPassword";

	/** 我的资产 GET*/
	public static final String NetWorkMyAssert = "account/index";

	/** 回款记录 GET*/
	public static final String  NetWorkInvestList = "account/productAccountList";

	/** 我的积分 GET*/
	public static final String  NetWorkMyIntegral = "customerScore/score";
	/** 我的积分兑换记录 GET*/
	public static final String  NetWorkMyIntegralExchangeList = "winners/list";
	/** 积分兑换 POST*/
	public static final String  NetWorkAddIntegralExchange = "winners/exchange";
	/** 我的收益 GET*/
	public static final String  NetWorkProductAccount = "account/productAccount";

	/** 支付协议 GET*/
	public static final String  NetWorkPayAgreement = "agreement/sequestrateAgreement";

	/** 隐私保护条款 GET*/
	public static final String  NetWorkPrivateAgreement = "agreement/privacyAgreement";

	/** 积分记录 GET*/
	public static final String NetWorkScoreRecordList = "customerScore/scoreRecordlist";

	/** 积分获取 GET*/
	public static final String  NetWorkCustomerListMyAward = "customer/listMyAward";

	/** 版本检测 GET*/
	public static final String  NetWorkCheckClientVersion = "version/checkSpecialVersion";

	/** 加息-获取收益GET*/
	public static final String  NetWorkCountInterest = "product/countInterest";
	/**加息券、获取可用代金券和加息券个数GET*/
	public static final String   NetWorkavailableAndDjqCount ="product/availableAndDjqCount";
    /**用户投资协议GET*/
    public static final String NetWorkOrderAgreement = "account/productAgreement";

    /** 认证并添加银行卡 POST*/
	public static final String  NetWorkauthAddBankCard = "account/identityVerification2";

	/**
	 * Plain identity verification, as opposed to NetWorkauthAddBankCard, which calls
	 * identityVerification2 and adds a bank card in the same step.
	 */
	public static final String NetWorkAuthRealName = "account/identityVerification";

	/** 第三方开通子帐户 GET*/
	public static final String  OpenChannelAccount = "account/openProductAccount";

	/** 产品GET*/
	public static final String  NetWorkOrderDetail = "orderDetail";//产品详情
	/**
	 * Sits next to NetWorkOrderDetail, and both are paths without an "account/" or "product/"
	 * prefix.
	 */
	public static final String  NetWorkOrderResolve = "orderResolve";

	/** 提现申请 POST*/
	public static final String NetWorkWithdrawApply = "account/withdrawApply";     //提现申请
	/** 提现记录 POST*/
	public static final String NetWorkWithdrawList = "account/listWithdrawalRecord";

	/** 充值记录 POST*/
	public static final String NetWorkRechargeList = "account/listRechargeRecord";
	/** 充值请求 POST*/
	public static final String NetWorkRechargeRequest = "account/rechargeRequest";
	/** 充值结果 POST*/
	public static final String NetWorkRechargeResult = "account/rechargeResult";

	/** 项目可购买GET*/
	public static final String  NetWorkProductCanBuy = "product/isCanBuy";
	/** 协议模板 GET*/
	public static final String  NetWorkAgreementTemplate = "product/productAgreementTemplate";

	/** 获取我的资产首页 GET*/
	public static final String  NetWorkMyAssetsNew = "account/indexNew";

	/** 用户投资记录(H5) */
	public static final String NetWorkUserInvestHistoryWAP = "mycurrPlan?showNav=0";

	/** 可用金额*/
	public static final String NetWorkAvailableAmount = "account/available";
	/** 弹窗广告（新）*/
	public static final String NewPopup = "V2/index/indexShowAdFrame";
	/** 推广获利 */
	public static final String NetWorkActivityList = "activity/list";
	/** Get网络请求分页，每页10条*/
	public static final Integer COMMON_PAGE_SIZE = 10;

	/***  是否开启Debug */
	public static final boolean DEBUG = false;

	/** 秘钥key*/
	public static final String KEY = "YOUR_KEY_HERE";

	/*** 判断渠道*/
	public static final String chanel = "0";

	/**
	 * A final string compared as text rather than as a number; DEBUG above is a compile-time false
	 * constant, so the compiler can drop code guarded by it.
	 */
	public final static String QMMCurrentVersionCode = "0";

	/** 是否已登录*/
	public static boolean isLogin = false;
	
	/** 是否已设置密码*/
	public static boolean isSetPassword = false;

	/**
	 * Like isLogin and isSetPassword above, this is mutable static state shared by all code in the
	 * process. It is null until something assigns it.
	 */
	public static String  UserName;//用户的名字（头像展示）
}
