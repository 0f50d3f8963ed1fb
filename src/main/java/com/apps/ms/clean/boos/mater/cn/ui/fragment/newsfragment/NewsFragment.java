/*
 * Fetches one news category over HTTP on a worker thread, parses the JSON into News with Gson, and
 * passes the item list back through a Handler, which appends it to the list the adapter shows.
 * Subclasses only choose the category string. The adapter is bound to mNewsList once in initData,
 * so each update changes that same list and then notifies the adapter.
 */
package com.apps.ms.clean.boos.mater.cn.ui.fragment.newsfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseFragment;
import com.apps.ms.clean.boos.mater.cn.ui.entity.News;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.adapter.NewsAdapter;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * One news category: loads it from the news API (address in R.string.news_api_url) on a thread
 * and lists it through NewsAdapter. A failed request toasts and leaves the list empty.
 */
public abstract class NewsFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private final List<News.ResultBean.Data> mNewsList = new ArrayList<>();

    /**
     * The category's name in the API, e.g. "top".
     */
    protected abstract String getType();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply can arrive after the fragment has left its activity; with no activity there
            // is nothing to update or toast.
            if (getActivity() == null) {
                return;
            }
            // what 1: the category's items in obj; what 0: the request failed.
            if (msg.what == 1) {
                mNewsList.addAll((List<News.ResultBean.Data>) msg.obj);
                mRecyclerView.getAdapter().notifyDataSetChanged();
            } else {
                Toast.makeText(getActivity(), "新闻加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected int getContentId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mRecyclerView = getView().findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(new NewsAdapter(getActivity(), mNewsList));
        // The category string is appended directly after the resource string, so for "top" the
        // address is the resource text followed by top.
        final String address = getString(R.string.news_api_url) + getType();
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    News news = new Gson().fromJson(reader, News.class);
                    mHandler.obtainMessage(1, news.getResult().getData()).sendToTarget();
                }
            } catch (Exception e) {
                // Every exception ends up here and sends what 0. That covers a connect or read
                // taking longer than 5 s, bad JSON, and a reply with no result, which makes
                // getResult() null and so throws a NullPointerException.
                mHandler.obtainMessage(0).sendToTarget();
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops replies still queued so they are not handled after destruction; a reply posted
        // later is still stopped by the activity check.
        mHandler.removeCallbacksAndMessages(null);
    }
}
