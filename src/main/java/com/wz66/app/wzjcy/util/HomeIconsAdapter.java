/*
 * Feeds a RecyclerView of home-screen shortcuts from three parallel static arrays: an icon, a
 * title and a URL share one index. Each row inflates adapter_icon, shows the icon and title, and
 * on tap opens WebViewActivity with that title and URL.
 */
package com.wz66.app.wzjcy.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wz66.app.wzjcy.R;
import com.wz66.app.wzjcy.ui.WebViewActivity;

public class HomeIconsAdapter extends RecyclerView.Adapter<HomeIconsAdapter.ConIconViewHolder> {

    /**
     * Keeps the row root, which takes the click listener, along with the image and text views, so
     * binding does not repeat findViewById.
     */
    static final class ConIconViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        private final ImageView imageView;
        private final TextView textView;

        private ConIconViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            imageView = itemView.findViewById(R.id.image_view);
            textView = itemView.findViewById(R.id.text_view);
        }
    }

    private static final String SERVER_URL = "http://portal.example/portal/";

    /**
     * Entry i here, in TITLES and in URLS describes the same shortcut, so the three arrays must
     * stay in the same order.
     */
    private static final int[] ICONS = new int[] {
            R.drawable.icon_1,
            R.drawable.icon_2,
            R.drawable.icon_3,
            R.drawable.icon_4,
            R.drawable.icon_5,
            R.drawable.icon_6,
            R.drawable.icon_7
    };

    private static final String[] TITLES = new String[] {
            "网上举报",
            "信访咨询",
            "信访信息查询",
            "案件信息查询",
            "律师执业预约",
            "法律文书公开",
            "行贿档案查询"
    };

    private static final String[] URLS = new String[] {
            SERVER_URL + "front/new?areaId=12",
            SERVER_URL + "front/zixun?areaId=12",
            SERVER_URL + "front/xinfang?areaId=12",
            "http://services.example/applysearch/appapplysearch.jhtml",
            "http://services.example/procurat/appworkappoint.jhtml",
            "http://news.example/node/2316.jspx",
            "http://203.0.113.10:8080/archive/front/index"
    };

    private final LayoutInflater inflater;

    private final Context context;

    public HomeIconsAdapter(Context context) {
        super();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ConIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the parent's layout params apply while leaving the
        // RecyclerView to add the view itself.
        return new ConIconViewHolder(inflater.inflate(R.layout.adapter_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(ConIconViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.imageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), ICONS[position], context.getTheme()));
        holder.textView.setText(TITLES[position]);
        // A new listener replaces the old one on every bind, so a recycled row never opens the URL
        // of its previous entry.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startWebViewActivity(v.getContext(), TITLES[position], URLS[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from ICONS alone, so TITLES and URLS need at least seven entries or
        // binding and clicks throw ArrayIndexOutOfBoundsException.
        return ICONS.length;
    }

}
