/*
 * Builds a non-cancelable dialog for entering a comment, checks the typed text and hands a
 * CommentEntity to a caller-supplied listener. The caller creates an instance with a listener and
 * then calls createDialog(). That method makes a second, themed instance as the visible window but
 * wires its views and clicks to the first instance. So onClick, the text watcher and the listener
 * all work through the outer object's fields. Sending needs non-blank text and a logged-in
 * App.app.user; otherwise a toast or a login dialog appears instead.
 */
package com.sollevo.en.grammar.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.CommentEntity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.utils.BaseUtils;

@SuppressLint("InflateParams")
public class WritingCommentDialog extends Dialog implements View.OnClickListener {
    Context context;

    EditText writing_info_edit;
    TextView writing_maxnum_text;
    TextView writing_dateTime_text;
    Button writing_submit;
    Button back_btn;
    WritingCommentDialog mWritingCommentDialog;
    CommentEntity entity;
    String dateTimeStr;
    WritingCommentListener listener;

    /**
     * Entry point for callers; onClick reports to the listener stored here.
     */
    public WritingCommentDialog(Context context, WritingCommentListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * createDialog() uses this to make the themed window; an instance built this way gets no
     * listener of its own.
     */
    public WritingCommentDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Call this before the view fields are used, since they are assigned only here. The returned
     * dialog ignores back presses and touches outside it.
     */
    public WritingCommentDialog createDialog() {
        mWritingCommentDialog = new WritingCommentDialog(context, R.style.CustomProgressDialog);
        mWritingCommentDialog.setCanceledOnTouchOutside(false);
        mWritingCommentDialog.setCancelable(false);
        // 得到加载view
        View v = LayoutInflater.from(context).inflate(R.layout.writing_comments_dialog_j, null);

        writing_maxnum_text = v.findViewById(R.id.writing_maxnum_text);
        writing_dateTime_text = v.findViewById(R.id.writing_dateTime_text);
        writing_info_edit = v.findViewById(R.id.writing_info_edit);
        writing_submit = v.findViewById(R.id.writing_submit);
        back_btn = v.findViewById(R.id.back_btn);

        // The time shown is captured once here, while the submitted entity gets a fresh timestamp
        // in onClick.
        dateTimeStr = BaseUtils.getCurrentDateTime();
        writing_dateTime_text.setText(dateTimeStr);

        writing_submit.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        writing_info_edit.addTextChangedListener(new MyTextWatcher());

        mWritingCommentDialog.setContentView(v);
        return mWritingCommentDialog;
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
            // Shows 300 minus the character count, e.g. 12 characters give (288/300 words).
            writing_maxnum_text.setText("(" + (300 - s.length()) + "/300 words)");
        }
    }

    /**
     * Passed to the login dialog; both callbacks are empty, so after logging in the user has to
     * tap submit again to send the comment.
     */
    public class LoginRegisterListener implements ComListener.LoginRegisterListener {

        @Override
        public void loginRegisterSucc() {

        }

        @Override
        public void loginRegisterFail() {

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.writing_submit) {
            // Trimmed first so that input made only of spaces or newlines counts as empty.
            String writingInfo = writing_info_edit.getEditableText().toString().trim();
            if (null == writingInfo || "".equals(writingInfo)) {
                BaseUtils.toast(context, "输入的内容不能为空");
            } else {
                if (null == App.app.user) {

                    new LoginDialog(context, new LoginRegisterListener()).createDialog().show();
                } else {
                    // A new entity is built on each tap that passes both checks; this method does
                    // not dismiss the dialog.
                    entity = new CommentEntity();
                    entity.setUserName(App.app.user.getUsername());
                    entity.setDataTime(BaseUtils.getCurrentDateTime());
                    entity.setCommentText(writingInfo);
                    listener.SendWritingCommentListener(entity);
                }
            }
        }
        // Only notifies the listener; dismissal is not done here.
        if (v.getId() == R.id.back_btn) {
            listener.CancelWritingCommentListener();
        }
    }

    /**
     * Callback pair through which the dialog reports a ready comment or a tap on the back button.
     */
    public interface WritingCommentListener {
        public void SendWritingCommentListener(CommentEntity entity);
        public void CancelWritingCommentListener();
    }
}
