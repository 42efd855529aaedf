/*
 * Holds one activity-center entry: an image URL, a title and an HTML page URL, all public and set
 * once by the constructor.
 */
package com.talleno.talleno.model;

public class ActivityCenterListItem {
    public String activityImgUrl;
    public String acticityTitle;
    public String activityHTMLURL;

    public ActivityCenterListItem(String activityImgUrl, String acticityTitle,
                                  String activityHTMLURL) {

        this.activityImgUrl = activityImgUrl;
        this.acticityTitle = acticityTitle;
        this.activityHTMLURL = activityHTMLURL;
    }
}
