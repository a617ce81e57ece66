/*
 * Gives typed access to the activity_registration layout: a ConstraintLayout root with image and
 * button views, a ViewPager2 with a PageIndicatorView, and a LinearLayout. Both inflate overloads
 * lead into bind, and bind alone calls the private constructor. It does so only after all seven
 * child lookups succeed, so every public field of a built instance is non-null. Otherwise bind
 * throws with the resource name of the first id it could not find.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import cz.evdero.datasms.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton registrationAboutAppButton;

  @NonNull
  public final AppCompatButton registrationLanguageButton;

  @NonNull
  public final ImageView registrationLogo;

  @NonNull
  public final AppCompatButton registrationNextButton;

  @NonNull
  public final ViewPager2 registrationPager;

  @NonNull
  public final PageIndicatorView registrationPagerIndicator;

  @NonNull
  public final LinearLayout registrationProgressLayout;

  /**
   * Takes the views exactly as bind found them; registrationPager and registrationPagerIndicator
   * arrive as separate references, and nothing here links the indicator to the pager.
   */
  private ActivityRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton registrationAboutAppButton,
      @NonNull AppCompatButton registrationLanguageButton, @NonNull ImageView registrationLogo,
      @NonNull AppCompatButton registrationNextButton, @NonNull ViewPager2 registrationPager,
      @NonNull PageIndicatorView registrationPagerIndicator,
      @NonNull LinearLayout registrationProgressLayout) {
    this.rootView = rootView;
    this.registrationAboutAppButton = registrationAboutAppButton;
    this.registrationLanguageButton = registrationLanguageButton;
    this.registrationLogo = registrationLogo;
    this.registrationNextButton = registrationNextButton;
    this.registrationPager = registrationPager;
    this.registrationPagerIndicator = registrationPagerIndicator;
    this.registrationProgressLayout = registrationProgressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the resulting root carries no layout params
    // from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so this call returns the
    // layout's root rather than parent; that root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and in that case a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The sequence below decides which id is reported: a layout lacking both registrationLogo and
    // registrationPager reports registrationLogo, since the break happens at the first miss.
    missingId: {
      id = R.id.registrationAboutAppButton;
      ImageButton registrationAboutAppButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationAboutAppButton == null) {
        break missingId;
      }

      id = R.id.registrationLanguageButton;
      AppCompatButton registrationLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationLanguageButton == null) {
        break missingId;
      }

      id = R.id.registrationLogo;
      ImageView registrationLogo = ViewBindings.findChildViewById(rootView, id);
      if (registrationLogo == null) {
        break missingId;
      }

      id = R.id.registrationNextButton;
      AppCompatButton registrationNextButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationNextButton == null) {
        break missingId;
      }

      id = R.id.registrationPager;
      ViewPager2 registrationPager = ViewBindings.findChildViewById(rootView, id);
      if (registrationPager == null) {
        break missingId;
      }

      id = R.id.registrationPagerIndicator;
      // findChildViewById does not check the view's class, so a view of another type under this id
      // fails at this assignment with ClassCastException rather than at the null check.
      PageIndicatorView registrationPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (registrationPagerIndicator == null) {
        break missingId;
      }

      id = R.id.registrationProgressLayout;
      LinearLayout registrationProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationProgressLayout == null) {
        break missingId;
      }

      return new ActivityRegistrationBinding((ConstraintLayout) rootView,
          registrationAboutAppButton, registrationLanguageButton, registrationLogo,
          registrationNextButton, registrationPager, registrationPagerIndicator,
          registrationProgressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
