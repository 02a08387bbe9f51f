/*
 * Holds one material's id and the urls of its file, cover image and avatar, with getters for all
 * fields but the id.
 */
package com.zenrolin.mycommon.model;

public class MaterialModel {
    public String id;
    public String pathUrl;
    public String coverImg;
    public String avatar;

    public String getPathUrl() {
        return pathUrl;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getAvatar() {
        return avatar;
    }
}
