/*
 * Static helpers that each start one server request: the method builds a new task object, sets the
 * caller's integer tag on it, and calls execute with a fixed list of named RequestParameter pairs.
 * The first five arguments are shared by all of them: the Context, whether a waiting dialog is
 * shown, whether that dialog can be cancelled, its text, and the WebRequestCallbackInfc that
 * receives the outcome. Every method returns void, so a reply can only reach the caller through
 * that callback. No fields exist, so nothing is shared between calls and no call order is enforced
 * here; any order the server needs between requests is up to the callers. The real work of each
 * method is choosing the task class and mapping its Java arguments to the exact key strings, plus
 * a few constant values such as channel 2, channelId "1" or OS_ANDROID.
 */
package com.talleno.webmanager;

import android.content.Context;

import com.talleno.talleno.webservice.RequestParameter;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.talleno.talleno.webtask.AboutTask;
import com.talleno.talleno.webtask.ActivityListTask;
import com.talleno.talleno.webtask.AddBankCardTask;
import com.talleno.talleno.webtask.AddIntegralExchangeTask;
import com.talleno.talleno.webtask.AddOrderTask;
import com.talleno.talleno.webtask.AddUserFeedbackTask;
import com.talleno.talleno.webtask.AgreementTemplateTask;
import com.talleno.talleno.webtask.AuthRealNameTask;
import com.talleno.talleno.webtask.AvailableAmountTask;
import com.talleno.talleno.webtask.BankBindTask;
import com.talleno.talleno.webtask.BindBankCardTask;
import com.talleno.talleno.webtask.BindCardAndIdentityTask;
import com.talleno.talleno.webtask.BranchListTask;
import com.talleno.talleno.webtask.BuyTask;
import com.talleno.talleno.webtask.BuyWithTicketTask;
import com.talleno.talleno.webtask.CheckClientVersionTask;
import com.talleno.talleno.webtask.CityListTask;
import com.talleno.talleno.webtask.CommodityTask;
import com.talleno.talleno.webtask.ConvertTask;
import com.talleno.talleno.webtask.CountInterestTask;
import com.talleno.talleno.webtask.ForgotPasswordTask;
import com.talleno.talleno.webtask.GetImageCodeTask;
import com.talleno.talleno.webtask.GetProductHtmlTask;
import com.talleno.talleno.webtask.GoodsListTask;
import com.talleno.talleno.webtask.HelpListTask;
import com.talleno.talleno.webtask.InvestListTask;
import com.talleno.talleno.webtask.IsAuthRealNameIdAndPayPassTask;
import com.talleno.talleno.webtask.IsAuthRealNameTask;
import com.talleno.talleno.webtask.IsPayPassTask;
import com.talleno.talleno.webtask.IsRegisteredTask;
import com.talleno.talleno.webtask.LoginTask;
import com.talleno.talleno.webtask.LogoutTask;
import com.talleno.talleno.webtask.MobileImeiTask;
import com.talleno.talleno.webtask.MobileIndexTask;
import com.talleno.talleno.webtask.MoreDotInfoTask;
import com.talleno.talleno.webtask.MsgListTask;
import com.talleno.talleno.webtask.MyAssertTask;
import com.talleno.talleno.webtask.MyAssetsNewTask;
import com.talleno.talleno.webtask.MyAwardDetailTask;
import com.talleno.talleno.webtask.MyAwardListTask;
import com.talleno.talleno.webtask.MyBankCardListTask;
import com.talleno.talleno.webtask.MyBankCardTask;
import com.talleno.talleno.webtask.MyBankWaterListTask;
import com.talleno.talleno.webtask.MyDealRecordTask;
import com.talleno.talleno.webtask.MyIntegralExchangeListTask;
import com.talleno.talleno.webtask.MyIntegralTask;
import com.talleno.talleno.webtask.MyOrderListTask;
import com.talleno.talleno.webtask.MyVoucherOne;
import com.talleno.talleno.webtask.MyVoucherTwo;
import com.talleno.talleno.webtask.NewOrOldBindBandTask;
import com.talleno.talleno.webtask.NoticeTask;
import com.talleno.talleno.webtask.OpenChannelAccountTask;
import com.talleno.talleno.webtask.OrderAgreementTask;
import com.talleno.talleno.webtask.OrderDetailTask;
import com.talleno.talleno.webtask.OrderResolveTask;
import com.talleno.talleno.webtask.PayAgreementTask;
import com.talleno.talleno.webtask.PopupTask;
import com.talleno.talleno.webtask.PrivateAgreementTask;
import com.talleno.talleno.webtask.ProductAccountInfoTask;
import com.talleno.talleno.webtask.ProductBankListTask;
import com.talleno.talleno.webtask.ProductCanBuyTask;
import com.talleno.talleno.webtask.ProductDetailHTMLTask;
import com.talleno.talleno.webtask.ProductDetailTask;
import com.talleno.talleno.webtask.ProductIntroductionTask;
import com.talleno.talleno.webtask.ProductListTask;
import com.talleno.talleno.webtask.ProductWindControlTask;
import com.talleno.talleno.webtask.ProvinceListTask;
import com.talleno.talleno.webtask.RechargeAuthRequestTask;
import com.talleno.talleno.webtask.RechargeListTask;
import com.talleno.talleno.webtask.RechargeRequestTask;
import com.talleno.talleno.webtask.RechargeResultTask;
import com.talleno.talleno.webtask.RecommendedProductTask;
import com.talleno.talleno.webtask.RegAndroidTask;
import com.talleno.talleno.webtask.RegisterAgreementTask;
import com.talleno.talleno.webtask.RegisterTask;
import com.talleno.talleno.webtask.SendBackPassCodeTask;
import com.talleno.talleno.webtask.SendBackPayPassCodeTask;
import com.talleno.talleno.webtask.SendRegCodeTask;
import com.talleno.talleno.webtask.SendRegisterCodeTask;
import com.talleno.talleno.webtask.SetNewPassTask;
import com.talleno.talleno.webtask.SetNewPayPassTask;
import com.talleno.talleno.webtask.SetPayPassTask;
import com.talleno.talleno.webtask.UpdateBankCardTask;
import com.talleno.talleno.webtask.UpdatePasswordTask;
import com.talleno.talleno.webtask.UserDjqTicketCountTask;
import com.talleno.talleno.webtask.WithdrawApplyTask;
import com.talleno.talleno.webtask.WithdrawListTask;

