// Stand-in for the video-editing SDK (not served by any registry): a template category from the server.
package com.vesdk.publik.model.bean;

public class TypeBean {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
