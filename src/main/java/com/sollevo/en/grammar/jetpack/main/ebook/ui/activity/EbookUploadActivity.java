/*
 * Lets the user pick a PDF or EPUB document, copies it into app-specific storage on a background
 * thread while showing percent progress, then shows editable name, description and cover fields
 * before saving the book as a collection entry. After each successful copy, a default cover is
 * drawn from the book name. The user can replace it with a gallery image, which goes to a crop
 * activity when one resolves and is otherwise copied as is. Worker tasks hand results back through
 * runOnUiThread, and most of them check that binding is still non-null, since onDestroy clears it.
 * The confirm button is enabled only after a copy has finished and the trimmed name is non-empty;
 * saving passes an entity to ResourceCollectRepository and closes the screen on success.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityEbookUploadBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.widget.ClickDispatcher;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceCollectDbEntity;
import com.sollevo.en.grammar.jetpack.star.repository.ResourceCollectRepository;
import com.sollevo.en.grammar.utils.BaseUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The selected book and cover files are assigned on the main thread. Worker tasks post their
 * results through runOnUiThread before these fields change.
 */
public class EbookUploadActivity extends BaseActivity {

    /**
     * Subfolder of the app's documents directory, or of the internal files directory, that
     * receives copied books.
     */
    private static final String EBOOK_DIR_NAME = "readium_ebook";
    /**
     * Subfolder of the app's pictures directory, or of the internal files directory, that holds
     * generated, cropped and copied covers.
     */
    private static final String COVER_DIR_NAME = "ebook_cover";
    /**
     * Classify tag written on every entity that saveUploadBook creates.
     */
    private static final String CLASSIFY_EBOOK = "readbook";
    /**
     * Enforced by the description's LengthFilter and shown as the denominator of the counter.
     */
    private static final int DESC_MAX_LENGTH = 200;
    /**
     * Corner radius in dp; loadRoundedCover converts it to pixels with dp2px.
     */
    private static final int COVER_CORNER_DP = 8;

    private ActivityEbookUploadBinding binding;
    /**
     * Tasks run one at a time in submission order, so a book copy, a default-cover render and a
     * gallery-cover copy never overlap; onDestroy calls shutdownNow on it.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private ActivityResultLauncher<Intent> fileLauncher;
    private ActivityResultLauncher<Intent> coverPickerLauncher;
    private ActivityResultLauncher<Intent> cropLauncher;
    /**
     * Content URI for tempCoverFile that the crop activity writes to; revokeCropPermissions nulls
     * it after revoking grants.
     */
    private Uri cropOutputUri;
    /**
     * The picked gallery image, kept only so its grants can be revoked once cropping ends or
     * fails.
     */
    private Uri pendingCoverInputUri;
    /**
     * Target of the crop output; handleCoverCropResult adopts it only if the file exists.
     */
    private File tempCoverFile;

    /**
     * Set only in onBookCopySuccess and cleared when a new pick starts, so it never points at a
     * book whose copy is still running.
     */
    private File selectedBookFile;
    /**
     * May stay null; saveUploadBook then stores an empty image path.
     */
    private File selectedCoverFile;

