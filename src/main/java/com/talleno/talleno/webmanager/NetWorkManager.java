/*
 * Turns plain arguments into named request parameters and starts one web request task per call.
 * Every method follows the same three steps. It builds a task from the caller's context, the two
 * loading-indicator flags, the loading text and the callback delegate. It then stores the caller's
 * integer tag on the task and calls execute with the method's RequestParameter pairs, some taken
 * from the arguments and some fixed in the code. The class has no fields, so calls share no state
 * here and each call creates a new task object. Every method returns void, so any outcome has to
 * reach the caller through the delegate given to the task constructor.
 */
package com.talleno.talleno.webmanager;

import android.content.Context;

import com.talleno.talleno.webservice.RequestParameter;
import com.talleno.talleno.webservice.WebRequestTask;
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
import com.talleno.talleno.webtask.PayWayTask;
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
import com.talleno.talleno.webtask.RechargeListTask;
import com.talleno.talleno.webtask.RechargeRequestTask;
import com.talleno.talleno.webtask.RechargeResultTask;
import com.talleno.talleno.webtask.RecommendedProductTask;
import com.talleno.talleno.webtask.RegAndroidTask;
import com.talleno.talleno.webtask.RegisterAgreementTask;
import com.talleno.talleno.webtask.RegisterTask;
import com.talleno.talleno.webtask.SafeInfoTask;
import com.talleno.talleno.webtask.SendBackPassCodeTask;
import com.talleno.talleno.webtask.SendBackPayPassCodeTask;
import com.talleno.talleno.webtask.SendRegCodeTask;
import com.talleno.talleno.webtask.SetNewPassTask;
import com.talleno.talleno.webtask.SetNewPayPassTask;
import com.talleno.talleno.webtask.SetPayPassTask;
import com.talleno.talleno.webtask.UpdatePasswordTask;
import com.talleno.talleno.webtask.UserDjqTicketCountTask;
import com.talleno.talleno.webtask.WithdrawApplyTask;
import com.talleno.talleno.webtask.WithdrawListTask;

/**
 * Holds only static methods and no state, so the methods can be called in any order. Two calls
 * with the same tag produce two independent tasks that carry identical tags.
 */
