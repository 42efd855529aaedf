/*
 * Holds one transaction row: buy date, card number, principal, earnings, status, icon, error
 * message and productSubaccountId. It also carries a success flag that the constructor does not
 * set.
 */
package com.talleno.talleno.model;

public class TransationListItem {
    public String buyDate;
    public String bankCardNumber;
    public String principal;
    public String earn;
    public String status;
    public String bankIco;
    public String errorMSG;
    public Integer productSubaccountId;
    /**
     * Not set by the constructor, so it stays false until assigned.
     */
    public boolean isSuccess;

    /**
     * The bankIcon argument is stored in bankIco, and productSubaccountId is a boxed Integer that
     * may be null.
     */
    public TransationListItem(Integer productSubaccountId, String buyDate, String bankCardNumber,
                              String principal, String earn, String bankIcon, String status,
                              String errorMSG) {
        this.productSubaccountId = productSubaccountId;
        this.errorMSG = errorMSG;
        this.bankIco = bankIcon;
        this.buyDate = buyDate;
        this.bankCardNumber = bankCardNumber;
        this.principal = principal;
        this.earn = earn;
        this.status = status;
    }

}
