/*
 * Gson type token for NetResponse<List<DataBean>>, keeping the element type so parsed list items
 * are DataBean objects.
 */
package app.search;

import com.google.gson.reflect.TypeToken;
import com.vesdk.publik.model.bean.DataBean;
import com.zenrolin.jianying.search.SearchActivity;
import com.zenrolin.mycommon.model.NetResponse;

import java.util.List;

public class SearchDataCallback extends TypeToken<NetResponse<List<DataBean>>> {

    public SearchDataCallback(SearchActivity.SearchRequestCallback activityCallback) {

    }
}
