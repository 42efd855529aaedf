package com.talleno.talleno.webservice;

public class WebException extends Exception {
    public String msg;

    public WebException(String msg) {
        super(msg);
        this.msg = msg;
    }
}
