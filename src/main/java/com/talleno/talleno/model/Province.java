package com.talleno.talleno.model;

public class Province {
    public int id;
    public String name;
    public String code;

    public Province(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }
}
