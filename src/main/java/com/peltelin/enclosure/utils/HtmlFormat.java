package com.peltelin.enclosure.utils;

/**
 * 富文本包装成完整的 HTML 页面，图片按屏宽自适应
 */
public class HtmlFormat {

    public static String getNewContent(String html) {
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
                + "<style>body{margin:0;padding:8px;word-wrap:break-word;}"
                + "img{width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }
}