    /**
     * Mirrors the trimmed text of the name field and is also filled from the copied file name.
     */
    private String bookName;
    /**
     * False from the moment a new pick starts until its copy succeeds; it gates the confirm
     * button.
     */
    private boolean fileCopyCompleted;
    /**
     * Kept in a field so onDestroy can remove the same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags and soft-input mode are set before the content view is inflated.
        setupImmersiveStatusBar();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ebook_upload);
        // Launchers are registered here in onCreate because registerForActivityResult must be
        // called before the activity reaches STARTED.
        initLauncher();
        initView();
    }

    @Override
    public void onDestroy() {
        // Removal is attempted only on a live observer, because a dead ViewTreeObserver throws
        // when it is used.
        if (binding != null && keyboardLayoutListener != null) {
            ViewTreeObserver observer = binding.rootScroll.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnGlobalLayoutListener(keyboardLayoutListener);
            }
        }
        // Interrupts any running copy or render; clearing binding next makes pending UI callbacks
        // see null.
        executorService.shutdownNow();
        binding = null;
        super.onDestroy();
    }

    private void initLauncher() {
        // A cancelled pick or a result without a URI is ignored, so the current book state stays
        // unchanged.
        fileLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Uri fileUri = result.getData().getData();
                        if (fileUri != null) {
                            handleBookUri(fileUri);
                        }
                    }
                }
        );
        // A picked image is not used directly; it goes through the crop step first.
        coverPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Uri coverUri = result.getData().getData();
                        if (coverUri != null) {
                            startCropCoverImage(coverUri);
                        }
                    }
                }
        );
        // Any non-OK crop result only revokes grants, which keeps the previous cover.
        cropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        handleCoverCropResult();
                    } else {
                        revokeCropPermissions();
                    }
                }
        );
    }

    private void initView() {
        // Clipping is off so content can draw into the bottom padding that the keyboard listener
        // adds.
        binding.rootScroll.setPadding(0, 0, 0, 0);
        binding.rootScroll.setClipToPadding(false);
        fitContentToStatusBar();
        // Stays hidden until a copy succeeds.
        binding.bookInfoContainer.setVisibility(View.GONE);

        binding.backBtn.setOnClickListener(v -> finish());
        binding.selectFileBtn.setOnClickListener(v -> openFileChooser());
        binding.changeCoverBtn.setOnClickListener(v -> openCoverChooser());
        // ClickDispatcher receives this activity and the value 1; onSelectAllClicked is the static
        // method that forwards to selectAllBookName.
        binding.changeNameBtn.setOnClickListener(new ClickDispatcher(this, 1));
        binding.confirmBtn.setOnClickListener(v -> saveUploadBook());

        // Focus triggers a delayed scroll so the field is not left under the keyboard.
        binding.bookNameText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scrollFocusedEditToVisible(v);
            }
        });
        binding.bookNameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updated on every keystroke so the confirm button follows typing; a name made
                // only of spaces trims to empty and disables it.
                bookName = s == null ? "" : s.toString().trim();
                updateConfirmState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Caps input at 200 characters, so the counter cannot go past "200/200".
        binding.bookDescEdit.setFilters(new android.text.InputFilter[]{
                new android.text.InputFilter.LengthFilter(DESC_MAX_LENGTH)
        });
        binding.bookDescEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scrollFocusedEditToVisible(v);
            }
        });
        binding.bookDescEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDescCount(s == null ? 0 : s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the counter once at start, because the watcher fires only on later changes.
        updateDescCount(binding.bookDescEdit.getText() == null
                ? 0
                : binding.bookDescEdit.getText().length());

        setupKeyboardAutoScroll();
        updateConfirmState();
    }

    /**
     * The window is laid out fullscreen, so this spacer is sized to the status bar height to keep
     * content from drawing under it.
     */
    private void fitContentToStatusBar() {
        ViewGroup.LayoutParams params = binding.statusBarHolder.getLayoutParams();
        params.height = getMatchedStatusBarHeight();
        binding.statusBarHolder.setLayoutParams(params);
    }

