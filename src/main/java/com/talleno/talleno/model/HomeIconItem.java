/*
 * Holds one home-screen icon entry as plain public strings plus a flag, filled through one of
 * three overlapping constructors. Every field is public, so callers can read or write it directly
 * as well as through the accessors. Only the five icon_ fields have getter and setter pairs, while
 * bticon and htmltitle are reached through the fields alone.
 */
package com.talleno.talleno.model;

public class HomeIconItem {

    public String icon_id;
    public String icon_title;
    public String icon_imageurl;
    public String icon_htmlurl;
    public String icon_updatetime;
    /**
     * Only the seven-argument constructor fills this, so it stays null when either shorter
     * constructor is used.
     */
    public String htmltitle;
    /**
     * Stays false unless the six- or seven-argument constructor sets it.
     */
    public boolean bticon;


    /**
     * Leaves bticon false and htmltitle null. The longer constructors repeat the same five
     * assignments and each adds one more field.
     */
    public HomeIconItem(String icon_id, String icon_title, String icon_imageurl, String icon_htmlurl, String icon_updatetime) {
        this.icon_id = icon_id;
        this.icon_title = icon_title;
        this.icon_imageurl = icon_imageurl;
        this.icon_htmlurl = icon_htmlurl;
        this.icon_updatetime = icon_updatetime;
    }
    public HomeIconItem(String icon_id, String icon_title, String icon_imageurl, String icon_htmlurl, String icon_updatetime,boolean bticon) {
        this.icon_id = icon_id;
        this.icon_title = icon_title;
        this.icon_imageurl = icon_imageurl;
        this.icon_htmlurl = icon_htmlurl;
        this.icon_updatetime = icon_updatetime;
        this.bticon=bticon;
    }
    public HomeIconItem(String icon_id, String icon_title, String icon_imageurl, String icon_htmlurl, String icon_updatetime,boolean bticon,String htmltitle) {
        this.icon_id = icon_id;
        this.icon_title = icon_title;
        this.icon_imageurl = icon_imageurl;
        this.icon_htmlurl = icon_htmlurl;
        this.icon_updatetime = icon_updatetime;
        this.bticon=bticon;
        this.htmltitle=htmltitle;
    }
    public String getIcon_updatetime() {
        return icon_updatetime;
    }

    public void setIcon_updatetime(String icon_updatetime) {
        this.icon_updatetime = icon_updatetime;
    }

    public String getIcon_htmlurl() {
        return icon_htmlurl;
    }

    public void setIcon_htmlurl(String icon_htmlurl) {
        this.icon_htmlurl = icon_htmlurl;
    }

    public String getIcon_imageurl() {
        return icon_imageurl;
    }

    public void setIcon_imageurl(String icon_imageurl) {
        this.icon_imageurl = icon_imageurl;
    }

    public String getIcon_title() {
        return icon_title;
    }

    public void setIcon_title(String icon_Title) {
        this.icon_title = icon_Title;
    }

    public String getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(String icon_id) {
        this.icon_id = icon_id;
    }
}
