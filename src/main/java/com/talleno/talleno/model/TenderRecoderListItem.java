/*
 * Holds one investment record row with product name, time and amount as display strings.
 */
package com.talleno.talleno.model;

public class TenderRecoderListItem {
    public String proName;
    public String time;
    public String amount;

    public TenderRecoderListItem(String proName, String time, String amount) {
        this.proName = proName;
        this.time = time;
        this.amount = amount;
    }

}
