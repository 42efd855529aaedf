/*
 * Serializable pair of a prcptcd value and a branch name, describing one bank branch.
 */
package com.talleno.talleno.model;

import java.io.Serializable;

/**
 * 获取银行网点Model
 */

public class BankBranch implements Serializable {

    public String prcptcd;
    public String branchName;

    public BankBranch(String prcptcd, String branchName) {
        this.prcptcd = prcptcd;
        this.branchName = branchName;
    }


}
