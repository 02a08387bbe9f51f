package com.zenrolin.mycommon.model;

/**
 * One tile of a tool grid: its label and icon resource.
 */
public class ItemViewModel {
    public String name;
    public int resource;

    public ItemViewModel(String name, int resource) {
        this.name = name;
        this.resource = resource;
    }

    public String getName() {
        return name;
    }

    public int getResource() {
        return resource;
    }
}
