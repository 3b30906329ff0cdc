/*
 * Full-screen editor dialog for a piece of writing with a title and a body, used either to compose
 * a new piece (publish or save a draft) or to edit an existing WritingEntity (update). The
 * constructor builds and wires everything at once. It then prefills the fields from the entity
 * being edited, from a draft stored in SharedPreferences under the given title, or from a generic
 * saved-draft key. The publish, update and manual-save actions need a non-blank title and body
 * plus a logged-in App.app.user, and report through WritingInfoListener. After a send, the
 * isSubmitting guard holds until the caller calls onPublishSucceeded() or onPublishFailed(); only
 * the latter re-enables the buttons.
 */
package com.sollevo.en.grammar.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.WritingEntity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.ComStaticDefin;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

@SuppressLint("InflateParams")
public class WritingInfoDialog extends Dialog implements View.OnClickListener {
    /**
     * Minimum gap after an accepted send before another is accepted, even if onPublishFailed() has
     * already cleared isSubmitting.
     */
    private static final long SUBMIT_DEBOUNCE_MS = 800L;
    Context context;
    EditText writing_info_edit;
    EditText writing_title_edit;
    TextView writing_maxnum_text;
    TextView writing_dateTime_text;
    TextView writing_submit;
    TextView save_draft_btn;
    LinearLayout writing_btn_layout;
    TextView update_writing_btn;
    ImageView back_btn;
    String title;
    /**
     * True shows only the update button and writes into updateEntity, so update mode needs a
     * non-null entity for updateWritingInfo.
     */
    boolean isUpdateType = false;
    /**
     * Set once the user saves a draft by hand; it stops the automatic draft save on back.
     */
    private boolean draftManuallySaved = false;
    /**
     * Set by onPublishSucceeded(), so a published piece is not auto-saved as a draft on back.
     */
    private boolean publishSubmitted = false;
    /**
     * Blocks double sends while a publish or update is pending; onPublishSucceeded() or
     * onPublishFailed() clears it.
     */
    private boolean isSubmitting = false;
    /**
     * Time of the last accepted send, 0 until the first. With SUBMIT_DEBOUNCE_MS it makes taps
     * within 800 ms of that send be ignored.
     */
    private long lastSubmitClickMs = 0L;
    WritingEntity updateEntity;
    String dateTimeStr;
    WritingInfoListener listener;

    ComListener.LoginRegisterListener mLoginRegisterListener;

    /**
     * Edit-mode constructor when isUpdateType is true. Each constructor builds the whole view
     * immediately, so the fields it sets must be assigned before createDialog() runs.
     */
    public WritingInfoDialog(Context context, boolean isUpdateType, WritingEntity updateEntity, WritingInfoListener listener, ComListener.LoginRegisterListener mLoginRegisterListener) {
        super(context, R.style.WritingInfoDialogStyle);
        this.isUpdateType = isUpdateType;
        this.updateEntity = updateEntity;
        this.context = context;
        this.listener = listener;
        this.mLoginRegisterListener = mLoginRegisterListener;
        createDialog();
    }

    /**
     * New piece with no title; the prefill comes from the generic saved-draft entry.
     */
    public WritingInfoDialog(Context context, WritingInfoListener listener, ComListener.LoginRegisterListener mLoginRegisterListener) {
        super(context, R.style.WritingInfoDialogStyle);
        this.context = context;
        this.listener = listener;
        this.mLoginRegisterListener = mLoginRegisterListener;
        createDialog();
    }

    /**
     * New piece with a preset title, which also serves as the SharedPreferences key for its draft.
     */
    public WritingInfoDialog(Context context, String title, WritingInfoListener listener, ComListener.LoginRegisterListener mLoginRegisterListener) {
        super(context, R.style.WritingInfoDialogStyle);
        this.title = title;
        this.context = context;
        this.listener = listener;
        this.mLoginRegisterListener = mLoginRegisterListener;
        createDialog();
    }

