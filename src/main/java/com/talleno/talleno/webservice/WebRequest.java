package com.talleno.talleno.webservice;

public class WebRequest {
    public String url;
    /** true: the parameters go as a POST form; false: a GET with them in the query. */
    public boolean post;

    public WebRequest(String url, boolean post) {
        this.url = url;
        this.post = post;
    }
}
