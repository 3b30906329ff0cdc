/*
 * Each chapter row binds an AChapterJsonEntity and answers two kinds of tap. A tap on the row
 * reports its adapter position to a ComListener.ClickListener. A tap on the voice area toggles a
 * local mp3 for that chapter: it deletes the file if present, or downloads it through Fetch
 * otherwise. A download is tracked by one FetchListener and one download id held in fields; the
 * listener is added before enqueue and filters every event by that id to drive the percentage text
 * and icons. It is removed, and the id reset to -1, on completion, cancellation, error, enqueue
 * failure, or when bind gives the holder a different chapter. updatePlayingState switches the row
 * between a playing look with an animated arrow and a normal look with the voice area.
 */
package com.sollevo.en.grammar.jetpack.courses.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ChaptersItemJBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils;
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import java.io.File;
import java.util.List;

import fetch.Fetch;
import fetch.FetchListener;

import download.ValueCallback;

class ChaptersHolder extends RecyclerView.ViewHolder {
    /**
     * Data-binding object for the row; its data item is the chapter read by the voice click
     * handler and replaced by bind.
     */
    ChaptersItemJBinding binding;

    /**
     * Listener for the download started from this row, or null when none is tracked; kept so it
     * can be removed before a new one is added or when the row is rebound.
     */
    private FetchListener currentFetchListener;

    /**
     * Fetch id of the tracked download; -1 means none, so callbacks arriving before onAdded
     * records an id, or after a reset, match no branch.
     */
    private long currentDownloadId = -1;
    private Fetch fetch;


