/*
 * Carries the link, title and text of one share. The constructor sets all three, and the getters
 * read them back, though the fields are public and can also be changed directly.
 */
package com.zenrolin.mycommon.model;

public class ShareModel {
    public String linkUrl;
    public String title;
    public String content;

    public ShareModel(String linkUrl, String title, String content) {
        this.linkUrl = linkUrl;
        this.title = title;
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
