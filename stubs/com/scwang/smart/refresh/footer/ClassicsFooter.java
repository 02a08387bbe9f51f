// Stand-in for SmartRefresh's classic footer (not served by any registry): a text line that follows the load-more state.
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class ClassicsFooter extends SimpleComponent implements RefreshFooter {
    public final TextView titleText;

    public ClassicsFooter(Context context) {
        super(context, null, 0);
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        titleText.setPadding(0, pad, 0, pad);
        titleText.setText("上拉加载更多");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleText, lp);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullUpToLoad:
                titleText.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                titleText.setText("释放立即加载");
                break;
            case LoadReleased:
            case Loading:
                titleText.setText("正在加载...");
                break;
            default:
                break;
        }
    }

    /** Shows the result for half a second before the footer closes. */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        titleText.setText(success ? "加载完成" : "加载失败");
        return 500;
    }
}