    public ChaptersHolder(Activity activity, ChaptersItemJBinding binding, ComListener.ClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;

        fetch = Fetch.Companion.getInstance();

        binding.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One click listener is bound to both the row layout and the voice layout, so the
                // view id picks the action; the position is read at click time, so it follows
                // later list changes.
                if (view.getId() == R.id.chapter_item_layout) {
                    listener.onClick(getAdapterPosition());
                } else if (view.getId() == R.id.voice_down_layout) {

                    downLoadOrDelVoiceFile(activity,binding);
                }
            }
        });
    }

    private void downLoadOrDelVoiceFile(Activity activity,ChaptersItemJBinding binding) {

        // Nothing happens unless checkVip returns true for this activity and position.
        boolean hasModifySystem = AppCheckUtils.getInstance().checkVip(activity, getAdapterPosition(), false);
        if (!hasModifySystem) return;

        AChapterJsonEntity aChapterJsonEntity = binding.getData();
        if (aChapterJsonEntity != null) {
            // The file name is the chapter title plus ".mp3" under the voice directory, e.g. title
            // "Unit 1" gives voiceDir + "Unit 1.mp3"; the same path is rebuilt below as the
            // download target, so deleting and downloading refer to one file.
            File file = new File(DownLoadDefin.getVoiceDir(activity) + aChapterJsonEntity.getTitle() + ".mp3");
            // Tapping toggles: an existing file is deleted and the download icon shown again,
            // otherwise a download starts.
            if (file.exists()) {
                Logger.i("删除音频文件: " + file.getAbsolutePath());
                file.delete();
                binding.voiceDownImg.setImageResource(R.drawable.jetpack_down_img);
            } else {
                String voicePath = DownLoadDefin.getVoiceDir(activity) + aChapterJsonEntity.getTitle() + ".mp3";
                String voiceUrl = aChapterJsonEntity.getVoiceUrl();
                
                Logger.i("开始下载音频文件: " + aChapterJsonEntity.getTitle() + ", URL: " + voiceUrl + ", 保存路径: " + voicePath);
                
                final Request request = new Request(voiceUrl, voicePath);

                // A listener left from an earlier tap on this row is dropped first, so at most one
                // listener per holder reacts to events.
                if (currentFetchListener != null) {
                    fetch.removeListener(currentFetchListener);
                    currentFetchListener = null;
                }

                // Each added listener receives events for all downloads, so every callback below
                // checks the id before touching this row's views.
                currentFetchListener = new FetchListener() {
                    @Override
                    public void onWaitingNetwork(@NonNull Download download) {
                        if (download.getId() == currentDownloadId) {
                            Logger.i("等待网络: " + currentDownloadId);
                        }
                    }

                    @Override
                    public void onAdded(@NonNull Download download) {
                        // Only the download for this request is taken. Its id is kept, and every
                        // other callback filters on that id.
                        if (download.getId() != request.getId()) return;
                        currentDownloadId = download.getId();
                        Logger.i("下载任务已添加: " + currentDownloadId);
                        // The icon is swapped for a percentage text that the later callbacks
                        // update.
                        binding.voiceDownImg.setVisibility(View.GONE);
                        binding.voiceDownText.setVisibility(View.VISIBLE);
                        binding.voiceDownText.setText("0%");
                    }

                    @Override
                    public void onQueued(@NonNull Download download, boolean waitingOnNetwork) {
                        if (download.getId() == currentDownloadId) {
                            Logger.i("下载任务已排队: " + currentDownloadId + ", 等待网络: " + waitingOnNetwork);
                            binding.voiceDownText.setText("0%");
                        }
                    }

                    @Override
                    public void onCompleted(@NonNull Download download) {
                        if (download.getId() == currentDownloadId) {
                            Logger.i("下载完成: " + currentDownloadId + ", 文件: " + download.getFile());
                            // On success the icon becomes the delete image, matching the next tap,
                            // which will find the file and delete it.
                            binding.voiceDownImg.setImageResource(R.drawable.jetpack_delete_img);
                            binding.voiceDownImg.setVisibility(View.VISIBLE);
                            binding.voiceDownText.setVisibility(View.GONE);
                            // Removing this listener and clearing both fields ends tracking, so
                            // later events for any id fall through.
                            fetch.removeListener(this);
                            currentFetchListener = null;
                            currentDownloadId = -1;
                        }
                    }

                    @Override
                    public void onProgress(@NonNull Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
                        if (download.getId() == currentDownloadId) {
                            final int downloadProgress= download.getProgress();
                            Logger.i("下载进度: " + currentDownloadId + ", " + downloadProgress + "% (" + 
                                    download.getDownloaded() + "/" + download.getTotal() + ")");
                            // Progress is the integer percentage from Fetch, so 42 shows as "42%".
                            binding.voiceDownText.setText(downloadProgress + "%");
                        }
                    }

                    @Override
                    public void onPaused(@NonNull Download download) {
                        if (download.getId() == currentDownloadId) {
                            Logger.i("下载暂停: " + currentDownloadId);
                        }
                    }

                    @Override
                    public void onResumed(@NonNull Download download) {
                        if (download.getId() == currentDownloadId) {
                            Logger.i("下载恢复: " + currentDownloadId);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull Download download) {
                        if (download.getId() == currentDownloadId) {
                            Logger.i("下载取消: " + currentDownloadId);
                            fetch.removeListener(this);
                            currentFetchListener = null;
                            currentDownloadId = -1;
                        }
                    }

                    @Override
                    public void onRemoved(@NonNull Download download) {
                        if (download.getId() == currentDownloadId) {
                            Logger.i("下载任务移除: " + currentDownloadId);
                        }
                    }

                    @Override
                    public void onDeleted(@NonNull Download download) {
                        // Unlike the other callbacks, this one logs every deletion without an id
                        // check.
                        Logger.i("下载任务被删除: " + download.getId());
                    }

                    @Override
                    public void onDownloadBlockUpdated(@NonNull Download download, @NonNull DownloadBlock downloadBlock, int totalBlocks) {

                    }

                    @Override
                    public void onStarted
                            (@NonNull Download download, @NonNull List<? extends DownloadBlock> downloadBlocks, int totalBlocks){
                        if (download.getId() == currentDownloadId) {
                            Logger.i("下载已开始: " + currentDownloadId);
                            binding.voiceDownText.setText("0%");
                        }
                    }

                    @Override
                    public void onError(@NonNull Download download, @NonNull com.tonyodev.fetch2.Error error, @Nullable Throwable throwable) {
                        if (download.getId() == currentDownloadId) {
                            Logger.i("下载错误: " + currentDownloadId + ", 错误: " + (error != null ? error.toString() : "unknown"));
                            // The icon returns with the image it had before the download, and the
                            // text is hidden, so the row looks as it did before the tap.
                            binding.voiceDownImg.setVisibility(View.VISIBLE);
                            binding.voiceDownText.setVisibility(View.GONE);
                            BaseUtils.toast(activity, "download error");
                            fetch.removeListener(this);
                            currentFetchListener = null;
                            currentDownloadId = -1;
                        }
                    }


                };

                // The listener is registered before enqueue so the onAdded event for this request
                // is not missed.
                fetch.addListener(currentFetchListener);

                fetch.enqueue(request, new ValueCallback<Request>() {
                    @Override
                    public void call(Request request) {
                        Logger.i("下载任务成功加入队列: " + request.getId());
                    }
                }, new ValueCallback<com.tonyodev.fetch2.Error>() {
                    @Override
                    public void call(com.tonyodev.fetch2.Error error) {
                        Logger.i("下载任务加入队列失败: " + (error != null ? error.toString() : "unknown"));
                        BaseUtils.toast(activity, "下载任务添加失败");
                        // If enqueueing fails, no download events come for this request, so the
                        // listener is removed here and the id reset.
                        if (currentFetchListener != null) {
                            fetch.removeListener(currentFetchListener);
                            currentFetchListener = null;
                            currentDownloadId = -1;
                        }
                    }
                });
            }
        }
    }

    /**
     * Starts the arrow's frame animation only when the current drawable is an AnimationDrawable;
     * setting the view as the drawable's callback lets each frame invalidate it, and the isRunning
     * check avoids restarting a running animation.
     */
    private void startRhythmAnimation() {
        Drawable drawable = binding.jiantouRight.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.setCallback(binding.jiantouRight);
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }
    }

    private void updateRhythmIcon(boolean is_classing) {
        // The old animation is stopped and detached before the image resource is replaced.
        stopRhythmAnimation();
        if (is_classing) {
            binding.jiantouRight.setImageResource(R.drawable.animated_video_rhythm);
            // The start is posted so it runs on a later pass of the UI thread, after the new
            // drawable is in place on the view.
            binding.jiantouRight.post(this::startRhythmAnimation);
        } else {
            binding.jiantouRight.setImageResource(R.drawable.vector_video_chapter_play);
        }
    }

    public void bind(AChapterJsonEntity aChapterJsonEntity) {
        // This is a reference comparison. When a recycled holder receives a different chapter
        // while tracking a download, the listener is removed and the percentage text hidden, so
        // events from the old chapter's download stop updating this row. Nothing here cancels the
        // download itself.
        if (binding.getData() != aChapterJsonEntity && currentFetchListener != null) {
            fetch.removeListener(currentFetchListener);
            currentFetchListener = null;
            currentDownloadId = -1;
            binding.voiceDownImg.setVisibility(View.VISIBLE);
            binding.voiceDownText.setVisibility(View.GONE);
        }
        binding.setData(aChapterJsonEntity);
        // Applies the binding immediately rather than on the next frame, so the row shows the new
        // chapter as soon as bind returns.
        binding.executePendingBindings();
    }

    public void stopRhythmAnimation() {
        Drawable drawable = binding.jiantouRight.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.stop();
            // Clearing the callback detaches the stopped drawable from the view.
            animationDrawable.setCallback(null);
        }
    }

    public void updatePlayingState(boolean is_classing) {
        // Playing rows get the playing card background, a visible animated arrow and the highlight
        // title color, and hide the voice download area; other rows get the normal background,
        // hide the arrow and show the download area.
        binding.chapterCardRoot.setBackgroundResource(is_classing? R.drawable.shape_video_chapter_card_playing: R.drawable.shape_video_chapter_card_normal);
        binding.jiantouRight.setVisibility(is_classing ?  View.VISIBLE: View.GONE);
        binding.voiceDownLayout.setVisibility(is_classing ? View.GONE : View.VISIBLE);
        updateRhythmIcon(is_classing);

        int voiceTitleColor = ContextCompat.getColor(binding.getRoot().getContext(), is_classing ? R.color.public_mian_btn_press_color : R.color.pub_title_color);
        binding.voiceTitle.setTextColor(voiceTitleColor);
    }
}
