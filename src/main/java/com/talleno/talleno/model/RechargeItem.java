/*
 * Holds one recharge record: id, submit time, float amount and status text.
 */
package com.talleno.talleno.model;

public class RechargeItem {
    public String id;
    /**
     * 提交时间，格式：yyyyMMddHHmmss
     */
    public String dateTime;
    public float money;
    /**
     * 状态的中文文案
     */
    public String statusValue;

    /**
     * The status argument is stored as statusValue.
     */
    public RechargeItem(String id, String dateTime, float money, String status) {
        this.id = id;
        this.dateTime = dateTime;
        this.money = money;
        this.statusValue = status;
    }
}
