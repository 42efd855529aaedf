package com.talleno.talleno.model;

public class City {
    public int id;
    public String name;
    public String code;
    public int provinceId;

    public City(int id, String name, String code, int provinceId) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.provinceId = provinceId;
    }
}