    /**
     * Reads the platform status_bar_height dimension, or 24dp if it is missing. For a fixed list
     * of manufacturer names, the result is raised to at least 24dp. Example at density 3:
     * minHeight is 72px, so a system value of 63 becomes 72 on the listed brands and stays 63
     * elsewhere.
     */
    private int getMatchedStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int systemHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        int minHeight = dp2px(24);
        int matchedHeight = systemHeight > 0 ? systemHeight : minHeight;
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.getDefault());
        if ((brand.contains("huawei") || brand.contains("honor") || brand.contains("xiaomi")
                || brand.contains("redmi") || brand.contains("oppo") || brand.contains("vivo")
                || brand.contains("realme")) && matchedHeight < minHeight) {
            return minHeight;
        }
        return matchedHeight;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; for example, 16dp at density 1.33
     * is 21.28 + 0.5, which gives 21.
     */
    private int dp2px(int dpValue) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                "application/pdf",
                "application/epub+zip"
        });
        fileLauncher.launch(intent);
    }

    private void openCoverChooser() {
        // ACTION_PICK on the external image collection returns a media URI, which
        // startCropCoverImage receives.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        coverPickerLauncher.launch(intent);
    }

    /**
     * The fallback name must also pass isSupportBook. All book state is reset before copying, so
     * the previous book cannot be confirmed while a new copy runs.
     */
    private void handleBookUri(Uri uri) {
        String fileName = getDisplayName(uri);
        if (TextUtils.isEmpty(fileName)) {
            fileName = getString(R.string.ebook_upload_default_file_name);
        }
        if (!isSupportBook(fileName)) {
            BaseUtils.toast(this, R.string.ebook_upload_format_not_support);
            return;
        }
        binding.progressContainer.setVisibility(View.VISIBLE);
        binding.bookInfoContainer.setVisibility(View.GONE);
        updateProgress(0);
        fileCopyCompleted = false;
        selectedBookFile = null;
        selectedCoverFile = null;
        updateConfirmState();
        // The lambda needs an effectively final copy, because fileName may have been reassigned
        // above.
        String finalFileName = fileName;
        executorService.execute(() -> copyBookFile(uri, finalFileName));
    }

    private boolean isSupportBook(String fileName) {
        // Case-insensitive suffix check: "Book.EPUB" passes, while "book.epub.zip" is rejected.
        String lower = fileName.toLowerCase(Locale.getDefault());
        return lower.endsWith(".epub") || lower.endsWith(".pdf");
    }

    /**
     * Runs on the executor. It writes to a sanitized, unique file name and posts progress, which
     * is capped at 99 so that only onBookCopySuccess shows 100.
     */
    private void copyBookFile(Uri uri, String fileName) {
        try {
            File targetFile = buildUniqueFile(getEbookDir(), sanitizeFileName(fileName));
            // Returns -1 when the provider reports no size; no progress updates are posted then,
            // and the bar stays at 0 until success.
            long totalSize = getFileSize(uri);
            try (java.io.InputStream inputStream = getContentResolver().openInputStream(uri);
                 java.io.OutputStream outputStream = new java.io.FileOutputStream(targetFile)) {
                // openInputStream can return null; throwing here sends the copy to the catch
                // block, which toasts this message.
                if (inputStream == null) {
                    throw new IllegalStateException(getString(R.string.ebook_upload_file_open_fail));
                }
                byte[] buffer = new byte[8192];
                int length;
                long copied = 0;
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                    copied += length;
                    if (totalSize > 0) {
                        // Example with a total size of 1,000,000: after 8192 bytes this gives 0,
                        // after 500,000 it gives 50, and at the full size min(99, 100) gives 99.
                        int progress = (int) Math.min(99, copied * 100 / totalSize);
                        runOnUiThread(() -> {
                            if (binding != null) {
                                updateProgress(progress);
                            }
                        });
                    }
                }
                outputStream.flush();
            }
            // Posted only after try-with-resources has closed both streams, so the file is
            // complete when it is adopted.
            runOnUiThread(() -> {
                if (binding != null) {
                    onBookCopySuccess(targetFile);
                }
            });
        } catch (Exception e) {
            runOnUiThread(() -> {
                if (binding == null) {
                    return;
                }
                // On failure both containers are hidden; the exception message is shown, or a
                // generic copy-failure string if it has none.
                binding.progressContainer.setVisibility(View.GONE);
                binding.bookInfoContainer.setVisibility(View.GONE);
                BaseUtils.toast(this, e.getMessage() == null
                        ? getString(R.string.ebook_upload_copy_fail)
                        : e.getMessage());
            });
        }
    }

    /**
     * The name comes from the stored file, so a renamed duplicate keeps its suffix; for example,
     * "Novel.epub" becomes "Novel_<millis>.epub" and the name becomes "Novel_<millis>".
     */
    private void onBookCopySuccess(File targetFile) {
        selectedBookFile = targetFile;
        fileCopyCompleted = true;
        updateProgress(100);
        binding.progressContainer.setVisibility(View.GONE);
        bookName = removeExtension(targetFile.getName());
        // Setting the text also fires the name watcher, which recomputes bookName from the trimmed
        // text.
        binding.bookNameText.setText(bookName);
        binding.bookInfoContainer.setVisibility(View.VISIBLE);
        // Must follow the assignment of bookName, because generateDefaultCover returns early on an
        // empty name.
        generateDefaultCover();
        updateConfirmState();
    }

    private void updateProgress(int progress) {
        binding.copyProgress.setProgress(progress);
        // "%d%%" prints a literal percent sign, so 42 is shown as "42%".
        binding.progressPercentText.setText(String.format(Locale.getDefault(), "%d%%", progress));
    }

    /**
     * Renders a 420x420 PNG: the book name in bold teal on a pale green background, centred. It is
     * written to a new time-stamped file and becomes the selected cover once posted back.
     */
    private void generateDefaultCover() {
        if (TextUtils.isEmpty(bookName)) {
            return;
        }
        executorService.execute(() -> {
            try {
                File coverFile = new File(getCoverDir(), "cover_" + System.currentTimeMillis() + ".png");
                Bitmap bitmap = Bitmap.createBitmap(420, 420, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.rgb(222, 244, 238));
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.rgb(31, 157, 133));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setFakeBoldText(true);
                paint.setTextSize(42f);
                // A 320px width limit leaves 50px on each side of the 420px bitmap.
                String title = buildCoverTitle(bookName, paint, 320);
                Rect rect = new Rect();
                paint.getTextBounds(title, 0, title.length(), rect);
                // Text bounds are measured from the baseline, so centerY is negative. For example,
                // with a top of -30 and a bottom of 2, centerY is -14 and the baseline lands at
                // 224, which centres the glyphs at 210.
                canvas.drawText(title, 210, 210 - rect.centerY(), paint);
                try (java.io.FileOutputStream outputStream = new java.io.FileOutputStream(coverFile)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                }
                // The bitmap is recycled only after compress has written it.
                bitmap.recycle();
                runOnUiThread(() -> {
                    // Replaces whatever cover was chosen before this render finished.
                    selectedCoverFile = coverFile;
                    loadRoundedCover(coverFile);
                });
            } catch (Exception e) {
                runOnUiThread(() -> BaseUtils.toast(this, R.string.ebook_upload_cover_fail));
            }
        });
    }

    // Shortens the title until it fits maxWidth, ending it with "..." when cut.
    private String buildCoverTitle(String name, Paint paint, float maxWidth) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String title = name.trim();
        // Drops one trailing character at a time until the text fits or only one character is
        // left.
        while (title.length() > 1 && paint.measureText(title) > maxWidth) {
            title = title.substring(0, title.length() - 1);
        }
        // Only a cut title with more than one character gets an ellipsis; its last kept character
        // is replaced by "...".
        if (!title.equals(name.trim()) && title.length() > 1) {
            title = title.substring(0, title.length() - 1) + "...";
            while (title.length() > 4 && paint.measureText(title) > maxWidth) {
                // Removing four characters and adding back three dots removes one real character
                // per pass; for example, "ABCDEF..." becomes "ABCDE...". The loop stops at one
                // character plus the dots.
                title = title.substring(0, title.length() - 4) + "...";
            }
        }
        return title;
    }

    private void startCropCoverImage(Uri coverUri) {
        try {
            File cacheDir = getCoverDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // A time-stamped name gives every crop attempt its own output file.
            tempCoverFile = new File(cacheDir, "cover_temp_" + System.currentTimeMillis() + ".jpg");
            if (tempCoverFile.exists()) {
                tempCoverFile.delete();
            }
            // Any exception here, such as a path the provider is not set up to share, reaches the
            // catch block, which copies the picked image without cropping.
            cropOutputUri = FileProvider.getUriForFile(
                    this,
                    "com.sollevo.en.grammar.fileprovider",
                    tempCoverFile
            );
            pendingCoverInputUri = coverUri;

            // This crop action is not a public platform intent, so the code below checks whether
            // any activity resolves it.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(coverUri, "image/*");
            // The ClipData carries the input URI so that the grant flags on the intent also apply
            // to it.
            intent.setClipData(ClipData.newRawUri("", coverUri));
            intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );
            intent.putExtra("crop", "true");
            // Requests a 3:4 crop scaled to 600x800 and written to EXTRA_OUTPUT as JPEG, rather
            // than returned as bitmap data.
            intent.putExtra("aspectX", 3);
            intent.putExtra("aspectY", 4);
            intent.putExtra("outputX", 600);
            intent.putExtra("outputY", 800);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // With no crop handler the original image is copied as is, and the fields set above
            // are cleared by the revoke.
            if (resInfoList == null || resInfoList.isEmpty()) {
                handleCoverUri(coverUri);
                revokeCropPermissions();
                return;
            }
            // EXTRA_OUTPUT is an extra, not the data or the clip, so the intent's grant flags do
            // not reach it. Each resolved package is granted both URIs explicitly; a failed grant
            // is skipped so it does not stop the rest.
            for (ResolveInfo resolveInfo : resInfoList) {
                if (resolveInfo.activityInfo == null || resolveInfo.activityInfo.packageName == null) {
                    continue;
                }
                try {
                    grantUriPermission(
                            resolveInfo.activityInfo.packageName,
                            coverUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    );
                } catch (Exception ignore) {
                }
                try {
                    grantUriPermission(
                            resolveInfo.activityInfo.packageName,
                            cropOutputUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    );
                } catch (Exception ignore) {
                }
            }
            cropLauncher.launch(intent);
        } catch (Exception e) {
            // Falls back to the uncropped image when setting up the crop fails.
            handleCoverUri(coverUri);
            revokeCropPermissions();
        }
    }

    private void handleCoverCropResult() {
        // An OK result alone is not trusted: the output file must exist, otherwise the
        // cover-failure toast is shown.
        if (tempCoverFile != null && tempCoverFile.exists()) {
            selectedCoverFile = tempCoverFile;
            loadRoundedCover(selectedCoverFile);
        } else {
            BaseUtils.toast(this, R.string.ebook_upload_cover_fail);
        }
        // Grants are revoked whether or not the crop produced a file.
        revokeCropPermissions();
    }

    /**
     * Copies the original image bytes without cropping or resizing, under its display name or a
     * time-stamped PNG name, and then makes the copy the selected cover.
     */
    private void handleCoverUri(Uri uri) {
        executorService.execute(() -> {
            try {
                String fileName = getDisplayName(uri);
                if (TextUtils.isEmpty(fileName)) {
                    fileName = "cover_" + System.currentTimeMillis() + ".png";
                }
                File targetFile = buildUniqueFile(getCoverDir(), sanitizeFileName(fileName));
                try (java.io.InputStream inputStream = getContentResolver().openInputStream(uri);
                     java.io.OutputStream outputStream = new java.io.FileOutputStream(targetFile)) {
                    if (inputStream == null) {
                        throw new IllegalStateException(getString(R.string.ebook_upload_cover_open_fail));
                    }
                    byte[] buffer = new byte[8192];
                    int length;
                    // The buffered copy is the same as the book copy's, but no progress is
                    // reported.
                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                    outputStream.flush();
                }
                runOnUiThread(() -> {
                    selectedCoverFile = targetFile;
                    loadRoundedCover(selectedCoverFile);
                });
            } catch (Exception e) {
                runOnUiThread(() -> BaseUtils.toast(this, R.string.ebook_upload_cover_fail));
            }
        });
    }

    /**
     * Skips loading after destroy, when binding is null. Glide center-crops the image into the
     * view and then rounds its corners.
     */
    private void loadRoundedCover(File coverFile) {
        if (binding == null || coverFile == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(dp2px(COVER_CORNER_DP)));
        Glide.with(this)
                .load(coverFile)
                .apply(options)
                .into(binding.coverImage);
    }

    /** The change-name button's click; called by ClickDispatcher (kind 1). */
    public static void onSelectAllClicked(EbookUploadActivity activity, View view) {
        activity.selectAllBookName();
    }

    private void selectAllBookName() {
        // Requesting focus also fires the focus listener, which schedules the scroll into view.
        binding.bookNameText.requestFocus();
        // Runs after the focus change has been processed. The later setSelection keeps the whole
        // text selected.
        binding.bookNameText.post(() -> {
            binding.bookNameText.selectAll();
            int textLength = binding.bookNameText.getText() == null
                    ? 0
                    : binding.bookNameText.getText().length();
            binding.bookNameText.setSelection(0, textLength);
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(binding.bookNameText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private void updateDescCount(int length) {
        // Shows the current length against the cap, for example "37/200".
        binding.descCountText.setText(String.format(Locale.getDefault(), "%d/%d", length, DESC_MAX_LENGTH));
    }

    /**
     * Waits 180ms so the keyboard resize and padding change can settle, then scrolls just enough
     * to keep the field 16dp inside the visible area.
     */
    private void scrollFocusedEditToVisible(View editView) {
        if (binding == null || editView == null) {
            return;
        }
        binding.rootScroll.postDelayed(() -> {
            if (binding == null) {
                return;
            }
            int[] scrollViewLocation = new int[2];
            int[] editLocation = new int[2];
            binding.rootScroll.getLocationOnScreen(scrollViewLocation);
            editView.getLocationOnScreen(editLocation);
            // The field's top is measured relative to the scroll view's top on screen.
            int editTop = editLocation[1] - scrollViewLocation[1];
            int editBottom = editTop + editView.getHeight();
            int topSpace = dp2px(16);
            // The visible bottom excludes the keyboard padding; for example, with a height of
            // 1800, padding of 900 and a 16dp margin of 44px it is 856, so a field bottom at 1000
            // scrolls by 144.
            int bottomSpace = binding.rootScroll.getHeight() - binding.rootScroll.getPaddingBottom() - dp2px(16);
            if (editBottom > bottomSpace) {
                binding.rootScroll.smoothScrollBy(0, editBottom - bottomSpace);
            } else if (editTop < topSpace) {
                binding.rootScroll.smoothScrollBy(0, editTop - topSpace);
            }
        }, 180);
    }

    private void updateConfirmState() {
        // Both a finished copy and a non-empty trimmed name are needed; the background drawable
        // changes to match.
        boolean enabled = fileCopyCompleted && !TextUtils.isEmpty(bookName);
        binding.confirmBtn.setEnabled(enabled);
        binding.confirmBtn.setBackgroundResource(enabled
                ? R.drawable.shape_ebook_upload_confirm_enable_bg
                : R.drawable.shape_ebook_upload_confirm_disable_bg);
    }

    private void saveUploadBook() {
        // Re-reads the field rather than trusting the cached name, and re-checks every
        // precondition before building the entity.
        bookName = binding.bookNameText.getText() == null ? "" : binding.bookNameText.getText().toString().trim();
        if (!fileCopyCompleted || selectedBookFile == null || TextUtils.isEmpty(bookName)) {
            return;
        }
        ResourceCollectDbEntity entity = new ResourceCollectDbEntity();
        // The prefix plus the current milliseconds gives a local id.
        entity.setObjectId("local_upload_" + System.currentTimeMillis());
        // An empty path is stored when no cover exists, for example when cover rendering failed.
        entity.setImgUrl(selectedCoverFile == null ? "" : selectedCoverFile.getAbsolutePath());
        entity.setTitle(bookName);
        // The description is stored untrimmed, unlike the title.
        entity.setContent(binding.bookDescEdit.getText().toString());
        entity.setAuthor(getAuthorName());
        entity.setAuthorIcon(getAuthorIcon());
        entity.setDownNum(1);
        entity.setVip(false);
        entity.setClassify(CLASSIFY_EBOOK);
        entity.setGone(false);
        entity.setEbookFileUrl(selectedBookFile.getAbsolutePath());
        entity.setEbookClassify(getString(R.string.ebook_upload_classify));
        entity.setCreatedAt(System.currentTimeMillis());

        // The loading dialog stays up until one of the two callbacks dismisses it.
        showLoadDialog();
        ResourceCollectRepository.getInstance().addCollection(this, entity, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                dismissLoadDialog();
                BaseUtils.toast(EbookUploadActivity.this, R.string.ebook_upload_save_success);
                // The screen closes only on success; on failure it stays open so the user can try
                // again.
                finish();
            }

            @Override
            public void getDataFail(String msg) {
                dismissLoadDialog();
                BaseUtils.toast(EbookUploadActivity.this, TextUtils.isEmpty(msg)
                        ? getString(R.string.ebook_upload_save_fail)
                        : msg);
            }
        });
    }

    private String getAuthorName() {
        // Falls back to a localized anonymous name when there is no app instance, no user or no
        // username.
        if (App.app != null && App.app.user != null && !TextUtils.isEmpty(App.app.user.getUsername())) {
            return App.app.user.getUsername();
        }
        return getString(R.string.ebook_upload_anonymous_author);
    }

    private String getAuthorIcon() {
        // An empty icon string is stored when no user icon URL is available.
        if (App.app != null && App.app.user != null && !TextUtils.isEmpty(App.app.user.getUserIconUrl())) {
            return App.app.user.getUserIconUrl();
        }
        return "";
    }

    /**
     * Estimates keyboard height as the root height minus the bottom of the visible frame, and
     * counts it as open above 15% of the root height. Example: with a root of 2400 and a visible
     * bottom of 1500, 900 is greater than 360, so the padding becomes 900 plus 16dp.
     */
    private void setupKeyboardAutoScroll() {
        keyboardLayoutListener = () -> {
            if (binding == null) {
                return;
            }
            View rootView = binding.rootScroll.getRootView();
            Rect visibleFrame = new Rect();
            rootView.getWindowVisibleDisplayFrame(visibleFrame);
            int rootHeight = rootView.getHeight();
            int keyboardHeight = rootHeight - visibleFrame.bottom;
            boolean keyboardOpened = keyboardHeight > rootHeight * 0.15f;
            int expectedPadding = keyboardOpened ? keyboardHeight + dp2px(16) : 0;
            // Padding is set only when it changes, because setPadding triggers another layout and
            // would otherwise fire this listener repeatedly.
            if (binding.rootScroll.getPaddingBottom() != expectedPadding) {
                binding.rootScroll.setPadding(0, 0, 0, expectedPadding);
            }
            if (!keyboardOpened) {
                return;
            }
            View focusedView = getCurrentFocus();
            // Only the two edit fields are scrolled into view; other focused views are left alone.
            if (focusedView == binding.bookNameText || focusedView == binding.bookDescEdit) {
                scrollFocusedEditToVisible(focusedView);
            }
        };
        binding.rootScroll.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    private void setupImmersiveStatusBar() {
        Window window = getWindow();
        // ADJUST_RESIZE shrinks the window for the keyboard, which the visible-frame measurement
        // in setupKeyboardAutoScroll relies on.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // The light-status-bar flag asks for dark icons on the transparent bar; LAYOUT_FULLSCREEN
        // lets content extend under it, which is why statusBarHolder is sized.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setMiuiStatusBarDarkIcon(window, true);
        setFlymeStatusBarDarkIcon(window, true);
    }

    /**
     * Looks up a vendor window class and flag by reflection; where the class or method is absent,
     * the exception is swallowed and nothing changes. setExtraFlags takes a value and a mask, so
     * passing the flag sets it and passing 0 clears it.
     */
    private void setMiuiStatusBarDarkIcon(Window window, boolean dark) {
        try {
            Class<?> clazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(clazz);
            Class<?> windowClass = window.getClass();
            windowClass.getMethod("setExtraFlags", int.class, int.class)
                    .invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception ignore) {
        }
    }

    /**
     * Reads private LayoutParams fields by reflection. OR-ing sets the dark-icon bit and AND-NOT
     * clears it, and setAttributes applies the change; on other devices the field lookup throws
     * and is ignored.
     */
    private void setFlymeStatusBarDarkIcon(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams params = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int flagValue = darkFlag.getInt(null);
            int value = meizuFlags.getInt(params);
            meizuFlags.setInt(params, dark ? value | flagValue : value & (~flagValue));
            window.setAttributes(params);
        } catch (Exception ignore) {
        }
    }

    /**
     * Revokes both URIs and nulls the fields, so a second call does nothing. A failed revoke does
     * not keep its field from being cleared.
     */
    private void revokeCropPermissions() {
        if (pendingCoverInputUri != null) {
            try {
                revokeUriPermission(pendingCoverInputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception ignore) {
            }
            pendingCoverInputUri = null;
        }
        if (cropOutputUri != null) {
            try {
                revokeUriPermission(cropOutputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception ignore) {
            }
            cropOutputUri = null;
        }
    }

    private File getEbookDir() {
        // The external app-specific directory can be null when storage is unavailable, so internal
        // storage is used instead.
        File baseDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (baseDir == null) {
            baseDir = getFilesDir();
        }
        File ebookDir = new File(baseDir, EBOOK_DIR_NAME);
        if (!ebookDir.exists()) {
            ebookDir.mkdirs();
        }
        return ebookDir;
    }

    private File getCoverDir() {
        // Uses the same fallback rule as getEbookDir, but with the pictures directory.
        File baseDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (baseDir == null) {
            baseDir = getFilesDir();
        }
        File coverDir = new File(baseDir, COVER_DIR_NAME);
        if (!coverDir.exists()) {
            coverDir.mkdirs();
        }
        return coverDir;
    }

    /**
     * Prefers the provider's DISPLAY_NAME; otherwise it uses the last path segment, so
     * "/docs/a.pdf" gives "a.pdf". It returns null when both are unavailable.
     */
    private String getDisplayName(Uri uri) {
        String result = null;
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    result = cursor.getString(index);
                }
            }
        } catch (Exception ignore) {
        }
        if (TextUtils.isEmpty(result)) {
            String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                int separatorIndex = path.lastIndexOf('/');
                result = separatorIndex >= 0 ? path.substring(separatorIndex + 1) : path;
            }
        }
        return result;
    }

    /**
     * Returns -1 when the query fails or there is no SIZE column, which turns off progress updates
     * in copyBookFile.
     */
    private long getFileSize(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (index >= 0) {
                    return cursor.getLong(index);
                }
            }
        } catch (Exception ignore) {
        }
        return -1;
    }

    /**
     * Makes a single attempt only: if "Novel.epub" exists it returns "Novel_<millis>.epub" without
     * checking that name again.
     */
    private File buildUniqueFile(File dir, String fileName) {
        File file = new File(dir, fileName);
        if (!file.exists()) {
            return file;
        }
        String nameWithoutExtension = removeExtension(fileName);
        String extension = getExtension(fileName);
        return new File(dir, nameWithoutExtension + "_" + System.currentTimeMillis() + extension);
    }

    private String removeExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf('.');
        // Requiring dotIndex > 0 keeps a name that starts with a dot, such as ".hidden", whole.
        return dotIndex > 0 ? fileName.substring(0, dotIndex) : fileName;
    }

    private String getExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf('.');
        // The returned extension includes the dot, so "a.pdf" gives ".pdf"; a name without a dot
        // gives "".
        return dotIndex >= 0 ? fileName.substring(dotIndex) : "";
    }

    private String sanitizeFileName(String fileName) {
        // Replaces each of \ / : * ? " < > | with an underscore; for example, "a:b?.pdf" becomes
        // "a_b_.pdf".
        return fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
    }
}