public class NetWorkManager {
    /**
     * Sends the mobile under the key "mobile" as the only parameter of an IsRegisteredTask. The
     * five leading arguments go into the task constructor unchanged, as in every method below.
     * setTag comes before execute here and in every other method, so the tag is already on the
     * task when execution begins.
     */
    public static void isRegistered(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String mobile) {
        IsRegisteredTask task = new IsRegisteredTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("mobile", mobile));
    }

    /**
     * Same shape as isRegistered but with SendRegCodeTask. The mobile is passed on exactly as
     * given, so this method does not check a null or badly formatted number.
     */
    public static void sendRegCode(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String mobile) {
        SendRegCodeTask task = new SendRegCodeTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("mobile", mobile));
    }

    /**
     * Builds five parameters: mobile, the password, the same password again under "passwordAgain",
     * a fixed "channelId" of "1", and the code under "code". One argument fills both password
     * keys, so they can never differ in the request. A screen that asks for the password twice has
     * to compare the two entries itself before calling this.
     */
    public static void register(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String mobile, String password, String mcode) {
        RegisterTask task = new RegisterTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        // The literal "1" goes out on every registration made through this method. regAndroid
        // takes the channel id as an argument instead.
        task.execute(new RequestParameter("mobile", mobile), new RequestParameter("password", password), new RequestParameter("passwordAgain", password), new RequestParameter("channelId", "1"), new RequestParameter("code", mcode));
    }
    /**
     * Sends only mobile and password to LoginTask. Unlike regAndroid, it adds no channel or device
     * value.
     */
    public static void login(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String mobile, String password) {
        LoginTask task = new LoginTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("mobile", mobile), new RequestParameter("password", password));
    }

    /**
     * One parameter, "mobile", for SendBackPassCodeTask, in the same form as sendRegCode and
     * isRegistered.
     */
    public static void sendBackPassCode(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                     WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String mobile) {
        SendBackPassCodeTask task = new SendBackPassCodeTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("mobile", mobile));
    }
    /**
     * Sends mobile, password, code and the password again under "passwordAgain". As in register,
     * one argument fills both password keys, so the request can never carry two different values.
     */
    public static void setNewPass(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String mobile, String password, String mcode) {
        SetNewPassTask task = new SetNewPassTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("mobile", mobile), new RequestParameter("password", password), new RequestParameter("code", mcode),new RequestParameter("passwordAgain", password));
    }

    /**
     * Runs IsAuthRealNameTask with an empty parameter list. This method supplies nothing that
     * identifies the user, so the request carries only what the task itself adds.
     */
    public static void isAuthRealName(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                  WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        IsAuthRealNameTask task = new IsAuthRealNameTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Same no-parameter pattern as isAuthRealName, with IsPayPassTask.
     */
    public static void isPayPass(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                  WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        IsPayPassTask task = new IsPayPassTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }
    /**
     * Marked deprecated, so uses of it are flagged. It still builds and runs
     * IsAuthRealNameIdAndPayPassTask with no parameters, like isAuthRealName and isPayPass.
     */
    @Deprecated
    public static void isAuthRealNameIdAndPayPass(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                  WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        IsAuthRealNameIdAndPayPassTask task = new IsAuthRealNameIdAndPayPassTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Sends realName under "realName" and identifierNumber under "idCardNumber". The argument name
     * and the request key differ, so searching for one will not find the other.
     */
    public static void authRealName(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                  WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String realName, String identifierNumber) {
        AuthRealNameTask task = new AuthRealNameTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("realName",realName),new RequestParameter("idCardNumber",identifierNumber));
    }

    /**
     * Sends the pay password under the generic keys "password" and "passwordAgain", the same names
     * register and setNewPass use for the account password. With identical keys, only the task
     * class tells this request apart from those. Both keys get the same value.
     */
    public static void setPayPass(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                    WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String payPassword) {
        SetPayPassTask task = new SetPayPassTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("password",payPassword),new RequestParameter("passwordAgain",payPassword));
    }

    /**
     * Sends no parameters, like isPayPass. Unlike sendBackPassCode, it takes no mobile argument.
     */
    public static void sendBackPayPassCode(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                    WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        SendBackPayPassCodeTask task = new SendBackPayPassCodeTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Sends four parameters: the pay password twice ("password" and "passwordAgain"), the code
     * under "code", and identityNumber under "idCardNumber", the same key authRealName uses for
     * its identity number.
     */
    public static void setNewPayPass(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                          WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String payPassword, String mcode,String identityNumber) {
        SetNewPayPassTask task = new SetNewPayPassTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("password",payPassword),new RequestParameter("passwordAgain",payPassword),new RequestParameter("code", mcode),new RequestParameter("idCardNumber",identityNumber));
    }

    /**
     * Sends bank_id, bankCode and bankCard under keys spelled exactly like the argument names,
     * including the underscore in "bank_id". bindBankCard, bindCard and authAddBankCard use
     * "bankId" instead.
     */
    public static void addBankCard(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                     WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String bank_id, String bankCode,String bankCard) {
        AddBankCardTask task = new AddBankCardTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("bank_id",bank_id),new RequestParameter("bankCode",bankCode),new RequestParameter("bankCard",bankCard));
    }

    /**
     * Sends one fixed parameter, "productChannelId", with the int value 2. Apart from the common
     * five arguments and the tag, it takes no caller input. productList lets the caller choose
     * this value.
     */
    public static void recommendedProduct(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                          WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        RecommendedProductTask task = new RecommendedProductTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productChannelId", 2 ));
    }
    /**
     * Sends the same request body as recommendedProduct, productChannelId 2 as an int, but runs it
     * through PopupTask.
     */
    public static void popup(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                          WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        PopupTask task = new PopupTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productChannelId", 2 ));
    }

    /**
     * productChannelId goes in as an int, while the Integer page arguments become strings by
     * concatenating with "". For pageSize 10 and pageNumber 1, the task gets "10" under "pageSize"
     * and "1" under "pageNow". A null Integer becomes the text "null" instead of throwing.
     */
    public static void productList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                   WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, int productChannelId, Integer pageSize, Integer pageNumber) {
        ProductListTask task = new ProductListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productChannelId", productChannelId), new RequestParameter("pageSize", pageSize + ""), new RequestParameter("pageNow", pageNumber + ""));
    }

    /**
     * Sends productId as a String, unchanged, as the only parameter.
     */
    public static void productDetail(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                     WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
        ProductDetailTask task = new ProductDetailTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productId", productId ));
    }

    /**
     * Takes productChannelId as a String here. productList and authAddBankCard take it as an int,
     * and recommendedProduct and popup pass the int 2.
     */
    public static void productBankList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                       WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productChannelId) {
        ProductBankListTask task = new ProductBankListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productChannelId", productChannelId));
    }

    /**
     * Uses the key "product_id" with an underscore. productDetail, productDetailHtml and the other
     * product methods use "productId", so the same id lands under whichever key each method writes
     * in.
     */
    public static void getProductHtml(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String product_id) {
        GetProductHtmlTask task = new GetProductHtmlTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("product_id", product_id));
    }

    /**
     * Sends six string parameters keyed by their argument names: productId, amount,
     * bankCardNumber, bankCode, bankProvince and bankCity. amount is a String, so its format, such
     * as decimal places, is exactly what the caller supplies.
     */
    public static void addOrder(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                       WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productId, String amount,String bankCardNumber,String bankCode,String bankProvince,String bankCity) {
        AddOrderTask task = new AddOrderTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productId", productId), new RequestParameter("amount", amount), new RequestParameter("bankCardNumber", bankCardNumber), new RequestParameter("bankCode", bankCode), new RequestParameter("bankProvince", bankProvince), new RequestParameter("bankCity", bankCity));
    }

    /**
     * pageSize and PageNumber are already strings and pass through unchanged. The page key here is
     * "PageNumber" with a capital P, not the "pageNow" used by msgList and the other paged
     * methods.
     */
    public static void myOrderList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                  WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String pageSize, String PageNumber) {
        MyOrderListTask task = new MyOrderListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("pageSize", pageSize), new RequestParameter("PageNumber", PageNumber));
    }

    /**
     * Sends one parameter, orderId, as given.
     */
    public static void orderDetail(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                  WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String orderId) {
        OrderDetailTask task = new OrderDetailTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("orderId", orderId));
    }

    /**
     * Runs MyAssertTask with an empty parameter list.
     */
    public static void myAssert(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                  WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        MyAssertTask task = new MyAssertTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Takes the page values as strings like myOrderList does. Unlike myOrderList, it sends the
     * page number under "pageNow".
     */
    public static void msgList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                  WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String pageSize, String PageNumber) {
        MsgListTask task = new MsgListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("pageSize", pageSize), new RequestParameter("pageNow", PageNumber));
    }

    /**
     * Sends content and phoneNumber with no trimming or empty check, so an empty string goes out
     * as an empty value.
     */
    public static void addUserFeedback(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                   WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String content,String phoneNumber) {
        AddUserFeedbackTask task = new AddUserFeedbackTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("content", content), new RequestParameter("phoneNumber", phoneNumber));
    }

    /**
     * Adds two fixed values beside the caller's version string. "osType" is set to "OS_ANDROID"
     * and "appOsVersion" to "OS_ANDROID_COMMON_VERSION". The caller supplies only the version
     * number, which is sent under "versionNumber".
     */
    public static void checkClientVersion(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String clientVersionNumber) {
        CheckClientVersionTask task = new CheckClientVersionTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("versionNumber", clientVersionNumber),new RequestParameter("osType","OS_ANDROID"),new RequestParameter("appOsVersion","OS_ANDROID_COMMON_VERSION"));
    }

    /**
     * This name starts with a capital letter, unlike every other method, so calls must spell it
     * NetWorkManager.Logout. It sends no parameters.
     */
    public static void Logout(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        LogoutTask task = new LogoutTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Unlike every other method, productId comes before tag in the argument list. productId is a
     * String and tag an int, so swapping them at a call site does not compile.
     */
    public static void myBankCard(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, String productId, int tag) {
        MyBankCardTask task = new MyBankCardTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productId", productId));
    }

    /**
     * Takes productChannelId as a String, sent under the same key as productBankList and
     * openChannelAccount.
     */
    public static void myBankCardList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productChannelId) {
        MyBankCardListTask task = new MyBankCardListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productChannelId", productChannelId));
    }

    /**
     * Sends seven parameters. bankProvince and bankCity go out under "bankCardProvince" and
     * "bankCardCity". channelId is the second text argument but is sent last, under
     * "productChannelId". bindCard sends similar data under different keys through a different
     * task.
     */
    public static void bindBankCard(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String bankId,String channelId, String bankCardNumber, String reservePhoneNumber,String bankProvince,String bankCity,String bankBranchName) {
        BindBankCardTask task = new BindBankCardTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("bankId", bankId), new RequestParameter("bankCardNumber", bankCardNumber), new RequestParameter("reservePhoneNumber", reservePhoneNumber), new RequestParameter("bankCardProvince", bankProvince), new RequestParameter("bankCardCity", bankCity), new RequestParameter("bankBranchName", bankBranchName),new RequestParameter("productChannelId", channelId));
    }

    /**
     * Sends productId, share, ticketCode and payPassword as strings. The method passes ticketCode
     * on as given and does not branch on its value.
     */
    public static void buy(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productId, String share, String ticketCode,String payPassword) {
        BuyTask task = new BuyTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productId", productId), new RequestParameter("share", share), new RequestParameter("ticketCode", ticketCode), new RequestParameter("payPassword",payPassword));
    }

    /**
     * Deprecated, so uses of it are flagged. It still sends productId and bankCardNumber to
     * OrderResolveTask.
     */
    @Deprecated
    public static void orderResolve(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productId, String bankCardNumber) {
        OrderResolveTask task = new OrderResolveTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productId", productId), new RequestParameter("bankCardNumber", bankCardNumber));
    }

    /**
     * The signature order is pageSize, then page number. Both Integers become strings: pageSize 20
     * and PageNumber 2 go out as "20" under "pageSize" and "2" under "pageNow".
     */
    public static void activityList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate,int tag, Integer pageSize, Integer PageNumber) {
        ActivityListTask task = new ActivityListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("pageSize", pageSize+""),new RequestParameter("pageNow", PageNumber+""));
    }

    /**
     * The signature order is page, then pageSize, the reverse of activityList, but the keys are
     * the same. For example, helpList(..., tag, 3, 15) sends pageSize "15" and pageNow "3".
     * Arguments copied from an activityList call would arrive swapped.
     */
    public static void helpList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate,int tag, Integer page, Integer pageSize) {
        HelpListTask task = new HelpListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("pageSize", pageSize+""),new RequestParameter("pageNow", page+""));
    }

    /**
     * Runs MyBankWaterListTask with no parameters.
     */
    public static void myBankWaterList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                       WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        MyBankWaterListTask task = new MyBankWaterListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Sends pageNow first, then pageSize. Both are strings built from Integers, so a null argument
     * is sent as "null".
     */
    public static void goodsList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                 WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, Integer page, Integer pageSize) {
        GoodsListTask task = new GoodsListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute( new RequestParameter("pageNow", page+""), new RequestParameter("pageSize", pageSize + "") );
    }

    /**
     * Like register, one password argument fills both "password" and "passwordAgain". Here the
     * caller supplies the channel id instead of the fixed "1", and an "imei" value is added as the
     * sixth parameter.
     */
    public static void regAndroid(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                  WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String mobile, String password, String mcode,String channelId,String imei) {
        RegAndroidTask task = new RegAndroidTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("mobile", mobile), new RequestParameter("password", password), new RequestParameter("passwordAgain", password) , new RequestParameter("code", mcode), new RequestParameter("channelId", channelId), new RequestParameter("imei", imei));
    }

    /**
     * Sends the current password under "password" and the replacement under "newPassword". Unlike
     * register and setNewPass, no second copy is sent for confirmation.
     */
    public static void updatePassword(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                  WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String password, String newPassword) {
        UpdatePasswordTask task = new UpdatePasswordTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("password", password), new RequestParameter("newPassword", newPassword));
    }

    /**
     * Sends the goodsId argument under the key "prizeId", the same key convert uses for its prize
     * argument.
     */
    public static void addIntegralExchange(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                      WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String goodsId) {
        AddIntegralExchangeTask task = new AddIntegralExchangeTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("prizeId", goodsId));
    }

    /**
     * Takes page, then pageSize, converts both to strings and sends them under "pageNow" and
     * "pageSize".
     */
    public static void myIntegralExchangeList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                           WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, Integer page, Integer pageSize) {
        MyIntegralExchangeListTask task = new MyIntegralExchangeListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("pageNow", page+""), new RequestParameter("pageSize", pageSize+""));
    }

    /**
     * Runs MyIntegralTask with no parameters.
     */
    public static void myIntegral(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                        WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        MyIntegralTask task = new MyIntegralTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Sends productId as the only parameter, like productIntroduction, productDetailHtml and
     * productAgreementTemplate. Only the task class differs among these four.
     */
    public static void productWindControl(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                              WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
        ProductWindControlTask task = new ProductWindControlTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productId", productId));
    }

    /**
     * Sends one productId parameter to ProductIntroductionTask.
     */
    public static void productIntroduction(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                          WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
        ProductIntroductionTask task = new ProductIntroductionTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productId", productId));
    }

    /**
     * Sends one productId parameter to ProductDetailHTMLTask. getProductHtml does a similar job
     * with the key "product_id" instead.
     */
    public static void productDetailHtml(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                           WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
        ProductDetailHTMLTask task = new ProductDetailHTMLTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productId", productId));
    }

    /**
     * The method name differs from the task it runs, AgreementTemplateTask. It sends productId
     * alone.
     */
    public static void productAgreementTemplate(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                            WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
        AgreementTemplateTask task = new AgreementTemplateTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productId", productId));
    }

    /**
     * Sends productAccountId as the only parameter, as given.
     */
    public static void productAccountInfo(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                                WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productAccountId) {
        ProductAccountInfoTask task = new ProductAccountInfoTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productAccountId", productAccountId));
    }

    /**
     * Named like a yes/no check, but it returns void, so any answer has to come back through the
     * delegate. It sends productId alone.
     */
    public static void isProductCanBuy(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                          WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
        ProductCanBuyTask task = new ProductCanBuyTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productId", productId));
    }

    /**
     * Runs RegisterAgreementTask with no parameters.
     */
    public static void registerAgreement(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                         WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        RegisterAgreementTask task = new RegisterAgreementTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Runs PrivateAgreementTask with no parameters.
     */
    public static void privateAgreement(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                        WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        PrivateAgreementTask task = new PrivateAgreementTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }


    /**
     * Runs PayAgreementTask with no parameters.
     */
    public static void payAgreement(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                    WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        PayAgreementTask task = new PayAgreementTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Runs SafeInfoTask with no parameters.
     */
    public static void safeInfo(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                      WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        SafeInfoTask task = new SafeInfoTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * The local variable is named orderAgreementTask instead of task, but the steps are the same
     * as every other method. productSubAccountId is the only parameter.
     */
    public static void orderAgreement(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productSubAccountId) {
        OrderAgreementTask orderAgreementTask = new OrderAgreementTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        orderAgreementTask.setTag(tag);
        orderAgreementTask.execute(new RequestParameter("productSubAccountId", productSubAccountId));
    }

    /**
     * Sends productChannelId as a String, like myBankCardList, to OpenChannelAccountTask.
     */
    public static void openChannelAccount(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,
                                          WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productChannelId) {
        OpenChannelAccountTask task = new OpenChannelAccountTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productChannelId", productChannelId));
    }

    /**
     * Runs MoreDotInfoTask with no parameters.
     */
    public static void getMoreDotInfo(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag){
        MoreDotInfoTask task = new MoreDotInfoTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Runs ProvinceListTask with no parameters. cityList takes the province code as input.
     */
    public static void provinceList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag){
        ProvinceListTask task = new ProvinceListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Sends provinceCode without validation, so an empty code reaches the task as an empty string.
     */
    public static void cityList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String provinceCode){
        CityListTask task = new CityListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("provinceCode", provinceCode));
    }

    /**
     * Sends four parameters under "cardNumber", "bankCode", "cityCode" and "branch". Only branch
     * is changed before sending.
     */
    public static void branchList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String cardNumber, String bankCode, String cityCode, String branch){
        BranchListTask task = new BranchListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        // branch.trim() strips leading and trailing whitespace, so "  Main  " goes out as "Main".
        // A null branch throws NullPointerException here, after the task is built and tagged but
        // before execute, so no request starts.
        task.execute(new RequestParameter("cardNumber", cardNumber), new RequestParameter("bankCode", bankCode), new RequestParameter("cityCode", cityCode), new RequestParameter("branch", branch.trim()));
    }

    /**
     * Runs BankBindTask, not BindBankCardTask, with six parameters. The province and city codes go
     * under "branchProviceCode" and "branchCityCode" and the branch name under "branchName".
     * bindBankCard uses "bankCardProvince", "bankCardCity" and "bankBranchName", so the two
     * methods cannot replace each other.
     */
    public static void bindCard(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String bankId, String bankCardNumber, String bankProvinceCode, String bankCityCode, String bankBranchName,String channelId){
        BankBindTask task = new BankBindTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("bankId", bankId), new RequestParameter("bankCardNumber", bankCardNumber), new RequestParameter("branchProviceCode", bankProvinceCode), new RequestParameter("branchCityCode", bankCityCode),new RequestParameter("branchName",bankBranchName),new RequestParameter("productChannelId", channelId));
    }

    /**
     * Sends productChannelId as a String and the two Integers as strings. For channel "2", size 10
     * and page 1, the parameters are "2", "10" and "1" under productChannelId, pageSize and
     * pageNow.
     */
    public static void rechargeList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate,int tag, String productChannelId,Integer pageSize,Integer pageNumber) {
        RechargeListTask task = new RechargeListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productChannelId", productChannelId),new RequestParameter("pageSize", pageSize+""),new RequestParameter("pageNow", pageNumber+""));
    }

    /**
     * Sends productChannelId, userBankCardId and amount. All three are strings, so amount keeps
     * whatever format the caller gave it.
     */
    public static void rechargeRequest(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate,int tag, String productChannelId,String userBankCardId,String amount) {
        RechargeRequestTask task = new RechargeRequestTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productChannelId", productChannelId),new RequestParameter("userBankCardId", userBankCardId),new RequestParameter("amount", amount));
    }

    /**
     * Sends the response text whole under the key "response". Nothing is parsed or checked here.
     */
    public static void rechargeResult(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate,int tag, String response) {
        RechargeResultTask task = new RechargeResultTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("response", response));
    }

    /**
     * Here amount is a float, not a String as in rechargeRequest and payWay. It goes into
     * RequestParameter as a float, so RequestParameter decides how it becomes text. paypwd is sent
     * under "payPassword".
     */
    public static void withdrawApply(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate,int tag, String userBankCardId,String productChannelId,float amount,String paypwd) {
        WithdrawApplyTask task = new WithdrawApplyTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("userBankCardId", userBankCardId),new RequestParameter("productChannelId", productChannelId),new RequestParameter("amount", amount),new RequestParameter("payPassword", paypwd));
    }

    /**
     * Same parameter shape as rechargeList: a String channel id, then the Integer size and page
     * turned into strings under "pageSize" and "pageNow".
     */
    public static void withdrawList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate,int tag, String productChannelId,Integer pageSize,Integer pageNumber) {
        WithdrawListTask task = new WithdrawListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productChannelId", productChannelId),new RequestParameter("pageSize", pageSize+""),new RequestParameter("pageNow", pageNumber+""));
    }

    /**
     * Sends no channel id, only pageSize and pageNow, each converted from an Integer to a string.
     */
    public static void investList(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate,int tag, Integer pageSize,Integer pageNumber) {
        InvestListTask task = new InvestListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("pageSize", pageSize+""),new RequestParameter("pageNow", pageNumber+""));
    }

    /**
     * Runs AvailableAmountTask with no parameters.
     */
    public static void availableAmount(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate,int tag){
        AvailableAmountTask task = new AvailableAmountTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Runs UserDjqTicketCountTask with productId. The method name and the task name differ, so
     * searching by one will not find the other.
     */
    public static void availableAndDjqCount(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productId) {
        UserDjqTicketCountTask task = new UserDjqTicketCountTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productId",productId));
    }

    /**
     * Sends productId and amount, both as strings, to CountInterestTask.
     */
    public static void countInterest(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String productId,String amount) {
        CountInterestTask task = new CountInterestTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productId",productId),new RequestParameter("amount",amount));
    }

    /**
     * Takes page, then pageSize, sent as strings under "pageNow" and "pageSize".
     */
    public static void awarddetail(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, Integer page, Integer pageSize) {
        MyAwardDetailTask task = new MyAwardDetailTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("pageNow", page + ""), new RequestParameter("pageSize", pageSize + ""));
    }
    /**
     * Runs GoodsListTask, the same task as goodsList, with two differences. The ints go into
     * RequestParameter directly instead of as strings, and pageSize comes before pageNow in both
     * the signature and the parameter list. For example, award(..., tag, 10, 1) gives the task
     * pageSize 10 and pageNow 1.
     */
    public static void award(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, int pageSize,int pageNow) {
        GoodsListTask task = new GoodsListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("pageSize", pageSize), new RequestParameter("pageNow", pageNow));
    }
    /**
     * Runs MyAssetsNewTask with no parameters, like myAssert.
     */
    public static void myAssetsNew(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        MyAssetsNewTask task = new MyAssetsNewTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }
    /**
     * Takes pageNow, then pageSize, converted from Integers to strings. A null argument is sent as
     * "null".
     */
    public static void dealRecord(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, Integer pageNow, Integer pageSize) {
        MyDealRecordTask task = new MyDealRecordTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("pageNow",pageNow+""), new RequestParameter("pageSize",pageSize+""));
    }
    /**
     * Runs MyAwardListTask with no parameters. awarddetail is the paged one.
     */
    public static void myawardlist(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        MyAwardListTask task = new MyAwardListTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }
    /**
     * Runs MyVoucherOne with no parameters.
     */
    public static void myvoucherlistone(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        MyVoucherOne task = new MyVoucherOne(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }
    /**
     * Runs MyVoucherTwo with no parameters. It differs from myvoucherlistone only in the task
     * class.
     */
    public static void myvoucherlisttwo(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        MyVoucherTwo task = new MyVoucherTwo(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }
    /**
     * Sends productId alone. buy also sends share, ticketCode and payPassword.
     */
    public static void buyWithTicket(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate,int tag, String productId) {
        BuyWithTicketTask task = new BuyWithTicketTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("productId",productId));
    }

    /**
     * Fixes productChannelId as the string "2", while recommendedProduct and popup pass the int 2.
     * bankCardId goes under "userBankCardId", and amount is a String.
     */
    public static void payWay(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip,WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, String bankCardId,String amount) {
        PayWayTask task = new PayWayTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("userBankCardId",bankCardId),new RequestParameter("amount",amount),new RequestParameter("productChannelId","2"));
    }

    /**
     * Runs AboutTask with no parameters.
     */
    public static void aboutWe(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        AboutTask task = new AboutTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Runs NoticeTask with no parameters.
     */
    public static void notice(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        NoticeTask task = new NoticeTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }

    /**
     * Sends prizeId, mobile and address as given, with no trimming or empty check.
     */
    public static void convert(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag,String prizeId,String mobile,String address) {
        ConvertTask task = new ConvertTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("prizeId",prizeId),new RequestParameter("mobile",mobile),new RequestParameter("address",address));
    }

    /**
     * Sends id as an int under the key "id".
     */
    public static void commodity(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, int id) {
        CommodityTask task = new CommodityTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute(new RequestParameter("id",id));
    }

    /**
     * Sends eleven parameters to BindCardAndIdentityTask. productChannelId is an int. Province and
     * city each go as a code and as a name. The card number goes under "bankCardNum", not the
     * "bankCardNumber" used by bindBankCard and bindCard.
     */
    public static void authAddBankCard(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag, int productChannelId,String realName, String idCardNumber, String bankId, String bankCardNum, String provinceCode, String province, String cityCode, String city, String branch, String mobile) {
        BindCardAndIdentityTask task = new BindCardAndIdentityTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        // Each parameter is keyed by name, and the list order matches the signature order after
        // tag.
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
     * Runs NewOrOldBindBandTask with no parameters.
     */
    public static void neworoldbindband(Context mContext, boolean isShowLoading, boolean isCancelable, String loadingTip, WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag) {
        NewOrOldBindBandTask task = new NewOrOldBindBandTask(mContext, isShowLoading, isCancelable, loadingTip, callBackDelegate);
        task.setTag(tag);
        task.execute();
    }
}
