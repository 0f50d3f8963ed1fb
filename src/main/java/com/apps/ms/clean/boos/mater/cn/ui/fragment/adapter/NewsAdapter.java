/*
 * Fills a RecyclerView list of news items, each with a title, an author, three Glide thumbnails
 * and an ad frame. onBindViewHolder writes the text, passes images and ads to setGlide, and sets a
 * click that opens NewsWebActivity with the item's url. setGlide chooses fixed or wrap_content
 * thumbnail sizes depending on whether all three urls exist, and shows an ad on even positions.
 * The adapter remembers the last bound holder and position so its Handler can run setGlide again
 * on a message whose what is 1.
 */
package com.apps.ms.clean.boos.mater.cn.ui.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ui.activity.NewsWebActivity;
import com.apps.ms.clean.boos.mater.cn.ui.entity.News;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.by.zhangying.adhelper.ADHelper;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Used for inflation, Glide and starting activities, and cast to Activity for ads, so it must
     * be an Activity or setGlide throws.
     */
    private Context context;
    /**
     * The caller's list itself, not a copy; getItemCount and every bind read it directly.
     */
    private List<News.ResultBean.Data> mNewsList;
    /**
     * Overwritten on every bind together with lastPosition; mHandler re-runs setGlide with this
     * pair.
     */
    private NewsAdapter.ViewHolder lastHolder;
    private int lastPosition;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the adapter; messages other than what 1 get only the default handling.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                setGlide(lastHolder,lastPosition);
            }
            super.handleMessage(msg);
        }
    };

    public NewsAdapter(Context context, List<News.ResultBean.Data> newsList) {
        this.context = context;
        mNewsList = newsList;
    }

    /**
     * Inflates item_news with the parent but not attached, so the row takes the parent's layout
     * params and RecyclerView attaches it itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        //将Item布局加载到View
        View view = LayoutInflater.
                from(context).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  int position) {
        //给holder设置数据
        lastHolder = holder;
        // Recording the pair before setGlide lets mHandler redo the images and ad of the last row
        // bound.
        lastPosition = position;
        setGlide(holder, position);
        holder.mNews_title.setText(mNewsList.get(position).getTitle());
        holder.mNews_author_name.setText(mNewsList.get(position).getAuthor_name());
        // The listener reads the url at the position captured by this bind; rebinding the holder
        // replaces the listener.
        holder.mLl_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsWebActivity.class);
                intent.putExtra("url",mNewsList.get(position).getUrl());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Every load uses DiskCacheStrategy.NONE and skipMemoryCache, so each bind fetches the
     * thumbnails again.
     */
    public void setGlide(@NonNull ViewHolder holder, int position) {
        // Only when all three thumbnails are non-null do the image views get fixed 350x350 px
        // sizes. Otherwise the same three urls load with the layout's own wrap_content sizes, and
        // any of them may be null.
        if (mNewsList.get(position).getThumbnail_pic_s() != null
                && mNewsList.get(position).getThumbnail_pic_s02() != null
                && mNewsList.get(position).getThumbnail_pic_s03() != null) {

            //动态设置ImageView相应的宽高
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (350, 350);
            // Margins are left 1, top 1, right 2, bottom 1; the 350 size and these margins are raw
            // pixels, not dp, so the thumbnails look smaller on denser screens.
            layoutParams.setMargins(1, 1, 2, 1);
            holder.mNews_iv1.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams
                    (350, 350);
            layoutParams2.setMargins(1, 1, 2, 1);
            holder.mNews_iv2.setLayoutParams(layoutParams2);

            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams
                    (350, 350);
            layoutParams3.setMargins(1, 1, 2, 1);
            holder.mNews_iv3.setLayoutParams(layoutParams3);

            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s())
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.mNews_iv1);

            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s02())
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.mNews_iv2);

            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s03())
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.mNews_iv3);
        } else {
            // Fresh wrap_content params undo the fixed 350 px size that a recycled holder may
            // carry over from a three-image row.
            holder.mNews_iv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.mNews_iv2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.mNews_iv3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s())
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.mNews_iv1);
            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s02())
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.mNews_iv2);
            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s03())
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.mNews_iv3);
        }

        // Ads go into mADLayout at even positions 0, 2, 4 and so on. Odd positions empty the frame,
        // which a recycled holder may bring with an ad.
        if (position == 0) {
            ADHelper.getInstance().showInfoAD( (Activity) context, holder.mADLayout, 0);
        } else if (position % 2 == 0) {
            ADHelper.getInstance().showInfoAD((Activity) context, holder.mADLayout, 0);
        } else {
            holder.mADLayout.removeAllViews();
        }
    }


    /**
     * Throws if the adapter was given a null list.
     */
    @Override
    public int getItemCount() {
        //返回Item的数量
        return mNewsList.size();
    }

    //内部类，创建ViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder and reused each time RecyclerView rebinds the holder to
         * another position.
         */
        private TextView mNews_title, mNews_author_name;
        private ImageView mNews_iv1, mNews_iv2, mNews_iv3;
        private LinearLayout mLl_news;

        /**
         * Ad container that setGlide fills or empties according to position.
         */
        private FrameLayout mADLayout;

        /**
         * Views are looked up by id in item_news. A lookup fails if the layout changes a view's
         * type.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mNews_title = itemView.findViewById(R.id.tv_news_title);
            mNews_author_name = itemView.findViewById(R.id.tv_author_name);
            mNews_iv1 = itemView.findViewById(R.id.iv_news_1);
            mNews_iv2 = itemView.findViewById(R.id.iv_news_2);
            mNews_iv3 = itemView.findViewById(R.id.iv_news_3);
            mLl_news = itemView.findViewById(R.id.ll_news);
            mADLayout = itemView.findViewById(R.id.frame_ad);
        }

    }
}
