package com.talleno.talleno.webservice;

public class RequestParameter {
    public String name;
    public String value;

    public RequestParameter(String name, Object value) {
        this.name = name;
        this.value = String.valueOf(value);
    }
}
