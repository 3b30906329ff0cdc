/*
 * Shows one resource passed in the launching Intent: a top media pager, two cloud-drive link
 * texts, collect state and instruction dialogs. onCreate finishes early without the entity, then
 * wires the views, binds data and preloads one reward ad. The pager either plays a video followed
 * by images or runs an endless image carousel, using clone pages at both ends, fake-drag
 * auto-scroll and touch pausing. Link buttons pass through login, VIP and reward-ad checks that
 * share pendingOpenUrl and pendingCopyContent with the ad callbacks. Those callbacks copy first
 * and then open the link once the ad closes, fails or is skipped.
 */
package com.sollevo.en.grammar.jetpack.star.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.r;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityResourceDetailBinding;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity;
import com.sollevo.en.grammar.jetpack.star.adapter.ResourceMediaPagerAdapter;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.jetpack.star.viewmodel.ResourceDownCollectViewModel;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.view.LoginDialog;
import com.sollevo.en.grammar.view.PubDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ads.DefaultAdDisplayInfo;
import mediation.EcpmInfo;
import mediation.MediationManager;

/**
 * 资源详情页：展示 Bmob 资源详情、百度网盘/夸克链接、使用说明，以及 VIP 专属内容入口。
 * <p>
 * 鉴权逻辑：{@link AdVipPolicy#shouldEnforceResourceLoginCheck}。
 */
public class ResourceDetailActivity extends BaseActivity {

    private static final String BAIDU_NETDISK_PACKAGE_NAME = "com.baidu.netdisk";
    /** 激励广告缓存对象（预加载） */
    private TTRewardVideoAd mCachedRewardAd = null;
    /**
     * True from the moment a loadRewardVideoAd request is sent until its cached or error callback
     * runs, so preloadRewardAd and loadRewardAd never have two requests in flight at once.
     */
    private boolean isRewardAdLoading = false;
    /**
     * Created in initRewardAd at the end of onCreate; every reward-ad request goes through it, so
     * no load may start before onCreate has run.
     */
    private TTAdNative mAdNativeLoader = null;
    private ActivityResourceDetailBinding binding;
    /**
     * Read from the launching Intent; onCreate finishes the activity when it is null, so the rest
     * of the class reads it without checking again.
     */
    private ResourceEntity resourceEntity;
    /**
     * Filled by checkCollectStatus and by toggleCollection results; it is the current state passed
     * back to the view model on the next toggle.
     */
    private boolean isCollected = false;
    private ResourceDownCollectViewModel collectViewModel;
    private ActivityResultLauncher<Intent> activityResultLauncherVip;
    // 激励广告引导
    private String pendingOpenUrl = null;
    private String pendingCopyContent = null; // 记录待复制的原始文案（含提取码），广告结束后统一复制后再跳转
    /**
     * Set only in onRewardArrived when the reward is valid, and nothing in this class clears it,
     * so for the rest of this activity's life both buttons copy and open directly and extraction
     * codes show unmasked.
     */
    private boolean isExtractCodeUnlockedByAd = false;
    /**
     * True when the image-only carousel has more than one pager item, which is the real image
     * count plus two clones once looping is on.
     */
    private boolean hasMultipleImages = false;

