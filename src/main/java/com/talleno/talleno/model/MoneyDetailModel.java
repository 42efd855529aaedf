/*
 * Serializable row of a fund detail list: type name, time, sign flag, amount, available balance
 * and a colour type code. Fields are public and also reachable through accessor pairs whose names
 * differ from the fields, such as getMydatetime for createTime and getMyPlus for plus. Most values
 * are display strings, so no arithmetic is done here.
 */
package com.talleno.talleno.model;

import java.io.Serializable;

public class MoneyDetailModel implements Serializable{
    /**
     * availableAmount : 可用余额
     * customerPointTypeName : 类型名
     * plus : 增减符号
     * amount : 金额
     * pointColorType : 颜色区分
     * createTime : 时间
     */
    public String customerPointTypeName;
    public String createTime;
   /**
    * Boxed Boolean that may be null; unboxing a null value, as in an if test, throws
    * NullPointerException.
    */
   public Boolean plus;
  public String   amount;
    public String availableAmount;
    /**
     * Boxed Integer, so it may be null, and callers that unbox it need to check for that first.
     */
    public Integer pointColorType;

    public MoneyDetailModel(String customerPointTypeName, String createTime, Boolean plus, String amount, String availableAmount, Integer pointColorType) {
        this.customerPointTypeName = customerPointTypeName;
        this.createTime = createTime;
        this.plus = plus;
        this.amount = amount;
        this.availableAmount = availableAmount;
        this.pointColorType = pointColorType;
    }
    /**
     * Reads availableAmount; the "My" in the name has no matching field.
     */
    public String getMyAvailableAmount(){
        return availableAmount;
    }
    public void setMyAvailableAmount(String availableAmount){
        this.availableAmount = availableAmount;
    }
    public String getcustomerPointTypeName() {
        return customerPointTypeName;
    }

    public void setcustomerPointTypeName(String customerPointTypeName) {
        this.customerPointTypeName = customerPointTypeName;
    }

    /**
     * Reads and writes createTime despite the Mydatetime name.
     */
    public String getMydatetime() {
        return createTime;
    }

    public void setMydatetime(String createTime) {
        this.createTime = createTime;
    }

    public Boolean getMyPlus() {
        return plus;
    }

    public void setMyPlus(Boolean plus) {
        this.plus = plus;
    }

    public String getMyAmount() {
        return amount;
    }

    public void setMyAmount(String amount) {
        this.amount = amount;
    }
    /**
     * Returns the boxed value as is, so null reaches the caller.
     */
    public Integer getPointColorType (){return pointColorType;}
    public void setPointColorType (Integer pointColorType ){this.pointColorType = pointColorType;}

}
