/*
 * Gson type token for NetResponse<List<String>>, letting Gson parse a wrapped list of plain
 * strings.
 */
package app.search;

import com.google.gson.reflect.TypeToken;
import com.zenrolin.jianying.search.SearchActivity;
import com.zenrolin.mycommon.model.NetResponse;

import java.util.List;

public class SearchKeywordCallback extends TypeToken<NetResponse<List<String>>> {

    public SearchKeywordCallback(SearchActivity.KeywordRequestCallback activityCallback) {

    }
}
