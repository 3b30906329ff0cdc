/*
 * Shows one shared resource passed in the launching intent. The page has a top media pager (a
 * video first, or a looping auto-scrolling image carousel), category chips, an epub/pdf picker
 * that opens the reader, a collect toggle, and two share-link buttons whose texts may have
 * extraction codes masked. onCreate binds the entity, then bindData runs the media, masking,
 * collect-status, format-picker and tag setup in turn. The link buttons pass through login, VIP
 * and rewarded-ad gates. When an ad gates the action, the URL and copy text are parked in pending
 * fields, and openPendingUrl consumes them after the ad or dialog ends.
 */
package com.sollevo.en.grammar.jetpack.main.activity;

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
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.r;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityReadDetailBinding;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.main.ebook.ui.activity.ReadEbookContentActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity;
import com.sollevo.en.grammar.jetpack.star.adapter.ResourceMediaPagerAdapter;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.jetpack.star.viewmodel.ResourceCollectViewModel;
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

/**
 * 资源详情页面
 */
public class ReadDetailActivity extends BaseActivity {
    /**
     * Created in onCreate by setContentView before the entity check, and most methods dereference
     * it without a null check.
     */
    private ActivityReadDetailBinding binding;
    /**
     * Deserialized from the "ReadDetailActivity_entity" extra; supplies every displayed field, the
     * link texts and the collect id.
     */
    private ResourceEntity resourceEntity;
    private static final String BAIDU_NETDISK_PACKAGE_NAME = "com.baidu.netdisk";

    // VIP升级跳转回调
    private ActivityResultLauncher<Intent> activityResultLauncherVip;
    
    // 收藏相关
    private ResourceCollectViewModel collectViewModel;
    private boolean isCollected = false; // 当前资源是否已收藏（根据实际收藏状态动态更新）

    /**
     * Shared by both media modes: setupTopMedia and setupImageOnlyCarousel each replace it, and
     * the lifecycle methods and the auto-scroll runnable reach the current one through this field.
     */
    private ResourceMediaPagerAdapter mediaPagerAdapter;
    /**
     * Only one callback is registered at a time: each setup path unregisters the previous instance
     * before registering its own, and onDestroy unregisters the last one.
     */
    private ViewPager2.OnPageChangeCallback mediaPageChangeCallback;

    // 待执行的跳转信息（在激励广告结束后使用）
    private String pendingOpenUrl = null;
    /**
     * Parked by the two link handlers before the ad guide dialog opens. openPendingUrl copies and
     * opens them and then nulls each; the cancel paths null them without acting.
     */
    private String pendingCopyContent = null;

    /**
     * Set in onRewardArrived after a valid reward. From then on both link handlers skip every
     * gate, and processContentDisplay shows codes unmasked for as long as this activity instance
     * lives.
     */
    private boolean isExtractCodeUnlockedByAd = false;

    // 电子书格式选择：epub和pdf
    private String epubUrl = null;
    /**
     * Filled by initEbookFormatSelector from the pipe-separated file list; null means that format
     * has no URL, which hides its option.
     */
    private String pdfUrl = null;
    private boolean isEpubSelected = true; // 默认选中epub

    /**
     * True only when the image-only carousel has more than one page; the video path of
     * setupTopMedia leaves it unchanged.
     */
    private boolean hasMultipleImages = false;

    /**
     * Bound to the main looper, so the runnable touches the pager on the UI thread. Because post
     * and removeCallbacks use this same handler, stopImageAutoScroll cancels every pending tick.
     */
    private final Handler mediaAutoScrollHandler = new Handler(Looper.getMainLooper());
    
