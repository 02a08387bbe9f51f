// Stand-in for the video-editing SDK (not served by any registry): result of a list request.
package com.vesdk.publik.mvp.model;

import java.util.List;

public interface ICallBack<T> {
    void onSuccess(List<T> list);

    void onFailed();
}