    private final Handler mediaAutoScrollHandler = new Handler(Looper.getMainLooper());
    /**
     * Auto-scroll tick for the image-only carousel: it moves one page forward and re-posts itself
     * every IMAGE_AUTO_SCROLL_DELAY_MS, and stops posting when the carousel is gone or has a
     * single page.
     */
    private final Runnable mediaAutoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isImageOnlyCarousel || mediaPagerAdapter == null || binding == null
                    || binding.resourceMediaPager == null) {
                return;
            }
            // While a finger is down the tick does not scroll but keeps re-posting, so the scroll
            // resumes on a later tick without anyone rescheduling it.
            if (isUserTouchingImagePager) {
                mediaAutoScrollHandler.postDelayed(this, IMAGE_AUTO_SCROLL_DELAY_MS);
                return;
            }
            int size = mediaPagerAdapter.getItemCount();
            if (size > 1) {
                int nextItem;
                if (isImageOnlyLoopEnabled) {
                    // Snaps off a clone page first, so the current item is a real page before the
                    // next target is worked out.
                    adjustImageOnlyLoopPositionIfNeeded();
                    int currentItem = binding.resourceMediaPager.getCurrentItem();
                    // Positions 0 and realCount + 1 are the clones; from there the pager jumps to
                    // the first real page at 1 and animates to 2.
                    if (currentItem < 1 || currentItem > imageOnlyRealCount) {
                        binding.resourceMediaPager.setCurrentItem(1, false);
                        nextItem = 2;
                    } else {
                        // Example with 3 images: items are [img2, img0, img1, img2, img0]; from
                        // position 3 the target is 4, the trailing clone, and the idle handler
                        // later snaps it back to 1.
                        nextItem = currentItem + 1;
                        if (nextItem > imageOnlyRealCount) {
                            nextItem = imageOnlyRealCount + 1;
                        }
                    }
                } else {
                    nextItem = (binding.resourceMediaPager.getCurrentItem() + 1) % size;
                }
                smoothScrollImagePagerToItem(nextItem);
                mediaAutoScrollHandler.postDelayed(this, IMAGE_AUTO_SCROLL_DELAY_MS);
            }
        }
    };
    /**
     * Rebuilt every time setupTopMedia runs; the page callbacks, lifecycle methods and auto-scroll
     * tick all read this field, not a captured copy.
     */
    private ResourceMediaPagerAdapter mediaPagerAdapter;
    private RecyclerView.OnItemTouchListener imagePagerTouchListener;
    private RecyclerView imagePagerRecyclerView;
    private ViewPager2.OnPageChangeCallback mediaPageChangeCallback;
    /**
     * True only when there is no video URL; the auto-scroll tick, the drag handling and onResume
     * act only in this mode.
     */
    private boolean isImageOnlyCarousel = false;
    /**
     * Looping needs at least two real images; with it on, the pager holds one clone before and one
     * after the real pages.
     */
    private boolean isImageOnlyLoopEnabled = false;
    /**
     * Number of real images, without clones; used to map pager positions and as the indicator
     * total.
     */
    private int imageOnlyRealCount = 0;
    /**
     * Marks a fake drag started by the auto-scroll, so the DRAGGING state it produces is not taken
     * for a user touch; it is cleared when the pager turns idle.
     */
    private boolean isImageOnlyAutoAnimating = false;

    /**
     * Set by the touch listener and by user drags; while true, auto-scroll is stopped or only
     * re-posts.
     */
    private boolean isUserTouchingImagePager = false;

    /**
     * Time in milliseconds between two auto-scroll steps.
     */
    private static final long IMAGE_AUTO_SCROLL_DELAY_MS = 3500L;

    /**
     * Length of each auto-scroll fake drag, slower than a normal page change.
     */
    private static final long IMAGE_AUTO_SCROLL_ANIMATION_DURATION_MS = 1300L;
    // 对话框场景字段
    private boolean mRewardEarned = false;
    /**
     * True while an ad started from the guide dialog loads or shows; onAdClose uses it to choose
     * between updating the dialog and opening the link directly.
     */
    private boolean mIsRewardAdForDialog = false;
    /**
     * VIP type read when the dialog opens and again when Watch is tapped; in onAdClose a value
     * above 0 opens the link without checking the reward.
     */
    private int mCurrentVipTypeForDialog = 0;
    // 对话框 View 引用
    private Dialog mRewardAdGuideDialog = null;
    private TextView mRewardAdGuideMessageText = null;
    private TextView mRewardAdGuideWatchBtn = null;
    private TextView mRewardAdGuideVipNoAdBtn = null;
    private TextView mRewardAdGuideCancelBtn = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resource_detail);
        // The entity is passed as a Serializable extra; without it nothing on the page can be
        // shown, so the activity closes.
        resourceEntity = (ResourceEntity) getIntent().getSerializableExtra("ResourceDetailActivity_entity");
        if (resourceEntity == null) {
            finish();
            return;
        }

        // Result launchers must be registered before the activity is started, which is why this
        // happens in onCreate and not in a click handler.
        activityResultLauncherVip = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onVipActivityResult);
        collectViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ResourceDownCollectViewModel.class);

        // initView only attaches listeners, bindData then fills the views, and the ad preload
        // comes last so it never holds up the first draw.
        initView();
        bindData();
        initRewardAd();
    }

    private void initView() {
        WhiteStatusBarHelper.apply(this, binding.titleBarContainer);
        binding.pubTitleBar.setActivity(this);
        binding.pubTitleBar.setTitle(getString(R.string.resource_detail_title));

        // The Baidu button copies the raw text, while the Kuake button goes through
        // handleCopyButtonClick, which copies a link with the code appended.
        binding.copyBaiduBtn.setOnClickListener(v -> handleBaiduButtonClick(resourceEntity.getBaiduContent()));
        binding.copyKuakeBtn.setOnClickListener(v -> handleCopyButtonClick(resourceEntity.getKuakeContent()));
        binding.usageInstructionsText.setOnClickListener(v -> showUsageInstructionsDialog());
        binding.downInstructionsText.setOnClickListener(v -> showDownInstructionsDialog());
        binding.collectBtn.setOnClickListener(v -> toggleCollection());
    }

    private void bindData() {
        binding.setEntity(resourceEntity);
        binding.setLifecycleOwner(this);

        // The tag is hidden when AdVipPolicy.shouldShowVipTag() is false or isNewUserInGrace
        // returns true; otherwise it shows the VIP or the free image according to the resource
        // flag.
        if (!AdVipPolicy.shouldShowVipTag() || AdVipPolicy.isNewUserInGrace(this)) {
            binding.vipTagImage.setVisibility(View.GONE);
        } else {
            if (resourceEntity.isVipBoolean()) {
                binding.vipTagImage.setImageResource(R.drawable.down_vip);
            } else {
                binding.vipTagImage.setImageResource(R.drawable.down_free);
            }
            binding.vipTagImage.setVisibility(View.VISIBLE);
        }

        setupTopMedia();
        initContentDisplay();
        checkCollectStatus();
    }

    private void refreshVipContent() {
        // Called at bind time and again after login, after returning from the VIP page and after
        // an ad reward, so the masking and the hints follow the current user.
        boolean canViewFullContent = canViewFullContent();

        boolean isVip = resourceEntity.isVipBoolean();

        // Both texts are rebuilt from the entity on every call, so a code unlocked by login, VIP
        // or reward shows up without reloading the page.
        binding.baiduContentText.setText(processContentDisplay(resourceEntity.getBaiduContent()));
        binding.kuakeContentText.setText(processContentDisplay(resourceEntity.getKuakeContent()));

        // The hints show only when the login check is enforced, the resource is VIP and the user
        // cannot see the full content; otherwise both are hidden.
        if (AdVipPolicy.shouldEnforceResourceLoginCheck(this)) {
            boolean showVipLabels = isVip && !canViewFullContent;
            binding.baiduVipHintText.setVisibility(showVipLabels ? View.VISIBLE : View.GONE);
            binding.kuakeVipHintText.setVisibility(showVipLabels ? View.VISIBLE : View.GONE);
        } else {
            binding.baiduVipHintText.setVisibility(View.GONE);
            binding.kuakeVipHintText.setVisibility(View.GONE);
        }
    }

    private void setupTopMedia() {
        // A non-empty video URL selects the mixed pager; otherwise the image-only carousel is
        // built from the split image list, which may be empty.
        List<String> imageUrls = parseImageUrls(resourceEntity.getImgUrl());
        String videoUrl = resourceEntity.getVideoUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
            videoUrl = videoUrl.trim();
        }

        // Any pending auto-scroll tick is removed first, so a tick cannot fire against the adapter
        // that is about to be replaced.
        stopImageAutoScroll();

        if (TextUtils.isEmpty(videoUrl)) {
            setupImageOnlyCarousel(imageUrls);
            return;
        }

        // The video path turns off carousel mode and detaches the image touch listener, so the
        // auto-scroll tick and drag handling stay inactive here.
        isImageOnlyCarousel = false;
        isUserTouchingImagePager = false;
        binding.resourceCoverBanner.setVisibility(View.GONE);
        binding.resourceMediaPager.setVisibility(View.VISIBLE);
        binding.resourceMediaPager.setOnTouchListener(null);
        clearImageOnlyTouchPauseListener();

        // The video is always item 0 and images follow in order, with no clone pages and no
        // auto-scroll.
        final List<ResourceMediaPagerAdapter.ResourceMediaItem> mediaItems = new ArrayList<>();
        mediaItems.add(ResourceMediaPagerAdapter.video(videoUrl));
        for (String imageUrl : imageUrls) {
            mediaItems.add(ResourceMediaPagerAdapter.image(imageUrl));
        }

        mediaPagerAdapter = new ResourceMediaPagerAdapter(this, mediaItems);
        binding.resourceMediaPager.setAdapter(mediaPagerAdapter);
        // Keeps one neighbour page built on each side, so the page beside the video is ready when
        // swiped to.
        binding.resourceMediaPager.setOffscreenPageLimit(1);
        binding.resourceMediaPager.setCurrentItem(0, false);
        mediaPagerAdapter.setPrimaryPosition(0);

        // Only one page callback stays registered, even when this method runs more than once.
        if (mediaPageChangeCallback != null) {
            binding.resourceMediaPager.unregisterOnPageChangeCallback(mediaPageChangeCallback);
        }
        mediaPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mediaPagerAdapter.setPrimaryPosition(position);
                updateMediaIndicator(position, mediaItems.size());
                if (mediaPagerAdapter != null && mediaPagerAdapter.hasVideoItem()) {
                    // Only item 0 holds the video, so leaving it pauses playback and coming back
                    // to it resumes playback.
                    if (position == 0) {
                        mediaPagerAdapter.onResumePlayer();
                    } else {
                        mediaPagerAdapter.onPausePlayer();
                    }
                }
            }
        };
        binding.resourceMediaPager.registerOnPageChangeCallback(mediaPageChangeCallback);
        // The indicator counts every item here, video included; for example the video plus 2
        // images shows 1/3.
        updateMediaIndicator(0, mediaItems.size());
    }

    private void setupImageOnlyCarousel(List<String> imageUrls) {
        binding.resourceCoverBanner.setVisibility(View.GONE);
        binding.resourceMediaPager.setVisibility(View.VISIBLE);
        isImageOnlyCarousel = true;
        isUserTouchingImagePager = false;
        imageOnlyRealCount = imageUrls.size();
        // With one image there is nothing to loop, so no clones are added.
        isImageOnlyLoopEnabled = imageOnlyRealCount > 1;

        final List<ResourceMediaPagerAdapter.ResourceMediaItem> mediaItems = new ArrayList<>();
        // An empty list still gets one page with an empty URL, so the pager never has zero items.
        if (imageUrls.isEmpty()) {
            mediaItems.add(ResourceMediaPagerAdapter.image(""));
        } else if (isImageOnlyLoopEnabled) {
            mediaItems.add(ResourceMediaPagerAdapter.image(imageUrls.get(imageOnlyRealCount - 1)));
            for (String imageUrl : imageUrls) {
                mediaItems.add(ResourceMediaPagerAdapter.image(imageUrl));
            }
            mediaItems.add(ResourceMediaPagerAdapter.image(imageUrls.get(0)));
        } else {
            for (String imageUrl : imageUrls) {
                mediaItems.add(ResourceMediaPagerAdapter.image(imageUrl));
            }
        }

        mediaPagerAdapter = new ResourceMediaPagerAdapter(this, mediaItems);
        binding.resourceMediaPager.setAdapter(mediaPagerAdapter);
        binding.resourceMediaPager.setOffscreenPageLimit(1);
        // Start on the first real page, which is position 1 once the leading clone is present.
        int initialPosition = isImageOnlyLoopEnabled ? 1 : 0;
        binding.resourceMediaPager.setCurrentItem(initialPosition, false);
        mediaPagerAdapter.setPrimaryPosition(initialPosition);
        // Posted so the ViewPager2's inner RecyclerView exists and holds the new adapter before
        // the touch listener is attached.
        binding.resourceMediaPager.post(() -> attachImageOnlyTouchPauseListener(mediaItems.size()));

        if (mediaPageChangeCallback != null) {
            binding.resourceMediaPager.unregisterOnPageChangeCallback(mediaPageChangeCallback);
        }
        mediaPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mediaPagerAdapter.setPrimaryPosition(position);
                // Converts the pager position to a real image index, so the clones show the number
                // of the image they copy.
                updateMediaIndicator(getImageOnlyDisplayPosition(position), imageOnlyRealCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A single page never scrolls, so its state changes are ignored.
                if (!isImageOnlyCarousel || mediaItems.size() <= 1) {
                    return;
                }
                // Only a drag that is not the auto-scroll's own fake drag counts as the user
                // taking over and stops the timer.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING && !isImageOnlyAutoAnimating) {
                    isUserTouchingImagePager = true;
                    stopImageAutoScroll();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // 延后 50ms 调整无限轮播索引，再按需恢复自动轮播
                    isImageOnlyAutoAnimating = false;
                    binding.resourceMediaPager.postDelayed(() -> onPageIdle(), 50);
                }
            }

            // Runs 50 ms after the pager turns idle: it swaps a clone for its real twin without
            // animation, then resumes auto-scroll unless a finger is still down.
            private void onPageIdle() {
                adjustImageOnlyLoopPositionIfNeeded();
                if (!isUserTouchingImagePager) {
                    scheduleImageAutoScroll();
                }
            }
        };
        binding.resourceMediaPager.registerOnPageChangeCallback(mediaPageChangeCallback);
        // Starts at 1 of realCount; with no images the total is the single placeholder item, so
        // the indicator hides.
        updateMediaIndicator(0, imageOnlyRealCount == 0 ? mediaItems.size() : imageOnlyRealCount);

        // Counted from the pager items: 2 real images give 4 items, 1 image gives 1.
        hasMultipleImages = mediaItems.size() > 1;
        if (hasMultipleImages) {
            scheduleImageAutoScroll();
        }
    }

    /**
     * Animates the pager by exactly one page width through fake-drag calls, so the target must be
     * next to the current page; the auto-scroll tick only ever passes such targets.
     */
    private void smoothScrollImagePagerToItem(final int targetPosition) {
        if (binding == null || binding.resourceMediaPager == null) {
            return;
        }
        final ViewPager2 pager = binding.resourceMediaPager;
        int currentItem = pager.getCurrentItem();
        if (targetPosition == currentItem) {
            return;
        }

        // Set before the drag starts so the DRAGGING state that beginFakeDrag triggers is ignored
        // by onPageScrollStateChanged.
        isImageOnlyAutoAnimating = true;

        int pagerWidth = pager.getWidth();
        // Zero width means the pager is not laid out yet, so it falls back to the pager's own
        // smooth scroll.
        if (pagerWidth <= 0) {
            pager.setCurrentItem(targetPosition, true);
            return;
        }

        // beginFakeDrag refuses while a real drag is in progress; the same smooth-scroll fallback
        // is used then.
        if (!pager.beginFakeDrag()) {
            pager.setCurrentItem(targetPosition, true);
            return;
        }

        // A negative drag offset moves the content left, towards the next page; for example from 2
        // to 3 the direction is -1.
        int dragDirection = targetPosition > currentItem ? -1 : 1;
        // Animates from 0 to the pager width, for example 0 to 1080 px over 1.3 s with
        // deceleration.
        ValueAnimator dragAnimator = ValueAnimator.ofFloat(0f, (float) pagerWidth);
        dragAnimator.setDuration(IMAGE_AUTO_SCROLL_ANIMATION_DURATION_MS);
        dragAnimator.setInterpolator(new DecelerateInterpolator());
        // A one-element array lets the update lambda keep the last value between frames, so each
        // frame drags only the difference.
        final float[] lastOffset = new float[]{0f};
        dragAnimator.addUpdateListener(animation -> {
            // Stops feeding deltas once the fake drag has ended, for example when a touch
            // interrupted it.
            if (!pager.isFakeDragging()) {
                return;
            }
            float offset = (Float) animation.getAnimatedValue();
            float delta = offset - lastOffset[0];
            lastOffset[0] = offset;
            pager.fakeDragBy(dragDirection * delta);
        });
        dragAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The drag is ended on both end and cancel, so the pager can settle on the target
                // page and report idle.
                finishFakeDragSafely(pager);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                finishFakeDragSafely(pager);
            }
        });
        dragAnimator.start();
    }

    /**
     * Only ends an active fake drag; isImageOnlyAutoAnimating is cleared here only when there is
     * no pager, and otherwise by the idle callback.
     */
    private void finishFakeDragSafely(ViewPager2 pager) {
        if (pager == null) {
            isImageOnlyAutoAnimating = false;
            return;
        }
        try {
            if (pager.isFakeDragging()) {
                pager.endFakeDrag();
            }
        } catch (Exception ignored) {
            // endFakeDrag 异常时忽略，避免崩溃
        }
    }

    /**
     * Maps a pager position to a 0-based real index; with 3 images, 0 gives 2, 4 gives 0 and 2
     * gives 1.
     */
    private int getImageOnlyDisplayPosition(int pagerPosition) {
        if (!isImageOnlyLoopEnabled || imageOnlyRealCount <= 1) {
            return pagerPosition;
        }
        if (pagerPosition == 0) {
            return imageOnlyRealCount - 1;
        }
        if (pagerPosition == imageOnlyRealCount + 1) {
            return 0;
        }
        return pagerPosition - 1;
    }

    /**
     * Jumps from a clone to the real page with the same image without animation: with 3 images, 0
     * goes to 3 and 4 goes to 1; the adapter's primary position is moved to match.
     */
    private void adjustImageOnlyLoopPositionIfNeeded() {
        if (!isImageOnlyLoopEnabled || binding.resourceMediaPager == null) {
            return;
        }
        int pagerPosition = binding.resourceMediaPager.getCurrentItem();
        if (pagerPosition == 0) {
            binding.resourceMediaPager.setCurrentItem(imageOnlyRealCount, false);
            mediaPagerAdapter.setPrimaryPosition(imageOnlyRealCount);
        } else if (pagerPosition == imageOnlyRealCount + 1) {
            binding.resourceMediaPager.setCurrentItem(1, false);
            mediaPagerAdapter.setPrimaryPosition(1);
        }
    }

    private void scheduleImageAutoScroll() {
        // Removes any tick already posted first, so repeated calls never queue more than one.
        stopImageAutoScroll();
        if (isImageOnlyCarousel && mediaPagerAdapter != null && mediaPagerAdapter.getItemCount() > 1) {
            mediaAutoScrollHandler.postDelayed(mediaAutoScrollRunnable, IMAGE_AUTO_SCROLL_DELAY_MS);
        }
    }

    private void stopImageAutoScroll() {
        mediaAutoScrollHandler.removeCallbacks(mediaAutoScrollRunnable);
    }

    /**
     * Detaches the listener from the RecyclerView it was added to and forgets both, which also
     * resets the touching flag.
     */
    private void clearImageOnlyTouchPauseListener() {
        if (imagePagerRecyclerView != null && imagePagerTouchListener != null) {
            imagePagerRecyclerView.removeOnItemTouchListener(imagePagerTouchListener);
        }
        imagePagerTouchListener = null;
        imagePagerRecyclerView = null;
        isUserTouchingImagePager = false;
    }

    private void attachImageOnlyTouchPauseListener(final int mediaItemSize) {
        if (binding == null || binding.resourceMediaPager == null) {
            return;
        }
        // ViewPager2 holds its pages in a RecyclerView as its first child; without one the
        // listener is not installed.
        View childView = binding.resourceMediaPager.getChildAt(0);
        if (!(childView instanceof RecyclerView)) {
            return;
        }
        // Set before clearing so any old listener is removed from this RecyclerView; clearing
        // nulls the field, so it is set again afterwards.
        imagePagerRecyclerView = (RecyclerView) childView;
        clearImageOnlyTouchPauseListener();
        imagePagerRecyclerView = (RecyclerView) childView;
        imagePagerTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Down pauses auto-scroll and up or cancel restarts its full delay; the item count
                // is the one captured when the listener was attached.
                if (isImageOnlyCarousel && mediaItemSize > 1) {
                    switch (e.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            isUserTouchingImagePager = true;
                            stopImageAutoScroll();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            isUserTouchingImagePager = false;
                            scheduleImageAutoScroll();
                            break;
                        default:
                            break;
                    }
                }
                // Never intercepts, so touches still reach the pager and its pages as usual.
                return false;
            }
        };
        imagePagerRecyclerView.addOnItemTouchListener(imagePagerTouchListener);
    }

    private void updateMediaIndicator(int position, int totalCount) {
        // A single page, or none, needs no counter.
        if (totalCount <= 1) {
            binding.resourceMediaIndicator.setVisibility(View.GONE);
            return;
        }
        binding.resourceMediaIndicator.setVisibility(View.VISIBLE);
        // The position is 0-based, so position 1 of 3 reads 2/3.
        String indicatorText = String.format(Locale.getDefault(), "%d/%d", position + 1, totalCount);
        binding.resourceMediaIndicator.setText(indicatorText);
    }

    private List<String> parseImageUrls(String imgUrl) {
        List<String> imageUrls = new ArrayList<>();
        if (TextUtils.isEmpty(imgUrl)) {
            return imageUrls;
        }
        // A value with '|' is split, each part is trimmed and blank parts are dropped, so "a.jpg|
        // |b.jpg" gives two URLs; a value without '|' is kept as one URL, untrimmed.
        if (imgUrl.contains("|")) {
            String[] urls = imgUrl.split("\\|");
            for (String url : urls) {
                if (!TextUtils.isEmpty(url.trim())) {
                    imageUrls.add(url.trim());
                }
            }
        } else {
            imageUrls.add(imgUrl);
        }
        return imageUrls;
    }

    /**
     * 是否可观看完整内容（百度/夸克）。
     *
     * @return {@code true} 表示可直接展示完整内容；非 VIP 资源或 VIP 用户为 {@code true}
     */
    private boolean canViewFullContent() {
        // Non-VIP resources are always fully visible; VIP resources need a logged-in user whose
        // VIP type is above 0.
        if (!resourceEntity.isVipBoolean()) {
            return true;
        }
        UserEntity userEntity = App.app.user;
        return userEntity != null && userEntity.getVipType() > 0;
    }

    /**
     * 初始化网盘内容展示。
     */
    private void initContentDisplay() {
        refreshVipContent();
    }

    /**
     * Checked in order: empty text, login check not enforced, VIP user, then ad unlock; only a
     * text that passes none of these is masked.
     */
    private String processContentDisplay(String baiduContent) {
        if (TextUtils.isEmpty(baiduContent)) {
            return "";
        }
        // 无登录校验时，完整展示，不遮挡提取码
        if (!AdVipPolicy.shouldEnforceResourceLoginCheck(this)) {
            return baiduContent;
        }
        UserEntity userEntity = App.app.user;
        if (userEntity != null && userEntity.getVipType() > 0) {
            return baiduContent;
        }
        // 激励广告解锁后无需隐藏提取码
        if (isExtractCodeUnlockedByAd) {
            return baiduContent;
        }
        return hideExtractCode(baiduContent);
    }

    /**
     * Keeps each match's label and replaces only the code: "提取码：ab12" becomes "提取码：****", and
     * "pwd=abcd9" inside a link becomes "pwd=****".
     */
    private String hideExtractCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // 将提取码内容替换为"****"
        // 支持"提取码：xxxx"、"提取密码：xxxx"、"密码：xxxx" 等多种格式
        Pattern pattern = Pattern.compile("(提取码[：:]? *)([a-zA-Z0-9]{4,8})|(提取密码|访问密码|密码)[：:] *([a-zA-Z0-9]{4,8})|(pwd|password) *[=：] *([a-zA-Z0-9]{4,20})", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            // Group 1 holds the label and its separator, so the label plus the mask replaces the
            // whole match.
            if (matcher.group(1) != null) {
                matcher.appendReplacement(sb, matcher.group(1) + "****");
            } else if (matcher.group(3) != null) {
                // The label group here has no separator, so the text from the match start up to
                // the code (group 4) is kept as the prefix.
                matcher.appendReplacement(sb, matcher.group().substring(0, matcher.start(4) - matcher.start()) + "****");
            } else if (matcher.group(5) != null) {
                // The same prefix slicing for the pwd and password form, cut at the start of the
                // code in group 6.
                matcher.appendReplacement(sb, matcher.group().substring(0, matcher.start(6) - matcher.start()) + "****");
            }
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    private void showLoginDialog() {
        // On success only the content is refreshed; the button has to be tapped again to copy and
        // open.
        LoginDialog dialog = new LoginDialog(this, new ComListener.LoginRegisterListener() {
            @Override
            public void loginRegisterSucc() {
                refreshVipContent();
                BaseUtils.toast(ResourceDetailActivity.this, R.string.login_success_toast);
            }

            @Override
            public void loginRegisterFail() {

            }
        });
        dialog.createDialog().show();
    }

    private void navigateToVipActivity() {
        Intent intent = new Intent(ResourceDetailActivity.this, VipActivity.class);
        // Goes through the launcher so onVipActivityResult refreshes the content whatever result
        // comes back.
        activityResultLauncherVip.launch(intent);
    }

    private void onVipActivityResult(ActivityResult result) {
        refreshVipContent();
    }

    private void checkCollectStatus() {
        // Without an object id the status is not queried and the button keeps the default
        // uncollected icon.
        if (resourceEntity == null || resourceEntity.getObjectId() == null) {
            return;
        }
        collectViewModel.checkCollectStatus(this, resourceEntity.getObjectId(), new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object object) {
                Boolean status = (Boolean) object;
                // A null or failed result counts as not collected.
                isCollected = (status != null && status);
                updateCollectButtonIcon();
            }

            @Override
            public void getDataFail(String msg) {
                isCollected = false;
                updateCollectButtonIcon();
            }
        });
    }

    private void toggleCollection() {
        if (resourceEntity == null) {
            return;
        }

        String objectId = resourceEntity.getObjectId();
        // An empty id gets a toast and the view model is never called.
        if (objectId == null || objectId.isEmpty()) {
            BaseUtils.toast(this, R.string.resource_collect_id_empty);
            return;
        }

        collectViewModel.toggleCollection(this, resourceEntity, isCollected, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object object) {
                Boolean newStatus = (Boolean) object;
                // A null result is read as success, so the state simply flips.
                isCollected = (newStatus != null) ? newStatus : !isCollected;
                updateCollectButtonIcon();
                if (isCollected) {
                    BaseUtils.toast(ResourceDetailActivity.this, R.string.resource_collect_success);
                } else {
                    BaseUtils.toast(ResourceDetailActivity.this, R.string.resource_collect_cancel_success);
                }
            }

            @Override
            public void getDataFail(String msg) {
                // A null failure message is replaced by the generic retry text.
                String errorMsg = (msg != null) ? msg : getString(R.string.toast_back_retry);
                BaseUtils.toast(ResourceDetailActivity.this, errorMsg);
            }
        });
    }

    private void updateCollectButtonIcon() {
        if (isCollected) {
            binding.collectBtn.setBackground(getResources().getDrawable(R.drawable.collected));
        } else {
            binding.collectBtn.setBackground(getResources().getDrawable(R.drawable.collect_nor));
        }
    }

    /**
     * With the login check enforced the order is: login, content and URL present, ad unlock, then
     * VIP type. Non-VIP users on a VIP resource go to the VIP page; everyone else copies and opens
     * directly when no ad is cached, or sees the guide dialog when one is.
     */
    private void handleBaiduButtonClick(String baiduContent) {
        // 无登录校验时：跳过登录与 VIP 校验，直接复制并打开
        if (!AdVipPolicy.shouldEnforceResourceLoginCheck(this)) {
            if (TextUtils.isEmpty(baiduContent)) {
                BaseUtils.toast(this, R.string.toast_nodata);
                return;
            }
            // Only the first http or https URL in the text is opened, while the whole text is
            // copied so the code travels with it.
            String url = extractUrl(baiduContent);
            if (TextUtils.isEmpty(url)) {
                BaseUtils.toast(this, R.string.toast_nodata);
                return;
            }
            copyToClipboard(baiduContent);
            openInBrowser(url);
            return;
        }
        // A logged-out user gets the login dialog, and the tap ends there.
        if (App.app.user == null) {
            showLoginDialog();
            return;
        }

        if (TextUtils.isEmpty(baiduContent)) {
            BaseUtils.toast(this, R.string.toast_nodata);
            return;
        }

        String url = extractUrl(baiduContent);
        if (TextUtils.isEmpty(url)) {
            BaseUtils.toast(this, R.string.toast_nodata);
            return;
        }

        // Read after the null check above, so the user is known to be logged in.
        int vipType = App.app.user.getVipType();
        boolean isExclusiveContent = resourceEntity.isVipBoolean();

        // 激励广告已解锁，直接复制+打开
        if (isExtractCodeUnlockedByAd) {
            copyToClipboard(baiduContent);
            openInBrowser(url);
            return;
        }

        // Without VIP, an exclusive resource goes to the VIP page and nothing is copied.
        if (vipType == 0) {
            if (isExclusiveContent) {
                navigateToVipActivity();
            } else {
                // With no ad cached the guide dialog is skipped entirely, so a missing ad never
                // blocks the link.
                if (!hasCachedRewardAd()) {
                    copyToClipboard(baiduContent);
                    openInBrowser(url);
                    return;
                }
                // Saved for openPendingUrl, which runs after the ad closes, after it fails, or
                // from the dialog's VIP button.
                pendingOpenUrl = url;
                pendingCopyContent = baiduContent;
                showRewardAdGuideDialog();
            }
        } else {
            // VIP users also see the guide dialog when an ad is cached; its VIP button, or closing
            // the ad, then opens the link.
            if (!hasCachedRewardAd()) {
                copyToClipboard(baiduContent);
                openInBrowser(url);
                return;
            }
            pendingOpenUrl = url;
            pendingCopyContent = baiduContent;
            showRewardAdGuideDialog();
        }
    }

    /**
     * Same flow as the Baidu button, except the opened and copied link has the extraction code
     * appended as a pwd parameter when the text has one.
     */
    private void handleCopyButtonClick(String kuakeContent) {
        // 无登录校验时：跳过登录与 VIP 校验，直接复制并打开
        if (!AdVipPolicy.shouldEnforceResourceLoginCheck(this)) {
            if (TextUtils.isEmpty(kuakeContent)) {
                BaseUtils.toast(this, R.string.toast_nodata);
                return;
            }
            // Null when the text holds no URL; a code alone is not enough.
            String url = extractAndCombineQuarkUrl(kuakeContent);
            if (TextUtils.isEmpty(url)) {
                BaseUtils.toast(this, R.string.toast_nodata);
                return;
            }
            copyExtractCodeToClipboard(kuakeContent);
            openInBrowser(url);
            return;
        }
        if (App.app.user == null) {
            showLoginDialog();
            return;
        }

        if (TextUtils.isEmpty(kuakeContent)) {
            BaseUtils.toast(this, R.string.toast_nodata);
            return;
        }

        String url = extractAndCombineQuarkUrl(kuakeContent);
        if (TextUtils.isEmpty(url)) {
            BaseUtils.toast(this, R.string.toast_nodata);
            return;
        }

        int vipType = App.app.user.getVipType();
        boolean isExclusiveContent = resourceEntity.isVipBoolean();

        // 激励广告已解锁，直接复制+打开
        if (isExtractCodeUnlockedByAd) {
            copyExtractCodeToClipboard(kuakeContent);
            openInBrowser(url);
            return;
        }

        if (vipType == 0) {
            if (isExclusiveContent) {
                navigateToVipActivity();
            } else {
                if (!hasCachedRewardAd()) {
                    copyExtractCodeToClipboard(kuakeContent);
                    openInBrowser(url);
                    return;
                }
                // On the dialog path the raw kuake text is stored, and openPendingUrl copies the
                // combined link, as the direct path does.
                pendingOpenUrl = url;
                pendingCopyContent = kuakeContent;
                showRewardAdGuideDialog();
            }
        } else {
            if (!hasCachedRewardAd()) {
                copyExtractCodeToClipboard(kuakeContent);
                openInBrowser(url);
                return;
            }
            pendingOpenUrl = url;
            pendingCopyContent = kuakeContent;
            showRewardAdGuideDialog();
        }
    }

    private void initRewardAd() {
        // Creates the loader before the first preload; it must exist before any load call.
        mAdNativeLoader = r.b_2.a.ix().createAdNative(this);
        preloadRewardAd();
    }

    /**
     * Keeps at most one cached ad and one request in flight; a call while either exists returns at
     * once.
     */
    private void preloadRewardAd() {
        // 如果正在加载或已缓存，跳过
        if (isRewardAdLoading || mCachedRewardAd != null) {
            Logger.i("激励广告：跳过预加载（正在加载中或已有缓存）");
            return;
        }
        isRewardAdLoading = true;
        Logger.i("激励广告：开始预加载...");
        mAdNativeLoader.loadRewardVideoAd(buildRewardAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // 广告对象已返回，等待缓存完成
                Logger.i("激励广告：onRewardVideoAdLoad 广告对象已返回，等待缓存...");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd postcard) {
                isRewardAdLoading = false;
                mCachedRewardAd = postcard;
                Logger.i("激励广告：缓存完成，广告已就绪");
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A failed preload leaves no cache, so the buttons take the direct copy-and-open
                // path until a later preload succeeds.
                isRewardAdLoading = false;
                mCachedRewardAd = null;
                Logger.i("激励广告：预加载失败 errorCode=" + errorCode + ", errorMsg=" + errorMsg);
            }
        });
    }

    private boolean hasCachedRewardAd() {
        return mCachedRewardAd != null;
    }

    /**
     * Shows the cached ad if there is one and then preloads the next; otherwise it starts a
     * one-off load that shows the ad when cached, or opens the pending link on error.
     */
    private void loadRewardAd(final Activity activity) {
        if (mCachedRewardAd != null) {
            Logger.i("激励广告：命中缓存，直接展示");
            TTRewardVideoAd postcard = mCachedRewardAd;
            // The field is cleared before showing, so the same ad object is never shown twice and
            // the preload that follows is allowed to run.
            mCachedRewardAd = null;
            showRewardAd(activity, postcard);
            preloadRewardAd(); // 预加载下一个
            return;
        }
        // A request is already running, so this tap does nothing except re-enable the Watch button
        // that the click had disabled.
        if (isRewardAdLoading) {
            Logger.i("激励广告：正在加载中，请勿重复点击");
            if (mRewardAdGuideWatchBtn != null) {
                mRewardAdGuideWatchBtn.setEnabled(true);
            }
            return;
        }
        Logger.i("激励广告：无缓存，临时加载...");
        isRewardAdLoading = true;
        mAdNativeLoader.loadRewardVideoAd(buildRewardAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.i("激励广告：临时加载 onRewardVideoAdLoad，等待缓存...");
                // 等待 onRewardVideoCached 后再展示
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // The freshly loaded ad is shown straight away and not cached; the preload after
                // it fills the cache for the next time.
                isRewardAdLoading = false;
                Logger.i("激励广告：临时加载缓存完成，开始展示");
                showRewardAd(activity, ad);
                preloadRewardAd(); // 预加载下一个
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                isRewardAdLoading = false;
                Logger.i("激励广告：临时加载失败，降级直接打开链接 errorCode=" + errorCode);
                // 如果是对话框场景的广告加载失败，关闭对话框并直接打开链接
                if (mIsRewardAdForDialog && mRewardAdGuideDialog != null) {
                    mRewardAdGuideDialog.dismiss();
                    clearRewardAdDialogReferences();
                    Logger.i("激励广告：对话框场景广告加载失败，关闭对话框直接打开链接");
                }
                openPendingUrl();
            }
        });
    }

    /**
     * 展示激励广告
     *
     * @param activity 当前 Activity
     * @param ad       已缓存（onRewardVideoCached）的广告对象
     */
    private void showRewardAd(Activity activity, TTRewardVideoAd ad) {
        // A closed or closing activity cannot show the ad, so the link is opened without it.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Logger.i("激励广告：Activity 已销毁，放弃展示，直接打开链接");
            openPendingUrl();
            return;
        }
        if (ad == null) {
            Logger.i("激励广告：广告对象为空，直接打开链接");
            openPendingUrl();
            return;
        }
        // 对话框场景每次展示前重置奖励状态
        if (mIsRewardAdForDialog) {
            mRewardEarned = false;
        }
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdVideoBarClick() {
                Logger.i("激励广告：被点击（onAdVideoBarClick）");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // 不处理
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Logger.i("激励广告：奖励回调 isRewardValid=" + isRewardValid);
                if (!isRewardValid) {
                    // 未达成奖励，不设标记，让 onAdClose 统一处理
                    return;
                }
                Logger.i("激励广告：用户获得奖励");
                // mRewardEarned drives the dialog update in onAdClose, while the unlock flag
                // changes later button taps and masking.
                mRewardEarned = true;
                // 激励广告解锁标记：所有激励广告场景（含对话框）统一解锁
                isExtractCodeUnlockedByAd = true;
            }

            @Override
            public void onSkippedVideo() {
                Logger.i("激励广告：视频被跳过（onSkippedVideo）");
            }

            @Override
            public void onVideoComplete() {
                Logger.i("激励广告：视频播放完成（onVideoComplete）");
            }

            @Override
            public void onVideoError() {
                Logger.i("激励广告：视频播放错误（onVideoError）");
            }

            @Override
            public void onAdShow() {
                Logger.i("激励广告：展示成功（onAdShow）");
                // Only logs the eCPM details when the SDK provides them.
                MediationManager mediationManager = ad.getMediationManager();
                if (mediationManager != null) {
                    if (mediationManager.getShowEcpm() != null) {
                        EcpmInfo ecpm = mediationManager.getShowEcpm();
                        Logger.i("激励广告 ecpm=" + ecpm.getEcpm() + ", adn=" + ecpm.getSdkName() + ", slotId=" + ecpm.getSlotId());
                    }
                }
            }

            @Override
            public void onAdClose() {
                Logger.i("激励广告：关闭（onAdClose）");
                // The dialog path needs both the flag and the dialog; if either was cleared
                // meanwhile, the link is opened directly.
                if (mIsRewardAdForDialog && mRewardAdGuideDialog != null) {
                    // VIP users get the link on close whether or not the reward arrived.
                    if (mCurrentVipTypeForDialog > 0) {
                        Logger.i("激励广告：VIP用户，直接打开链接");
                        mRewardAdGuideDialog.dismiss();
                        clearRewardAdDialogReferences();
                        openPendingUrl();
                    } else if (mRewardEarned) {
                        Logger.i("激励广告：非VIP用户获得奖励，更新对话框");
                        updateRewardAdDialogContent(
                                getString(R.string.reward_ad_guide_congrats),
                                getString(R.string.reward_ad_guide_save_btn),
                                true,
                                () -> {
                                    if (mRewardAdGuideDialog != null) {
                                        mRewardAdGuideDialog.dismiss();
                                        clearRewardAdDialogReferences();
                                    }
                                    refreshVipContent();
                                    openPendingUrl();
                                }
                        );
                    } else {
                        Logger.i("激励广告：非VIP用户未获得奖励，提示再试一次");
                        updateRewardAdDialogContent(
                                getString(R.string.reward_ad_guide_not_enough_time),
                                getString(R.string.reward_ad_guide_watch_btn),
                                true,
                                () -> {
                                    mIsRewardAdForDialog = true;
                                    TextView btn = mRewardAdGuideWatchBtn;
                                    if (btn != null) btn.setEnabled(false);
                                    loadRewardAd(ResourceDetailActivity.this);
                                }
                        );
                    }
                } else {
                    // Reached when the dialog was cancelled or its references were cleared while
                    // the ad was playing.
                    Logger.i("激励广告：非对话框触发，直接打开链接");
                    openPendingUrl();
                }
                // Cleared after every close; the retry button sets it again before it loads.
                mIsRewardAdForDialog = false;
            }
        });
        Logger.i("激励广告：开始展示（showRewardVideoAd）");
        ad.showRewardVideoAd(activity);
    }

    /**
     * 构建激励视频广告请求参数
     */
    private AdSlot buildRewardAdSlot() {
        // A new slot is built for each load; the extra map asks the SDK to report ad network load
        // error details.
        TTAdLoadType mTTAdLoadType = TTAdLoadType.UNKNOWN;
        HashMap<String, Object> mediaExtra = new HashMap<>();
        mediaExtra.put("show_adn_load_error_detail", true);
        DefaultAdDisplayInfo defaultAdDisplayInfo = new DefaultAdDisplayInfo();
        defaultAdDisplayInfo.ready = false;
        defaultAdDisplayInfo.extraObject = mediaExtra;
        defaultAdDisplayInfo.description = "";
        defaultAdDisplayInfo.widthRatio = 80;
        defaultAdDisplayInfo.heightRatio = 80;
        AdSlot adSlot = new AdSlot();
        adSlot.a = "YOUR_REWARD_AD_CODE_ID";
        adSlot.f = 1;
        adSlot.g = true;
        adSlot.h = false;
        adSlot.b = 640;
        adSlot.c = 320;
        adSlot.d = 0.0F;
        adSlot.e = 0.0F;
        adSlot.i = null;
        adSlot.j = "defaultUser";
        adSlot.k = 1;
        adSlot.m = true;
        adSlot.n = null;
        adSlot.o = 0;
        adSlot.p = null;
        adSlot.r = null;
        adSlot.s = null;
        adSlot.l = 0;
        adSlot.q = null;
        adSlot.t = null;
        adSlot.u = mTTAdLoadType;
        adSlot.x = null;
        adSlot.w = 0;
        adSlot.v = defaultAdDisplayInfo;
        return adSlot;
    }

    /**
     * 展示激励广告引导对话框：观看广告、VIP 免广告或取消
     */
    private void showRewardAdGuideDialog() {
        // 清理上一轮残留
        mRewardAdGuideDialog = null;
        // Everything the previous dialog left behind is reset, so flags from an earlier round
        // cannot leak into this one.
        mRewardAdGuideMessageText = null;
        mRewardAdGuideWatchBtn = null;
        mRewardAdGuideVipNoAdBtn = null;
        mRewardAdGuideCancelBtn = null;
        mRewardEarned = false;
        mIsRewardAdForDialog = false;

        UserEntity user = App.app.user;
        // Read again when Watch is tapped, in case the VIP state changed while the dialog was
        // open.
        mCurrentVipTypeForDialog = (user != null) ? user.getVipType() : 0;
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_reward_ad_guide);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // 设置对话框宽度
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // The dialog is 85% of the screen width, for example 918 px on a 1080 px screen.
            params.width = (int) (screenWidth * 0.85);
            window.setAttributes(params);
        }

        ImageView iconImageView = dialog.findViewById(R.id.reward_ad_guide_icon);
        TextView cancelBtn = dialog.findViewById(R.id.reward_ad_guide_cancel_btn);
        TextView watchBtn = dialog.findViewById(R.id.reward_ad_guide_watch_btn);
        TextView vipNoAdText = dialog.findViewById(R.id.vip_noad_text);
        TextView messageTextView = dialog.findViewById(R.id.reward_ad_guide_content);

        // 保存 View 引用，供各回调跨上下文更新 UI
        mRewardAdGuideDialog = dialog;
        mRewardAdGuideMessageText = messageTextView;
        mRewardAdGuideWatchBtn = watchBtn;
        mRewardAdGuideVipNoAdBtn = vipNoAdText;
        mRewardAdGuideCancelBtn = cancelBtn;

        iconImageView.setImageResource(R.drawable.gift200);

        // Cancel drops the pending link and text, so nothing is copied or opened later.
        cancelBtn.setOnClickListener(v -> {
            pendingOpenUrl = null;
            pendingCopyContent = null;
            dialog.dismiss();
            clearRewardAdDialogReferences();
        });

        // 观看广告
        watchBtn.setOnClickListener(v -> {
            // The flag is set before loading so onAdClose and the load error handler treat this ad
            // as a dialog ad.
            mIsRewardAdForDialog = true;
            UserEntity u = App.app.user;
            mCurrentVipTypeForDialog = (u != null) ? u.getVipType() : 0;
            // Disabled to block repeated taps while the ad loads; loadRewardAd re-enables it when
            // a request is already running.
            watchBtn.setEnabled(false);
            loadRewardAd(this);
        });

        // VIP不看广告
        vipNoAdText.setOnClickListener(v -> {
            // 清理广告相关状态
            clearRewardAdDialogReferences();

            // References are cleared first, so a running ad's close no longer updates this dialog.
            // A VIP user gets the link at once; others go to the VIP page and the dialog stays
            // open.
            UserEntity u = App.app.user;
            if (u != null && u.getVipType() > 0) {
                // 已是VIP，直接打开
                dialog.dismiss();
                openPendingUrl();
            } else {
                // 非VIP，跳转VIP页面
                navigateToVipActivity();
            }
        });

        // Outside taps are ignored but the back key still cancels, which runs the cancel listener
        // below; dismiss() calls elsewhere do not run it, so the pending values survive for
        // openPendingUrl.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // 监听对话框取消事件，清理状态
        dialog.setOnCancelListener(d -> {
            // Back-key cancel drops the pending link and text, just as the cancel button does.
            pendingOpenUrl = null;
            pendingCopyContent = null;
            clearRewardAdDialogReferences();
        });
        dialog.show();
    }

    /**
     * 清理激励广告对话框相关的View引用和状态标志
     */
    private void clearRewardAdDialogReferences() {
        // Forgets the views and resets the flags only; dismissing the dialog is left to the
        // caller.
        mRewardAdGuideDialog = null;
        mRewardAdGuideMessageText = null;
        mRewardAdGuideWatchBtn = null;
        mRewardAdGuideVipNoAdBtn = null;
        mRewardAdGuideCancelBtn = null;
        mRewardEarned = false;
        mIsRewardAdForDialog = false;
        mCurrentVipTypeForDialog = 0;
    }

    private void updateRewardAdDialogContent(String message, @Nullable String newButtonText,
                                             boolean btnEnabled, @Nullable Runnable clickCallback) {
        // Does nothing once the references were cleared, for example after cancel or the VIP
        // button.
        if (mRewardAdGuideDialog == null
                || mRewardAdGuideMessageText == null
                || mRewardAdGuideWatchBtn == null) {
            return;
        }
        mRewardAdGuideMessageText.setText(message);
        if (newButtonText != null) {
            mRewardAdGuideWatchBtn.setText(newButtonText);
        }
        mRewardAdGuideWatchBtn.setEnabled(btnEnabled);
        // The old listener is removed first, so a tap runs only the new callback, or nothing when
        // none is given.
        mRewardAdGuideWatchBtn.setOnClickListener(null);
        if (clickCallback != null) {
            mRewardAdGuideWatchBtn.setOnClickListener(v -> clickCallback.run());
        }
    }

    private void enableWatchButtonWithSaveAction() {
        if (mRewardAdGuideWatchBtn == null) {
            return;
        }
        mRewardAdGuideWatchBtn.setEnabled(true);
        mRewardAdGuideWatchBtn.setText(R.string.reward_ad_guide_save_btn);
        mRewardAdGuideWatchBtn.setOnClickListener(v -> {
            if (mRewardAdGuideDialog != null) {
                mRewardAdGuideDialog.dismiss();
            }
            clearRewardAdDialogReferences();
            openPendingUrl();
        });
    }

    /**
     * Copies before opening so the clipboard is set before another app comes to the front; both
     * pending values are cleared after use so a second call does nothing.
     */
    private void openPendingUrl() {
        // 先复制待复制文案，再打开链接
        if (!TextUtils.isEmpty(pendingCopyContent)) {
            // Text equal to the entity's Kuake content is copied as a combined link; any other
            // text is copied raw. If both contents are equal, the Kuake form wins.
            if (pendingCopyContent.equals(resourceEntity.getKuakeContent())) {
                copyExtractCodeToClipboard(pendingCopyContent);
            } else {
                copyToClipboard(pendingCopyContent);
            }
            pendingCopyContent = null;
        }
        if (!TextUtils.isEmpty(pendingOpenUrl)) {
            openInBrowser(pendingOpenUrl);
            pendingOpenUrl = null;
        }
    }

    private void copyExtractCodeToClipboard(String kuakeContent) {
        String extractedAndCombinedUrl = extractAndCombineQuarkUrl(kuakeContent);
        // With no URL in the text the raw text is copied instead, under the normal copy toast.
        if (TextUtils.isEmpty(extractedAndCombinedUrl)) {
            copyToClipboard(kuakeContent);
            return;
        }
        // Clipboard errors are swallowed, so no toast appears and the caller still opens the link.
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("资源链接", extractedAndCombinedUrl);
            clipboard.setPrimaryClip(clip);
            BaseUtils.toast(this, R.string.resource_kuake_copy_success);
        } catch (Exception e) {
        }
    }

    private void openInBrowser(String url) {
        try {
            // Any activity that handles ACTION_VIEW for the URL may open it; with none, or on any
            // other error, a toast is shown instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            BaseUtils.toast(this, R.string.cant_open_weburl_str);
        }
    }

    private String extractUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Pattern pattern = Pattern.compile("https?://[^\\s]+");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    private String extractExtractCode(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Three forms are tried: 提取码 with an optional colon, the password labels with a required
        // colon, and pwd or password followed by = or a full-width colon; the first match's code
        // group is returned.
        Pattern pattern = Pattern.compile("(提取码[：:]?\\s*)([a-zA-Z0-9]{4,8})|(提取密码|访问密码|密码)[：:]\\s*([a-zA-Z0-9]{4,8})|(pwd|password)\\s*[=：]\\s*([a-zA-Z0-9]{4,20})", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            if (matcher.group(2) != null) {
                return matcher.group(2);
            } else if (matcher.group(4) != null) {
                return matcher.group(4);
            } else if (matcher.group(6) != null) {
                return matcher.group(6);
            }
        }
        return null;
    }

    private String extractAndCombineQuarkUrl(String kuakeContent) {
        if (TextUtils.isEmpty(kuakeContent)) {
            return null;
        }
        String quarkUrl = extractUrl(kuakeContent);
        String extractCode = extractExtractCode(kuakeContent);
        if (TextUtils.isEmpty(quarkUrl)) {
            return null;
        }
        // A URL that already carries pwd= is returned unchanged, so the code is never added twice.
        if (TextUtils.isEmpty(extractCode) || quarkUrl.contains("pwd=")) {
            return quarkUrl;
        }
        return quarkUrl + (quarkUrl.contains("?") ? "&" : "?") + "pwd=" + extractCode;
    }

    private void copyToClipboard(String content) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text exactly as given; failures are swallowed without a toast.
            ClipData clip = ClipData.newPlainText(getString(R.string.bd_disk_str), content);
            clipboard.setPrimaryClip(clip);
            BaseUtils.toast(this, R.string.toast_copy_url);
        } catch (Exception e) {
        }
    }

    private boolean isAppInstalled(String packageName) {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void openBaiduNetDiskApp(String url) {
        openInBrowser(url);
    }

    private void showUsageInstructionsDialog() {
        // Both instruction dialogs read the same settings record by a fixed id; this one shows its
        // settTen text and the download dialog shows settNine. A missing record or empty text only
        // shows the no-data toast.
        SettParam settParam = ComBusinessUtils.getInstance().getSettParam("ZESdvSSn");
        if (settParam == null || TextUtils.isEmpty(settParam.getSettTen())) {
            BaseUtils.toast(this, R.string.toast_nodata);
            return;
        }
        PubDialog dialog = new PubDialog(this, new PubDialog.OnClickListener() {
            @Override
            public void submit() {

            }

            @Override
            public void threeClick() {

            }

            @Override
            public void cancel() {

            }
        });
        dialog.setTitle(getString(R.string.resource_usage_instructions_title));
        dialog.setMessage(settParam.getSettTen());
        dialog.setSubmitStr(getString(R.string.pub_submit));
        dialog.setIsShowCancel(true);
        dialog.setCancelStr(getString(R.string.pub_cancel));
        dialog.show();
    }

    private void showDownInstructionsDialog() {
        SettParam settParam = ComBusinessUtils.getInstance().getSettParam("ZESdvSSn");
        if (settParam == null || TextUtils.isEmpty(settParam.getSettNine())) {
            BaseUtils.toast(this, R.string.toast_nodata);
            return;
        }
        PubDialog dialog = new PubDialog(this, new PubDialog.OnClickListener() {
            @Override
            public void submit() {

            }

            @Override
            public void threeClick() {

            }

            @Override
            public void cancel() {

            }
        });
        dialog.setTitle(getString(R.string.resource_download_instructions_title));
        dialog.setMessage(settParam.getSettNine());
        dialog.setSubmitStr(getString(R.string.pub_submit));
        dialog.setIsShowCancel(true);
        dialog.setCancelStr(getString(R.string.pub_cancel));
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the auto-scroll and pauses the video while the page is hidden; onResume starts
        // them again.
        stopImageAutoScroll();
        if (mediaPagerAdapter != null) {
            mediaPagerAdapter.onPausePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasMultipleImages && binding.resourceCoverBanner != null) {
            binding.resourceCoverBanner.startScroll();
        }
        // Playback resumes only when the pager shows item 0, where the video sits on the video
        // path.
        if (mediaPagerAdapter != null
                && binding.resourceMediaPager.getVisibility() == View.VISIBLE
                && binding.resourceMediaPager.getCurrentItem() == 0) {
            mediaPagerAdapter.onResumePlayer();
        }
        // The timer restarts with its full delay, whatever page the carousel was on.
        if (isImageOnlyCarousel && mediaPagerAdapter != null && mediaPagerAdapter.getItemCount() > 1) {
            scheduleImageAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        // The timer, page callback, player and dialog are released before super.onDestroy, so no
        // posted tick or dialog outlives the window.
        stopImageAutoScroll();
        if (binding != null && mediaPageChangeCallback != null) {
            binding.resourceMediaPager.unregisterOnPageChangeCallback(mediaPageChangeCallback);
        }
        if (mediaPagerAdapter != null) {
            mediaPagerAdapter.onDestroyPlayer();
        }
        // An open guide dialog is dismissed so its window does not outlive the activity.
        if (mRewardAdGuideDialog != null) {
            mRewardAdGuideDialog.dismiss();
            clearRewardAdDialogReferences();
        }
        super.onDestroy();
    }

    private void destroyRewardAd() {
        mCachedRewardAd = null;
        isRewardAdLoading = false;
        mAdNativeLoader = null;
    }
}