    /**
     * Wait before each automatic page turn, and the length of the fake-drag animation that
     * performs it. A tick re-posts itself 3500 ms later. When the pager then goes idle (about 1300
     * ms plus a 50 ms delay), scheduleImageAutoScroll replaces that post, so consecutive turns
     * start roughly 4850 ms apart.
     */
    private static final long IMAGE_AUTO_SCROLL_DELAY_MS = 3500L;
    private static final long IMAGE_AUTO_SCROLL_ANIMATION_DURATION_MS = 1300L;
    /**
     * One auto-scroll tick: it bails out unless the image-only carousel is active, defers while a
     * finger is down, and otherwise moves one page forward and re-posts itself. In loop mode with
     * N real images the pager holds N+2 pages: [copy of last, 1..N, copy of first]. From page N it
     * scrolls to N+1, the copy of the first image, and the idle handler later jumps back to page 1
     * without animation.
     */
    private final Runnable mediaAutoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isImageOnlyCarousel || mediaPagerAdapter == null || binding == null || binding.resourceMediaPager == null) {
                return;
            }
            // Re-posting instead of returning keeps the cycle alive, so scrolling resumes by
            // itself after the touch ends.
            if (isUserTouchingImagePager) {
                // 用户正在触摸图片，等待下一个调度周期
                mediaAutoScrollHandler.postDelayed(this, IMAGE_AUTO_SCROLL_DELAY_MS);
                return;
            }
            int itemCount = mediaPagerAdapter.getItemCount();
            // A single page has nothing to rotate to. Returning without re-posting ends the cycle
            // until something calls scheduleImageAutoScroll.
            if (itemCount <= 1) {
                return;
            }
            if (isImageOnlyLoopEnabled) {
                // 确保当前停留在合法的循环区间
                adjustImageOnlyLoopPositionIfNeeded();
                int currentItem = binding.resourceMediaPager.getCurrentItem();
                int targetItem;
                if (currentItem >= 1 && currentItem <= imageOnlyRealCount) {
                    targetItem = currentItem + 1;
                    if (targetItem > imageOnlyRealCount) {
                        targetItem = imageOnlyRealCount + 1; // 停留在复制的第一张
                    }
                } else {
                    // 兜底：直接跳到第一张真实图片
                    binding.resourceMediaPager.setCurrentItem(1, false);
                    // After the instant jump to page 1, the smooth scroll reads the new current
                    // item, so it animates from 1 to 2.
                    targetItem = 2;
                }
                smoothScrollImagePagerToItem(targetItem);
            } else {
                int currentItem = binding.resourceMediaPager.getCurrentItem();
                // Without loop copies the pager wraps by modulo: with 3 pages, item 2 gives
                // (2+1)%3 = 0, an animated scroll back to the first page.
                int nextItem = (currentItem + 1) % itemCount;
                smoothScrollImagePagerToItem(nextItem);
            }
            // Keeps the cycle going; scheduleImageAutoScroll may later cancel and replace this
            // post when the pager settles.
            mediaAutoScrollHandler.postDelayed(this, IMAGE_AUTO_SCROLL_DELAY_MS);
        }
    };
    
    // 无视频时图片轮播所需状态
    private boolean isImageOnlyCarousel = false;
    /**
     * True only with at least two real images, which enables the copy pages at both ends.
     */
    private boolean isImageOnlyLoopEnabled = false;
    /**
     * Number of distinct images N, excluding the two loop copies; 0 when the resource has no
     * image.
     */
    private int imageOnlyRealCount = 0;
    /**
     * Set while a programmatic scroll runs, so the DRAGGING state produced by the fake drag is not
     * mistaken for a user drag. Cleared when the pager reports idle.
     */
    private boolean isImageOnlyAutoAnimating = false;
    /**
     * Set by touch DOWN or by a user drag, and cleared on UP, CANCEL or a new setup. While true,
     * the runnable only re-posts itself.
     */
    private boolean isUserTouchingImagePager = false;
    /**
     * The ViewPager2 internal RecyclerView found in attachImageOnlyTouchPauseListener. It is kept
     * so the touch listener can be removed from the same view.
     */
    private RecyclerView imagePagerRecyclerView;
    /**
     * The listener currently added to imagePagerRecyclerView, or null when none is attached.
     */
    @Nullable
    private RecyclerView.OnItemTouchListener imagePagerTouchListener;

    /**
     * 激励广告相关
     */
    // 缓存预加载的激励广告对象（避免用户点击时重新加载）
    @Nullable
    private TTRewardVideoAd mCachedRewardAd = null;
    // 激励广告是否正在加载中（Loading状态）
    private boolean isRewardAdLoading = false;
    // 激励广告加载器（复用，避免重复创建）
    @Nullable
    private TTAdNative mAdNativeLoader = null;
    // 当前显示的激励广告引导对话框引用（用于加载回调中动态更新UI）
    @Nullable
    private Dialog mRewardAdGuideDialog = null;
    // 激励广告引导对话框中的文字引用
    @Nullable
    private TextView mRewardAdGuideMessageText = null;
    // 激励广告引导对话框中的"观看"按钮引用
    @Nullable
    private TextView mRewardAdGuideWatchBtn = null;
    /**
     * The VIP no-ad option in the guide dialog; it is cleared together with the other dialog
     * references.
     */
    @Nullable
    private TextView mRewardAdGuideVipNoAdBtn = null;
    // 激励广告引导对话框中的"取消"按钮引用
    @Nullable
    private TextView mRewardAdGuideCancelBtn = null;
    // 标记用户是否已获得激励奖励（用于判断用户是否中途关闭了广告）
    private boolean mRewardEarned = false;
    // 标记当前激励广告是否由引导对话框触发
    private boolean mIsRewardAdForDialog = false;
    // 记录广告启动时用户的VIP等级
    private int mCurrentVipTypeForDialog = 0;

    /**
     * Order matters here. The entity check precedes any use of resourceEntity. The result launcher
     * is registered in onCreate because registerForActivityResult must be called before the
     * activity is started. initView runs before bindData, so the read-button listener from
     * initEbookFormatSelector replaces the one set in initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_read_detail);

        // 获取资源实体
        resourceEntity = (ResourceEntity) getIntent().getSerializableExtra("ReadDetailActivity_entity");
        // With no entity the activity finishes at once and none of the setup runs, so later code
        // can treat resourceEntity as non-null.
        if (resourceEntity == null) {
            finish();
            return;
        }

        // 初始化VIP升级跳转回调：VIP页面返回后刷新页面数据
        activityResultLauncherVip = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> refreshVipContent()
        );

        // 初始化收藏ViewModel
        collectViewModel = new ViewModelProvider(this, 
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ResourceCollectViewModel.class);

        initView();
        bindData();

        // 初始化激励广告加载器并预加载广告
        initRewardAd();
    }

    /**
     * Applies the status-bar styling to the title container and installs the click listeners. The
     * link buttons pass the raw entity text, which still contains any extraction code, not the
     * masked text shown on screen.
     */
    private void initView() {
        WhiteStatusBarHelper.apply(this, binding.titleBarContainer);
        // 设置标题栏
        binding.pubTitleBar.setActivity(this);
        binding.pubTitleBar.setTitle(getString(R.string.read_detail_title));

        // 百度网盘按钮
        binding.copyBaiduBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBaiduButtonClick(resourceEntity.getBaiduContent());
            }
        });

        // 夸克网盘按钮
        binding.copyKuakeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCopyButtonClick(resourceEntity.getKuakeContent());
            }
        });

        // 使用说明
        binding.usageInstructionsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 从缓存获取使用说明内容（settTen字段）
                showUsageInstructionsDialog();
            }
        });

        // 下载说明
        binding.downInstructionsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 从缓存获取下载说明内容（settNine字段）
                showDownInstructionsDialog();
            }
        });


        // 点击阅读按钮，跳转到阅读页面
        binding.goReadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToReadEbookContentActivity();
            }
        });

        // 收藏按钮点击事件
        binding.collectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollection();
            }
        });
    }

    /**
     * setLifecycleOwner lets LiveData-backed expressions in the layout follow this activity's
     * lifecycle. checkCollectStatus updates the collect icon only when its callback fires, so the
     * icon may change after the rest of the page is set.
     */
    private void bindData() {
        // 设置数据绑定（数据全部由实体类提供）
        binding.setEntity(resourceEntity);
        binding.setLifecycleOwner(this);

        // 检查是否有新用户VIP体验特权（使用新用户体验期策略）
        if (AdVipPolicy.shouldShowVipTag()) {
            AdVipPolicy.isNewUserInGrace(this);
        }

        // 设置首图或轮播
        setupTopMedia();

        // 设置内容显示（根据VIP等级控制提取码显示）
        initContentDisplay();

        // 检查收藏状态
        checkCollectStatus();
        
        // 初始化电子书格式选择
        initEbookFormatSelector();
        
        // 初始化书籍分类标签
        initClassifyTags();
    }

    /**
     * 初始化书籍分类标签
     */
    private void initClassifyTags() {
        // Clearing first means a repeated call does not duplicate chips.
        LinearLayout container = binding.classifyTagsContainer;
        container.removeAllViews();
        
        // 获取原始ebookClassify字段（格式：分类|阅读等级）
        String ebookClassify = resourceEntity.getEbookClassify();
        if (TextUtils.isEmpty(ebookClassify)) {
            container.setVisibility(View.GONE);
            return;
        }
        
        // 按"|"分割成多个标签
        String[] tags;
        // Splitting "Fiction|A2" gives two chips; text without a pipe becomes a single chip.
        if (ebookClassify.contains("|")) {
            tags = ebookClassify.split("\\|");
        } else {
            // 如果不包含"|"，就显示一个标签
            tags = new String[]{ebookClassify};
        }
        
        // 创建标签View
        int tagHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        // Sizes are converted from dp to pixels with the current density. At density 3.0 the 24 dp
        // height is 72 px and the 8 dp horizontal padding is 24 px.
        int tagPaddingH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        int tagPaddingV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        int tagMarginEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        // May be null if the font cannot be loaded; the chips then keep the default typeface.
        Typeface aliFont = ResourcesCompat.getFont(this, R.font.ali_puhuiti3);
        
        boolean hasTag = false;
        for (int i = 0; i < tags.length; i++) {
            String tagText = tags[i].trim();
            // Blank segments are skipped but still advance the index i. Styling and margins
            // therefore follow the position in the split array, not the number of chips shown.
            if (TextUtils.isEmpty(tagText)) {
                continue;
            }
            TextView tagView = new TextView(this);
            tagView.setText(tagText);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tagView.setGravity(Gravity.CENTER);
            // Only the second segment (index 1) gets the bordered chip built in code; every other
            // index uses the accent color and the shared chip drawable.
            if (i == 1) {
                tagView.setTextColor(ContextCompat.getColor(this, R.color.resource_item_meta_text));
                GradientDrawable fill = new GradientDrawable();
                fill.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                        getResources().getDisplayMetrics()));
                fill.setColor(ContextCompat.getColor(this, R.color.resource_meta_chip_bg));
                fill.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                                getResources().getDisplayMetrics()),
                        ContextCompat.getColor(this, R.color.resource_meta_chip_border));
                tagView.setBackground(fill);
            } else {
                tagView.setTextColor(ContextCompat.getColor(this, R.color.resource_item_meta_accent));
                tagView.setBackgroundResource(R.drawable.shape_resource_meta_chip);
            }
            tagView.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);
            if (aliFont != null) {
                tagView.setTypeface(aliFont);
            }
            
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    tagHeight);
            // No end margin after the last array entry, so the row has no trailing gap.
            if (i < tags.length - 1) {
                params.setMarginEnd(tagMarginEnd);
            }
            
            container.addView(tagView, params);
            hasTag = true;
        }
        
        // If every segment was blank the row is hidden, just as for an empty field.
        container.setVisibility(hasTag ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置阅读格式选择（epub和pdf）
     * 只显示有可用URL的格式，优先选中epub
     */
    private void initEbookFormatSelector() {
        // Example: "a.epub|b.pdf?x=1" yields epubUrl a.epub and pdfUrl b.pdf?x=1; the query stays
        // in the stored URL and only the extension check ignores it. When two URLs share a type
        // the later one wins, and URLs of any other type are ignored.
        String ebookFileUrl = resourceEntity.getEbookFileUrl();

        // 先清空已解析的URL
        epubUrl = null;
        pdfUrl = null;

        if (!TextUtils.isEmpty(ebookFileUrl)) {
            // 解析ebookFileUrl中的URL列表
            if (ebookFileUrl.contains("|")) {
                String[] urls = ebookFileUrl.split("\\|");
                for (String url : urls) {
                    String trimmedUrl = url.trim();
                    if (TextUtils.isEmpty(trimmedUrl)) {
                        continue;
                    }

                    String extension = getFileExtension(trimmedUrl);
                    if ("epub".equals(extension)) {
                        epubUrl = trimmedUrl;
                    } else if ("pdf".equals(extension)) {
                        pdfUrl = trimmedUrl;
                    }
                }
            } else {
                // 单个URL
                String url = ebookFileUrl.trim();
                String extension = getFileExtension(url);
                if ("epub".equals(extension)) {
                    epubUrl = url;
                } else if ("pdf".equals(extension)) {
                    pdfUrl = url;
                }
            }
        }

        // 只显示有可用URL的选项
        binding.ebookEpubText.setVisibility(epubUrl != null ? View.VISIBLE : View.GONE);
        // When neither format is available the whole row is hidden. The read button still
        // responds, with the empty-URL toast.
        binding.ebookPdfText.setVisibility(pdfUrl != null ? View.VISIBLE : View.GONE);
        // 格式选择行：只有当至少有一个格式可用时才显示
        binding.ebookFormatSelector.setVisibility((epubUrl != null || pdfUrl != null) ? View.VISIBLE : View.GONE);

        // 优先选中epub，没有epub时选中pdf
        if (epubUrl != null) {
            // If neither URL exists, isEpubSelected keeps its previous value, and the read button
            // then finds both URLs empty.
            isEpubSelected = true;
        } else if (pdfUrl != null) {
            isEpubSelected = false;
        }

        updateEbookFormatSelectorStyle();

        // 设置格式选择点击事件
        binding.ebookEpubText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when the option is already selected or its format has no URL, so a
                // hidden option can never become the selection.
                if (!isEpubSelected && epubUrl != null) {
                    isEpubSelected = true;
                    updateEbookFormatSelectorStyle();
                }
            }
        });

        binding.ebookPdfText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEpubSelected && pdfUrl != null) {
                    isEpubSelected = false;
                    updateEbookFormatSelectorStyle();
                }
            }
        });

        // 设置"点击阅读"按钮，使用选中的URL
        binding.goReadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 根据选中的格式获取对应的URL
                String selectedUrl = null;
                if (isEpubSelected) {
                    selectedUrl = epubUrl;
                } else {
                    selectedUrl = pdfUrl;
                }

                // 如果选中的格式URL为空，尝试使用另一个
                if (TextUtils.isEmpty(selectedUrl)) {
                    if (isEpubSelected && pdfUrl != null) {
                        selectedUrl = pdfUrl;
                    } else if (!isEpubSelected && epubUrl != null) {
                        selectedUrl = epubUrl;
                    }
                }

                // Reached only when neither format has a URL.
                if (TextUtils.isEmpty(selectedUrl)) {
                    BaseUtils.toast(ReadDetailActivity.this, getString(R.string.ebook_file_url_empty));
                    return;
                }

                // 直接使用确定的URL跳转到阅读页面
                navigateToReadEbookContentActivityWithUrl(selectedUrl);
            }
        });
    }

    /**
     * 获取文件扩展名
     */
    private String getFileExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // 移除URL中的查询参数
        int queryIndex = url.indexOf('?');
        if (queryIndex >= 0) {
            url = url.substring(0, queryIndex);
        }

        // 查找最后一个点后面的内容
        int dotIndex = url.lastIndexOf('.');
        // A dot as the last character leaves no extension, so "" is returned.
        if (dotIndex >= 0 && dotIndex < url.length() - 1) {
            return url.substring(dotIndex + 1).toLowerCase(Locale.ROOT);
        }

        return "";
    }

    /**
     * Chooses the media mode. A non-blank video URL gives a pager with the video first and the
     * images after it; otherwise the image-only carousel takes over. Pending auto-scroll ticks are
     * stopped first, so a tick from an earlier setup cannot move the new pager.
     */
    private void setupTopMedia() {
        List<String> imageUrls = parseImageUrls(resourceEntity.getImgUrl());
        String videoUrl = resourceEntity.getVideoUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
            videoUrl = videoUrl.trim();
        }

        stopImageAutoScroll();

        if (TextUtils.isEmpty(videoUrl)) {
            setupImageOnlyCarousel(imageUrls);
            return;
        }

        // Leaving carousel mode: these flags make the auto-scroll runnable return at once, and the
        // touch listener, if any, is removed.
        isImageOnlyCarousel = false;
        isUserTouchingImagePager = false;
        binding.resourceCoverBanner.setVisibility(View.GONE);
        binding.resourceMediaPager.setVisibility(View.VISIBLE);
        binding.resourceMediaPager.setOnTouchListener(null);
        clearImageOnlyTouchPauseListener();

        List<ResourceMediaPagerAdapter.ResourceMediaItem> items = new ArrayList<>();
        // 视频始终作为首屏
        items.add(ResourceMediaPagerAdapter.video(videoUrl));
        for (String url : imageUrls) {
            items.add(ResourceMediaPagerAdapter.image(url));
        }

        mediaPagerAdapter = new ResourceMediaPagerAdapter(this, items);
        binding.resourceMediaPager.setAdapter(mediaPagerAdapter);
        // Keeps one page on each side alive, so a neighbouring page is already bound when the user
        // swipes.
        binding.resourceMediaPager.setOffscreenPageLimit(1);
        binding.resourceMediaPager.setCurrentItem(0, false);
        // The adapter is told the primary position separately from setCurrentItem; onPageSelected
        // keeps the two in sync afterwards.
        mediaPagerAdapter.setPrimaryPosition(0);

        if (mediaPageChangeCallback != null) {
            binding.resourceMediaPager.unregisterOnPageChangeCallback(mediaPageChangeCallback);
        }
        mediaPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mediaPagerAdapter.setPrimaryPosition(position);
                updateMediaIndicator(position, items.size());
                if (mediaPagerAdapter != null && mediaPagerAdapter.hasVideoItem()) {
                    // Only page 0 holds the video, so the player runs there and pauses on any
                    // image page.
                    if (position == 0) {
                        mediaPagerAdapter.onResumePlayer();
                    } else {
                        mediaPagerAdapter.onPausePlayer();
                    }
                }
            }
        };
        binding.resourceMediaPager.registerOnPageChangeCallback(mediaPageChangeCallback);
        // One video and two images start at "1/3"; a lone video hides the indicator.
        updateMediaIndicator(0, items.size());
    }

    /**
     * Without a pipe, the raw string is added untrimmed. With pipes, each part is trimmed and
     * blank parts are dropped, so "a.jpg| |b.jpg" gives [a.jpg, b.jpg]. A null or empty value
     * returns an empty list, never null.
     */
    private List<String> parseImageUrls(String rawUrl) {
        List<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(rawUrl)) {
            return urls;
        }
        if (rawUrl.contains("|")) {
            String[] splitUrls = rawUrl.split("\\|");
            for (String url : splitUrls) {
                if (!TextUtils.isEmpty(url.trim())) {
                    urls.add(url.trim());
                }
            }
        } else {
            urls.add(rawUrl);
        }
        return urls;
    }

    /**
     * Shows a 1-based "current/total". A total of 0 or 1 hides it, which covers the no-image and
     * single-image cases.
     */
    private void updateMediaIndicator(int currentPosition, int total) {
        if (total <= 1) {
            binding.resourceMediaIndicator.setVisibility(View.GONE);
            return;
        }
        binding.resourceMediaIndicator.setVisibility(View.VISIBLE);
        binding.resourceMediaIndicator.setText(String.format(Locale.getDefault(), "%d/%d", currentPosition + 1, total));
    }

    /**
     * Builds the image-only pager. With N ≥ 2 images the list is [image N, images 1..N, image 1]
     * and the pager starts at page 1. Swiping either way then reaches a copy that
     * adjustImageOnlyLoopPositionIfNeeded swaps for the real page. With N = 3 there are five
     * pages, and page 4 shows image 1 with the indicator at "1/3".
     */
    private void setupImageOnlyCarousel(List<String> imageUrls) {
        binding.resourceCoverBanner.setVisibility(View.GONE);
        binding.resourceMediaPager.setVisibility(View.VISIBLE);

        isImageOnlyCarousel = true;
        isUserTouchingImagePager = false;
        imageOnlyRealCount = imageUrls.size();
        isImageOnlyLoopEnabled = imageOnlyRealCount > 1;

        List<ResourceMediaPagerAdapter.ResourceMediaItem> images = new ArrayList<>();
        if (imageUrls.isEmpty()) {
            // No images still yields one page with an empty URL, so the pager has an item; the
            // indicator stays hidden and auto-scroll never starts.
            images.add(ResourceMediaPagerAdapter.image(""));
        } else if (isImageOnlyLoopEnabled) {
            // 在首尾各添加一个复制项，实现整体循环播放
            images.add(ResourceMediaPagerAdapter.image(imageUrls.get(imageOnlyRealCount - 1)));
            for (String url : imageUrls) {
                images.add(ResourceMediaPagerAdapter.image(url));
            }
            images.add(ResourceMediaPagerAdapter.image(imageUrls.get(0)));
        } else {
            for (String url : imageUrls) {
                images.add(ResourceMediaPagerAdapter.image(url));
            }
        }

        mediaPagerAdapter = new ResourceMediaPagerAdapter(this, images);
        binding.resourceMediaPager.setAdapter(mediaPagerAdapter);
        binding.resourceMediaPager.setOffscreenPageLimit(1);

        int initialPosition = isImageOnlyLoopEnabled ? 1 : 0;
        binding.resourceMediaPager.setCurrentItem(initialPosition, false);
        mediaPagerAdapter.setPrimaryPosition(initialPosition);

        // 在 post 之后寻找 ViewPager2 内部的 RecyclerView 再注册触摸监听
        binding.resourceMediaPager.post(new Runnable() {
            @Override
            public void run() {
                // Passes images.size(), loop copies included, so the listener ignores touches only
                // when a single page exists.
                attachImageOnlyTouchPauseListener(images.size());
            }
        });

        if (mediaPageChangeCallback != null) {
            binding.resourceMediaPager.unregisterOnPageChangeCallback(mediaPageChangeCallback);
        }
        mediaPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll states are ignored outside carousel mode or with a single page.
                if (!isImageOnlyCarousel || images.size() <= 1) {
                    return;
                }
                // A drag that is not one of the fake drags from smoothScrollImagePagerToItem
                // counts as user input and pauses auto-scroll.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING && !isImageOnlyAutoAnimating) {
                    isUserTouchingImagePager = true;
                    stopImageAutoScroll();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Idle ends any programmatic scroll. The swap from a copy page to its real
                    // page, and the scheduling of the next tick, run 50 ms after idle.
                    isImageOnlyAutoAnimating = false;
                    binding.resourceMediaPager.postDelayed(() -> {
                        adjustImageOnlyLoopPositionIfNeeded();
                        if (!isUserTouchingImagePager) {
                            scheduleImageAutoScroll();
                        }
                    }, 50L);
                }
            }

            @Override
            public void onPageSelected(int position) {
                mediaPagerAdapter.setPrimaryPosition(position);
                // The raw page is mapped to a real image index; with N = 0 the indicator hides.
                updateMediaIndicator(getImageOnlyDisplayPosition(position), imageOnlyRealCount);
            }
        };
        binding.resourceMediaPager.registerOnPageChangeCallback(mediaPageChangeCallback);

        // 初始化指示器
        updateMediaIndicator(0, imageOnlyRealCount == 0 ? images.size() : imageOnlyRealCount);
        // True exactly when N ≥ 2, since one image or none yields a single page.
        hasMultipleImages = images.size() > 1;
        if (hasMultipleImages) {
            scheduleImageAutoScroll();
        }
    }

    /**
     * Cancels before posting, so repeated calls from idle, touch up or onResume never leave two
     * ticks queued.
     */
    private void scheduleImageAutoScroll() {
        stopImageAutoScroll();
        if (isImageOnlyCarousel && mediaPagerAdapter != null && mediaPagerAdapter.getItemCount() > 1) {
            mediaAutoScrollHandler.postDelayed(mediaAutoScrollRunnable, IMAGE_AUTO_SCROLL_DELAY_MS);
        }
    }

    private void stopImageAutoScroll() {
        mediaAutoScrollHandler.removeCallbacks(mediaAutoScrollRunnable);
    }

    /**
     * Animates one page turn with the ViewPager2 fake drag instead of setCurrentItem, so the move
     * uses the 1300 ms decelerating animation. The animator runs from 0 to the page width, and
     * each frame drags by the change since the last frame. A direction of -1 moves toward higher
     * pages because a negative fake-drag offset pulls the next page in. Ending or cancelling the
     * animation ends the drag and lets the pager settle.
     */
    private void smoothScrollImagePagerToItem(final int targetItem) {
        if (binding == null || binding.resourceMediaPager == null) {
            return;
        }
        final ViewPager2 viewPager = binding.resourceMediaPager;
        final int currentItem = viewPager.getCurrentItem();
        if (targetItem == currentItem) {
            return;
        }
        // Set before the drag begins, so the DRAGGING state it triggers is not treated as a user
        // touch.
        isImageOnlyAutoAnimating = true;
        final int pageWidth = viewPager.getWidth();
        // Before layout the width is 0 and there is no distance to drag by, so the built-in smooth
        // scroll is used. The same fallback applies when a fake drag cannot begin.
        if (pageWidth <= 0) {
            viewPager.setCurrentItem(targetItem, true);
            return;
        }
        if (!viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(targetItem, true);
            return;
        }
        final int direction = targetItem > currentItem ? -1 : 1;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, pageWidth);
        animator.setDuration(IMAGE_AUTO_SCROLL_ANIMATION_DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        // A single-element array, because the anonymous listener needs a mutable captured value.
        final float[] previousValue = {0f};
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Stops feeding offsets once the fake drag is no longer active.
                if (!viewPager.isFakeDragging()) {
                    return;
                }
                float animatedValue = (float) animation.getAnimatedValue();
                float delta = animatedValue - previousValue[0];
                previousValue[0] = animatedValue;
                // With a 1080 px page the deltas sum to 1080, so the content moves exactly one
                // page width.
                viewPager.fakeDragBy(direction * delta);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishFakeDragSafely(viewPager);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                finishFakeDragSafely(viewPager);
            }
        });
        animator.start();
    }

    /**
     * Ends the fake drag if it is still active, and swallows any exception from endFakeDrag.
     * isImageOnlyAutoAnimating is reset here only for a null pager; otherwise the idle callback
     * resets it.
     */
    private void finishFakeDragSafely(ViewPager2 viewPager) {
        if (viewPager == null) {
            isImageOnlyAutoAnimating = false;
            return;
        }
        try {
            if (viewPager.isFakeDragging()) {
                viewPager.endFakeDrag();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Observes touches on the pager's internal RecyclerView (its first child) without consuming
     * them: DOWN pauses auto-scroll, and UP or CANCEL reschedules it. If that child is not a
     * RecyclerView, nothing is attached and only the scroll-state callback pauses auto-scroll.
     */
    private void attachImageOnlyTouchPauseListener(final int itemCount) {
        if (binding == null || binding.resourceMediaPager == null) {
            return;
        }
        View child = binding.resourceMediaPager.getChildAt(0);
        if (!(child instanceof RecyclerView)) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) child;
        imagePagerRecyclerView = recyclerView;
        // The field is set before clearing so the old listener is removed from this same view;
        // clearing nulls the field, so it is set again afterwards.
        clearImageOnlyTouchPauseListener();
        imagePagerRecyclerView = recyclerView;
        imagePagerTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (!isImageOnlyCarousel || itemCount <= 1) {
                    return false;
                }
                int action = e.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    isUserTouchingImagePager = true;
                    stopImageAutoScroll();
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    isUserTouchingImagePager = false;
                    scheduleImageAutoScroll();
                }
                // 返回 false，不拦截 ViewPager 原生滑动
                return false;
            }
        };
        imagePagerRecyclerView.addOnItemTouchListener(imagePagerTouchListener);
    }

    /**
     * Also resets the touching flag, so a finger that was down when the carousel was rebuilt does
     * not keep auto-scroll paused.
     */
    private void clearImageOnlyTouchPauseListener() {
        if (imagePagerRecyclerView != null && imagePagerTouchListener != null) {
            imagePagerRecyclerView.removeOnItemTouchListener(imagePagerTouchListener);
        }
        imagePagerTouchListener = null;
        imagePagerRecyclerView = null;
        isUserTouchingImagePager = false;
    }

    /**
     * Replaces a loop copy with its real page without animation: page 0 (copy of the last image)
     * becomes page N, and page N+1 (copy of the first) becomes page 1. With N = 3, landing on page
     * 4 jumps to page 1, while pages 1..3 are left alone.
     */
    private void adjustImageOnlyLoopPositionIfNeeded() {
        if (!isImageOnlyLoopEnabled || binding.resourceMediaPager == null) {
            return;
        }
        int currentItem = binding.resourceMediaPager.getCurrentItem();
        if (currentItem == 0) {
            binding.resourceMediaPager.setCurrentItem(imageOnlyRealCount, false);
            mediaPagerAdapter.setPrimaryPosition(imageOnlyRealCount);
        } else if (currentItem == imageOnlyRealCount + 1) {
            binding.resourceMediaPager.setCurrentItem(1, false);
            mediaPagerAdapter.setPrimaryPosition(1);
        }
    }

    /**
     * Maps a raw pager position to a 0-based real index: 0 → N-1, N+1 → 0, otherwise position-1.
     * With N = 3, raw 0 gives 2 and the indicator reads "3/3". Without looping, the raw position
     * is already the real one.
     */
    private int getImageOnlyDisplayPosition(int rawPosition) {
        if (!isImageOnlyLoopEnabled || imageOnlyRealCount <= 1) {
            return rawPosition;
        }
        if (rawPosition == 0) {
            return imageOnlyRealCount - 1;
        }
        if (rawPosition == imageOnlyRealCount + 1) {
            return 0;
        }
        return rawPosition - 1;
    }

    /**
     * 处理百度网盘按钮点击事件
     */
    private void handleBaiduButtonClick(String copyContent) {
        // 不强制登录校验时：直接复制内容并跳转
        if (!AdVipPolicy.shouldEnforceResourceLoginCheck(this)) {
            // In this branch the full text, code included, is copied and the first URL in it is
            // opened, with no login, VIP or ad gate. Empty text, or text without an http(s) URL,
            // only shows a toast.
            if (TextUtils.isEmpty(copyContent)) {
                BaseUtils.toast(ReadDetailActivity.this, R.string.toast_nodata);
                return;
            }
            String url = extractUrl(copyContent);
            if (TextUtils.isEmpty(url)) {
                BaseUtils.toast(ReadDetailActivity.this, R.string.toast_nodata);
                return;
            }
            // Copies the whole text, not just the URL, so any extraction code comes along.
            copyToClipboard(copyContent);
            openInBrowser(url);
            return;
        }

        // 检查用户是否登录
        if (App.app.user == null) {
            // 未登录，显示登录对话框
            showLoginDialog();
            return;
        }

        // Reached only for a logged-in user when login is enforced.
        if (TextUtils.isEmpty(copyContent)) {
            BaseUtils.toast(ReadDetailActivity.this, R.string.toast_nodata);
            return;
        }

        // 检查内容中是否包含URL
        String url = extractUrl(copyContent);
        if (TextUtils.isEmpty(url)) {
            BaseUtils.toast(ReadDetailActivity.this, R.string.toast_nodata);
            return;
        }

        // 检查提取码是否已解锁
        if (isExtractCodeUnlockedByAd) {
            // 已解锁，直接复制完整内容并打开
            copyToClipboard(copyContent);
            openInBrowser(url);
            return;
        }

        // 判断逻辑：获取用户会员等级
        int vipType = App.app.user.getVipType();
        // Gates on the enforced path: a non-VIP user on a VIP resource goes to the VIP page. Every
        // other combination (a non-VIP user on a free resource, or any VIP user) sees the ad guide
        // dialog when a preloaded ad is cached, and otherwise gets the link directly.
        boolean isResourceVip = resourceEntity.isVipBoolean();

        if (vipType == 0) {
            // 非VIP用户
            if (isResourceVip) {
                // 会员资源，跳转到充值页面
                navigateToVipActivity();
            } else {
                // 非会员资源，有缓存的激励广告时先引导观看
                if (hasCachedRewardAd()) {
                    // 设置待执行操作
                    pendingOpenUrl = url;
                    // The pair is consumed by openPendingUrl after the dialog or ad finishes, or
                    // dropped when the dialog is cancelled.
                    pendingCopyContent = copyContent;

                    // 显示激励广告引导对话框（需确认后观看广告）
                    showRewardAdGuideDialog();
                } else {
                    // 没有缓存的激励广告 → 直接复制并打开
                    copyToClipboard(copyContent);
                    openInBrowser(url);
                }
            }
        } else {
            // VIP用户，有缓存的激励广告时先引导观看
            if (hasCachedRewardAd()) {
                // 设置待执行操作
                pendingOpenUrl = url;
                pendingCopyContent = copyContent;

                // 显示激励广告引导对话框（需确认后观看广告）
                showRewardAdGuideDialog();
            } else {
                // 没有缓存的激励广告 → 直接复制并打开
                copyToClipboard(copyContent);
                openInBrowser(url);
            }
        }
    }

    /**
     * 处理夸克网盘按钮点击事件
     */
    private void handleCopyButtonClick(String copyContent) {
        // 不强制登录校验时：直接复制提取码并跳转
        if (!AdVipPolicy.shouldEnforceResourceLoginCheck(this)) {
            // Same gate sequence as handleBaiduButtonClick, with two differences. The URL opened
            // has the extraction code appended as a pwd parameter, and the clipboard receives that
            // combined URL instead of the raw text.
            if (TextUtils.isEmpty(copyContent)) {
                BaseUtils.toast(ReadDetailActivity.this, R.string.toast_nodata);
                return;
            }
            String combinedUrl = extractAndCombineQuarkUrl(copyContent);
            if (TextUtils.isEmpty(combinedUrl)) {
                BaseUtils.toast(ReadDetailActivity.this, R.string.toast_nodata);
                return;
            }
            copyExtractCodeToClipboard(copyContent);
            openInBrowser(combinedUrl);
            return;
        }

        // 检查用户是否登录
        if (App.app.user == null) {
            // 未登录，显示登录对话框
            showLoginDialog();
            return;
        }

        if (TextUtils.isEmpty(copyContent)) {
            BaseUtils.toast(ReadDetailActivity.this, R.string.toast_nodata);
            return;
        }

        // 合并URL和提取码
        String combinedUrl = extractAndCombineQuarkUrl(copyContent);
        // Null when the text holds no http(s) URL, even if it has a code.
        if (TextUtils.isEmpty(combinedUrl)) {
            BaseUtils.toast(ReadDetailActivity.this, R.string.toast_nodata);
            return;
        }

        // 检查提取码是否已解锁
        if (isExtractCodeUnlockedByAd) {
            // 已解锁，直接复制提取码和打开合并后的URL
            copyExtractCodeToClipboard(copyContent);
            openInBrowser(combinedUrl);
            return;
        }

        // 判断逻辑：获取用户会员等级
        int vipType = App.app.user.getVipType();
        boolean isResourceVip = resourceEntity.isVipBoolean();

        if (vipType == 0) {
            // 非VIP用户
            if (isResourceVip) {
                // 会员资源，跳转到充值页面
                navigateToVipActivity();
            } else {
                // 非会员资源，有缓存的激励广告时先引导观看
                if (hasCachedRewardAd()) {
                    // 设置待执行操作
                    pendingOpenUrl = combinedUrl;
                    // pendingCopyContent holds the raw text. openPendingUrl recognises it as the
                    // kuake text and copies the combined URL, matching the direct path.
                    pendingCopyContent = copyContent;

                    // 显示激励广告引导对话框（需确认后观看广告）
                    showRewardAdGuideDialog();
                } else {
                    // 没有缓存的激励广告 → 直接复制提取码并打开
                    copyExtractCodeToClipboard(copyContent);
                    openInBrowser(combinedUrl);
                }
            }
        } else {
            // VIP用户，有缓存的激励广告时先引导观看
            if (hasCachedRewardAd()) {
                // 设置待执行操作
                pendingOpenUrl = combinedUrl;
                pendingCopyContent = copyContent;

                // 显示激励广告引导对话框（需确认后观看广告）
                showRewardAdGuideDialog();
            } else {
                // 没有缓存的激励广告 → 直接复制提取码并打开
                copyExtractCodeToClipboard(copyContent);
                openInBrowser(combinedUrl);
            }
        }
    }

    /**
     * 提取URL从文本中
     */
    private String extractUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Pattern urlPattern = Pattern.compile("https?://[^\\s]+");
        Matcher matcher = urlPattern.matcher(text);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    /**
     * 提取提取码从文本中
     * 支持多种格式：提取码：xxx、提取码 xxx、提取密码：xxx、访问密码：xxx等
     */
    private String extractExtractCode(String text) {
        // The pattern has three alternatives, each with its own group pair. Groups 1-2 cover the
        // code label with an optional colon or space, groups 3-4 the password labels that need a
        // colon, and groups 5-6 pwd or password followed by = or a full-width colon. Codes are 4-8
        // alphanumerics, or 4-20 after pwd/password, and case is ignored. The first match wins:
        // "...?pwd=ab12cd" yields "ab12cd" from group 6.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // 支持多种格式：提取码：xxx、提取码 xxx、提取密码：xxx、访问密码：xxx、pwd=xxx、password=xxx等
        Pattern codePattern = Pattern.compile("(提取码[：:]?\\s*)([a-zA-Z0-9]{4,8})|(提取密码|访问密码|密码)[：:]\\s*([a-zA-Z0-9]{4,8})|(pwd|password)\\s*[=：]\\s*([a-zA-Z0-9]{4,20})", Pattern.CASE_INSENSITIVE);
        Matcher matcher = codePattern.matcher(text);
        if (matcher.find()) {
            // 优先返回"提取码"后面的内容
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

    /**
     * 提取并合并夸克网盘的URL和提取码
     * 只有在提取码存在时才追加"?pwd="
     */
    private String extractAndCombineQuarkUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        String url = extractUrl(text);
        String code = extractExtractCode(text);

        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // 如果提取码存在，才添加?pwd=
        if (!TextUtils.isEmpty(code) && !url.contains("pwd=")) {
            return url + (url.contains("?") ? "&pwd=" : "?pwd=") + code;
        } else {
            // 提取码不存在，直接返回URL
            return url;
        }
    }

    /**
     * 隐藏描述中的提取码
     * 将"提取码：xxx"或"提取密码：xxx"等替换为"提取码：****"
     */
    private String hideExtractCode(String description) {
        // Masks every match of the same three label forms as extractExtractCode, but only plain
        // spaces are allowed between parts. The label and separator are kept and the code becomes
        // ****. For the second and third forms, the kept prefix is the match up to where the code
        // group starts: "pwd = ab12" becomes "pwd = ****". Text without a match comes back
        // unchanged, and null or empty gives "".
        if (TextUtils.isEmpty(description)) {
            return "";
        }

        // 支持多种格式：提取码：xxx、提取码 xxx、提取密码：xxx、访问密码：xxx、pwd=xxx、password=xxx等
        Pattern codePattern = Pattern.compile("(提取码[：:]? *)([a-zA-Z0-9]{4,8})|(提取密码|访问密码|密码)[：:] *([a-zA-Z0-9]{4,8})|(pwd|password) *[=：] *([a-zA-Z0-9]{4,20})", Pattern.CASE_INSENSITIVE);
        Matcher matcher = codePattern.matcher(description);

        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            // 查找提取码的位置，替换为****
            if (matcher.group(1) != null) {
                // 提取码：xxx 格式
                matcher.appendReplacement(result, matcher.group(1) + "****");
            } else if (matcher.group(3) != null) {
                // 提取密码：xxx 格式
                matcher.appendReplacement(result, matcher.group().substring(0, matcher.start(4) - matcher.start()) + "****");
            } else if (matcher.group(5) != null) {
                // pwd=xxx 格式
                matcher.appendReplacement(result, matcher.group().substring(0, matcher.start(6) - matcher.start()) + "****");
            }
        }
        matcher.appendTail(result);

        return result.toString();
    }

    /**
     * 检查用户是否可以看到完整内容（提取码）
     * VIP资源仅VIP等级大于0的用户可查看
     */
    private boolean canViewFullContent() {
        // 非VIP资源可以直接查看完整内容
        if (!resourceEntity.isVipBoolean()) {
            return true;
        }
        // 已登录用户检查VIP等级
        UserEntity user = App.app.user;
        // For a VIP resource, a logged-out user always gets false.
        if (user != null) {
            // 直接检查用户的vip字段
            return user.getVipType() > 0;
        }
        return false;
    }

    /**
     * 刷新VIP内容显示（根据VIP等级控制提取码显示和VIP等级说明显示）
     * VIP资源且用户无权查看完整内容时显示VIP等级说明
     */
    private void refreshVipContent() {
        // Recomputes the two displayed texts and the VIP hints from current state, and is re-run
        // after login, after returning from the VIP page and after an ad reward. Masking and hints
        // follow different rules. processContentDisplay masks codes for any non-VIP user without
        // an ad unlock, even on a free resource. The hints appear only for a VIP resource the user
        // cannot fully view.
        boolean canViewFullContent = canViewFullContent();
        boolean isResourceVip = resourceEntity.isVipBoolean();
        
        // 处理百度内容（必要时隐藏提取码）
        String baiduContent = resourceEntity.getBaiduContent();
        String displayBaiduContent = processContentDisplay(baiduContent);
        binding.baiduContentText.setText(displayBaiduContent);

        // 处理夸克内容（必要时隐藏提取码）
        String kuakeContent = resourceEntity.getKuakeContent();
        String displayKuakeContent = processContentDisplay(kuakeContent);
        binding.kuakeContentText.setText(displayKuakeContent);

        // 不强制登录校验时：不显示VIP引导文案
        if (!AdVipPolicy.shouldEnforceResourceLoginCheck(this)) {
            binding.baiduVipHintText.setVisibility(View.GONE);
            binding.kuakeVipHintText.setVisibility(View.GONE);
            return;
        }

        // 控制VIP等级说明显示（仅VIP资源且用户不可查看完整内容时显示）
        boolean shouldShowVipHint = isResourceVip && !canViewFullContent;
        binding.baiduVipHintText.setVisibility(shouldShowVipHint ? View.VISIBLE : View.GONE);
        binding.kuakeVipHintText.setVisibility(shouldShowVipHint ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化内容显示（在页面进入时调用）
     */
    private void initContentDisplay() {
        refreshVipContent();
    }

    /**
     * 处理内容显示（根据VIP等级隐藏提取码）
     * 注意：内容解锁状态只在当次打开资源详情页面中有效，不持久化
     */
    private String processContentDisplay(String originalContent) {
        // Checks run in order: empty text gives "", then login not enforced, a VIP user or an ad
        // unlock each return the text as is. Only a user who passes none of these sees the masked
        // version.
        if (TextUtils.isEmpty(originalContent)) {
            return "";
        }

        // 不强制登录校验时：显示原始内容
        if (!AdVipPolicy.shouldEnforceResourceLoginCheck(this)) {
            return originalContent;
        }

        // VIP用户返回完整内容
        UserEntity user = App.app.user;
        if (user != null && user.getVipType() > 0) {
            return originalContent;
        }

        // 如果用户已通过广告解锁，也返回完整内容
        if (isExtractCodeUnlockedByAd) {
            return originalContent;
        }

        // 其他情况，隐藏提取码
        return hideExtractCode(originalContent);
    }

    /**
     * 从缓存获取下载说明并显示弹框
     */
    private void showDownInstructionsDialog() {
        // Reads the same cached settings entry as showUsageInstructionsDialog, but its download
        // field; a missing entry or empty field only shows a toast.
        SettParam downSettParam = ComBusinessUtils.getInstance().getSettParam("ZESdvSSn");

        if (downSettParam == null || TextUtils.isEmpty(downSettParam.getSettNine())) {
            // 参数不存在或内容为空，提示暂无数据
            BaseUtils.toast(this, R.string.toast_nodata);
            return;
        }

        // 从 settNine 字段获取下载说明内容
        String downMessage = downSettParam.getSettNine();

        // 显示下载说明弹框
        PubDialog downDialog = new PubDialog(this, new PubDialog.OnClickListener() {
            @Override
            public void submit() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public void threeClick() {
            }
        });
        // The listener's callbacks are empty, so neither button runs any code of this activity.
        downDialog.setTitle(getString(R.string.resource_download_instructions_title));
        downDialog.setMessage(downMessage);
        downDialog.setSubmitStr(getString(R.string.pub_submit));
        downDialog.setIsShowCancel(true);
        downDialog.setCancelStr(getString(R.string.pub_cancel));
        downDialog.show();
    }

    /**
     * 检查应用是否已安装
     */
    private boolean isAppInstalled(String packageName) {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 复制文本到剪贴板
     */
    private void copyToClipboard(String text) {
        // Any failure, such as a null clipboard service, is swallowed before the toast, so no
        // confirmation appears in that case.
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(getString(R.string.bd_disk_str), text);
            clipboard.setPrimaryClip(clip);
            BaseUtils.toast(this, R.string.toast_copy_url);
        } catch (Exception ignored) {
        }
    }

    /**
     * 复制合并了提取码的链接到剪贴板（夸克网盘使用）
     */
    private void copyExtractCodeToClipboard(String text) {
        // 从文本中直接提取并合并 URL 和提取码（格式：url?pwd=code）
        String combinedUrl = extractAndCombineQuarkUrl(text);
        // When the text has no URL, the raw text is copied with the generic label and toast;
        // otherwise the combined URL is copied.
        if (!TextUtils.isEmpty(combinedUrl)) {
            // 复制合并后的 URL
            try {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("资源链接", combinedUrl);
                clipboard.setPrimaryClip(clip);
                BaseUtils.toast(this, R.string.resource_kuake_copy_success);
            } catch (Exception ignored) {
            }
        } else {
            // 如果无法提取合并后的URL，则直接复制原始文本
            copyToClipboard(text);
        }
    }

    /**
     * 从缓存获取使用说明并显示弹框
     */
    private void showUsageInstructionsDialog() {
        // Same flow as the download dialog, reading the usage field instead; the dialog is
        // informational only.
        SettParam usageSettParam = ComBusinessUtils.getInstance().getSettParam("ZESdvSSn");

        if (usageSettParam == null || TextUtils.isEmpty(usageSettParam.getSettTen())) {
            // 参数不存在或内容为空，提示暂无数据
            BaseUtils.toast(this, R.string.toast_nodata);
            return;
        }

        // 从 settTen 字段获取使用说明内容
        String usageMessage = usageSettParam.getSettTen();

        // 显示使用说明弹框
        PubDialog usageDialog = new PubDialog(this, new PubDialog.OnClickListener() {
            @Override
            public void submit() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public void threeClick() {
            }
        });
        usageDialog.setTitle(getString(R.string.resource_usage_instructions_title));
        usageDialog.setMessage(usageMessage);
        usageDialog.setSubmitStr(getString(R.string.pub_submit));
        usageDialog.setIsShowCancel(true);
        usageDialog.setCancelStr(getString(R.string.pub_cancel));
        usageDialog.show();
    }

    /**
     * 账号相关
     **/
    // 显示登录对话框
    private void showLoginDialog() {
        // On success only the displayed texts and hints are refreshed. The button that was pressed
        // is not retried, so the user taps it again. A failure does nothing.
        LoginDialog loginDialog = new LoginDialog(this, new ComListener.LoginRegisterListener() {
            @Override
            public void loginRegisterSucc() {
                // 登录成功，刷新页面数据
                refreshVipContent();
                BaseUtils.toast(ReadDetailActivity.this, R.string.login_success_toast);
            }

            @Override
            public void loginRegisterFail() {
                // 登录失败，不做处理
            }
        });
        loginDialog.createDialog().show();
    }

    /**
     * 跳转到VIP会员开通页面
     */
    private void navigateToVipActivity() {
        // Launched through activityResultLauncherVip, so whatever result comes back,
        // refreshVipContent runs and re-evaluates masking for the possibly upgraded user.
        Intent intent = new Intent(ReadDetailActivity.this, VipActivity.class);
        activityResultLauncherVip.launch(intent);
    }

    /**
     * 跳转到阅读页面
     */
    private void navigateToReadEbookContentActivity() {
        String ebookFileUrl = resourceEntity.getEbookFileUrl();
        if (TextUtils.isEmpty(ebookFileUrl)) {
            BaseUtils.toast(this, getString(R.string.ebook_file_url_empty));
            return;
        }

        Intent intent = new Intent(this, ReadEbookContentActivity.class);
        intent.putExtra("intent_file_url", ebookFileUrl);
        intent.putExtra("intent_book_name", resourceEntity.getTitle());

        startActivity(intent);
    }

    /**
     * 跳转到阅读页面（使用指定的URL）
     * 用于电子书格式选择场景
     */
    private void navigateToReadEbookContentActivityWithUrl(String ebookFileUrl) {
        // Receives one URL already chosen by the format picker, never the pipe-joined list.
        Intent intent = new Intent(this, ReadEbookContentActivity.class);
        intent.putExtra("intent_file_url", ebookFileUrl);
        intent.putExtra("intent_book_name", resourceEntity.getTitle());

        startActivity(intent);
    }

    /**
     * 打开百度网盘链接（通过浏览器打开）
     */
    private void openBaiduNetDiskApp(String url) {
        openInBrowser(url);
    }

    /**
     * 使用浏览器打开链接
     */
    private void openInBrowser(String url) {
        // A failure to start the view intent, such as no app handling the URI, becomes a toast
        // instead of a crash.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            BaseUtils.toast(this, R.string.cant_open_weburl_str);
        }
    }

    /**
     * 收藏相关方法
     */
    /**
     * 检查收藏状态
     */
    private void checkCollectStatus() {
        // Skipped for a null objectId, which leaves isCollected false and the icon untouched; an
        // empty id is not filtered here.
        if (resourceEntity == null || resourceEntity.getObjectId() == null) {
            return;
        }
        Log.d("ReadDetailActivity", "检查收藏状态，objectId: " + resourceEntity.getObjectId());
        collectViewModel.checkCollectStatus(this, resourceEntity.getObjectId(), new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                // The view model delivers a Boolean through the generic listener; null counts as
                // not collected.
                Boolean result = (Boolean) data;
                isCollected = result != null && result;
                Log.d("ReadDetailActivity", "检查收藏状态结果: " + isCollected);
                updateCollectButtonIcon();
            }

            @Override
            public void getDataFail(String msg) {
                Log.e("ReadDetailActivity", "检查收藏状态失败: " + msg);
                // 检查失败时默认为未收藏
                isCollected = false;
                updateCollectButtonIcon();
            }
        });
    }

    /**
     * 切换收藏状态
     */
    private void toggleCollection() {
        if (resourceEntity == null) {
            return;
        }

        // 检查objectId是否存在
        if (resourceEntity.getObjectId() == null || resourceEntity.getObjectId().isEmpty()) {
            BaseUtils.toast(this, R.string.resource_collect_id_empty);
            return;
        }

        Log.d("ReadDetailActivity", "切换收藏，当前状态: " + isCollected);
        // isCollected is passed along with the entity; the local flag and the icon change only in
        // the callback.
        collectViewModel.toggleCollection(this, resourceEntity, isCollected, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                Boolean result = (Boolean) data;
                Log.d("ReadDetailActivity", "切换收藏操作结果，新状态: " + result);
                // 如果没有返回结果，切换当前状态
                isCollected = result != null ? result : !isCollected;
                Log.d("ReadDetailActivity", "切换收藏后状态: " + isCollected);
                updateCollectButtonIcon();
                if (isCollected) {
                    BaseUtils.toast(ReadDetailActivity.this, R.string.resource_collect_success);
                } else {
                    BaseUtils.toast(ReadDetailActivity.this, R.string.resource_collect_cancel_success);
                }
            }

            @Override
            public void getDataFail(String msg) {
                Log.e("ReadDetailActivity", "收藏操作失败: " + msg);
                // On failure the flag and icon stay as they were, and the message is shown in the
                // formatted toast.
                BaseUtils.toast(ReadDetailActivity.this, getString(R.string.resource_operation_fail_format, msg));
            }
        });
    }

    /**
     * 更新收藏按钮显示
     */
    private void updateCollectButtonIcon() {
        // The icon is the button's background, swapped wholesale between two drawables.
        if (isCollected) {
            // 已收藏：显示收藏图标
            binding.collectBtn.setBackground(getResources().getDrawable(R.drawable.collected));
        } else {
            // 未收藏：显示正常的收藏按钮图标
            binding.collectBtn.setBackground(getResources().getDrawable(R.drawable.collect_nor));
        }
    }

    /**
     * 更新电子书格式选择样式
     */
    private void updateEbookFormatSelectorStyle() {
        // One option is drawn selected at a time: it gets the segment background and white text,
        // while the other loses its background and gets the unselected color. The early return
        // keeps the pdf styling from overriding the epub styling.
        int selectedBackground = R.drawable.shape_ebook_format_segment_selected;
        int selectedTextColor = ContextCompat.getColor(this, R.color.white);
        int unselectedTextColor = ContextCompat.getColor(this, R.color.ebook_format_unselected_text);
        if (isEpubSelected) {
            binding.ebookEpubText.setBackgroundResource(selectedBackground);
            binding.ebookEpubText.setTextColor(selectedTextColor);
            binding.ebookPdfText.setBackground(null);
            binding.ebookPdfText.setTextColor(unselectedTextColor);
            return;
        }
        binding.ebookPdfText.setBackgroundResource(selectedBackground);
        binding.ebookPdfText.setTextColor(selectedTextColor);
        binding.ebookEpubText.setBackground(null);
        binding.ebookEpubText.setTextColor(unselectedTextColor);
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy. Pending auto-scroll ticks are removed from the
        // main-thread handler, an open guide dialog is dismissed and its references cleared, the
        // page callback is unregistered and the adapter's player is released.
        stopImageAutoScroll();
        if (mRewardAdGuideDialog != null) {
            mRewardAdGuideDialog.dismiss();
            clearRewardAdDialogReferences();
        }
        if (binding != null && mediaPageChangeCallback != null) {
            binding.resourceMediaPager.unregisterOnPageChangeCallback(mediaPageChangeCallback);
        }
        if (mediaPagerAdapter != null) {
            mediaPagerAdapter.onDestroyPlayer();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // Both the carousel and the video are stopped while the page is hidden; onResume restarts
        // them.
        super.onPause();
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
        // The player resumes only when the visible pager sits on page 0, where setupTopMedia puts
        // the video.
        if (mediaPagerAdapter != null && binding.resourceMediaPager.getVisibility() == View.VISIBLE
                && binding.resourceMediaPager.getCurrentItem() == 0) {
            mediaPagerAdapter.onResumePlayer();
        }
        // Restarts the carousel cycle that onPause stopped, under the same conditions
        // scheduleImageAutoScroll checks itself.
        if (isImageOnlyCarousel && mediaPagerAdapter != null && mediaPagerAdapter.getItemCount() > 1) {
            scheduleImageAutoScroll();
        }
    }

    // ========== 激励广告相关方法 ==========

    /**
     * 判断是否有可用的缓存广告
     */
    private boolean hasCachedRewardAd() {
        // Decides whether a link tap shows the ad guide dialog at all; with no ready ad the link
        // opens directly.
        return mCachedRewardAd != null;
    }

    /**
     * 初始化激励广告加载器并进行预加载
     */
    private void initRewardAd() {
        // The loader is created once and reused for both preloading and on-demand loads.
        // Preloading starts immediately, so an ad can be ready by the time a link button is
        // tapped.
        mAdNativeLoader = r.b_2.a.ix().createAdNative(this);
        preloadRewardAd();
    }

    /**
     * 预加载激励广告
     * 避免已有缓存或正在加载的情况下重复加载
     */
    private void preloadRewardAd() {
        // The guard allows at most one load in flight and at most one cached ad.
        if (isRewardAdLoading || mCachedRewardAd != null) {
            // 广告正在加载中或已缓存，无需重复加载
            Logger.i("激励广告：跳过预加载（正在加载中或已有缓存）");
            return;
        }

        isRewardAdLoading = true;
        Logger.i("激励广告：开始预加载...");

        // 调用 loadRewardVideoAd 进行预加载
        AdSlot adSlot = buildRewardAdSlot();
        mAdNativeLoader.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // 预加载失败，重置加载状态
                isRewardAdLoading = false;
                // A failed preload leaves no cache, so the next link tap skips the guide dialog.
                mCachedRewardAd = null;
                Logger.i("激励广告：预加载失败 " + "errorCode=" + errorCode + ", errorMsg=" + errorMsg);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // 广告缓存完成回调 - 缓存广告对象
                isRewardAdLoading = false;
                // Only the cached callback that carries an ad fills the cache; onRewardVideoAdLoad
                // is ignored, so the dialog is never offered for an ad that has not finished
                // caching.
                mCachedRewardAd = ad;
                Logger.i("激励广告：缓存完成，广告已就绪");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // 广告对象加载完成（还未完全缓存）
                Logger.i("激励广告：onRewardVideoAdLoad 广告对象已返回，等待缓存...");
                // 不在这里更新 mCachedRewardAd，等待 onRewardVideoCached 回调
            }
        });
    }

    /**
     * 销毁激励广告和加载器
     */
    private void destroyRewardAd() {
        mCachedRewardAd = null;
        isRewardAdLoading = false;
        mAdNativeLoader = null;
    }

    /**
     * 构建激励广告位配置
     */
    private AdSlot buildRewardAdSlot() {
        // A new slot is built for every load request; preloadRewardAd and the on-demand path in
        // loadRewardAd both call this.
        TTAdLoadType loadType = TTAdLoadType.UNKNOWN;
        HashMap<String, Object> mediationAdSlotExtraObject = new HashMap<>();
        mediationAdSlotExtraObject.put("show_adn_load_error_detail", true);

        s1.g mediationAdSlot = new s1.g();
        mediationAdSlot.a = false;
        mediationAdSlot.c = mediationAdSlotExtraObject;
        mediationAdSlot.b = "";
        mediationAdSlot.d = 80f;
        mediationAdSlot.e = 80f;

        AdSlot adSlot = new AdSlot();
        adSlot.a = "YOUR_REWARD_AD_SLOT_ID";
        adSlot.f = 1;
        adSlot.g = true;
        adSlot.h = false;
        adSlot.b = 640;
        adSlot.c = 320;
        adSlot.d = 0;
        adSlot.e = 0;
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
        adSlot.u = loadType;
        adSlot.x = null;
        adSlot.w = 0;
        adSlot.v = mediationAdSlot;
        return adSlot;
    }

    /**
     * 显示激励广告引导对话框
     */
    private void showRewardAdGuideDialog() {
        // 清理之前的弹窗状态
        mRewardAdGuideDialog = null;
        mRewardAdGuideMessageText = null;
        mRewardAdGuideWatchBtn = null;
        mRewardAdGuideVipNoAdBtn = null;
        mRewardAdGuideCancelBtn = null;
        mRewardEarned = false;
        mIsRewardAdForDialog = false;
        // Initial VIP snapshot for onAdClose; the watch button takes it again at tap time, so a
        // user who upgrades in between is treated as VIP.
        mCurrentVipTypeForDialog = App.app.user != null ? App.app.user.getVipType() : 0;

        // 创建自定义样式的弹窗
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_reward_ad_guide);

        // 设置背景透明，去除默认的圆角边框
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // 设置弹窗宽度（根据屏幕宽度计算，留出边距）
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // 85% of the screen width: a 1080 px wide screen gives 918 px.
            params.width = (int) (metrics.widthPixels * 0.85); // 屏幕宽度的85%
            window.setAttributes(params);
        }

        // 获取弹窗视图
        final ImageView iconView = dialog.findViewById(R.id.reward_ad_guide_icon);
        final TextView cancelBtn = dialog.findViewById(R.id.reward_ad_guide_cancel_btn);
        final TextView watchBtn = dialog.findViewById(R.id.reward_ad_guide_watch_btn);
        final TextView vipNoAdBtn = dialog.findViewById(R.id.vip_noad_text);
        final TextView messageText = dialog.findViewById(R.id.reward_ad_guide_content);

        // 保存弹窗引用，供加载回调中动态更新 UI 使用
        mRewardAdGuideDialog = dialog;
        mRewardAdGuideMessageText = messageText;
        mRewardAdGuideWatchBtn = watchBtn;
        mRewardAdGuideVipNoAdBtn = vipNoAdBtn;
        mRewardAdGuideCancelBtn = cancelBtn;

        // 设置图标
        iconView.setImageResource(R.drawable.gift200);

        // 取消按钮点击事件
        cancelBtn.setOnClickListener(v -> {
            // 清除待执行的操作
            pendingOpenUrl = null;
            // dismiss does not fire the cancel listener, so this button does its own cleanup of
            // the pending pair and the references.
            pendingCopyContent = null;
            dialog.dismiss();
            clearRewardAdDialogReferences();
        });

        // 观看广告按钮点击事件
        watchBtn.setOnClickListener(v -> {
            // 标记激励广告来自引导对话框
            mIsRewardAdForDialog = true;
            // The button is disabled right after this snapshot so a second tap cannot start a
            // second load; loadRewardAd re-enables it when a load is already in progress.
            mCurrentVipTypeForDialog = App.app.user != null ? App.app.user.getVipType() : 0;
            // 点击后立即禁用按钮，防止重复点击
            watchBtn.setEnabled(false);
            loadRewardAd(ReadDetailActivity.this);
        });

        // VIP去广告按钮点击事件
        vipNoAdBtn.setOnClickListener(v -> {
            // References are cleared before either branch, so a later onAdClose no longer sees
            // this dialog and opens the pending link directly. For a non-VIP user the dialog stays
            // on screen while the VIP page opens.
            clearRewardAdDialogReferences();

            // 已是VIP用户：关闭对话框并直接打开链接
            UserEntity user = App.app.user;
            // A VIP user at tap time skips the ad entirely and gets the pending copy and open.
            if (user != null && user.getVipType() > 0) {
                dialog.dismiss();
                openPendingUrl();
                return;
            }

            // 跳转到VIP页面充值
            navigateToVipActivity();
        });

        // 点击弹窗外部时不关闭对话框
        dialog.setCanceledOnTouchOutside(false);

        // 按返回键时关闭对话框并清理
        dialog.setCancelable(true);
        // The back key cancels the dialog; the pending link is dropped and the references cleared,
        // as with the cancel button.
        dialog.setOnCancelListener(dialogInterface -> {
            pendingOpenUrl = null;
            pendingCopyContent = null;
            clearRewardAdDialogReferences();
        });

        dialog.show();
    }

    /**
     * 引导对话框的按钮切换为"保存"，点击后关闭对话框并打开链接
     */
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
     * 加载并展示激励广告
     * 流程：
     * 1. 有缓存广告时直接展示并重新预加载
     * 2. 正在加载中时忽略重复点击
     * 3. 无缓存时临时加载，缓存完成后展示；加载失败则直接打开链接
     */
    private void loadRewardAd(Activity activity) {
        // The cache is emptied before showing, so the same ad object cannot be shown twice, and a
        // new preload starts right away for the next tap.
        if (mCachedRewardAd != null) {
            Logger.i("激励广告：命中缓存，直接展示");
            TTRewardVideoAd cachedAd = mCachedRewardAd;
            mCachedRewardAd = null;
            showRewardAd(activity, cachedAd);
            preloadRewardAd();
            return;
        }

        // A load already running, for example the preload started after the previous ad, means
        // this tap is dropped. The button is re-enabled so the user can tap again once that load
        // finishes.
        if (isRewardAdLoading) {
            Logger.i("激励广告：正在加载中，请勿重复点击");
            if (mRewardAdGuideWatchBtn != null) {
                mRewardAdGuideWatchBtn.setEnabled(true);
            }
            return;
        }

        Logger.i("激励广告：无缓存，临时加载...");
        isRewardAdLoading = true;
        // On-demand load, used when the cache is empty, such as on a retry after a closed ad. On
        // error the dialog is closed and the pending link is opened without a reward.
        mAdNativeLoader.loadRewardVideoAd(buildRewardAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                isRewardAdLoading = false;
                Logger.i("激励广告：临时加载失败，降级直接打开链接 errorCode=" + errorCode);
                if (mIsRewardAdForDialog && mRewardAdGuideDialog != null) {
                    mRewardAdGuideDialog.dismiss();
                    clearRewardAdDialogReferences();
                    Logger.i("激励广告：对话框场景广告加载失败，关闭对话框直接打开链接");
                }
                openPendingUrl();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.i("激励广告：临时加载 onRewardVideoAdLoad，等待缓存...");
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                isRewardAdLoading = false;
                Logger.i("激励广告：临时加载缓存完成，开始展示");
                // The loaded ad is shown directly rather than cached, and then the next preload
                // starts.
                showRewardAd(activity, ad);
                preloadRewardAd();
            }
        });
    }

    /**
     * 展示激励广告对象
     * 使用回调方式监听广告生命周期
     *
     * @param activity 展示广告的Activity
     * @param rewardAd 激励广告对象
     */
    private void showRewardAd(Activity activity, TTRewardVideoAd rewardAd) {
        // 检查Activity是否有效
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // A finishing or destroyed activity cannot show the ad, so the pending action runs at
            // once.
            Logger.i("激励广告：Activity 已销毁，放弃展示，直接打开链接");
            openPendingUrl();
            return;
        }

        if (rewardAd == null) {
            Logger.i("激励广告：广告对象为空，直接打开链接");
            openPendingUrl();
            return;
        }

        // 对话框触发的广告重新开始计算奖励
        if (mIsRewardAdForDialog) {
            // Reset for each showing, so a reward from an earlier ad does not count for this one.
            mRewardEarned = false;
        }

        // 设置 RewardAdInteractionListener 监听广告生命周期事件
        rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onRewardArrived(boolean isValid, int rewardType, Bundle extraData) {
                // 广告奖励达成时调用
                Logger.i("激励广告：奖励回调 isRewardValid=" + isValid);
                if (isValid) {
                    Logger.i("激励广告：用户获得奖励");
                    mRewardEarned = true;
                    // Unlocks codes for the rest of this instance; refreshVipContent in the close
                    // handler makes the change visible.
                    isExtractCodeUnlockedByAd = true;
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            @Override
            public void onAdShow() {
                // 广告展示时调用
                Logger.i("激励广告：展示成功（onAdShow）");

                // 获取广告展示的 eCPM 信息
                y1.b_2 mediationManager = rewardAd.getMediationManager();
                // Diagnostics only: nothing here changes state or the UI.
                if (mediationManager != null) {
                    y1.a_2 showEcpm = mediationManager.getShowEcpm();
                    if (showEcpm != null) {
                        Logger.i("激励广告 ecpm=" + showEcpm.getEcpm() + ", adn=" + showEcpm.getSdkName() + ", slotId=" + showEcpm.getSlotId());
                    }
                }
            }

            @Override
            public void onAdVideoBarClick() {
                // 广告被点击时调用
                Logger.i("激励广告：被点击（onAdVideoBarClick）");
            }

            // Decides what happens after the ad. For a dialog-started ad with a VIP snapshot, the
            // dialog closes and the link opens. A non-VIP user who earned the reward gets a
            // congratulation and a save button that refreshes the masked text and opens the link.
            // A non-VIP user without the reward gets a retry button. Any ad not tied to a live
            // dialog opens the pending link directly, and the dialog flag is cleared last in every
            // case.
            @Override
            public void onAdClose() {
                // 广告关闭时调用
                Logger.i("激励广告：关闭（onAdClose）");

                // 如果是从引导对话框触发的广告，更新引导对话框的按钮文字和行为
                if (mIsRewardAdForDialog && mRewardAdGuideDialog != null) {
                    // 广告启动时用户已是VIP，直接打开链接
                    if (mCurrentVipTypeForDialog > 0) {
                        Logger.i("激励广告：VIP用户，直接打开链接");
                        mRewardAdGuideDialog.dismiss();
                        clearRewardAdDialogReferences();
                        openPendingUrl();
                    } else if (mRewardEarned) {
                        // 用户完成观看，奖励已触发：更新按钮文字为"保存"
                        Logger.i("激励广告：非VIP用户获得奖励，更新对话框");

                        // The save action calls refreshVipContent before openPendingUrl, so the
                        // codes are already unmasked when the user returns.
                        updateRewardAdDialogContent(getString(R.string.reward_ad_guide_congrats),
                                getString(R.string.reward_ad_guide_save_btn), true, () -> {
                                    // 关闭对话框
                                    if (mRewardAdGuideDialog != null) {
                                        mRewardAdGuideDialog.dismiss();
                                        clearRewardAdDialogReferences();
                                    }
                                    // 刷新内容显示（确保提取码立即显示）
                                    refreshVipContent();
                                    openPendingUrl();
                                });
                    } else {
                        // 用户中途关闭广告（奖励未触发）：激活按钮，提示再试一次
                        Logger.i("激励广告：非VIP用户未获得奖励，提示再试一次");

                        // Retry sets the dialog flag again because the close handler clears it
                        // after this branch. The cache may be empty here, so loadRewardAd may
                        // start an on-demand load, or only re-enable the button while the preload
                        // is still running.
                        updateRewardAdDialogContent(getString(R.string.reward_ad_guide_not_enough_time),
                                getString(R.string.reward_ad_guide_watch_btn), true, () -> {
                                    // 重试按钮：标记下次广告来自引导对话框
                                    mIsRewardAdForDialog = true;
                                    // 禁用按钮防止重复点击
                                    if (mRewardAdGuideWatchBtn != null) {
                                        mRewardAdGuideWatchBtn.setEnabled(false);
                                    }
                                    loadRewardAd(ReadDetailActivity.this);
                                });
                    }
                } else {
                    // 非引导对话框触发的广告，直接打开链接
                    Logger.i("激励广告：非对话框触发，直接打开链接");
                    openPendingUrl();
                }

                // 广告关闭后重置标志
                mIsRewardAdForDialog = false;
            }

            @Override
            public void onVideoComplete() {
                // 视频播放完成时调用
                Logger.i("激励广告：视频播放完成（onVideoComplete）");
            }

            @Override
            public void onVideoError() {
                // 视频播放出错时调用
                Logger.i("激励广告：视频播放错误（onVideoError）");
            }

            @Override
            public void onSkippedVideo() {
                // 视频被跳过时调用
                Logger.i("激励广告：视频被跳过（onSkippedVideo）");
            }
        });

        Logger.i("激励广告：开始展示（showRewardVideoAd）");
        // Shows the ad over the given activity; the outcome arrives through the listener set
        // above, mainly through onRewardArrived and onAdClose.
        rewardAd.showRewardVideoAd(activity);
    }

    /**
     * 更新激励广告引导对话框的内容（替换文字和按钮）
     * 用于广告关闭后动态更新UI
     */
    private void updateRewardAdDialogContent(String messageText, String buttonText, boolean enableButton, Runnable onClickListener) {
        // Does nothing once the dialog references are cleared, such as after the VIP no-ad button,
        // so a late close callback cannot touch a released dialog. The old click listener is
        // removed before the new one is set, and a null button text keeps the current label.
        if (mRewardAdGuideDialog != null && mRewardAdGuideMessageText != null && mRewardAdGuideWatchBtn != null) {
            // 更新文字
            mRewardAdGuideMessageText.setText(messageText);

            // 更新按钮文字
            if (buttonText != null) {
                mRewardAdGuideWatchBtn.setText(buttonText);
            }

            // 更新按钮状态（是否可点击）
            mRewardAdGuideWatchBtn.setEnabled(enableButton);

            // 更新按钮点击事件
            mRewardAdGuideWatchBtn.setOnClickListener(null);
            if (onClickListener != null) {
                mRewardAdGuideWatchBtn.setOnClickListener(v -> onClickListener.run());
            }
        }
    }

    /**
     * 清理激励广告引导对话框的所有引用
     * 在对话框关闭时调用，避免内存泄漏
     */
    private void clearRewardAdDialogReferences() {
        // Does not dismiss the dialog; callers that want it gone dismiss it first. Resetting the
        // reward and source flags makes later ad callbacks take the non-dialog path.
        mRewardAdGuideDialog = null;
        mRewardAdGuideMessageText = null;
        mRewardAdGuideWatchBtn = null;
        mRewardAdGuideVipNoAdBtn = null;
        mRewardAdGuideCancelBtn = null;
        mRewardEarned = false;
        mIsRewardAdForDialog = false;
        mCurrentVipTypeForDialog = 0;
    }

    /**
     * 执行待执行的操作：复制内容并打开 URL
     */
    private void openPendingUrl() {
        // Chooses the clipboard form by comparing with the entity's kuake text: a match copies the
        // combined URL with the code, and anything else copies the raw text. Each field is nulled
        // after use, so a second call, for example from a later ad callback, does nothing.
        if (!TextUtils.isEmpty(pendingCopyContent)) {
            if (pendingCopyContent.equals(resourceEntity.getKuakeContent())) {
                copyExtractCodeToClipboard(pendingCopyContent);
            } else {
                copyToClipboard(pendingCopyContent);
            }
            pendingCopyContent = null;
        }
        // Copy runs before open, the same order as the direct button paths.
        if (!TextUtils.isEmpty(pendingOpenUrl)) {
            openInBrowser(pendingOpenUrl);
            pendingOpenUrl = null;
        }
    }
}
