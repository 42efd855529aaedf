package com.talleno.talleno.enumtype;

/**
 * One constant per screen shown as a sub view. The constants hold no data, so any code that relies
 * on ordinal() or on stored names will change meaning if entries are reordered or renamed. Add new
 * screens at the end. Some constants share a label, such as PROJECTDES and PROJECTDESOR, and can
 * only be told apart by name.
 */
public enum SubViewEnum {
    /**
     * 首页
     */
    HOME_PAGE,
    /**
     * 产品列表
     */
    PRO_LIST,
    /**
     * 我的地盘
     */
    MY_PLACE,
    /**
     * 摸一摸提示界面
     */
    MOER,
    /**
     * 测试的subview
     */
    TEST_SUBVIEW,
    /**
     * 理财详情
     */
    PRODUCTDETAIL,
    /**
     * 投标界面，输入金额的界面
     */
    TENDERINPUTMONEY,

    /**
     * 添加银行卡界面
     */
    ADDBANKCARD,

    /**
     * 选择银行时进入的界面
     */
    CHOICELIST,

    /**
     * 确认投标的界面
     */
    CONFIRMTENDER,

    /**
     * 忘记密码界面
     */
    INPUTPHONEREGISTER,

    /**
     * 设置密码界面
     */
    SETPASSWORD,

    /**
     * 账户总览
     */
    MYASSETS,

    /**
     * 资金明细
     */
    TRANSATIONRECORDS,

    /**
     * 自动投标
     */
    PRODUCTDETAIL2,

    /**
     * 修改登录密码时的身份确认
     */
    IDENTITYCONFIRM,

    SUGUESS,

    /**
     * 消息中心
     */
    MESSAGECENTER,

    /**
     * 消息详情
     */
    MESSAGEDETAIL,

    /**
     * 关于界面
     */
    ABOUT,

    /**
     * 登录界面
     */
    LOGIN,

    /**
     * 账户中心
     */
    ACOUNTCENTER,

    /**
     * 修改登录密码，获取验证码界面
     */
    CHANGELOGINPASSWORDGETCODE,

    /**
     * 重置登录密码界面
     */
    RESETLOGINPASSWORD,

    /**
     * 活动中心
     */
    ACTIVITYCENTER,

    /**
     * 支付密码设置界面
     */
    PAYPASSWORD,

    /**
     * 输入支付密码界面
     */
    INPUTPAYPASSWORD,

    /**
     * 帮助中心
     */
    HELPCENTER,

    /**
     * webview
     */
    WEBVIEW,
    /**
     * 忘记密码1
     */
    FORGOTPASSWORD,
    /**
     * 忘记密码2
     */
    FORGETPWDANDSETPWD,

    /**
     * 投资记录
     */
    TENDERRECODERLIST,

    /**
     * 选择银行卡
     */
    CHOOSEBANKCARD,

    /**
     * 购买失败
     */
    BUYFAILED,

    /**
     * 重置交易密码
     */
    RESETPAYPASSWORD,

    /**
     * 商品列表
     */
    GOODSLIST,

    /**
     * 购买成功
     */
    BUYSUCCESS,
    /**
     * 我的积分兑换
     */
    MYINTEGRALEXCHANGELIST,

    /**
     * 项目描述
     */
    PROJECTDES,
    /**
     * 项目描述
     */
    PROJECTDESOR,
    /**
     * 项目风控
     */
    PROJECTCONTROL,
    /**
     * 开通存管账户
     */
    OPENCHANNELACCOUNT,
    /**
     * 充值
     */
    RECHARGE,
    /**
     * 充值记录
     */
    RECHARGE_LIST,
    /**
     * 提现
     */
    WITHDRAW,
    /**
     * 提现记录
     */
    WITHDRAW_LIST,
    /**
     * 投资明细
     */
    INVEST_LIST,
    /**
     * 冻结明细
     */
    AVAILABLE_AMOUNT,

    /**
     * 我的好货
     */
    MYGOOD,
    /**
     * 商品详情
     */
    GOODDETAIL,
    /**
     * 投资记录
     */
    INVEST_RECORD,
    /**
     * 交易记录
     */
    DEALRECORD,
    /**
     * 我的红包
     */
    MYREDPACKGE,
    /**
     * 我的奖励
     */
    MYAWARD,
    //我的奖励领奖成功
    MYVOUCHER,
    //领取奖金券成功（3条）
    CANVOUCHER,
    //领取实物奖成功（1条）
    COMMODITY,
    //测试的activity...
    CESHI,
    //注册第二步
    REGISTERTWO,
    //开户省市
    OPENPROVINCECITY,
    //开户城市
    OPENCITY,
    //开户支行
    OPENBANK,
    //自定义支行
    CUSTOMBANK

}