    private void createDialog() {
        View v = LayoutInflater.from(context).inflate(R.layout.writing_info_dialog_j, null);

        update_writing_btn = v.findViewById(R.id.update_writing_btn);
        writing_btn_layout = v.findViewById(R.id.writing_btn_layout);
        writing_maxnum_text = v.findViewById(R.id.writing_maxnum_text);
        writing_dateTime_text = v.findViewById(R.id.writing_dateTime_text);
        writing_info_edit = v.findViewById(R.id.writing_info_edit);
        writing_title_edit = v.findViewById(R.id.writing_title_edit);
        writing_submit = v.findViewById(R.id.writing_submit);
        save_draft_btn = v.findViewById(R.id.save_draft_btn);
        back_btn = v.findViewById(R.id.back_btn);
        // Fails at construction if the layout lacks any view used later, rather than on a later
        // click.
        if (writing_btn_layout == null || update_writing_btn == null || writing_title_edit == null
                || writing_info_edit == null || writing_submit == null || save_draft_btn == null
                || back_btn == null || writing_dateTime_text == null || writing_maxnum_text == null) {
            throw new IllegalStateException("WritingInfoDialog: 布局文件中的视图未正确初始化");
        }

        // Taken once when the dialog is built and reused for every entity it produces, including
        // updates.
        dateTimeStr = BaseUtils.getCurrentDateTime();
        writing_dateTime_text.setText(dateTimeStr);
        String titleHint = context.getString(R.string.hint_writing_editor_title);
        SpannableString titleHintSpan = new SpannableString(titleHint);
        // Shrinks the whole hint to 80% of the field's text size; typed text keeps its normal
        // size.
        titleHintSpan.setSpan(new RelativeSizeSpan(0.8f), 0, titleHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        writing_title_edit.setHint(new SpannableString(titleHintSpan));

        String infoHint = context.getString(R.string.hint_writing_editor);
        SpannableString infoHintSpan = new SpannableString(infoHint);
        infoHintSpan.setSpan(new RelativeSizeSpan(0.8f), 0, infoHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        writing_info_edit.setHint(new SpannableString(infoHintSpan));

        update_writing_btn.setOnClickListener(this);
        writing_submit.setOnClickListener(this);
        save_draft_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        // Registered before initViewData() so the prefilled body also updates the remaining-count
        // label.
        writing_info_edit.addTextChangedListener(new MyTextWatcher());

        // Back presses and outside touches are ignored, so within this class the dialog closes
        // through back_btn and handleBack().
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(v);
        setupDialogWindow(v);
        initViewData();
    }

    /**
     * Makes the dialog fill the screen with a white status bar, 45% dim behind it and dark
     * status-bar icons from the light-status-bar flag. It then replaces the title bar's top
     * padding with the status bar height and keeps its other paddings. Without a window nothing is
     * changed.
     */
    private void setupDialogWindow(View root) {
        final Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            params.dimAmount = 0.45f;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(context, R.color.white));
            View decorView = window.getDecorView();
            int flag = decorView.getSystemUiVisibility();
            flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flag);
            View titleBar = root.findViewById(R.id.title_bar_container);
            if (titleBar != null) {
                int statusBarHeight = getStatusBarHeight();
                titleBar.setPadding(
                        titleBar.getPaddingLeft(),
                        statusBarHeight,
                        titleBar.getPaddingRight(),
                        titleBar.getPaddingBottom()
                );
            }
        }
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels and returns 0 when the resource
     * id is not found, which leaves the title bar with no top padding.
     */
    private int getStatusBarHeight() {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Remaining count is 800 minus the character count, e.g. 150 characters give (650/800
            // words).
            writing_maxnum_text.setText("(" + (800 - s.length()) + "/800 words)");
        }
    }

