/*
 * Holds one voucher: type, int value, name, end date and a boxed expire flag. ticketType, value,
 * ticketName and endDate each have a getter and setter; expire has neither.
 */
package com.talleno.talleno.model;

public class VoucherModel {
    public String ticketType;
    public int value;
    public String ticketName;
    public String endDate;
    /**
     * Boxed Boolean that may be null. It has no accessor pair, so it is read and written only as a
     * field.
     */
    public Boolean expire;

    public VoucherModel(String ticketType, int value, String ticketName, String endDate, Boolean expire) {
        this.ticketType = ticketType;
        this.value = value;
        this.ticketName = ticketName;
        this.endDate = endDate;
        this.expire = expire;

    }


    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    /**
     * An int value, so fractional amounts cannot be held here, unlike BuyTicket's float value.
     */
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }


}
