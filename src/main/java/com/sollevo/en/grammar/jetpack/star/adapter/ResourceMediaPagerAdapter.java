/*
 * Pages through a mix of web-hosted videos and images: videos play in AgentWeb WebViews and images
 * load through Glide. The host drives it by calling setPrimaryPosition as the page changes,
 * onPausePlayer and onResumePlayer with its lifecycle, and onDestroyPlayer at teardown. Two holder
 * lists divide the work. Attach and detach callbacks keep activeVideoHolders to the holders on
 * screen, which primary, pause and resume changes reach, while createdVideoHolders keeps every
 * video holder ever made so that destroy also reaches detached ones. Only the holder at the
 * primary position shows its WebView.
 */
package com.sollevo.en.grammar.jetpack.star.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.just.agentweb.AgentWeb;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.NestedScrollableHost;

import java.util.ArrayList;
import java.util.List;

public class ResourceMediaPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These ints serve as both item types and view types, because getItemViewType returns the
     * item's type unchanged.
     */
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_IMAGE = 1;

    /**
     * Needed by AgentWeb.with and for the finishing and destroyed checks before a WebView is
     * built.
     */
    private final FragmentActivity activity;
    /**
     * Filled from source once, in the constructor; later changes to the caller's list are not seen
     * here.
     */
    private final List<ResourceMediaItem> items = new ArrayList<>();
    /**
     * Holders currently attached to the window. The pause and resume calls reach only these.
     */
    private final List<VideoViewHolder> activeVideoHolders = new ArrayList<>();
    /**
     * Every video holder created, attached or not. The destroy call reaches all of these.
     */
    private final List<VideoViewHolder> createdVideoHolders = new ArrayList<>();
    /**
     * Starts at 0, so the first page counts as primary before setPrimaryPosition is ever called.
     */
    private int currentPrimaryPosition = 0;


    public ResourceMediaPagerAdapter(@NonNull FragmentActivity activity, @NonNull List<ResourceMediaItem> source) {
        this.activity = activity;
        this.items.addAll(source);
    }

    public static ResourceMediaItem video(String url) {
        return new ResourceMediaItem(TYPE_VIDEO, url);
    }

    public static ResourceMediaItem image(String url) {
        return new ResourceMediaItem(TYPE_IMAGE, url);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than TYPE_VIDEO falls through to an image holder.
        if (viewType == TYPE_VIDEO) {
            View view = inflater.inflate(R.layout.item_resource_media_video, parent, false);
            VideoViewHolder videoHolder = new VideoViewHolder(view, activity);
            // Recorded at creation, not on attach, so onDestroyPlayer can tear down holders that
            // RecyclerView has detached but still keeps.
            createdVideoHolders.add(videoHolder);
            return videoHolder;
        }
        View view = inflater.inflate(R.layout.item_resource_media_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResourceMediaPagerAdapter.ResourceMediaItem item = items.get(position);
        if (holder instanceof ResourceMediaPagerAdapter.VideoViewHolder) {
            ResourceMediaPagerAdapter.VideoViewHolder videoHolder = (ResourceMediaPagerAdapter.VideoViewHolder) holder;
            // bind must run first: on a first bind it creates the AgentWeb, and setPrimary returns
            // early until that exists, so the reverse order would leave visibility unset.
            videoHolder.bind(item.getUrl());
            videoHolder.setPrimary(position == currentPrimaryPosition);
            return;
        }
        if (holder instanceof ResourceMediaPagerAdapter.ImageViewHolder) {
            ((ResourceMediaPagerAdapter.ImageViewHolder) holder).bind(item.getUrl());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The contains check keeps a holder from being listed twice, which would pause or resume
        // it twice per call.
        if (holder instanceof ResourceMediaPagerAdapter.VideoViewHolder && !activeVideoHolders.contains((ResourceMediaPagerAdapter.VideoViewHolder) holder)) {
            activeVideoHolders.add((ResourceMediaPagerAdapter.VideoViewHolder) holder);
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((ResourceMediaPagerAdapter.VideoViewHolder) holder).setPrimary(position == currentPrimaryPosition);
                // A primary page coming back on screen is resumed, because detaching it paused its
                // WebView.
                if (position == currentPrimaryPosition) {
                    ((ResourceMediaPagerAdapter.VideoViewHolder) holder).resume();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ResourceMediaPagerAdapter.VideoViewHolder) {
            ((ResourceMediaPagerAdapter.VideoViewHolder) holder).pauseWebView();
            activeVideoHolders.remove((ResourceMediaPagerAdapter.VideoViewHolder) holder);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Only drops the references. WebView teardown happens in onDestroyPlayer, which reaches
        // every created holder.
        activeVideoHolders.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Passed to onCreateViewHolder as viewType, which is how video items get VideoViewHolder.
        return items.get(position).getType();
    }

    /**
     * Returns true at the first video item; an empty list gives false.
     */
    public boolean hasVideoItem() {
        for (ResourceMediaPagerAdapter.ResourceMediaItem item : items) {
            if (item.getType() == TYPE_VIDEO) {
                return true;
            }
        }
        return false;
    }

    /**
     * Changes visibility only and does not pause or resume. Example: moving from 0 to 1 hides the
     * WebView at 0 and shows the one at 1. Holders that are not attached pick up the new state
     * when bound or attached.
     */
    public void setPrimaryPosition(int position) {
        currentPrimaryPosition = position;
        // The loop runs over a copy, so the live list can change without breaking the iteration.
        for (ResourceMediaPagerAdapter.VideoViewHolder holder : new ArrayList<>(activeVideoHolders)) {
            int bindingPos = holder.getBindingAdapterPosition();
            if (bindingPos != RecyclerView.NO_POSITION) {
                holder.setPrimary(bindingPos == currentPrimaryPosition);
            }
        }
    }

    /**
     * Pauses each attached video holder, including its WebView timers.
     */
    public void onPausePlayer() {
        for (ResourceMediaPagerAdapter.VideoViewHolder holder : new ArrayList<>(activeVideoHolders)) {
            holder.pause();
        }
    }

    public void onResumePlayer() {
        for (ResourceMediaPagerAdapter.VideoViewHolder holder : new ArrayList<>(activeVideoHolders)) {
            holder.resume();
        }
    }

    /**
     * After destroy each holder's agentWeb is null, so a holder that is bound again builds a fresh
     * WebView. Both lists are cleared so no further calls reach the destroyed holders.
     */
    public void onDestroyPlayer() {
        for (ResourceMediaPagerAdapter.VideoViewHolder holder : new ArrayList<>(createdVideoHolders)) {
            holder.destroy();
        }
        activeVideoHolders.clear();
        createdVideoHolders.clear();
    }

    /**
     * Builds its AgentWeb lazily on the first bind with a non-empty URL and a live activity, then
     * reuses it across rebinds until destroy.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        private final FragmentActivity activity;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final NestedScrollableHost videoHost;
        private final LinearLayout loadingLayout;
        private AgentWeb agentWeb;
        private String currentUrl;

        public VideoViewHolder(@NonNull View itemView, @NonNull FragmentActivity activity) {
            super(itemView);
            this.activity = activity;
            videoHost = itemView.findViewById(R.id.resource_video_host);
            loadingLayout = itemView.findViewById(R.id.resource_video_loading_layout);
        }

        @SuppressLint("SetJavaScriptEnabled")
        public void bind(String url) {
            // Returning here leaves agentWeb null, so setPrimary, pause and resume do nothing for
            // this holder.
            if (TextUtils.isEmpty(url) || activity.isFinishing() || isDestroyed(activity)) {
                return;
            }
            if (agentWeb == null) {
                // -1 is MATCH_PARENT, so the WebView fills videoHost.
                agentWeb = AgentWeb.with(activity)
                        .setAgentWebParent(videoHost, new FrameLayout.LayoutParams(-1, -1))
                        .closeIndicator()
                        .createAgentWeb()
                        .ready()
                        .get();
                WebView webView = agentWeb.getWebCreator().getWebView();
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                // Lets the page start playback without a tap.
                webSettings.setMediaPlaybackRequiresUserGesture(false);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);
                webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // Passes clearly horizontal swipes to the pager instead of keeping them inside the
                // page.
                webView.setOnTouchListener(new HorizontalSwipeTouchListener());
                // Only onPageFinished is overridden, to hide the loading overlay that bind shows.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        hideLoading();
                    }
                });
            }
            // A rebind with the same URL does nothing, so a recycled holder returning to its page
            // keeps its state. Example: bind("u1") loads, a second bind("u1") is ignored, and
            // bind("u2") shows loading and loads.
            if (!TextUtils.equals(currentUrl, url)) {
                currentUrl = url;
                showLoading(true);
                agentWeb.getUrlLoader().loadUrl(url);
            }
        }

        public void setPrimary(boolean primary) {
            // Before the first successful bind there is no WebView to show or hide.
            if (agentWeb == null || agentWeb.getWebCreator() == null || agentWeb.getWebCreator().getWebView() == null) {
                return;
            }
            // INVISIBLE keeps the WebView's layout size while it is hidden. A page that is not
            // primary also has its loading overlay hidden.
            agentWeb.getWebCreator().getWebView().setVisibility(primary ? View.VISIBLE : View.INVISIBLE);
            if (!primary) {
                showLoading(false);
            }
        }


        private void hideLoading() {
            showLoading(false);
        }

        /**
         * Pauses only this WebView, for detach; pause() below also stops the timers shared by all
         * WebViews.
         */
        private void pauseWebView() {
            if (agentWeb == null) {
                return;
            }
            try {
                agentWeb.getWebCreator().getWebView().onPause();
            } catch (Exception ignore) {
            }
        }

        public void pause() {
            if (agentWeb == null) {
                return;
            }
            try {
                WebView webView = agentWeb.getWebCreator().getWebView();
                webView.onPause();
                // pauseTimers affects every WebView in the app, which suits a lifecycle pause of
                // the whole screen.
                webView.pauseTimers();
            } catch (Exception ignore) {
            }
        }

        public void resume() {
            if (agentWeb == null) {
                return;
            }
            try {
                WebView webView = agentWeb.getWebCreator().getWebView();
                webView.onResume();
                // Undoes both steps of pause().
                webView.resumeTimers();
            } catch (Exception ignore) {
            }
        }

        public void destroy() {
            // Clears anything posted to this holder's handler before the WebView is torn down.
            handler.removeCallbacksAndMessages(null);
            if (agentWeb == null) {
                return;
            }
            try {
                WebView webView = agentWeb.getWebCreator().getWebView();
                // Loading is stopped and child views removed before destroy is called on the
                // WebView.
                webView.stopLoading();
                webView.onPause();
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception ignore) {
            }
            // With these reset, a later bind builds a new AgentWeb and, since currentUrl is null,
            // loads the URL again.
            agentWeb = null;
            currentUrl = null;
            // Removes the destroyed WebView's views from the host so a new one can be attached.
            videoHost.removeAllViews();
        }

        private boolean isDestroyed(Activity activity) {
            if (activity.isDestroyed()) {
                return true;
            }
            return false;
        }

        private void showLoading(boolean loading) {
            // The loading layout may be missing from the inflated view, so every change is
            // null-checked.
            if (loadingLayout != null) {
                loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.resource_media_image);
        }

        public void bind(String url) {
            // An empty URL loads the zwt drawable instead of requesting a null model. Load
            // failures show the loading drawable, and dontAnimate skips the fade between
            // placeholder and result.
            RequestBuilder<Drawable> request = Glide.with(imageView.getContext())
                    .load(TextUtils.isEmpty(url) ? (Object) R.drawable.zwt : (Object) url)
                    .placeholder(R.drawable.zwt)
                    .error(R.drawable.loading)
                    .fitCenter()
                    .dontAnimate();
            request.into(imageView);
        }
    }

    public static class ResourceMediaItem {
        /**
         * Holds TYPE_VIDEO or TYPE_IMAGE, as set by the video and image factories.
         */
        private final int type;
        private final String url;

        public ResourceMediaItem(int type, String url) {
            this.type = type;
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * On ACTION_DOWN the WebView claims the gesture by stopping its parent from intercepting. On
     * ACTION_MOVE it gives the gesture back once the horizontal travel exceeds both the vertical
     * travel and 24 pixels. Example: dx 30 and dy 10 releases it to the pager, while dx 20 and dy
     * 5 keeps it. Every branch returns false, so the WebView still gets each event.
     */
    public static class HorizontalSwipeTouchListener implements View.OnTouchListener {
        private float downX;
        private float downY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // A view with no parent has nothing to tell about interception.
            if (view.getParent() == null) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(event.getX() - downX);
                    float dy = Math.abs(event.getY() - downY);
                    // 明显的横向滑动交给父容器处理
                    if (dx > dy && dx > 24f) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The parent may intercept again once the gesture ends.
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                default:
                    return false;
            }
        }
    }
}
