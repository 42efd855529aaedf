/*
 * Holds one goods list entry with id, name, count, intergral and enable values, all strings set by
 * the constructor.
 */
package com.talleno.talleno.model;

public class GoodListItem {

    public String id;
    public String name;
    public String count;

    public String intergral;

    public String enable;

    public GoodListItem(String id, String name, String count, String intergral, String enable) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.intergral = intergral;
        this.enable = enable;

    }

}
