/*
 * Describes one ticket that can be used when buying: its type, value, name, end date, use code and
 * usage limit. All six fields are public and each also has a getter and setter.
 */
package com.talleno.talleno.model;

public class BuyTicket {

    public String ticketType;
    /**
     * Kept as a float, so fractional ticket values are held, unlike VoucherModel's int value.
     */
    public float value;
    public String ticketName;
    public String endDate;
    public String useCode;
    public String useLimit;

    public String getUseLimit() {
        return useLimit;
    }

    public void setUseLimit(String useLimit) {
        this.useLimit = useLimit;
    }

    /**
     * Assigns all six fields as given, with no defaulting or checking, so null strings pass
     * through.
     */
    public BuyTicket(String ticketType, float value, String ticketName,
                     String endDate, String useCode, String useLimit) {
        this.ticketType = ticketType;
        this.value = value;
        this.ticketName = ticketName;
        this.endDate = endDate;
        this.useCode = useCode;
        this.useLimit = useLimit;
    }


    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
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

    public String getUseCode() {
        return useCode;
    }

    public void setUseCode(String useCode) {
        this.useCode = useCode;
    }

}
