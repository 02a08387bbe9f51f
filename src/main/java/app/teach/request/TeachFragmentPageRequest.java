/*
 * Subclassing TypeToken captures NetResponse<List<TeachBean>> so Gson can read the full generic
 * type at runtime despite erasure.
 */
package app.teach.request;

import com.google.gson.reflect.TypeToken;
import com.zenrolin.jianying.teach.TeachFragment;
import com.zenrolin.mycommon.model.NetResponse;
import com.zenrolin.mycommon.model.TeachBean;

import java.util.List;

// Gson type of the teach list response
public class TeachFragmentPageRequest extends TypeToken<NetResponse<List<TeachBean>>> {
    public TeachFragmentPageRequest(TeachFragment.LoadMoreCallback owner) {
    }
}
