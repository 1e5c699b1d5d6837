/*
 * Hilt's activity component implements this interface, and its single method performs the field
 * injection of ReaderWebViewActivity; the annotations tie it to that activity and to
 * ActivityComponent.
 */
package com.fenvevo.merchant.reader.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// The injector Hilt emits for an @AndroidEntryPoint activity, written out because the committed
// Hilt_ReaderWebViewActivity stands in for the generated base class (nothing generates it again).
@OriginatingElement(topLevelClass = ReaderWebViewActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReaderWebViewActivity_GeneratedInjector {
    void injectReaderWebViewActivity(ReaderWebViewActivity readerWebViewActivity);
}
