/*
 * Holds one withdrawal record: id, apply time, float amount and status text.
 */
package com.talleno.talleno.model;

public class WithdrawItem {
    public String id;
    /**
     * 申请时间
     */
   public String applyTime;
    public float amount;
    /**
     * 状态的中文文案
     */
    public String statusValue;

    /**
     * The status argument is stored as statusValue.
     */
    public WithdrawItem(String id, String applyTime, float amount, String status) {
        this.id = id;
        this.applyTime = applyTime;
        this.amount = amount;
        this.statusValue = status;
    }
}
