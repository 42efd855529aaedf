/*
 * Plain holder for one asset row: product, principal, earnings, bank card and timing values, all
 * kept as strings in public fields. Build it empty and fill fields directly, or pass every value
 * to the full constructor.
 */
package com.talleno.talleno.model;

public class AssetsListItem {

    /**
     * 产品名称
     */
    public String proName;
    /**
     * 本金
     */
    public String principal;
    /**
     * 收益
     */
    public String earn;
    /**
     * 银行名称
     */
    public String bankCardName;
    /**
     * 生效时间
     */
    public String effectiveTime;
    /**
     * 下单交易时间
     */
    public String orderTime;

    /**
     * 下单银行卡尾号
     */
    public String bankCardNumber;
    /**
     * 产品id
     */
    public String productId;
    public String productAccountId;
    /**
     * 用于即将回款，当日的回款金额
     */
    public String dayIncome;
    /**
     * 用于即将回款，银行图标缩略图
     */
    public String bankImageUrl;

    /**
     * Leaves every field null, for callers that assign the fields one by one.
     */
    public AssetsListItem() {
    }

    /**
     * The argument order differs from the field order: productId and productAccountId come first,
     * then proName. Strings passed in field order would land in the wrong fields without any
     * error.
     */
    public AssetsListItem(String productId, String productAccountId, String proName,
                          String principal, String earn, String bankCardName, String effectiveTime,
                          String orderTime, String bankCardNumber, String dayIncome, String bankImageUrl) {

        this.proName = proName;
        this.principal = principal;
        this.earn = earn;
        this.bankCardName = bankCardName;
        this.effectiveTime = effectiveTime;
        this.orderTime = orderTime;
        this.bankCardNumber = bankCardNumber;
        this.productId = productId;
        this.productAccountId = productAccountId;
        this.dayIncome = dayIncome;
        this.bankImageUrl = bankImageUrl;
    }
}
