/*
 * Declares the data-binding type for the article preview unlock card: six view references plus the
 * UnlockModuleVM the layout reads from. Setting the model is left abstract, so a subclass decides
 * how a new model marks its views for refresh. Each inflate and bind overload resolves to
 * ViewDataBinding's inflateInternal or bind for zsdk_article_preview_unlock_view, using the
 * default binding component unless one is passed.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM;

public abstract class ZsdkArticlePreviewUnlockViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accessIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View colorLineView;

  @NonNull
  public final TextView previewAccessText;

  @NonNull
  public final ConstraintLayout unlockArticleViewContainer;

  @NonNull
  public final Button unlockFullAccessButton;

  /**
   * Current model, shared with the subclass, which writes it in setModel and reads it when pushing
   * values to the views; null until a model is set.
   */
  protected UnlockModuleVM mModel;

  protected ZsdkArticlePreviewUnlockViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accessIcon, CardView cardView, View colorLineView,
      TextView previewAccessText, ConstraintLayout unlockArticleViewContainer,
      Button unlockFullAccessButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessIcon = accessIcon;
    this.cardView = cardView;
    this.colorLineView = colorLineView;
    this.previewAccessText = previewAccessText;
    this.unlockArticleViewContainer = unlockArticleViewContainer;
    this.unlockFullAccessButton = unlockFullAccessButton;
  }

  /**
   * Implementations store the model in mModel and schedule a rebind; the views change only when
   * bindings later execute.
   */
  public abstract void setModel(@Nullable UnlockModuleVM model);

  @Nullable
  public UnlockModuleVM getModel() {
    // Returns the last model passed to setModel, or null if none has been set.
    return mModel;
  }

  @NonNull
  public static ZsdkArticlePreviewUnlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the overload it calls, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZsdkArticlePreviewUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZsdkArticlePreviewUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and creates the concrete binding class for it, so the
    // result is a subclass of this abstract type.
    return ViewDataBinding.<ZsdkArticlePreviewUnlockViewBinding>inflateInternal(inflater, R.layout.zsdk_article_preview_unlock_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ZsdkArticlePreviewUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZsdkArticlePreviewUnlockViewBinding>inflateInternal(inflater, R.layout.zsdk_article_preview_unlock_view, null, false, component);
  }

  @NonNull
  public static ZsdkArticlePreviewUnlockViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZsdkArticlePreviewUnlockViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to a binding of this type; the component argument
    // may be null.
    return (ZsdkArticlePreviewUnlockViewBinding)bind(component, view, R.layout.zsdk_article_preview_unlock_view);
  }
}
