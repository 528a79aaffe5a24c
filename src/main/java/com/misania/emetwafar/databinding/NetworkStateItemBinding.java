/*
 * Abstract data-binding holder for the network-state item layout that exposes its error text,
 * progress bar and retry button as fields. Every static inflate and bind overload funnels into the
 * ViewDataBinding helpers with the network_state_item layout id. The overloads without a component
 * argument pass DataBindingUtil's default component. A concrete subclass supplies the three views
 * through the protected constructor, after it has mapped them from the inflated tree.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misania.emetwafar.R;

public abstract class NetworkStateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsgItem;

  @NonNull
  public final ProgressBar progressBarItem;

  @NonNull
  public final AppCompatButton retryBtn;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is handed straight
   * to ViewDataBinding along with the root.
   */
  protected NetworkStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsgItem, ProgressBar progressBarItem, AppCompatButton retryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsgItem = errorMsgItem;
    this.progressBarItem = progressBarItem;
    this.retryBtn = retryBtn;
  }

  @NonNull
  public static NetworkStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, filling in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is only used to build the layout params for the inflated
    // view.
    return ViewDataBinding.<NetworkStateItemBinding>inflateInternal(inflater, R.layout.network_state_item, root, attachToRoot, component);
  }

  @NonNull
  public static NetworkStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NetworkStateItemBinding>inflateInternal(inflater, R.layout.network_state_item, null, false, component);
  }

  public static NetworkStateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkStateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the caller relies on the layout id mapping to a
    // NetworkStateItemBinding subclass.
    return (NetworkStateItemBinding)bind(component, view, R.layout.network_state_item);
  }
}