/**
 * Has no fields and no instance members; every method is public static void, so the class only
 * groups request builders under one name. A new endpoint follows the same three steps used
 * throughout: construct the task with the five shared arguments, set the tag, then execute with
 * key/value pairs whose key strings must match what the server expects exactly.
 */
public class NetWorkManager {

	/**
	 * 是否注册
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 * @param phone
	 */
	public static void isRegistered(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String phone) {
		// The pattern used by every method: a fresh task per call, so two quick calls never share
		// a task object or its tag.
		IsRegisteredTask isregistered = new IsRegisteredTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		// The tag is set before execute, so it is already on the task when the request starts; it
		// is the caller's number for this kind of request.
		isregistered.setTag(tag);
		// Only one pair is sent, the phone number under the key mobile; no format check or
		// trimming happens here.
		isregistered.execute(new RequestParameter("mobile", phone));

	}

	/**
	 * 发送注册验证码
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 * @param phone
	 */
	public static void sendRegCode(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String phone) {
		// Sends the same single mobile pair as isRegistered; the two methods differ only in the
		// task class, which is what selects the request.
		SendRegCodeTask sendRegCodeTask = new SendRegCodeTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		sendRegCodeTask.setTag(tag);
		sendRegCodeTask.execute(new RequestParameter("mobile", phone));

	}

	/**
	 * 注册
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 * @param phone
	 * @param password
	 * @param mcode
	 */
	public static void register(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String phone, String password, String mcode) {
		RegisterTask registerTask = new RegisterTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		registerTask.setTag(tag);
		// The one password argument is sent twice, as password and passwordAgain, so on this path
		// the two values can never differ; channelId is the fixed string "1". Example:
		// register(..., "p", "pw1", "6789") sends mobile=p, password=pw1, passwordAgain=pw1,
		// channelId=1, code=6789.
		registerTask.execute(new RequestParameter("mobile", phone), new RequestParameter("password", password), new RequestParameter("passwordAgain", password), new RequestParameter("channelId", "1"), new RequestParameter("code", mcode));
	}

	/**
	 * 登录
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 * @param phone
	 * @param password
	 */
	public static void login(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String phone, String password) {
		LoginTask loginTask = new LoginTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		loginTask.setTag(tag);
		// Sends exactly two pairs, mobile then password; this method does no checks on empty or
		// null input, so any validation has to happen before the call.
		loginTask.execute(new RequestParameter("mobile", phone), new RequestParameter("password", password));

	}

	/**
	 * 找回密码的验证码
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 * @param phone
	 */
	public static void sendBackPassCode(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String phone) {
		SendBackPassCodeTask sendBackPassCodeTask = new SendBackPassCodeTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		sendBackPassCodeTask.setTag(tag);
		// Uses the same single mobile key as sendRegCode; only the task class differs, which picks
		// the password-recovery code request rather than the registration one.
		sendBackPassCodeTask.execute(new RequestParameter("mobile", phone));

	}

	/**
	 * 重置密码
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 * @param phone
	 * @param password
	 * @param mcode
	 */
	public static void setNewPass(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String phone, String password, String mcode) {
		SetNewPassTask setNewPassTask = new SetNewPassTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		setNewPassTask.setTag(tag);
		// As in register, the single password fills both password and passwordAgain. Example:
		// setNewPass(..., "m", "abc", "1234") sends mobile=m, password=abc, code=1234,
		// passwordAgain=abc.
		setNewPassTask.execute(new RequestParameter("mobile", phone), new RequestParameter("password", password), new RequestParameter("code", mcode), new RequestParameter("passwordAgain", password));

	}

	/**
	 * 是否实名认证
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void isAuthRealName(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		IsAuthRealNameTask isAuthRealNameTask = new IsAuthRealNameTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		isAuthRealNameTask.setTag(tag);
		// An explicitly empty RequestParameter array is the same, for a varargs execute, as
		// calling execute() with no arguments; no user identifier is sent from here.
		isAuthRealNameTask.execute(new RequestParameter[] {});

	}

	/**
	 * 是否设置交易密码
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void isPayPass(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		IsPayPassTask isPayPassTask = new IsPayPassTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		isPayPassTask.setTag(tag);
		// No pairs are sent; like isAuthRealName, the question asked is fixed by the task class
		// alone.
		isPayPassTask.execute(new RequestParameter[] {});

	}

	/**
	 * 是否实名认证、details 【是否实名认证，是否设置交易密码】
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	@Deprecated
	public static void isAuthRealNameIdAndPayPass(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		// Marked @Deprecated, so callers get a compiler warning, yet the method still builds and
		// runs its task with no pairs.
		IsAuthRealNameIdAndPayPassTask isAuthRealNameIdAndPayPassTask = new IsAuthRealNameIdAndPayPassTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		isAuthRealNameIdAndPayPassTask.setTag(tag);
		isAuthRealNameIdAndPayPassTask.execute(new RequestParameter[] {});

	}

	/**
	 * 实名认证
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void authRealName(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String realName, String idCard, String bankId, String cardNumber, double amount) {
		AuthRealNameTask authRealNameTask = new AuthRealNameTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		authRealNameTask.setTag(tag);
		// Five pairs; amount is passed as a double rather than turned into a string first, so how
		// it is written into the request depends on RequestParameter. The name, id card, bank id
		// and card number go through unchanged.
		authRealNameTask.execute(new RequestParameter("realName", realName), new RequestParameter("idCard", idCard), new RequestParameter("bankId", bankId), new RequestParameter("cardNumber", cardNumber), new RequestParameter("amount", amount));

	}

	/**
	 * 设置交易密码
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void setPayPass(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String payPassword) {
		SetPayPassTask setPayPass = new SetPayPassTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		setPayPass.setTag(tag);
		// The pay password is duplicated into password and passwordAgain, the same pattern
		// register uses for the login password, so the two sent values always match.
		setPayPass.execute(new RequestParameter("password", payPassword), new RequestParameter("passwordAgain", payPassword));

	}

	/**
	 * 为设置交易密码发送验证码
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void sendBackPayPassCode(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		SendBackPayPassCodeTask sendBackPayPassCodeTask = new SendBackPayPassCodeTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		sendBackPayPassCodeTask.setTag(tag);
		// Sends no phone number, unlike sendBackPassCode; the recipient of the code is not chosen
		// by this method.
		sendBackPayPassCodeTask.execute(new RequestParameter[] {});

	}

	/**
	 * 修改设置交易密码
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 * @param mcode
	 */
	public static void setNewPayPass(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String payPassword, String mcode, String identityNumber) {
		SetNewPayPassTask setNewPayPassTask = new SetNewPayPassTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		setNewPayPassTask.setTag(tag);
		// Four pairs: the new pay password twice, the code, and identityNumber under the key
		// idCardNumber. The argument name and the key differ, so search for idCardNumber when
		// matching this to other code.
		setNewPayPassTask.execute(new RequestParameter("password", payPassword), new RequestParameter("passwordAgain", payPassword), new RequestParameter("code", mcode), new RequestParameter("idCardNumber", identityNumber));

	}