    /**
     * Prefill order: edit mode copies from updateEntity. Otherwise a non-empty title selects the
     * draft stored under that title, and with no title the generic saved-draft entry is used. Null
     * titles or bodies become empty strings, and a missing stored draft leaves the fields blank.
     */
    private void initViewData() {
        if (isUpdateType) {
            writing_btn_layout.setVisibility(View.GONE);
            update_writing_btn.setVisibility(View.VISIBLE);
            if (updateEntity != null) {
                String writingTitle = updateEntity.getWritingTitle();
                String writingInfo = updateEntity.getWritingInfo();
                writing_title_edit.setText(writingTitle == null ? "" : writingTitle);
                writing_info_edit.setText(writingInfo == null ? "" : writingInfo);
            }
        } else {
            writing_btn_layout.setVisibility(View.VISIBLE);
            update_writing_btn.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(title)) {
                writing_title_edit.setText(title);
                // The title is shown and also used as the preference key; only the body is taken
                // from the stored entity.
                WritingEntity writingEntity = (WritingEntity) SharedPreferencesUtil.getObject(context, title);
                if (writingEntity != null) {
                    String writingInfo = writingEntity.getWritingInfo();
                    writing_info_edit.setText(writingInfo == null ? "" : writingInfo);
                }
            } else {
                WritingEntity saveEntity = (WritingEntity) SharedPreferencesUtil.getObject(context, "shared_per_save_writing_content");
                if (saveEntity != null) {
                    String writingTitle = saveEntity.getWritingTitle();
                    String writingInfo = saveEntity.getWritingInfo();
                    writing_title_edit.setText(writingTitle == null ? "" : writingTitle);
                    writing_info_edit.setText(writingInfo == null ? "" : writingInfo);
                }
            }
        }
    }

    private void updateWritingInfo() {
        long now = System.currentTimeMillis();
        // Ignored while a send is pending or within 800 ms of the last accepted one. E.g. a send
        // accepted at t=1000 and failed at 1300 means a tap at 1500 is dropped (500 < 800) and one
        // at 1900 goes through.
        if (isSubmitting || now - lastSubmitClickMs < SUBMIT_DEBOUNCE_MS) {
            return;
        }
        String writingTitle = writing_title_edit.getEditableText().toString().trim();
        String writingInfo = writing_info_edit.getEditableText().toString().trim();
        if (TextUtils.isEmpty(writingInfo) || TextUtils.isEmpty(writingTitle)) {
            BaseUtils.toast(context, R.string.toast_writing_empty);
            return;
        }
        // Without a login the login dialog opens, nothing is sent and the guard fields stay
        // unchanged.
        if (null == App.app.user) {
            new LoginDialog(context, mLoginRegisterListener).createDialog().show();
        } else {
            // Lock and timestamp are set before the callback, so a tap arriving during it is
            // ignored.
            isSubmitting = true;
            lastSubmitClickMs = now;
            update_writing_btn.setEnabled(false);
            // Changes the edited entity in place, giving it the dialog's creation time and the
            // trimmed texts and keeping its other fields.
            updateEntity.setDataTime(dateTimeStr);
            updateEntity.setWritingInfo(writingInfo);
            updateEntity.setWritingTitle(writingTitle);
            listener.SendWritingInfoListener(updateEntity);
        }
    }

    /**
     * Same guard and checks as updateWritingInfo, but sends a fresh entity from buildWritingEntity
     * instead of changing updateEntity.
     */
    private void publishWritingInfo() {
        long now = System.currentTimeMillis();
        if (isSubmitting || now - lastSubmitClickMs < SUBMIT_DEBOUNCE_MS) {
            return;
        }
        String writingTitle = writing_title_edit.getEditableText().toString().trim();
        String writingInfo = writing_info_edit.getEditableText().toString().trim();
        if (TextUtils.isEmpty(writingInfo) || TextUtils.isEmpty(writingTitle)) {
            BaseUtils.toast(context, R.string.toast_writing_empty);
        } else {
            if (null == App.app.user) {
                new LoginDialog(context, mLoginRegisterListener).createDialog().show();
            } else {
                isSubmitting = true;
                lastSubmitClickMs = now;
                writing_submit.setEnabled(false);
                listener.SendWritingInfoListener(buildWritingEntity(writingTitle, writingInfo));
            }
        }
    }

    /**
     * Unlike publishing, no debounce or lock applies, so each valid tap calls SaveDraftListener
     * again. Setting draftManuallySaved first means a later back press will not auto-save over it.
     */
    private void saveDraftManually() {
        String writingTitle = writing_title_edit.getEditableText().toString().trim();
        String writingInfo = writing_info_edit.getEditableText().toString().trim();
        if (TextUtils.isEmpty(writingInfo) || TextUtils.isEmpty(writingTitle)) {
            BaseUtils.toast(context, R.string.toast_writing_empty);
            return;
        }
        if (null == App.app.user) {
            new LoginDialog(context, mLoginRegisterListener).createDialog().show();
            return;
        }
        draftManuallySaved = true;
        listener.SaveDraftListener(buildWritingEntity(writingTitle, writingInfo));
    }

    /**
     * Used by the auto-save on back, which skips the blank and login checks, so this draft may
     * have one empty field and no user data.
     */
    private WritingEntity buildDraftEntity() {
        return buildWritingEntity(
                writing_title_edit.getEditableText().toString().trim(),
                writing_info_edit.getEditableText().toString().trim()
        );
    }

    /**
     * User name, level and icon are filled only when logged in. Praise starts at 0, comments start
     * as an empty string, and the time is the dialog's creation time.
     */
    private WritingEntity buildWritingEntity(String writingTitle, String writingInfo) {
        WritingEntity entity = new WritingEntity();
        if (App.app.user != null) {
            entity.setUserName(App.app.user.getUsername());
            entity.setLevel(App.app.user.getVipType());
            entity.setUserIconUrl(App.app.user.getUserIconUrl());
        }
        entity.setDataTime(dateTimeStr);
        entity.setWritingInfo(writingInfo);
        entity.setWritingTitle(writingTitle);
        entity.setPraise(0);
        entity.setComments("");
        return entity;
    }

    /**
     * True if either field has non-blank text, while the send checks need both.
     */
    private boolean hasDraftInput() {
        String writingTitle = writing_title_edit.getEditableText().toString().trim();
        String writingInfo = writing_info_edit.getEditableText().toString().trim();
        return !TextUtils.isEmpty(writingTitle) || !TextUtils.isEmpty(writingInfo);
    }

    private boolean shouldAutoSaveDraftOnExit() {
        return hasDraftInput() && !draftManuallySaved && !publishSubmitted;
    }

    /**
     * Edit mode closes without saving. In new-piece mode with unsaved input, the draft goes to
     * SaveDraftListener and this path returns without calling dismiss(); otherwise the dialog is
     * dismissed.
     */
    private void handleBack() {
        if (isUpdateType) {
            dismiss();
            return;
        }
        if (shouldAutoSaveDraftOnExit()) {
            listener.SaveDraftListener(buildDraftEntity());
            return;
        }
        dismiss();
    }

    /**
     * Sets the shared static ComStaticDefin.needRefreshWritingList flag.
     */
    public static void markWritingListNeedRefresh() {
        ComStaticDefin.needRefreshWritingList = true;
    }

    /**
     * Marks the piece as published so back will not auto-save it, and clears the lock, but leaves
     * the send buttons disabled.
     */
    public void onPublishSucceeded() {
        publishSubmitted = true;
        isSubmitting = false;
        markWritingListNeedRefresh();
    }

    /**
     * Clears the lock and re-enables both send buttons; the 800 ms debounce from the last accepted
     * send still applies.
     */
    public void onPublishFailed() {
        isSubmitting = false;
        if (writing_submit != null) {
            writing_submit.setEnabled(true);
        }
        if (update_writing_btn != null) {
            update_writing_btn.setEnabled(true);
        }
    }

    /**
     * The id checks are separate ifs, and at most one matches a given view.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.writing_submit) {
            publishWritingInfo();
        }

        if (v.getId() == R.id.save_draft_btn) {
            saveDraftManually();
        }

        if (v.getId() == R.id.back_btn) {
            handleBack();
        }

        if (v.getId() == R.id.update_writing_btn) {
            updateWritingInfo();
        }
    }

    /**
     * SendWritingInfoListener receives both new and updated pieces; SaveDraftListener receives
     * both manual and automatic drafts.
     */
    public interface WritingInfoListener {
        public void SendWritingInfoListener(WritingEntity entity);
        public void SaveDraftListener(WritingEntity entity);
    }
}
