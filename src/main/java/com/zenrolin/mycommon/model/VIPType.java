/*
 * One VIP plan as the server sends it, with all fields as strings. VipActivity passes its id and
 * price to PayClient when this plan is paid for.
 */
package com.zenrolin.mycommon.model;

public class VIPType {
    public String id;
    public String name;
    public String price;
    public String oldPrice;
    public String description;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getDescription() {
        return description;
    }
}
