// Stand-in for the video-editing SDK (not served by any registry): a template (AE) item from the server.
package com.vesdk.publik.model.bean;

public class DataBean {
    public String name;
    public String cover;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
