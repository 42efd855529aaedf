package com.talleno.talleno;

public class UseModel {
    public String phoneNumber;
    public String realName;
    public String identifierNumber;
    public boolean hasPayPasswrod;
    public boolean hasRealName;

    public UseModel(String phoneNumber, String realName, String identifierNumber, boolean hasPayPasswrod, boolean hasRealName) {
        this.phoneNumber = phoneNumber;
        this.realName = realName;
        this.identifierNumber = identifierNumber;
        this.hasPayPasswrod = hasPayPasswrod;
        this.hasRealName = hasRealName;
    }
}
