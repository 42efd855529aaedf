/*
 * Holds one help entry's title, content and link.
 */
package com.talleno.talleno.model;

public class HelpCenterListModel {
    public String helpTitle;
    public String helpContent;
    public String helpURL;

    /**
     * The helpIntro argument is stored in helpContent.
     */
    public HelpCenterListModel(String helpTitle, String helpIntro, String helpURL) {
        this.helpTitle = helpTitle;
        this.helpContent = helpIntro;
        this.helpURL = helpURL;
    }

}
