/*
 * Serves as the base binding for onboarding layouts. It accepts seventeen views, among them
 * buttons, guidelines, image views, a language list and texts, yet keeps none, so subclasses
 * expose only the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnboardingBaseBinding extends ViewDataBinding {
  /**
   * Subclasses must pass the views in this exact order; several arguments share a type, so a swap
   * would still compile.
   */
  protected OnboardingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOnboardingNextButton, ConstraintLayout clOnBoarding, Button confirmBtn,
      Guideline guideline11, Guideline guideline14, Guideline guideline4, Guideline guideline8,
      ImageView ivOnboarding, ImageView ivThreeDots1, ImageView ivThreeDots2,
      ImageView ivThreeDots3, ConstraintLayout languageContainer, RecyclerView rvLanguage,
      TextView textView7, TextView tvOnboardingSkip, TextView tvOnboardingSummary,
      TextView tvOnboardingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
