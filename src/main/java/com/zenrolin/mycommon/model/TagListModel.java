/*
 * One tag as the server sends it. setCheck is its only setter, and UploadFileActivity uploads the
 * ids of the tags whose check flag is true.
 */
package com.zenrolin.mycommon.model;

public class TagListModel {
    public String id;
    public String name;
    public boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
