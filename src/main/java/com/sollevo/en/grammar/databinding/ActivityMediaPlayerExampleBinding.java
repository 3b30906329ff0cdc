package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.media3.MediaPlayerView;

/**
 * A view binding for {@code activity_media_player_example.xml}.
 *<p>
 * This is generated to aid in binding code by creating a non-reflective binding class.
 *
 * @see #bind(View)
 * @see #inflate(LayoutInflater)
 *
 */
public final class ActivityMediaPlayerExampleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A button component of Android, it is a view that allows users to interact with the user interface.
     * When clicked, it can trigger a specific action. For more information, refer to the official documentation: https://developer.android.com/reference/android/widget/Button
     */
    @NonNull
    public final android.widget.Button btnTestScrolling;

    /**
     * The view at media_player_view must be this class, or bind throws ClassCastException.
     */
    @NonNull
    public final com.sollevo.en.grammar.jetpack.media3.MediaPlayerView mediaPlayerView;



    /**
     * Private; bind is the only caller.
     */
    private ActivityMediaPlayerExampleBinding(@NonNull LinearLayout rootView,
                                                   @NonNull Button btnTestScrolling,
                                                  @NonNull MediaPlayerView mediaPlayerView) {
        this.rootView = rootView;
        this.btnTestScrolling = btnTestScrolling;
        this.mediaPlayerView = mediaPlayerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaPlayerExampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaPlayerExampleBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only and attaching is separate. A null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_media_player_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaPlayerExampleBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // btn_test_scrolling is checked first, so if both views are absent only that id is
        // reported.
        missingId: {
            id = R.id.btn_test_scrolling;
            Button btnTestScrolling = ViewBindings.findChildViewById(rootView, id);
            if (btnTestScrolling == null) {
                break missingId;
            }

            id = R.id.media_player_view;
            MediaPlayerView mediaPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (mediaPlayerView == null) {
                break missingId;
            }

            return new ActivityMediaPlayerExampleBinding((LinearLayout) rootView, btnTestScrolling,
                    mediaPlayerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message holds the full resource name, in the form package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
