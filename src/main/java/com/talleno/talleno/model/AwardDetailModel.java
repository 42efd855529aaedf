/*
 * Serializable record of one award entry with charge, time, goods flag and score. Each field is
 * public and also has a getter/setter pair, named without the "my" prefix except for the score
 * pair.
 */
package com.talleno.talleno.model;

import java.io.Serializable;

public class AwardDetailModel implements Serializable{
    public String mycharge;
    public String mydatetime;
    /**
     * Boxed Boolean, while the constructor and accessors use primitive boolean.
     */
    public Boolean mygoods;
    public String myscore;

    public AwardDetailModel(String mycharge, String mydatetime, boolean mygoods, String myscore) {
        this.mycharge = mycharge;
        this.mydatetime = mydatetime;
        this.mygoods = mygoods;
        this.myscore = myscore;
    }

    public String getCharge() {
        return mycharge;
    }

    public void setCharge(String charge) {
        this.mycharge = charge;
    }

    public String getDatetime() {
        return mydatetime;
    }

    public void setDatetime(String mydatetime) {
        this.mydatetime = mydatetime;
    }

    /**
     * Unboxes mygoods, so it throws NullPointerException if the field was set to null directly.
     */
    public boolean getGoods() {
        return mygoods;
    }

    public void setGoods(boolean mygoods) {
        this.mygoods = mygoods;
    }

    public String getMyscore() {
        return myscore;
    }

    public void setMyscore(String myscore) {
        this.myscore = myscore;
    }

}
