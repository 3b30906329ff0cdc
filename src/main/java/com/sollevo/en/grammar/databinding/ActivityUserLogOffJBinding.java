/*
 * Declares the binding contract for the log-off screen layout. It holds final references to seven
 * views of that layout and two bindable variables, a click proxy and a view model, whose setters
 * are left abstract for a concrete subclass to implement. Every static inflate and bind overload
 * ends in a ViewDataBinding helper called with the activity_user_log_off_j layout resource, and
 * the default binding component is used when none is passed. Callers get an instance this way and
 * then call setData and setClick to wire it to their objects.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.myspace.activity.UserLogOffActivity;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;
import com.sollevo.en.grammar.viewmodel.UserLogOffViewModel;

public abstract class ActivityUserLogOffJBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final FrameLayout containerAd;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final EditText editTextTextPersonName2;

  @NonNull
  public final PubTitleBar pubTitleBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout titleBarContainer;

  /**
   * Only assigned through the subclass's setClick, so getClick returns null until that has been
   * called.
   */
  @Bindable
  protected UserLogOffActivity.ClickProxy mClick;

  /**
   * Same as mClick: stays null until setData is called, and getData returns whatever was last
   * passed, null included.
   */
  @Bindable
  protected UserLogOffViewModel mData;

  /**
   * _localFieldCount is passed to the base class as the number of observable slots the subclass
   * tracks; the view arguments are stored as given, in the order the subclass extracts them.
   */
  public ActivityUserLogOffJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, FrameLayout containerAd, EditText editTextTextPersonName,
      EditText editTextTextPersonName2, PubTitleBar pubTitleBar, TextView textView2,
      LinearLayout titleBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.containerAd = containerAd;
    this.editTextTextPersonName = editTextTextPersonName;
    this.editTextTextPersonName2 = editTextTextPersonName2;
    this.pubTitleBar = pubTitleBar;
    this.textView2 = textView2;
    this.titleBarContainer = titleBarContainer;
  }

  public abstract void setClick(@Nullable UserLogOffActivity.ClickProxy click);

  @Nullable
  public UserLogOffActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setData(@Nullable UserLogOffViewModel data);

  @Nullable
  public UserLogOffViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityUserLogOffJBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which passes a null parent and false, so the
    // inflated layout is attached to nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserLogOffJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserLogOffJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the next method, so changing the layout resource means
    // changing both calls.
    return ViewDataBinding.<ActivityUserLogOffJBinding>inflateInternal(inflater, R.layout.activity_user_log_off_j, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserLogOffJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserLogOffJBinding>inflateInternal(inflater, R.layout.activity_user_log_off_j, null, false, component);
  }

  public static ActivityUserLogOffJBinding bind(@NonNull View view) {
    // For a view already inflated from activity_user_log_off_j; the cast in the next method relies
    // on the base bind returning a binding for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserLogOffJBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserLogOffJBinding)bind(component, view, R.layout.activity_user_log_off_j);
  }
}
