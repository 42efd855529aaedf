package com.talleno.talleno.model;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so changing fields alters its computed ID.
 */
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
    * plus and pointColorType are boxed and may be null. Their getters return them without
    * unboxing, so callers must check for null first.
    */
   public Boolean plus;
  public String   amount;
    public String availableAmount;
    public Integer pointColorType;

    /**
     * Argument names differ from fields: mycharge goes to customerPointTypeName, mydatetime to
     * createTime, mygoods to plus and myscore to amount.
     */
    public MoneyDetailModel(String mycharge, String mydatetime, Boolean mygoods, String myscore, String availableAmount, Integer pointColorType) {
        this.customerPointTypeName = mycharge;
        this.createTime = mydatetime;
        this.plus = mygoods;
        this.amount = myscore;
        this.availableAmount = availableAmount;
        this.pointColorType = pointColorType;
    }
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

    public String getMydatetime() {
        return createTime;
    }

    public void setMydatetime(String mydatetime) {
        this.createTime = mydatetime;
    }

    public Boolean getMyPlus() {
        return plus;
    }

    public void setMyPlus(Boolean mygoods) {
        this.plus = mygoods;
    }

    public String getMyAmount() {
        return amount;
    }

    public void setMyAmount(String myscore) {
        this.amount = myscore;
    }
    public Integer getPointColorType (){return pointColorType;}
    public void setPointColorType (Integer pointColorType ){this.pointColorType = pointColorType;}

}
