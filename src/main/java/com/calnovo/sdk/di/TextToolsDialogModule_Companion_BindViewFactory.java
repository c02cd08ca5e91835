/*
 * Produces a TextToolsContract.View by resolving a Fragment and passing it to
 * TextToolsDialogModule.Companion.bindView. Here get() comes before the static helpers, but the
 * flow is the same: resolve, delegate, null-check.
 */
package com.calnovo.sdk.di;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.presentation.reader.view.TextToolsContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TextToolsDialogModule_Companion_BindViewFactory implements Provider<TextToolsContract.View> {
	private final Provider<Fragment> fragmentProvider;

	public TextToolsDialogModule_Companion_BindViewFactory(Provider<Fragment> fragmentProvider) {
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public TextToolsContract.View get() {
		return bindView(fragmentProvider.get());
	}

	public static TextToolsContract.View bindView(Fragment fragment) {
		// A null from the Companion bindView triggers a NullPointerException rather than being
		// returned.
		return Preconditions.checkNotNullFromProvides(TextToolsDialogModule.Companion.bindView(fragment));
	}

	public static TextToolsDialogModule_Companion_BindViewFactory create(Provider<Fragment> fragmentProvider) {
		return new TextToolsDialogModule_Companion_BindViewFactory(fragmentProvider);
	}
}
