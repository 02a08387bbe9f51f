/*
 * One tutorial card: a title, image, label and creation date for display, plus linkUrl.
 * TeachFragment and TeachListActivity open linkUrl in WebActivity when the card is tapped. The id
 * has no getter.
 */
package com.zenrolin.mycommon.model;

public class TeachBean {
    public String id;
    public String title;
    public String showImg;
    public String labelTag;
    public String createDate;
    public String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getShowImg() {
        return showImg;
    }

    public String getLabelTag() {
        return labelTag;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
