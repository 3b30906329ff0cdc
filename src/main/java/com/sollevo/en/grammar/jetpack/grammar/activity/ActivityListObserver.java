package com.sollevo.en.grammar.jetpack.grammar.activity;

import androidx.lifecycle.Observer;

import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.star.activity.DownResourceListKActivity;

import java.util.List;

/**
 * Forwards list updates to the activity chosen by {@code kind}:
 * 0 for {@link GraContentActivity}, otherwise {@link DownResourceListKActivity}.
 */
public final class ActivityListObserver implements Observer {
    public final int kind;
    public final BaseActivity activity;

    public ActivityListObserver(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The activity must be of the type matching kind, or the cast throws ClassCastException. list
     * must be a List.
     */
    @Override
    public final void onChanged(Object list) {
        switch (this.kind) {
            case 0:
                GraContentActivity.submitContentList((GraContentActivity) this.activity, (List) list);
                return;
            default:
                DownResourceListKActivity.updateFavoriteCollections((DownResourceListKActivity) this.activity, (List) list);
                return;
        }
    }
}
