/*
 * View binding for the fragment_down_resource_list layout, whose root is a SmartRefreshLayout:
 * inflate builds the tree and passes the root to bind, which finds a FrameLayout container, two
 * RecyclerViews and an empty-state TextView by ID. The root is stored twice, as rootView for
 * getRoot and as the public smartRefresh field. bind throws rather than return a binding with a
 * missing child.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDownResourceListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout classContainer;

  @NonNull
  public final RecyclerView resourceClassRecyclerView;

  @NonNull
  public final TextView resourceEmptyText;

  @NonNull
  public final RecyclerView resourceRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentDownResourceListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout classContainer, @NonNull RecyclerView resourceClassRecyclerView,
      @NonNull TextView resourceEmptyText, @NonNull RecyclerView resourceRecyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.classContainer = classContainer;
    this.resourceClassRecyclerView = resourceClassRecyclerView;
    this.resourceEmptyText = resourceEmptyText;
    this.resourceRecyclerView = resourceRecyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownResourceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflation for callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because an attaching inflate would return the parent instead of the
    // SmartRefreshLayout root that bind casts; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_down_resource_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownResourceListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id is set before each lookup, so on a break it names the first missing view; if
    // resource_empty_text is absent, resource_recycler_view is never searched.
    missingId: {
      id = R.id.class_container;
      FrameLayout classContainer = ViewBindings.findChildViewById(rootView, id);
      if (classContainer == null) {
        break missingId;
      }

      id = R.id.resource_class_recycler_view;
      RecyclerView resourceClassRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resourceClassRecyclerView == null) {
        break missingId;
      }

      id = R.id.resource_empty_text;
      TextView resourceEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (resourceEmptyText == null) {
        break missingId;
      }

      id = R.id.resource_recycler_view;
      RecyclerView resourceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resourceRecyclerView == null) {
        break missingId;
      }

      // The root is itself the refresh layout, so no lookup is needed; the cast throws
      // ClassCastException if the layout root has another type.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentDownResourceListBinding((SmartRefreshLayout) rootView, classContainer,
          resourceClassRecyclerView, resourceEmptyText, resourceRecyclerView, smartRefresh);
    }
    // The resource name replaces the number in the message, naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
