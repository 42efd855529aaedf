/*
 * Holds one banner's id, title, image path, target page URL, log time and display image URL, all
 * set by the constructor.
 */
package com.talleno.talleno.model;

public class BannerModel {
    public String banner_id;//id
    public String bannerTitle;//标题
    public String bannerPath;//banner path
    public String bannerViewURL;//点击后的html页面
    public String logtime;
    public String showImageUrl; //用于展示的URL，path+key

    public BannerModel(String banner_id, String bannerTitle, String bannerPath,
                       String bannerViewURL, String logtime, String showImageUrl) {
        this.banner_id = banner_id;
        this.bannerTitle = bannerTitle;
        this.bannerPath = bannerPath;
        this.bannerViewURL = bannerViewURL;
        this.logtime = logtime;
        this.showImageUrl = showImageUrl;
    }
}