	/**
	 * 添加银行卡
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void addBankCard(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String bank_id, String bankCode, String bankCard) {
		AddBankCardTask addBankCardTask = new AddBankCardTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		addBankCardTask.setTag(tag);
		// Keys mix styles, bank_id with an underscore beside bankCode and bankCard; renaming a
		// Java parameter is harmless, but changing a key string changes what the server receives.
		addBankCardTask.execute(new RequestParameter("bank_id", bank_id), new RequestParameter("bankCode", bankCode), new RequestParameter("bankCard", bankCard));

	}

	/**
	 * 得到推荐产品
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void recommendedProduct(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		RecommendedProductTask recommendedProductTask = new RecommendedProductTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		recommendedProductTask.setTag(tag);
		// The channel is the integer constant 2 and cannot be chosen by the caller; popup sends
		// the same constant separately, so changing one does not change the other.
		recommendedProductTask.execute(new RequestParameter("productChannelId", 2));

	}

	/**
	 * 产品列表
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void productList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, int productChannelId, Integer pageSize, Integer pageNumber) {
		ProductListTask productListTask = new ProductListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		productListTask.setTag(tag);
		// productChannelId goes as an int, while page values are turned into strings with + "", so
		// 20 becomes "20"; a null Integer becomes the text "null" instead of throwing. The page
		// number is sent under pageNow.
		productListTask.execute(new RequestParameter("productChannelId", productChannelId), new RequestParameter("pageSize", pageSize + ""), new RequestParameter("pageNow", pageNumber + ""));

	}

	/**
	 * 产品详情信息
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void productDetail(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
		ProductDetailTask productDetailTask = new ProductDetailTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		productDetailTask.setTag(tag);
		// The id goes under productId; getProductHtml sends a similar id under the underscore key
		// product_id.
		productDetailTask.execute(new RequestParameter("productId", productId));

	}

	/**
	 * 得到产品银行列表
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void productBankList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productChannelId) {
		ProductBankListTask productBankListTask = new ProductBankListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		productBankListTask.setTag(tag);
		// productChannelId is a String here, whereas productList takes it as an int; both end up
		// under the same key.
		productBankListTask.execute(new RequestParameter("productChannelId", productChannelId));

	}

	/**
	 * 得到产品的HTML
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void getProductHtml(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String product_id) {
		GetProductHtmlTask getProductHtmlTask = new GetProductHtmlTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		getProductHtmlTask.setTag(tag);
		// Uses the key product_id, unlike productDetailHtml, which sends productId to a different
		// task class.
		getProductHtmlTask.execute(new RequestParameter("product_id", product_id));

	}

	/**
	 * 添加订单
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void addOrder(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productId, String amount, String bankCardNumber, String bankCode, String bankProvince, String bankCity) {
		AddOrderTask addOrderTask = new AddOrderTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		addOrderTask.setTag(tag);
		// Six string pairs passed through unchanged; because amount is a String, the caller
		// decides its formatting, such as "1000.00" versus "1000".
		addOrderTask.execute(new RequestParameter("productId", productId), new RequestParameter("amount", amount), new RequestParameter("bankCardNumber", bankCardNumber), new RequestParameter("bankCode", bankCode), new RequestParameter("bankProvince", bankProvince), new RequestParameter("bankCity", bankCity));

	}

	/**
	 * 我的订单列表
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void myOrderList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String pageSize, String PageNumber) {
		MyOrderListTask myOrderListTask = new MyOrderListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		myOrderListTask.setTag(tag);
		// Unlike the other paged calls, the page number goes under the key PageNumber with a
		// capital P and no pageNow is sent; both values are already Strings and are not converted.
		myOrderListTask.execute(new RequestParameter("pageSize", pageSize), new RequestParameter("PageNumber", PageNumber));

	}

	/**
	 * 订单详情
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void orderDetail(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String orderId) {
		OrderDetailTask orderDetailTask = new OrderDetailTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		orderDetailTask.setTag(tag);
		// A single orderId pair; a null id is passed straight to RequestParameter with no check
		// here.
		orderDetailTask.execute(new RequestParameter("orderId", orderId));

	}

	/**
	 * 我的资产
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void myAssert(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		MyAssertTask myAssertTask = new MyAssertTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		myAssertTask.setTag(tag);
		// execute() with no arguments passes an empty varargs array, equal to the new
		// RequestParameter[] {} form used in other methods.
		myAssertTask.execute();

	}

	/**
	 * 消息列表
	 */
	public static void msgList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String pageSize, String PageNumber) {
		// Takes the page as PageNumber but sends it under pageNow, while myOrderList, with the
		// same parameter names, sends PageNumber; the signature alone does not show which key is
		// used.
		MsgListTask msgListTask = new MsgListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		msgListTask.setTag(tag);
		msgListTask.execute(new RequestParameter("pageSize", pageSize), new RequestParameter("pageNow", PageNumber));

	}

	/**
	 * 意见反馈
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void addUserFeedback(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String content, String phoneNumber) {
		AddUserFeedbackTask addUserFeedbackTask = new AddUserFeedbackTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		addUserFeedbackTask.setTag(tag);
		// Feedback text and contact number are sent as given; neither is trimmed or length-checked
		// here.
		addUserFeedbackTask.execute(new RequestParameter("content", content), new RequestParameter("phoneNumber", phoneNumber));

	}

	/**
	 * 检测版本更新
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void checkClientVersion(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String clientVersionNumber) {
		CheckClientVersionTask checkClientVersionTask = new CheckClientVersionTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		checkClientVersionTask.setTag(tag);
		// Adds the constant pair osType=OS_ANDROID to the caller's version string, so the request
		// always names the Android client; the version text is sent unchanged.
		checkClientVersionTask.execute(new RequestParameter("versionNumber", clientVersionNumber), new RequestParameter("osType", "OS_ANDROID"));

	}

	/**
	 * 退出登录
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void Logout(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		LogoutTask logoutTask = new LogoutTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		logoutTask.setTag(tag);
		// Sends no pairs; note the method name starts with a capital L, so callers write
		// NetWorkManager.Logout.
		logoutTask.execute(new RequestParameter[] {});

	}

	/**
	 * 获取用户银行卡信息
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void myBankCard(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, String productId, int tag) {
		// The signature puts productId before tag, the reverse of the other methods; because one
		// is a String and the other an int, swapping them fails to compile rather than sending
		// wrong data.
		MyBankCardTask myBankCardTask = new MyBankCardTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		myBankCardTask.setTag(tag);
		myBankCardTask.execute(new RequestParameter("productId", productId));

	}

	/**
	 * Lists the user's cards for one channel, with the channel id as a String under
	 * productChannelId.
	 */
	public static void myBankCardList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productChannelId) {
		MyBankCardListTask myBankCardListTask = new MyBankCardListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		myBankCardListTask.setTag(tag);
		myBankCardListTask.execute(new RequestParameter("productChannelId", productChannelId));

	}

	/**
	 * 绑定银行卡
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void bindBankCard(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String bankId, String channelId, String bankCardNumber, String reservePhoneNumber, String bankProvince, String bankCity, String bankBranchName) {
		BindBankCardTask bindBankCardTask = new BindBankCardTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		bindBankCardTask.setTag(tag);
		// Seven pairs whose keys differ from the parameter names: bankProvince becomes
		// bankCardProvince, bankCity becomes bankCardCity, and channelId, the second argument, is
		// sent last as productChannelId. bindCard and updateBankCard use other keys for similar
		// data, so these methods are not interchangeable.
		bindBankCardTask.execute(new RequestParameter("bankId", bankId), new RequestParameter("bankCardNumber", bankCardNumber), new RequestParameter("reservePhoneNumber", reservePhoneNumber), new RequestParameter("bankCardProvince", bankProvince), new RequestParameter("bankCardCity", bankCity), new RequestParameter("bankBranchName", bankBranchName), new RequestParameter("productChannelId", channelId));

	}

	/**
	 * 购买
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void buy(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productId, String money, String ticketCode, String payPassword) {
		BuyTask buyTask = new BuyTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		buyTask.setTag(tag);
		// money is sent under amount; ticketCode and payPassword go as given, so a purchase
		// without a ticket still sends a ticketCode pair holding whatever the caller passed, null
		// included.
		buyTask.execute(new RequestParameter("productId", productId), new RequestParameter("amount", money), new RequestParameter("ticketCode", ticketCode), new RequestParameter("payPassword", payPassword));

	}

	/**
	 * 订单冲突
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	@Deprecated
	public static void orderResolve(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productId, String bankCardNumber) {
		OrderResolveTask orderResolveTask = new OrderResolveTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		orderResolveTask.setTag(tag);
		// Deprecated like isAuthRealNameIdAndPayPass; it still runs an OrderResolveTask with
		// productId and bankCardNumber.
		orderResolveTask.execute(new RequestParameter("productId", productId), new RequestParameter("bankCardNumber", bankCardNumber));

	}

	/**
	 * 获取活动信息列表
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void activityList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, Integer pageSize, Integer PageNumber) {
		ActivityListTask activityListTask = new ActivityListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		activityListTask.setTag(tag);
		// Signature order is pageSize then page number, the reverse of helpList and goodsList:
		// activityList(..., 10, 1) asks for page 1 of size 10, while helpList(..., 1, 10) asks for
		// that same page.
		activityListTask.execute(new RequestParameter("pageSize", pageSize + ""), new RequestParameter("pageNow", PageNumber + ""));

	}

	/**
	 * 帮助列表
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void helpList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, Integer page, Integer pageSize) {
		HelpListTask helpListTask = new HelpListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		helpListTask.setTag(tag);
		// Takes page before pageSize but sends pageSize first; the pair order does not follow the
		// argument order, so read the keys, not the positions.
		helpListTask.execute(new RequestParameter("pageSize", pageSize + ""), new RequestParameter("pageNow", page + ""));

	}

	/**
	 * 获取流水信息
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void myBankWaterList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		MyBankWaterListTask myBankWaterListTask = new MyBankWaterListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		myBankWaterListTask.setTag(tag);
		// No pairs are sent; the list is chosen by the task class alone.
		myBankWaterListTask.execute();

	}

	/**
	 * 商品列表
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void goodsList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, Integer page, Integer pageSize) {
		GoodsListTask goodsListTask = new GoodsListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		goodsListTask.setTag(tag);
		// Sends pageNow before pageSize, both as strings; award without paging builds the same
		// GoodsListTask with no pairs, and the paged award overload sends these values as ints.
		goodsListTask.execute(new RequestParameter("pageNow", page + ""), new RequestParameter("pageSize", pageSize + ""));

	}

	/**
	 * android注册
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 * @param password
	 * @param mcode
	 */
	public static void regAndroid(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String mobile, String password, String passwordAgain, String mcode, String recommend, String recommendCode, String channelId) {
		RegAndroidTask regAndroidTask = new RegAndroidTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		regAndroidTask.setTag(tag);
		// Unlike register, passwordAgain is its own argument, so a mismatch between the two
		// passwords is passed through rather than prevented; channelId, recommend and
		// recommendCode also come from the caller, whereas register fixes channelId to "1".
		regAndroidTask.execute(new RequestParameter("mobile", mobile), new RequestParameter("password", password), new RequestParameter("passwordAgain", passwordAgain), new RequestParameter("code", mcode), new RequestParameter("recommend", recommend), new RequestParameter("recommendCode", recommendCode), new RequestParameter("channelId", channelId));

	}

	/**
	 * 修改登录密码
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 * @param password
	 */
	public static void updatePassword(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String password, String newPassword) {
		UpdatePasswordTask updatePasswordTask = new UpdatePasswordTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		updatePasswordTask.setTag(tag);
		// Sends the current password as password and the new one as newPassword; there is no
		// confirmation pair, so any double-entry check has to happen before this call.
		updatePasswordTask.execute(new RequestParameter("password", password), new RequestParameter("newPassword", newPassword));

	}

	/**
	 * 我的积分添加兑换
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void addIntegralExchange(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String goodsId) {
		AddIntegralExchangeTask addIntegralExchangeTask = new AddIntegralExchangeTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		addIntegralExchangeTask.setTag(tag);
		// goodsId is sent under the key prizeId, the same key convert uses for its prizeId
		// argument.
		addIntegralExchangeTask.execute(new RequestParameter("prizeId", goodsId));

	}

	/**
	 * Same paging as goodsList: page goes to pageNow and pageSize to pageSize, both as strings via
	 * + "", so null turns into "null".
	 */
	public static void myIntegralExchangeList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, Integer page, Integer pageSize) {
		MyIntegralExchangeListTask myIntegralExchangeListTask = new MyIntegralExchangeListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		myIntegralExchangeListTask.setTag(tag);
		myIntegralExchangeListTask.execute(new RequestParameter("pageNow", page + ""), new RequestParameter("pageSize", pageSize + ""));

	}

	/**
	 * Sends no pairs; the task class alone selects the points query.
	 */
	public static void myIntegral(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		MyIntegralTask myIntegralTask = new MyIntegralTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		myIntegralTask.setTag(tag);
		myIntegralTask.execute(new RequestParameter[] {});

	}

	/**
	 * 风控
	 */

	public static void productWindControl(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
		ProductWindControlTask productWindControlTask = new ProductWindControlTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		productWindControlTask.setTag(tag);
		// A single productId pair; productIntroduction, productDetailHtml,
		// productAgreementTemplate and isProductCanBuy send the same one pair and differ only in
		// task class.
		productWindControlTask.execute(new RequestParameter("productId", productId));

	}

	/**
	 * Same single productId pair as productWindControl, with ProductIntroductionTask.
	 */
	public static void productIntroduction(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
		ProductIntroductionTask productIntroductionTask = new ProductIntroductionTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		productIntroductionTask.setTag(tag);
		productIntroductionTask.execute(new RequestParameter("productId", productId));

	}

	/**
	 * Same single productId pair, sent to ProductDetailHTMLTask; compare getProductHtml, which
	 * uses product_id.
	 */
	public static void productDetailHtml(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
		ProductDetailHTMLTask productDetailHTMLTask = new ProductDetailHTMLTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		productDetailHTMLTask.setTag(tag);
		productDetailHTMLTask.execute(new RequestParameter("productId", productId));

	}

	/**
	 * The method name and task differ, productAgreementTemplate running AgreementTemplateTask,
	 * driven by productId alone.
	 */
	public static void productAgreementTemplate(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
		AgreementTemplateTask agreementTemplateTask = new AgreementTemplateTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		agreementTemplateTask.setTag(tag);
		agreementTemplateTask.execute(new RequestParameter("productId", productId));

	}

	/**
	 * Takes a productAccountId rather than a productId; orderAgreement in turn takes a
	 * productSubAccountId.
	 */
	public static void productAccountInfo(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productAccountId) {
		ProductAccountInfoTask productAccountInfoTask = new ProductAccountInfoTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		productAccountInfoTask.setTag(tag);
		productAccountInfoTask.execute(new RequestParameter("productAccountId", productAccountId));

	}

	/**
	 * 产品是否可售
	 */

	public static void isProductCanBuy(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
		ProductCanBuyTask productCanBuyTask = new ProductCanBuyTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		productCanBuyTask.setTag(tag);
		// Since the method is void, the answer to whether the product can be bought is only
		// available through callBackDelegate.
		productCanBuyTask.execute(new RequestParameter("productId", productId));

	}

	/**
	 * No pairs; registerAgreement, privateAgreement and payAgreement share this shape and differ
	 * only in task class.
	 */
	public static void registerAgreement(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		RegisterAgreementTask registerAgreementTask = new RegisterAgreementTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		registerAgreementTask.setTag(tag);
		registerAgreementTask.execute(new RequestParameter[] {});

	}

	/**
	 * Same empty request as registerAgreement, with PrivateAgreementTask.
	 */
	public static void privateAgreement(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		PrivateAgreementTask privateAgreementTask = new PrivateAgreementTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		privateAgreementTask.setTag(tag);
		privateAgreementTask.execute(new RequestParameter[] {});

	}

	/**
	 * Same empty request again, with PayAgreementTask.
	 */
	public static void payAgreement(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		PayAgreementTask payAgreementTask = new PayAgreementTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		payAgreementTask.setTag(tag);
		payAgreementTask.execute(new RequestParameter[] {});

	}

	/**
	 * Sends productSubAccountId as its only pair.
	 */
	public static void orderAgreement(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productSubAccountId) {
		OrderAgreementTask orderAgreementTask = new OrderAgreementTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		orderAgreementTask.setTag(tag);
		orderAgreementTask.execute(new RequestParameter("productSubAccountId", productSubAccountId));

	}

	/**
	 * Only the channel id is sent; no user or card detail is passed from here.
	 */
	public static void openChannelAccount(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productChannelId) {
		OpenChannelAccountTask openChannelAccountTask = new OpenChannelAccountTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		openChannelAccountTask.setTag(tag);
		openChannelAccountTask.execute(new RequestParameter("productChannelId", productChannelId));

	}

	/**
	 * Sends no pairs.
	 */
	public static void getMoreDotInfo(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		MoreDotInfoTask moreDotInfoTask = new MoreDotInfoTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		moreDotInfoTask.setTag(tag);
		moreDotInfoTask.execute(new RequestParameter[] {});

	}

	/**
	 * Sends no pairs; cityList below is the call that takes a provinceCode.
	 */
	public static void provinceList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		ProvinceListTask provinceListTask = new ProvinceListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		provinceListTask.setTag(tag);
		provinceListTask.execute(new RequestParameter[] {});

	}

	/**
	 * provinceCode is sent unchanged as the only pair.
	 */
	public static void cityList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String provinceCode) {
		CityListTask cityListTask = new CityListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		cityListTask.setTag(tag);
		cityListTask.execute(new RequestParameter("provinceCode", provinceCode));

	}

	/**
	 * Of the three values only branch is changed before sending; cardNumber and cityCode go as
	 * given.
	 */
	public static void branchList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String cardNumber, String branch, String cityCode) {
		BranchListTask branchListTask = new BranchListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		branchListTask.setTag(tag);
		// branch must not be null: trim() on null throws a NullPointerException after the task is
		// built and tagged but before execute is reached. Example: "  east  " is sent as "east";
		// authAddBankCard does not trim its branch.
		branchListTask.execute(new RequestParameter("cardNumber", cardNumber), new RequestParameter("branch", branch.trim()), new RequestParameter("cityCode", cityCode));

	}

	/**
	 * Six pairs under the keys bankId, bankCardNumber, branchProviceCode, branchCityCode,
	 * branchName and productChannelId, the last from channelId; updateBankCard sends the same keys
	 * plus one more.
	 */
	public static void bindCard(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String bankId, String bankCardNumber, String bankProvinceCode, String bankCityCode, String bankBranchName, String channelId) {
		BankBindTask bankBindTask = new BankBindTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		bankBindTask.setTag(tag);
		bankBindTask.execute(new RequestParameter("bankId", bankId), new RequestParameter("bankCardNumber", bankCardNumber), new RequestParameter("branchProviceCode", bankProvinceCode), new RequestParameter("branchCityCode", bankCityCode), new RequestParameter("branchName", bankBranchName), new RequestParameter("productChannelId", channelId));

	}

	/**
	 * Channel id as a String, page values as strings via + ""; pageSize 15 and pageNumber 2 send
	 * "15" and "2", the latter under pageNow.
	 */
	public static void rechargeList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productChannelId, Integer pageSize, Integer pageNumber) {
		RechargeListTask rechargeListTask = new RechargeListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		rechargeListTask.setTag(tag);
		rechargeListTask.execute(new RequestParameter("productChannelId", productChannelId), new RequestParameter("pageSize", pageSize + ""), new RequestParameter("pageNow", pageNumber + ""));

	}

	/**
	 * Three string pairs: channel, the user's card id and the amount, all passed unchanged.
	 */
	public static void rechargeRequest(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productChannelId, String userBankCardId, String amount) {
		RechargeRequestTask rechargeRequestTask = new RechargeRequestTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		rechargeRequestTask.setTag(tag);
		rechargeRequestTask.execute(new RequestParameter("productChannelId", productChannelId), new RequestParameter("userBankCardId", userBankCardId), new RequestParameter("amount", amount));

	}

	/**
	 * Sends the same three pairs as rechargeRequest; only the task class, RechargeAuthRequestTask,
	 * differs, so choosing this method picks the other request.
	 */
	public static void rechargeRequestRute(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productChannelId, String userBankCardId, String amount) {
		RechargeAuthRequestTask rechargeAuthRequestTask = new RechargeAuthRequestTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		rechargeAuthRequestTask.setTag(tag);
		rechargeAuthRequestTask.execute(new RequestParameter("productChannelId", productChannelId), new RequestParameter("userBankCardId", userBankCardId), new RequestParameter("amount", amount));

	}

	/**
	 * Passes the caller's response string under the key response, unchanged and unchecked.
	 */
	public static void rechargeResult(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String response) {
		RechargeResultTask rechargeResultTask = new RechargeResultTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		rechargeResultTask.setTag(tag);
		rechargeResultTask.execute(new RequestParameter("response", response));

	}

	/**
	 * Two overloads exist that differ only in amount's type, double here and float further down,
	 * and both send the same four keys. Java picks by argument type: a double lands here, a float
	 * goes to the other one, and an int such as 100 also goes to the float one, since float is the
	 * more specific widening.
	 */
	public static void withdrawApply(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String userBankCardId, String productChannelId, double amount, String paypwd) {
		WithdrawApplyTask withdrawApplyTask = new WithdrawApplyTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		withdrawApplyTask.setTag(tag);
		withdrawApplyTask.execute(new RequestParameter("userBankCardId", userBankCardId), new RequestParameter("productChannelId", productChannelId), new RequestParameter("amount", amount), new RequestParameter("payPassword", paypwd));

	}

	/**
	 * Same pattern as rechargeList: channel id as a String, pageSize and pageNumber as strings,
	 * the page number under pageNow.
	 */
	public static void withdrawList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productChannelId, Integer pageSize, Integer pageNumber) {
		WithdrawListTask withdrawListTask = new WithdrawListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		withdrawListTask.setTag(tag);
		withdrawListTask.execute(new RequestParameter("productChannelId", productChannelId), new RequestParameter("pageSize", pageSize + ""), new RequestParameter("pageNow", pageNumber + ""));

	}

	/**
	 * Sends no channel id, unlike rechargeList and withdrawList; only pageSize and pageNow go,
	 * both as strings.
	 */
	public static void investList(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, Integer pageSize, Integer pageNumber) {
		InvestListTask investListTask = new InvestListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		investListTask.setTag(tag);
		investListTask.execute(new RequestParameter("pageSize", pageSize + ""), new RequestParameter("pageNow", pageNumber + ""));

	}

	/**
	 * 用户可用金额接口
	 */

	public static void availableAmount(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productChannelId) {
		// Overloaded: this version sends productChannelId, while the version without that argument
		// calls execute() with no pairs; which one runs depends only on whether a String channel
		// id is passed.
		AvailableAmountTask availableAmountTask = new AvailableAmountTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		availableAmountTask.setTag(tag);
		availableAmountTask.execute(new RequestParameter("productChannelId", productChannelId));

	}

	/**
	 * 用户代金券数量
	 */
	public static void availableAndDjqCount(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
		// Named availableAndDjqCount but runs UserDjqTicketCountTask with productId as the only
		// pair.
		UserDjqTicketCountTask userDjqTicketCountTask = new UserDjqTicketCountTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		userDjqTicketCountTask.setTag(tag);
		userDjqTicketCountTask.execute(new RequestParameter("productId", productId));

	}

	/**
	 * 计息接口
	 */

	public static void countInterest(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productId, String amount) {
		// Both values are Strings and are sent as typed, for example "5000"; no interest is
		// computed here, the figure comes back only through the callback.
		CountInterestTask countInterestTask = new CountInterestTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		countInterestTask.setTag(tag);
		countInterestTask.execute(new RequestParameter("productId", productId), new RequestParameter("amount", amount));

	}

	/**
	 * 我的奖励 奖励明细接口
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void awarddetail(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, Integer page, Integer pageSize) {
		// Arguments are page then pageSize; they go in that order as pageNow and pageSize, both as
		// strings via + "".
		MyAwardDetailTask myAwardDetailTask = new MyAwardDetailTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		myAwardDetailTask.setTag(tag);
		myAwardDetailTask.execute(new RequestParameter("pageNow", page + ""), new RequestParameter("pageSize", pageSize + ""));

	}

	/**
	 * 我的奖励
	 * 
	 * @param context
	 *        上下文
	 * 
	 * 
	 * @param isEnable
	 *        打开等待对话框
	 * 
	 * @param dialogCancelEnable
	 *        当打开对话框时，是否可以取消
	 * 
	 * @param dialogText
	 *        对话框中的文本
	 * @param callBackDelegate
	 *        回调接口,需实现WebRequestCallbackInfc
	 * @param tag
	 *        接口请求的定义类型
	 */
	public static void award(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		// Builds a GoodsListTask, the same class goodsList uses, but with no paging pairs; the
		// award overload taking two ints adds pageSize and pageNow.
		GoodsListTask goodsListTask = new GoodsListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		goodsListTask.setTag(tag);
		goodsListTask.execute(new RequestParameter[] {});

	}

	/**
	 * Separate from myAssert: it uses MyAssetsNewTask and sends no pairs.
	 */
	public static void myAssetsNew(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		MyAssetsNewTask myAssetsNewTask = new MyAssetsNewTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		myAssetsNewTask.setTag(tag);
		myAssetsNewTask.execute(new RequestParameter[] {});

	}

	/**
	 * pageNow and pageSize are sent in argument order, both converted to strings.
	 */
	public static void dealRecord(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, Integer pageNow, Integer pageSize) {
		MyDealRecordTask myDealRecordTask = new MyDealRecordTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		myDealRecordTask.setTag(tag);
		myDealRecordTask.execute(new RequestParameter("pageNow", pageNow + ""), new RequestParameter("pageSize", pageSize + ""));

	}

	/**
	 * Sends no pairs to MyAwardListTask.
	 */
	public static void myawardlist(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		MyAwardListTask myAwardListTask = new MyAwardListTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		myAwardListTask.setTag(tag);
		myAwardListTask.execute(new RequestParameter[] {});

	}

	/**
	 * MyVoucherOne and MyVoucherTwo are separate task classes called the same empty way; only the
	 * class chosen tells the two requests apart.
	 */
	public static void myvoucherlistone(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		MyVoucherOne myVoucherListOne = new MyVoucherOne(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		myVoucherListOne.setTag(tag);
		myVoucherListOne.execute(new RequestParameter[] {});

	}

	/**
	 * Same empty call as myvoucherlistone, with MyVoucherTwo.
	 */
	public static void myvoucherlisttwo(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		MyVoucherTwo myVoucherTwo = new MyVoucherTwo(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		myVoucherTwo.setTag(tag);
		myVoucherTwo.execute(new RequestParameter[] {});

	}

	/**
	 * Only productId is sent; no amount, ticket code or pay password is passed, unlike buy.
	 */
	public static void buyWithTicket(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
		BuyWithTicketTask buyWithTicketTask = new BuyWithTicketTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		buyWithTicketTask.setTag(tag);
		buyWithTicketTask.execute(new RequestParameter("productId", productId));

	}
	/**
	 * 获取手机IMEI
	 */

	public static void getMoblieImei(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String ukey) {
		// The only value sent is the caller's ukey under the key ukey; this method reads nothing
		// from the device.
		MobileImeiTask mobileImeiTask = new MobileImeiTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		mobileImeiTask.setTag(tag);
		mobileImeiTask.execute(new RequestParameter("ukey", ukey));
	}

	/**
	 * Sends no pairs.
	 */
	public static void getimagecode(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		GetImageCodeTask getImageCodeTask = new GetImageCodeTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		getImageCodeTask.setTag(tag);
		getImageCodeTask.execute();

	}
	
	/**
	 * 发送手机验证码
	 */
	public static void sendregistercode(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String mobile, String securitycode) {
		// Sends mobile together with securitycode; sendRegCode sends mobile alone to a different
		// task class.
		SendRegisterCodeTask sendRegisterCodeTask = new SendRegisterCodeTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		sendRegisterCodeTask.setTag(tag);
		sendRegisterCodeTask.execute(new RequestParameter("mobile", mobile), new RequestParameter("securitycode", securitycode));

	}

	public static void showmobileindex(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag) {
		MobileIndexTask mobileIndexTask = new MobileIndexTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		mobileIndexTask.setTag(tag);
		// The key is bannerType, but the value is the same constant OS_ANDROID that
		// checkClientVersion sends as osType.
		mobileIndexTask.execute(new RequestParameter("bannerType", "OS_ANDROID"));

	}

	/**
	 * 更新用户银行卡信息
	 */
	public static void updateBankCard(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String bankId,String bankCardNumber,String branchProviceCode,
			String branchCityCode,String branchName,String productChannelId,Object prcptcd) {
		UpdateBankCardTask updateBankCardTask = new UpdateBankCardTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		updateBankCardTask.setTag(tag);
		// Same six keys as bindCard, in the same order, plus prcptcd; that last argument is
		// declared Object, so any type reaches RequestParameter and how it is written out depends
		// on that class.
		updateBankCardTask.execute(new RequestParameter("bankId", bankId),new RequestParameter("bankCardNumber", bankCardNumber),
				new RequestParameter("branchProviceCode", branchProviceCode),new RequestParameter("branchCityCode", branchCityCode),
				new RequestParameter("branchName", branchName),new RequestParameter("productChannelId", productChannelId),new RequestParameter("prcptcd", prcptcd));
	}
	
	/**
	 * 忘记密码
	 */
	public static void forgotPassword(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String mobile, String code) {
		ForgotPasswordTask forgotPasswordTask = new ForgotPasswordTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		forgotPasswordTask.setTag(tag);
		// Sends mobile and code only; no new password goes here, unlike setNewPass, which sends
		// mobile, code and the password.
		forgotPasswordTask.execute(new RequestParameter("mobile", mobile), new RequestParameter("code", code));
	}
	/**
	 * 公告
	 * @param context
	 * @param isEnable
	 * @param dialogCancelEnable
	 * @param dialogText
	 * @param callBackDelegate
	 * @param tag
	 */
	public static void notice(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag){
		NoticeTask noticeTask = new NoticeTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		noticeTask.setTag(tag);
		// Sends no pairs, passed as an explicit empty array.
		noticeTask.execute(new RequestParameter[]{});
	}
	/**
	 * 弹窗
	 * @param context
	 * @param isEnable
	 * @param dialogCancelEnable
	 * @param dialogText
	 * @param callBackDelegate
	 * @param tag
	 */
	public static void popup(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag){
		PopupTask popupTask = new PopupTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		popupTask.setTag(tag);
		// The channel is fixed to the integer 2, as in recommendedProduct, and the caller cannot
		// choose another.
		popupTask.execute(new RequestParameter("productChannelId",2));
	}
	/**
	 * 商品详情
	 * @param context
	 * @param isEnable
	 * @param dialogCancelEnable
	 * @param dialogText
	 * @param callBackDelegate
	 * @param tag
	 * @param id
	 */
	public static void commodity(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, int id){
		CommodityTask commodityTask = new CommodityTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		commodityTask.setTag(tag);
		// id is an int and is handed to RequestParameter as an int, not turned into a string.
		commodityTask.execute(new RequestParameter("id",id));
	}
	/**
	 * 兑换
	 * @param context
	 * @param isEnable
	 * @param dialogCancelEnable
	 * @param dialogText
	 * @param callBackDelegate
	 * @param tag
	 * @param prizeId
	 * @param mobile
	 * @param address
	 */
	public static void convert(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag, String prizeId, String mobile, String address){
		ConvertTask convertTask = new ConvertTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		convertTask.setTag(tag);
		// Three strings, prizeId, mobile and address, sent unchanged; none is checked for null or
		// empty here.
		convertTask.execute(new RequestParameter("prizeId",prizeId),new RequestParameter("mobile",mobile),new RequestParameter("address",address));
	}
	/**
	 * 关于我们
	 * @param context
	 * @param isEnable
	 * @param dialogCancelEnable
	 * @param dialogText
	 * @param callBackDelegate
	 * @param tag
	 */
	public static void about(Context context, boolean isEnable, boolean dialogCancelEnable, String dialogText, WebRequestCallbackInfc callBackDelegate, int tag){
		AboutTask aboutTask = new AboutTask(context, isEnable, dialogCancelEnable, dialogText, callBackDelegate);
		aboutTask.setTag(tag);
		// Sends no pairs to AboutTask.
		aboutTask.execute();
	}

    /**
     * Overload without a channel id: the task starts with no pairs at all.
     */
    public static void availableAmount(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate,int tag){
        AvailableAmountTask task = new AvailableAmountTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Sends pageSize and pageNow as ints rather than strings made with + "", in signature order:
     * award(..., 20, 1) sends pageSize=20, pageNow=1. Because the arguments are int, null cannot
     * be passed.
     */
    public static void award(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, int pageSize,int pageNow) {
        GoodsListTask task = new GoodsListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("pageSize", pageSize), new RequestParameter("pageNow", pageNow));
    }

    /**
     * Float overload of withdrawApply; the float amount reaches RequestParameter as a float under
     * the same amount key the double overload uses.
     */
    public static void withdrawApply(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate,int tag, String userBankCardId,String productChannelId,float amount,String paypwd) {
        WithdrawApplyTask task = new WithdrawApplyTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("userBankCardId", userBankCardId),new RequestParameter("productChannelId", productChannelId),new RequestParameter("amount", amount),new RequestParameter("payPassword", paypwd));
    }

    /**
     * Builds the same AboutTask with the same empty execute as about; only the parameter names
     * differ.
     */
    public static void aboutWe(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        AboutTask task = new AboutTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Eleven pairs in one request: productChannelId as an int first, then realName, idCardNumber,
     * bankId, bankCardNum, the location as both codes and names (provinceCode with province,
     * cityCode with city), branch and mobile. The card number uses the key bankCardNum, which no
     * other card method here uses, and branch is not trimmed.
     */
    public static void authAddBankCard(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, int productChannelId,String realName, String idCardNumber, String bankId, String bankCardNum, String provinceCode, String province, String cityCode, String city, String branch, String mobile) {
        BindCardAndIdentityTask task = new BindCardAndIdentityTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productChannelId",productChannelId),
                new RequestParameter("realName",realName),
                new RequestParameter("idCardNumber",idCardNumber),
                new RequestParameter("bankId",bankId),
                new RequestParameter("bankCardNum",bankCardNum),
                new RequestParameter("provinceCode",provinceCode),
                new RequestParameter("province",province),
                new RequestParameter("cityCode",cityCode),
                new RequestParameter("city",city),
                new RequestParameter("branch",branch),
                new RequestParameter("mobile",mobile)
        );
    }

    /**
     * Sends no pairs; NewOrOldBindBandTask alone determines what is asked.
     */
    public static void neworoldbindband(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        NewOrOldBindBandTask task = new NewOrOldBindBandTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }
}
