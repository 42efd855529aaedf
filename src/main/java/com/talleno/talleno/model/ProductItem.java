/*
 * Holds one product list entry, mostly display strings plus sale figures and rates. getYearEarnStr
 * builds the yearly earning label from normalInterest and awardInterest, which the constructor
 * leaves at 0.
 */
package com.talleno.talleno.model;

public class ProductItem {
    /**
     * 产品通道ID
     */
    public int productChannelId;
    public String id;
    /**
     * 文案：标准收益，元，不带%号
     */
    public String proYearEarn;
    /**
     * 文案：产品名称，元
     */
    public String proName;
    /**
     * 文案：投资限额，元，不带成立两个字
     */
    public String limitData;
    /**
     * 文案：起投金额
     */
    public float startBuyMoney;
    /**
     * 计算后的值：剩余总价
     */
    public long remainAmount;
    /**
     * 计算后的值：剩余百分比
     */
    public int saleAmount;
    /**
     * 文案：加息文案
     */
    public String financePresent;
    /**
     * 文案：已购买百分比数量
     */
    public String buyNumber;

    /**
     * 相关角标类型
     */
    public String cornerType;
    /**
     * 卖了多少份
     */
    public int totalCopies;
    /**
     * 当前产品是不是在进行售卖    用这个字段来判断是哪个按钮
     */
    public boolean isOnSale;
    /**
     * 是不是推荐的映射标志
     */
    public boolean isRecommend;

    /**
     * 文案：标准收益
     */
    public double normalInterest;

    /**
     * 加息收益
     */
    public double awardInterest;

    /**
     * 起投份额
     */
    public float baseAmount;
    /**
     * minAmount and maxAmount are not set by the constructor and stay 0 until assigned.
     */
    public int minAmount;
    public int maxAmount;

    /**
     * normalInterest, awardInterest and baseAmount stay 0 until set.
     */
    public ProductItem(String productId, String productTitle, String annualIcome,
                       String limitData, int saleAmount, float startBuyMoney,
                       String financePresent, long remainAmount, boolean isOnSale, String cornerType) {
        // Argument names differ from the fields: productId goes to id, productTitle to proName and
        // annualIcome to proYearEarn.
        this.id = productId;
        this.proName = productTitle;
        this.proYearEarn = annualIcome;
        this.limitData = limitData;
        this.startBuyMoney = startBuyMoney;
        this.saleAmount = saleAmount;
        this.financePresent = financePresent;
        this.remainAmount = remainAmount;
        this.isOnSale = isOnSale;
        this.cornerType = cornerType;
    }

    /**
     * Returns startBuyMoney unchanged, with no rounding and no link to baseAmount.
     */
    public float computeMinBuyAmount() {
        return startBuyMoney;
    }

    /**
     * 目前只要 预期收益 有值，就会显示 【预期收益】文案，因此我们计算预期收益时，需要考虑 标准收益 加 加息收益
     */
    public String getYearEarnStr() {
        // A zero or negative award interest drops the second part. Normal 5.9 with award 0 gives
        // "5.9%", and normal 5.9 with award 0.8 gives "5.9%+0.8%". String.format uses the default
        // locale, so the decimal separator can be a comma.
        if (awardInterest <= 0) {
            return String.format("%.1f", normalInterest) + "%";
        } else {
            return String.format("%.1f", normalInterest) + "%+" + String.format("%.1f", awardInterest) + "%";
        }
    }

}
