/*
 * Holds one flag saying whether ads are switched on, read through isOpenAdv.
 */
package com.zenrolin.mycommon.model;

public class AppInfoBean {
    public boolean openAdv;

    public boolean isOpenAdv() {
        return openAdv;
    }
}
