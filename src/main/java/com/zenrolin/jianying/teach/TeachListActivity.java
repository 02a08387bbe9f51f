package com.zenrolin.jianying.teach;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import app.teach.request.TeachListRequest;
import com.zenrolin.mycommon.model.TeachBean;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;
import java.util.List;

public class TeachListActivity extends AppCompatActivity {
    public static void start(Context context, String type, String title) {
        context.startActivity(new Intent(context, TeachListActivity.class).putExtra("type", type).putExtra("title", title));
    }

    public static class LoadCallback extends HttpUtils.Callback<List<TeachBean>> {
        @Override
        public Type getType() {
            return new TeachListRequest(this).getType();
        }

        @Override
        public void onSuccess(List<TeachBean> data) {
        }

        @Override
        public void onError(String msg) {
        }
    }
}
