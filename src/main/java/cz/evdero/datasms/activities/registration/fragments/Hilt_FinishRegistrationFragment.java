/*
 * Wires the fragment into Hilt's dependency injection. onAttach builds a context wrapper over the
 * base context, then inject gets the fragment component from a lazily created manager and fills
 * the subclass's members, at most once per instance. getContext and onGetLayoutInflater return
 * contexts wrapped around this fragment, so code reached through them sees its component. The
 * order inside onAttach matters: the wrapper needs the base context that super.onAttach supplies.
 */
package cz.evdero.datasms.activities.registration.fragments;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Gives FinishRegistrationFragment its fragment component: its members are injected on attach, and its context and
 * view models come from the Hilt host activity.
 */
public abstract class Hilt_FinishRegistrationFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach or getContext call; after that, getContext returns this same
   * wrapper every time.
   */
  private ContextWrapper componentContext;

  /**
   * If true, getContext keeps returning the wrapper after the base context has gone null.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so a thread that skips the lock in componentManager still sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the injector call, so an injection that throws is not retried on a later
   * attach.
   */
  private boolean injected = false;

  Hilt_FinishRegistrationFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Placed after super.onAttach, because only then is super.getContext() non-null for the
    // wrapper to wrap.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Guarded by the null check, so later attaches and getContext calls keep the first wrapper and
    // the first flag reading.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment answers null, as a plain fragment does.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Beyond the check, an existing wrapper is returned as is, even if the base context has since
    // changed.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context ties inflated views to this fragment rather than only to the
    // activity.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Delegates on every call; the manager itself creates and caches the component.
    return this.componentManager().generatedComponent();
  }

  /**
   * Overridable hook that componentManager calls at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test avoids the lock once set; the inner test keeps two
    // racing threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The guard keeps a second attach from injecting twice.
    if (!injected) {
      injected = true;
      ((FinishRegistrationFragment_GeneratedInjector) this.generatedComponent()).injectFinishRegistrationFragment(UnsafeCasts.<FinishRegistrationFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory falls back to the plain default factory for view models it does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
