// Stand-in for the video-editing SDK (not served by any registry): a template (AE) item from the server.
package com.vesdk.publik.model.bean;

public class DataBean {
    public String id;
    public String name;
    public String cover;
    public String file;
    public String typeId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getFile() {
        return file;
    }

    public String getTypeId() {
        return typeId;
    }
}
