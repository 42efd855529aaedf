/*
 * Tells a web view whether to render HTML built in the client or to load a URL.
 */
package com.talleno.talleno.enumtype;

public enum WebViewTypeEnum {
    HTML, //客户端生成的html内容
    URL   //webview访问Url

}
