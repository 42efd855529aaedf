/*
 * Carries the data for one product detail screen, mixing display strings with numeric amounts and
 * rates. parsePeriodDays derives the product period in days from the maturity text.
 */
package com.talleno.talleno.model;

import android.text.TextUtils;

public class ProductDetailModel {
    public String expectedRateStr;//预期收益率，如：5.9， 单位为%，但是这里不需要%
    public long productAmount;//项目总份数
    public String minOrderAmount;//最低认购金额，单位：某位置元，无小数点
    public String productName;
    public long remainAmount;//剩余投资
    public String boughtCount;//已经买了的份数
    public String maturityAndUnit;//成熟时间
    public float baseAmount;//份数基数
    public float interestRate;//利率
    /**
     * 产品通道ID
     */
    public int productChannelId;
    /**
     * 投资份额
     */
    public int totalCopies;
    public int minAmount;
    public int maxAmount;
    public int remainingAmount;
    public String productDetailHtml;


    /**
     * Sets ten fields. productChannelId, totalCopies, minAmount, maxAmount and remainingAmount
     * keep their default of 0 until assigned.
     */
    public ProductDetailModel(String expectedRateStr, long productAmount,
                              String minOrderAmount, String productName, long remainAmount, String boughtCount,
                              String maturityAndUnit, String productDetailHtml,
                              float baseAmount, float interestRate) {
        this.expectedRateStr = expectedRateStr;
        this.productAmount = productAmount;
        this.minOrderAmount = minOrderAmount;
        this.productName = productName;
        this.remainAmount = remainAmount;
        this.boughtCount = boughtCount;
        this.maturityAndUnit = maturityAndUnit;
        this.productDetailHtml = productDetailHtml;
        this.baseAmount = baseAmount;
        this.interestRate = interestRate;
    }


    /**
     * 尝试获取产品的周期，获取正常返回天数（天），获取失败返回 0
     */
    public int parsePeriodDays() {
        // Starts at 0, so every path that is not parsed returns 0.
        int days = 0;
        // Accepts only text that ends in 天 and has at least one character before it. For example,
        // "30天" has length 3, so substring(0, 2) is "30" and the result is 30. "天" alone or "3个月"
        // returns 0.
        if (!TextUtils.isEmpty(maturityAndUnit) && maturityAndUnit.endsWith("天")
                && maturityAndUnit.length() > 1) {
            try {
                // A prefix with spaces or non-digit characters, such as " 30天", makes parseInt
                // throw. A prefix such as "-5" parses and returns -5.
                days = Integer.parseInt(maturityAndUnit.substring(0, maturityAndUnit.length() - 1));
            } catch (NumberFormatException e) {
                // The failure is only printed, and days stays 0.
                e.printStackTrace();
            }

        }
        return days;
    }
}
