/*
 * Serializable detail row holding charge, time, goods and residue as strings, exposed as public
 * fields and as getter/setter pairs named without the "my" prefix.
 */
package com.talleno.talleno.model;

import java.io.Serializable;

public class Detail  implements Serializable {
    public String mycharge;
    public String mydatetime;
    public String mygoods;
    public String myresidue;

    /**
     * Unlike AwardDetailModel, goods here is a string, and the fourth value is a residue, not a
     * score.
     */
    public Detail(String mycharge, String mydatetime, String mygoods, String myresidue) {
        this.mycharge = mycharge;
        this.mydatetime = mydatetime;
        this.mygoods = mygoods;
        this.myresidue = myresidue;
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

    public String getGoods() {
        return mygoods;
    }

    public void setGoods(String mygoods) {
        this.mygoods = mygoods;
    }

    public String getResidue() {
        return myresidue;
    }

    public void setResidue(String myresidue) {
        this.myresidue = myresidue;
    }

}
