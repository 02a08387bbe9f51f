package com.zenrolin.jianying.uploadfile;

import androidx.appcompat.app.AppCompatActivity;
import app.upload.TagListRequest;
import app.upload.UploadFileRequest;
import com.zenrolin.mycommon.model.TagListModel;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;
import java.util.List;

public class UploadFileActivity extends AppCompatActivity {
    public static class TagListCallback extends HttpUtils.Callback<List<TagListModel>> {
        @Override
        public Type getType() {
            return new TagListRequest(this).getType();
        }

        @Override
        public void onSuccess(List<TagListModel> data) {
        }

        @Override
        public void onError(String msg) {
        }
    }

    public static class UploadCallback extends HttpUtils.Callback<Object> {
        @Override
        public Type getType() {
            return new UploadFileRequest(this).getType();
        }

        @Override
        public void onSuccess(Object data) {
        }

        @Override
        public void onError(String msg) {
        }
    }
}
