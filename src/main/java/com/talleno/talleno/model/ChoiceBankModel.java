/*
 * Serializable description of a bank or bank card that the user can choose. It is built from
 * either a short or a full constructor, and toString turns it into a label.
 */
package com.talleno.talleno.model;

import java.io.Serializable;

public class ChoiceBankModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form readable when the class changes in
     * compatible ways.
     */
    private static final long serialVersionUID = -4544031834894505709L;
    public String bankId;
    public String bankName;
    public String bankPicPath;

    /**
     * 银行卡类型（使用中文来显示），例如：储蓄卡
     */
    public String bankType;

    /**
     * 用于存放时间段的字符串
     */
    public String bankTimeLimitStr;

    /**
     * 用于存放 日限额、单笔最大 的字符串
     */
    public String bankDayLimitStr;

    public String bankCode;

    public String bankCardNumber;
    public String reservePhoneNumber;
    public String fullBankCardNumber;

    /**
     * Sets only the id and name; bankCardNumber stays null, so toString returns only the bank
     * name.
     */
    public ChoiceBankModel(String bankId, String bankName) {
        this.bankId = bankId;
        this.bankName = bankName;
    }

    /**
     * Takes bankCode first, unlike the field order. Neither constructor sets fullBankCardNumber,
     * so it must be assigned directly.
     */
    public ChoiceBankModel(String bankCode, String bankId, String bankName, String bankPicPath,
                           String bankType, String bankTimeLimitStr, String bankDayLimitStr,
                           String bankCardNumber, String reservePhoneNumber) {

        this.bankId = bankId;
        this.bankName = bankName;
        this.bankPicPath = bankPicPath;
        this.bankType = bankType;
        this.bankTimeLimitStr = bankTimeLimitStr;
        this.bankDayLimitStr = bankDayLimitStr;
        this.bankCode = bankCode;
        this.bankCardNumber = bankCardNumber;
        this.reservePhoneNumber = reservePhoneNumber;
    }

    @Override
    public String toString() {
        // Example: bankName "X Bank" with bankCardNumber "1234" gives "X Bank(尾号为1234)", and a
        // null number gives "X Bank". An empty number still takes this branch and gives "X
        // Bank(尾号为)".
        if (bankCardNumber != null) {
            return bankName + "(尾号为" + bankCardNumber + ")";
        } else {
            return bankName;
        }

    }
}
